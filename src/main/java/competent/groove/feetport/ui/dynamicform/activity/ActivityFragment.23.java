package competent.groove.feetport.ui.dynamicform.activity;
import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.appyvet.rangebar.RangeBar;
import com.google.android.gms.maps.MapView;
import com.google.android.material.textfield.TextInputLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import competent.groove.feetport.R;
import competent.groove.feetport.ui.audio.view.AudioView;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.dynamicform.FormCallback;
import competent.groove.feetport.ui.dynamicform.activity.dialogs.ProviderClickListener;
import competent.groove.feetport.ui.dynamicform.activity.model.ActivityStructure;
import competent.groove.feetport.ui.dynamicform.activity.presenter.ActivityPresenter;
import competent.groove.feetport.ui.dynamicform.activity.view.ActivityView;
import competent.groove.feetport.utils.DeviceUtils;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds the dynamic form's field views into card containers and keeps each field's entered value
 * in its ActivityStructure and in fieldValues, which is keyed by column name.
 */
public class ActivityFragment extends BaseFragment implements FormCallback, SlidingUpPanelLayout.e,
        AudioView, ActivityView, h.p.a.a.a_2<List<ActivityStructure>> {

    MapView mapView;
    private static final String[] REQUIRED_PERMISSIONS = new String[] {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    List<ActivityStructure> structures;
    HashMap<String, String> fieldValues;
    @Inject
    ActivityPresenter activityPresenter;
    @BindView
    Button btn_pause;
    @BindView
    Chronometer chronometer;
    /**
     * showResumed sets the base to now plus this offset, and the chronometer shows now minus base.
     * So an offset of -5000 ms resumes the display at 00:05.
     */
    long chronometerOffset;
    JSONObject formJson = new JSONObject();
    Bundle arguments;
    String pendingKey = "";
    String pendingValue = "";
    int pendingCount;
    ViewGroup currentGroup;
    HashMap<String, Integer> viewIds = new HashMap<>();
    /**
     * showMenu sets this because each range bar gets its own card. The next text field in
     * showBadge then opens a fresh card instead of joining the range bar's card.
     */
    boolean viewsAdded = false;
    /**
     * Holds the last item picked in the provider dialog. afterTextChanged compares new text
     * against it so that writing the picked item back into the field does not reopen the dialog.
     */
    String currentText = "";
    HashMap<String, Integer> labelViewIds = new HashMap<>();
    JSONArray answersArray = new JSONArray();
    String currentFieldName = "";
    private String lastRecordingPath = "";
    boolean dataLoaded = false;


    /**
     * Adds a single-line text field for structures[at] to currentGroup. currentGroup must already
     * exist unless a range bar came just before. Otherwise the outer catch swallows the failure
     * and the field is not shown.
     */
    @Override
    public void showBadge(int at) {
        try{
            // a range bar was added last, so this field starts a new card
            if(viewsAdded){
                currentGroup = addCardContainer();
                addVerticalSpacing(currentGroup);
                viewsAdded = false;
            }

            LayoutInflater inflater = (LayoutInflater) Z6()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.interface_name_singleline,
                    null);
            currentGroup.addView(view);
            view.setId(structures.get(at).getViewGroupId());

            final TextInputLayout et_text_layout = (TextInputLayout)view.findViewById(R.id.text_input_layout);
            final EditText et_text = (EditText) view.findViewById(R.id.et_text);
            // Every inflated row has the same layout id for its EditText, so each one gets a
            // unique id. The id is recorded under the label name, and a repeated label name
            // overwrites the earlier entry.
            et_text.setId(View.generateViewId());
            viewIds.put(""+structures.get(at).getLabelName(), et_text.getId());
            try{
                labelViewIds.put(structures.get(at).getLabelName(), et_text.getId());
            }catch(Exception e){
                e.printStackTrace();
            }

            try{
                LinearLayout audioInputLayout = (LinearLayout) view.findViewById(R.id.audio_input_layout);
                if(structures.get(at).isAudio()){
                    audioInputLayout.setVisibility(View.VISIBLE);
                    if(structures.get(at).getSubLabel() != null && structures.get(at).getSubLabel().length() != 0 ){
                        TextView sub_label = (TextView)view.findViewById(R.id.text_sub_label);
                        sub_label.setText(structures.get(at).getSubLabel());
                    }
                }else{
                    audioInputLayout.setVisibility(View.GONE);
                }
            }catch(Exception e){
                e.printStackTrace();
            }

            // The watcher is attached before setText below, so filling in the stored value also
            // runs afterTextChanged. That copies the value into fieldValues and may run the
            // dependency.
            TextWatcher watcher = new FieldTextWatcher(at, "", et_text,et_text_layout);
            et_text.addTextChangedListener(watcher);
            bindFocusListeners(et_text, at, "", et_text_layout);
            et_text_layout.setHint(DeviceUtils.capitalize(structures.get(at).getLabelName()));
            et_text.setText(structures.get(at).getColumnValue());
            et_text.setMaxLines(1);

            try{
                if(structures.get(at).getMaxLength() != null){
                    // A maxLength that is not a number is caught below. The field then gets
                    // neither a counter limit nor a length filter. setFilters replaces any filters
                    // the layout had.
                    int maxLength = Integer.parseInt(structures.get(at).getMaxLength());
                    et_text_layout.setCounterMaxLength(maxLength);
                    InputFilter[] filterArray = new InputFilter[1];
                    filterArray[0] = new InputFilter.LengthFilter(maxLength);
                    et_text.setFilters(filterArray);
                }
            }catch(NumberFormatException e){
                e.printStackTrace();
            }


            if(structures.get(at).isDisabled()){
                et_text_layout.setEnabled(false);
            }else {
                et_text_layout.setEnabled(true);

            }

            // This check comes after the disabled check, so a "FromAddContact" result enables the
            // field even when the structure is marked disabled.
            if(arguments != null ){
                String resultFor = arguments.getString("ResultFor");
                if(resultFor != null && resultFor.equalsIgnoreCase("FromAddContact")){
                    et_text_layout.setEnabled(true);
                }
            }

            if(structures.get(at).isVisible()){
                view.setVisibility(View.VISIBLE);
            }else{
                view.setVisibility(View.GONE);
            }

            updateFieldIcons(at, view, et_text_layout);

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void showResumed() {
        try{
            btn_pause.setText(v7().getString(R.string.text_pause));
            chronometer.setBase(SystemClock.elapsedRealtime() + chronometerOffset);
            chronometer.start();

        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        t.a.a.d("loadInBackground Activityfragment  onStop");
    }

    @Override
    public void showMenu(final int at) {
        try{
            viewsAdded = true;
            ViewGroup group = addCardContainer();
            LayoutInflater inflater = (LayoutInflater) Z6()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.interface_rangebar_single,
                    null);
            group.addView(view);
            group.setId(structures.get(at).getViewGroupId());
            final TextView minValue = (TextView) view.findViewById(R.id.minValue);
            final TextView maxValue = (TextView) view.findViewById(R.id.maxValue);
            TextView title = (TextView)view.findViewById(R.id.text_label);
            title.setText(DeviceUtils.capitalize(structures.get(at).getLabelName()));
            try{
                TextView hint_label = (TextView)view.findViewById(R.id.text_error);
                if(structures.get(at).hasInfo()){
                    hint_label.setVisibility(View.VISIBLE);
                    hint_label.setText(structures.get(at).getInfo()+ "");
                    hint_label.setTextColor(v7().getColor(R.color.colorLabel));
                }
            }catch(Exception e){e.printStackTrace();}
            updateFieldIcons(at, view, null);
            if(structures.get(at).isDisabled()){
                activityPresenter.setViewsEnabled(group, false);

            }else {
                activityPresenter.setViewsEnabled(group,true);

            }

            try{
                if(arguments != null ){
                    String resultFor = arguments.getString("ResultFor");
                    if(resultFor != null && resultFor.equalsIgnoreCase("FromAddContact")){
                        activityPresenter.setViewsEnabled(group, true);
                    }
                }
            }catch(Exception e){
                e.printStackTrace();
            }

            if(structures.get(at).isVisible()){
                group.setVisibility(View.VISIBLE);
                addVerticalSpacing(group);
            }else{
                group.setVisibility(View.GONE);
                removeVerticalSpacing(group);
            }

            RangeBar seekBar  = (RangeBar)view.findViewById(R.id.rangebar);
            if(structures.get(at).getMaxLength() != null && !structures.get(at).getMaxLength().isEmpty()){
                seekBar.setTickEnd(Float.parseFloat(structures.get(at).getMaxLength()));
                maxValue.setText(""+structures.get(at).getMaxLength());
            }else{
                maxValue.setVisibility(View.GONE);
            }

            try{
                if(structures.get(at).getMinLength() != null && !structures.get(at).getMinLength().isEmpty()){
                    seekBar.setTickStart(Float.parseFloat(structures.get(at).getMinLength()));
                    minValue.setText(""+structures.get(at).getMinLength());
                    minValue.setVisibility(View.VISIBLE);
                }else{
                    minValue.setVisibility(View.GONE);
                }
            }catch(Exception e){
                e.printStackTrace();
            }



            // The string concatenation turns a null value into the text "null". That fails
            // parseFloat below and leaves the pin where it was.
            String value = ""+structures.get(at).getColumnValue();
            if(value != null && !value.isEmpty()){
                try{
                    float selectedPosition =  Float.parseFloat(value);
                    seekBar.setSeekPinByValue(selectedPosition);
                    // Once a stored value is applied, the max label shows the selected value
                    // instead of the tick end.
                    maxValue.setText(""+selectedPosition);
                }catch(Exception e){
                    // a value that is not a number leaves the pin where it is
                }
            }

            // Only the right pin's value is stored. It goes into both the structure and
            // fieldValues, and then dependent fields are recomputed.
            seekBar.setOnRangeBarChangeListener(new RangeBar.d() {
                @Override
                public void a(RangeBar rangeBar, int leftPinIndex, int rightPinIndex, String leftPinValue, String rightPinValue) {
                    t.a.a.d("Rangebar value "+ leftPinValue + "  "+ rightPinValue);
                    String value = ""+ rightPinValue;
                    maxValue.setText(""+value);
                    maxValue.setVisibility(View.VISIBLE);
                    structures.get(at).setColumnValue(""+value);
                    fieldValues.put(structures.get(at).getColumnName(), "" + value);
                    if(structures.get(at).hasDependency()){
                        activityPresenter.performDependency(structures.get(at));
                    }

                }
            });

        }catch(IllegalStateException e){
            e.printStackTrace();
        }catch(Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void showStopState(int at) {

    }

    /**
     * Copies field text into its structure. An empty fieldName writes the column value. Otherwise
     * fieldName picks which part of a name, address or phone structure the text goes to.
     */
    public class FieldTextWatcher implements TextWatcher {

        int position;
        String fieldName;
        ActivityStructure structure;
        View view;
        private FieldTextWatcher(int position, String fieldName, View view, TextInputLayout textInputLayout) {
            this.position = position;
            this.fieldName = fieldName;
            // The structure is captured once here, while the provider code further down reads
            // structures.get(position) again on every change.
            this.structure = structures.get(position);
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            t.a.a.d("afterTextChanged before text changed  "+ structure.getColumnValue());

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            t.a.a.d("afterTextChanged on text changed value  "+ structure.getColumnValue());

        }

        @Override
        public void afterTextChanged(final Editable s) {
            try{
                t.a.a.d("afterTextChanged after text chabged value  "+ structure.getColumnValue());
                final String value = s.toString();
                if(structure.getInterfaceType().equalsIgnoreCase("name_multi_line") ){
                    if(fieldName.equalsIgnoreCase("first_name")){
                        structure.setFirstNameValue(""+s);
                        fieldValues.put(structure.getFirstNameCol(), "" + s);
                    }else if(fieldName.equalsIgnoreCase("middle_name")){
                        structure.setMiddleNameValue(""+s);
                        fieldValues.put(structure.getMiddleNameCol(), "" + s);
                    }else if(fieldName.equalsIgnoreCase("last_name")){
                        structure.setLastNameValue(""+s);
                        fieldValues.put(structure.getLastNameCol(), "" + s);
                    }
                }else if(structure.getInterfaceType().equalsIgnoreCase("address_multi_line") ){
                    if(fieldName.equalsIgnoreCase("address1")){
                        structure.setAddress1Value(""+s);
                        fieldValues.put(structure.getAddress1Col(), "" + s);
                    }else if(fieldName.equalsIgnoreCase("address2")){
                        structure.setAddress2Value(""+s);
                        fieldValues.put(structure.getAddress2Col(), "" + s);
                    }else if(fieldName.equalsIgnoreCase("city")){
                        structure.setCityValue(""+s);
                        fieldValues.put(structure.getCityCol(), "" + s);
                    }

                    // This second chain handles the remaining address parts. A fieldName matches
                    // at most one branch across both chains.
                    if(fieldName.equalsIgnoreCase("state")){
                        structure.setStateValue(""+s);
                        fieldValues.put(structure.getStateCol(), "" + s);
                    }else if(fieldName.equalsIgnoreCase("pincode")){
                        structure.setPincodeValue(""+s);
                        fieldValues.put(structure.getPincodeCol(), "" + s);
                    }else if(fieldName.equalsIgnoreCase("country")){
                        structure.setCountryValue(""+s);
                        fieldValues.put(structure.getCountryCol(), "" + s);
                    }
                }else if(structure.getInterfaceType().equalsIgnoreCase("phone")){
                        if(fieldName.equalsIgnoreCase("area_code")){
                            structure.setAreaCodeValue(""+s);
                            fieldValues.put(structure.getAreaCodeCol(), "" + s);
                        }else{
                            structure.setColumnValue(""+s);
                            t.a.a.d("afterTextChanged value  "+ structure.getColumnValue());
                            fieldValues.put(structure.getColumnName(), "" + s);
                        }

                }else{
                    structure.setColumnValue(""+s);
                    t.a.a.d("afterTextChanged value  "+ structure.getColumnValue());
                    fieldValues.put(structure.getColumnName(), "" + s);
                }

                if(s != null && structure.hasDependency()){
                    activityPresenter.performDependency(structure);
                }


            }catch (NullPointerException e){
                e.printStackTrace();
                return;
            }catch(Exception e ){
                e.printStackTrace();
                return;
            }

            try{
                // Provider lookups run only while dataLoaded is true. Text set while it is false
                // only updates the stored values.
                if(dataLoaded){
                    if(structures.get(position).isApiTrigger()){
                        if(structures.get(position).getApiEvent().equalsIgnoreCase("onChange")){
                            t.a.a.d("afterTextChanged after text chabged value 2222 "+ structure.getColumnValue());
                            t.a.a.d("afterTextChanged after text chabged value 1111 "+ s.toString());
                            if(structures.get(position).getApiOutputType().equalsIgnoreCase("Array")){

                                if(structures.get(position).getColumnValue() != null){
                                    // Blank text skips the dialog and passes null output to
                                    // bindProviderOutput.
                                    if(structures.get(position).getColumnValue().trim().length() != 0){
                                        // ask for a choice only when the text differs from the last picked item
                                        if(!currentText.equalsIgnoreCase(s.toString())){

                                            activityPresenter.showProviderDialog(Z6(), structures.get(position).getApiEvent(),
                                                    structures.get(position).getColumnValue(), structures.get(position),structures,
                                                    new ProviderClickListener() {
                                                        @Override
                                                        public void onItemClick(String item,JSONObject tempOutputArray) {

                                                            try{
                                                                structure.setColumnValue(""+item);
                                                                // currentText must be set before setText below. The
                                                                // setText re-enters afterTextChanged, and the
                                                                // matching text then stops a second dialog from
                                                                // opening.
                                                                structures.get(position).setColumnValue(""+item);
                                                                currentText= item;
                                                                ((EditText)view).setText(""+item);
                                                            }catch (Exception e){
                                                                e.printStackTrace();
                                                            }


                                                            try{
                                                                bindProviderOutput(tempOutputArray, ""+structure.getApi());
                                                            }catch (Exception e){
                                                                e.printStackTrace();
                                                            }


                                                        }
                                                    });
                                        }
                                    }else{
                                        bindProviderOutput(null,""+structure.getApi());
                                    }
                                }
                            }else{
                                // Output types other than "Array" request provider data on every
                                // change, with no comparison against currentText.
                                activityPresenter.requestProviderData(structures.get(position),structures);
                            }
                        }
                    }
                }
            }catch (NullPointerException e){
                e.printStackTrace();
            }catch(Exception e ){
                e.printStackTrace();
            }
        }

    }
}
