package competent.groove.feetport.ui.productView;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c;

import competent.groove.feetport.R;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Runs during ButterKnife.bind, so the content view must already be set. The toolbar field is
   * used right after binding.
   */
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target, View source) {

    target.recyclerview = c.c(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.toolbar = c.c(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }
}
