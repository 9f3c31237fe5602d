/*
 * Binds PendingQuiz's view fields for ButterKnife: the constructor looks up each bound id in the
 * inflated view and assigns it to the fragment, and unbind clears them again.
 * findRequiredViewAsType fails with an exception when an id is missing or its view has another
 * type. The layout must therefore contain all eight views.
 */
package competent.groove.feetport.ui.Quiz.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class PendingQuiz_ViewBinding implements Unbinder {
  private PendingQuiz target;

  /**
   * The quoted field names appear only in the exception message, to show which field could not be
   * bound.
   */
  public PendingQuiz_ViewBinding(final PendingQuiz target, View source) {
    this.target = target;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.lnr_empty_wrapper = Utils.findRequiredViewAsType(source, R.id.lnr_wrapper_empty_screens, "field 'lnr_empty_wrapper'", LinearLayout.class);
    target.ic_empty_image = Utils.findRequiredViewAsType(source, R.id.ic_empty_image, "field 'ic_empty_image'", ImageView.class);
    target.text_empty_title = Utils.findRequiredViewAsType(source, R.id.text_empty_title, "field 'text_empty_title'", TextView.class);
    target.text_empty_subtitle = Utils.findRequiredViewAsType(source, R.id.text_empty_sub_title, "field 'text_empty_subtitle'", TextView.class);
    target.loading_wrapper = Utils.findRequiredViewAsType(source, R.id.loading_wrapper, "field 'loading_wrapper'", RelativeLayout.class);
    target.lock_layout = Utils.findRequiredViewAsType(source, R.id.lock_layout, "field 'lock_layout'", LinearLayout.class);
    target.list_data_layout = Utils.findRequiredViewAsType(source, R.id.list_data_layout,"field 'list_data_layout'", LinearLayout.class);
  }

  /**
   * The fields are cleared here; they do not keep their views after unbind.
   */
  @Override
  public void unbind() {
    PendingQuiz target = this.target;
    // The target is cleared first, so a second call returns here and unbinding happens at most
    // once.
    if (target == null) return;
    this.target = null;

    target.recyclerview = null;
    target.lnr_empty_wrapper = null;
    target.ic_empty_image = null;
    target.text_empty_title = null;
    target.text_empty_subtitle = null;
    target.loading_wrapper = null;
    target.lock_layout = null;
    target.list_data_layout = null;
  }
}
