/*
 * Counts a form's fields by media kind from a given field index and returns eight counts as a JSON
 * object. getMediaCounts counts to the end of the form, and getPageMediaCounts stops at the next
 * field with interface id "40". Both load the form's metadata by name from DataManager and
 * classify each field by its interface id; any unlisted id counts as text. Fields with access "3"
 * or "4" always count. Others count only when getAllowEditWebFields finds that the given state
 * allows editing web fields. The two text helpers set a relative size span over the whole string.
 */
package competent.groove.feetport.utils;

import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FormSettings;
import competent.groove.feetport.data.db.model.FormStateSettings;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.FormsStructureData;
import competent.groove.feetport.data.prefs.PrefsDataManager;

import io.realm.RealmList;

import org.json.JSONException;
import org.json.JSONObject;
import timber.log.Timber;

public class FormMediaCounts {

    /**
     * Interface ids matched by the if-chains below. videoInterfaceId "13" has no counterpart in
     * FormConstants.
     */
    static String audioInterfaceId = "11";
    static String imagesInterfaceId = "5";
    static String signatureInterfaceId = "6";
    static String complexInterfaceId = "88";
    static String videoInterfaceId = "13";
    static String collectionInterfaceId = "51";
    static String locationInterfaceId = "79";


    public static String enlargeText(String input) {
        final SpannableString spannableString = new SpannableString(input);
        spannableString.setSpan(new RelativeSizeSpan(2f), 0, spannableString.length(), 0);
        return spannableString + "";
    }

    public static String extraLargeText(String input) {
        final SpannableString spannableString = new SpannableString(input);
        spannableString.setSpan(new RelativeSizeSpan(4f), 0, spannableString.length(), 0);
        return spannableString + "";
    }

