/*
 * Binds the five annotated view fields of KioskTerritoryActivity by id from a given root view.
 */
package competent.groove.feetport.ui.kiosk;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import competent.groove.feetport.R;

public class KioskTerritoryActivity_ViewBinding implements Unbinder {
  /**
   * Each lookup requires the id to exist under source and the view to have the stated type.
   * Otherwise Butter Knife throws, naming the field in the quoted description.
   */
  public KioskTerritoryActivity_ViewBinding(KioskTerritoryActivity target, View source) {
    target.default_territory_name = Utils.findRequiredViewAsType(source, R.id.default_territory_name, "field 'default_territory_name'", TextView.class);
    target.default_state_name = Utils.findRequiredViewAsType(source, R.id.default_state_name, "field 'default_state_name'", TextView.class);
    target.territory_selector = Utils.findRequiredViewAsType(source, R.id.territory_selector, "field 'territory_selector'", Spinner.class);
    target.state_selector = Utils.findRequiredViewAsType(source, R.id.state_selector, "field 'state_selector'", Spinner.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
  }
}
