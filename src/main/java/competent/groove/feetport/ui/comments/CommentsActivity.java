/*
 * Shows a comment thread as a chat list and lets the user post text or image comments. On create
 * it injects dependencies, attaches itself to CommentsPresenter and binds views. It then asks for
 * comments using the JSON request passed in the launch intent under paramKey. The presenter
 * answers through showComments, onCommentsSaved and onImageUploaded. Images come from the camera
 * screen (requestCode100) or a gallery chooser (requestCode109) and are uploaded through the
 * presenter, and the returned URL is saved as a comment. requestJson is the shared request
 * template: loadPage sets it and each save reuses it with a "msg" field, while loadedCount becomes
 * the next "page" value.
 */
package competent.groove.feetport.ui.comments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.ui.camera.CameraPortraitActivity;
import competent.groove.feetport.ui.camera.model.CameraSettings;
import competent.groove.feetport.ui.claimManagment.ClaimManagementActivity;
import competent.groove.feetport.ui.comments.adapter.ChatAdapter;
import competent.groove.feetport.ui.comments.view.CommentsView;
import competent.groove.feetport.ui.comments.model.ChatMessage;
import competent.groove.feetport.ui.comments.model.CommentsData;
import competent.groove.feetport.ui.comments.presenter.CommentsPresenter;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.FileUtils;
import competent.groove.feetport.utils.bottomsheetDialog.DilaogWorkflowStates;
import competent.groove.feetport.utils.bottomsheetDialog.listeners.IndexListener;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.io.IOException;
import java.util.ArrayList;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialIconView;

import org.json.JSONException;
import org.json.JSONObject;
import timber.log.Timber;

