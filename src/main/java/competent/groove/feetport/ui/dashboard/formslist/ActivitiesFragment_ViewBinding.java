/*
 * Binds twelve views of the inflated layout to the fragment's fields and sends btn_retry clicks to
 * the fragment's onClick through a DebouncingOnClickListener. The button view is also kept here,
 * so unbind can remove its listener after clearing every field.
 */
package competent.groove.feetport.ui.dashboard.formslist;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;
import butterknife.internal.DebouncingOnClickListener;

public class ActivitiesFragment_ViewBinding implements Unbinder {
  private ActivitiesFragment target;

  /**
   * Kept apart from the fragment's btn_retry field, which unbind clears first, so the listener can
   * still be removed afterwards.
   */
  private View view_btn_retry;

  public ActivitiesFragment_ViewBinding(final ActivitiesFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    View view;
    // The view is looked up once and used both for the btn_retry field and for the click listener;
    // the message names the field and the onClick method for the error raised when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.btn_retry, "field 'btn_retry' and method 'onClick'");
    target.btn_retry = Utils.castView(view, R.id.btn_retry, "field 'btn_retry'", Button.class);
    view_btn_retry = view;
    // The debouncing listener filters rapid repeat clicks before calling target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    target.text_uploaded_counts = Utils.findRequiredViewAsType(source, R.id.text_uploaded_counts, "field 'text_uploaded_counts'", TextView.class);
    target.text_sign_counts = Utils.findRequiredViewAsType(source, R.id.text_sign_counts, "field 'text_sign_counts'", TextView.class);
    target.text_images_counts = Utils.findRequiredViewAsType(source, R.id.text_images_counts, "field 'text_images_counts'", TextView.class);
    target.lnr_syncing_wrapper = Utils.findRequiredViewAsType(source, R.id.lnr_syncing_wrapper, "field 'lnr_syncing_wrapper'", LinearLayout.class);
    target.text_syncing = Utils.findRequiredViewAsType(source, R.id.text_syncing, "field 'text_syncing'", TextView.class);
    target.text_retry = Utils.findRequiredViewAsType(source, R.id.text_retry, "field 'text_retry'", TextView.class);
    // The field lnr_empty_wrapper is filled from the id lnr_wrapper_empty_screens, so the field
    // name and the layout id differ.
    target.lnr_empty_wrapper = Utils.findRequiredViewAsType(source, R.id.lnr_wrapper_empty_screens, "field 'lnr_empty_wrapper'", LinearLayout.class);
    target.ic_empty_image = Utils.findRequiredViewAsType(source, R.id.ic_empty_image, "field 'ic_empty_image'", ImageView.class);
    target.text_empty_title = Utils.findRequiredViewAsType(source, R.id.text_empty_title, "field 'text_empty_title'", TextView.class);
    target.text_empty_subtitle = Utils.findRequiredViewAsType(source, R.id.text_empty_sub_title, "field 'text_empty_subtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field makes a second unbind return at the null
    // check.
    ActivitiesFragment target = this.target;
    if (target == null) return;
    this.target = null;

    target.recyclerview = null;
    target.btn_retry = null;
    target.text_uploaded_counts = null;
    target.text_sign_counts = null;
    target.text_images_counts = null;
    target.lnr_syncing_wrapper = null;
    target.text_syncing = null;
    target.text_retry = null;
    target.lnr_empty_wrapper = null;
    target.ic_empty_image = null;
    target.text_empty_title = null;
    target.text_empty_subtitle = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    view_btn_retry.setOnClickListener(null);
    view_btn_retry = null;
  }
}
