/*
 * Plays one YouTube video in a screen with a toolbar. onCreate injects dependencies, binds the
 * toolbar, reads the video id and title from the launching intent, colours the toolbar and system
 * bars, and starts the player setup last. The player view observes the activity lifecycle. Once it
 * reports ready, it loads or cues the video from zero seconds and attaches a full-screen listener
 * that switches the screen between portrait and landscape. Back presses leave full screen first,
 * and configuration changes close the player menu.
 */
package competent.groove.feetport.ui.homeBuilder;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import competent.groove.feetport.R;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;

import javax.inject.Inject;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerUtils;

public class YoutubePlayerActivity extends BaseActivity {

    /**
     * Empty until onCreate replaces it with the intent extra. The asynchronous onReady callback
     * reads it, so it must be set before initPlayer runs.
     */
    String videoId = "";
    /**
     * Not private, so YoutubePlayerActivity_ViewBinding can assign it directly.
     */
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    /**
     * Package-private so YoutubePlayerActivity_MembersInjector can assign it; it is null until
     * activityComponent().inject runs in onCreate.
     */
    @Inject
    ModifyThemeColour modifyThemeColour;
    private YouTubePlayerView youTubePlayerView;

    // switches the screen orientation when the player toggles full screen
    private void setupFullscreenToggle() {
        // The orientation follows the player's full-screen state, and after either callback runs,
        // the screen stays locked to that orientation.
        youTubePlayerView.addFullScreenListener(new YouTubePlayerFullScreenListener() {
            @Override
            public void onYouTubePlayerExitFullScreen() {
                YoutubePlayerActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                // Leaving full screen also hides the player UI and its YouTube button.
                hidePlayerUiControls();
            }

            @Override
            public void onYouTubePlayerEnterFullScreen() {
                YoutubePlayerActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        });
    }

    // adds items to the player's menu
    private void setupMenuItems() {
        // showMenuButton(false) hides the menu button, but the menu still receives three items;
        // each item's click only shows a short toast.
        youTubePlayerView.getPlayerUiController().showMenuButton(false).getMenu()
                .addItem(new com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.menu.MenuItem("menu item1", R.drawable.quiz_icon, view -> onMenuItem1Click(view)))
                .addItem(new com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.menu.MenuItem("menu item2", R.drawable.toggle_on, view -> onMenuItem2Click(view)))
                .addItem(new com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.menu.MenuItem("menu item no icon", view -> onNoIconMenuItemClick(view)));
    }

    private void initPlayer() {
        setupMenuItems();
        // Registering the view as an observer lets the player react to the activity's lifecycle
        // events.
        getLifecycle().addObserver(youTubePlayerView);

        // loads the video once the player is ready
        youTubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(YouTubePlayer e) {
                // loadOrCueVideo starts playback only while the lifecycle is resumed and otherwise
                // just cues the video; 0.0F is the start position in seconds.
                YouTubePlayerUtils.loadOrCueVideo(e, YoutubePlayerActivity.this.getLifecycle(), videoId, 0.0F);
                // The full-screen listener is attached only once the player is ready.
                setupFullscreenToggle();
            }
        });
    }

    private void onMenuItem1Click(View view) {
        Toast.makeText(this, "item1 clicked", Toast.LENGTH_SHORT).show();
    }

    private void onMenuItem2Click(View view) {
        Toast.makeText(this, "item2 clicked", Toast.LENGTH_SHORT).show();
    }

    private void onNoIconMenuItemClick(View view) {
        Toast.makeText(this, "item no icon clicked", Toast.LENGTH_SHORT).show();
    }

    private void hidePlayerUiControls() {
        youTubePlayerView.getPlayerUiController().showUi(false);
        youTubePlayerView.getPlayerUiController().showYouTubeButton(false);
    }

    @Override
    public void onBackPressed() {
        // Back goes to the player while isFullScreen() reports true; only otherwise does the activity handle
        // it.
        if (youTubePlayerView.isFullScreen())
            youTubePlayerView.exitFullScreen();
        else
            super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Closes the player's menu popup on any configuration change the activity handles itself,
        // for example a rotation if the manifest lets the activity handle it.
        youTubePlayerView.getPlayerUiController().getMenu().dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because ButterKnife.bind looks up R.id.toolbar in
        // it and throws if that view is missing.
        setContentView(R.layout.activity_basic_example);
        activityComponent().inject(this);
        ButterKnife.bind(YoutubePlayerActivity.this);

        youTubePlayerView = findViewById(R.id.youtube_player_view);
        // A missing extra yields null, which replaces the empty default.
        videoId = getIntent().getStringExtra("video_id");
        String title = getIntent().getStringExtra("title");

        // Failures during action bar setup, including a null support action bar, are printed and
        // skipped so the screen still opens.
        try {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(title);
            // Tinting the navigation icon has its own catch, since getNavigationIcon can return
            // null.
            try {
                this.toolbar.getNavigationIcon().setColorFilter(modifyThemeColour.getPrimaryColorInt(), PorterDuff.Mode.SRC_ATOP);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // modifyThemeColour was injected above; these two calls sit outside any try, so their
        // exceptions propagate out of onCreate.
        modifyThemeColour.setupToolbarColors(this,toolbar);
        modifyThemeColour.applySystemBarColors(this);
        try {
            int color = Color.parseColor("#1A57B4");
            // setNavigationBarColor exists from API 21. Because it runs after
            // applySystemBarColors, this fixed colour is the one the navigation bar keeps on those
            // versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                getWindow().setNavigationBarColor(color);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Player setup comes last, after videoId has been read, because the ready callback loads
        // that id.
        initPlayer();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only this item id finishes the activity; every selection, matched or not, is still
        // passed to the superclass.
        if (item.getItemId() == 16908332) {
            try {
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
