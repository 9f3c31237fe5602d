/*
 * Binds ReminderActivity's view fields to the views inside a given root by id, all at once in the
 * constructor. Each lookup is required: ButterKnife's Utils.findRequiredViewAsType throws if the
 * id is absent or the view cannot be cast to the requested class, putting the quoted field
 * description in its message. Fields are assigned in the order listed, so a failure stops binding
 * at that field and leaves every later one unset.
 */
package competent.groove.feetport.ui.reminders;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import competent.groove.feetport.R;

public class ReminderActivity_ViewBinding implements Unbinder {
  /**
   * The view argument is the root searched for every id below; target receives each result.
   */
  public ReminderActivity_ViewBinding(ReminderActivity target, View view) {
    target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.et_text = Utils.findRequiredViewAsType(view, R.id.et_text, "field 'et_text'", EditText.class);
    target.select_date = Utils.findRequiredViewAsType(view, R.id.select_date, "field 'select_date'", TextView.class);
    target.select_time = Utils.findRequiredViewAsType(view, R.id.select_time, "field 'select_time'", TextView.class);
    target.on_time = Utils.findRequiredViewAsType(view, R.id.on_time, "field 'on_time'", TextView.class);
    target.select_action = Utils.findRequiredViewAsType(view, R.id.select_action, "field 'select_action'", TextView.class);
    target.select_contact = Utils.findRequiredViewAsType(view, R.id.select_contact, "field 'select_contact'", TextView.class);
    // TextInputLayout comes from the Material components library; two such wrappers are bound,
    // text_input_layout_desc here and text_email_input_layout two lines down.
    target.text_input_layout_desc = Utils.findRequiredViewAsType(view, R.id.text_input_layout_desc, "field 'text_input_layout_desc'", TextInputLayout.class);
    // Cast to TextView; any TextView subclass in the layout also satisfies this cast.
    target.et_text_desc = Utils.findRequiredViewAsType(view, R.id.et_text_desc, "field 'et_text_desc'", TextView.class);
    target.text_email_input_layout = Utils.findRequiredViewAsType(view, R.id.text_email_input_layout, "field 'text_email_input_layout'", TextInputLayout.class);
    target.layout_conatcts = Utils.findRequiredViewAsType(view, R.id.layout_conatcts, "field 'layout_conatcts'", LinearLayout.class);
    target.layout_add_manual_contact = Utils.findRequiredViewAsType(view, R.id.layout_add_manual_contact, "field 'layout_add_manual_contact'", LinearLayout.class);
    target.layout_collection_conatcts = Utils.findRequiredViewAsType(view, R.id.layout_collection_conatcts, "field 'layout_collection_conatcts'", LinearLayout.class);
    // The radio group and the three radio buttons below are bound as separate fields; nothing here
    // ties a button to its group.
    target.rgroup_contact = Utils.findRequiredViewAsType(view, R.id.rgroup_contact, "field 'rgroup_contact'", RadioGroup.class);
    target.et_add_contact = Utils.findRequiredViewAsType(view, R.id.et_add_contact, "field 'et_add_contact'", EditText.class);
    target.et_add_contact_name = Utils.findRequiredViewAsType(view, R.id.et_add_contact_name, "field 'et_add_contact_name'", EditText.class);
    target.radio_contact = Utils.findRequiredViewAsType(view, R.id.radio_contact, "field 'radio_contact'", RadioButton.class);
    target.radio_manual = Utils.findRequiredViewAsType(view, R.id.radio_manual, "field 'radio_manual'", RadioButton.class);
    target.customer_rd = Utils.findRequiredViewAsType(view, R.id.customer_rd, "field 'customer_rd'", RadioButton.class);
    target.et_text_email = Utils.findRequiredViewAsType(view, R.id.et_text_email, "field 'et_text_email'", EditText.class);
    target.selectionOptions = Utils.findRequiredViewAsType(view, R.id.selectionOptions, "field 'selectionOptions'", LinearLayout.class);
    target.layout_rgroup = Utils.findRequiredViewAsType(view, R.id.layout_rgroup, "field 'layout_rgroup'", LinearLayout.class);
    target.et_add_contact_number = Utils.findRequiredViewAsType(view, R.id.et_add_contact_number, "field 'et_add_contact_number'", EditText.class);
    // Last lookup; getting past this line means every field has been bound.
    target.txtCollectionCustomer = Utils.findRequiredViewAsType(view, R.id.txtCollectionCustomer, "field 'txtCollectionCustomer'", TextView.class);
  }

  /**
   * Clears nothing: the target's fields keep their views after unbind is called.
   */
  @Override
  public void unbind() {
  }
}
