package competent.groove.feetport.ui.OCR;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.OCR.presenter.ProcessOCRPresenter;
import competent.groove.feetport.ui.OCR.view.SuggestionsView;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.ui.camera.zoom.ZoomImageView;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.FileUtils;

import javax.inject.Inject;

import org.json.JSONArray;

import timber.log.Timber;

/**
 * Reads the text of a captured image (its file name or path under paramKey; OCR type under param1Key, "form" when
 * absent) with the library the form or claim settings name: "google_vision" on the device,
 * anything else through AWS Rekognition. The lines found are mapped to form fields in
 * DisplayOCRTextData, and its rows (label_name, value, type) are returned under paramKey.
 */
public class ProcessOCRImage extends BaseActivity implements SuggestionsView {

    private static final int REQUEST_MAP_LABELS = 1003;

    @BindView(R.id.ic_image_view)
    ZoomImageView ic_image_view;

    @BindView(R.id.progress_request)
    ProgressBar progress_request;

    @Inject
    DataManager mDataManager;

    @Inject
    PrefsDataManager mPrefsManager;

    @Inject
    ProcessOCRPresenter mPresenter;

    String imagePath = "";
    String ocrType = "form";
    Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_process_ocr_image);
        activityComponent().inject(this);
        ButterKnife.bind(this);
        mPresenter.attachOcrView(this);

        try {
            // The forms hand over the camera's file name, stored in the app's files.
            imagePath = FileUtils.getInternalFilePath(this, getIntent().getStringExtra(AppConstants.paramKey));
            if (getIntent().getStringExtra(AppConstants.param1Key) != null) {
                ocrType = getIntent().getStringExtra(AppConstants.param1Key);
            }
            bitmap = BitmapFactory.decodeFile(imagePath);
            ic_image_view.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The answer arrives in showMessage, which starts the recognition.
        mPresenter.showOcrLibrary(ocrType);
    }

    /**
     * Receives the OCR library named in the settings.
     */
    @Override
    public void showMessage(String library) {
        Timber.d("ocr library " + library);
        try {
            if (library != null && library.equalsIgnoreCase("google_vision")) {
                showLoading();
                mPresenter.recognizeBitmap(bitmap, ocrType);
                hideLoading();
            } else {
                mPresenter.recognizeImageFile(imagePath, ocrType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showTitle(String message) {
        showError(message);
    }

    @Override
    public void showType(String message) {
        showError(message);
    }

    @Override
    public void showSuggestions(JSONArray mSuggestions) {
        try {
            Intent intent = new Intent(this, DisplayOCRTextData.class);
            intent.putExtra(AppConstants.paramKey, "" + mSuggestions);
            intent.putExtra(AppConstants.param1Key, ocrType);
            startActivityForResult(intent, REQUEST_MAP_LABELS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_MAP_LABELS && resultCode == RESULT_OK && data != null) {
            Intent result = new Intent();
            result.putExtra(AppConstants.paramKey, data.getStringExtra(AppConstants.paramKey));
            setResult(RESULT_OK, result);
            finish();
        }
    }

    @Override
    public void showLoading() {
        progress_request.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progress_request.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }
}
