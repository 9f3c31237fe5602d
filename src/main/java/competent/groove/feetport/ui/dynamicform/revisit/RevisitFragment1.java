/*
 * Shows a saved revisit form as a read-only column of cards. onCreateView injects dependencies,
 * attaches the presenter and calls loadForm. loadForm passes the id taken from the fragment
 * arguments to RevisitPresenter.createRevisitFields, which drives the RevisitView show* callbacks
 * below. Each callback inflates a field layout into a card, fills it from the stored value and, in
 * most cases, disables its inputs. addCard creates the cards inside containerLayout, and text and
 * phone fields may share the card held in containerView. Image cards open the stored picture in a
 * separate activity, and each location card embeds a MapView that is kept in mMapViews so the
 * fragment's memory, pause, resume and destroy callbacks reach it.
 */
package competent.groove.feetport.ui.dynamicform.revisit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appyvet.rangebar.RangeBar;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.textfield.TextInputLayout;
import com.hsalf.smilerating.SmileRating;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FormsStructureData;
import competent.groove.feetport.data.db.model.MastersSelectionOptions;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.camera.ImageView;
import competent.groove.feetport.ui.dynamicform.FormCallback;
import competent.groove.feetport.ui.dynamicform.revisit.view.RevisitView;
import competent.groove.feetport.ui.dynamicform.revisit.presneter.RevisitPresenter;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.FormConstants;
import competent.groove.feetport.utils.ViewUtils;
import competent.groove.feetport.utils.image.AzureSasUtils;
import competent.groove.feetport.utils.image.PicassoHelper;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;
import timber.log.Timber;

/**
 * Serves as both the RevisitView that the presenter renders into and a FormCallback, whose two
 * result callbacks are left empty because this screen only displays values.
 */
public class RevisitFragment1 extends BaseFragment implements RevisitView, FormCallback {

    /**
     * Set from the arguments under AppConstants.paramKey in both onCreate and onCreateView, and
     * stays "" until then. loadForm hands it to the presenter.
     */
    private String revisit_id = "";
    /**
     * Bound by ButterKnife.bind in onCreateView, so it is null before that. addCard appends every
     * card here, which is why binding must happen before loadForm runs.
     */
    @BindView(R.id.containerLayout_revisit1)
    LinearLayout containerLayout;
    /**
     * Filled by getActivityComponent().inject in onCreateView, so attachView can only be called
     * after that injection.
     */
    @Inject
    RevisitPresenter mPresenter;
    /**
     * Supplies the storage token that image cards pass to AzureSasUtils.resolveFileUrl when they
     * build the picture URL.
     */
    @Inject
    DataManager dataManager;

    /**
     * Current card for fields that share a card (showTextField and showPhoneField with isNewCard false).
     * loadForm sets it before the presenter runs, so it is never null when those methods append to
     * it. showSectionHeader also replaces it, so the text fields that follow a header go into the
     * header's card.
     */
    ViewGroup containerView;

    /**
     * Holds the map view of the most recently added location card, and is null until one is added.
     * The lifecycle overrides below forward to every map view kept in mMapViews.
     */
    MapView mMapView;
    /**
     * Gets one entry per showAddressField call and is never null. When no location card exists the
     * lifecycle loops below simply do nothing.
     */
    private final List<MapView> mMapViews = new ArrayList<>();
    /**
     * The bundle received by onCreate, later passed to each MapView.onCreate in initMap. It is
     * null on a first creation, which MapView accepts.
     */
    Bundle savedState;


