package competent.groove.feetport.ui.dynamicform.form_fragment;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TimePicker;

import butterknife.BindView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.material.textfield.TextInputLayout;
import competent.groove.feetport.R;
import competent.groove.feetport.data.db.model.FormsStructureData;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.camera.CameraLandscapeActivity;
import competent.groove.feetport.ui.camera.model.CameraSettings;
import competent.groove.feetport.ui.dynamicform.FormCallback;
import competent.groove.feetport.ui.dynamicform.form_fragment.view.FormView;
import competent.groove.feetport.ui.dynamicform.form_fragment.prsenter.FormPresenter;
import competent.groove.feetport.ui.signature.SignatureAcknowledgement;
import competent.groove.feetport.ui.signature.SignatureLandscape;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.FormConstants;
import competent.groove.feetport.utils.FileUtils;
import competent.groove.feetport.utils.bottomsheetDialog.DialogInfo;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TodayFragment extends BaseFragment implements FormView, FormCallback {

    @BindView(R.id.containerLayout)
    LinearLayout containerLayout;

    @BindView(R.id.btn_next_page)
    Button btn_next_page;

    @BindView(R.id.btn_previous_page)
    Button btn_previous_page;

    HashMap<String, String> columnValues;

    /**
     * Maps column name to view id. For interfaceId51 fields the key is the label name instead.
     */
    HashMap<String, Integer> columnViewIds = new HashMap<>();
    JSONArray collectionItems2 = new JSONArray();

    /**
     * Static, so the value is shared by every instance of this fragment.
     */
    private static int currentFormId2 = 0;

    @Inject
    FormPresenter mFormPresenter;

    CameraSettings cameraSettings;
    Bundle savedState;

    String currentFormId, accessFlag;

    Button btnActionView;

    boolean hasReadOnlyFields = false;

    // Shows an error on the layout and returns true when the text breaks the field's min or max length.
    private boolean hasLengthError(FormsStructureData formsField, TextInputLayout layout, View view) {
        boolean hasError = false;
        try {
            if (formsField.getMin_length() != null && !formsField.getMin_length().isEmpty()) {
                int minLength = Integer.parseInt(formsField.getMin_length());
                t.a.a.d("minlength " + minLength);
                // Empty text never fails the length rules. With min 3, "ab" shows the error, but
                // "" passes.
                if (((EditText) view).getText().length() > 0) {
                    t.a.a.d("minlength ** " + ((EditText) view).getText().length());
                    if (((EditText) view).getText().length() < minLength) {
                        t.a.a.d("minlength error ** " + ((EditText) view).getText().length());
                        try {
                            showError6(layout, "minimum " + minLength + " characters required.");
                            hasError = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                            // If the error cannot be shown, the field still counts as failing.
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A min length that is not a number makes the whole check return false at once, so the
            // max length is never tested for that field.
            return false;
        }

        int maxLength;
        try {
            if (formsField.getMax_length() == null || formsField.getMax_length().isEmpty()) {
                return hasError;
            }
            maxLength = Integer.parseInt(formsField.getMax_length());
            if (((EditText) view).getText().length() <= 0) {
                return hasError;
            }
            // With max 10, a text of 10 characters passes and one of 11 shows the error.
            if (((EditText) view).getText().length() <= maxLength) {
                return hasError;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return hasError;
        }

        try {
            showError6(layout, "maximum characters allowed " + maxLength);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    private void addCollectionItem(FormsStructureData formsField) {

        try {
            if (formsField.getColection_item() != null && formsField.getCollection_used_for() != null
                    && formsField.getCollection_used_for().equalsIgnoreCase(FormConstants.searchKey)) {

                JSONObject collectionItemObj = new JSONObject();

                try {
                    // Concatenating with "" turns a null getter result into the text "null".
                    collectionItemObj.put("collection_item", "" + formsField.getColection_item());
                    collectionItemObj.put("collection", "" + formsField.getColection());

                    collectionItemObj.put("col_name", "" + formsField.getColumn_name());

                    // Nothing is de-duplicated, so adding the same field twice makes it appear
                    // twice in every matching collection array.
                    collectionItems2.put(collectionItemObj);

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private JSONArray buildCollectionArray(String collectionName) {

        try {
            JSONArray collectionArray = new JSONArray();

            for (int i = 0; i < collectionItems2.length(); i++) {

                JSONObject jsonObject = collectionItems2.getJSONObject(i);

                // A null collection name throws here and the method returns null instead of an
                // empty array.
                if (collectionName.equalsIgnoreCase(jsonObject.getString("collection"))) {

                    try {
                        JSONObject jsonObj = new JSONObject();
                        // Each match becomes its own one-key object, so the result looks like
                        // [{"item1":"v1"},{"item2":"v2"}]. The value is read from columnValues at
                        // call time, so columnValues must be filled first. A missing value removes
                        // the key and leaves {}.
                        jsonObj.put(jsonObject.getString("collection_item"),
                                columnValues.get(jsonObject.getString("col_name")));
                        collectionArray.put(jsonObj);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            return collectionArray;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    private boolean deleteFile(String fileName) {


        try {
            String outputPath = FileUtils.getInternalFilePath(Z6(), fileName);
            File file = new File(outputPath);
            // The result of delete() is ignored, so true means only that no exception was thrown,
            // not that the file is gone.
            file.delete();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    private boolean isFieldEditable(FormsStructureData formsField) {

        if (formsField.getAccess() != null) {
            if (formsField.getAccess().equalsIgnoreCase(FormConstants.interfaceId1)
                    || formsField.getAccess().equalsIgnoreCase(FormConstants.interfaceId2)) {

                try {
                    // Fields with these two access values are editable only when accessFlag is "1"
                    // and currentFormId is "true", and then only if they are not read-only. A null
                    // accessFlag or currentFormId throws here and makes the field read-only.
                    if (accessFlag.equalsIgnoreCase("1") && currentFormId.equalsIgnoreCase("true")) {
                        // This is the only place the flag is set, and it is never reset here, so
                        // once any such field passes the check the flag stays true.
                        hasReadOnlyFields = true;
                        if (formsField.getIs_read_only() == null || !formsField.getIs_read_only().equalsIgnoreCase("true")) {
                            return true;
                        }
                    } else {

                        return false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }

            // Any other access value is editable unless is_read_only is "true", ignoring case.
            if (formsField.getIs_read_only() == null || !formsField.getIs_read_only().equalsIgnoreCase("true")) {
                return true;
            }
        } else {
            // A field with no access value is always editable, even if it is marked read-only.
            return true;
        }
        return false;
    }

    private void disableNextButton() {
        try {
            btn_next_page.setEnabled(false);
            // setBackgroundTintList exists only from API 21, so older devices get a flat
            // background color instead.
            if (Build.VERSION.SDK_INT >= 21) {
                ColorStateList btnNextStates = h.a.k.a.a.c(Z6(), R.color.colorDisable);
                btn_next_page.setBackgroundTintList(btnNextStates);
            } else {
                btn_next_page.setBackgroundColor(v7().getColor(R.color.colorDisable));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void disablePreviousButton() {
        try {
            btn_previous_page.setEnabled(false);
            if (Build.VERSION.SDK_INT >= 21) {
                ColorStateList btnNextStates = h.a.k.a.a.c(Z6(), R.color.colorDisable);
                btn_previous_page.setBackgroundTintList(btnNextStates);
            } else {
                btn_previous_page.setBackgroundColor(v7().getColor(R.color.colorDisable));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void enableFields2(FormsStructureData formsField) {
        View view;
        try {

            // Hidden fields are always disabled and skip every rule below.
            if (!isFieldVisible2(formsField)) {
                try {
                    // A column with no recorded id gives a null Integer, which throws on unboxing.
                    // The exception is swallowed and nothing is disabled.
                    view = containerLayout.findViewById(columnViewIds.get(formsField.getColumn_name()));
                    setViewEnabledRecursive(view, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            t.a.a.d("enableFields data interface  " + formsField.getInterface_id() + " label " + formsField.getLabel_name());
            t.a.a.d("enableFields data col name  " + formsField.getColumn_name());
            if (formsField.getColumn_name() != null) {
                t.a.a.d("enableFields viewGroupsIds  " + columnViewIds);
                view = containerLayout.findViewById(columnViewIds.get(formsField.getColumn_name()));

                // Fields whose dependent action is set stay disabled until that action clears,
                // even when visible.
                if (mFormPresenter.isDependentActionSet(formsField.getColumn_name())) {
                    try {
                        setViewEnabledRecursive(view, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {

                    try {
                        if (formsField.getInterface_id().equalsIgnoreCase(FormConstants.interfaceId47)) {


                            // Only the view itself or its direct children are searched for a
                            // RatingBar. A rating bar nested deeper stays an indicator and cannot
                            // be changed.
                            if (view instanceof ViewGroup) {
                                ViewGroup viewGroup = (ViewGroup) view;
                                for (int j = 0; j < viewGroup.getChildCount(); j++) {
                                    View innerView = viewGroup.getChildAt(j);
                                    if (innerView instanceof RatingBar) {
                                        t.a.a.d("ratingbarinstance");
                                        ((RatingBar) innerView).setIsIndicator(false);
                                        ((RatingBar) innerView).setFocusable(true);
                                    }
                                }
                            } else {
                                t.a.a.d("ratingbarinstance else");
                                if (view instanceof RatingBar) {
                                    t.a.a.d("ratingbarinstance else instance");
                                    ((RatingBar) view).setIsIndicator(false);
                                    ((RatingBar) view).setFocusable(true);
                                }
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    t.a.a.d("enableFields data viewGroupsIds  " + columnViewIds);
                    if (formsField.getInterface_id().equalsIgnoreCase(FormConstants.interfaceId42)) {

                        if (formsField.getSub_type() != null) {

                            if (!formsField.getSub_type().equalsIgnoreCase("single")) {

                                // Multi-part fields of this type enable the view of their first
                                // sub-column rather than the one under the field's own column
                                // name.
                                if (formsField.getSub_fields() != null && formsField.getSub_fields().realmGet$first_column() != null) {
                                    view = containerLayout.findViewById(columnViewIds.get(formsField.getSub_fields().getFirst_column()));
                                    setViewEnabledRecursive(view, true);
                                }
                            } else {
                                view = containerLayout.findViewById(columnViewIds.get(formsField.getColumn_name()));
                                setViewEnabledRecursive(view, true);
                            }
                        } else {
                            view = containerLayout.findViewById(columnViewIds.get(formsField.getColumn_name()));
                            setViewEnabledRecursive(view, true);
                        }

                    } else if (formsField.getInterface_id().equalsIgnoreCase(FormConstants.interfaceId43)) {

                        if (formsField.getSub_type() != null) {

                            if (!formsField.getSub_type().equalsIgnoreCase("single")) {

                                // The address1 value is checked, but the view is looked up by
                                // address1_column, so both must be set.
                                if (formsField.getSub_fields() != null && formsField.getSub_fields().getAddress1() != null) {
                                    view = containerLayout.findViewById(columnViewIds.get(formsField.getSub_fields().getAddress1_column()));
                                    setViewEnabledRecursive(view, true);
                                }
                            } else {
                                view = containerLayout.findViewById(columnViewIds.get(formsField.getColumn_name()));
                                setViewEnabledRecursive(view, true);
                            }

                        } else {
                            view = containerLayout.findViewById(columnViewIds.get(formsField.getColumn_name()));
                            setViewEnabledRecursive(view, true);
                        }
                    } else {


                        if (formsField.getColumn_name() != null) {
                            view = containerLayout.findViewById(columnViewIds.get(formsField.getColumn_name()));
                            t.a.a.d("enableFields data col name view enabled " + formsField.getColumn_name());
                            setViewEnabledRecursive(view, true);
                        }
                    }
                }

            } else if (formsField.getInterface_id().equalsIgnoreCase(FormConstants.interfaceId51)) {
                view = containerLayout.findViewById(columnViewIds.get(formsField.getLabel_name()));
                setViewEnabledRecursive(view, true);
            }


        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }


    private void enableNextButton() {
        try {
            // Enabled Next uses colorSync and enabled Previous uses colorSave. Both use
            // colorDisable when disabled.
            btn_next_page.setEnabled(true);
            if (Build.VERSION.SDK_INT >= 21) {
                ColorStateList csl = h.a.k.a.a.c(Z6(), R.color.colorSync);
                btn_next_page.setBackgroundTintList(csl);
            } else {
                btn_next_page.setBackgroundColor(v7().getColor(R.color.colorSync));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void enablePreviousButton() {
        try {
            btn_previous_page.setEnabled(true);
            if (Build.VERSION.SDK_INT >= 21) {
                ColorStateList csl = h.a.k.a.a.c(Z6(), R.color.colorSave);
                btn_previous_page.setBackgroundTintList(csl);
            } else {
                btn_previous_page.setBackgroundColor(v7().getColor(R.color.colorSave));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    HashMap<String, Integer> fieldIds = new HashMap<>();


    private void assignViewId(EditText editText, String columnName) {
        try {
            // Each call gets a new id, and a second call for the same column overwrites its entry.
            // These ids go into fieldIds, not columnViewIds.
            editText.setId(View.generateViewId());
            t.a.a.d("edit text id " + editText.getId());
            fieldIds.put(columnName, editText.getId());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private Bitmap decodeBitmap(String filePath) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Default options decode at full size. The result is null when the file cannot be decoded.
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        t.a.a.d("on activity result code bitmap  " + bitmap);
        return bitmap;
    }


    private String getColumnValue(String columnName) {
        // A missing or null value reads as "".
        if (columnValues.get(columnName) == null) {
            return "";
        } else {
            return columnValues.get(columnName);
        }

    }


    private void initMap(MapView mapView, View containerLay, String columnName) {

        try {
            showLoading();
            t.a.a.d("map init");
            mapView.setVisibility(View.VISIBLE);
            mapView.b(savedState);
            mapView.f();

            MapsInitializer.initialize(Z6().getApplicationContext());

        } catch (Exception e) {
            e.printStackTrace();
            hideLoading();
        }
        // This runs even if the setup above threw, so the map callback may still arrive after the
        // loading indicator has been hidden.
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {

                try {
                    t.a.a.d("map onMapReady");
                    applyLocationToForm(googleMap, containerLay, columnName);
                } catch (SecurityException e) {
                    e.printStackTrace();
                    hideLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                    hideLoading();
                }
            }
        });
    }


    private boolean hasCollectionItem(FormsStructureData forms) {
        try {
            // This test must match the one in addCollectionItem so the two agree on which fields
            // feed a collection.
            if (forms.getColection_item() != null && forms.getCollection_used_for() != null
                    && forms.getCollection_used_for().equalsIgnoreCase(FormConstants.searchKey)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    private boolean hasDependencyValues(FormsStructureData forms) {
        try {
            // Only the first dependency entry is checked. An empty dependency list throws and
            // gives false.
            if (forms.getDependency() != null && forms.getDependency().get(0)
                    .getValues().size() != 0) {

                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    private void showInfoDialog(String title, String info) {
        DialogInfo dialogInfo = new DialogInfo();
        dialogInfo.displayInfo(title, info, Z6());
    }


    private void showDatePicker(final View v) {

        try {
            Calendar c = Calendar.getInstance();
            int mYear = c.get(Calendar.YEAR);
            int mMonth = c.get(Calendar.MONTH);
            int mDay = c.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog datePickerDialog = new DatePickerDialog(Z6(),
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            // monthOfYear starts at zero. Day 5 with monthOfYear 2 gives "05-03-"
                            // followed by the year.
                            String month = monthOfYear + 1 < 10 ? ("0" + (monthOfYear + 1)) : (monthOfYear + 1) + "";
                            String day = dayOfMonth < 10 ? ("0" + dayOfMonth) : dayOfMonth + "";
                            ((EditText) v).setText(day + "-" + month + "-" + year);
                        }
                    }, mYear, mMonth, mDay);
            datePickerDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void showDateTimePicker(final View v) {

        // Both branches write the same yyyy-MM-dd HH:mm:00 text. getCurrentHour is 0–23 in either
        // display mode, so the stored time is always 24-hour and the seconds are always 00.
        Boolean is24h = DateFormat.is24HourFormat(Z6());
        View alertView;
        AlertDialog alertDialog;

        if (is24h) {
            alertView = View.inflate(Z6(), R.layout.date_time_picker, null);
            alertDialog = new AlertDialog.Builder(Z6()).create();
            final DatePicker datePicker = alertView.findViewById(R.id.date_picker);
            final TimePicker timePicker = alertView.findViewById(R.id.time_picker);
            // Only the 24-hour branch shows a 24-hour clock and presets it to the current hour and
            // minute.
            timePicker.setIs24HourView(true);
            Calendar c = Calendar.getInstance();
            timePicker.setCurrentHour(c.get(Calendar.HOUR_OF_DAY));
            timePicker.setCurrentMinute(c.get(Calendar.MINUTE));
            final AlertDialog finalAlertDialog = alertDialog;
            alertView.findViewById(R.id.date_time_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    t.a.a.d("alertDialogcancel fixed ");
                    finalAlertDialog.dismiss();
                }
            });
            alertView.findViewById(R.id.date_time_set).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // getMonth starts at zero, so testing against 9 pads months 1 to 9. Month
                    // index 0, day 7, 9 hours, 5 minutes gives "<year>-01-07 09:05:00".
                    String month = datePicker.getMonth() < 9 ? ("0" + (datePicker.getMonth() + 1)) : (datePicker.getMonth() + 1) + "";
                    String day = datePicker.getDayOfMonth() < 10 ? ("0" + datePicker.getDayOfMonth()) : datePicker.getDayOfMonth() + "";
                    String hour = timePicker.getCurrentHour() < 10 ? ("0" + timePicker.getCurrentHour()) : timePicker.getCurrentHour() + "";
                    String min = timePicker.getCurrentMinute() < 10 ? ("0" + timePicker.getCurrentMinute()) : timePicker.getCurrentMinute() + "";

                    min = timePicker.getCurrentMinute() == 0 ? "00" : min;
                    hour = timePicker.getCurrentHour() == 0 ? "00" : hour;


                    ((EditText) v).setText(datePicker.getYear() + "-" + month
                            + "-" + day + " " + hour + ":" + min + ":" + "00");

                    finalAlertDialog.dismiss();
                }
            });

        } else {
            alertView = View.inflate(Z6(), R.layout.date_time_picker, null);
            alertDialog = new AlertDialog.Builder(Z6()).create();
            final AlertDialog finalAlertDialog1 = alertDialog;
            alertView.findViewById(R.id.date_time_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    t.a.a.d("alertDialogcancel fixed ");
                    finalAlertDialog1.dismiss();
                }
            });
            alertView.findViewById(R.id.date_time_set).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // This branch looks the pickers up when Set is pressed, because they were not
                    // captured when the dialog was built.
                    DatePicker datePicker = alertView.findViewById(R.id.date_picker);
                    TimePicker timePicker = alertView.findViewById(R.id.time_picker);
                    int hour = timePicker.getCurrentHour();
                    int min = timePicker.getCurrentMinute();


                    String month = datePicker.getMonth() < 9 ? ("0" + (datePicker.getMonth() + 1)) : (datePicker.getMonth() + 1) + "";
                    String day = datePicker.getDayOfMonth() < 10 ? ("0" + datePicker.getDayOfMonth()) : datePicker.getDayOfMonth() + "";
                    String h = timePicker.getCurrentHour() < 10 ? ("0" + timePicker.getCurrentHour()) : timePicker.getCurrentHour() + "";
                    String m = timePicker.getCurrentMinute() < 10 ? ("0" + timePicker.getCurrentMinute()) : timePicker.getCurrentMinute() + "";

                    m = timePicker.getCurrentMinute() == 0 ? "00" : m;
                    h = timePicker.getCurrentHour() == 0 ? "00" : h;


                    ((EditText) v).setText(datePicker.getYear() + "-" + month
                            + "-" + day + " " + h + ":" + m + ":" + "00");

                    finalAlertDialog1.dismiss();
                }
            });
        }

        alertDialog.setView(alertView);
        alertDialog.show();
    }


    private void openCaptureScreen(FormsStructureData field, ViewGroup containerLay) {

        try {
            Intent intent;
            // This overwrites the previous settings on every call, so only the latest capture's
            // settings are kept.
            cameraSettings = buildCameraSettings(field, containerLay.getId(), containerLay);
            if (field.getInterface_id().equalsIgnoreCase(FormConstants.interfaceId5)) {
                intent = new Intent(Z6(), CameraLandscapeActivity.class);
                intent.putExtra(AppConstants.paramKey, cameraSettings);
                // The camera and the plain signature screen both use requestCode100, so their
                // results cannot be told apart by request code alone.
                startActivityForResult(intent, AppConstants.requestCode100);
            } else {

                try {
                    if (field.getIs_acknowledgement_page() != null) {

                        // Only the exact text "true", ignoring case, opens the acknowledgement
                        // screen with requestCode102. Any other value, or none, opens the plain
                        // signature screen.
                        if (field.getIs_acknowledgement_page().equalsIgnoreCase("true")) {

                            cameraSettings.setAcknowledgementText(field.getAcknowledgement_text());
                            cameraSettings.setAcknowledgementPageUrl(field.getAcknowledgement_page_url());
                            intent = new Intent(Z6(), SignatureAcknowledgement.class);
                            intent.putExtra(AppConstants.paramKey, cameraSettings);
                            startActivityForResult(intent, AppConstants.requestCode102);
                        } else {
                            intent = new Intent(Z6(), SignatureLandscape.class);
                            intent.putExtra(AppConstants.paramKey, cameraSettings);
                            startActivityForResult(intent, AppConstants.requestCode100);
                        }
                    } else {
                        intent = new Intent(Z6(), SignatureLandscape.class);
                        intent.putExtra(AppConstants.paramKey, cameraSettings);
                        startActivityForResult(intent, AppConstants.requestCode100);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
