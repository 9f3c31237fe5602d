// Stand-in for android-youtube-player (not served by any registry): hears a YouTubePlayer.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

public interface YouTubePlayerListener {

    void onReady(YouTubePlayer youTubePlayer);

    void onVideoId(YouTubePlayer youTubePlayer, String videoId);

    void onCurrentSecond(YouTubePlayer youTubePlayer, float second);
}
