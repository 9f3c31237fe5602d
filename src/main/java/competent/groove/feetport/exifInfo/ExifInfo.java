/*
 * Shows the EXIF details of one image whose local path or URL arrives as an intent extra. onCreate
 * reads the extra. A local path goes straight to readExifInfo. An http or https URL is first
 * fetched by DownloadImageTask off the main thread, written to an app-private file by
 * saveImageAndRead, and then read from that file. readExifInfo copies the tags into an ExiInfo and
 * hands it to displayExifInfo, which fills each detail row or hides it when its value is missing.
 * The latitude and longitude fields carry the parsed GPS position between those two steps, and
 * onCreate may also mark the window secure.
 */
package competent.groove.feetport.exifInfo;

import android.content.Intent;
import android.media.ExifInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.exifInfo.model.ExiInfo;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DeviceUtils;
import competent.groove.feetport.utils.FileUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import javax.inject.Inject;
import timber.log.Timber;

public class ExifInfo extends BaseActivity {
    @BindView(R.id.text_resolution_subtitle)
    TextView txt_resolution;
    @BindView(R.id.text_date_subtitle)
    TextView txt_date;
    @BindView(R.id.text_location_subtitle)
    TextView txt_location;
    @BindView(R.id.text_address_subtitle)
    TextView txt_address;
    @BindView(R.id.text_manufacturer_subtitle)
    TextView txt_manufacturer;
    @BindView(R.id.text_model_subtitle)
    TextView txt_model;
    @BindView(R.id.text_size_subtitle)
    TextView txt_size;
    @BindView(R.id.text_time_subtitle)
    TextView txt_time;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lnr_date)
    LinearLayout lnr_date;
    @BindView(R.id.lnr_time)
    LinearLayout lnr_time;
    @BindView(R.id.lnr_size)
    LinearLayout lnr_size;
    @BindView(R.id.lnr_model)
    LinearLayout lnr_model;
    @BindView(R.id.lnr_manufacturer)
    LinearLayout lnr_manufacturer;
    @BindView(R.id.lnr_location)
    LinearLayout lnr_location;
    @BindView(R.id.lnr_address)
    LinearLayout lnr_Address;
    @BindView(R.id.lnr_resolution)
    LinearLayout lnr_resolution;
    @BindView(R.id.lnr_layout)
    LinearLayout lnr_layout;
    String imagePath = "";
    String labelName = "";

    /**
     * Set only by readExifInfo when the file has valid GPS tags; otherwise they keep their earlier
     * values, null the first time, and the location rows end up hidden.
     */
    String latitude, longitude;


    /**
     * Reads tags from the file at path with ExifInterface and passes them on for display. Any
     * exception, such as an unreadable or missing file, is only printed, nothing is displayed, and
     * the rows keep their layout state.
     */
    private void readExifInfo(String path) {
        try {
            Timber.d("exifinfpath " + path);
            ExifInterface intf = null;

            intf = new ExifInterface(path);
            float f1[] = new float[2];
            // getLatLong fills f1 with latitude then longitude in decimal degrees and returns
            // false when the GPS tags are absent or invalid, leaving f1 unused.
            if (intf.getLatLong(f1)) {
                Timber.d("getExifInfo loc " + f1[0]);
                Timber.d("getExifInfo lic1 " + f1[1]);
                latitude = "" + f1[0];
                longitude = "" + f1[1];
            }
            ExiInfo newIns = new ExiInfo();
            newIns.setOrientation(intf.getAttribute(ExifInterface.TAG_ORIENTATION));

            newIns.setArtist(intf.getAttribute(ExifInterface.TAG_ARTIST));
            newIns.setUserComment(intf.getAttribute(ExifInterface.TAG_USER_COMMENT));

            newIns.setMake(intf.getAttribute(ExifInterface.TAG_MAKE));
            newIns.setModel(intf.getAttribute(ExifInterface.TAG_MODEL));
            newIns.setImageLength(intf.getAttribute(ExifInterface.TAG_IMAGE_LENGTH));
            newIns.setImageWidth(intf.getAttribute(ExifInterface.TAG_IMAGE_WIDTH));
            newIns.setLatitude(latitude);
            newIns.setLongitude(longitude);
            newIns.setDateTime(intf.getAttribute(ExifInterface.TAG_DATETIME));
            newIns.setGpsAreaInformation(intf.getAttribute(ExifInterface.TAG_GPS_AREA_INFORMATION));
            newIns.setPath(path);
            // The size is measured from the file itself rather than taken from a tag, so it exists
            // even for an image without EXIF data.
            newIns.setSize("" + FileUtils.getFileSizeKb(path));
            displayExifInfo(newIns);

        } catch (Exception ex) {
            ex.printStackTrace();

        }
    }

    @Inject
    DataManager mDataManager;
    @Inject
    PrefsDataManager prefsDataManager;

    /**
     * Each field is handled in its own try block, so a failure in one only hides that row and the
     * rest are still filled. A value counts as missing when it is null, empty or the text "null",
     * which is what ExifWriter stores for a null field.
     */
    private void displayExifInfo(ExiInfo newIns) {

        try {
            String date = "";
            String time = "";

            Timber.d("data tme  " + newIns.getDateTime() + "  loc  " + newIns.getLatitude());
            try {
                if (newIns.getDateTime() != null) {
                    String dataTime = newIns.getDateTime();
                    if (!dataTime.isEmpty() && !dataTime.equalsIgnoreCase("null")) {
                        // date and time are stored joined by "and"
                        String[] arr = dataTime.split("and");

                        try {
                            date = arr[0];
                            txt_date.setText("" + date);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            lnr_date.setVisibility(View.GONE);
                        }
                        try {
                            // A value without "and" splits into one element, so arr[1] throws
                            // ArrayIndexOutOfBoundsException and only the time row is hidden;
                            // "DandT" shows "D" as the date and "T" as the time.
                            time = arr[1];
                            txt_time.setText("" + time);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            lnr_time.setVisibility(View.GONE);
                        }
                    } else {
                        lnr_date.setVisibility(View.GONE);
                        lnr_time.setVisibility(View.GONE);
                    }
                } else {
                    lnr_date.setVisibility(View.GONE);
                    lnr_time.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                lnr_date.setVisibility(View.GONE);
                lnr_time.setVisibility(View.GONE);
            }

            try {
                if (newIns.getImageWidth() != null) {
                    // Width "4000" and length "3000" give "4000 x 3000"; a null length makes
                    // concat throw, and the catch hides the row.
                    String res = newIns.getImageWidth().concat(" x ").concat(newIns.getImageLength());
                    if (!res.isEmpty() && !res.equalsIgnoreCase("null")) {
                        txt_resolution.setText(res);
                    } else {
                        lnr_resolution.setVisibility(View.GONE);
                    }
                } else {
                    lnr_resolution.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                lnr_resolution.setVisibility(View.GONE);
            }

            try {
                Timber.d("loc  " + newIns.getLatitude());
                if (newIns.getLatitude() != null) {

                    // The coordinates fill both the location and the address rows, so the address
                    // shows the position until GPS area information replaces it below; a null
                    // longitude makes concat throw and both rows are hidden.
                    String loc = newIns.getLatitude().concat(" , ").concat(newIns.getLongitude());
                    Timber.d("loc location " + loc);
                    if (!loc.isEmpty() && !loc.equalsIgnoreCase("null")) {
                        txt_location.setText(loc);
                        txt_address.setText(loc);
                    } else {
                        lnr_location.setVisibility(View.GONE);
                        lnr_Address.setVisibility(View.GONE);
                    }
                } else {
                    lnr_location.setVisibility(View.GONE);
                    lnr_Address.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                lnr_location.setVisibility(View.GONE);
                lnr_Address.setVisibility(View.GONE);
            }
            try {
                // The address row stays visible only when GPS area information is present and
                // non-empty; otherwise it is hidden even though it was given the coordinates
                // above.
                if (newIns.getGpsAreaInformation() != null) {
                    String adds = newIns.getGpsAreaInformation();
                    if (!adds.isEmpty() && !adds.equalsIgnoreCase("null")) {
                        txt_address.setText(adds);
                    } else {
                        lnr_Address.setVisibility(View.GONE);
                    }
                } else {
                    lnr_Address.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                lnr_Address.setVisibility(View.GONE);
            }

            try {
                if (newIns.getSize() != null) {
                    // Appending " KB" means the text is never empty, so a non-null size always
                    // shows, for example "245" as "245 KB".
                    String size = newIns.getSize().concat(" KB");
                    if (!size.isEmpty() && !size.equalsIgnoreCase("null")) {

                    } else {
                        lnr_size.setVisibility(View.GONE);
                    }
                    txt_size.setText(size);
                } else {
                    lnr_size.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                lnr_size.setVisibility(View.GONE);
            }
            try {
                if (newIns.getMake() != null) {
                    if (!newIns.getMake().isEmpty() && !newIns.getMake().equalsIgnoreCase("null")) {

                    } else {
                        lnr_manufacturer.setVisibility(View.GONE);
                    }
                    txt_manufacturer.setText("" + DeviceUtils.capitalize(newIns.getMake()));
                } else {
                    lnr_manufacturer.setVisibility(View.GONE);
                }

            } catch (Exception ex) {
                ex.printStackTrace();
                lnr_manufacturer.setVisibility(View.GONE);
            }

            try {
                if (newIns.getModel() != null) {
                    if (!newIns.getModel().isEmpty() && !newIns.getModel().equalsIgnoreCase("null")) {

                    } else {
                        lnr_model.setVisibility(View.GONE);
                    }
                    txt_model.setText("" + DeviceUtils.capitalize(newIns.getModel()));

                } else {
                    lnr_model.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                lnr_model.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Writes the bytes to a file named fileName in the app's private files directory, replacing
     * any earlier file of that name, then reads EXIF from its absolute path. A failed write is
     * only printed; the read still runs on that path.
     */
    public void saveImageAndRead(byte[] bit_map, String fileName) {

        String tAG = "Bitmap" + bit_map;

        // try-with-resources closes and flushes the stream before the file is read below.
        try (FileOutputStream stream = getApplicationContext().openFileOutput(fileName, getApplicationContext().MODE_PRIVATE)) {
            stream.write(bit_map);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        String DirectoryPth = getApplicationContext().getFileStreamPath("" + fileName).getAbsolutePath();
        readExifInfo(DirectoryPth);
    }

    /**
     * Fetches the image bytes for onCreate. onPreExecute and onPostExecute run on the main thread
     * and bracket the loading indicator, while doInBackground runs on a worker thread because
     * network access is not allowed on the main thread.
     */
    private class DownloadImageTask extends AsyncTask<String, Void, byte[]> {
        private String taskName = "DownloadImage";

        /**
         * Copies the whole response into memory in 1024-byte chunks through the Firebase
         * Performance stream wrapper. Returns the bytes, or null on any exception; the finally
         * block closes the input stream when the read fails midway.
         */
        private byte[] downloadBytes(String url) {
            byte[] img_response = null;
            InputStream in = null;
            try {
                URL address = new URL(url);
                in = new BufferedInputStream(FirebasePerfUrlConnection.openStream(address));
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[1024];
                int n = 0;
                while (-1 != (n = in.read(buf))) {
                    out.write(buf, 0, n);
                }
                out.close();
                in.close();
                img_response = out.toByteArray();
                Timber.d("response " + img_response.length);
                return img_response;
            } catch (Exception exception) {
                exception.printStackTrace();
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (Exception closeEx) {
                        closeEx.printStackTrace();
                    }
                }
            }
            return img_response;
        }

        @Override
        protected byte[] doInBackground(String... params) {
            return downloadBytes(params[0]);
        }

        @Override
        protected void onPostExecute(byte[] result) {
            hideLoading();
            // Every download is saved under the same file name, so each one replaces the previous
            // image; a null result from a failed download is passed on as is.
            saveImageAndRead(result, "my_image.JPEG");
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoading();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind so the bound views exist, and injection
        // must come before prefsDataManager and mDataManager are used below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exif_info);
        ButterKnife.bind(this);
        activityComponent().inject(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        try {
            Intent i = getIntent();
            imagePath = i.getStringExtra(AppConstants.paramKey);
            try {
                labelName = i.getStringExtra(AppConstants.param1Key);
                Timber.d("exifinfpath label_name " + labelName);
                // A failure while reading the label or setting the title is caught here, so the
                // image is still read.
                getSupportActionBar().setTitle(labelName + " " + getResources().getString(R.string.title_for_exif_info_details));
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // A missing extra leaves imagePath null, so startsWith throws and the outer catch ends
            // setup with no details shown.
            if (imagePath.startsWith("http://") || imagePath.startsWith("https://")) {
                new DownloadImageTask()
                        .execute("" + imagePath);
            } else {
                readExifInfo(imagePath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // FLAG_SECURE, which blocks screenshots and screen recording of this window, is set
            // only when preferences disallow screenshots and the app setting equals "1", ignoring
            // case.
            if(!prefsDataManager.isScreenshotAllowed()) {
                if (mDataManager.getAppSettings().getIsDeleteScreenShot() != null &&
                        mDataManager.getAppSettings().getIsDeleteScreenShot().equalsIgnoreCase("1")) {
                    try {
                        if (android.os.Build.VERSION.SDK_INT >= 11) {
                            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                                    WindowManager.LayoutParams.FLAG_SECURE);
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            switch (item.getItemId()) {
                // The toolbar's up arrow closes this screen.
                case android.R.id.home:
                    finish();
                    return true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Records this screen as the current one in preferences each time it returns to the
            // foreground.
            prefsDataManager.setCurrentScreen(AppConstants.imageDetailsKey);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
