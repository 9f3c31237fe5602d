/*
 * Runs the sign-up screen, which holds two alternative forms in two scroll views and shows one
 * while hiding the other. setupLayoutForUser picks the form at start-up. When online with the
 * badge preference set, or when offline, it decides locally; when online without the preference,
 * it defers to the presenter, and showValidationResult then makes the choice. Both routes reach
 * setupCountrySpinners, which fills the country spinners, attaches every field listener and
 * requests the organisation list. The listeners keep selectedIndustry and selectedRequestType
 * current and show inline errors. The start button rechecks the required fields of the form chosen
 * by the preference, builds a SignUpModel and hands it to the presenter.
 */
package competent.groove.feetport.ui.signup;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.ui.signup.model.SignUpModel;
import competent.groove.feetport.ui.signup.presenter.SignUpPresenter;
import competent.groove.feetport.ui.signup.view.SignUpView;
import competent.groove.feetport.utils.EmailValidator;
import competent.groove.feetport.utils.LocationUtils2;
import competent.groove.feetport.utils.dialogs.CustomAlerts;
import competent.groove.feetport.utils.dialogs.callback.ActionCallback;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;
import country.codes.model.Country;
import timber.log.Timber;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The class is a presentation component to handle SignUp functionality
 */

public class SignUp extends BaseActivity implements SignUpView {

    /**
     * Choices written by the spinner and radio-group listeners. onClick reads selectedIndustry and
     * selectedRequestType when it builds the model. Each stays null until its listener first
     * fires.
     */
    private String selectedCountry,selectedIndustry,selectedRequestType;

    /**
     * setupCountrySpinners builds countryNames in spinner order, so a spinner position indexes it
     * directly. industryNames is the id list handed to showIndustryTypes, with an empty id at
     * position 0.
     */
    ArrayList<String> countryNames,industryNames;

    /**
     * Opens the external sign-up page in a browser instead of using the in-app form.
     */
    @BindView(R.id.sign_up_linkedin)
    Button sign_up_linkedin;

    /**
     * Receives this activity as its view in onCreate. It must be attached before
     * setupLayoutForUser runs, because that method may call validateSignUp.
     */
    @Inject
    SignUpPresenter mPresenter;

    @Inject
    DataManager mDataManager;

    /**
     * Supplies the badge flag, which decides which form is used, and the pinned flag, which gates
     * the screenshot rule in onCreate.
     */
    @Inject
    PrefsDataManager mPrefsManager;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Inject
    ModifyThemeColour modifyThemeColour;

    /**
     * Fields of the first form, shown inside nested_scroll. Inline errors go on the
     * TextInputLayout wrappers, not on the EditTexts themselves.
     */
    @BindView(R.id.text_input_email)
    TextInputLayout text_input_email;

    @BindView(R.id.text_input_last_name)
    TextInputLayout text_input_last_name;

    @BindView(R.id.text_input_first_name)
    TextInputLayout text_input_first_name;

    @BindView(R.id.text_privacy_terms)
    TextView text_privacy_terms;

    @BindView(R.id.nested_scroll)
    NestedScrollView nested_scroll;

    @BindView(R.id.et_accounts)
    EditText et_accounts;

    @BindView(R.id.mobile_number)
    EditText mobile_number;

    @BindView(R.id.org_name)
    EditText org_name;

    @BindView(R.id.first_name)
    EditText first_name;

    @BindView(R.id.last_name)
    EditText last_name;

    /**
     * setupCountrySpinners gives this spinner the same adapter as country_codes_v2.
     */
    @BindView(R.id.country_codes)
    Spinner country_codes;

    /**
     * Shares the adapter built in showIndustryTypes with industry_names_v2.
     */
    @BindView(R.id.industry_names)
    Spinner industry_names;

    @BindView(R.id.btn_signup_getstarted)
    Button btn_signup_getstarted;

