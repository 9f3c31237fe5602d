/*
 * Binds the views of one forms-list row to the fields of FormsListAdapter.ItemViewHolder: the
 * title and form badge, logo, the action buttons, the count icons with their labels, and the
 * location panel. ButterKnife.bind, called in the holder's constructor, finds this class by the
 * holder's binary name with _ViewBinding appended. It runs this constructor once per inflated row,
 * before the adapter binds any data.
 */
package competent.groove.feetport.ui.dashboard.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class FormsListAdapter$ItemViewHolder_ViewBinding implements Unbinder{
    public FormsListAdapter$ItemViewHolder_ViewBinding(FormsListAdapter.ItemViewHolder target, View source){
        // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when an id
        // is absent from the row layout or the found view cannot be cast to the given class.
        target.text_form_name = Utils.findRequiredViewAsType(source, R.id.text_forms_title, "field 'text_form_name'", TextView.class);
        target.text_activity_name = Utils.findRequiredViewAsType(source, R.id.text_from_name, "field 'text_activity_name'", TextView.class);
        target.img_form_logo = Utils.findRequiredViewAsType(source, R.id.img_form_logo, "field 'img_form_logo'", ImageView.class);
        target.btn_refresh_task = Utils.findRequiredViewAsType(source, R.id.btn_refresh, "field 'btn_refresh_task'", MaterialIconView.class);
        target.btn_assign_me = Utils.findRequiredViewAsType(source, R.id.btn_assign_me, "field 'btn_assign_me'", MaterialIconView.class);
        target.btn_refresh1 = Utils.findRequiredViewAsType(source, R.id.btn_refresh1, "field 'btn_refresh1'", Button.class);
        target.linear_description_layout = Utils.findRequiredViewAsType(source, R.id.description, "field 'linear_description_layout'", LinearLayout.class);
        target.pending_counts = Utils.findRequiredViewAsType(source, R.id.text_pending_counts, "field 'pending_counts'", TextView.class);
        target.scheduled_counts = Utils.findRequiredViewAsType(source, R.id.text_scheduled_counts, "field 'scheduled_counts'", TextView.class);
        target.completed_counts = Utils.findRequiredViewAsType(source, R.id.text_completed_counts, "field 'completed_counts'", TextView.class);
        target.lnr_main_container = Utils.findRequiredViewAsType(source, R.id.lnr_wrapperLayout, "field 'lnr_main_container'", LinearLayout.class);
        target.ic_pending = Utils.findRequiredViewAsType(source, R.id.ic_pending, "field 'ic_pending'", MaterialIconView.class);
        target.ic_scheduled = Utils.findRequiredViewAsType(source, R.id.ic_scheduled, "field 'ic_scheduled'", MaterialIconView.class);
        target.ic_completed = Utils.findRequiredViewAsType(source, R.id.ic_completed, "field 'ic_completed'", MaterialIconView.class);
        target.lnr_counts = Utils.findRequiredViewAsType(source, R.id.lnr_counts, "field 'lnr_counts'", LinearLayout.class);
        target.lnrLocationAnalysis = Utils.findRequiredViewAsType(source, R.id.lnrLocationAnalysis, "field 'lnrLocationAnalysis'", LinearLayout.class);
        target.txtLocationTime = Utils.findRequiredViewAsType(source, R.id.txtLocationTime, "field 'txtLocationTime'", TextView.class);
        target.imgLocationInfo = Utils.findRequiredViewAsType(source, R.id.imgLocationInfo, "field 'imgLocationInfo'", ImageView.class);
    }
    /**
     * Nothing is released here, so the target's fields stay assigned after unbind.
     */
    @Override
    public void unbind(){}
}
