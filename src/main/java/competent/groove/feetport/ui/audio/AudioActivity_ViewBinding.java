/*
 * Connects AudioActivity's view fields to views inside a given root and wires its two buttons to
 * the activity's onClick. The constructor looks each view up by id and casts it to the field's
 * type; ButterKnife's Utils throws an IllegalStateException naming the field when a required view
 * is missing or has the wrong type. The activity's toolbar, buttons, chronometer and visualizers
 * are usable only after this constructor has run.
 */
package competent.groove.feetport.ui.audio;

import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chibde.visualizer.LineBarVisualizer;

import competent.groove.feetport.R;
import competent.groove.feetport.utils.audio.AudioVisualizerView;

public class AudioActivity_ViewBinding implements Unbinder {
  /**
   * Invoked through ButterKnife.bind in AudioActivity.onCreate, after setContentView, so source
   * already holds the inflated layout.
   */
  public AudioActivity_ViewBinding(final AudioActivity target, View source) {
    target.chronometer = Utils.findRequiredViewAsType(source, R.id.chronometer, "field 'chronometer'", Chronometer.class);
    target.visualizer = Utils.findRequiredViewAsType(source, R.id.visualizer, "field 'visualizer'", LineBarVisualizer.class);
    target.audio_visualizer = Utils.findRequiredViewAsType(source, R.id.audio_visualizer, "field 'audio_visualizer'", AudioVisualizerView.class);
    target.play_seekBar_layout = Utils.findRequiredViewAsType(source, R.id.play_seekBar, "field 'play_seekBar_layout'", LinearLayout.class);
    View view;
    // The button view is kept in a local so the same view both fills the field and receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.btn_pause, "field 'btn_pause' and method 'onClick'");
    target.btn_pause = Utils.castView(view, R.id.btn_pause, "field 'btn_pause'", Button.class);
    // DebouncingOnClickListener ignores further clicks on any bound button until its reset is
    // posted to the main thread, so a rapid double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Both buttons call the same onClick, which tells them apart by view id and then by label.
    view = Utils.findRequiredView(source, R.id.btn_stop, "field 'btn_stop' and method 'onClick'");
    target.btn_stop = Utils.castView(view, R.id.btn_stop, "field 'btn_stop'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    target.current_progress_text_view = Utils.findRequiredViewAsType(source, R.id.current_progress_text_view, "field 'current_progress_text_view'", TextView.class);
    target.file_length_text_view = Utils.findRequiredViewAsType(source, R.id.file_length_text_view, "field 'file_length_text_view'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recordProgressBar = Utils.findRequiredViewAsType(source, R.id.recordProgressBar, "field 'recordProgressBar'", ProgressBar.class);
    target.layout_audio_wrapper = Utils.findRequiredViewAsType(source, R.id.layout_audio_wrapper, "field 'layout_audio_wrapper'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
  }
}
