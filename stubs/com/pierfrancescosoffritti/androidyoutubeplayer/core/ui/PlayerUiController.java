// Stand-in for android-youtube-player (not served by any registry): switches the parts of the
// player's controls on and off.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.ui;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.menu.YouTubePlayerMenu;

/**
 * The library's controller also has custom actions and click-listener setters, which this stub
 * leaves out.
 */
public interface PlayerUiController {

    PlayerUiController showUi(boolean show);

    PlayerUiController showPlayPauseButton(boolean show);

    PlayerUiController showVideoTitle(boolean show);

    PlayerUiController setVideoTitle(String title);

    PlayerUiController showMenuButton(boolean show);

    PlayerUiController showFullscreenButton(boolean show);

    PlayerUiController showYouTubeButton(boolean show);

    PlayerUiController showCurrentTime(boolean show);

    PlayerUiController showDuration(boolean show);

    PlayerUiController showSeekBar(boolean show);

    PlayerUiController showBufferingProgress(boolean show);

    PlayerUiController enableLiveVideoUi(boolean enable);

    YouTubePlayerMenu getMenu();
}
