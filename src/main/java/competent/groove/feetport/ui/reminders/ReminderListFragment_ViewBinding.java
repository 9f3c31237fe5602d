/*
 * Binds six views from a ReminderListFragment layout into that fragment's fields, and clears them
 * again in unbind. The constructor looks up each id under the given source view with
 * Utils.findRequiredViewAsType, which fails at bind time if a view is absent. Two fields have ids
 * that differ from their names: lnr_empty_wrapper comes from lnr_wrapper_empty_screens, and
 * text_empty_subtitle comes from text_empty_sub_title.
 */
package competent.groove.feetport.ui.reminders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;

import competent.groove.feetport.R;

public class ReminderListFragment_ViewBinding implements Unbinder {
  private ReminderListFragment target;

  public ReminderListFragment_ViewBinding(ReminderListFragment target, View source) {
    this.target = target;

    target.fab_icon = Utils.findRequiredViewAsType(source, R.id.fab_icon, "field 'fab_icon'", FloatingActionButton.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.lnr_empty_wrapper = Utils.findRequiredViewAsType(source, R.id.lnr_wrapper_empty_screens, "field 'lnr_empty_wrapper'", LinearLayout.class);
    target.ic_empty_image = Utils.findRequiredViewAsType(source, R.id.ic_empty_image, "field 'ic_empty_image'", ImageView.class);
    target.text_empty_title = Utils.findRequiredViewAsType(source, R.id.text_empty_title, "field 'text_empty_title'", TextView.class);
    target.text_empty_subtitle = Utils.findRequiredViewAsType(source, R.id.text_empty_sub_title, "field 'text_empty_subtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ReminderListFragment target = this.target;
    // The target is cleared before its fields are, so a second unbind returns here at once and
    // does nothing.
    if (target == null) return;
    this.target = null;

    target.fab_icon = null;
    target.recyclerview = null;
    target.lnr_empty_wrapper = null;
    target.ic_empty_image = null;
    target.text_empty_title = null;
    target.text_empty_subtitle = null;
  }
}
