/*
 * Assigns all twenty-five view fields of an ItemViewHolder from its row view by id and leaves only
 * the timer field untouched. ButterKnife.bind locates this class by adding _ViewBinding to the
 * holder's class name and invokes this two-argument constructor. Lookups run in a fixed order, and
 * the first one that fails aborts construction.
 */
package competent.groove.feetport.ui.tasklist.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import competent.groove.feetport.R;

import net.steamcrafted.materialiconlib.MaterialIconView;
import butterknife.internal.Utils;

public class ItemViewHolder_ViewBinding implements Unbinder {
    public ItemViewHolder_ViewBinding(ItemViewHolder itemViewHolder, View view) {
        // findRequiredViewAsType throws IllegalStateException when the id is absent from the
        // inflated view or the view found is not of the given class. The quoted text names the
        // field in that message, so a changed layout shows up as an error naming the field.
        itemViewHolder.btn_start = Utils.findRequiredViewAsType(view, R.id.start_btn, "field 'btn_start'", Button.class);
        itemViewHolder.btn_return = Utils.findRequiredViewAsType(view, R.id.return_btn, "field 'btn_return'", Button.class);
        itemViewHolder.ic_address = Utils.findRequiredViewAsType(view, R.id.ic_address, "field 'ic_address'", MaterialIconView.class);
        // The field btn_action receives an icon view, not a Button, because ic_action is looked up
        // as MaterialIconView; changing the field's type means changing this class argument too.
        itemViewHolder.btn_action = Utils.findRequiredViewAsType(view, R.id.ic_action, "field 'btn_action'", MaterialIconView.class);
        itemViewHolder.wrapperLayout = Utils.findRequiredViewAsType(view, R.id.wrapperLayout, "field 'wrapperLayout'", LinearLayout.class);
        itemViewHolder.iconsLayout = Utils.findRequiredViewAsType(view, R.id.lnr_layout_icons, "field 'iconsLayout'", LinearLayout.class);
        itemViewHolder.priority1 = Utils.findRequiredViewAsType(view, R.id.priority1, "field 'priority1'", TextView.class);
        itemViewHolder.priority2 = Utils.findRequiredViewAsType(view, R.id.priority2, "field 'priority2'", TextView.class);
        itemViewHolder.priority3 = Utils.findRequiredViewAsType(view, R.id.priority3, "field 'priority3'", TextView.class);
        itemViewHolder.assign_time = Utils.findRequiredViewAsType(view, R.id.assign_time, "field 'assign_time'", TextView.class);
        itemViewHolder.text_state_name = Utils.findRequiredViewAsType(view, R.id.text_state_name, "field 'text_state_name'", TextView.class);
        itemViewHolder.text_queue = Utils.findRequiredViewAsType(view, R.id.text_ic_queue, "field 'text_queue'", TextView.class);
        itemViewHolder.text_distance = Utils.findRequiredViewAsType(view, R.id.text_distance, "field 'text_distance'", TextView.class);
        // The field cardview maps to the id cardview1; renaming either side means editing the id
        // constant both here and in the holder's annotation.
        itemViewHolder.cardview = Utils.findRequiredViewAsType(view, R.id.cardview1, "field 'cardview'", CardView.class);
        itemViewHolder.ic_state = Utils.findRequiredViewAsType(view, R.id.ic_state, "field 'ic_state'", ImageView.class);
        itemViewHolder.task_priority = Utils.findRequiredViewAsType(view, R.id.ic_task_priority, "field 'task_priority'", MaterialIconView.class);
        itemViewHolder.text_priority = Utils.findRequiredViewAsType(view, R.id.text_priority, "field 'text_priority'", TextView.class);
        itemViewHolder.scheduler_time_lef = Utils.findRequiredViewAsType(view, R.id.scheduler_time_lef, "field 'scheduler_time_lef'", TextView.class);
        // text_taskid, ic_icon and layout_header are package-private in the holder, and this class
        // can still write them because it lives in the same package.
        itemViewHolder.text_taskid = Utils.findRequiredViewAsType(view, R.id.text_taskid, "field 'text_taskid'", TextView.class);
        itemViewHolder.ic_icon = Utils.findRequiredViewAsType(view, R.id.ic_icon, "field 'ic_icon'", MaterialIconView.class);
        itemViewHolder.layout_header = Utils.findRequiredViewAsType(view, R.id.layout_header, "field 'layout_header'", LinearLayout.class);
        itemViewHolder.text_from_name = Utils.findRequiredViewAsType(view, R.id.text_from_name, "field 'text_from_name'", TextView.class);
        itemViewHolder.icon_calendar = Utils.findRequiredViewAsType(view, R.id.icon_calendar, "field 'icon_calendar'", MaterialIconView.class);
        itemViewHolder.text_from_time = Utils.findRequiredViewAsType(view, R.id.text_from_time, "field 'text_from_time'", TextView.class);
        itemViewHolder.text_to_time = Utils.findRequiredViewAsType(view, R.id.text_to_time, "field 'text_to_time'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
