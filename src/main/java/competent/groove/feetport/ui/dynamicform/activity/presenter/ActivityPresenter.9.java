package competent.groove.feetport.ui.dynamicform.activity.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputLayout;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.dynamicform.activity.model.ActivityStructure;
import competent.groove.feetport.ui.dynamicform.activity.view.ActivityView;
import competent.groove.feetport.ui.dynamicform.form_fragment.utils.TagInterfaceView;
import competent.groove.feetport.utils.DateTimePickers;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.DecimalDigitsInputFilter;
import competent.groove.feetport.utils.EmailValidator;
import competent.groove.feetport.utils.FileUtils;
import competent.groove.feetport.utils.FormValidator;
import competent.groove.feetport.utils.KeyboardUtils;
import competent.groove.feetport.utils.RegexValidator;
import competent.groove.feetport.utils.UrlValidator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import net.steamcrafted.materialiconlib.MaterialIconView;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for a dynamic form. It validates fields as focus changes, gathers address parts before
 * saving, builds video thumbnails and copies attachments into the app's cache.
 */
public class ActivityPresenter extends BasePresenter<ActivityView> {

    DataManager dataManager;
    PrefsDataManager prefsDataManager;

    TaskMetaData taskMetaData;
    Context context;

    boolean hasChanges;
    JSONObject requestJson;
    LinearLayout container;
    Uri attachmentUri;
    /**
     * Maps an address field key to the JSON text of its parts, or to "" when its location is
     * empty.
     */
    HashMap<String, String> locationValues = new HashMap<>();

