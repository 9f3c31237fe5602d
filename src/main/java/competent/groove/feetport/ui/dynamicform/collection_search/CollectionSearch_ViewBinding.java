/*
 * Looks up the search screen's views in the inflated layout and stores them in the fields of
 * CollectionSearch. Each lookup is required and fails with the quoted field name if its id is
 * missing. The back icon also gets a click listener that forwards to CollectionSearch.onClick.
 */
package competent.groove.feetport.ui.dynamicform.collection_search;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class CollectionSearch_ViewBinding implements Unbinder {
  public CollectionSearch_ViewBinding(CollectionSearch target, View source) {
    target.searchView = Utils.findRequiredViewAsType(source, R.id.et_search_text, "field 'searchView'", EditText.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'ic_back' and method 'onClick'");
    target.ic_back = Utils.castView(view, R.id.ic_back, "field 'ic_back'", MaterialIconView.class);
    // The debouncing listener filters out rapid repeat clicks before forwarding, so a quick double
    // tap on back reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.toolbar_layout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbar_layout'", LinearLayout.class);
  }

  /**
   * Unbinding does nothing, so the target's fields keep their view references.
   */
  @Override
  public void unbind() {
  }
}
