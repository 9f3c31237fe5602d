/*
 * Looks up CollectionDetailActivity's views by id inside the given root view and stores them in
 * the activity's fields, then wires both arrow buttons to onCLick. Each lookup fails at once,
 * naming the field, if its view is missing or has another type, so the layout must contain all
 * seven ids.
 */
package competent.groove.feetport.ui.collection;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import competent.groove.feetport.R;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class CollectionDetailActivity_ViewBinding implements Unbinder {
  public CollectionDetailActivity_ViewBinding(CollectionDetailActivity target, View source) {
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.gallery_item = Utils.findRequiredViewAsType(source, R.id.gallery_item, "field 'gallery_item'", ViewPager.class);
    View view;
    // The same View serves as the click target and is then cast for the field, so one lookup
    // covers both uses.
    view = Utils.findRequiredView(source, R.id.btn_previous, "field 'btn_previous' and method 'onCLick'");
    target.btn_previous = Utils.castView(view, R.id.btn_previous, "field 'btn_previous'", MaterialIconView.class);
    // Each arrow gets its own debouncing listener, but both call onCLick, which tells them apart
    // by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCLick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onCLick'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", MaterialIconView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCLick(clickedView);
      }
    });
    target.collapsing_toolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsing_toolbar'", CollapsingToolbarLayout.class);
    target.text_sub_header = Utils.findRequiredViewAsType(source, R.id.text_sub_header, "field 'text_sub_header'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
  }
}
