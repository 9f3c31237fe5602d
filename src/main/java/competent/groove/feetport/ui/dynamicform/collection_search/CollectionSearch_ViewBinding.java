package competent.groove.feetport.ui.dynamicform.collection_search;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import competent.groove.feetport.R;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class CollectionSearch_ViewBinding implements Unbinder {
  public CollectionSearch_ViewBinding(CollectionSearch target, View source) {
    target.searchView = c.c(source, R.id.et_search_text, "field 'searchView'", EditText.class);
    target.recyclerview = c.c(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    View view;
    view = c.b(source, R.id.ic_back, "field 'ic_back' and method 'onClick'");
    target.ic_back = c.a(view, R.id.ic_back, "field 'ic_back'", MaterialIconView.class);
    // A tap on ic_back reaches onClick, which finishes the activity.
    view.setOnClickListener(new b() {
      @Override
      public void a(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.toolbar_layout = c.c(source, R.id.toolbar_layout, "field 'toolbar_layout'", LinearLayout.class);
  }
}
