/*
 * Tags a freshly captured image with EXIF details. writeExifData fills one ExiInfo with the bitmap
 * size, the current date and time joined by "and", the device model and brand, the user name and a
 * JSON comment, then writes it at once through ExifWriter. It also creates a GeoLocationTracker
 * whose callback, on each non-null location, adds coordinates and address to that same ExiInfo and
 * writes the file again. Context and DataManager arrive through the injected constructor.
 */
package competent.groove.feetport.exifInfo;

import android.content.Context;
import android.graphics.Bitmap;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.exifInfo.model.ExiInfo;
import competent.groove.feetport.callback.LocationCallback;
import competent.groove.feetport.location.fetch.GeoLocationTracker;
import competent.groove.feetport.smartlocation.model.LocationTrackingRequest;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.DeviceUtils;
import competent.groove.feetport.utils.FileUtils;
import competent.groove.feetport.utils.FormConstants;
import competent.groove.feetport.utils.LocationUtils2;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;
import timber.log.Timber;

/**
 * Writes exif data to an image captured with the camera.
 */


public class WriteExifData {

    DataManager dataManager;
    Context context;

    @Inject
    public WriteExifData(Context context,DataManager dataManager) {
        this.dataManager = dataManager;
        this.context = context;
    }

    /**
     * @param imagePath save image path
     * @param folder_randam_id    unique task id stored in the user comment
     */
    public boolean writeExifData(String imagePath,
                                 String folder_randam_id, Bitmap bitmap) {
        // Returns false if building the exif data throws or the file cannot be read or saved;
        // the failure is printed first. A later write from the location callback is not
        // reflected in the result.
        try {
            // If the JSON cannot be built, the comment stays empty and the image is still tagged.
            String comment = "";
            try {
                JSONObject jsonObject = new JSONObject();
                // Each value is forced to text, so a null company name, id or field id is stored
                // as "null".
                jsonObject.put("company_name", "" + dataManager.getCompanyName());
                jsonObject.put("task_unq_id", "" + folder_randam_id);
                jsonObject.put("field id", "" + dataManager.getFieldId());
                comment = "" + jsonObject;
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            long size = FileUtils.getFileSizeKb(imagePath);
            ExiInfo newIns = new ExiInfo();
            // Width and length are taken from the bitmap passed in, not read from the file.
            newIns.setImageWidth("" + bitmap.getWidth());// TAG_IMAGE_WIDTH
            newIns.setImageLength("" + bitmap.getHeight());// TAG_IMAGE_LENGTH
            String date_label = DateUtils.getTodayLabel();
            String time_label = DateUtils.getCurrentTime12h();
            // ExifInfo.displayExifInfo splits this value on "and" to show the date and the time in
            // separate rows.
            newIns.setDateTime("" + date_label.concat("and").concat(time_label));
            newIns.setPath("" + imagePath);
            newIns.setSize("" + size);
            newIns.setModel("" + DeviceUtils.getModel());
            newIns.setMake("" + DeviceUtils.getBrand());
            newIns.setUserComment("" + comment);
            newIns.setOrientation("" + FormConstants.accessId1);
            newIns.setArtist("" + dataManager.getUserName());
            try {
                // The callback keeps references to newIns and imagePath and may run after this
                // method has returned; its write result is ignored. Because newIns is shared, that
                // write also repeats every field set above.
                GeoLocationTracker geolocationTracker = new GeoLocationTracker(context, new LocationCallback() {
                    @Override
                    public void onLocationResult(LocationTrackingRequest loc) {
                        if (loc != null) {
                            Timber.d("WriteExifData getLocation on camera  " + loc.getLatitude() + " addresss  " + loc.getAddress());
                            Timber.d("WriteExifData camera save image captured location");
                            Timber.d("WriteExifData isgpsenable  " + LocationUtils2.isGpsEnabledForTag(LocationUtils2.libraryTag, context));
                            Timber.d("WriteExifData getLocation on camera  " + loc.getLatitude() + " addresss  " + loc.getAddress());
                            newIns.setLatitude(loc.getLatitude());
                            newIns.setLongitude(loc.getLongitude());
                            newIns.setGpsAreaInformation(loc.getAddress());
                            ExifWriter.writeExifAttributes(imagePath, newIns);
                            Timber.d("WriteExifData camera save image captured write exif data");
                        }
                    }
                });
                geolocationTracker.onResume();

                // This write does not wait for the callback, and its result alone decides the
                // return value.
                if (!ExifWriter.writeExifAttributes(imagePath, newIns)) {
                    return false;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                return false;
            }
        } catch (Exception ex) {
            try {
                ex.printStackTrace();
            } catch (Exception ex1) {
                ex1.printStackTrace();
            }
            return false;
        }
        return true;
    }
}
