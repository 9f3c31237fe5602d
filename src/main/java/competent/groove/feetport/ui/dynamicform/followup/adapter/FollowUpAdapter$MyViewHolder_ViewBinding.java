/*
 * Finds the seven views of one follow-up card inside the row view and stores them in the holder's
 * public fields. These are the date, time, three priority texts, the card and a linear layout.
 * Each lookup throws if its id is missing or has another view type.
 */
package competent.groove.feetport.ui.dynamicform.followup.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class FollowUpAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public FollowUpAdapter$MyViewHolder_ViewBinding(FollowUpAdapter.MyViewHolder target, View source) {
        target.text_date = Utils.findRequiredViewAsType(source, R.id.text_date, "field \'text_date\'", TextView.class);
        target.text_time = Utils.findRequiredViewAsType(source, R.id.text_time, "field \'text_time\'", TextView.class);
        target.text_priority1 = Utils.findRequiredViewAsType(source, R.id.text_priority1, "field \'text_priority1\'", TextView.class);
        target.text_priority2 = Utils.findRequiredViewAsType(source, R.id.text_priority2, "field \'text_priority2\'", TextView.class);
        target.text_priority3 = Utils.findRequiredViewAsType(source, R.id.text_priority3, "field \'text_priority3\'", TextView.class);
        // The field is named cardview but is bound to the id cardview1, matching the @BindView on
        // the holder.
        target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview1, "field \'cardview\'", CardView.class);
        target.linear_layout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field \'linear_layout\'", LinearLayout.class);
    }

    /**
     * Nothing is cleared here, so the holder's fields still point at their views after unbind.
     */
    @Override
    public void unbind() {

    }
}
