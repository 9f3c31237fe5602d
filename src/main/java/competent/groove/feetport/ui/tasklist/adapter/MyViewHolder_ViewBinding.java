/*
 * Fills all thirteen view fields of a MyViewHolder from its row view; ButterKnife.bind reaches
 * this constructor by the holder's class name plus _ViewBinding. Each lookup throws
 * IllegalStateException with the quoted field name if the id is missing or the view has another
 * type, so a built holder has no null view field.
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

public class MyViewHolder_ViewBinding implements Unbinder {
    public MyViewHolder_ViewBinding(MyViewHolder myViewHolder, View view) {
        myViewHolder.btn_start = Utils.findRequiredViewAsType(view, R.id.start_btn, "field 'btn_start'", Button.class);
        myViewHolder.btn_return = Utils.findRequiredViewAsType(view, R.id.return_btn, "field 'btn_return'", Button.class);
        // Here btn_action is a real Button under id action_btn, unlike the field of the same name
        // in ItemViewHolder, which holds an icon view.
        myViewHolder.btn_action = Utils.findRequiredViewAsType(view, R.id.action_btn, "field 'btn_action'", Button.class);
        myViewHolder.wrapperLayout = Utils.findRequiredViewAsType(view, R.id.wrapperLayout, "field 'wrapperLayout'", LinearLayout.class);
        myViewHolder.iconsLayout = Utils.findRequiredViewAsType(view, R.id.lnr_layout_icons, "field 'iconsLayout'", LinearLayout.class);
        myViewHolder.priority1 = Utils.findRequiredViewAsType(view, R.id.priority1, "field 'priority1'", TextView.class);
        myViewHolder.priority2 = Utils.findRequiredViewAsType(view, R.id.priority2, "field 'priority2'", TextView.class);
        myViewHolder.priority3 = Utils.findRequiredViewAsType(view, R.id.priority3, "field 'priority3'", TextView.class);
        myViewHolder.assign_time = Utils.findRequiredViewAsType(view, R.id.assign_time, "field 'assign_time'", TextView.class);
        myViewHolder.text_queue = Utils.findRequiredViewAsType(view, R.id.text_ic_queue, "field 'text_queue'", TextView.class);
        // cardview maps to the id cardview1, as it does in ItemViewHolder.
        myViewHolder.cardview = Utils.findRequiredViewAsType(view, R.id.cardview1, "field 'cardview'", CardView.class);
        myViewHolder.ic_state = Utils.findRequiredViewAsType(view, R.id.ic_state, "field 'ic_state'", ImageView.class);
        myViewHolder.task_priority = Utils.findRequiredViewAsType(view, R.id.ic_task_priority, "field 'task_priority'", MaterialIconView.class);
    }

    /**
     * Unbinding does nothing, so the fields keep their views after this call.
     */
    @Override
    public void unbind() {
    }
}
