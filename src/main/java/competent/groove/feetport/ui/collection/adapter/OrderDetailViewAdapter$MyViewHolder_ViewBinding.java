/*
 * Assigns the name, description, quantity-price and discount text views of an order detail row to
 * OrderDetailViewAdapter.MyViewHolder by resource id. Each lookup throws if the view is missing or
 * is not a TextView.
 */
package competent.groove.feetport.ui.collection.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class OrderDetailViewAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public OrderDetailViewAdapter$MyViewHolder_ViewBinding(OrderDetailViewAdapter.MyViewHolder myViewHolder, View view) {
        myViewHolder.name = Utils.findRequiredViewAsType(view, R.id.name, "field 'name'", TextView.class);
        myViewHolder.description = Utils.findRequiredViewAsType(view, R.id.description, "field 'description'", TextView.class);
        myViewHolder.qty_price = Utils.findRequiredViewAsType(view, R.id.qty_price, "field 'qty_price'", TextView.class);
        myViewHolder.discount = Utils.findRequiredViewAsType(view, R.id.discount, "field 'discount'", TextView.class);
    }

    /**
     * Releases nothing.
     */
    @Override
    public void unbind() {
    }
}
