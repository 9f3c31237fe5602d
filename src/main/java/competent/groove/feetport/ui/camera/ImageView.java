/*
 * Shows one image full-screen with zoom, using the name passed in the launching intent. A remote
 * URL is loaded through PicassoHelper after AzureSasUtils resolves it, and any other name is
 * looked up as a file in internal storage and decoded with BitmapFactory. onCreate binds views and
 * injects the managers before it picks a load path, because both load methods write to the toolbar
 * and image view and read the company from mDataManager. The load methods set imagePath and
 * imageTitle, which the EXIF menu action later forwards to ExifInfo. Tapping the image toggles
 * immersive full-screen mode.
 */
package competent.groove.feetport.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.exifInfo.ExifInfo;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.ui.camera.zoom.ZoomImageView;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.FileUtils;
import competent.groove.feetport.utils.image.AzureSasUtils;
import competent.groove.feetport.utils.image.PicassoHelper;

import javax.inject.Inject;
import timber.log.Timber;
import net.steamcrafted.materialiconlib.MaterialMenuInflater;

public class ImageView extends BaseActivity {

    @Inject
    DataManager mDataManager;
    @Inject
    PrefsDataManager prefsDataManager;
    /**
     * Value handed to ExifInfo under paramKey. On remote loads it is the raw name, and on local
     * loads it is the resolved internal file path. It stays null if loading stops before it is
     * assigned.
     */
    String imagePath;
    /**
     * Title extra read during loading; it is used in the toolbar text and forwarded to ExifInfo.
     */
    String imageTitle;
    /**
     * Assigned in onCreateOptionsMenu and null until the menu has been created.
     */
    MenuItem exifInfoItem;

