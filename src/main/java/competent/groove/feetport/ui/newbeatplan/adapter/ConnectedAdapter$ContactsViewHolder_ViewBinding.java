/*
 * Butter Knife binding for a ConnectedAdapter row holder. The constructor looks up eighteen views
 * in the row by resource id and assigns each to the holder field of the same name, typed as
 * TextView, CardView, Button or MaterialIconView. The required lookup throws if any id is absent
 * from the inflated row or the view has another type, so the row layout must contain all eighteen.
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

public class ConnectedAdapter$ContactsViewHolder_ViewBinding implements Unbinder {
  /**
   * Reached through the holder's ButterKnife.bind call. It sits in the holder's package, so it can
   * also set the holder fields that are not public, such as cardview1, the icons and text_no_data.
   */
  public ConnectedAdapter$ContactsViewHolder_ViewBinding(ConnectedAdapter.ContactsViewHolder target,
      View source) {
    target.text_name_letter = Utils.findRequiredViewAsType(source, R.id.text_name_letter, "field 'text_name_letter'", TextView.class);
    target.cardview1 = Utils.findRequiredViewAsType(source, R.id.cardview1, "field 'cardview1'", CardView.class);
    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
    target.text_stage = Utils.findRequiredViewAsType(source, R.id.text_stage, "field 'text_stage'", TextView.class);
    target.text_store_name = Utils.findRequiredViewAsType(source, R.id.text_store_name, "field 'text_store_name'", TextView.class);
    target.text_percentage = Utils.findRequiredViewAsType(source, R.id.text_percentage, "field 'text_percentage'", TextView.class);
    target.text_created_date = Utils.findRequiredViewAsType(source, R.id.text_created_date, "field 'text_created_date'", TextView.class);
    target.text_contact_date = Utils.findRequiredViewAsType(source, R.id.text_contact_date, "field 'text_contact_date'", TextView.class);
    target.text_used_date = Utils.findRequiredViewAsType(source, R.id.text_used_date, "field 'text_used_date'", TextView.class);
    target.btn_contacts = Utils.findRequiredViewAsType(source, R.id.btn_contacts, "field 'btn_contacts'", Button.class);
    target.btn_actions = Utils.findRequiredViewAsType(source, R.id.btn_actions, "field 'btn_actions'", Button.class);
    target.text_distance = Utils.findRequiredViewAsType(source, R.id.text_distance, "field 'text_distance'", TextView.class);
    // The adapter tints icon_created and icon_business, and shows or hides icon_contacted,
    // icon_used and ic_map_marker along with their values.
    target.icon_created = Utils.findRequiredViewAsType(source, R.id.icon_created, "field 'icon_created'", MaterialIconView.class);
    target.icon_business = Utils.findRequiredViewAsType(source, R.id.icon_business, "field 'icon_business'", MaterialIconView.class);
    target.icon_used = Utils.findRequiredViewAsType(source, R.id.icon_used, "field 'icon_used'", MaterialIconView.class);
    target.icon_contacted = Utils.findRequiredViewAsType(source, R.id.icon_contacted, "field 'icon_contacted'", MaterialIconView.class);
    target.ic_map_marker = Utils.findRequiredViewAsType(source, R.id.ic_map_marker, "field 'ic_map_marker'", MaterialIconView.class);
    target.text_no_data = Utils.findRequiredViewAsType(source, R.id.text_no_data, "field 'text_no_data'", TextView.class);
  }

  /**
   * Leaves all eighteen fields set and releases nothing.
   */
  @Override
  public void unbind() {
  }
}
