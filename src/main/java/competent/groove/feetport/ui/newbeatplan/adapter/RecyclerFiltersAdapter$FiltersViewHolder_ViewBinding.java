/*
 * Connects the eight view fields of RecyclerFiltersAdapter.FiltersViewHolder to views in a filter
 * row by id, and clears them on unbind. ButterKnife.bind in the holder's constructor locates this
 * class through the holder's class name with "_ViewBinding" added.
 */
package competent.groove.feetport.ui.newbeatplan.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class RecyclerFiltersAdapter$FiltersViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  private RecyclerFiltersAdapter.FiltersViewHolder target;

  /**
   * Each lookup throws an IllegalStateException naming the field when the id is missing or the
   * view has another type. contact_filters_row_layout must therefore hold all eight.
   */
  public RecyclerFiltersAdapter$FiltersViewHolder_ViewBinding(
      RecyclerFiltersAdapter.FiltersViewHolder target, View source) {
    this.target = target;

    target.cardview1 = Utils.findRequiredViewAsType(source, R.id.cardview1, "field 'cardview1'", CardView.class);
    target.text_stage = Utils.findRequiredViewAsType(source, R.id.text_stage, "field 'text_stage'", TextView.class);
    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
    target.text_store_name = Utils.findRequiredViewAsType(source, R.id.text_store_name, "field 'text_store_name'", TextView.class);
    target.text_modify = Utils.findRequiredViewAsType(source, R.id.text_modify, "field 'text_modify'", TextView.class);
    target.btn_action = Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'btn_action'", Button.class);
    target.ic_action = Utils.findRequiredViewAsType(source, R.id.ic_action, "field 'ic_action'", MaterialIconView.class);
    target.icon_filter = Utils.findRequiredViewAsType(source, R.id.icon_filter, "field 'icon_filter'", MaterialIconView.class);
  }

  @Override
  public void unbind() {
    // Clearing target first makes repeat calls return early. The fields are then nulled so the
    // holder stops referencing the row's views.
    RecyclerFiltersAdapter.FiltersViewHolder target = this.target;
    if (target == null) {
      return;
    }
    this.target = null;

    target.cardview1 = null;
    target.text_stage = null;
    target.text_name = null;
    target.text_store_name = null;
    target.text_modify = null;
    target.btn_action = null;
    target.ic_action = null;
    target.icon_filter = null;
  }
}