    /**
     * Exists only in the first form; its checked button decides selectedRequestType.
     */
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    /**
     * Fields of the second form, shown inside nested_scroll_v2. They mirror the first form's names
     * with a _v2 suffix but have no request-type group.
     */
    @BindView(R.id.text_input_first_name_v2)
    TextInputLayout text_input_first_name_v2;

    @BindView(R.id.text_input_last_name_v2)
    TextInputLayout text_input_last_name_v2;

    @BindView(R.id.text_input_email_v2)
    TextInputLayout text_input_email_v2;

    @BindView(R.id.text_privacy_terms_v2)
    TextView text_privacy_terms_v2;

    @BindView(R.id.nested_scroll_v2)
    NestedScrollView nested_scroll_v2;

    @BindView(R.id.first_name_v2)
    EditText first_name_v2;

    @BindView(R.id.last_name_v2)
    EditText last_name_v2;

    @BindView(R.id.org_name_v2)
    EditText org_name_v2;

    @BindView(R.id.et_accounts_v2)
    EditText et_accounts_v2;

    @BindView(R.id.country_codes_v2)
    Spinner country_codes_v2;

    @BindView(R.id.mobile_number_v2)
    EditText mobile_number_v2;

    @BindView(R.id.industry_names_v2)
    Spinner industry_names_v2;

