/*
 * Copies the views of an inflated dispatch row into the matching fields of
 * RecyclerAdapter.MyViewHolder. Each field is found by its resource id and cast to its declared
 * type. ButterKnife's Utils.findRequiredViewAsType throws an exception that carries the quoted
 * field description when a view is missing or has the wrong type.
 */
package competent.groove.feetport.ui.dynamicform.order.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class RecyclerAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * The lookups search only inside the given row view, so ids that repeat in other rows do not
     * clash.
     */
    public RecyclerAdapter$MyViewHolder_ViewBinding(RecyclerAdapter.MyViewHolder myViewHolder, View view) {
        myViewHolder.edit_text_search = Utils.findRequiredViewAsType(view, R.id.edit_text_search, "field 'edit_text_search'", EditText.class);
        myViewHolder.et_quantity = Utils.findRequiredViewAsType(view, R.id.et_quantity, "field 'et_quantity'", TextView.class);
        myViewHolder.et_dispatch_quantity = Utils.findRequiredViewAsType(view, R.id.et_dispatch_quantity, "field 'et_dispatch_quantity'", EditText.class);
        myViewHolder.ic_toggle = Utils.findRequiredViewAsType(view, R.id.ic_toggle, "field 'ic_toggle'", MaterialIconView.class);
        myViewHolder.expandable_menu = Utils.findRequiredViewAsType(view, R.id.expandable_menu, "field 'expandable_menu'", LinearLayout.class);
        myViewHolder.qty_value = Utils.findRequiredViewAsType(view, R.id.qty_value, "field 'qty_value'", TextView.class);
        myViewHolder.price_value = Utils.findRequiredViewAsType(view, R.id.price_value, "field 'price_value'", TextView.class);
    }

    /**
     * Nothing is released here, so the holder's fields keep pointing at their views after unbind.
     */
    @Override
    public void unbind() {
    }
}
