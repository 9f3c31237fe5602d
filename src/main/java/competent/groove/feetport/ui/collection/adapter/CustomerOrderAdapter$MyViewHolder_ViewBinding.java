/*
 * Binds the six views of one customer_oder_row to the fields of CustomerOrderAdapter.MyViewHolder,
 * whose constructor reaches this through ButterKnife.bind.
 */
package competent.groove.feetport.ui.collection.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class CustomerOrderAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public CustomerOrderAdapter$MyViewHolder_ViewBinding(CustomerOrderAdapter.MyViewHolder target,
      View source) {
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // The order_id field is bound to the R.id.order_no view, so the field name and the id differ.
    target.order_id = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'order_id'", TextView.class);
    target.qty = Utils.findRequiredViewAsType(source, R.id.qty, "field 'qty'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.card_view = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'card_view'", CardView.class);
  }

  /**
   * Releases nothing; the holder keeps its view references.
   */
  @Override
  public void unbind() {
  }
}
