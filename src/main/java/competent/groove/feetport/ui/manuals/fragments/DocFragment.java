/*
 * Shows a browsable list of document folders and files and lets the user open, download or share
 * them. onCreateView picks one of three loads through DocsPresenter: topic documents for the
 * learning quiz, a folder walk when online, or already-downloaded documents when offline. The
 * presenter answers through the ManualListView callbacks (showManuals, showManualDetails,
 * showDownloadFiles). Each callback stores the items and folder state in fields and rebuilds the
 * RecyclerView in list or grid mode. Both adapters report taps and long presses back through
 * DownloadListener into handleItemAction, which handles folder navigation, multi-selection,
 * sharing, downloading and opening files. The opened folder is kept in the presenter's stored
 * preference and cleared when the fragment is destroyed.
 */
package competent.groove.feetport.ui.manuals.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.ManualFilesDownload;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.Quiz.QuizPDFActivity;
import competent.groove.feetport.ui.Quiz.newlearningmodule.LevelsActivity;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.dynamicform.OpenPDFActivity;
import competent.groove.feetport.ui.manuals.DownloadCatalogues;
import competent.groove.feetport.ui.manuals.ManualActivity;
import competent.groove.feetport.ui.manuals.adapters.ManualsAdapter;
import competent.groove.feetport.ui.manuals.adapters.MixedManualAdapter;
import competent.groove.feetport.ui.manuals.listeners.DownloadListener;
import competent.groove.feetport.ui.manuals.views.ManualListView;
import competent.groove.feetport.ui.manuals.customer.ShareCustomer;
import competent.groove.feetport.ui.manuals.model.ManualModel;
import competent.groove.feetport.ui.manuals.model.ModelMetaData;
import competent.groove.feetport.ui.manuals.presenter.DocsPresenter;
import competent.groove.feetport.ui.video.player.VideoPlayerActivity;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.FileUtils;
import competent.groove.feetport.utils.LocationUtils2;
import competent.groove.feetport.utils.bottomsheetDialog.FilesActionsDialog;
import competent.groove.feetport.utils.bottomsheetDialog.listeners.TaskActionListener;
import competent.groove.feetport.utils.image.AzureSasUtils;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;
import net.steamcrafted.materialiconlib.MaterialMenuInflater;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;
import timber.log.Timber;

public class DocFragment extends BaseFragment implements ManualListView {

