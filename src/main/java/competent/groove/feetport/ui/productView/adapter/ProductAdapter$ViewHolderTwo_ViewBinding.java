/*
 * Binds a ViewHolderTwo's ten view fields in the same way: it looks up each id inside the item's
 * source view, casts the view to the field's type and assigns it. A missing id or a mismatched
 * type fails at bind time. unbind is empty, so the holder keeps its views.
 */
package competent.groove.feetport.ui.productView.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class ProductAdapter$ViewHolderTwo_ViewBinding implements Unbinder {
  public ProductAdapter$ViewHolderTwo_ViewBinding(final ProductAdapter.ViewHolderTwo target,
      View source) {
    target.parent_layout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parent_layout'", LinearLayout.class);
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.text_sub_title = Utils.findRequiredViewAsType(source, R.id.text_sub_title, "field 'text_sub_title'", TextView.class);
    target.text_price = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'text_price'", TextView.class);
    target.text_price_unit = Utils.findRequiredViewAsType(source, R.id.text_price_unit, "field 'text_price_unit'", TextView.class);
    target.layout_add = Utils.findRequiredViewAsType(source, R.id.layout_add, "field 'layout_add'", LinearLayout.class);
    // layout_add and layout_add1 are separate ids and are bound independently, so both must exist
    // in the item layout.
    target.layout_add1 = Utils.findRequiredViewAsType(source, R.id.layout_add1, "field 'layout_add1'", LinearLayout.class);
    target.text_add = Utils.findRequiredViewAsType(source, R.id.text_add, "field 'text_add'", TextView.class);
    target.icon_add = Utils.findRequiredViewAsType(source, R.id.icon_add, "field 'icon_add'", MaterialIconView.class);
    // lnr_price_layout is also bound in ViewHolderOne; because lookups stay inside source, each
    // holder gets the view from its own item.
    target.lnr_price_layout = Utils.findRequiredViewAsType(source, R.id.lnr_price_layout, "field 'lnr_price_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
