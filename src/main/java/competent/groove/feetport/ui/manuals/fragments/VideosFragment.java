/*
 * Lists manual and video files for one topic or folder in a RecyclerView and lets the user open,
 * download or share them. onCreateView picks the data source: learning-quiz files for a
 * LevelsActivity host, the folder chosen by loadBackPrefix when online, or downloaded videos when
 * offline. VideosPresenter answers through the ManualSearchView callbacks, which store the lists
 * in fields and rebuild the adapter through setupRecyclerView. Adapter clicks come back through
 * DownloadListener into onItemAction, which reads the shared fields (folderArray, levelId,
 * manualModels) and keeps the long-press selection that the download and share menu items act on.
 */
package competent.groove.feetport.ui.manuals.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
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

import androidx.appcompat.app.ActionBar;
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
import competent.groove.feetport.ui.manuals.ManualActivity;
import competent.groove.feetport.ui.manuals.adapters.ManualsAdapter;
import competent.groove.feetport.ui.manuals.adapters.MixedManualAdapter;
import competent.groove.feetport.ui.manuals.customer.ShareCustomer;
import competent.groove.feetport.ui.manuals.listeners.DownloadListener;
import competent.groove.feetport.ui.manuals.model.ManualModel;
import competent.groove.feetport.ui.manuals.model.ModelMetaData;
import competent.groove.feetport.ui.manuals.presenter.VideosPresenter;
import competent.groove.feetport.ui.manuals.views.ManualSearchView;
import competent.groove.feetport.ui.video.player.VideoPlayerActivity;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.LocationUtils2;
import competent.groove.feetport.utils.bottomsheetDialog.FilesActionsDialog;
import competent.groove.feetport.utils.bottomsheetDialog.listeners.TaskActionListener;
import competent.groove.feetport.utils.image.AzureSasUtils;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;
import net.steamcrafted.materialiconlib.MaterialMenuInflater;
import timber.log.Timber;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Screen state lives in fields that the presenter callbacks overwrite, so a click always acts on
 * whichever list was shown most recently.
 */
public class VideosFragment extends BaseFragment implements ManualSearchView {

    @Inject
    DataManager dataManager;

    @Inject
    PrefsDataManager prefsDataManager;

    @Inject
    ModifyThemeColour modifyThemeColour;

    @Inject
    VideosPresenter mPresenter;

    @BindView(R.id.rv_manuals)
    RecyclerView recyclerview;

    @BindView(R.id.lnr_empty_wrapper)
    LinearLayout lnr_empty_wrapper;

    @BindView(R.id.ic_empty_image)
    ImageView ic_empty_image;

    @BindView(R.id.text_empty_title)
    TextView text_empty_title;

    @BindView(R.id.text_empty_subtitle)
    TextView text_empty_subtitle;

    /**
     * These stay null until onCreateOptionsMenu runs, which is why each place that touches them is
     * wrapped in try/catch.
     */
    MenuItem listViewMenuItem, gridViewMenuItem,  downloadMenuItem, shareMenuItem;

    /**
     * A new adapter is built on every setupRecyclerView call, so these fields hold only the
     * adapter for the current view mode.
     */
    ManualsAdapter listAdapter;
    MixedManualAdapter gridAdapter;

    GridLayoutManager gridLayoutManager;
    ArrayList<ManualModel> manualModels;
    ArrayList<ManualFilesDownload> manualFilesDownloads;

    /**
     * Holds one JSON entry per row, in the same order as manualModels, so a row index selects both
     * the model and its folder JSON; only showManualDetails sets it.
     */
    JSONArray folderArray;
    /**
     * These argument fields start as empty strings but are replaced by whatever the bundle holds,
     * including null when a key is absent.
     */
    String topicIdArg = "";
    String topicName;
    String levelId;
    String levelIdArg = "";
    /**
     * JSON text of the folder opened most recently; it is handed to the presenter so the folder
     * can be reopened later.
     */
    String currentFolderJson = "";
    String actionIntent = "";
    /**
     * Scratch value written by each action branch: either the model's own URL for learning-quiz
     * items, or the url prefix plus the encoded key.
     */
    String currentUrl = "";

