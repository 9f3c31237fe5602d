/*
 * Connects ProductDetailActivity's recyclerview and toolbar fields to views found by id in the
 * given root view. Each lookup is required and typed, so a missing id or a mismatched view class
 * fails at bind time.
 */
package competent.groove.feetport.ui.productView;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target, View source) {

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  /**
   * Clears nothing, so both fields keep their view references after unbinding.
   */
  @Override
  public void unbind() {
  }
}
