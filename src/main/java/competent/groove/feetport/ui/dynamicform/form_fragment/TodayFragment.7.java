package competent.groove.feetport.ui.dynamicform.form_fragment;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import com.google.android.material.textfield.TextInputLayout;
import competent.groove.feetport.R;
import competent.groove.feetport.data.db.model.FormsStructureData;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.dynamicform.FormCallback;
import competent.groove.feetport.ui.dynamicform.form_fragment.view.FormView;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.utils.DeviceUtils;
import java.util.HashMap;

import javax.inject.Inject;

/**
 * Builds one card per form field and records, per label, its view id, required flag, filled state
 * and access. The maps are keyed by label, so a repeated label overwrites the earlier entry.
 */
public class TodayFragment extends BaseFragment implements FormView, FormCallback {

    @Inject
    TaskData taskSettings;
    Button actionButton;

    int formMode;

    HashMap<String, Integer> columnViewIds = new HashMap<>();
    HashMap<String, Integer> labelViewIds2 = new HashMap<>();

    HashMap<String, String> accessByLabel = new HashMap<>();

    HashMap<String, String> columnByLabel = new HashMap<>();
    HashMap<String, String> requiredByLabel = new HashMap<>();

    HashMap<String, Boolean> filledByLabel = new HashMap<>();

    boolean needsNewGroup = false;


