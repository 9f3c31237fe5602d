// Stand-in for android-youtube-player (not served by any registry): the states a player reports.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player;

public class PlayerConstants {

    public enum PlayerState {
        UNKNOWN, UNSTARTED, BUFFERING, PLAYING, PAUSED, ENDED, VIDEO_CUED
    }
}