    /**
     * Kept parallel to selectedIndexes: position i in each list refers to the same selected row,
     * and both lists are cleared together when a new folder arrives.
     */
    ArrayList<String> selectedUrls;
    ArrayList<Integer> selectedIndexes;

    /**
     * Permission flags are read as strings and count as granted only when they equal "true",
     * ignoring case; a null flag counts as not granted.
     */
    ModelMetaData metaData;
    /**
     * JSON folder description that carries at least "Prefix" and "label"; loadBackPrefix uses it
     * to reopen a parent folder or to close the screen.
     */
    String backPrefix;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Passing false leaves attaching the view to the fragment framework.
        View view = inflater.inflate(R.layout.fragment_manual, container, false);

        // Injection has to come first because mPresenter is injected; attachView and bind then run
        // before any loading, so views are bound before the load calls below start.
        activityComponent().inject(this);
        mPresenter.attachView(this);
        ButterKnife.bind(this, view);

        try {
            Bundle bundle = this.getArguments();
            if(bundle != null) {
                actionIntent = bundle.getString("action_intent");
                topicIdArg = bundle.getString(AppConstants.param1Key);
                levelIdArg = bundle.getString(AppConstants.param2Key);
                backPrefix = bundle.getString(AppConstants.param3Key);
                metaData = bundle.getParcelable("meta_data");
            }

            // The selection lists are created here, before any callback or click can use them.
            selectedUrls = new ArrayList<>();
            selectedIndexes = new ArrayList<>();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Routing: a "learning_quiz" action uses the host's topic; otherwise a network connection
        // decides between browsing folders (loadBackPrefix) and showing files already downloaded.
        if(actionIntent.equalsIgnoreCase("learning_quiz")) {
            loadLearningQuizFiles();
        } else {
            if(LocationUtils2.isNetworkConnected(getActivity()))
                loadBackPrefix();
            else
                mPresenter.loadDownloadedVideos();
        }

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The chosen mode is saved to preferences first because setupRecyclerView reads it back
        // from there.
        if(item.getItemId() == R.id.view_list) {
            try {
                prefsDataManager.setViewMode("list");
                setupRecyclerView();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if(item.getItemId() == R.id.view_grid) {
            try {
                prefsDataManager.setViewMode("grid");
                setupRecyclerView();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if(item.getItemId() == R.id.download) {
            try {
                downloadSelected();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if(item.getItemId() == R.id.share) {
            try {
                shareSelectedFiles();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is tinted with the theme's icon colour before it is inflated.
        MaterialMenuInflater materialMenuInflater = MaterialMenuInflater.with(getActivity());
        materialMenuInflater.setDefaultColor(modifyThemeColour.getIconColor());
        materialMenuInflater.inflate(R.menu.menu_manual, menu);

        listViewMenuItem = menu.findItem(R.id.view_list);
        gridViewMenuItem = menu.findItem(R.id.view_grid);
        downloadMenuItem = menu.findItem(R.id.download);
        shareMenuItem = menu.findItem(R.id.share);

        // Download and share start hidden and appear only through updateSelectionMenu;
        // setupRecyclerView then shows whichever toggle leads to the other mode.
        downloadMenuItem.setVisible(false);
        shareMenuItem.setVisible(false);
        gridViewMenuItem.setVisible(true);
        listViewMenuItem.setVisible(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            // Resets the presenter's stored folder value; loadBackPrefix loads the topic's root
            // folder whenever getPrefsString comes back empty.
            mPresenter.storePrefsValue("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showManuals(ArrayList<ManualModel> manualModels) {
        // Unlike the other callbacks, this one fetches the download records from the presenter and
        // leaves folderArray, topicName and levelId as they were.
        this.manualModels = manualModels;
        this.manualFilesDownloads = mPresenter.getDownloadedFiles();

        try {
           // A null list throws here, is caught, and setupRecyclerView still runs.
           if(manualModels.size() == 0) {
               showEmptyView();
           } else {
               lnr_empty_wrapper.setVisibility(View.GONE);
           }
        } catch (Exception e) {
            e.printStackTrace();
        }

        setupRecyclerView();
    }

    @Override
    public void showDownloadFiles(ArrayList<ManualModel> manualModels, ArrayList<ManualFilesDownload> manualFilesDownloads, String levelId) {
        try {
            this.manualModels = manualModels;
            this.manualFilesDownloads = manualFilesDownloads;
            this.levelId = levelId;

            try {
                if(manualModels.size() == 0) {
                    showEmptyView();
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
     * The saved mode picks a one-column list with ManualsAdapter, which also receives the download
     * records, or a two-column grid with MixedManualAdapter. Any other mode value is treated as
     * grid, and a null mode throws and is caught, so nothing changes. Each listener reads
     * folderArray, levelId and manualModels from the fields when the click happens, not when the
     * adapter is built, and it passes levelId as onItemAction's url argument.
     */
    private void setupRecyclerView() {
        try {
            if(prefsDataManager.getViewMode().equalsIgnoreCase("list")) {
                try {
                    // In list mode the grid toggle is shown, so the menu always offers the mode
                    // that is not active.
                    gridViewMenuItem.setVisible(true);
                    listViewMenuItem.setVisible(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                gridLayoutManager = new GridLayoutManager(getActivity(), 1);

                listAdapter = new ManualsAdapter(getActivity(), manualFilesDownloads, topicName, levelId, manualModels, dataManager, new DownloadListener() {
                    @Override
                    public void onFileAction(String action, int index) {
                        onItemAction(action, index, folderArray, levelId, manualModels);
                    }
                });

                recyclerview.setAdapter(listAdapter);
                recyclerview.setLayoutManager(gridLayoutManager);
            } else {
                try {
                    listViewMenuItem.setVisible(true);
                    gridViewMenuItem.setVisible(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                gridLayoutManager = new GridLayoutManager(getActivity(), 2);

                gridAdapter = new MixedManualAdapter(getActivity(), topicName, levelId, manualModels, dataManager, new DownloadListener() {
                    @Override
                    public void onFileAction(String action, int index) {
                        onItemAction(action, index, folderArray, levelId, manualModels);
                    }
                });

                recyclerview.setAdapter(gridAdapter);
                recyclerview.setLayoutManager(gridLayoutManager);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Dispatches an adapter event by action name. index must be valid for manualModels and, for
     * folders, for jsonArray. url is a prefix: for any model whose type is not learning_quiz, the
     * file URL is url followed by Uri.encode(key); for example, prefix "base/" and key "my
     * file.mp4" give "base/my%20file.mp4". Each branch catches its own exceptions except the
     * open_file URL lookup, which runs outside a try.
     */
    public void onItemAction(String action, int index, JSONArray jsonArray, String url, ArrayList<ManualModel> manualModels) {

        if(action.equalsIgnoreCase("folder")) {
            try {
                // The cast works only when the host is ManualActivity; in any other host the
                // ClassCastException is caught and the title stays unchanged.
                ActionBar actionBar=((ManualActivity)getActivity()).getSupportActionBar();
                actionBar.setTitle(""+manualModels.get(index).getLabel());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The folder JSON is stored before the reload, so the presenter holds it as the
                // current folder if the screen is rebuilt.
                JSONObject currentObject = jsonArray.getJSONObject(index);
                currentFolderJson = currentObject.toString();
                mPresenter.storePrefsValue(currentFolderJson);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The same JSON entry and the row label are handed to the presenter, which loads
                // that folder's contents.
                JSONObject jsonObject = jsonArray.getJSONObject(index);
                mPresenter.reloadFolder(jsonObject, manualModels.get(index).getLabel(), metaData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else if(action.equalsIgnoreCase("long_click_folder")) {
            try {
                Timber.d("onLong click folder");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if(action.equalsIgnoreCase("long_click_file")) {
            try {
                Timber.d("onLong click file");
                // Runs before the URL is worked out, so the menu items show up even if the lookup
                // below throws.
                updateSelectionMenu();
                if(manualModels.get(index).getModelType().equalsIgnoreCase("learning_quiz")) {
                    currentUrl = manualModels.get(index).getUrl();
                } else {
                    currentUrl = url.concat(Uri.encode(manualModels.get(index).getKey()));
                }

                // The check keeps both lists free of duplicates and the same length, because an
                // add happens only when the URL is new.
                if(!selectedUrls.contains(currentUrl)){
                    selectedUrls.add(currentUrl);
                    selectedIndexes.add(index);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if(action.equalsIgnoreCase("long_click_file_unselected")) {
            try {
                Timber.d("onLong click file unslected");
                updateSelectionMenu();
                if(manualModels.get(index).getModelType().equalsIgnoreCase("learning_quiz")) {
                    currentUrl = manualModels.get(index).getUrl();
                } else {
                    currentUrl = url.concat(Uri.encode(manualModels.get(index).getKey()));
                }

                if(selectedUrls.contains(currentUrl)) {
                    // selIndex is a primitive int, so ArrayList.remove(int) drops the entry at
                    // that position, the same position the URL held; passing an Integer would
                    // instead remove a matching value.
                    int selIndex = selectedUrls.indexOf(currentUrl);
                    selectedUrls.remove(currentUrl);
                    selectedIndexes.remove(selIndex);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if(action.equalsIgnoreCase("long_click_folder_unselected")) {
            try {
                Timber.d("onLong click folder unseleteced");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if(action.equalsIgnoreCase("share")) {
            try {
                if(manualModels.get(index).getModelType().equalsIgnoreCase("learning_quiz")) {
                    currentUrl = manualModels.get(index).getUrl();
                } else {
                    currentUrl = url.concat(Uri.encode(manualModels.get(index).getKey()));
                }

                // Decision tree: if customer sharing is "true" and the presenter has at least one
                // form, a dialog lists the form names. Otherwise, including when forms is null or
                // empty, the file is shared externally only when canShareExternal is "true". A
                // null metaData throws here and is caught by the outer try.
                if(metaData.getCanShareToCustomer() != null) {
                    if(metaData.getCanShareToCustomer().equalsIgnoreCase("true")) {
                        ArrayList<FormsMetaData> forms = mPresenter.getFormsMetaData();
                        if(forms != null) {
                            if(forms.size() != 0) {
                                ArrayList<String> list = new ArrayList<>();
                                for (int i = 0; i < forms.size(); i++) {
                                    list.add(forms.get(i).getForm_name());
                                }
                                // The dialog reports either "share_external" or, judging by the
                                // parse below, the position of the chosen form as a string.
                                new FilesActionsDialog().displayFileActions(metaData.getCanShareExternal(),"", list, getActivity(),new TaskActionListener() {
                                    @Override
                                    public void onTaskAction(String action) {
                                        if(action.equalsIgnoreCase("share_external")) {
                                            try {
                                                shareDownloadedFile(index, jsonArray, url, manualModels);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            // Any other action is the index of the chosen customer form
                                            try {
                                                // An action that does not parse leaves ind at 0, so
                                                // the first form is used; action "2" selects
                                                // forms.get(2). A number beyond the list throws and
                                                // is caught, and nothing starts.
                                                int ind = 0;
                                                try {
                                                    ind = Integer.parseInt(action);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                Timber.d("index " + ind + " action " + action);
                                                String f_name = forms.get(ind).getCanonical_name();
                                                Timber.d("index f_name " + f_name + " name " + forms.get(ind).getForm_name());
                                                Timber.d("index id " + forms.get(ind).getForm_id());
                                                // ShareCustomer receives the form's canonical name
                                                // and the permission metadata, not the file.
                                                Intent intent = new Intent(getActivity(), ShareCustomer.class);
                                                intent.putExtra(AppConstants.paramKey, f_name);
                                                intent.putExtra("meta_data", metaData);
                                                startActivity(intent);

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                });
                            } else {
                                try {
                                    if(metaData.getCanShareExternal() != null)
                                        if(metaData.getCanShareExternal().equalsIgnoreCase("true")) {
                                            shareDownloadedFile(index, jsonArray, url, manualModels);
                                        }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            try {
                                if(metaData.getCanShareExternal() != null)
                                    if(metaData.getCanShareExternal().equalsIgnoreCase("true")) {
                                        shareDownloadedFile(index, jsonArray, url, manualModels);
                                    }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        try {
                            if(metaData.getCanShareExternal() != null)
                                if(metaData.getCanShareExternal().equalsIgnoreCase("true")) {
                                    shareDownloadedFile(index, jsonArray, url, manualModels);
                                }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    try {
                        if(metaData.getCanShareExternal() != null)
                            if(metaData.getCanShareExternal().equalsIgnoreCase("true")) {
                                shareDownloadedFile(index, jsonArray, url, manualModels);
                            }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if(action.equalsIgnoreCase("download")) {
            try {
                if(manualModels.get(index).getModelType().equalsIgnoreCase("learning_quiz")) {
                    currentUrl = manualModels.get(index).getUrl();
                } else {
                    currentUrl = url.concat(Uri.encode(manualModels.get(index).getKey()));
                }

                // The URL is resolved against the company with AzureSasUtils before saving. When
                // the presenter reports a write, the list adapter gets fresh download records so
                // its rows can show the new state.
                boolean isWritten = mPresenter.saveManualDownload(manualModels.get(index), AzureSasUtils.resolveFileUrl(currentUrl, dataManager.getCompany()));
                if(isWritten) {
                    listAdapter.setDownloads(mPresenter.getDownloadedFiles());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if(action.equalsIgnoreCase("open_file")) {
            // Built the same way as currentUrl but held locally, so the selection state is not
            // touched.
            String fileUrl;
            if(manualModels.get(index).getModelType().equalsIgnoreCase("learning_quiz")) {
                fileUrl = manualModels.get(index).getUrl();
            } else {
                fileUrl = url.concat(Uri.encode(manualModels.get(index).getKey()));
            }

            try {
                String mimeType = manualModels.get(index).getType();
                // Keeps only the major MIME type: "video/mp4" becomes "video". A type with no "/"
                // makes substring(0, -1) throw, and the catch means nothing opens.
                String type = mimeType.substring(0, mimeType.indexOf("/"));
                Timber.d("url  "  + fileUrl);

                openFile(type, fileUrl, manualModels.get(index));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sharing uses only the local copy; a model without a local path shows an error asking the
     * user to download the file first.
     */
    private void shareDownloadedFile(int index, JSONArray jsonArray, String url, ArrayList<ManualModel> manualModels) {
        if(manualModels.get(index).getLocalPath() != null && !manualModels.get(index).getLocalPath().isEmpty()) {
            sendFile(manualModels.get(index).getLocalPath());
        } else {
            showError("Download file to share");
        }
    }

    /**
     * Routing uses the major type first. Image opens the in-app image viewer, video opens
     * VideoPlayerActivity, and text or application types are sorted by substrings of the URL. Any
     * other major type does nothing.
     */
    private void openFile(String type, String url, ManualModel manualModel) {
        try {
        if(type.equalsIgnoreCase("image")) {
            try {
                Intent intent = new Intent(getContext(), competent.groove.feetport.ui.camera.ImageView.class);
                intent.putExtra(AppConstants.paramKey, url);

                try {
                    // Takes the text after the last "/", for example "a/b/c.jpg" gives "c.jpg"; a
                    // URL with no "/" gives the whole string.
                    int ind = url.lastIndexOf("/");
                    int len = url.length();
                    String param1Str = url.substring(ind + 1, len);
                    intent.putExtra(AppConstants.param1Key, param1Str);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // putExtra with the same key replaces the earlier value, so the viewer receives
                // "open_file" under param1Key rather than the file name.
                intent.putExtra(AppConstants.param1Key, "open_file");
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if(type.equalsIgnoreCase("video")) {
            try {
                Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
                intent.putExtra(AppConstants.param1Key, "Video View");
                intent.putExtra(AppConstants.param2Key, url);
                intent.putExtra(AppConstants.param3Key, manualModel.getValidation());
                try {
                    if(manualModel.getTimeToRead() != null && !manualModel.getTimeToRead().equalsIgnoreCase("")) {
                        // The read time is multiplied by 60, so "5" gives 300. A non-numeric value
                        // throws NumberFormatException, which is caught, and the extra is left
                        // out.
                        int time_in_milisecs = Integer.parseInt(manualModel.getTimeToRead()) * 60;
                        intent.putExtra(AppConstants.param4Key, time_in_milisecs);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // Topic, file and level ids go with the intent so the player can link the
                    // viewing to that file.
                    intent.putExtra("topic_id", manualModel.getTopicId());
                    intent.putExtra("file_id", manualModel.getFileId());
                    intent.putExtra("level_id", manualModel.getLevelId());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if(type.equalsIgnoreCase("text") || type.equalsIgnoreCase("application")) {
            // The checks look for these substrings anywhere in the URL, not only at the end, and
            // are tried in order: image extensions, then ".pdf", then the external-viewer list.
            if(url.contains(".jpg") || url.toString().contains(".jpeg") || url.toString().contains(".png")) {
                try {
                    Intent intent = new Intent(getContext(), competent.groove.feetport.ui.camera.ImageView.class);
                    intent.putExtra(AppConstants.paramKey, url);
                    try {
                        int ind = url.lastIndexOf("/");
                        int len = url.length();
                        String param1Str = url.substring(ind + 1, len);
                        intent.putExtra(AppConstants.param1Key, param1Str);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    intent.putExtra(AppConstants.param1Key, "open_file");
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if(url.toString().contains(".pdf")) {

                // Opens PDFs in-app with the same validation and read-time extras as video, but
                // here the time goes under param1Key instead of param4Key.
                Intent intent = new Intent(getActivity(), QuizPDFActivity.class);
                intent.putExtra(AppConstants.paramKey, url);
                intent.putExtra(AppConstants.param3Key, manualModel.getValidation());
                try {
                    if(manualModel.getTimeToRead() != null && !manualModel.getTimeToRead().equalsIgnoreCase("")) {
                        int time_in_milisecs = Integer.parseInt(manualModel.getTimeToRead()) * 60;
                        intent.putExtra(AppConstants.param1Key, time_in_milisecs);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    intent.putExtra("topic_id", manualModel.getTopicId());
                    intent.putExtra("file_id", manualModel.getFileId());
                    intent.putExtra("level_id", manualModel.getLevelId());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                startActivity(intent);

            } else {

                try {
                    Uri path = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    if (url.toString().contains(".doc") || url.toString().contains(".docx")) {
                        // Word document
                        intent.setDataAndType(path, "application/msword");
                    } else if(url.toString().contains(".ppt") || url.toString().contains(".pptx")){
                        // Powerpoint file
                        intent.setDataAndType(path, "application/vnd.ms-powerpoint");
                    } else if(url.toString().contains(".xls") || url.toString().contains(".xlsx")){
                        // Excel file
                        intent.setDataAndType(path, "application/vnd.ms-excel");
                    } else if(url.toString().contains(".zip") || url.toString().contains(".rar")){
                        // Zip or RAR archive
                        intent.setDataAndType(path, url.contains(".rar") ? "application/x-rar-compressed" : "application/zip");
                    } else if(url.toString().contains(".rtf")){
                        // RTF file
                        intent.setDataAndType(path, "application/rtf");
                    } else {
                        // Any other file
                        intent.setDataAndType(path, "text/*");
                    }

                    // The view intent goes to whichever external app handles the type; if none
                    // does, the ActivityNotFoundException is caught.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        } catch (Exception e) {
            // Only the stack trace is printed, so an error here leaves the user on the current
            // screen.
            try {
                e.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    private void sendFile(String filePath) {
        File file = new File(filePath);
        Uri path = null;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            path = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".provider", file);
        } else {
            path = Uri.fromFile(file);
        }

        // The extension is the text after the last dot: "notes.pdf" gives "pdf" and then
        // "application/pdf". A name with no dot gives the whole name, and an extension MimeTypeMap
        // does not know yields null.
        String mimeType = file.getName().substring(file.getName().lastIndexOf(".")+1);
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        String type = mime.getMimeTypeFromExtension(mimeType);

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType(type);
        shareIntent.putExtra(Intent.EXTRA_STREAM, path);
        // The chooser lets the user pick the receiving app each time.
        Intent chooserIntent = Intent.createChooser(shareIntent, "Share using");
        startActivity(chooserIntent);
    }

    /**
     * The only callback that sets folderArray and topicName, so folder navigation and titles
     * depend on it. It also passes prefsData back to the presenter for removal before the list is
     * shown.
     */
    @Override
    public void showManualDetails(ArrayList<ManualModel> manualModels, ArrayList<ManualFilesDownload> manualFilesDownloads, JSONArray jsonArray, int index, String topicName, String prefsData, String levelId) {
        try {
            this.manualModels = manualModels;
            this.manualFilesDownloads = manualFilesDownloads;
            this.folderArray = jsonArray;
            this.topicName = topicName;
            // Selected positions belong to the previous list, so the selection starts empty.
            selectedUrls.clear();
            selectedIndexes.clear();
            this.levelId = levelId;

            try {
                mPresenter.removePrefsValue(prefsData);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if(manualModels.size() == 0) {
                    showEmptyView();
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
     * INVISIBLE rather than GONE keeps the subtitle's space in the empty-state layout.
     */
    private void showEmptyView() {
        try {
            lnr_empty_wrapper.setVisibility(View.VISIBLE);
            ic_empty_image.setImageResource(R.drawable.file_emptyscreen_video);
            text_empty_title.setText(getResources().getString(R.string.empty_title_videos_pending));
            text_empty_subtitle.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requires a LevelsActivity host and reads its topicId field; any other host throws
     * ClassCastException, which is caught, and nothing loads.
     */
    private void loadLearningQuizFiles() {
        try {
            String topicId = ((LevelsActivity)getActivity()).topicId;
            mPresenter.loadQuizVideos(topicId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Three cases. A backPrefix whose "Prefix" equals the topic's root prefix closes the screen.
     * Any other backPrefix reopens that folder under its "label". With no backPrefix, an empty
     * stored prefs string loads the root through loadFolder, and otherwise the stored folder JSON
     * is reopened. JSON that lacks "Prefix" or "label" throws JSONException, which is caught, and
     * nothing loads.
     */
    private void loadBackPrefix() {
        try {

            Timber.d("back_pressed_prefix  " + backPrefix);
            if(backPrefix != null && !backPrefix.equalsIgnoreCase("")) {
                JSONObject currentObject = new JSONObject(backPrefix);
                String prefString = currentObject.getString("Prefix");

                if(prefString.equalsIgnoreCase(mPresenter.buildFolderPrefix(topicIdArg))) {
                    // Back at the topic's root folder: leave the screen
                    try {
                        getActivity().finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    JSONObject nobj = new JSONObject(backPrefix);
                    String label = nobj.getString("label");
                    mPresenter.reloadFolder(nobj, label, metaData);
                }
            } else {
                Timber.d("back_pressed_prefix mPresenter.getPrefix()  " + mPresenter.getPrefsString());
                if(mPresenter.getPrefsString().equalsIgnoreCase("")) {
                    try {
                        mPresenter.loadFolder(topicIdArg, levelIdArg, metaData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    JSONObject nobj = new JSONObject(mPresenter.getPrefsString());
                    String label = nobj.getString("label");
                    mPresenter.reloadFolder(nobj, label, metaData);
                }
            }
        } catch (Exception e) {
            // Nested so that even printing the trace cannot throw out of view creation.
            try {
                e.printStackTrace();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * Only ever switches items on, so once shown, download and share stay visible until the menu
     * is rebuilt. A null metaData or menu item throws to the caller's try.
     */
    private void updateSelectionMenu() {
        if(metaData.getCanDownload() != null)
            if(metaData.getCanDownload().equalsIgnoreCase("true"))
                downloadMenuItem.setVisible(true);

        if(metaData.getCanShare() != null)
            if(metaData.getCanShare().equalsIgnoreCase("true"))
                shareMenuItem.setVisible(true);

    }

    /**
     * Each stored index maps back into the current manualModels, so this depends on the selection
     * having been cleared when a new folder arrived. Each URL is saved as it was stored at
     * selection time.
     */
    private void downloadSelected() {
        try {
            String url = "";
            for(int i = 0; i < selectedUrls.size(); i++) {
                Timber.d("url " + url);
                url = selectedUrls.get(i);

                mPresenter.saveManualDownload(manualModels.get(selectedIndexes.get(i)), url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shares the URLs as plain text, each followed by a blank line, so "a" and "b" become
     * "a\n\nb\n\n"; an empty selection shares empty text.
     */
    private void shareSelectedFiles() {
        try {
            Timber.d("url shareFilesList " + selectedUrls);
            String url = "";
            for(int i = 0; i < selectedUrls.size(); i++) {
                Timber.d("url " + url);
                url = url.concat(selectedUrls.get(i)).concat("\n\n");
            }

            try {
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_TEXT, ""+url);
                share.setType("text/plain");
                startActivity(Intent.createChooser(share, null));
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
