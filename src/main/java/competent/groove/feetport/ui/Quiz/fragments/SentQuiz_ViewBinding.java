/*
 * Connects the view fields of SentQuiz to views in the inflated layout and clears them again. The
 * constructor looks up each id under the given root view and assigns the typed result to its
 * field. unbind sets those fields to null and drops the reference to the fragment.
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

public class SentQuiz_ViewBinding implements Unbinder {
  private SentQuiz target;

  public SentQuiz_ViewBinding(SentQuiz target, View source) {
    // Kept so unbind knows which fragment's fields to clear.
    this.target = target;

    // The ids must exist in the inflated layout with these view types, or binding fails when onCreateView
    // calls ButterKnife.bind.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.lnr_empty_wrapper = Utils.findRequiredViewAsType(source, R.id.lnr_wrapper_empty_screens, "field 'lnr_empty_wrapper'", LinearLayout.class);
    target.ic_empty_image = Utils.findRequiredViewAsType(source, R.id.ic_empty_image, "field 'ic_empty_image'", ImageView.class);
    target.text_empty_title = Utils.findRequiredViewAsType(source, R.id.text_empty_title, "field 'text_empty_title'", TextView.class);
    target.text_empty_subtitle = Utils.findRequiredViewAsType(source, R.id.text_empty_sub_title, "field 'text_empty_subtitle'", TextView.class);
    target.loading_wrapper = Utils.findRequiredViewAsType(source, R.id.loading_wrapper, "field 'loading_wrapper'", RelativeLayout.class);
  }

  /**
   * Clears the bound fields and releases the target, so the views are not kept after unbind.
   */
  @Override
  public void unbind() {
    SentQuiz target = this.target;
    // A second unbind returns here, because the first cleared target before nulling the fields.
    if (target == null) return;
    this.target = null;

    target.recyclerview = null;
    target.lnr_empty_wrapper = null;
    target.ic_empty_image = null;
    target.text_empty_title = null;
    target.text_empty_subtitle = null;
    target.loading_wrapper = null;
  }
}
