/*
 * Connects OverviewFragment's eight view fields to views in its inflated layout and can later
 * clear them. The constructor keeps the target and looks up each id, throwing if a view is missing
 * or of another type. unbind sets every field back to null.
 */
package competent.groove.feetport.ui.Quiz.leaderboards.fragments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class OverviewFragment_ViewBinding implements Unbinder {
  private OverviewFragment target;

  public OverviewFragment_ViewBinding(OverviewFragment target, View source) {
    this.target = target;
    target.medium_progressbar = Utils.findRequiredViewAsType(source, R.id.medium_progressbar, "field 'medium_progressbar'", ProgressBar.class);
    target.low_progressbar = Utils.findRequiredViewAsType(source, R.id.low_progressbar, "field 'low_progressbar'", ProgressBar.class);
    target.high_progressbar = Utils.findRequiredViewAsType(source, R.id.high_progressbar, "field 'high_progressbar'", ProgressBar.class);
    target.medium_text_percentage = Utils.findRequiredViewAsType(source, R.id.medium_text_percentage, "field 'medium_text_percentage'", TextView.class);
    target.low_text_percentage = Utils.findRequiredViewAsType(source, R.id.low_text_percentage, "field 'low_text_percentage'", TextView.class);
    target.high_text_percentage = Utils.findRequiredViewAsType(source, R.id.high_text_percentage, "field 'high_text_percentage'", TextView.class);
    target.text_user_rank = Utils.findRequiredViewAsType(source, R.id.text_user_rank, "field 'text_user_rank'", TextView.class);
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
  }

  /**
   * Clears the bound fields on unbind.
   */
  public void unbind() {
    OverviewFragment target = this.target;
    // Because target is cleared first, a second unbind returns here without touching the fragment.
    if (target == null) return;
    this.target = null;

    // After this, a late showPercentages call meets null views. Its own catch blocks print those
    // errors instead of letting them escape.
    target.medium_progressbar = null;
    target.low_progressbar = null;
    target.high_progressbar = null;
    target.medium_text_percentage = null;
    target.low_text_percentage = null;
    target.high_text_percentage = null;
    target.text_user_rank = null;
    target.text_title = null;
  }
}