    /**
     * Packs page, title and form_type into the arguments bundle. Only form_type is read back as
     * the revisit id; page and title are only logged.
     */
    public static RevisitFragment1 newInstance(int page, String title,
                                            String form_type) {
        RevisitFragment1 fragmentFirst = new RevisitFragment1();
        Bundle args = new Bundle();
        Timber.d("revisit_id new Instance " + page + "title  " + title +
                " id " + form_type);
        args.putInt("someInt", page);
        args.putString("someTitle", title);
        // The value stored under AppConstants.paramKey is what onCreate and onCreateView read back
        // into revisit_id.
        args.putString(AppConstants.paramKey, form_type);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    @Override
    public void showSingleRangeField(String label_name, String column_value) {
        // addCard returns the card's inner LinearLayout, not the card itself, so this field is
        // placed inside the card's content area.
        ViewGroup layout = addCard();
        LayoutInflater inflater =
                (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View myView = inflater.inflate(R.layout.interface_rangebar_single,
                null);
        layout.addView(myView);
        // The inputs are disabled right after inflation. The label and pins below are then set
        // from code rather than by touch.
        ViewUtils.setViewsEnabled(myView, false);
        try {
            TextView header = myView.findViewById(R.id.text_label);
            header.setText(label_name + "");

            RangeBar rangebar = myView.findViewById(R.id.rangebar);
            // A stored "7.5" moves the pins to 0 and 7.5, so the left pin always sits at 0. A null
            // or empty value leaves the bar as inflated, and a non-numeric value throws and is
            // caught below.
            if (column_value != null) {
                if (!column_value.isEmpty()) {
                    rangebar.setRangePinsByValue(0f,
                            Float.parseFloat(column_value));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showRangeField(String label_name, String column_value) {
        ViewGroup layout = addCard();
        LayoutInflater inflater =
                (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View myView = inflater.inflate(R.layout.interface_rang_bar_multi,
                null);
        layout.addView(myView);
        ViewUtils.setViewsEnabled(myView, false);
        TextView header = myView.findViewById(R.id.text_label);
        header.setText(label_name + "");

        RangeBar rangebar = myView.findViewById(R.id.rangebar);
        if (column_value != null) {
            try {
                if (!column_value.isEmpty()) {
                    // value is stored as "start,end"
                    String[] range_values = column_value.split(",");
                    // A stored "2,8" places the pins at 2 and 8. A value with no comma makes
                    // range_values[1] throw, which is caught, so the bar keeps its layout
                    // defaults.
                    rangebar.setRangePinsByValue(Float.parseFloat(range_values[0]),
                            Float.parseFloat(range_values[1]));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * column_value is a comma-separated list of the selected labels, for example "Red,Blue". Each
     * option is checked when its label matches any entry, ignoring case, and option order follows
     * list_selection_value. A null column_value is treated as empty, so every option is shown
     * unchecked.
     */
    @Override
    public void showCheckboxField(String label_name, String column_value,
                   RealmList<MastersSelectionOptions> list_selection_value) {
        ViewGroup layout = addCard();
        LayoutInflater inflater =
                (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View myView = inflater.inflate(R.layout.interface_checkbox,
                null);
        layout.addView(myView);
        LinearLayout parentLayout =
                myView.findViewById(R.id.lnr_checkbox_container);
        TextView header = myView.findViewById(R.id.text_label);
        header.setText(label_name + "");

        try {

            // Mapping null to "" lets the split below run without a null check.
            String selected_value = column_value != null ? column_value : "";
            // Splitting "" yields one empty entry, so with no saved value only an option whose
            // label is empty could match.
            String[] selected_value_list = selected_value.split(",");
            Logger_d("colvalue selected_value " + selected_value);
            for (int i = 0;
                 i < list_selection_value.size(); i++) {

                // Checkboxes are built in code, one per option. generateViewId gives each a
                // distinct id within the view tree.
                CheckBox checkBox = new CheckBox(getActivity());
                checkBox.setId(View.generateViewId());
                // The "" + prefix turns a null label into the text "null". The comparison below
                // uses the same expression, so display and matching stay consistent.
                checkBox.setText("" + list_selection_value.get(i).getLabel());
                try {

                    // Every saved entry is tested against this option with no early exit. A label
                    // listed twice just sets the box checked twice.
                    for (String var : selected_value_list) {
                        if (var.equalsIgnoreCase("" + list_selection_value.get(i).getLabel())) {
                            Logger_d("colvalue selected_value " + var);
                            checkBox.setChecked(true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                parentLayout.addView(checkBox);
            }
            // Runs after all boxes have been added, so the disable call reaches every generated
            // checkbox as well as the header.
            ViewUtils.setViewsEnabled(layout, false);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Options are shown as a dropdown of labels in list order. The option matching column_value is
     * selected.
     */
    @Override
    public void showDropdownField(String label_name, String column_value,
                   RealmList<MastersSelectionOptions> list_selection_value) {
        ViewGroup layout = addCard();
        LayoutInflater inflater =
                (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View myView = inflater.inflate(R.layout.interface_spinner, null);
        layout.addView(myView);
        ViewUtils.setViewsEnabled(myView, false);
        TextView header = myView.findViewById(R.id.text_label);
        header.setText(label_name + "");
        try {
            try {
                Spinner mySpinner = myView.findViewById(R.id.spinner);
                // One spinner entry per option, in list order. An empty option list yields an
                // empty adapter.
                String[] item = new String[list_selection_value.size()];
                // Stays 0 when column_value is null, empty or matches nothing, so the first option
                // is then shown as selected.
                int selectedPosition = 0;
                for (int i = 0; i < list_selection_value.size(); i++) {
                    item[i] = list_selection_value.get(i).getLabel();
                    if (column_value != null) {
                        if (!column_value.isEmpty()) {
                            // There is no break, so if two labels match ignoring case the later
                            // index wins. For example, options "Yes","No","yes" with value "YES"
                            // select position 2.
                            if (column_value.equalsIgnoreCase(list_selection_value.get(i).getLabel())) {
                                Logger_d("selectiod position  " + column_value + " poss " + i);
                                selectedPosition = i;

                            }
                        }
                    }
                }

                ArrayAdapter<String> adapter =
                        new ArrayAdapter<String>(getActivity(),
                                android.R.layout.simple_spinner_dropdown_item
                                , item);
                mySpinner.setAdapter(adapter);
                // The selection is set after the adapter so that the position refers to the
                // entries just supplied.
                mySpinner.setSelection(selectedPosition);

            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Intentionally empty; no FormCallback result changes this read-only screen.
     */
    @Override
    public void onSuccess() {

    }

    /**
     * Intentionally empty, as with onSuccess.
     */
    @Override
    public void onFailure() {

    }

    @Override
    public void showRadioField(String label_name, String column_value,
                   RealmList<MastersSelectionOptions> list_selection_value) {
        ViewGroup layout = addCard();
        LayoutInflater inflater =
                (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View myView = inflater.inflate(R.layout.interface_radio_group, null);
        layout.addView(myView);
        RadioGroup radioGroup = myView.findViewById(R.id.radiogroup);
        TextView header = myView.findViewById(R.id.text_label);
        header.setText("" + label_name);

        // One RadioButton per option, created in list order with a generated id so the RadioGroup
        // can tell them apart.
        for (int i = 0; i < list_selection_value.size(); i++) {
            RadioButton radioButton = new RadioButton(getActivity());
            radioButton.setId(View.generateViewId());
            radioButton.setText("" + list_selection_value.get(i).getLabel());
            radioGroup.addView(radioButton);
            try {
                if (column_value != null) {
                    if (!column_value.isEmpty()) {
                        // The saved value is matched ignoring case, so "yes" checks an option
                        // labelled "Yes". With no match, no button is checked.
                        if (column_value.equalsIgnoreCase(list_selection_value.get(i).getLabel())) {
                            radioButton.setChecked(true);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // Disables the whole card, including the header and every generated button.
        ViewUtils.setViewsEnabled(layout, false);
    }

    @Override
    public void showPhoneField(boolean isNewCard, FormsStructureData formsStructureData,
                   HashMap<String, String> hashMap) {
        // When isNewCard is false, the phone view is appended to whichever card containerView
        // currently holds, for example the card of a preceding section header.
        if (isNewCard) {
            containerView = addCard();
        }

        LayoutInflater inflater =
                (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View myView = inflater.inflate(R.layout.interface_number_phone, null);
        // Shares the card with any earlier shared field, unlike the other show* methods, which
        // always call addCard.
        containerView.addView(myView);

        TextInputLayout input_layout_phone = myView.findViewById(R.id.input_layout_phone);
        TextInputLayout input_layout_area_code = myView.findViewById(R.id.input_layout_area_code);

        // The form label becomes the floating hint of the phone input rather than a separate
        // header.
        input_layout_phone.setHint(formsStructureData.getLabel_name());


        // The area-code input is shown only when sub_fields.area_code equals "true" ignoring case.
        // Its value is looked up in hashMap under the column named by area_code_column.
        if (formsStructureData.getSub_fields() != null) {
            if (formsStructureData.getSub_fields().getArea_code() != null) {
                if (formsStructureData.getSub_fields().getArea_code()
                        .equalsIgnoreCase("true")) {
                    try {
                        input_layout_area_code.setVisibility(View.VISIBLE);
                        EditText et_area_code = myView.findViewById(R.id.et_area_code);


                        et_area_code.setText("" + hashMap.get(formsStructureData.getSub_fields().getArea_code_column()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            // With no sub_fields at all the area-code input is hidden.
            input_layout_area_code.setVisibility(View.GONE);
        }

        EditText et_phone = myView.findViewById(R.id.et_phone);
        // The phone number is read from hashMap under the field's own column_name.
        et_phone.setText("" + hashMap.get(formsStructureData.getColumn_name()));

        // Disables the entire shared card, so fields added to it earlier are disabled again and
        // fields added later are not covered by this call.
        ViewUtils.setViewsEnabled(containerView, false);
    }

    @Override
    public void showRepeatableField(FormsStructureData formsStructureData,
                   HashMap<String, String> hashMap) {

        // Renders up to three name parts, each with its own visibility flag and its own source
        // column in hashMap.
        ViewGroup layout = addCard();
        LayoutInflater inflater =
                (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.interface_name_multiline, null);
        layout.addView(view);
        TextView header = view.findViewById(R.id.text_label);
        header.setText(formsStructureData.getLabel_name() + "");


        TextInputLayout input_layout_first_name = view.findViewById(R.id.input_layout_first_name);
        TextInputLayout input_layout_middle_name = view.findViewById(R.id.input_layout_middle_name);
        TextInputLayout input_layout_last_name = view.findViewById(R.id.input_layout_last_name);


        // A part is shown only when its flag equals "true" ignoring case. A null or any other flag
        // value hides it with GONE.
        if (formsStructureData.getSub_fields().getFirst() != null
                && formsStructureData.getSub_fields().getFirst().equalsIgnoreCase("true")) {
            try {
                input_layout_first_name.setVisibility(View.VISIBLE);
                EditText et_first_name = view.findViewById(R.id.et_first_name);


                // The value comes from hashMap under the column named in sub_fields for this part,
                // not under the field's column_name.
                et_first_name.setText("" + hashMap.get(formsStructureData.getSub_fields().getFirst_column()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            input_layout_first_name.setVisibility(View.GONE);
        }


        if (formsStructureData.getSub_fields().getMiddle() != null
                && formsStructureData.getSub_fields().getMiddle().equalsIgnoreCase("true")) {
            try {
                input_layout_middle_name.setVisibility(View.VISIBLE);
                EditText et_middle_name = view.findViewById(R.id.et_middle_name);

                et_middle_name.setText("" + hashMap.get(formsStructureData.getSub_fields().getMidle_column()));

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            input_layout_middle_name.setVisibility(View.GONE);
        }

        if (formsStructureData.getSub_fields().getLast() != null
                && formsStructureData.getSub_fields().getLast().equalsIgnoreCase("true")) {
            try {
                input_layout_last_name.setVisibility(View.VISIBLE);
                EditText et_last_name = view.findViewById(R.id.et_last_name);

                et_last_name.setText("" + hashMap.get(formsStructureData.getSub_fields().getLast_column()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            input_layout_last_name.setVisibility(View.GONE);
        }


        // The disable call runs after all three parts have been filled and their visibility
        // settled.
        ViewUtils.setViewsEnabled(layout, false);
    }

    @Override
    public void showSubFormField(FormsStructureData formsStructureData,
                   HashMap<String, String> hashMap) {

        // Renders up to six address parts with the same flag, column and visibility rule as the
        // name parts in showRepeatableField.
        ViewGroup layout = addCard();
        LayoutInflater inflater =
                (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.interface_address_multiline,
                null);
        layout.addView(view);
        TextView header = view.findViewById(R.id.text_label);
        header.setText(formsStructureData.getLabel_name() + "");

        TextInputLayout input_layout_address1 = view.findViewById(R.id.input_layout_address1);
        TextInputLayout input_layout_address2 = view.findViewById(R.id.input_layout_address2);
        TextInputLayout input_layout_city = view.findViewById(R.id.input_layout_city); // city
        TextInputLayout input_layout_state = view.findViewById(R.id.input_layout_state); // state
        TextInputLayout input_layout_postal_code = view.findViewById(R.id.input_layout_postal_code); // zip code
        TextInputLayout input_layout_country = view.findViewById(R.id.input_layout_country); // country

        // For example, address1 "true" with address1_column "addr_1" shows the first line filled
        // from hashMap.get("addr_1"). Any other flag hides the line.
        if (formsStructureData.getSub_fields().getAddress1() != null
                && formsStructureData.getSub_fields().getAddress1().equalsIgnoreCase("true")) {
            try {
                input_layout_address1.setVisibility(View.VISIBLE);
                EditText et_address1 = view.findViewById(R.id.et_address1);
                et_address1.setText("" + hashMap.get(formsStructureData.getSub_fields().getAddress1_column()));

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            input_layout_address1.setVisibility(View.GONE);
        }


        if (formsStructureData.getSub_fields().getAddress2() != null
                && formsStructureData.getSub_fields().getAddress2().equalsIgnoreCase("true")) {
            try {
                input_layout_address2.setVisibility(View.VISIBLE);
                EditText et_address2 = view.findViewById(R.id.et_address2);
                et_address2.setText("" + hashMap.get(formsStructureData.getSub_fields().getAddress2_column()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            input_layout_address2.setVisibility(View.GONE);
        }


        if (formsStructureData.getSub_fields().getCity() != null
                && formsStructureData.getSub_fields().getCity().equalsIgnoreCase("true")) {
            try {
                input_layout_city.setVisibility(View.VISIBLE);
                EditText et_city = view.findViewById(R.id.et_city);
                et_city.setText("" + hashMap.get(formsStructureData.getSub_fields().getCity_column()));


            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            input_layout_city.setVisibility(View.GONE);
        }


        if (formsStructureData.getSub_fields().getState() != null
                && formsStructureData.getSub_fields().getState().equalsIgnoreCase("true")) {
            try {
                input_layout_state.setVisibility(View.VISIBLE);
                EditText et_state = view.findViewById(R.id.et_state);

                et_state.setText("" + hashMap.get(formsStructureData.getSub_fields().getState_column()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            input_layout_state.setVisibility(View.GONE);
        }


        if (formsStructureData.getSub_fields().getPincode() != null
                && formsStructureData.getSub_fields().getPincode().equalsIgnoreCase("true")) {
            try {
                input_layout_postal_code.setVisibility(View.VISIBLE);
                EditText et_postal_code = view.findViewById(R.id.et_postal_code);

                et_postal_code.setText("" + hashMap.get(formsStructureData.getSub_fields().getPincode_column()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            input_layout_postal_code.setVisibility(View.GONE);
        }


        if (formsStructureData.getSub_fields().getCountry() != null
                && formsStructureData.getSub_fields().getCountry().equalsIgnoreCase("true")) {
            try {
                input_layout_country.setVisibility(View.VISIBLE);
                EditText et_country = view.findViewById(R.id.et_country);

                et_country.setText("" + hashMap.get(formsStructureData.getSub_fields().getCountry_column()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            input_layout_country.setVisibility(View.GONE);
        }


        // Disables every address input at once, after all six parts are settled.
        ViewUtils.setViewsEnabled(layout, false);
    }

    @Override
    public void showMediaField(FormsStructureData formsStructureData,
                   HashMap<String, String> hashMap) {

        // The rating layout is picked by sub_type. A null, empty or unrecognised sub_type keeps
        // the favourite layout inflated just below.
        ViewGroup layout = addCard();

        LayoutInflater inflater =
                (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View myView = inflater.inflate(R.layout.interface_rating_favourite,
                null);
        // rating_bar refers to the bar of the layout first inflated and is reassigned whenever a
        // branch inflates a layout that has one.
        RatingBar rating_bar = (RatingBar) myView.findViewById(R.id.ratingBar);
        if (formsStructureData.getSub_type() != null) {
            if (!formsStructureData.getSub_type().isEmpty()) {
                // sub_type is matched ignoring case, so "Star" and "STAR" both select this layout.
                if (formsStructureData.getSub_type().equalsIgnoreCase("star")) {
                    myView = inflater.inflate(R.layout.interface_rating_star,
                            null);
                    rating_bar = (RatingBar) myView.findViewById(R.id.ratingBar);
                    try {
                        if (formsStructureData.getStep_size() != null) {
                            if (!formsStructureData.getStep_size().isEmpty()) {
                                // step_size is parsed as a float, so "0.5" lets the bar hold half
                                // steps. A non-numeric value throws and is caught below, and the
                                // number of stars is then skipped too.
                                rating_bar.setStepSize(Float.valueOf(Float.parseFloat(formsStructureData.getStep_size())));
                            }
                        }

                        if (formsStructureData.getRating_number() != null) {
                            if (!formsStructureData.getRating_number().isEmpty()) {
                                // rating_number is parsed as an int, for example "5" for five
                                // stars.
                                rating_bar.setNumStars(Integer.parseInt(formsStructureData.getRating_number()));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (formsStructureData.getSub_type()
                        .equalsIgnoreCase("tick")) {
                    // The tick layout takes its number of stars from rating_number but applies no
                    // step size.
                    myView = inflater.inflate(R.layout.interface_rating_tick,
                            null);
                    rating_bar = (RatingBar) myView.findViewById(R.id.ratingBar);
                    try {

                        if (formsStructureData.getRating_number() != null) {
                            if (!formsStructureData.getRating_number().isEmpty()) {
                                rating_bar.setNumStars(Integer.parseInt(formsStructureData.getRating_number()));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (formsStructureData.getSub_type()
                        .equalsIgnoreCase("favourite")) {
                    myView = inflater.inflate(R.layout.interface_rating_favourite,
                            null);
                    rating_bar = (RatingBar) myView.findViewById(R.id.ratingBar);
                    try {
                        if (formsStructureData.getStep_size() != null) {
                            if (!formsStructureData.getStep_size().isEmpty()) {
                                rating_bar.setStepSize(Float.valueOf(Float.parseFloat(formsStructureData.getStep_size())));
                            }
                        }

                        if (formsStructureData.getRating_number() != null) {
                            if (!formsStructureData.getRating_number().isEmpty()) {
                                rating_bar.setNumStars(Integer.parseInt(formsStructureData.getRating_number()));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (formsStructureData.getSub_type()
                        .equalsIgnoreCase("mood")) {

                    // The mood layout uses a SmileRating instead of a RatingBar, so the saved
                    // value must be an integer index, for example "2".
                    myView = inflater.inflate(R.layout.interface_rating_mood,
                            null);
                    SmileRating smileRating =
                            (SmileRating) myView.findViewById(R.id.smile_rating);
                    try {
                        // The "" + prefix makes selectedSmile non-null, so the null check below
                        // always passes. An unparsable value is caught by the surrounding try.
                        String selectedSmile = "" + hashMap.get(formsStructureData.getColumn_name());
                        if (selectedSmile != null) {
                            if (!selectedSmile.isEmpty()) {
                                smileRating.setSelectedSmile(Integer.parseInt(selectedSmile));
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Only the last layout assigned to myView is added to the card. Views inflated earlier in
        // a branch are dropped.
        layout.addView(myView);


        // The saved rating is parsed as a float, so "3.5" shows three and a half stars when the
        // step size allows it. A missing key leaves the bar at its default.
        String rating_barValue = hashMap.get(formsStructureData.getColumn_name());
        if (rating_barValue != null) {
            try {
                if (!rating_barValue.isEmpty()) {
                    Logger_d("ratingvalue " + rating_barValue);
                    rating_bar.setRating(Float.parseFloat(rating_barValue));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Disabling after the value is set keeps the displayed rating fixed.
        ViewUtils.setViewsEnabled(layout, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger_d("on create");
        try {

            // If no arguments were set, the calls below throw, the exception is caught, and
            // revisit_id stays "".
            Bundle args = getArguments();
            int page = getArguments().getInt("someInt", 0);
            String title = getArguments().getString("someTitle");
            revisit_id = args.getString(AppConstants.paramKey);
            Logger_d("revisit_id " + revisit_id);

            Logger_d("revisit_id page " + page + " title " + title);
            // Stored so initMap can pass it to each MapView.onCreate when location cards are built
            // later.
            savedState = savedInstanceState;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {
        Logger_d("on cretae view ");
        // Inflated with attachToRoot false, because the fragment manager attaches the returned
        // view itself.
        View view = inflater.inflate(R.layout.fragment_today, container, false);
        try {
            // The order is required: injection fills mPresenter, attachView registers this view
            // with it, binding fills containerLayout, and only then can loadForm add cards.
            getActivityComponent().inject(this);
            mPresenter.attachView(this);
            ButterKnife.bind(this, view);
            // Read again here so the id is set even if onCreate failed to read it.
            revisit_id = getArguments().getString(AppConstants.paramKey);
            Logger_d("revisit_id on create view fragment 1 " + revisit_id);
            loadForm();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    /**
     * Each call adds one card to containerLayout and returns the card's inner LinearLayout
     * lnr_layout_card_child, which is where callers add field views.
     */
    public ViewGroup addCard() {
        LayoutInflater inflater =
                (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the card gets no layout params from XML and they are set
        // explicitly below.
        View view = inflater.inflate(R.layout.forms_basic_card, null);
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        // setMargins takes pixels, so the 10 px gap between cards varies in physical size across
        // screen densities.
        layoutParams.setMargins(10, 10, 10, 10);
        view.setLayoutParams(layoutParams);
        containerLayout.addView(view);
        LinearLayout lnrChildView =
                (LinearLayout) view.findViewById(R.id.lnr_layout_card_child);
        return lnrChildView;
    }

    public void loadForm() {
        try {
            // Creates the first shared card before the presenter runs, so a shared text or phone
            // field that comes first has a card to append to.
            containerView = addCard();
            // Any exception from the presenter is caught and printed. The cards added up to that
            // point stay on screen.
            mPresenter.createRevisitFields(revisit_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void showImageField(String form_type, String label_name, String image_url) {
        ViewGroup layout = addCard();
        LayoutInflater inflater =
                (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.interfaces_camera_landscape,
                null);
        layout.addView(view);
        TextView header = view.findViewById(R.id.text_image_label);
        header.setText(label_name + "");
        Button click = (Button) view.findViewById(R.id.click);
        Button delete = (Button) view.findViewById(R.id.delete);
        final android.widget.ImageView ic_captured_image = (android.widget.ImageView) view.findViewById(R.id.ic_captured_image);
        // The whole view is disabled first, so the setEnabled(true) calls below are the last to
        // take effect for the image and the button.
        ViewUtils.setViewsEnabled(view, false);
        // The capture button is relabelled to view the picture, and the delete button is hidden
        // because nothing can be changed here.
        click.setText(getString(R.string.text_view));
        delete.setVisibility(View.GONE);

        // image_url must be non-null here, since isEmpty is called on it directly.
        if (!image_url.isEmpty()) {

            // resolveFileUrl combines the stored path with the storage token from dataManager, and
            // PicassoHelper loads the resulting URL into the image view.
            PicassoHelper.loadImage("" + AzureSasUtils.resolveFileUrl(image_url,
                    dataManager.getStorageToken()),
                    ic_captured_image, getActivity());
            ic_captured_image.setEnabled(true);
            click.setEnabled(true);
        } else {

            // With no stored image, interfaceId5 gets the camera placeholder and every other
            // form_type gets the signature placeholder.
            if (form_type.equalsIgnoreCase(FormConstants.interfaceId5)) {
                ic_captured_image.setImageResource(R.drawable.ic_interface_default_camera);
            } else {
                ic_captured_image.setImageResource(R.drawable.ic_interface_default_signature);
            }
        }


        // The image and the button share one action. With an empty URL both stay disabled from the
        // call above, so neither click fires.
        ic_captured_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openImage(image_url);
            }
        });

        click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openImage(image_url);
            }
        });


    }

    /**
     * Starts the app's own image screen with the stored path under AppConstants.paramKey. Any
     * failure to start the activity is caught and printed.
     */
    private void openImage(String image_url) {
        try {
            // ImageView here is the imported activity class from the camera package, which is why
            // the widget is written out in full as android.widget.ImageView above.
            Intent intent = new Intent(getActivity(), ImageView.class);
            intent.putExtra(AppConstants.paramKey, image_url);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same behaviour as showImageField, using the portrait layout.
     */
    @Override
    public void showMediaPreview(String form_type, String label_name, String image_url) {
        ViewGroup layout = addCard();
        LayoutInflater inflater =
                (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.interfaces_camera_portrait,
                null);
        layout.addView(view);
        TextView header = view.findViewById(R.id.text_image_label);
        header.setText(label_name + "");
        Button click = (Button) view.findViewById(R.id.click);
        Button delete = (Button) view.findViewById(R.id.delete);
        final android.widget.ImageView ic_captured_image = (android.widget.ImageView) view.findViewById(R.id.ic_captured_image);
        ViewUtils.setViewsEnabled(view, false);
        click.setText(getString(R.string.text_view));
        delete.setVisibility(View.GONE);

        if (!image_url.isEmpty()) {

            PicassoHelper.loadImage("" + AzureSasUtils.resolveFileUrl(image_url,
                    dataManager.getStorageToken()),
                    ic_captured_image, getActivity());
            ic_captured_image.setEnabled(true);
            click.setEnabled(true);
        } else {

            if (form_type.equalsIgnoreCase(FormConstants.interfaceId5)) {
                ic_captured_image.setImageResource(R.drawable.ic_interface_default_camera);
            } else {
                ic_captured_image.setImageResource(R.drawable.ic_interface_default_signature);
            }
        }


        ic_captured_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openImage(image_url);
            }
        });

        click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openImage(image_url);
            }
        });

    }

    @Override
    public void showAddressField(String label_name, String column_value) {
        ViewGroup layout = addCard();
        LayoutInflater inflater =
                (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View myView =
                inflater.inflate(R.layout.interface_location_with_address,
                        null);
        layout.addView(myView);
        ViewUtils.setViewsEnabled(myView, false);
        TextView header = myView.findViewById(R.id.text_label);
        header.setText(label_name + "");

        EditText et_street = myView.findViewById(R.id.et_street);
        EditText et_sector = myView.findViewById(R.id.et_sector);
        EditText et_city = myView.findViewById(R.id.et_city);
        EditText et_pincode = myView.findViewById(R.id.et_pincode);
        EditText et_location = myView.findViewById(R.id.et_location);
        Logger_d("location col valie " + column_value);
        if (column_value != null) {
            if (!column_value.isEmpty()) {
                try {
                    JSONObject jsonObjectLocationAddress =
                            new JSONObject(column_value);
                    // getString throws on a missing key, so the fields are filled in order up to
                    // the first missing key. Fields after it stay empty.
                    et_street.setText("" + jsonObjectLocationAddress
                            .getString("street"));
                    et_sector.setText("" + jsonObjectLocationAddress
                            .getString("sector"));
                    et_city.setText("" + jsonObjectLocationAddress
                            .getString("city"));
                    et_pincode.setText("" + jsonObjectLocationAddress
                            .getString("pincode"));
                    // The location entry holds the coordinates that are later plotted, for example
                    // "12.97&77.59".
                    et_location.setText("" +
                            jsonObjectLocationAddress
                                    .getString("location"));
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

        try {
            // Every location card's map is kept in mMapViews so each receives the lifecycle
            // forwarding.
            mMapView = (MapView) myView.findViewById(R.id.mapView);
            mMapViews.add(mMapView);
            // The coordinates are read back from the location input after the JSON step, so a
            // failed parse passes "" and the map is centred on 0,0.
            initMap(mMapView, myView,
                    et_location.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Drives a MapView created after the fragment's own lifecycle callbacks have run, then plots
     * location_address once the map is ready.
     */
    private void initMap(MapView mapView, View myView,
                    String location_address) {

        try {

            Logger_d("map init");
            mapView.setVisibility(View.VISIBLE);
            // MapView needs its onCreate before it can draw. It receives the fragment's saved
            // state, which may be null.
            mapView.onCreate(savedState);
            // Resumed at once so the map renders immediately. Later pauses and resumes arrive
            // through the lifecycle overrides via mMapViews.
            mapView.onResume();
            try {
                // Initialising the Maps SDK makes BitmapDescriptorFactory usable when the marker
                // icon is built in showLocationOnMap.
                MapsInitializer.initialize(getActivity().getApplicationContext());
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The callback runs once the map is ready. Errors while plotting are printed and the
        // loading indicator is hidden.
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap mMap) {
                try {
                    Logger_d("map onMapReady");
                    showLocationOnMap(mMap, location_address);
                } catch (SecurityException e2) {
                    e2.printStackTrace();
                    hideLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                    hideLoading();
                }

            }
        });
    }

    // location_address is expected as "lat&lng"
    private void showLocationOnMap(GoogleMap mMap, String location_address) {

        try {
            // These stay 0.0 unless parsing succeeds, so an empty or bad address centres the map
            // at 0,0.
            Double Lat = 0.0;
            Double Lng = 0.0;
            try {
                if (!location_address.isEmpty()) {
                    // "12.97&77.59" splits into latitude 12.97 and longitude 77.59. Input without
                    // "&" makes location[1] throw after Lat is set, leaving Lng at 0.
                    String[] location = location_address.split("&");
                    Lat = Double.parseDouble(location[0]);
                    Lng = Double.parseDouble(location[1]);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


            // Both the marker and the camera use this one point.
            LatLng latLng = new LatLng(Lat, Lng);
            // For dropping a marker at a point on the Map
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng);
            markerOptions.title("Address location");
            markerOptions.snippet("Marker Description");
            markerOptions.draggable(false);
            // Hue 0 is the red default marker.
            markerOptions.icon(BitmapDescriptorFactory.defaultMarker(0.0F));
            mMap.addMarker(markerOptions);

            // For zooming automatically to the location of the marker
            CameraPosition.Builder cameraPosition =
                    new CameraPosition.Builder();
            cameraPosition.target(latLng);
            // Zoom 12 frames a city-sized area around the marker, and animateCamera moves to it
            // smoothly.
            cameraPosition.zoom(12.0F);
            mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition.build()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showSectionHeader(String form_type) {
        // A header always starts a new card and makes it the shared card, so following text fields
        // with isNewCard false are grouped under it.
        containerView = addCard();
        LayoutInflater inflater =
                (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.interfaces_text_header,
                null);
        containerView.addView(view);
        TextView header = view.findViewById(R.id.text_label);
        // The form_type argument is used as the header's display text.
        header.setText(form_type);
    }

    /**
     * With isNewCard false the text goes into the current card, which is the header's card when
     * showSectionHeader came just before. column_value is set as given, with no "" + prefix, so null
     * shows as an empty field.
     */
    @Override
    public void showTextField(boolean isNewCard, String form_type,
                   String column_value) {
        // Same card rule as showPhoneField: a new card is made only when isNewCard is true.
        if (isNewCard) {
            containerView = addCard();
        }
        Logger_d("revisit_id add text value " + column_value);

        LayoutInflater inflater =
                (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.revisit_interface_text,
                null);
        containerView.addView(view);

        TextInputLayout tempTextInputLayout = view.findViewById(R.id.text_input_layout);
        // The field's label becomes the hint of the text input.
        tempTextInputLayout.setHint(form_type);

        EditText et_text = view.findViewById(R.id.et_text);
        et_text.setText(column_value);

        // Only this field's view is disabled, not the whole shared card as in showPhoneField.
        ViewUtils.setViewsEnabled(view, false);
    }

    /**
     * Each override below forwards to every map created by a location card.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Forwards to every map from every location card, not only the one held in mMapView.
        for (MapView mapView : mMapViews) {
            mapView.onLowMemory();
        }

    }

    @Override
    public void onDestroy() {
        // The fragment's own onDestroy runs first, then each map view is destroyed.
        super.onDestroy();
        for (MapView mapView : mMapViews) {
            mapView.onDestroy();
        }
    }

    @Override
    public void onPause() {
        // Every map is paused together with the fragment.
        super.onPause();
        for (MapView mapView : mMapViews) {
            mapView.onPause();
        }
        Logger_d("default log onPause today");
    }

    @Override
    public void onResume() {
        // Every map is resumed again with the fragment, after initMap's own first onResume call.
        super.onResume();
        for (MapView mapView : mMapViews) {
            mapView.onResume();
        }
        Logger_d("default log onResume today");
    }

    /**
     * Wraps Timber.d, so these messages appear only when a Timber tree is planted.
     */
    private static void Logger_d(String message) {
        Timber.d(message);
    }
}
