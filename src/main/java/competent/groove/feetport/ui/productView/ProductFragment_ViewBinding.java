/*
 * Looks up the product screen's views by id inside the given root view, casts each one to its
 * field's type and stores it on the fragment. It also sends clicks on the add-to-order layout to
 * the fragment's onClick. unbind reverses this: it nulls every field and removes the listener, so
 * the fragment keeps no references to a destroyed view.
 */
package competent.groove.feetport.ui.productView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class ProductFragment_ViewBinding implements Unbinder {
  private ProductFragment target;

  /**
   * Kept so unbind can remove the click listener; it is the only view this class holds besides the
   * target.
   */
  private View viewAddToOrder;

  public ProductFragment_ViewBinding(final ProductFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is absent from source or the view is not
    // a RecyclerView, so a layout mismatch surfaces here and not later as a null field.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    View view;
    // One lookup serves both the field and the listener, so the view is found as a plain View
    // first and cast afterwards.
    view = Utils.findRequiredView(source, R.id.add_to_order_layout, "field 'add_to_order_layout' and method 'onClick'");
    target.add_to_order_layout = Utils.castView(view, R.id.add_to_order_layout, "field 'add_to_order_layout'", LinearLayout.class);
    viewAddToOrder = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, which passes
    // the clicked view straight to the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", LinearLayout.class);
    target.product_qty = Utils.findRequiredViewAsType(source, R.id.product_qty, "field 'product_qty'", TextView.class);
    target.product_price = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'product_price'", TextView.class);
    target.product_price_unit = Utils.findRequiredViewAsType(source, R.id.product_price_unit, "field 'product_price_unit'", TextView.class);
    target.product_taxes = Utils.findRequiredViewAsType(source, R.id.product_taxes, "field 'product_taxes'", TextView.class);
    target.add_to_order_text = Utils.findRequiredViewAsType(source, R.id.add_to_order_text, "field 'add_to_order_text'", TextView.class);
    target.ic_icon = Utils.findRequiredViewAsType(source, R.id.ic_icon, "field 'ic_icon'", MaterialIconView.class);
  }

  /**
   * Clears the bound fields and the click listener, so the fragment drops its view references.
   */
  @Override
  public void unbind() {
    ProductFragment target = this.target;
    // A second unbind finds target already null and returns, so repeated calls change nothing.
    if (target == null) return;
    this.target = null;

    target.recyclerview = null;
    target.add_to_order_layout = null;
    target.layout_bottom = null;
    target.product_qty = null;
    target.product_price = null;
    target.product_price_unit = null;
    target.product_taxes = null;
    target.add_to_order_text = null;
    target.ic_icon = null;

    // Removing the listener breaks the view's link to the anonymous class, which captures target.
    viewAddToOrder.setOnClickListener(null);
    viewAddToOrder = null;
  }
}