    @Override
    public void showNextField(final FormsStructureData data) {
        try{
            // Invalid records add nothing: no card is created and none of the maps are touched.
            if(!data.isValid()){
                return;
            }
            needsNewGroup = true;
            ViewGroup card;

             card = createCardLayout();

            LayoutInflater inflater =
                    (LayoutInflater) Z6()
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.interface_address_multiline, null);
            // The card gets the inflated view before anything else can fail, so an exception later
            // in this method leaves a partly built field on screen.
            card.addView(view);

            TextView lTextLabel = view.findViewById(R.id.text_label);
            lTextLabel.setText("" + DeviceUtils.capitalize(data.getLabel_name()));


            // Icon failures are caught here so that the rest of the field is still built.
            try {
                updateFieldIcons(data, view);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A generated id is unique within the process, so each label maps to its own inflated
            // view even when the same layout is inflated many times.
            view.setId(View.generateViewId());
            labelViewIds2.put(data.realmGet$label_name(), view.getId());
            requiredByLabel.put(data.realmGet$label_name(), data.getIs_required() );
            // Every field starts as not filled, whatever value is preloaded into its inputs below.
            filledByLabel.put(data.realmGet$label_name(), false);

            accessByLabel.put(data.getLabel_name(), data.getAccess());
            // Modes 5 and 2 are always read-only; mode 3 depends on the task settings
            if(formMode == 5 || formMode == 2 ){
                setViewEnabledRecursive(card, false);
            } else if(formMode == 3 ){
                // In mode 3 the card is editable only when the setting is enabled, the task is not
                // locked and isFieldVisible2 passes; any other combination disables it. Modes
                // other than 2, 3 and 5 leave the card as inflated.
                if(taskSettings.isMHereEnabled() && !taskSettings.isTaskLocked()){

                    if(isFieldVisible2(data)){
                        setViewEnabledRecursive(card, true);
                    } else {
                        setViewEnabledRecursive(card, false);
                    }
                } else {
                    setViewEnabledRecursive(card, false);
                }
            }

            final TextInputLayout address1input = view.findViewById(R.id.input_layout_address1);
            final TextInputLayout address2input = view.findViewById(R.id.input_layout_address2);
            final TextInputLayout cityinput = view.findViewById(R.id.input_layout_city);
            final TextInputLayout stateinput = view.findViewById(R.id.input_layout_state);
            final TextInputLayout pinCodeinput = view.findViewById(R.id.input_layout_postal_code);
            final TextInputLayout countryinput = view.findViewById(R.id.input_layout_country);

            // A sub-field is shown only when its flag equals "true", ignoring case. A null flag or
            // any other value hides it.
            if(data.getSub_fields().getAddress1() == null || !data.getSub_fields().getAddress1().equalsIgnoreCase("true")){
                address1input.setVisibility(View.GONE);
            } else {
                // Each sub-field has its own try, so one failing input does not stop the others
                // from being set up.
                try{
                    address1input.setVisibility(View.VISIBLE);
                    EditText address1 = view.findViewById(R.id.et_address1);
                    assignViewId(address1, data.getSub_fields().getAddress1_column());
                    // String concatenation turns a null column value into the visible text "null".
                    address1.setText("" + getColumnValue(data.getSub_fields().getAddress1_column()));
                    address1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            // Only address1 passes true as the last argument; every other
                            // sub-field passes false.
                            validateAndSaveField(data.getSub_fields().getAddress1_column(), data, address1input, v, hasFocus, true);
                        }
                    });
                    // Only address1 registers its column. The column maps to the whole field
                    // view's id, not to the EditText.
                    columnViewIds.put(data.getSub_fields().getAddress1_column(), view.getId());
                    try{
                        columnByLabel.put(data.realmGet$label_name(), data.getSub_fields().getAddress1_column());
                    }catch (Exception e){
                        e.printStackTrace();
                    }




                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            if(data.getSub_fields().getAddress2() == null || !data.getSub_fields().getAddress2().equalsIgnoreCase("true")){
                address2input.setVisibility(View.GONE);
            } else {
                try{
                    address2input.setVisibility(View.VISIBLE);
                    EditText address2 = view.findViewById(R.id.et_address2);
                    assignViewId(address2, data.getSub_fields().getAddress2_column());
                    address2.setText("" + getColumnValue(data.getSub_fields().getAddress2_column()));

                    address2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            validateAndSaveField(data.getSub_fields().getAddress2_column(), data, address2input,
                                    v, hasFocus, false);
                        }
                    });



                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            if(data.getSub_fields().getCity() == null || !data.getSub_fields().getCity().equalsIgnoreCase("true")){
                cityinput.setVisibility(View.GONE);
            } else {

                try{
                    cityinput.setVisibility(View.VISIBLE);
                    EditText city = view.findViewById(R.id.et_city);
                    assignViewId(city, data.getSub_fields().getCity_column());
                    city.setText("" + getColumnValue(data.getSub_fields().getCity_column()));

                    city.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            validateAndSaveField(data.getSub_fields().getCity_column(), data, cityinput,
                                    v, hasFocus, false);
                        }
                    });



                }catch (Exception e){
                    e.printStackTrace();
                }
            }


            if(data.getSub_fields().getState() == null || !data.getSub_fields().getState().equalsIgnoreCase("true")){
                stateinput.setVisibility(View.GONE);
            } else {
                try{
                    stateinput.setVisibility(View.VISIBLE);
                    EditText state = view.findViewById(R.id.et_state);

                    assignViewId(state, data.getSub_fields().getState_column());

                    state.setText("" + getColumnValue(data.getSub_fields().getState_column()));

                    state.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            validateAndSaveField(data.getSub_fields().getState_column(), data, stateinput,
                                    v, hasFocus, false);
                        }
                    });



                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            if(data.getSub_fields().getPincode() == null || !data.getSub_fields().getPincode().equalsIgnoreCase("true")){
                pinCodeinput.setVisibility(View.GONE);
            } else {
                try{
                    pinCodeinput.setVisibility(View.VISIBLE);
                    EditText pinCode = view.findViewById(R.id.et_postal_code);

                    assignViewId(pinCode, data.getSub_fields().getPincode_column());

                    pinCode.setText("" + getColumnValue(data.getSub_fields().getPincode_column()));

                    pinCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            validateAndSaveField(data.getSub_fields().getPincode_column(), data, pinCodeinput,
                                    v, hasFocus, false);
                        }
                    });


                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            if(data.getSub_fields().getCountry() == null || !data.getSub_fields().getCountry().equalsIgnoreCase("true")){
                countryinput.setVisibility(View.GONE);
            } else {
                try{
                    countryinput.setVisibility(View.VISIBLE);
                    EditText country = view.findViewById(R.id.et_country);

                    assignViewId(country, data.getSub_fields().getCountry_column());

                    country.setText("" + getColumnValue(data.getSub_fields().getCountry_column()));

                    country.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            validateAndSaveField(data.getSub_fields().getCountry_column(), data, countryinput,
                                    v, hasFocus, false);
                        }
                    });



                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            // Visibility is applied after the sub-fields are built, so a hidden field is still
            // registered in every map.
            if(isFieldVisible(data)){
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }

        }catch (IllegalStateException e){
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }


    }




    /**
     * A null is_visible means visible. Otherwise only "true", ignoring case, counts as visible. An
     * exception yields false.
     */
    public boolean isFieldVisible(FormsStructureData data){
        try{
            if(data.getIs_visible()!=null){
                if(data.getIs_visible().equalsIgnoreCase("true")){
                    return true;
                }
                return false;
            } else {
                return true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    public  void showError6(TextInputLayout address2input, String m) {
        // Concatenation makes a null message show as the text "null". The appearance is set after
        // the error, so it applies to the message just shown.
        address2input.setError(m+"");
        address2input.setErrorTextAppearance(R.style.error_appearance);
    }

    /**
     * Shows no message itself; it only logs the isFieldVisible2 result and hands the field to
     * enableFields2.
     */
    @Override
    public void showFieldError(FormsStructureData data) {
        t.a.a.d("framentlifecycle onResume enableFields disable flag "+ isFieldVisible2(data));
        enableFields2(data);
    }

}