    /**
     * Counts fields from index to the end of the form. Fields with null access are skipped. Access
     * "3" or "4" is always counted. Any other access is counted only when the state from
     * mDataPrefManager.getCurrentState() allows editing web fields. For example, ids [11, 5, 5, 2] with access
     * "3" from index 0 give audio 1, images 2, text 1.
     */
    public static JSONObject getMediaCounts(int index, DataManager mDataManager, PrefsDataManager mDataPrefManager, String formName) {
        // Created outside the try so that a failure still returns an object. If no metadata comes
        // back, the next steps throw and the object is returned with no keys at all, not zeros.
        JSONObject data = new JSONObject();


        try {
            int audioCount = 0;
            int imagesCount = 0;
            int signatureCount = 0;
            int collectionCount = 0;
            int complexCount = 0;
            int videoCount = 0;
            int textCount = 0;
            int locationCount = 0;


            FormsMetaData formsMetaData = mDataManager.getFormsMetaData(formName);
            RealmList<FormsStructureData> mFormsStructureDataList = formsMetaData.getFields();
            // An index at or past the last field skips the loop and yields all zeros.
            for (int k = index; k < mFormsStructureDataList.size(); k++) {
                // A field with a null interface id is skipped, like one with null access.
                String interface_id = mFormsStructureDataList.get(k).getInterface_id();
                String access_type = mFormsStructureDataList.get(k).getAccess();
                Timber.d("getMediaCounts access_type  " + access_type);

                if (access_type != null && interface_id != null) {
                    // Fields with access type "3" or "4" are always counted; others only when the current form state allows editing web fields
                    if (access_type.equalsIgnoreCase(FormConstants.interfaceId3) || access_type.equalsIgnoreCase(FormConstants.interfaceId4)) {
                        // Ids are compared ignoring case and the first match wins. Any other id,
                        // such as "1", adds to textCount.
                        if (interface_id.equalsIgnoreCase(audioInterfaceId)) {
                            audioCount = audioCount + 1;
                        } else if (interface_id.equalsIgnoreCase(imagesInterfaceId)) {
                            imagesCount = imagesCount + 1;
                        } else if (interface_id.equalsIgnoreCase(signatureInterfaceId)) {
                            signatureCount = signatureCount + 1;
                        } else if (interface_id.equalsIgnoreCase(complexInterfaceId)) {
                            complexCount = complexCount + 1;
                        } else if (interface_id.equalsIgnoreCase(videoInterfaceId)) {
                            videoCount = videoCount + 1;
                        } else if (interface_id.equalsIgnoreCase(collectionInterfaceId)) {
                            collectionCount = collectionCount + 1;
                        } else if (interface_id.equalsIgnoreCase(locationInterfaceId)) {
                            locationCount = locationCount + 1;
                        } else {
                            textCount = textCount + 1;
                        }
                    } else {
                        // The current state is read from the prefs store, and the flag is looked
                        // up again for each field that needs it.
                        String is_allow_edit_web_fields = getAllowEditWebFields(formsMetaData, mDataPrefManager.getCurrentState());
                        // Any flag other than "true", including the default "false", leaves the
                        // field uncounted.
                        if (is_allow_edit_web_fields.equalsIgnoreCase("true")) {
                            if (interface_id.equalsIgnoreCase(audioInterfaceId)) {
                                audioCount = audioCount + 1;
                            } else if (interface_id.equalsIgnoreCase(imagesInterfaceId)) {
                                imagesCount = imagesCount + 1;
                            } else if (interface_id.equalsIgnoreCase(signatureInterfaceId)) {
                                signatureCount = signatureCount + 1;
                            } else if (interface_id.equalsIgnoreCase(complexInterfaceId)) {
                                complexCount = complexCount + 1;
                            } else if (interface_id.equalsIgnoreCase(videoInterfaceId)) {
                                videoCount = videoCount + 1;
                            } else if (interface_id.equalsIgnoreCase(collectionInterfaceId)) {
                                collectionCount = collectionCount + 1;
                            } else if (interface_id.equalsIgnoreCase(locationInterfaceId)) {
                                locationCount = locationCount + 1;
                            } else {
                                textCount = textCount + 1;
                            }
                        }
                    }

                }

            }

            // Keys are written only after the loop ends, so an exception mid-loop returns an
            // object with no counts instead of partial ones.
            data.put("audio_counts", audioCount);
            data.put("images_counts", imagesCount);
            data.put("signature_counts", signatureCount);
            data.put("collection_counts", collectionCount);
            data.put("complex_counts", complexCount);
            data.put("video_counts", videoCount);
            data.put("text_counts", textCount);
            data.put("location_counts", locationCount);

            Timber.d("getMediaCounts media_object " + data);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return data;
    }


    /**
     * Works like getMediaCounts, but stops at the next field with id "40" and takes the state as
     * an argument instead of reading it from prefs. For example, ids [5, 11, 40, 6] with access
     * "3" from index 0 give images 1, audio 1 and signature 0.
     */
    public static JSONObject getPageMediaCounts(int index, DataManager mDataManager, int formLastActiveState, String formName) {
        JSONObject data = new JSONObject();
        try {
            int audioCount = 0;
            int imagesCount = 0;
            int signatureCount = 0;
            int collectionCount = 0;
            int complexCount = 0;
            int videoCount = 0;
            int textCount = 0;
            int locationCount = 0;

            FormsMetaData formsMetaData = mDataManager.getFormsMetaData(formName);
            RealmList<FormsStructureData> mFormsStructureDataList = formsMetaData.getFields();
            Timber.d("getPageMediaCounts index  " + index);

            // If the start index is itself a field with id "40", the loop ends at once with all
            // zeros, so the index must point past that field.
            for (int k = index; k < mFormsStructureDataList.size(); k++) {

                String interface_id = mFormsStructureDataList.get(k).getInterface_id();
                String access_type = mFormsStructureDataList.get(k).getAccess();
                Timber.d("getMediaCounts access_type  " + access_type);

                // Counting stops at the next field with interface id "40"
                if (FormConstants.interfaceId40.equalsIgnoreCase(interface_id)) {
                    break;
                }
                if (access_type != null && interface_id != null) {
                    if (access_type.equalsIgnoreCase(FormConstants.interfaceId3) || access_type.equalsIgnoreCase(FormConstants.interfaceId4)) {
                        if (interface_id.equalsIgnoreCase(audioInterfaceId)) {
                            audioCount = audioCount + 1;
                        } else if (interface_id.equalsIgnoreCase(imagesInterfaceId)) {
                            imagesCount = imagesCount + 1;
                        } else if (interface_id.equalsIgnoreCase(signatureInterfaceId)) {
                            signatureCount = signatureCount + 1;
                        } else if (interface_id.equalsIgnoreCase(complexInterfaceId)) {
                            complexCount = complexCount + 1;
                        } else if (interface_id.equalsIgnoreCase(videoInterfaceId)) {
                            videoCount = videoCount + 1;
                        } else if (interface_id.equalsIgnoreCase(collectionInterfaceId)) {
                            collectionCount = collectionCount + 1;
                        } else if (interface_id.equalsIgnoreCase(locationInterfaceId)) {
                            locationCount = locationCount + 1;
                        } else {
                            textCount = textCount + 1;
                        }
                    } else {
                        String is_allow_edit_web_fields = getAllowEditWebFields(formsMetaData, formLastActiveState);
                        if (is_allow_edit_web_fields.equalsIgnoreCase("true")) {
                            if (interface_id.equalsIgnoreCase(audioInterfaceId)) {
                                audioCount = audioCount + 1;
                            } else if (interface_id.equalsIgnoreCase(imagesInterfaceId)) {
                                imagesCount = imagesCount + 1;
                            } else if (interface_id.equalsIgnoreCase(signatureInterfaceId)) {
                                signatureCount = signatureCount + 1;
                            } else if (interface_id.equalsIgnoreCase(complexInterfaceId)) {
                                complexCount = complexCount + 1;
                            } else if (interface_id.equalsIgnoreCase(videoInterfaceId)) {
                                videoCount = videoCount + 1;
                            } else if (interface_id.equalsIgnoreCase(collectionInterfaceId)) {
                                collectionCount = collectionCount + 1;
                            } else if (interface_id.equalsIgnoreCase(locationInterfaceId)) {
                                locationCount = locationCount + 1;
                            } else {
                                textCount = textCount + 1;
                            }
                        }
                    }
                }
            }

            data.put("audio_counts", audioCount);
            data.put("images_counts", imagesCount);
            data.put("signature_counts", signatureCount);
            data.put("collection_counts", collectionCount);
            data.put("complex_counts", complexCount);
            data.put("video_counts", videoCount);
            data.put("text_counts", textCount);
            data.put("location_counts", locationCount);

            Timber.d("getMediaCounts media_object " + data);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return data;
    }


    /**
     * Reads only the first form settings entry and returns the flag of the first state whose
     * number equals formLastActiveState. For example, states ["1", "3"] with state 3 return the
     * second entry's flag. No settings, no match or any exception gives "false".
     */
    public static String getAllowEditWebFields(FormsMetaData formsMetaData, int formLastActiveState) {
        FormSettings mFormSettings = null;
        String is_allow_edit_web_fields = "false";
        try {
            mFormSettings = formsMetaData.getForm_settings().get(0);
            RealmList<FormStateSettings> mForm_state_settings = mFormSettings.getState();
            for (int p = 0; p < mForm_state_settings.size(); p++) {
                String state = mForm_state_settings.get(p).getState();
                // Null and empty states are skipped before parseInt. A non-numeric state throws,
                // which ends the scan, so later states are never checked.
                if (state != null && !state.isEmpty() && Integer.parseInt(state) == formLastActiveState) {
                    is_allow_edit_web_fields = mForm_state_settings.get(p).getIs_allow_edit_web_fields();
                    break;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return is_allow_edit_web_fields;
    }
}
