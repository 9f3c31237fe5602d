package app.player.core.playback.state;

/**
 * States the embedded video player reports.
 */
public enum PlayerState {
    UNKNOWN, UNSTARTED, BUFFERING, PLAYING, PAUSED, ENDED, VIDEO_CUED
}