    /**
     * To initialize country code spinners
     */
    private void setupCountrySpinners(){
        // Country names are loaded into one list behind one adapter, so both forms show the same
        // entries in the same order. If loadCountries throws, countryNames keeps its old value,
        // which is null on the first call.
        try {
            Country.loadCountries();
            Country[] countries = Country.countries;
            countryNames = new ArrayList<>();
            for(int i = 0; i < countries.length; i++)
                countryNames.add(""+countries[i].getName());

            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, countryNames);
            country_codes.setAdapter(dataAdapter);
            country_codes_v2.setAdapter(dataAdapter);
        }catch (Exception e){
            e.printStackTrace();
        }
        // Runs in its own try, so listeners are still attached and the organisation list still
        // requested when the country list fails to load.
        try {
            setupListeners();
            // The industry spinners stay empty until showIndustryTypes supplies their entries.
            mPresenter.getOrganisationList();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * To initialize listener for components
     */
    private void setupListeners(){
        try {
            // indexOf returns -1 when "India" is not in the list. If countryNames is null, the
            // call throws and only this default selection is skipped.
            int i = 0;
            i = countryNames.indexOf("India");
            country_codes.setSelection(i);
            country_codes_v2.setSelection(i);
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            try {
                // Both country listeners write the same field, so whichever form is visible sets
                // selectedCountry.
                country_codes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                        selectedCountry = countryNames.get(position);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                country_codes_v2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                        selectedCountry = countryNames.get(position);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }

            // Kept in its own try so a failure here does not stop the radio, email and name
            // listeners below from being attached.
            try{
                industry_names.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                        // Positions from the industry spinner index straight into industryNames,
                        // which holds an empty id under the hint.
                        selectedIndustry = industryNames.get(position);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                industry_names_v2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                        // Uses the same position-to-id lookup as the first form, so both spinners
                        // yield identical ids for identical rows.
                        selectedIndustry = industryNames.get(position);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }

            // Maps the checked button's label to a request code. A label equal to
            // hint_requestCallBack, ignoring case, gives "request_a_call"; any other label gives
            // "schedule_a_demo".
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    try {

                        // If no view has the given id, the cast yields null and getText throws.
                        // The catch then leaves selectedRequestType at its previous value.
                        String value = ""+((RadioButton)findViewById(i)).getText();
                        if(value.equalsIgnoreCase(getResources().getString(R.string.hint_requestCallBack))) selectedRequestType = "request_a_call";
                        else selectedRequestType = "schedule_a_demo";

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
            // Checking on focus loss flags a field the user passed through without typing, which
            // the text watcher below would miss because it fires only on edits.
            et_accounts.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    try {
                        if (!hasFocus) {
                            // Whitespace-only text counts as empty because of trim, and shows the
                            // required-field error rather than the format error.
                            if(et_accounts.getText().toString().trim().length()==0) {
                                text_input_email.setError(getResources().getString(R.string.error_required_field));
                            }else{
                                boolean isemailvalid = EmailValidator.isValid(""+et_accounts.getText());
                                if (isemailvalid)
                                    text_input_email.setError("");
                                else {
                                    text_input_email.setError(""+getString(R.string.error_email_validation));
                                }
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

            // Re-validates after every edit, so the error clears as soon as the address becomes
            // valid, and switches back to the required-field error when the text is blanked.
            et_accounts.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    try {
                        if(et_accounts.getText().toString().trim().length()==0) {
                            text_input_email.setError(getResources().getString(R.string.error_required_field));
                        }else{
                            boolean isemailvalid = EmailValidator.isValid(""+et_accounts.getText());
                            if (isemailvalid)
                                text_input_email.setError("");
                            else {
                                text_input_email.setError(""+getString(R.string.error_email_validation));
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

            // Name watchers check only for non-blank text; any non-whitespace character clears the
            // error.
            first_name.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    try {
                        if(first_name.getText().toString().trim().length()==0) {
                            text_input_first_name.setError(getResources().getString(R.string.error_required_field));
                        }else{
                            text_input_first_name.setError("");
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

            last_name.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    try {
                        if(last_name.getText().toString().trim().length()==0) {
                            text_input_last_name.setError(getResources().getString(R.string.error_required_field));
                        }else{
                            text_input_last_name.setError("");
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

            // Applies the same required check when a name field loses focus untouched.
            first_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    try {
                        if (!hasFocus) {
                            if(first_name.getText().toString().trim().length()==0) {
                                text_input_first_name.setError(getResources().getString(R.string.error_required_field));
                            }else{
                                text_input_first_name.setError("");
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

            last_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    try {
                        if (!hasFocus) {
                            if(last_name.getText().toString().trim().length()==0) {
                                text_input_last_name.setError(getResources().getString(R.string.error_required_field));
                            }else{
                                text_input_last_name.setError("");
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

            // The second form gets the same email and name checks, wired to its own _v2 fields and
            // error wrappers.
            et_accounts_v2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    try {
                        if (!hasFocus) {
                            if(et_accounts_v2.getText().toString().trim().length()==0) {
                                text_input_email_v2.setError(getResources().getString(R.string.error_required_field));
                            }else{
                                boolean isemailvalid = EmailValidator.isValid(""+et_accounts_v2.getText());
                                if (isemailvalid)
                                    text_input_email_v2.setError("");
                                else {
                                    text_input_email_v2.setError(""+getString(R.string.error_email_validation));
                                }
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

            et_accounts_v2.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    try {
                        if(et_accounts_v2.getText().toString().trim().length()==0) {
                            text_input_email_v2.setError(getResources().getString(R.string.error_required_field));
                        }else{
                            boolean isemailvalid = EmailValidator.isValid(""+et_accounts_v2.getText());
                            if (isemailvalid)
                                text_input_email_v2.setError("");
                            else {
                                text_input_email_v2.setError(""+getString(R.string.error_email_validation));
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

            first_name_v2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    try {
                        if (!hasFocus) {
                            if(first_name_v2.getText().toString().trim().length()==0) {
                                text_input_first_name_v2.setError(getResources().getString(R.string.error_required_field));
                            }else{
                                text_input_first_name_v2.setError("");
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

            first_name_v2.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    try {
                        if(first_name_v2.getText().toString().trim().length()==0) {
                            text_input_first_name_v2.setError(getResources().getString(R.string.error_required_field));
                        }else{
                            text_input_first_name_v2.setError("");
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

            last_name_v2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    try {
                        if (!hasFocus) {
                            if(last_name_v2.getText().toString().trim().length()==0) {
                                text_input_last_name_v2.setError(getResources().getString(R.string.error_required_field));
                            }else{
                                text_input_last_name_v2.setError("");
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

            last_name_v2.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    try {
                        if(last_name_v2.getText().toString().trim().length()==0) {
                            text_input_last_name_v2.setError(getResources().getString(R.string.error_required_field));
                        }else{
                            text_input_last_name_v2.setError("");
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * Chooses the visible form. Online with the badge flag, the second form is shown here. Online
     * without it, the choice and the spinner setup are left to showValidationResult. Offline, the
     * flag alone decides and the spinners are set up here.
     */
    private void setupLayoutForUser(){
        try {
            if (LocationUtils2.isNetworkConnected(getApplicationContext())) {
                if (mPrefsManager.isShowBadge()) {
                    // layout sign-up
                    nested_scroll_v2.setVisibility(View.VISIBLE);
                    nested_scroll.setVisibility(View.GONE);
                    setupCountrySpinners();
                }
                else {
                    // No visibility change or spinner setup happens on this path;
                    // showValidationResult does both.
                    mPresenter.validateSignUp();
                }
            }else{

                // Offline, the presenter is not asked, so the badge flag alone decides which form
                // appears.
                if(mPrefsManager.isShowBadge()){
                    nested_scroll_v2.setVisibility(View.VISIBLE);
                    nested_scroll.setVisibility(View.GONE);
                }
                else {
                    nested_scroll.setVisibility(View.VISIBLE);
                    nested_scroll_v2.setVisibility(View.GONE);
                }
                setupCountrySpinners();
            }
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * countryCodes carries the labels shown in the industry spinners and industryCodes the
     * matching ids. Both must have the same length and order, because one spinner position indexes
     * both lists.
     */
    @Override
    public void showIndustryTypes(ArrayList<String> countryCodes,ArrayList<String> industryCodes) {
        try {

            // Worked example: labels ["Retail","Health"] and ids ["4","9"] become ["Select
            // Industry","Retail","Health"] and ["","4","9"]. Choosing "Health" at position 2 sets
            // selectedIndustry to "9".
            industryNames = industryCodes;
            // The hint is inserted into the caller's own list, so that list grows by one and its
            // entry 0 becomes "Select Industry". industryNames gets an empty id at 0, so each
            // spinner position reads the id of the industry shown there.
            countryCodes.add(0,"Select Industry");
            industryCodes.add(0, "");
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,
                    countryCodes) {
                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    // Colours the hint row gray and real rows black, but only in the open
                    // dropdown; the closed spinner keeps the default look.
                    View mView = super.getDropDownView(position, convertView, parent);
                    TextView mTextView = (TextView) mView;
                    if (position == 0) {
                        mTextView.setTextColor(Color.GRAY);
                    } else {
                        mTextView.setTextColor(Color.BLACK);
                    }
                    return mView;
                }

                @Override
                public boolean isEnabled(int position) {
                    // Disabling row 0 stops the hint from being picked in the dropdown. The
                    // spinner can still show it initially, so selectedIndustry may hold the empty
                    // id until a real row is chosen.
                    if (position == 0) {
                        return false;
                    } else {
                        return true;
                    }
                }
            };
            // The listeners from setupListeners read the field industryNames, which this method
            // has just replaced, so they need not be reattached.
            industry_names.setAdapter(dataAdapter);
            industry_names_v2.setAdapter(dataAdapter);
        }catch (Exception e){
            e.printStackTrace();
        }
    }




    /**
     * Handles both buttons. Every start-button path first needs a network connection; otherwise an
     * error action is shown and nothing is sent.
     */
    @OnClick({R.id.btn_signup_getstarted, R.id.sign_up_linkedin})
    public void onClick(View view) {
        try{
            switch (view.getId()) {
                case R.id.btn_signup_getstarted:
                {
                    try {
                        if(LocationUtils2.isNetworkConnected(getApplicationContext())){
                            Timber.d("onClick  " + mPrefsManager.isShowBadge());
                            // The form to read is chosen by the badge flag, the same test
                            // setupLayoutForUser uses when it decides locally.
                            if (mPrefsManager.isShowBadge()){
                                // Only first name, last name and email are required. Each blank
                                // one gets its own error, and nothing is sent until all three are
                                // filled.
                                if(first_name_v2.getText().toString().trim().length()==0 || last_name_v2.getText().toString().trim().length()==0 || et_accounts_v2.getText().toString().trim().length()==0){
                                    if(first_name_v2.getText().toString().trim().length()==0)
                                        text_input_first_name_v2.setError(getResources().getString(R.string.error_required_field));
                                    if(last_name_v2.getText().toString().trim().length()==0)
                                        text_input_last_name_v2.setError(getResources().getString(R.string.error_required_field));
                                    if(et_accounts_v2.getText().toString().trim().length()==0)
                                        text_input_email_v2.setError(getResources().getString(R.string.error_required_field));

                                }else{
                                    // A filled but malformed email ends here with the format error
                                    // instead of a request.
                                    boolean isemailvalid = EmailValidator.isValid(""+et_accounts_v2.getText());

                                    if (isemailvalid) {
                                        // The second form's model carries fixed utm values and
                                        // goes to signUpV2. Company and mobile are optional and
                                        // may be empty strings.
                                        SignUpModel signUpModel = new SignUpModel();
                                        signUpModel.setFirstName(""+first_name_v2.getText());
                                        signUpModel.setLastName(""+last_name_v2.getText());
                                        signUpModel.setCompanyName(""+org_name_v2.getText());
                                        signUpModel.setEmail(""+et_accounts_v2.getText());
                                        signUpModel.setIndustryTypeId(""+selectedIndustry);
                                        signUpModel.setMobileNumber(""+mobile_number_v2.getText());
                                        signUpModel.setUtmCampaign("Trial");
                                        signUpModel.setUtmKeyword("competent.groove.feetport");
                                        signUpModel.setUtmMedium("android");
                                        signUpModel.setUtmSource("Mobile app");
                                        mPresenter.signUpV2(signUpModel);
                                    }
                                    else
                                        text_input_email_v2.setError(getResources().getString(R.string.error_email_validation));
                                }

                            }
                            else {
                                // The first form needs the same three fields, checked the same
                                // way, against its own wrappers.
                                if (first_name.getText().toString().trim().length() == 0 || last_name.getText().toString().trim().length() == 0 || et_accounts.getText().toString().trim().length() == 0) {
                                    if (first_name.getText().toString().trim().length() == 0)
                                        text_input_first_name.setError(getResources().getString(R.string.error_required_field));
                                    if (last_name.getText().toString().trim().length() == 0)
                                        text_input_last_name.setError(getResources().getString(R.string.error_required_field));
                                    if (et_accounts.getText().toString().trim().length() == 0)
                                        text_input_email.setError(getResources().getString(R.string.error_required_field));

                                } else {
                                    boolean isemailvalid = EmailValidator.isValid("" + et_accounts.getText());

                                    if (isemailvalid) {
                                        // The first form's model carries the request type plus
                                        // fixed keyword and medium values instead of utm values,
                                        // and goes to signUp.
                                        SignUpModel signUpModel = new SignUpModel();
                                        signUpModel.setFirstName("" + first_name.getText());
                                        signUpModel.setLastName("" + last_name.getText());
                                        signUpModel.setCompanyName("" + org_name.getText());
                                        signUpModel.setEmail("" + et_accounts.getText());
                                        signUpModel.setIndustryTypeId("" + selectedIndustry);
                                        signUpModel.setMobileNumber("" + mobile_number.getText());
                                        // Concatenating with "" turns a null field into the text
                                        // "null"; the industry id on the lines above is sent so
                                        // when no industry row was ever selected. The request type
                                        // is passed as it is, so if no radio button was ever
                                        // checked none is sent, as in the second layout.
                                        signUpModel.setCfAction(selectedRequestType);
                                        signUpModel.setKeyword("2000527975");
                                        signUpModel.setMedium("competent.groove.feetport");
                                        mPresenter.signUp(signUpModel);
                                    } else
                                        text_input_email.setError(getResources().getString(R.string.error_email_validation));
                                }
                            }
                        }else{
                            // Offline, no validation runs at all, so field errors are not shown
                            // until the device is connected.
                            showNetworkErrorAction(getResources().getString(R.string.error_network_connectivity));
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
                }
                // Opens the external page, shows a message and closes this screen. If no app can
                // handle the intent, startActivity throws; the catch then skips the message and
                // finish, so the screen stays open.
                case R.id.sign_up_linkedin: {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("https://admin.signup.example/a/sign-up-with-linkedin?utm_source=Mobile%20app&utm_medium=android&utm_campaign=Trial&utm_keyword=competent.groove.feetport")));
                        showError(getResources().getString(R.string.title_linkedin_clcik_msg));
                        finish();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
                }

            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Order matters here. Injection must precede attachSignUpView, and ButterKnife.bind must
     * precede setupLayoutForUser, because that method touches bound views and may call the
     * presenter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);

        activityComponent().inject(this);

        mPresenter.attachSignUpView(this);
        ButterKnife.bind(this);
        try {
            setSupportActionBar(toolbar);
            // getSupportActionBar may return null; the catch keeps that from aborting the rest of
            // onCreate.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }catch (Exception e){
            e.printStackTrace();
        }

        try{
            setupLayoutForUser();
        }catch (Exception e){
            e.printStackTrace();
        }
        // Both forms show the same terms text, so the two text views are set up the same way.
        try {
            // LinkMovementMethod makes links in the HTML string clickable. It is set here on both
            // layouts' text views.
            text_privacy_terms.setMovementMethod(LinkMovementMethod.getInstance());
            text_privacy_terms.setText(Html.fromHtml(""+getString(R.string.text_sign_up_title)));
            text_privacy_terms_v2.setMovementMethod(LinkMovementMethod.getInstance());
            text_privacy_terms_v2.setText(Html.fromHtml(""+getString(R.string.text_sign_up_title)));
        }catch (Exception e){
            e.printStackTrace();
        }

        // When the app is not pinned and the stored company's isDeleteScreenShot equals "1"
        // ignoring case, FLAG_SECURE is set. That flag blocks screenshots of this window and hides
        // its content on non-secure displays. If getCompany returns null, the call throws and the
        // flag stays unset.
        try {
            if(!mPrefsManager.isPinned()) {
                if (mDataManager.getCompany().getIsDeleteScreenShot() != null && mDataManager.getCompany().getIsDeleteScreenShot().equalsIgnoreCase("1")) {
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                                    WindowManager.LayoutParams.FLAG_SECURE
                            );
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow closes the screen, but super is still called afterwards and its result is
        // returned.
        switch(item.getItemId()){
            case android.R.id.home:{
                finish();
                break;
            }
        }

        return super.onOptionsItemSelected(item);
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 100 is handled, and a grant is merely logged; a denial or any other
        // code does nothing.
        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Timber.d("onrequest permisiion result ");
            }
        }
    }

    /**
     * true shows the second form and false the first. setupCountrySpinners is called outside the
     * try, so the spinners are set up even if switching visibility throws.
     */
    @Override
    public void showValidationResult(boolean mResult) {
        try {
            if (mResult) {
                // layout sign-up
                nested_scroll_v2.setVisibility(View.VISIBLE);
                nested_scroll.setVisibility(View.GONE);
            } else {
                nested_scroll.setVisibility(View.VISIBLE);
                nested_scroll_v2.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        setupCountrySpinners();
    }

    /**
     * A non-empty message appears in an OK dialog with an empty title, and the screen closes once
     * it is confirmed. An empty message closes the screen at once. A null message throws, and the
     * catch also calls finish.
     */
    @Override
    public void showSignUpMessage(String msg) {
        try{
            if(msg.length()!=0)
                CustomAlerts.showOkDialog(this, "", msg, new ActionCallback() {
                    @Override
                    public void onAction() {
                        try {
                            finish();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
            else
                finish();
        }catch (Exception e){
            e.printStackTrace();
            finish();
        }

    }
}
