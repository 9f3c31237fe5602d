/*
 * Binds the reminders screen's button, toolbar, list and empty-state views by looking each one up
 * by id in the source view and storing it in the matching field of the target.
 */
package competent.groove.feetport.ui.reminders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;

import competent.groove.feetport.R;

public class RemindersListActivity_ViewBinding implements Unbinder {
  /**
   * Each lookup fails with an exception naming the field if the id is absent from source or the
   * view has another type, so the layout must hold all seven. Two fields use ids whose names
   * differ from their own.
   */
  public RemindersListActivity_ViewBinding(RemindersListActivity target, View source) {
    target.fab_icon = Utils.findRequiredViewAsType(source, R.id.fab_icon, "field 'fab_icon'", FloatingActionButton.class);
    target.toolbarReminder = Utils.findRequiredViewAsType(source, R.id.toolbarReminder, "field 'toolbarReminder'", Toolbar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.lnr_empty_wrapper = Utils.findRequiredViewAsType(source, R.id.lnr_wrapper_empty_screens, "field 'lnr_empty_wrapper'", LinearLayout.class);
    target.ic_empty_image = Utils.findRequiredViewAsType(source, R.id.ic_empty_image, "field 'ic_empty_image'", ImageView.class);
    target.text_empty_title = Utils.findRequiredViewAsType(source, R.id.text_empty_title, "field 'text_empty_title'", TextView.class);
    target.text_empty_subtitle = Utils.findRequiredViewAsType(source, R.id.text_empty_sub_title, "field 'text_empty_subtitle'", TextView.class);
  }

  /**
   * Does nothing, so the target keeps its view references after unbinding.
   */
  @Override
  public void unbind() {
  }
}
