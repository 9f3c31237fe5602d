/*
 * Finds the three priority text views, the bottom layout and the card of a
 * LinkedCollectionDataAdapter row by resource id and assigns them to the holder's fields. Each
 * lookup throws if the id is missing or the view has another type, so the row layout must contain
 * all five.
 */
package competent.groove.feetport.ui.collection.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class LinkedCollectionDataAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public LinkedCollectionDataAdapter$MyViewHolder_ViewBinding(LinkedCollectionDataAdapter.MyViewHolder myViewHolder, View view) {
        myViewHolder.priority1 = Utils.findRequiredViewAsType(view, R.id.priority1, "field 'priority1'", TextView.class);
        myViewHolder.priority2 = Utils.findRequiredViewAsType(view, R.id.priority2, "field 'priority2'", TextView.class);
        myViewHolder.priority3 = Utils.findRequiredViewAsType(view, R.id.priority3, "field 'priority3'", TextView.class);
        myViewHolder.bottom_layout = Utils.findRequiredViewAsType(view, R.id.bottom_layout, "field 'bottom_layout'", RelativeLayout.class);
        myViewHolder.cardview1 = Utils.findRequiredViewAsType(view, R.id.cardview1, "field 'cardview1'", CardView.class);
    }

    /**
     * Releases nothing, so the fields stay set.
     */
    @Override
    public void unbind() {
    }
}
