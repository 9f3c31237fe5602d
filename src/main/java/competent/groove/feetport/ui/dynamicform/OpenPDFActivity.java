package competent.groove.feetport.ui.dynamicform;

import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.network.uploadprofilepic.UploadCallback;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.FileUtils;
import competent.groove.feetport.utils.image.AzureSasUtils;
import competent.groove.feetport.utils.image.ImageDownloader;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.io.File;

import javax.inject.Inject;
import timber.log.Timber;
import com.github.barteksc.pdfviewer.listener.OnDrawListener;

public class OpenPDFActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.pdfView)
    PDFView pdfView;
    @Inject
    DataManager dataManager;
    @Inject
    ModifyThemeColour modifyThemeColour;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_pdf);
        // Injection must run before the dataManager and modifyThemeColour fields are read below,
        // and ButterKnife.bind must follow setContentView so the toolbar and pdfView ids can be
        // found.
        activityComponent().inject(this);
        ButterKnife.bind(this);


        try {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // If this extra is missing, the substring call below throws on null and the outer
            // catch takes over: nothing loads and no title is set, but the theme block after it
            // still runs.
            String file_path_link = getIntent().getStringExtra(AppConstants.paramKey);
            Timber.d("OpenPDFActivity link  " + file_path_link);
            String image_name = "" + file_path_link.substring(file_path_link.lastIndexOf("/") + 1, file_path_link.length());

            try {

                String intent_name = getIntent().getStringExtra("name");
                getSupportActionBar().setTitle("" + (intent_name != null ? intent_name : image_name));

            } catch (Exception e) {
                e.printStackTrace();
                getSupportActionBar().setTitle("" + image_name);
            }
            if (file_path_link.startsWith("http://") || file_path_link.startsWith("https://")) {
                // Paired with hideLoading inside the download callback, which runs whether or not
                // a PDF opens.
                showLoading();

                // Remote file: download it first, then open the local copy
                ImageDownloader.downloadImageAsync(AzureSasUtils.resolveFileUrl(file_path_link,
dataManager.getFileAccessToken()), getApplicationContext(), new UploadCallback() {
                    @Override
                    public void onResult(String status) {

                        // A null result skips opening, so the user sees an empty viewer once
                        // loading is hidden.
                        if (status != null) {
                            Timber.d("assignedQuizDocs status " + status);

                            try {
                                openPdf(status);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        hideLoading();
                    }

                });
            } else {

                // The path is handed over unchanged; no download or copy takes place.
                openPdf(file_path_link);


            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        // Kept in its own try so the toolbar and system bars are themed even if loading the PDF
        // failed above.
        try {
            // --- Theme Color Configuration ---
            modifyThemeColour.setupToolbarColors(this, toolbar);
            modifyThemeColour.applySystemBarColors(this);

            try {
                // getNavigationIcon can return null; the inner catch absorbs that without skipping
                // the colour setup done above.
                toolbar.getNavigationIcon().setColorFilter(modifyThemeColour.getPrimaryColorInt(), PorterDuff.Mode.SRC_ATOP);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The first block only logs the file name and the internal-storage path built from it; the
     * viewer below reads file_path itself, not that internal path.
     */
    private void openPdf(String file_path) {
        try {
            String image_name = "" + file_path.substring(file_path.lastIndexOf("/") + 1, file_path.length());

            Timber.d("OpenPDFActivity file_path  " + FileUtils.getInternalFilePath(OpenPDFActivity.this, image_name));
            Timber.d("OpenPDFActivity image_name  " + image_name);
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception es) {
                es.printStackTrace();
                return;
            }
        }
        // Opens from page 0 with annotations, antialiasing and 10 units of spacing between pages;
        // only the page-change listener does anything, and it only logs.
        try {
            /* From File */
            pdfView.fromFile(new File(file_path)).defaultPage(0).enableAnnotationRendering(true).enableAntialiasing(true).spacing(10).onDraw(new OnDrawListener() {
                @Override
                public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {


                }
            }).onPageChange(new OnPageChangeListener() {
                @Override
                public void onPageChanged(int page, int pageCount) {
                    Timber.d("timertext onPageChanged " + page);
                    Timber.d("timertext onPageChanged pageCount  " + pageCount);


                }
            }).onPageScroll(new OnPageScrollListener() {
                @Override
                public void onPageScrolled(int page, float pageOffset) {


                }
            }).onLoad(new OnLoadCompleteListener() {
                @Override
                public void loadComplete(int pageOffset) {


                }
            }).load();
            // Logs the page count as it stands when load() returns, which may not yet reflect the
            // loaded document.
            Timber.d("onPageChanged counts " + pdfView.getPageCount());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar up arrow closes the screen; the call still falls through to the superclass.
        if (item.getItemId() == android.R.id.home) {

            finish();

        }

        return super.onOptionsItemSelected(item);
    }
}