    @BindView(R.id.ic_image_view)
    ZoomImageView ic_image_view;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.file_size)
    TextView file_size;
    /**
     * Empty-state container: shown when the name is empty or no local file is found, and hidden
     * once a local bitmap is set.
     */
    @BindView(R.id.lnr_wrapper_empty_screens)
    LinearLayout lnr_empty_wrapper;
    @BindView(R.id.ic_empty_image)
    android.widget.ImageView ic_empty_image;
    @BindView(R.id.text_empty_title)
    TextView text_empty_title;
    @BindView(R.id.text_empty_sub_title)
    TextView text_empty_subtitle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view);
        // Views must be bound and the managers injected before the load methods below run, because
        // those methods use toolbar, ic_image_view and mDataManager.
        ButterKnife.bind(this);
        activityComponent().inject(this);
        if (getIntent() != null) {
            // The param1Key extra doubles as a mode marker. The text open_file, in any case,
            // selects the remote-only loader, and any other value, including null, goes to
            // loadImageFromIntent, which treats it as a title.
            if ("open_file".equalsIgnoreCase(getIntent().getStringExtra(AppConstants.param1Key))) {
                loadOpenedFile();
            } else {
                loadImageFromIntent();
            }
        } else {
            loadImageFromIntent();
        }
        try {
            setSupportActionBar(toolbar);
            // The up arrow arrives as android.R.id.home in onOptionsItemSelected, which finishes
            // the activity.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // FLAG_SECURE is set only when the preference disallows screenshots and the company's
            // isDeleteScreenShot value equals "1", ignoring case. A null company value, or an
            // exception from the company lookup, leaves the window capturable.
            if (!prefsDataManager.isScreenshotAllowed() && mDataManager.getCompany().getIsDeleteScreenShot() != null) {
                if (mDataManager.getCompany().getIsDeleteScreenShot().equalsIgnoreCase("1")) {
                    // Prevent capturing screenshots
                    try {
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * Loads the image named by the paramKey extra straight from its resolved URL, with no
     * existence check and no local fallback, and stores the raw name as imagePath. Any exception
     * thrown here is only logged.
     */
    private void loadOpenedFile() {
        try {
            String imgname = getIntent().getStringExtra(AppConstants.paramKey);
            Timber.d("image_name "+imgname);
            try {
                // On this path the title extra is the "open_file" marker itself, so the toolbar
                // shows only the preview text.
                imageTitle = getIntent().getStringExtra(AppConstants.param1Key);
                if (imageTitle != null && !"open_file".equalsIgnoreCase(imageTitle)) {

                    toolbar.setTitle(imageTitle + " " + getResources().getString(R.string.text_preview));
                } else {
                    toolbar.setTitle(""+getResources().getString(R.string.text_preview));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            PicassoHelper.loadImage(""+ AzureSasUtils.resolveFileUrl(imgname,mDataManager.getCompany()),ic_image_view,this);
            imagePath =imgname;
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * ImageView_ViewBinding registers this as the image's click listener; the switch handles only
     * ic_image_view.
     */
    @OnClick(R.id.ic_image_view)
    void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.ic_image_view:
                    toggleFullscreen();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses IMMERSIVE_STICKY as the marker of the current state. If the bit is set, the screen is
     * full-screen now, so the toolbar is shown and the XORs clear all three flags. If it is clear,
     * the toolbar is hidden and the XORs set all three. Starting from flags 0, the first tap hides
     * the toolbar and sets HIDE_NAVIGATION, FULLSCREEN and IMMERSIVE_STICKY. The second tap sees
     * the sticky bit, shows the toolbar and clears all three.
     */
    public void toggleFullscreen() {

        int uiOptions = getWindow().getDecorView().getSystemUiVisibility();
        int newUiOptions = uiOptions;

        boolean isActionBarVisible = false;
        // OR-ing the flag leaves uiOptions unchanged exactly when that bit is already set.
        if((uiOptions | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) == uiOptions) {
            isActionBarVisible = true;
        } else {
            isActionBarVisible = false;
        }

        if (isActionBarVisible) {
            toolbar.setVisibility(View.VISIBLE);
        } else {
            toolbar.setVisibility(View.GONE);
        }
        // XOR flips each flag, so the same call both enters and leaves full-screen; each flag is
        // touched only on SDK levels at or above the one checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            newUiOptions ^= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            newUiOptions ^= View.SYSTEM_UI_FLAG_FULLSCREEN;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            newUiOptions ^= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }

        getWindow().getDecorView().setSystemUiVisibility(newUiOptions);

    }

    /**
     * Inflates the menu with white icons, sets EXIF and OCR item visibility from the intent
     * extras, and returns whatever the superclass returns.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MaterialMenuInflater menuInflater = MaterialMenuInflater.with(this);
        menuInflater.setDefaultColor(Color.WHITE);
        menuInflater.inflate(R.menu.menu_image_view, menu);
         // Kept in a field so the load path can also change this item's visibility.
         exifInfoItem = menu.findItem(R.id.exif_info);
        try {
            String imgname = getIntent().getStringExtra(AppConstants.paramKey);
            if (imgname != null) {
                if (imgname.length() != 0) {
                    // The suffix check ignores case: "a.PNG" and "a.png" both hide the EXIF item.
                    // A null or empty name hides it.
                    if (imgname.toUpperCase().endsWith(".PNG")) {
                        exifInfoItem.setVisible(false);
                    } else {
                        exifInfoItem.setVisible(true);
                    }
                } else {
                    exifInfoItem.setVisible(false);
                }
            } else {
                exifInfoItem.setVisible(false);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The OCR item appears only when the ocr_icon extra equals show, ignoring case; an
            // absent extra or any other value hides it.
            if (getIntent().getStringExtra("ocr_icon") != null) {
                if (getIntent().getStringExtra("ocr_icon").equalsIgnoreCase("show")) {
                    menu.findItem(R.id.configure_ocr).setVisible(true);
                } else {
                    menu.findItem(R.id.configure_ocr).setVisible(false);
                }
            } else {
                menu.findItem(R.id.configure_ocr).setVisible(false);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            switch (item.getItemId()) {
                // The up arrow closes the screen without setting a result.
                case android.R.id.home:
                    this.finish();
                    return true;
                // Returns RESULT_OK with the extra ocr=true to the activity that started this one,
                // then closes.
                case R.id.configure_ocr: {
                    try {
                        Intent intent = new Intent();
                        intent.putExtra("ocr", "true");
                        setResult(Activity.RESULT_OK, intent);
                        this.finish();
                    } catch (Exception e) {
                        try {
                            e.printStackTrace();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                }
                return true;
                // Opens ExifInfo with the paramKey and param1Key extras. paramKey carries
                // imagePath, which for local loads is the resolved file path, not the name this
                // screen received.
                case R.id.exif_info:
                    try {
                        Intent intent = new Intent(ImageView.this,ExifInfo.class);
                        intent.putExtra(AppConstants.paramKey, imagePath);
                        intent.putExtra(AppConstants.param1Key, imageTitle);
                        startActivity(intent);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                return true;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Items not matched above reach the superclass.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Picks the source from the shape of the paramKey name. For an http or https URL, it loads
     * remotely when FileUtils reports the URL exists, and otherwise looks up the file name in
     * internal storage. Any other name is looked up locally straight away. An empty name shows the
     * empty state; a null name throws at the length check, and the outer catch returns with
     * nothing shown. Unlike loadOpenedFile, any non-null param1Key value becomes the title here.
     */
    private void loadImageFromIntent(){
        String imgname = getIntent().getStringExtra(AppConstants.paramKey);
        Timber.d("image_name "+imgname);
        try {
            imageTitle = getIntent().getStringExtra(AppConstants.param1Key);
            if (imageTitle != null) {

                toolbar.setTitle(imageTitle + " " + getResources().getString(R.string.text_preview));
            } else {
                toolbar.setTitle(""+getResources().getString(R.string.text_preview));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (imgname.length() == 0 ) {
                lnr_empty_wrapper.setVisibility(View.VISIBLE);
                exifInfoItem.setVisible(false);
                return;
            }else {
                if (imgname.startsWith("http://") || imgname.startsWith("https://")){
                    try {
                        String image_name = imgname;
                        Timber.d("image_name isUrlExist "+FileUtils.checkUrlExists(image_name));
                       if (FileUtils.checkUrlExists(image_name)) {
                           PicassoHelper.loadImage("" + AzureSasUtils.resolveFileUrl(imgname, mDataManager.getCompany()), ic_image_view, this);
                           imagePath = imgname;
                       }else {
                           try {
                               image_name = imgname.substring(imgname.lastIndexOf("/"), imgname.length());
                               Timber.d("imageview imgname " + image_name);
                               imagePath = FileUtils.getInternalFilePath(getApplicationContext(), image_name);
                               Timber.d("imageview path " + imagePath);
                               // An empty path from getInternalFilePath means there is no local
                               // copy, so the empty state is shown instead.
                               if (imagePath.length() == 0) {
                                   lnr_empty_wrapper.setVisibility(View.VISIBLE);
                               } else {
                                   long size = FileUtils.getFileSizeKb(imagePath);
                                   // The size text is a whole kilobyte count with a KB suffix,
                                   // such as 245KB.
                                   file_size.setText(size + "KB");
                                   BitmapFactory.Options bmOptions = new BitmapFactory.Options();
                                   Bitmap bitmap = BitmapFactory.decodeFile(imagePath, bmOptions);
                                   if (bitmap != null){
                                       try {
                                           // Portrait bitmaps are only logged; the bitmap is set
                                           // on the view unchanged either way.
                                           if(bitmap.getWidth() <bitmap.getHeight()){
                                               Timber.d("center crop");
                                               Timber.d("on activity result code bitmap  "+bitmap.getWidth()+"hegit "+bitmap.getHeight());
                                           }

                                       }catch (Exception e){
                                           e.printStackTrace();
                                       }
                                   }
                                   // A null decode result also reaches setImageBitmap, so the view
                                   // is blank while the empty state stays hidden.
                                   ic_image_view.setImageBitmap(bitmap);
                                   lnr_empty_wrapper.setVisibility(View.GONE);
                               }
                           }catch (Exception e){
                               e.printStackTrace();
                           }
                       }
                    }catch (Exception e){
                        e.printStackTrace();
                        // The URL check failed, so load the remote image directly
                        try {
                            PicassoHelper.loadImage("" + AzureSasUtils.resolveFileUrl(imgname, mDataManager.getCompany()), ic_image_view, this);
                            imagePath = imgname;
                        }catch (Exception e1){
                            e1.printStackTrace();
                            return;
                        }
                    }

                }else {
                    String image_name;
                    try {
                        // With no slash, lastIndexOf returns -1 and substring throws, so the catch
                        // uses the whole name. For example, photo.jpg stays photo.jpg, while
                        // dir/photo.jpg becomes /photo.jpg.
                        image_name = imgname.substring(imgname.lastIndexOf("/"), imgname.length());
                    }catch (Exception e){
                        e.printStackTrace();
                        image_name = imgname;
                    }
                    try {
                        Timber.d("imageview imgname " + image_name);
                        imagePath = FileUtils.getInternalFilePath(getApplicationContext(), image_name);
                        Timber.d("imageview path " + imagePath);
                        if (imagePath.length() == 0) {
                            lnr_empty_wrapper.setVisibility(View.VISIBLE);
                        } else {
                            // Same local steps as the URL fallback above: size label, decode, set
                            // the bitmap, then hide the empty state.
                            long size = FileUtils.getFileSizeKb(imagePath);
                            file_size.setText(size + "KB");
                            BitmapFactory.Options bmOptions = new BitmapFactory.Options();
                            Bitmap bitmap = BitmapFactory.decodeFile(imagePath, bmOptions);
                            if (bitmap != null){
                                try {
                                    if(bitmap.getWidth() <bitmap.getHeight()){
                                        Timber.d("center crop");
                                        Timber.d("on activity result code bitmap  "+bitmap.getWidth()+"hegit "+bitmap.getHeight());
                                    }

                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                            ic_image_view.setImageBitmap(bitmap);
                            lnr_empty_wrapper.setVisibility(View.GONE);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
    }catch (Exception e){
        // Any exception not caught deeper ends the method here and skips the EXIF visibility step
        // below.
        e.printStackTrace();
        return;
    }
        try {
            // Reached only for a non-empty name. The suffix test ignores case and needs no dot, so
            // photo.JPG and photojpeg both show the EXIF item. This rule differs from
            // onCreateOptionsMenu, which hides the item only for names ending in .PNG.
            if (imgname.toUpperCase().endsWith("JPEG") || imgname.toUpperCase().endsWith("JPG")) {
                exifInfoItem.setVisible(true);
            } else {
                exifInfoItem.setVisible(false);
            }
        }catch (Exception e){

        }


    }

    /**
     * Records the image-preview key as the current screen each time this screen returns to the
     * foreground; a failure is only logged.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            prefsDataManager.setCurrentScreen(AppConstants.imagePreviewKey);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
