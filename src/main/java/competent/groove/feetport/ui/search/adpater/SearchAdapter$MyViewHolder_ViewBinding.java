package competent.groove.feetport.ui.search.adpater;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.c;

import competent.groove.feetport.R;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class SearchAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public SearchAdapter$MyViewHolder_ViewBinding(SearchAdapter.MyViewHolder target, View source) {
    target.text_search = c.c(source, R.id.text_search, "field 'text_search'", TextView.class);
    target.lnr_layout = c.c(source, R.id.lnr_layout_search, "field 'lnr_layout'", LinearLayout.class);
    target.ic_search = c.c(source, R.id.ic_search, "field 'ic_search'", MaterialIconView.class);
  }
}
