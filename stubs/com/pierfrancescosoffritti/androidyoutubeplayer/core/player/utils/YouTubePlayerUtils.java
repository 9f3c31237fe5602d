// Stand-in for android-youtube-player (not served by any registry): starts a video only while
// the screen is in front.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils;

import androidx.lifecycle.Lifecycle;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

public class YouTubePlayerUtils {

    /** Loads (and plays) the video when the lifecycle is resumed, otherwise only cues it. */
    public static void loadOrCueVideo(YouTubePlayer player, Lifecycle lifecycle, String videoId, float startSeconds) {
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            player.loadVideo(videoId, startSeconds);
        } else {
            player.cueVideo(videoId, startSeconds);
        }
    }
}