    /**
     * Created afresh by every startDownloadService call and handed to the download service, which
     * reports progress and status through it.
     */
    DownloadResultReceiver resultReceiver;
    Intent downloadIntent;
    /**
     * The initial title and path come from the fragment arguments and are used for the root folder
     * load; handleBackNavigation also builds the module root prefix from the title.
     */
    String initialPath = "";
    String initialTitle = "";
    /**
     * Items of the folder currently shown, replaced by each presenter callback; positions reported
     * by the adapters index into this list.
     */
    ArrayList<ManualModel> manualModels;
    ArrayList<ManualFilesDownload> manualFilesDownloads;
    ManualsAdapter listAdapter;
    MixedManualAdapter gridAdapter;
    GridLayoutManager gridLayoutManager;
    /**
     * Folder JSON objects looked up by the same position as manualModels when a folder is tapped;
     * only showManualDetails assigns it.
     */
    JSONArray folderArray;
    String rootPrefix;
    /**
     * Base URL of the current folder; a file's URL is this string followed by its encoded key.
     */
    String currentPath;
    /**
     * JSON of the last folder opened by a tap, also written to the presenter's stored preference.
     */
    String currentFolderJson = "";
    /**
     * Optional JSON from the arguments with "Prefix" and "label" keys; when non-empty it decides
     * which folder handleBackNavigation reopens.
     */
    String backPrefixJson = "";
    /**
     * URL of the item most recently chosen for sharing or downloading.
     */
    String selectedFileUrl = "";
    /**
     * The value "learning_quiz" switches the fragment to loading documents for the host
     * LevelsActivity's topic.
     */
    String actionIntent = "";
    /**
     * Kept parallel: entry i of selectedIndexes is the manualModels position whose URL is entry i
     * of selectedUrls, and downloadSelectedFiles relies on that pairing.
     */
    ArrayList<String> selectedUrls;
    ArrayList<Integer> selectedIndexes;
    /**
     * Per-module flags (download, share, internal share, external share) compared against the
     * string "true"; also passed on to folder loads and to ShareCustomer.
     */
    ModelMetaData metaData;
    /**
     * Menu items stay null until onCreateOptionsMenu runs; every use of them before that sits
     * inside a try block.
     */
    MenuItem listViewItem;
    MenuItem gridViewItem;
    MenuItem downloadItem;
    MenuItem shareItem;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.lnr_empty_wrapper)
    LinearLayout lnr_empty_wrapper;

    @BindView(R.id.ic_empty_image)
    ImageView ic_empty_image;

    @BindView(R.id.text_empty_title)
    TextView text_empty_title;

    @BindView(R.id.text_empty_subtitle)
    TextView text_empty_subtitle;

    @Inject
    DocsPresenter mPresenter;

    @Inject
    DataManager dataManager;

    @Inject
    PrefsDataManager prefsDataManager;

    @Inject
    ModifyThemeColour modifyThemeColour;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_manual, container, false);
        // Injection has to come before attachView, since mPresenter is null until the component
        // fills it.
        getActivityComponent().inject(this);  // BIND TO MVP
        mPresenter.attachView(this); // BIND TO MVP

        // Views are bound before any load below, so presenter callbacks that touch the empty-state
        // views and the recycler find them bound.
        ButterKnife.bind(this, view);

        try {
            Bundle bundle = this.getArguments();
            if (bundle != null) {
                actionIntent = bundle.getString("action_intent");
                initialTitle = bundle.getString(AppConstants.param1Key);
                initialPath = bundle.getString(AppConstants.param2Key);
                backPrefixJson = bundle.getString(AppConstants.param3Key);
                metaData = bundle.getParcelable("meta_data");
            }

            // The selection and item lists are created even when there are no arguments, so later
            // add, contains and size calls have a list to work on.
            selectedUrls = new ArrayList<>();
            selectedIndexes = new ArrayList<>();
            manualModels = new ArrayList<>();
            manualFilesDownloads = new ArrayList<>();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // supporting two module one for normal manuals and another for learning for now
        if (actionIntent.equalsIgnoreCase("learning_quiz")) {
            loadQuizManuals();
        } else {
            // Online, the folder to show is chosen from the back prefix or the stored preference;
            // offline, only files already saved on the device are listed.
            if (LocationUtils2.isNetworkConnected(getActivity())) {  // online
                handleBackNavigation();
            } else { // offline
                mPresenter.loadDownloadedDocs();
            }
        }

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        MaterialMenuInflater iconsFont = MaterialMenuInflater.with(getActivity());
        // Icons are tinted with the theme's primary colour before inflation, so they take that
        // colour when the menu is built.
        iconsFont.setDefaultColor(modifyThemeColour.getPrimaryColorInt());
        iconsFont.inflate(R.menu.menu_manual, menu);

        listViewItem = menu.findItem(R.id.view_list);
        gridViewItem = menu.findItem(R.id.view_grid);
        downloadItem = menu.findItem(R.id.download);
        shareItem = menu.findItem(R.id.share);

        // Download and share stay hidden until a file is long-pressed (see updateMenuItems);
        // setupRecyclerView later swaps which view-mode toggle is visible.
        downloadItem.setVisible(false);
        shareItem.setVisible(false);
        gridViewItem.setVisible(true);
        listViewItem.setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The chosen mode is saved before the rebuild because setupRecyclerView reads the mode
        // back from preferences rather than taking it as an argument.
        if (item.getItemId() == R.id.view_list) {
            try {
                prefsDataManager.setViewMode("list");
                setupRecyclerView();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (item.getItemId() == R.id.view_grid) {
            try {
                prefsDataManager.setViewMode("grid");
                setupRecyclerView();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (item.getItemId() == R.id.download) {
            try {
                downloadSelectedFiles();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (item.getItemId() == R.id.share) {
            try {
                shareFileList();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Timber.d("Docs onDestroy");

        try {
            // Clearing the stored folder makes the next opening of this screen start from the
            // initial path, because handleBackNavigation loads the root when the stored value is
            // empty.
            mPresenter.saveStoredPreference("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Timber.d("Docs onDestroyView");

        try {
            Timber.d("Docs prefix " + currentFolderJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showManuals(ArrayList<ManualModel> manualModels) {
        // Unlike the other two callbacks, this one fetches the download records from the presenter
        // itself and leaves folderArray, rootPrefix and currentPath with whatever values they
        // already had.
        this.manualModels = manualModels;
        manualFilesDownloads = mPresenter.getDownloadedFiles();

        try {
            // An empty list shows the placeholder and a non-empty one hides it; the recycler is
            // rebuilt in both cases, so an empty adapter replaces the old one.
            if (manualModels.size() == 0) {
                showEmptyState();
            } else {
                lnr_empty_wrapper.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        setupRecyclerView();
    }

    @Override
    public void showManualDetails(ArrayList<ManualModel> manualModels, ArrayList<ManualFilesDownload> manualFilesDownloads, JSONArray folderArray,
                                  int type, String rootPrefix, String unique_code, String currentPath) {

        try {
            this.manualModels = manualModels;
            this.manualFilesDownloads = manualFilesDownloads;
            this.folderArray = folderArray;
            this.rootPrefix = rootPrefix;
            this.currentPath = currentPath;

            try {
                // The unique code is saved in its own try block, so a failure there doesn't stop
                // the list from being shown.
                mPresenter.saveUniqueCode(unique_code);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (manualModels.size() == 0) {
                    showEmptyState();
                } else {
                    lnr_empty_wrapper.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            setupRecyclerView();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showDownloadFiles(ArrayList<ManualModel> manualModels, ArrayList<ManualFilesDownload> manualFilesDownloads, String currentPath) {

        try {
            this.manualModels = manualModels;
            this.manualFilesDownloads = manualFilesDownloads;
            this.currentPath = currentPath;

            try {
                if (manualModels.size() == 0) {
                    showEmptyState();
                } else {
                    lnr_empty_wrapper.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            setupRecyclerView();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives callbacks from the download service, using result code 100 for progress and 200 for
     * a status message, and moves both onto the UI thread.
     */
    class DownloadResultReceiver extends ResultReceiver {

        public DownloadResultReceiver(Handler handler) {
            super(handler);
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            // With a null handler, onReceiveResult runs on whichever thread sent the result, so
            // each branch posts through runOnUiThread; getActivity() is checked because the
            // fragment may already be detached.
            if (resultCode == 100) {

                try {

                    if ((resultData != null) && (getActivity() != null)) {

                        // Progress arrives as a long under "progress"; for example 42 is passed to
                        // ProgressRunnable, which only logs it.
                        long progress = resultData.getLong("progress");
                        getActivity().runOnUiThread(new ProgressRunnable(progress));
                    }

                } catch (NullPointerException exception) {
                    exception.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {

                try {
                    if (resultCode == 200) {
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new ProgressStatusRunnable(resultData.getString("status")));
                        }
                    }
                } catch (NullPointerException exception) {
                    exception.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Runs on the UI thread carrying one progress value; it currently only writes the value to the
     * log.
     */
    class ProgressRunnable implements Runnable {

        long progress;

        public ProgressRunnable(long progress) {
            this.progress = progress;
        }

        @Override
        public void run() {
            Timber.d("updateProgress *****  " + progress);
        }
    }

    /**
     * Carries the service's status string to the UI thread, where it is only logged.
     */
    class ProgressStatusRunnable implements Runnable {

        String status;

        public ProgressStatusRunnable(String status) {
            this.status = status;
        }

        @Override
        public void run() {
            try {
                Timber.d("updateProgress *****  " + status);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Dispatches an adapter action string for the item at position. "folder" opens a subfolder,
     * the long-click actions add or remove a file from the selection, "share" and "download" act
     * on one file, and "open_file" opens it. The parameters are passed explicitly because
     * shareFileOrDownload calls back in with the same values.
     */
    public void handleItemAction(String action, int position, JSONArray folderArray, String currentPath, ArrayList<ManualModel> manualModels) {

        // A folder tap relies on folderArray and manualModels sharing positions: the label is
        // taken from one list and the folder JSON from the other.
        if (action.equalsIgnoreCase("folder")) {

            try {
                ManualActivity manualActivity = (ManualActivity) getActivity();
                manualActivity.getSupportActionBar().setTitle("" + manualModels.get(position).getLabel());
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // The folder is saved before it is loaded, so that if the fragment is recreated,
                // handleBackNavigation reopens this folder from the stored preference.
                currentFolderJson = folderArray.getJSONObject(position).toString();
                mPresenter.saveStoredPreference(currentFolderJson);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                mPresenter.loadFolderWithMeta(folderArray.getJSONObject(position), manualModels.get(position).getLabel(), metaData);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (action.equalsIgnoreCase("long_click_folder")) {

            try {
                Timber.d("onLong click folder");
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (action.equalsIgnoreCase("long_click_file")) {

            try {
                Timber.d("onLong click file");
                // The menu is revealed before the URL is built, so a failure while building the
                // URL still leaves download and share visible.
                updateMenuItems();

                String url = "";

                // learning quiz items carry their own url
                if (manualModels.get(position).getModelType().equalsIgnoreCase("learning_quiz")) {
                    url = manualModels.get(position).getUrl();
                } else {
                    url = currentPath.concat(Uri.encode(manualModels.get(position).getKey())); // current url
                }

                // The contains check stops a repeated long press from adding the same file twice,
                // which would break the pairing with selectedIndexes.
                if (!selectedUrls.contains(url)) {
                    selectedUrls.add(url);
                    selectedIndexes.add(position);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (action.equalsIgnoreCase("long_click_file_unselected")) {

            try {
                Timber.d("onLong click file unslected");
                updateMenuItems();

                String url;

                // learning quiz items carry their own url
                if (manualModels.get(position).getModelType().equalsIgnoreCase("learning_quiz")) {
                    url = manualModels.get(position).getUrl();
                } else {
                    url = currentPath.concat(Uri.encode(manualModels.get(position).getKey())); // current url
                }

                if (selectedUrls.contains(url)) {

                    // pos is an int, so selectedIndexes.remove(pos) removes by index, dropping the
                    // entry that matches the removed URL rather than looking for the value pos.
                    int pos = selectedUrls.indexOf(url);
                    selectedUrls.remove(url);
                    selectedIndexes.remove(pos);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (action.equalsIgnoreCase("long_click_folder_unselected")) {

            try {
                Timber.d("onLong click folder unseleteced");
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (action.equalsIgnoreCase("share")) {

            try {
                // learning quiz items carry their own url
                if (manualModels.get(position).getModelType().equalsIgnoreCase("learning_quiz")) {
                    selectedFileUrl = manualModels.get(position).getUrl();
                } else {
                    selectedFileUrl = currentPath.concat(Uri.encode(manualModels.get(position).getKey())); // current url
                }

                // Sharing decision: without an internal-share flag, the file is shared externally
                // only when the external flag is "true". With internal share "true" and at least
                // one form, a dialog is shown. In every other case the code falls back to external
                // sharing under the same flag, and when neither flag is "true" nothing happens.
                if (metaData.getIsInternalShare() == null) {

                    if (metaData.getIsExternalShare() != null) {
                        if (metaData.getIsExternalShare().equalsIgnoreCase("true")) {

                            try {
                                shareFileOrDownload(position, folderArray, currentPath, manualModels);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }

                } else {

                    if (metaData.getIsInternalShare().equalsIgnoreCase("true")) {

                        ArrayList<FormsMetaData> formsMetaData = mPresenter.getFormsMetaData();

                        if (formsMetaData != null) {

                            if (formsMetaData.size() != 0) {

                                // Form names are collected in the same order as formsMetaData, so
                                // the index the dialog returns selects the matching form below.
                                ArrayList<String> formArray = new ArrayList<>();

                                for (int i = 0; i < formsMetaData.size(); i++) {

                                    formArray.add(formsMetaData.get(i).getForm_name());
                                }

                                // share externally or share to a customer through the chosen form
                                FilesActionsDialog filesActionsDialog = new FilesActionsDialog();
                                // The dialog answers either "share_external" or the chosen form's
                                // index as a string; the external flag is passed in to control the
                                // external option.
                                filesActionsDialog.displayFileActions(metaData.getIsExternalShare(), "", formArray, getActivity(), new TaskActionListener() {
                                    @Override
                                    public void onTaskAction(String action) {

                                        if (action.equalsIgnoreCase("share_external")) {

                                            try {
                                                shareFileOrDownload(position, folderArray, currentPath, manualModels);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        } else {

                                            try {

                                                // If the dialog's answer is not a number, parsing
                                                // fails and index stays 0, so the first form is
                                                // used.
                                                int index = 0;

                                                try {
                                                    index = Integer.parseInt(action);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                                Timber.d("index " + index + " action " + action);

                                                String f_name = formsMetaData.get(index).getCanonical_name();
                                                String name = formsMetaData.get(index).getForm_name();

                                                Timber.d("index f_name " + f_name + " name " + name);
                                                Timber.d("index id " + formsMetaData.get(index).getForm_id());

                                                // ShareCustomer is started with the form's canonical
                                                // name and the module metadata.
                                                Intent share = new Intent(getActivity(), ShareCustomer.class);
                                                share.putExtra(AppConstants.paramKey, f_name);
                                                share.putExtra("meta_data", DocFragment.this.metaData);
                                                startActivity(share);

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                });

                            } else {

                                if (metaData.getIsExternalShare() != null) {
                                    if (metaData.getIsExternalShare().equalsIgnoreCase("true")) {

                                        try {
                                            shareFileOrDownload(position, folderArray, currentPath, manualModels);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }
                                }
                            }
                        } else {

                            if (metaData.getIsExternalShare() != null) {
                                if (metaData.getIsExternalShare().equalsIgnoreCase("true")) {

                                    try {
                                        shareFileOrDownload(position, folderArray, currentPath, manualModels);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            }
                        }

                    } else {

                        if (metaData.getIsExternalShare() != null) {
                            if (metaData.getIsExternalShare().equalsIgnoreCase("true")) {

                                try {
                                    shareFileOrDownload(position, folderArray, currentPath, manualModels);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (action.equalsIgnoreCase("download")) {

            try {
                // learning quiz items carry their own url
                if (manualModels.get(position).getModelType().equalsIgnoreCase("learning_quiz")) {
                    selectedFileUrl = manualModels.get(position).getUrl();
                } else {
                    selectedFileUrl = currentPath.concat(Uri.encode(manualModels.get(position).getKey())); // current url
                }

                try {
                    // The record is saved with a local target of the storage directory plus "/"
                    // plus the label; when saveDownload returns true, the list adapter's download
                    // markers are refreshed.
                    String destination = FileUtils.getStorageDirectory(getActivity()) + "";
                    String fileName = manualModels.get(position).getLabel() + "";

                    if (mPresenter.saveDownload(manualModels.get(position), selectedFileUrl, destination + "/" + fileName, currentPath)) {
                        listAdapter.setDownloads(mPresenter.getDownloadedFiles());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // The download service is started in a separate try block, so it runs even if
                    // saving the record failed; the item position, as a string, becomes the auto
                    // id.
                    startDownloadService(selectedFileUrl, manualModels.get(position).getLabel(), position + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (action.equalsIgnoreCase("open_file")) {

            String url = "";

            // learning quiz items carry their own url
            if (manualModels.get(position).getModelType().equalsIgnoreCase("learning_quiz")) {
                url = manualModels.get(position).getUrl();
            } else {

                // IF WE HAVE LOCAL PATH USE ITS AND NOT ONLINE ONE
                if (manualModels.get(position).getLocalPath() != null) {
                    if (!manualModels.get(position).getLocalPath().equalsIgnoreCase("")) {
                        url = manualModels.get(position).getLocalPath();
                    } else {
                        url = currentPath.concat(Uri.encode(manualModels.get(position).getKey())); // current url
                    }
                } else {
                    url = currentPath.concat(Uri.encode(manualModels.get(position).getKey())); // current url
                }
            }

            try {
                String type = manualModels.get(position).getType();
                // Only the major MIME type is used for dispatch; for example "application/pdf"
                // becomes "application". A type without "/" makes substring throw, and nothing
                // opens.
                String fileType = type.substring(0, type.indexOf("/"));
                openFileByType(fileType, url, manualModels.get(position));

                Timber.d("url  " + url);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the service the URL, storage directory, file name, title, an auto id and the result
     * receiver. The receiver is built with a null handler and is replaced on every call.
     */
    private void startDownloadService(String url, String filename, String autoId) {

        String destination = FileUtils.getStorageDirectory(getActivity()) + "";
        String fileName = filename + "";

        resultReceiver = new DownloadResultReceiver(null);
        downloadIntent = new Intent(getActivity(), DownloadCatalogues.class);
        downloadIntent.putExtra("receiver", resultReceiver);
        downloadIntent.putExtra("url", url);
        downloadIntent.putExtra("path", destination);
        downloadIntent.putExtra("file_name", fileName);
        downloadIntent.putExtra("title", filename);
        downloadIntent.putExtra("auto_id", autoId);

        // From Android O onwards the service is started as a foreground service, which the
        // platform requires to call startForeground shortly after it starts.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            getActivity().startService(downloadIntent);
        } else {
            getActivity().startForegroundService(downloadIntent);
        }
    }

    /**
     * Picks a viewer from the major MIME type and, for text and application types, from substrings
     * of the URL: images, video, PDFs (plain or quiz), and otherwise an external ACTION_VIEW app.
     */
    private void openFileByType(String type, String url, ManualModel manualModel) {

        try {

            if (type.equalsIgnoreCase("image")) {

                try {
                    Intent openIntent = new Intent(getContext(), competent.groove.feetport.ui.camera.ImageView.class);
                    openIntent.putExtra(AppConstants.paramKey, url);

                    try {
                        String imageUri = url;
                        String imageTitle = imageUri.substring(imageUri.lastIndexOf("/") + 1, imageUri.length());
                        openIntent.putExtra(AppConstants.param1Key, imageTitle);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    openIntent.putExtra(AppConstants.param1Key, "open_file");
                    startActivity(openIntent);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (type.equalsIgnoreCase("video")) {

                try {

                    Intent openIntent = new Intent(getActivity(), VideoPlayerActivity.class);
                    openIntent.putExtra(AppConstants.param1Key, "Video View");
                    openIntent.putExtra(AppConstants.param2Key, url);    //source
                    openIntent.putExtra(AppConstants.param3Key, manualModel.getValidation());

                    try {
                        if (manualModel.getTimeToRead() != null && !manualModel.getTimeToRead().equalsIgnoreCase("")) {
                            // The time to read is stored in minutes and the player gets seconds;
                            // "5" becomes 300. A value that isn't a number is skipped and the
                            // player opens without it.
                            int minutes = Integer.parseInt(manualModel.getTimeToRead());
                            int time_to_complete = minutes * 60;
                            openIntent.putExtra(AppConstants.param4Key, time_to_complete);   // convert minutes to seconds
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        openIntent.putExtra("topic_id", manualModel.getTopicId());
                        openIntent.putExtra("file_id", manualModel.getFileId());
                        openIntent.putExtra("level_id", manualModel.getLevelId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    startActivity(openIntent);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (type.equalsIgnoreCase("text") || type.equalsIgnoreCase("application")) {

                // Text and application items whose URL contains an image extension anywhere in it
                // still go to the in-app image viewer.
                if (url.contains(".jpg") || url.toString().contains(".jpeg") || url.toString().contains(".png")) {

                    try {
                        Intent openIntent = new Intent(getContext(), competent.groove.feetport.ui.camera.ImageView.class);
                        openIntent.putExtra(AppConstants.paramKey, url);

                        try {
                            String imageUri = url;
                            String imageTitle = imageUri.substring(imageUri.lastIndexOf("/") + 1, imageUri.length());
                            openIntent.putExtra(AppConstants.param1Key, imageTitle);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        openIntent.putExtra(AppConstants.param1Key, "open_file");
                        startActivity(openIntent);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (url.toString().contains(".pdf")) {

                    Timber.d("getValidation   " + manualModel.getValidation());

                    // QUIZ PDF
                    if (manualModel.getValidation() != null) {

                        if (manualModel.getValidation().length() == 0) {

                            Intent openIntent = new Intent(getActivity(), OpenPDFActivity.class);
                            openIntent.putExtra("name", "" + manualModel.getLabel());
                            openIntent.putExtra(AppConstants.paramKey, url);
                            startActivity(openIntent);

                        } else {

                            Intent openIntent = new Intent(getActivity(), QuizPDFActivity.class);
                            openIntent.putExtra(AppConstants.paramKey, url);
                            openIntent.putExtra("name", manualModel.getLabel() + "");
                            openIntent.putExtra(AppConstants.param3Key, manualModel.getValidation());

                            try {
                                if (manualModel.getTimeToRead() != null && !manualModel.getTimeToRead().equalsIgnoreCase("")) {
                                    int minutes = Integer.parseInt(manualModel.getTimeToRead());
                                    int time_to_complete = minutes * 60;
                                    // Here the time goes under param1Key, while the video player
                                    // receives it under param4Key.
                                    openIntent.putExtra(AppConstants.param1Key, time_to_complete);   // convert minutes to seconds
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {
                                openIntent.putExtra("topic_id", manualModel.getTopicId());
                                openIntent.putExtra("file_id", manualModel.getFileId());
                                openIntent.putExtra("level_id", manualModel.getLevelId());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            startActivity(openIntent);
                        }

                    } else {

                        Intent openIntent = new Intent(getActivity(), OpenPDFActivity.class);
                        openIntent.putExtra("name", "" + manualModel.getLabel());
                        openIntent.putExtra(AppConstants.paramKey, url);
                        startActivity(openIntent);
                    }

                } else {

                    try {
                        if (url.contains("http") || url.contains("htpps")) {
                            // Remote URLs are passed through AzureSasUtils.resolveFileUrl with the
                            // company from dataManager before being handed to another app.
                            url = AzureSasUtils.resolveFileUrl(url, dataManager.getCompany());
                        }

                        Uri path = Uri.parse(url);
                        if (url.startsWith("/")) {
                            File localFile = new File(url);
                            path = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".provider", localFile) : Uri.fromFile(localFile);
                        }
                        Intent openIntent = new Intent(Intent.ACTION_VIEW);

                        if (url.toString().contains(".doc") || url.toString().contains(".docx")) {
                            // Word document
                            openIntent.setDataAndType(path, "application/msword");

                        } else if (url.toString().contains(".ppt") || url.toString().contains(".pptx")) {
                            // PowerPoint file
                            openIntent.setDataAndType(path, "application/vnd.ms-powerpoint");

                        } else if (url.toString().contains(".xls") || url.toString().contains(".xlsx")) {
                            // Excel file
                            openIntent.setDataAndType(path, "application/vnd.ms-excel");

                        } else if (url.toString().contains(".zip") || url.toString().contains(".rar")) {
                            // ZIP or RAR archive
                            openIntent.setDataAndType(path, url.toString().contains(".zip") ? "application/zip" : "application/x-rar-compressed");

                        } else if (url.toString().contains(".rtf")) {
                            // RTF file
                            openIntent.setDataAndType(path, "application/rtf");

                        } else {
                            openIntent.setDataAndType(path, "text/*");
                        }

                        // The read-permission flag lets the receiving app open the content URI;
                        // NEW_TASK starts the viewer in a task of its own.
                        openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        openIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(openIntent);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Rebuilds the adapter and layout from the stored view mode: "list" gives one column with
     * ManualsAdapter, which also gets the download records, and any other value gives two columns
     * with MixedManualAdapter. The listeners read the fragment's fields when an item is tapped, so
     * they always see the latest folder state.
     */
    private void setupRecyclerView() {
        try {
            String view_mode = prefsDataManager.getViewMode();
            if (view_mode.equalsIgnoreCase("list")) {

                try {
                    // The menu shows the toggle for the mode not in use; before the menu exists
                    // these fields are null, and this inner try lets the recycler still be built.
                    gridViewItem.setVisible(true);
                    listViewItem.setVisible(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                gridLayoutManager = new GridLayoutManager(getActivity(), 1);
                listAdapter = new ManualsAdapter(getActivity(), manualFilesDownloads, rootPrefix, currentPath, manualModels, dataManager, new DownloadListener() {
                    @Override
                    public void onFileAction(String action, int position) {
                        handleItemAction(action, position, folderArray, currentPath, manualModels);
                    }
                });

                recyclerview.setAdapter(listAdapter);
                recyclerview.setLayoutManager(gridLayoutManager);

            } else {

                try {
                    listViewItem.setVisible(true);
                    gridViewItem.setVisible(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                gridLayoutManager = new GridLayoutManager(getActivity(), 2);
                gridAdapter = new MixedManualAdapter(getActivity(), rootPrefix, currentPath, manualModels, dataManager, new DownloadListener() {
                    @Override
                    public void onFileAction(String action, int position) {
                        handleItemAction(action, position, folderArray, currentPath, manualModels);
                    }
                });

                recyclerview.setAdapter(gridAdapter);
                recyclerview.setLayoutManager(gridLayoutManager);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showEmptyState() {
        try {
            lnr_empty_wrapper.setVisibility(View.VISIBLE);
            ic_empty_image.setImageResource(R.drawable.file_emptyscreen_docs);
            text_empty_title.setText(getResources().getString(R.string.empty_title_docs_pending));
            // INVISIBLE rather than GONE keeps the subtitle's space, so the layout of the empty
            // screen doesn't shift.
            text_empty_subtitle.setVisibility(View.INVISIBLE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadQuizManuals() {
        try {
            // Only works when hosted by LevelsActivity; any other host fails the cast, and no
            // documents are loaded.
            String topicId = ((LevelsActivity) getActivity()).topicId;
            mPresenter.loadAssignedDocs(topicId);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decides which folder to show when the screen opens online. A back prefix equal to the
     * module's root prefix closes the activity; any other back prefix reopens that folder by its
     * label. With no back prefix, the stored folder is reopened, or the root is loaded from
     * initialTitle and initialPath when nothing is stored.
     */
    private void handleBackNavigation() {

        try {

            Timber.d("back_pressed_prefix  " + backPrefixJson);

            // if we have a custom prefix we load again this floder
            if (!backPrefixJson.equalsIgnoreCase("")) {

                JSONObject prefixJsonObject = new JSONObject(backPrefixJson);
                String backModulePrefix = prefixJsonObject.getString("Prefix");
                String initialModulePrefix = mPresenter.buildFileManagerPrefix(initialTitle);

                if (backModulePrefix.equalsIgnoreCase(initialModulePrefix)) {

                    try {
                        getActivity().finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {

                    JSONObject folderJsonObject = new JSONObject(backPrefixJson);
                    String label = folderJsonObject.getString("label");
                    mPresenter.loadFolderWithMeta(folderJsonObject, label, metaData);
                }

            } else {

                Timber.d("back_pressed_prefix mPresenter.getPrefix()  " + mPresenter.getStoredPreference());

                // if we dont have custom prefix we load last stored one
                if (mPresenter.getStoredPreference().equalsIgnoreCase("")) {

                    try {
                        mPresenter.loadFoldersFiles(initialTitle, initialPath, metaData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {

                    // The stored preference holds the JSON written by a folder tap, and its
                    // "label" field becomes the title for the reload.
                    JSONObject folderJsonObject = new JSONObject(mPresenter.getStoredPreference());
                    String prefix = folderJsonObject.getString("label");
                    mPresenter.loadFolderWithMeta(folderJsonObject, prefix, metaData);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the selected URLs as one plain-text message, each followed by a blank line; for
     * example two URLs give "u1\n\nu2\n\n".
     */
    private void shareFileList() {

        try {
            Timber.d("url shareFilesList " + selectedUrls);

            String stringURL = "";

            for (int i = 0; i < selectedUrls.size(); i++) {

                Timber.d("url " + stringURL);
                stringURL = stringURL.concat(selectedUrls.get(i)).concat("\n\n");
            }

            try {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, stringURL + "");
                shareIntent.setType("text/plain");
                startActivity(Intent.createChooser(shareIntent, null));
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void downloadSelectedFiles() {

        try {
            String stringURL = "";

            for (int i = 0; i < selectedUrls.size(); i++) {

                Timber.d("url " + stringURL);
                stringURL = selectedUrls.get(i);
                // Each selected URL is paired with its model through selectedIndexes and saved
                // with an empty local path, unlike single downloads, which get a storage path.
                mPresenter.saveDownload(manualModels.get(selectedIndexes.get(i)), stringURL, "", currentPath);
            }

            try {
                // Only the list adapter gets the new download markers; the grid adapter is built
                // without download records.
                listAdapter.setDownloads(mPresenter.getDownloadedFiles());
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A file already saved on the device is shared directly. Otherwise a download is started and
     * the user is told to download it first, so sharing has to be tried again once the download
     * finishes.
     */
    private void shareFileOrDownload(int position, JSONArray folderArray, String currentPath, ArrayList<ManualModel> manualModels) {

        if (manualModels.get(position).getLocalPath() != null && !manualModels.get(position).getLocalPath().isEmpty()) {
            shareSingleFile(manualModels.get(position).getLocalPath());
        } else {
            handleItemAction("download", position, folderArray, currentPath, manualModels);
            showError("Download file to share");
        }
    }

    private void shareSingleFile(String path) {

        File file = new File(path);

        Uri uri = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ? FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".provider", file) : Uri.fromFile(file);
        // The extension is whatever follows the last dot; for example "report.pdf" gives "pdf" and
        // "application/pdf". A name with no dot yields the whole name, and MimeTypeMap may then
        // return null.
        String fileExtension = file.getName().substring(file.getName().lastIndexOf(".") + 1);
        String mtype = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(mtype);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(intent, "Share using"));
    }

    /**
     * Reveals the download and share icons when the module flags are "true"; it never hides them,
     * so they stay visible after files are unselected.
     */
    private void updateMenuItems() {
        if (metaData.getIsDownload() != null) {
            if (metaData.getIsDownload().equalsIgnoreCase("true")) {
                downloadItem.setVisible(true);
            }
        }
        if (metaData.getIsShare() != null) {
            if (metaData.getIsShare().equalsIgnoreCase("true")) {
                shareItem.setVisible(true);
            }
        }
    }
}
