/*
 * Binds each view field of ContactsAdapter.ContactsViewHolder to the view with the matching id
 * inside a row, and clears those fields again on unbind. ButterKnife.bind in the holder's
 * constructor finds this class by the holder's class name plus "_ViewBinding" and calls its
 * (holder, View) constructor. Renaming or moving either class therefore breaks that lookup. The
 * holder's fields are usable only after that constructor has run.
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

public class ContactsAdapter$ContactsViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled. It becomes null after unbind, which makes later unbind calls
   * return at once.
   */
  private ContactsAdapter.ContactsViewHolder target;

  /**
   * Looks up every view under source by id. findRequiredViewAsType throws an
   * IllegalStateException, quoting the given field description, when the id is absent from the row
   * or the view found is not of the stated class. The row layout must therefore contain all
   * eighteen ids with these types.
   */
  public ContactsAdapter$ContactsViewHolder_ViewBinding(ContactsAdapter.ContactsViewHolder target,
      View source) {
    this.target = target;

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
    target.icon_created = Utils.findRequiredViewAsType(source, R.id.icon_created, "field 'icon_created'", MaterialIconView.class);
    target.icon_business = Utils.findRequiredViewAsType(source, R.id.icon_business, "field 'icon_business'", MaterialIconView.class);
    target.icon_used = Utils.findRequiredViewAsType(source, R.id.icon_used, "field 'icon_used'", MaterialIconView.class);
    target.icon_contacted = Utils.findRequiredViewAsType(source, R.id.icon_contacted, "field 'icon_contacted'", MaterialIconView.class);
    target.ic_map_marker = Utils.findRequiredViewAsType(source, R.id.ic_map_marker, "field 'ic_map_marker'", MaterialIconView.class);
    target.text_no_data = Utils.findRequiredViewAsType(source, R.id.text_no_data, "field 'text_no_data'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads the field into a local and clears it first, so a second call finds null and does
    // nothing.
    ContactsAdapter.ContactsViewHolder target = this.target;
    if (target == null) {
      return;
    }
    this.target = null;

    // Drops each view reference so the holder no longer keeps the row's views after unbinding.
    target.text_name_letter = null;
    target.cardview1 = null;
    target.text_name = null;
    target.text_stage = null;
    target.text_store_name = null;
    target.text_percentage = null;
    target.text_created_date = null;
    target.text_contact_date = null;
    target.text_used_date = null;
    target.btn_contacts = null;
    target.btn_actions = null;
    target.text_distance = null;
    target.icon_created = null;
    target.icon_business = null;
    target.icon_used = null;
    target.icon_contacted = null;
    target.ic_map_marker = null;
    target.text_no_data = null;
  }
}
