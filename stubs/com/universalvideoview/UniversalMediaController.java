// Stand-in for UniversalVideoView's UniversalMediaController (not served by any registry): a bar
// with the title, a play/pause button and the playback time of its UniversalVideoView.
package com.universalvideoview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

public class UniversalMediaController extends LinearLayout {
    private final TextView title;
    private final TextView playPause;
    private final TextView time;
    private UniversalVideoView player;
    private final Runnable hider = () -> setVisibility(GONE);

    public UniversalMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(0x88000000);
        playPause = text(context);
        title = text(context);
        time = text(context);
        addView(playPause);
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(time);
        playPause.setOnClickListener(v -> {
            if (player == null) return;
            if (player.isPlaying()) player.pause(); else player.start();
        });
    }

    private static TextView text(Context context) {
        TextView t = new TextView(context);
        t.setTextColor(Color.WHITE);
        t.setPadding(16, 8, 16, 8);
        return t;
    }

    void setMediaPlayer(UniversalVideoView player) {
        this.player = player;
        update();
    }

    /**
     * The play/pause label and time change only when update runs, not while the video plays; the
     * real controller keeps refreshing its progress.
     */
    void update() {
        if (player == null) return;
        playPause.setText(player.isPlaying() ? "Pause" : "Play");
        int s = Math.max(0, player.getCurrentPosition()) / 1000;
        time.setText(String.format(Locale.US, "%d:%02d", s / 60, s % 60));
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    /**
     * Here the bar stays up until hide() is called; the real controller's show() hides again after
     * a default timeout.
     */
    public void show() {
        show(0);
    }

    /** Shows the bar; with a timeout above 0 it hides itself after that many milliseconds. */
    public void show(int timeout) {
        removeCallbacks(hider);
        update();
        setVisibility(VISIBLE);
        if (timeout > 0) postDelayed(hider, timeout);
    }

    public void hide() {
        removeCallbacks(hider);
        setVisibility(GONE);
    }
}
