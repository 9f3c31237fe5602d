/*
 * Fills the five view fields of a RecyclerAdapter.MyViewHolder from their ids in the inflated row,
 * using ButterKnife's Utils to look up and cast each view.
 */
package competent.groove.feetport.ui.collection.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class RecyclerAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * Each lookup is required: Utils.findRequiredViewAsType throws if the id is missing from the
     * layout or the view has another type, and the quoted field name goes into the message.
     */
    public RecyclerAdapter$MyViewHolder_ViewBinding(RecyclerAdapter.MyViewHolder myViewHolder, View view) {
        myViewHolder.lnr_text = Utils.findRequiredViewAsType(view, R.id.lnr_text, "field 'lnr_text'", LinearLayout.class);
        myViewHolder.ic_category = Utils.findRequiredViewAsType(view, R.id.ic_category, "field 'ic_category'", MaterialIconView.class);
        myViewHolder.text_title = Utils.findRequiredViewAsType(view, R.id.text_title, "field 'text_title'", TextView.class);
        myViewHolder.text_sub_title = Utils.findRequiredViewAsType(view, R.id.text_sub_title, "field 'text_sub_title'", TextView.class);
        myViewHolder.ic_link = Utils.findRequiredViewAsType(view, R.id.ic_link, "field 'ic_link'", MaterialIconView.class);
    }

    /**
     * Nothing is released here; the holder keeps its view references.
     */
    @Override
    public void unbind() {
    }
}
