/*
 * Looks up BeatCollectionSearch's views by id in the given root view, stores them in the
 * activity's fields and wires the back icon to onClick. A missing view, or a view of another type,
 * fails the lookup and names the field in the message.
 */
package competent.groove.feetport.ui.collection;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class BeatCollectionSearch_ViewBinding implements Unbinder {
  public BeatCollectionSearch_ViewBinding(BeatCollectionSearch target, View source) {
    target.searchView = Utils.findRequiredViewAsType(source, R.id.et_search_text, "field 'searchView'", EditText.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'ic_back' and method 'onClick'");
    target.ic_back = Utils.castView(view, R.id.ic_back, "field 'ic_back'", MaterialIconView.class);
    // The debouncing listener ignores further clicks until its re-enable runs, so a quick double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
