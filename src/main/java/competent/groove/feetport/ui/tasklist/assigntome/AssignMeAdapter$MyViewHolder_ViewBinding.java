/*
 * Looks up each view a task row needs inside the row's root view and stores it in the matching
 * MyViewHolder field. Every lookup is required: a missing id or a view of another type makes
 * findRequiredViewAsType throw, naming the quoted field in its message. The layout inflated for a
 * row must therefore hold every id listed here. unbind leaves all fields set.
 */
package competent.groove.feetport.ui.tasklist.assigntome;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class AssignMeAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * target is filled in place from source, the row root view handed to the holder.
   */
  public AssignMeAdapter$MyViewHolder_ViewBinding(AssignMeAdapter.MyViewHolder target, View source) {
    // Field and id names differ for several views, as here, where start_btn fills btn_start.
    target.btn_start = Utils.findRequiredViewAsType(source, R.id.start_btn, "field 'btn_start'", Button.class);
    target.btn_return = Utils.findRequiredViewAsType(source, R.id.return_btn, "field 'btn_return'", Button.class);
    target.ic_address = Utils.findRequiredViewAsType(source, R.id.ic_address, "field 'ic_address'", MaterialIconView.class);
    // The ic_action id fills btn_action, the view whose background the adapter recolours and then
    // hides.
    target.btn_action = Utils.findRequiredViewAsType(source, R.id.ic_action, "field 'btn_action'", MaterialIconView.class);
    target.wrapperLayout = Utils.findRequiredViewAsType(source, R.id.wrapperLayout, "field 'wrapperLayout'", LinearLayout.class);
    // The lnr_layout_icons id fills iconsLayout.
    target.iconsLayout = Utils.findRequiredViewAsType(source, R.id.lnr_layout_icons, "field 'iconsLayout'", LinearLayout.class);
    target.priority1 = Utils.findRequiredViewAsType(source, R.id.priority1, "field 'priority1'", TextView.class);
    target.priority2 = Utils.findRequiredViewAsType(source, R.id.priority2, "field 'priority2'", TextView.class);
    target.priority3 = Utils.findRequiredViewAsType(source, R.id.priority3, "field 'priority3'", TextView.class);
    target.assign_time = Utils.findRequiredViewAsType(source, R.id.assign_time, "field 'assign_time'", TextView.class);
    target.text_state_name = Utils.findRequiredViewAsType(source, R.id.text_state_name, "field 'text_state_name'", TextView.class);
    // The text_ic_queue id fills text_queue.
    target.text_queue = Utils.findRequiredViewAsType(source, R.id.text_ic_queue, "field 'text_queue'", TextView.class);
    target.text_distance = Utils.findRequiredViewAsType(source, R.id.text_distance, "field 'text_distance'", TextView.class);
    target.icon_arrow = Utils.findRequiredViewAsType(source, R.id.icon_arrow, "field 'icon_arrow'", MaterialIconView.class);
    // The cardview1 id fills cardview, which the adapter gives an empty click listener.
    target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview1, "field 'cardview'", CardView.class);
    target.ic_state = Utils.findRequiredViewAsType(source, R.id.ic_state, "field 'ic_state'", ImageView.class);
    // The ic_task_priority id fills task_priority.
    target.task_priority = Utils.findRequiredViewAsType(source, R.id.ic_task_priority, "field 'task_priority'", MaterialIconView.class);
    target.text_priority = Utils.findRequiredViewAsType(source, R.id.text_priority, "field 'text_priority'", TextView.class);
    // The adapter hides scheduler_time_lef on every bind.
    target.scheduler_time_lef = Utils.findRequiredViewAsType(source, R.id.scheduler_time_lef, "field 'scheduler_time_lef'", TextView.class);
    target.text_taskid = Utils.findRequiredViewAsType(source, R.id.text_taskid, "field 'text_taskid'", TextView.class);
    target.ic_icon = Utils.findRequiredViewAsType(source, R.id.ic_icon, "field 'ic_icon'", MaterialIconView.class);
    target.layout_header = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layout_header'", LinearLayout.class);
    target.text_from_name = Utils.findRequiredViewAsType(source, R.id.text_from_name, "field 'text_from_name'", TextView.class);
    target.icon_calendar = Utils.findRequiredViewAsType(source, R.id.icon_calendar, "field 'icon_calendar'", MaterialIconView.class);
    target.text_from_time = Utils.findRequiredViewAsType(source, R.id.text_from_time, "field 'text_from_time'", TextView.class);
    target.text_to_time = Utils.findRequiredViewAsType(source, R.id.text_to_time, "field 'text_to_time'", TextView.class);
  }

  @Override
  public void unbind() {
    // Nothing to release.
  }
}
