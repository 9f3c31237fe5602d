/*
 * Fills a ViewHolderOne's ten view fields by looking up each id in the item view passed as source
 * and casting it to the field's type. A missing id or a view of the wrong class fails here at bind
 * time. Lookups are limited to source, so ids that also exist in other layouts, such as
 * product_qty, resolve only to this item's views. unbind is empty, so the holder keeps its view
 * references for as long as it lives.
 */
package competent.groove.feetport.ui.productView.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class ProductAdapter$ViewHolderOne_ViewBinding implements Unbinder {
  public ProductAdapter$ViewHolderOne_ViewBinding(final ProductAdapter.ViewHolderOne target,
      View source) {
    target.selected_product_layout = Utils.findRequiredViewAsType(source, R.id.selected_product_layout, "field 'selected_product_layout'", LinearLayout.class);
    target.selected_product_title = Utils.findRequiredViewAsType(source, R.id.selected_product_title, "field 'selected_product_title'", TextView.class);
    target.selected_product_sub_title = Utils.findRequiredViewAsType(source, R.id.selected_product_sub_title, "field 'selected_product_sub_title'", TextView.class);
    target.selected_product_price = Utils.findRequiredViewAsType(source, R.id.selected_product_price, "field 'selected_product_price'", TextView.class);
    target.selected_product_price_unit = Utils.findRequiredViewAsType(source, R.id.selected_product_price_unit, "field 'selected_product_price_unit'", TextView.class);
    // product_qty is also an id on the fragment's layout, but only the copy under this item's
    // source is found, so each row gets its own quantity view.
    target.product_qty = Utils.findRequiredViewAsType(source, R.id.product_qty, "field 'product_qty'", TextView.class);
    // The minus and plus icons are bound as MaterialIconView; a plain view with these ids would
    // fail the type check.
    target.ic_minus = Utils.findRequiredViewAsType(source, R.id.ic_minus, "field 'ic_minus'", MaterialIconView.class);
    target.ic_plus = Utils.findRequiredViewAsType(source, R.id.ic_plus, "field 'ic_plus'", MaterialIconView.class);
    target.layout_add_qty = Utils.findRequiredViewAsType(source, R.id.layout_add_qty, "field 'layout_add_qty'", LinearLayout.class);
    target.lnr_price_layout = Utils.findRequiredViewAsType(source, R.id.lnr_price_layout, "field 'lnr_price_layout'", LinearLayout.class);
  }

  /**
   * Nothing is cleared, so the fields stay set after unbind.
   */
  @Override
  public void unbind() {
  }
}
