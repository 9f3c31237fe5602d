/*
 * Connects a MyViewHolder's four view fields to the views with matching ids inside its row view,
 * casting each one to its declared type. Utils.findRequiredViewAsType fails with the given field
 * description when a required view is missing or has another type.
 */
package competent.groove.feetport.ui.collection.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class OtherLinkedCollectionsAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * ButterKnife.bind in the holder's constructor runs this, so every field is set before any
     * bind code reads it.
     */
    public OtherLinkedCollectionsAdapter$MyViewHolder_ViewBinding(OtherLinkedCollectionsAdapter.MyViewHolder myViewHolder, View view) {
        myViewHolder.collection_label = Utils.findRequiredViewAsType(view, R.id.collection_label, "field 'collection_label'", TextView.class);
        myViewHolder.ic_fvrt_layout = Utils.findRequiredViewAsType(view, R.id.ic_fvrt_layout, "field 'ic_fvrt_layout'", MaterialIconView.class);
        myViewHolder.layout_item_description = Utils.findRequiredViewAsType(view, R.id.layout_item_description, "field 'layout_item_description'", LinearLayout.class);
        myViewHolder.cardview1 = Utils.findRequiredViewAsType(view, R.id.cardview1, "field 'cardview1'", CardView.class);
    }

    // Bound views are left in place; nothing is released here.
    @Override
    public void unbind() {
    }
}