    /**
     * Any exception is printed and swallowed, so a failing check leaves the field's shown error as
     * it was. context must be set before this runs, since the error texts come from it.
     */
    public void onFocusChanged(Activity mContext, ActivityStructure dynamicFormField, String mask, TextInputLayout inputLayout, View section, boolean hasFocus, boolean clickable) {
        try {
            String value;
            t.a.a.d("focusChanged  has focus  "+hasFocus+" interface "+dynamicFormField.getInterfaceType());
            // Runs before the focus branch, so it happens on every focus change.
            showEmailError(dynamicFormField, inputLayout);

            if (hasFocus) {

                if ((inputLayout != null)) {
                    showEmailError(dynamicFormField, inputLayout);
                    if (section.isEnabled()) {
                        t.a.a.d("onClick date on focs " + dynamicFormField.getInterfaceSubType());
                        if (dynamicFormField.getInterfaceType().equalsIgnoreCase("date_time")) {
                            KeyboardUtils.hideKeyboard(mContext);
                            if (dynamicFormField.getInterfaceSubType().equalsIgnoreCase("date")) {
                                DateTimePickers.showDatePicker(section, dynamicFormField.getDateFormat(),mContext,dynamicFormField.getMinLength(),dynamicFormField.getMaxLength());
                            } else if (dynamicFormField.getInterfaceSubType().equalsIgnoreCase("time")) {
                                DateTimePickers.showTimePicker(section, dynamicFormField.getDateFormat(), mContext);
                            } else {
                                DateTimePickers.showDateTimePicker(section, dynamicFormField.getDateFormat(), mContext);
                            }

                        }
                    }
                    try {
                        if (dynamicFormField.isMaskInput()) {
                            showMaskError(dynamicFormField, inputLayout, mask);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }


            } else {
                if (inputLayout != null) {
                    // Only the first name part of a multi-line name is validated, and only the
                    // first address line of a multi-line address.
                    if (dynamicFormField.getInterfaceType().equalsIgnoreCase("name_multi_line")) {
                        value = dynamicFormField.getFirstNameValue();
                    } else if (dynamicFormField.getInterfaceType().equalsIgnoreCase("address_multi_line")) {
                        value = dynamicFormField.getAddress1Value();
                    }else {
                        value = dynamicFormField.getColumnValue();
                    }

                    t.a.a.d("focusChanged  values  " + value);
                    // A null or empty value skips every format check. For a required field, the
                    // error only shows when clickable is true.
                    if (value != null && !value.isEmpty()) {

                        boolean hasError = false;

                        if (dynamicFormField.getInterfaceType().equalsIgnoreCase("email")) {


                            if (EmailValidator.isValidEmail(value)) {
                                t.a.a.d("EmailValidation if");
                                showEmailError(dynamicFormField, inputLayout);
                            } else {
                                showErrorMessage(inputLayout, context.getResources().getString(R.string.error_email_validation));
                            }
                        } else if (dynamicFormField.getInterfaceType().equalsIgnoreCase("url")) {

                            if (UrlValidator.isValidUrl(value)) {
                                showEmailError(dynamicFormField, inputLayout);
                            } else {
                                showErrorMessage(inputLayout, context.getResources().getString(R.string.error_url_validation));
                            }
                        }else {
                            // Type strings are compared ignoring case and must match these
                            // spellings as they stand, including "refrence_id".
                            if (dynamicFormField.getInterfaceType().equalsIgnoreCase("text")||dynamicFormField.getInterfaceType().equalsIgnoreCase("refrence_id")) {
                                t.a.a.d("focusChanged  values  text " + value);
                                hasError = validateTextLength(dynamicFormField, inputLayout, section);
                            }
                            if (dynamicFormField.getInterfaceType().equalsIgnoreCase("name_single_line")) {
                                if (FormValidator.isValidName(value)) {
                                    hasError = validateTextLength(dynamicFormField, inputLayout, section);
                                } else {

                                    showErrorMessage(inputLayout, context.getResources().getString(R.string.error_name_validation));
                                    hasError = true;
                                }
                            }
                            if (dynamicFormField.getInterfaceType().equalsIgnoreCase("address_single_line")) {

                                hasError = validateTextLength(dynamicFormField, inputLayout, section);
                            }

                            if (dynamicFormField.getInterfaceType().equalsIgnoreCase("numeric")) {
                                if (dynamicFormField.getInterfaceSubType().equalsIgnoreCase("int")) {

                                    if (FormValidator.isValidNumber(value)) {
                                        hasError = validateNumberRange(dynamicFormField, inputLayout, section);
                                    } else {

                                        showErrorMessage(inputLayout, context.getResources().getString(R.string.error_number_validation));
                                        hasError = true;
                                    }
                                } else {
                                    int lengthAfterDecimal=2;
                                    /* Digits allowed after the decimal point for non-integer numeric fields, 2 when not configured */
                                    if (dynamicFormField.getDecimalPoint() != 0) {

                                        // For example, a decimal point of 3 allows up to 3 digits
                                        // after the separator.
                                        lengthAfterDecimal = dynamicFormField.getDecimalPoint();
                                    }else {
                                        lengthAfterDecimal = 2;
                                    }
                                    ((EditText) section).setFilters(new InputFilter[]{new DecimalDigitsInputFilter(lengthAfterDecimal)});
                                    if (FormValidator.isValidNumeric(value)) {
                                        hasError = validateNumberRange(dynamicFormField, inputLayout, section);
                                    } else {

                                        showErrorMessage(inputLayout, context.getResources().getString(R.string.error_number_validation));
                                        hasError = true;
                                    }

                                }
                            }

                            if (dynamicFormField.getInterfaceType().equalsIgnoreCase("phone")) {

                                if (FormValidator.isValidPhone(value)) {
                                    hasError = validateNumberRange(dynamicFormField, inputLayout, section);
                                } else {
                                    showErrorMessage(inputLayout, context.getResources().getString(R.string.error_number_validation));
                                    hasError = true;
                                }
                            }
                            if (dynamicFormField.getInterfaceType().equalsIgnoreCase("location")) {

                                if (!FormValidator.isValidLocation(value)) {
                                    showErrorMessage(inputLayout, context.getResources().getString(R.string.error_location_validation));
                                    hasError = true;

                                }
                            }
                            if (dynamicFormField.getInterfaceType().equalsIgnoreCase("currency")) {
                                if (FormValidator.isValidNumeric(value)) {
                                    hasError = validateNumberRange(dynamicFormField, inputLayout, section);
                                } else {
                                    showErrorMessage(inputLayout, context.getResources().getString(R.string.error_number_validation));
                                    hasError = true;
                                }
                            }
                            // hasError is set only by the type checks in this branch. A type with
                            // no check here, or a valid location, leaves it false.
                            if (!hasError) {
                                showEmailError(dynamicFormField, inputLayout);
                            }
                        }
                        // The regex check runs after the type checks. Its error message or its
                        // showEmailError call is the last thing applied to the layout.
                        try {
                            if (dynamicFormField.isRegularExpressionEnabled()) {
                                t.a.a.d("isIs_regular_expression " + " " + dynamicFormField.getRegularExpression());
                                if (RegexValidator.matchesRegex(value, dynamicFormField.getRegularExpression())) {
                                    t.a.a.d("isIs_regular_expression expression valid ");
                                    showEmailError(dynamicFormField, inputLayout);
                                } else {
                                    t.a.a.d("isIs_regular_expression expression not valid ");

                                    showErrorMessage(inputLayout, context.getResources().getString(R.string.error_dynamic_regular_expression_validation) + " " + dynamicFormField.getRegularExpressionPlaceholder());


                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            if (dynamicFormField.isMaskInput()) {
                                ((EditText) section).setHint("");
                                // The mask is checked by length only. For example, the mask
                                // "99-99" accepts any 5-character value here; showMaskError
                                // handles the rest.
                                if (value.length() != mask.length()) {
                                    showErrorMessage(inputLayout, context.getResources().getString(R.string.error_message_validate_masking) + " " + mask);
                                } else {
                                    showMaskError(dynamicFormField, inputLayout, mask);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        if (dynamicFormField.isRequired()) {
                            if(clickable)

                                showErrorMessage(inputLayout, context.getResources().getString(R.string.error_required_field));
                        } else {
                            showEmailError(dynamicFormField, inputLayout);
                        }
                        t.a.a.d("focusChanged  values  if " + value);
                    }

                } else {
                    // With no input layout, only TagInterfaceView sections get handled; other
                    // views are left as they are.
                    if (section instanceof TagInterfaceView) {

                        t.a.a.d("TagInterfaceView  " + ((TagInterfaceView) section).getText().toString().trim());

                        showEmailError(dynamicFormField, inputLayout);

                    }
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The validate flag is passed to saveAsyncData on the background thread. onPreExecute gathers
     * the address values first, on the main thread.
     */
    private class SaveDataTask extends AsyncTask<String, String, String> {
        boolean validate=false;
        public SaveDataTask(boolean validate) {
            this.validate=validate;
        }

        @Override
        protected String doInBackground(String... params) {
            saveAsyncData(validate);

            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            t.a.a.d("saveAsyncData pre");

             getAttachedView().showLoading();

                try {
                    t.a.a.d("location_array  "+requestJson);
                    // Each key maps one address field to the view ids of its street, sector, city,
                    // pincode and location inputs. The views are read here on the main thread, and
                    // doInBackground only sees the finished locationValues.
                    if (requestJson.length() > 0) {
                        // The map is replaced on every save, so keys from an earlier save do not
                        // carry over.
                        locationValues = new HashMap<>();
                        Iterator<String> iter = requestJson.keys();

                        // Each entry holds the view ids of one address field's parts
                        while (iter.hasNext()) {
                            // Child key
                            String key = iter.next();

                            // Child object
                            JSONObject childObject = requestJson.getJSONObject(key);
                            // getInt throws if an id is missing, and this is outside the inner
                            // try. The outer catch then ends the loop, so the keys after it get no
                            // entry in locationValues.
                            int streetId = childObject.getInt("street");
                            EditText address_street = (EditText) container.findViewById(streetId);

                            int sectorId = childObject.getInt("sector");
                            EditText address_sector = (EditText) container.findViewById(sectorId);

                            int cityId = childObject.getInt("city");
                            EditText address_city = (EditText) container.findViewById(cityId);

                            int pincodeId = childObject.getInt("pincode");
                            EditText address_pincode = (EditText) container.findViewById(pincodeId);

                            int locationId = childObject.getInt("location");
                            EditText address_location = (EditText) container.findViewById(locationId);
                            try {
                                // An entry is built only when the location input has text.
                                // Otherwise the key maps to "", which drops street, sector, city
                                // and pincode even if they were typed.
                                if (address_location.getText().toString().length() != 0) {
                                    t.a.a.d("address_location " + address_street.getText());
                                    JSONObject output_data = new JSONObject();
                                    output_data.put("street", address_street.getText() + "");
                                    output_data.put("sector", address_sector.getText() + "");
                                    output_data.put("city", address_city.getText() + "");
                                    output_data.put("pincode", address_pincode.getText() + "");
                                    output_data.put("location", address_location.getText() + "");
                                    t.a.a.d("address_location " + output_data);

                                    // Stored as JSON text, e.g. {"street":"1
                                    // Main","sector":"4","city":"X","pincode":"1100","location":"12.9,77.6"}.
                                    locationValues.put(key, output_data + "");
                                } else {
                                    locationValues.put(key, "");
                                }
                                t.a.a.d("location_array  location_values " + locationValues);


                            } catch (JSONException e) {
                                e.printStackTrace();
                                // Only the loader is hidden here; the task still goes on to
                                // doInBackground with whatever entries were collected.
                                getAttachedView().hideLoading();
                            }catch (Exception e) {
                                e.printStackTrace();
                                getAttachedView().hideLoading();
                            }
                        }

                    }

                } catch (Exception e) {
                    e.printStackTrace();


                }

        }

        @Override
        protected void onPostExecute(String o) {
            super.onPostExecute(o);
            t.a.a.d("saveAsyncData post");

            try {

                    getAttachedView().hideLoading();


                t.a.a.d("saveAsyncData validate "+hasChanges);
                // hideLoading always runs, but hideLoader runs only when hasChanges is set.
                if(hasChanges) {
                    getAttachedView().hideLoader();
                }

            } catch (Exception e) {
                e.printStackTrace();
                getAttachedView().hideLoading();
            }


        }


    }

    private class VideoThumbnailTask extends AsyncTask<String, String, Bitmap> {

        @Override
        protected Bitmap doInBackground(String... params) {
            t.a.a.d("getBitmapFromVideoURL doInBackground path " + params[0]);

            Bitmap bitmap = null;
            MediaMetadataRetriever mediaMetadataRetriever = null;

            try {

                mediaMetadataRetriever = new MediaMetadataRetriever();
                // The overload that takes a header map is used from SDK 14 on; older versions take
                // the path alone.
                if (Build.VERSION.SDK_INT >= 14)
                    mediaMetadataRetriever.setDataSource(params[0], new HashMap<String, String>());
                else
                    mediaMetadataRetriever.setDataSource(params[0]);
                // With no time argument, the retriever picks a frame it considers representative.
                // A null result leaves the thumbnail slots untouched.
                bitmap = mediaMetadataRetriever.getFrameAtTime();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (mediaMetadataRetriever != null) {
                    // Released in finally, so the retriever's native resources are freed even when
                    // reading the frame fails.
                    mediaMetadataRetriever.release();
                }
            }

            return bitmap;


        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected void onPostExecute(Bitmap o) {
            super.onPostExecute(o);
            if (o != null) {
                // bitmapCount picks the next free slot in imageViews and iconViews, and moves on
                // only when a frame was read. Slots fill in the order tasks finish. The count must
                // stay below both list sizes.
                imageViews.get(bitmapCount).setImageBitmap(o);
                iconViews.get(bitmapCount).setVisibility(View.VISIBLE);
                bitmapCount++;
            }
            t.a.a.d("getBitmapFromVideoURL  onPostExecute bitmap " + o);
            t.a.a.d("getBitmapFromVideoURL  onPostExecute imageViews " + imageViews.size());
            t.a.a.d("getBitmapFromVideoURL  onPostExecute materialIconViews " + iconViews.size());
            t.a.a.d("getBitmapFromVideoURL  onPostExecute count " + bitmapCount);
        }


    }

    /**
     * Thumbnail slots, filled by VideoThumbnailTask in index order.
     */
    List<ImageView> imageViews;
    List<MaterialIconView> iconViews;
    int bitmapCount = 0;

    /**
     * A null attachmentType shows up as "null" in the name. A null attachmentName2 or extension
     * makes concat throw, and the name is then left unchanged.
     */
    String attachmentName = "", attachmentType, attachmentName2, attachmentFilePath = "";

    private class SaveAttachmentTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {

            // attachmentUri must be set before execute. This line is outside the try, so a null
            // uri throws out of the task.
            t.a.a.d("fileAttachmentUri: " + attachmentUri.toString());

            String fileExtension = FileUtils.getFileExtension(context, attachmentUri);
            t.a.a.d("fileAttachmentUri: FilePath fileExtension " + fileExtension);
            try {
                // locale_type_timestamp_user_field_A.extension
                attachmentName =

                        "" + prefsDataManager.getLocale().concat("_").concat("" + attachmentType)
                                .concat("_")
                                .concat(DateUtils.getTimestampId().concat("_").
                                        concat(dataManager.getLoginUserId().concat("_").
                                                concat(attachmentName2)).concat("_A.").concat(fileExtension));

                // attachmentFilePath is updated only when the copy succeeds. Otherwise it keeps
                // its earlier value, which starts as "".
                boolean fileSaved = FileUtils.saveFileInCache(attachmentUri, "" + attachmentName, context);
                if (fileSaved) {
                    attachmentFilePath = FileUtils.getInternalFilePath(context, "" + attachmentName);
                    t.a.a.d("fileAttachmentUri: fileSaved " + attachmentFilePath);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            t.a.a.d("saveAsyncAttachment pre");
            getAttachedView().showLoading();

        }

        @Override
        protected void onPostExecute(String o) {
            super.onPostExecute(o);
            t.a.a.d("saveAsyncAttachment post");
            try {
                getAttachedView().hideLoading();
                // Shown even when the save failed, using whatever name and path the fields hold at
                // that point.
                getAttachedView().showDialog(attachmentName, attachmentFilePath);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    }



}
