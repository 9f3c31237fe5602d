/*
 * Looks up every view the SignUp instance needs in the given root view and stores it in the
 * matching field, then routes clicks on the get-started and LinkedIn buttons to SignUp.onClick.
 * The layout carries two copies of the sign-up form, one plain and one suffixed _v2, each with its
 * own scroll container, email, name, mobile, organisation and account inputs, country-code and
 * industry spinners and privacy text. All lookups happen in the constructor, so creating the
 * binding is what populates the target.
 */
package competent.groove.feetport.ui.signup;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import competent.groove.feetport.R;

public class SignUp_ViewBinding implements Unbinder {
  /**
   * Every lookup is required: a missing id or a view of the wrong type throws
   * IllegalStateException, and the quoted description names the field in that message, so the
   * layout must contain both form copies.
   */
  public SignUp_ViewBinding(SignUp target, View source) {
    target.et_accounts = Utils.findRequiredViewAsType(source, R.id.et_accounts, "field 'et_accounts'", EditText.class);
    target.text_input_email = Utils.findRequiredViewAsType(source, R.id.text_input_email, "field 'text_input_email'", TextInputLayout.class);
    target.text_input_first_name = Utils.findRequiredViewAsType(source, R.id.text_input_first_name, "field 'text_input_first_name'", TextInputLayout.class);
    target.text_input_last_name = Utils.findRequiredViewAsType(source, R.id.text_input_last_name, "field 'text_input_last_name'", TextInputLayout.class);
    // Spinner field names differ from their ids: country_codes is bound to spinner_countryCode and
    // industry_names to spinner_org.
    target.country_codes = Utils.findRequiredViewAsType(source, R.id.spinner_countryCode, "field 'country_codes'", Spinner.class);
    target.industry_names = Utils.findRequiredViewAsType(source, R.id.spinner_org, "field 'industry_names'", Spinner.class);
    target.first_name = Utils.findRequiredViewAsType(source, R.id.et_firstname, "field 'first_name'", EditText.class);
    target.last_name = Utils.findRequiredViewAsType(source, R.id.et_lastname, "field 'last_name'", EditText.class);
    target.mobile_number = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mobile_number'", EditText.class);
    target.org_name = Utils.findRequiredViewAsType(source, R.id.et_orgname, "field 'org_name'", EditText.class);
    // The button is found as a plain View first, so the same reference can take the click listener
    // after being cast for the field.
    View view = Utils.findRequiredView(source, R.id.btn_signup_getstarted, "field 'btn_signup_getstarted' and method 'onClick'");
    target.btn_signup_getstarted = Utils.castView(view, R.id.btn_signup_getstarted, "field 'btn_signup_getstarted'", Button.class);
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onClick once. The clicked view is passed on because both buttons share the one
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.text_privacy_terms = Utils.findRequiredViewAsType(source, R.id.text_privacy_terms, "field 'text_privacy_terms'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radioGroup'", RadioGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.nested_scroll_v2 = Utils.findRequiredViewAsType(source, R.id.nested_scroll_v2, "field 'nested_scroll_v2'", NestedScrollView.class);
    target.nested_scroll = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nested_scroll'", NestedScrollView.class);
    target.et_accounts_v2 = Utils.findRequiredViewAsType(source, R.id.et_accounts_v2, "field 'et_accounts_v2'", EditText.class);
    target.text_input_email_v2 = Utils.findRequiredViewAsType(source, R.id.text_input_email_v2, "field 'text_input_email_v2'", TextInputLayout.class);
    target.text_input_first_name_v2 = Utils.findRequiredViewAsType(source, R.id.text_input_first_name_v2, "field 'text_input_first_name_v2'", TextInputLayout.class);
    target.text_input_last_name_v2 = Utils.findRequiredViewAsType(source, R.id.text_input_last_name_v2, "field 'text_input_last_name_v2'", TextInputLayout.class);
    target.country_codes_v2 = Utils.findRequiredViewAsType(source, R.id.spinner_countryCode_v2, "field 'country_codes_v2'", Spinner.class);
    target.industry_names_v2 = Utils.findRequiredViewAsType(source, R.id.spinner_org_v2, "field 'industry_names_v2'", Spinner.class);
    target.first_name_v2 = Utils.findRequiredViewAsType(source, R.id.et_firstname_v2, "field 'first_name_v2'", EditText.class);
    target.last_name_v2 = Utils.findRequiredViewAsType(source, R.id.et_lastname_v2, "field 'last_name_v2'", EditText.class);
    target.mobile_number_v2 = Utils.findRequiredViewAsType(source, R.id.et_mobile_v2, "field 'mobile_number_v2'", EditText.class);
    target.org_name_v2 = Utils.findRequiredViewAsType(source, R.id.et_orgname_v2, "field 'org_name_v2'", EditText.class);
    target.text_privacy_terms_v2 = Utils.findRequiredViewAsType(source, R.id.text_privacy_terms_v2, "field 'text_privacy_terms_v2'", TextView.class);
    // The view variable is reused for the LinkedIn button, and its listener is set on this new
    // reference, not on the get-started button.
    view = Utils.findRequiredView(source, R.id.sign_up_linkedin, "field 'sign_up_linkedin' and method 'onClick'");
    target.sign_up_linkedin = Utils.castView(view, R.id.sign_up_linkedin, "field 'sign_up_linkedin'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Leaves the bound fields and click listeners as they are, with nothing cleared or detached.
   */
  @Override
  public void unbind() {
  }
}