public class CommentsActivity extends BaseActivity implements CommentsView {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Created with an empty list in setupRecyclerView; the message helpers below write into it.
     */
    ChatAdapter commentsAdapter;
    @Inject
    DataManager mDataManager;
    @Inject
    PrefsDataManager mPrefsManager;
    @Inject
    CommentsPresenter mPresenter;

    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.ic_image_selection)
    MaterialIconView ic_image_selection;
    @BindView(R.id.send_message)
    MaterialIconView send_message;

    @BindView(R.id.et_message)
    EditText et_message;
    /**
     * Set by loadPage from the launch intent; every save parses it again as the base of its
     * request.
     */
    String requestJson;
    @Inject
    FormData formSettings;
    @BindView(R.id.lnr_empty_wrapper)
    LinearLayout lnr_empty_wrapper;
    @BindView(R.id.ic_empty_image)
    ImageView ic_empty_image;
    @BindView(R.id.text_empty_title)
    TextView text_empty_title;
    @BindView(R.id.text_empty_subtitle)
    TextView text_empty_subtitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Running total of comments received from loads and saves; loadPage sends it as "page". For
     * example, after a first load of 10 and one save it is 11.
     */
    int loadedCount = 0;
    @Inject
    ModifyThemeColour modifyThemeColour;

    /**
     * Name of the last gallery image written to internal storage.
     */
    String imagePath = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comments);

        // Injection must come first: mPresenter, the managers and modifyThemeColour are all null
        // before it.
        activityComponent().inject(this);
        mPresenter.attachView12(this);
        // Views are bound before setupRecyclerView and the toolbar code below, which use them.
        ButterKnife.bind(this);

        // Each setup step has its own try, so one failure, such as a missing action bar, does not
        // skip the later steps.
        try {
            setupRecyclerView();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("" + getResources().getString(R.string.title_conversation));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            modifyThemeColour.applyToolbarTheme(this, toolbar);
            modifyThemeColour.applyActivityTheme(this);
            try {
                // getNavigationIcon can return null; the inner catch keeps that from ending the
                // theme block.
                toolbar.getNavigationIcon().setColorFilter(modifyThemeColour.getIconColour(), PorterDuff.Mode.SRC_ATOP);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        /*watch text for message views*/
        try {
            et_message.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        // Reads the field's own text, trimmed. Whitespace-only input counts as
                        // empty and keeps the send icon in the lighter shade.
                        if (et_message.getText().toString().trim().length() == 0) {
                            /*lighter shade*/
                            send_message.setColor(getResources().getColor(R.color.grey_dark_secondary));
                        } else {
                            /*darker shade*/
                            send_message.setColor(getResources().getColor(R.color.colorPrimaryDark));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // First request uses loadedCount 0; the result arrives in showComments.
            loadPage(loadedCount);
        } catch (Exception e) {
            e.printStackTrace();
        }

        /*listen swipe to refresh*/
        try {
            mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Refresh requests the page given by the current loadedCount.
                    reloadComments();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        /*prevention for screenshots*/
        try {
            // FLAG_SECURE, which blocks screenshots and screen capture, is set only when prefs are
            // not pinned and the company's isDeleteScreenShot equals "1", ignoring case. A null
            // value skips it.
            if (!mPrefsManager.isPinned())
                if (mDataManager.getCompany().getIsDeleteScreenShot() != null) {
                    if (mDataManager.getCompany().getIsDeleteScreenShot().equalsIgnoreCase("1")) {
                        try {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                getWindow().setFlags(
                                        WindowManager.LayoutParams.FLAG_SECURE,
                                        WindowManager.LayoutParams.FLAG_SECURE);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home goes through navigateBack, but super's result is still returned.
        switch (item.getItemId()) {
            case android.R.id.home:
                navigateBack();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void navigateBack() {
        try {

            // A "claim" launch returns to ClaimManagementActivity on its sent-claims view. If
            // param1Key is missing, equalsIgnoreCase throws, and the catch falls back to a plain
            // finish().
            if (getIntent().getStringExtra(AppConstants.param1Key).equalsIgnoreCase("claim")) {
                Intent intent = new Intent(CommentsActivity.this, ClaimManagementActivity.class);
                intent.putExtra(AppConstants.paramKey + "", "sent_claims");
                startActivity(intent);
                finish();
            } else {
                finish();
            }

        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Runs on every return to the screen, storing taskCommentsKey as the sorted-by
            // preference.
            mPrefsManager.setSortedBy(AppConstants.taskCommentsKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.send_message, R.id.ic_image_selection})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.ic_image_selection:
                try {
                    // Claim launches decide on the logged user's claim allow_attach_files flag;
                    // other launches decide on formSettings.isGalleryEnabled(). When a choice is
                    // allowed, a two-entry dialog maps index 0 to the gallery and any other index
                    // to the camera.
                    if (getIntent().getStringExtra(AppConstants.param1Key) != null) {
                        if (getIntent().getStringExtra(AppConstants.param1Key).equalsIgnoreCase("claim")) {
                            /*claims*/
                            try {
                                /*show options*/
                                if (mDataManager.getLoginUserLogged().getClaim_management().getAllow_attach_files() != null) {
                                    // Only "true", ignoring case, offers the choice. A null flag,
                                    // any other value or an exception all fall through to
                                    // openCamera below.
                                    if (mDataManager.getLoginUserLogged().getClaim_management().getAllow_attach_files().equalsIgnoreCase("true")) {


                                        final DilaogWorkflowStates dialog = new DilaogWorkflowStates();
                                        ArrayList allValues = new ArrayList<>();
                                        allValues.add("Choose from Gallery");
                                        allValues.add("Take Photo");
                                        dialog.displayLabels(allValues, CommentsActivity.this, new IndexListener() {
                                            @Override
                                            public void onIndexChosen(int index) {
                                                dialog.dismiss();
                                                if (index == 0) {
                                                    openGallery();
                                                } else {
                                                    openCamera();
                                                }
                                            }
                                        });
                                        // Returning here keeps the fallback camera launch below
                                        // from starting while the dialog is shown.
                                        return;
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            openCamera();
                            return;
                        }
                        if (formSettings.isGalleryEnabled()) {
                            final DilaogWorkflowStates dialog = new DilaogWorkflowStates();
                            ArrayList allValues = new ArrayList<>();
                            allValues.add("Choose from Gallery");
                            allValues.add("Take Photo");
                            dialog.displayLabels(allValues, CommentsActivity.this, new IndexListener() {
                                @Override
                                public void onIndexChosen(int index) {
                                    dialog.dismiss();
                                    if (index == 0) {
                                        openGallery();
                                    } else {
                                        openCamera();
                                    }
                                }
                            });
                        } else {
                            openCamera();
                        }
                        return;
                    }

                    // Reached only when the intent has no param1Key.
                    if (formSettings.isGalleryEnabled()) {
                        final DilaogWorkflowStates dialog = new DilaogWorkflowStates();
                        ArrayList allValues = new ArrayList<>();
                        allValues.add("Choose from Gallery");
                        allValues.add("Take Photo");
                        dialog.displayLabels(allValues, CommentsActivity.this, new IndexListener() {
                            @Override
                            public void onIndexChosen(int index) {
                                dialog.dismiss();
                                if (index == 0) {
                                    openGallery();
                                } else {
                                    openCamera();
                                }
                            }
                        });
                    } else {
                        openCamera();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure in choosing the source still opens the camera.
                    openCamera();
                }
                break;
            case R.id.send_message:
                try {
                    // Empty or whitespace-only text sends nothing.
                    if (et_message.getText().toString().trim().length() == 0) {
                        return;
                    }
                    // Parses a fresh copy of the template each time, so "msg" never sticks to
                    // requestJson. The box is cleared only after saveComments is called, so a
                    // parse failure leaves the text in place.
                    JSONObject mJsonObject = new JSONObject(requestJson);
                    mJsonObject.put("msg", "" + et_message.getText().toString().trim());
                    mPresenter.saveComments(mJsonObject);
                    et_message.setText("");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
        }
    }

    /**
     * The organization value serves as both task id and id. The "task_comments" type tags the
     * capture, and the result returns through onActivityResult under requestCode100.
     */
    private void openCamera() {
        try {
                CameraSettings mCameraSettings = new CameraSettings();
                mCameraSettings.setTaskId(mPrefsManager.getOrganization());
                mCameraSettings.setId(mPrefsManager.getOrganization());
                mCameraSettings.setCameraAccessType("task_comments");
                Intent intent = new Intent(CommentsActivity.this, CameraPortraitActivity.class);
                intent.putExtra(AppConstants.paramKey, mCameraSettings);

                startActivityForResult(intent, AppConstants.requestCode100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null result, such as a cancelled chooser, does nothing. Otherwise the picked image is
     * decoded, saved under a name like "org_123_42_C.JPEG" built from organization, current millis
     * and user id, and its internal path is uploaded.
     */
    private void handleGalleryResult(Intent data) {
        /*save the picked image to a file and upload it*/
        if (data != null) {
            try {
                Bitmap bmp = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), data.getData());
                imagePath = mPrefsManager.getOrganization() + "_" + DateUtils.getCurrentMillis() + "_" + mDataManager.getLoginUserId() + "_C.JPEG";
                FileUtils.saveBitmap(bmp, "" + imagePath, this);
                uploadImage(FileUtils.getInternalFilePath(CommentsActivity.this, imagePath));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the template from the intent again on every call and adds page as a string, so pageNo
     * 0 gives "page":"0".
     */
    private void loadPage(int pageNo) {
        try {
            requestJson = getIntent().getStringExtra(AppConstants.paramKey);
            JSONObject mJsonObject = new JSONObject(requestJson);
            mJsonObject.put("page", "" + pageNo);
            mPresenter.getComments(mJsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a system chooser for any image type; the pick returns under requestCode109.
     */
    private void openGallery() {
        try {
            Intent galleryIntent = new Intent();
            galleryIntent.setType("image/*");
            galleryIntent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(galleryIntent, "Select File"), AppConstants.requestCode109);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the comment as the user's own, detects an image message from its text, prepends it and
     * scrolls to position 0.
     */
    private void addOwnMessage(CommentsData.Datum data) {
        try {
            Timber.d("isimageurl " + FileUtils.isImageUrl("" + data.getMsg()));
            boolean isImage = FileUtils.isImageUrl("" + data.getMsg());

            ChatMessage chatMessage = new ChatMessage(data, true, isImage);
            commentsAdapter.prependMessage(chatMessage);
            mRecyclerView.smoothScrollToPosition(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as addOwnMessage but flagged as another user's message.
     */
    private void addOtherMessage(CommentsData.Datum data) {
        try {
            boolean isImage = FileUtils.isImageUrl("" + data.getMsg());
            ChatMessage chatMessage = new ChatMessage(data, false, isImage);
            commentsAdapter.prependMessage(chatMessage);
            mRecyclerView.smoothScrollToPosition(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saved comments are always shown as own messages. They are appended and the list scrolls to
     * the last index, getItemCount() - 1.
     */
    private void appendComment(CommentsData.Datum data) {
        try {
            boolean isImage = FileUtils.isImageUrl("" + data.getMsg());
            ChatMessage chatMessage = new ChatMessage(data, true, isImage);
            commentsAdapter.appendMessage(chatMessage);
            mRecyclerView.smoothScrollToPosition(commentsAdapter.getItemCount() - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the empty-state panel with the task-comment image and texts and makes it visible.
     */
    private void showEmptyState() {
        try {
            lnr_empty_wrapper.setVisibility(View.VISIBLE);
            ic_empty_image.setImageResource(R.drawable.ic_empty_task_comments);
            text_empty_title.setText(getResources().getString(R.string.empty_title_task_comments));
            text_empty_subtitle.setText(getResources().getString(R.string.empty_sub_title_task_comments));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses a vertical LinearLayoutManager with an adapter that starts empty; items arrive through
     * showComments and onCommentsSaved.
     */
    private void setupRecyclerView() {
        try {
            mRecyclerView.setHasFixedSize(false);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerView.setFocusableInTouchMode(true);

            commentsAdapter = new ChatAdapter(this, new ArrayList<>());
            mRecyclerView.setAdapter(commentsAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uploads with the intent's "unq_id" and the stored locale; the presenter replies through
     * onImageUploaded.
     */
    private void uploadImage(String imagePath) {
        try {
            mPresenter.uploadImage(imagePath, getIntent().getStringExtra("unq_id"), mPrefsManager.getLocale());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the size of the returned list to loadedCount but appends only its first item; one saved
     * comment adds 1. It also caches "unq_id" and hides the empty state.
     */
    @Override
    public void onCommentsSaved(CommentsData data) {
        try {
            this.loadedCount = this.loadedCount + data.getData().size();
            appendComment(data.getData().get(0));
            mPresenter.cacheString(getIntent().getStringExtra("unq_id"));
            lnr_empty_wrapper.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void stopRefreshing() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Stops the spinner straight after issuing the request, without waiting for the reply.
     */
    void reloadComments() {
        this.loadPage(loadedCount);
        stopRefreshing();
    }

    /**
     * Records the thread's total count under "unq_id"; a failure here is ignored silently.
     */
    @Override
    public void showComments(CommentsData data) {
        try {
            mPresenter.cacheEntry(getIntent().getStringExtra("unq_id"), data.getCount());
        } catch (Exception e) {

        }
        try {
            this.loadedCount = this.loadedCount + data.getData().size();
            for (int i = 0; i < data.getData().size(); i++) {
                // A message is shown as the user's own only when the username matches, ignoring
                // case, and the user type is "M". Any other message is shown as another user's.
                if (data.getData().get(i).getUsername().equalsIgnoreCase(mDataManager.getUsername()) &&
                        data.getData().get(i).getUserType().equalsIgnoreCase("M")) {
                    addOwnMessage(data.getData().get(i));
                } else {
                    addOtherMessage(data.getData().get(i));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Checks the adapter after adding this batch. This method only ever shows the empty
            // panel; onCommentsSaved is what hides it.
            if (mRecyclerView.getAdapter().getItemCount() == 0) {
                showEmptyState();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The uploaded URL becomes the "msg" of a new save. Its reply reaches onCommentsSaved, where
     * isImageUrl decides whether it renders as an image.
     */
    @Override
    public void onImageUploaded(String imagePathUrl) {
        try {
        /*append image path to request json*/
            JSONObject mJsonObject = new JSONObject(requestJson);
            mJsonObject.put("msg", "" + imagePathUrl);
            mPresenter.saveComments(mJsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Both branches act on requestCode alone. A camera return with no data fails inside the try
     * and is only logged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (AppConstants.requestCode100 == requestCode) {
            // Sets the shared pendingText flag to "false" whenever the camera result comes back.
            AppConstants.pendingText = "false";
            try {
                CameraSettings mCameraSettings = data.getParcelableExtra(AppConstants.paramKey);
                /*upload these images to server*/
                uploadImage(FileUtils.getInternalFilePath(CommentsActivity.this, mCameraSettings.getImagePath()));

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == AppConstants.requestCode109) {
            handleGalleryResult(data);
        }
    }

    /**
     * super.onBackPressed() runs first; navigateBack then finishes or, for claims, also opens
     * ClaimManagementActivity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        try {
            navigateBack();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
