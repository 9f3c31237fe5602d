/*
 * Shows the files and folders of a manual catalogue in a RecyclerView, as a one-column list or a
 * two-column grid chosen by a stored preference. GalleryPresenter loads the data and pushes it
 * back through the ManualDownloadView callbacks, which store the listing in fields and call
 * refreshView to rebuild the adapter. Taps from either adapter come back through a
 * DownloadListener into onManualAction, which dispatches on an action string to open a folder,
 * toggle a multi-selection, share, download or open a file. The selection lives in two parallel
 * lists that the toolbar download and share items read. Downloads run in the DownloadCatalogues
 * service and report back through DownloadResultReceiver.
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
import competent.groove.feetport.ui.Quiz.newlearningmodule.LevelsActivity;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.dynamicform.OpenPDFActivity;
import competent.groove.feetport.ui.manuals.DownloadCatalogues;
import competent.groove.feetport.ui.manuals.ManualActivity;
import competent.groove.feetport.ui.manuals.adapters.ManualsAdapter;
import competent.groove.feetport.ui.manuals.adapters.MixedManualAdapter;
import competent.groove.feetport.ui.manuals.listeners.DownloadListener;
import competent.groove.feetport.ui.manuals.views.ManualDownloadView;
import competent.groove.feetport.ui.manuals.customer.ShareCustomer;
import competent.groove.feetport.ui.manuals.model.ManualModel;
import competent.groove.feetport.ui.manuals.model.ModelMetaData;
import competent.groove.feetport.ui.manuals.presenter.GalleryPresenter;
import competent.groove.feetport.ui.video.player.VideoPlayerActivity;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.FileUtils;
import competent.groove.feetport.utils.LocationUtils2;
import competent.groove.feetport.utils.bottomsheetDialog.FilesActionsDialog;
import competent.groove.feetport.utils.bottomsheetDialog.listeners.TaskActionListener;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;
import net.steamcrafted.materialiconlib.MaterialMenuInflater;
import timber.log.Timber;

/**
 * Implements ManualDownloadView so that GalleryPresenter, attached in onCreateView, can hand
 * listings to showManualDetails, showManuals or showDownloadFiles; each of these ends in
 * refreshView.
 */
public class GalleryFragment extends BaseFragment implements ManualDownloadView {

    /**
     * Id and name of the top-level catalogue, read from the arguments; parentId is passed to
     * loadFoldersFiles and to buildPrefix in handleBackPressed, where it decides whether the
     * folder to return to is the top level.
     */
    String parentId="";
    String parentName="";

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Empty-screen views, filled by showEmptyState when a listing has no entries and hidden again
     * when a listing has some.
     */
    @BindView(R.id.lnr_wrapper_empty_screens)
    LinearLayout lnr_empty_wrapper;

    @BindView(R.id.text_empty_title)
    TextView text_empty_title;

    @BindView(R.id.text_empty_sub_title)
    TextView text_empty_subtitle;

    @BindView(R.id.ic_empty_image)
    ImageView ic_empty_image;

    /**
     * Rebuilt on every refreshView and in handleBackPressed, with a span count of 1 for list mode
     * and 2 for grid mode.
     */
    GridLayoutManager layoutManager;

    /**
     * Only created when refreshView runs in list mode; the download branch of onManualAction
     * pushes the updated download records into it.
     */
    ManualsAdapter listAdapter;

    /**
     * Created when refreshView runs in grid mode; unlike the list adapter it receives no download
     * records.
     */
    MixedManualAdapter gridAdapter;

    @Inject
    PrefsDataManager prefsDataManager;

    @Inject
    DataManager dataManager;

    @Inject
    GalleryPresenter mPresenter;

    @Inject
    ModifyThemeColour modifyThemeColour;

    /**
     * Entries of the folder being shown. A position reported by an adapter indexes this list and,
     * for folders, the same position in folderJson.
     */
    ArrayList<ManualModel> manualModels;

    ArrayList<ManualFilesDownload> manualFilesDownloads;

    /**
     * JSON array describing the current folder's entries; onManualAction takes the object at the
     * tapped position, passes it to reloadFolder and stores its string form as the presenter's
     * stored path.
     */
    JSONArray folderJson;

    String manualName;

    /**
     * Prefix to which an entry's encoded key is appended to form its remote URL; it is also the
     * prefix handed to saveManualFile.
     */
    String rootPath;

    /**
     * Parallel to selectedIndexes: element i is the URL of the entry at manualModels position
     * selectedIndexes.get(i). onManualAction only changes the two lists together, and it never
     * adds a URL that is already present.
     */
    ArrayList<String> selectedUrls;

    ArrayList<Integer> selectedIndexes;

    /**
     * Toolbar toggle items: only the one that switches to the other view mode is visible, and
     * refreshView keeps that in step with the stored mode.
     */
    MenuItem listViewItem;

    MenuItem gridViewItem;

    /**
     * String form of the folder JSON last opened, mirrored into the presenter's stored path.
     */
    String selectedFolderJson="";

    /**
     * Hidden in onCreateOptionsMenu and shown by showActionItems once a file is long-pressed and
     * the metadata allows downloading or sharing.
     */
    MenuItem downloadItem;

    MenuItem shareItem;

    /**
     * Permission flags from the arguments; each flag is compared to the string "true", so null or
     * any other value counts as not allowed.
     */
    ModelMetaData metaData;

    /**
     * JSON string with "Prefix" and "label" keys naming the folder to return to; an empty string
     * means the presenter's stored path decides instead.
     */
    String backPrefix;

    /**
     * The value "learning_quiz" makes onCreateView load quiz images instead of the folder tree.
     */
    String actionIntent="";

    /**
     * Overwritten by each startDownloadService call, so these two fields only hold the latest
     * download.
     */
    Intent downloadIntent;
    DownloadResultReceiver downloadReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Icons are tinted with the theme's primary colour. The grid toggle starts visible and the
     * list toggle hidden, and refreshView then sets them from the stored mode. If refreshView runs
     * before this method, the item fields are still null and the resulting exception is caught
     * inside refreshView.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        MaterialMenuInflater menuIconHelper = MaterialMenuInflater.with(getActivity());
        menuIconHelper.setDefaultColor(modifyThemeColour.getPrimaryColorInt());

        menuIconHelper.inflate(R.menu.menu_manual, menu);
        listViewItem=menu.findItem(R.id.view_list);
        gridViewItem=menu.findItem(R.id.view_grid);
        downloadItem=menu.findItem(R.id.download);
        shareItem=menu.findItem(R.id.share);
        downloadItem.setVisible(false);
        shareItem.setVisible(false);
        gridViewItem.setVisible(true);
        listViewItem.setVisible(false);
    }

    /**
     * Injection has to come before attachView, and binding before any load, because the presenter
     * callbacks write to the bound views. The arguments are read next and the selection lists are
     * created. The load path is then chosen: quiz mode loads quiz images, a network connection
     * restores or opens the catalogue through handleBackPressed, and with no connection the
     * presenter shows only downloaded files.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_manual, container, false);
        activityComponent().inject(this);
        mPresenter.attachView(this);
        ButterKnife.bind(this, view);
        try {

            Bundle bundle=getArguments();
            if (bundle!=null){
                actionIntent=bundle.getString("action_intent");
                parentId=bundle.getString(AppConstants.param1Key);
                parentName=bundle.getString(AppConstants.param2Key);
                backPrefix=bundle.getString(AppConstants.param3Key);
                metaData=bundle.getParcelable("meta_data");
            }
            // New lists for each created view, so every view starts with nothing selected.
            selectedUrls=new ArrayList<>();
            selectedIndexes=new ArrayList<>();
        }catch (Exception e){
            e.printStackTrace();
        }
        // actionIntent keeps its empty default when there are no arguments, so that case falls
        // through to the network check.
        if (actionIntent.equalsIgnoreCase("learning_quiz")){
            loadQuizManuals();
        }else if (LocationUtils2.isNetworkConnected(getActivity())){
            handleBackPressed();
        }else {
            mPresenter.showDownloads();
        }

        return view;
    }

    /**
     * Shares the downloaded copy when the entry has a local path. Otherwise it starts the same
     * download as the "download" action and tells the user to download first, so that a later
     * share finds the file.
     */
    private void shareOrDownload(int index, JSONArray model, String prefix, ArrayList<ManualModel> models){

        if (models.get(index).getLocalPath()!=null && !models.get(index).getLocalPath().isEmpty()){
            shareFile(models.get(index).getLocalPath());
        }else {

            onManualAction("download",index,model,prefix,models);
            showError("Download file to share");
        }
    }

    /**
     * Downloads every selected entry: for element i, selectedUrls.get(i) is the URL and
     * manualModels.get(selectedIndexes.get(i)) is the entry. Each entry gets a saved record
     * pointing to the storage directory plus its label, then its own service run tagged with its
     * position. For example, a selection of positions 3 and 0 starts two services with auto_id "3"
     * and "0". An exception in one iteration ends the loop, so later entries are not started.
     */
    private void downloadSelected(){
        String path="";
        try {
            for (int i=0;i<selectedUrls.size();i++){
                Timber.d("url " + path);
                path = selectedUrls.get(i);
                String fileName=""+manualModels.get(selectedIndexes.get(i)).getLabel();
                mPresenter.saveManualFile(manualModels.get(selectedIndexes.get(i)),path, rootPath,FileUtils.getStorageDirectory(getActivity())+"/"+fileName);
                startDownloadService(path,manualModels.get(selectedIndexes.get(i)).getLabel(),selectedIndexes.get(i)+"");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the adapter from the current fields. A stored mode of "list", in any letter case,
     * gives a one-column GridLayoutManager with ManualsAdapter; any other value gives two columns
     * with MixedManualAdapter. Both listeners read folderJson, rootPath and manualModels when an
     * action fires rather than when they are created, so they always see the latest listing. The
     * listener's first argument is passed on as the action title that onManualAction dispatches
     * on.
     */
    private void refreshView(){
        try {
            if (((prefsDataManager.getViewMode().equalsIgnoreCase("list")) ? true : false)) {
                try {
                    // Shows the toggle that switches to grid; it is caught separately so that a
                    // null menu item does not stop the adapter from being set.
                    gridViewItem.setVisible(true);
                    listViewItem.setVisible(false);
                }catch (Exception e){
                    e.printStackTrace();
                }
                layoutManager = new GridLayoutManager(getActivity(), 1);
                listAdapter = new ManualsAdapter(getActivity(),manualFilesDownloads, manualName, rootPath, manualModels, dataManager,new DownloadListener() {
                    @Override
                    public void onFileAction(String path, int mode) {
                        onManualAction(path,mode,folderJson,rootPath,manualModels);
                    }
                });
                recyclerview.setAdapter(listAdapter);
                recyclerview.setLayoutManager(layoutManager);

            } else {
                try {
                    listViewItem.setVisible(true);
                    gridViewItem.setVisible(false);
                }catch (Exception e){
                    e.printStackTrace();
                }
                layoutManager = new GridLayoutManager(getActivity(), 2);
                gridAdapter = new MixedManualAdapter(getActivity(), manualName, rootPath, manualModels, dataManager, new DownloadListener() {
                    @Override
                    public void onFileAction(String path, int mode) {
                        onManualAction(path,mode,folderJson,rootPath,manualModels);
                    }
                });
                recyclerview.setAdapter(gridAdapter);
                recyclerview.setLayoutManager(layoutManager);

            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The list underneath is not hidden here; the subtitle is made invisible rather than gone, so
     * it keeps its space in the layout.
     */
    private void showEmptyState(){
        try {
            lnr_empty_wrapper.setVisibility(View.VISIBLE);
            ic_empty_image.setImageResource(R.drawable.file_emptyscreen_gallery);
            text_empty_title.setText(getResources().getString(R.string.empty_title_images_pending));
            text_empty_subtitle.setVisibility(View.INVISIBLE);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Uses the host activity's topicId as the learning module id for the presenter's quiz image
     * load.
     */
    private void loadQuizManuals(){
        try {
            // If the value of getActivity() is not a LevelsActivity, the cast throws, the exception is
            // printed, and nothing is loaded.
            String learningModuleId=((LevelsActivity) getActivity()).topicId;
            mPresenter.loadQuizImages(learningModuleId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Restores the folder to show when the fragment starts online. With a backPrefix, a "Prefix"
     * equal to buildPrefix(parentId) means the target is the top level, so the activity finishes;
     * any other prefix reloads that folder, using its "label" as the name. Without a backPrefix,
     * an empty stored path loads the top-level folders of parentId, and a stored folder JSON is
     * reloaded. JSON parse errors are caught and only printed, which leaves the list empty.
     */
    private void handleBackPressed(){
        String prefix="";
        try {
            // Two columns are set here before any data arrives; refreshView replaces this layout
            // once a listing comes back.
            layoutManager = new GridLayoutManager(getActivity(), 2);
            recyclerview.setLayoutManager(layoutManager);
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            Timber.d("back_pressed_prefix  "+backPrefix);
            if (!backPrefix.equalsIgnoreCase("")) {
                JSONObject object = new JSONObject(backPrefix);
                prefix=object.getString("Prefix");
                if (prefix.equalsIgnoreCase(mPresenter.buildPrefix(parentId))){
                    try {
                        getActivity().finish();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else {
                    String folderName=object.getString("label");
                    mPresenter.reloadFolder(object,folderName,metaData);
                }

            } else {
                Timber.d("back_pressed_prefix mPresenter.getPrefix()  "+mPresenter.getStoredPath());
                // The stored path is set when a folder is opened in onManualAction and cleared in
                // onDestroy.
                if (mPresenter.getStoredPath().equalsIgnoreCase("")) {
                    try {
                        mPresenter.loadFoldersFiles(parentId,parentName,metaData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    JSONObject object = new JSONObject(mPresenter.getStoredPath());
                    String folderName=object.getString("label");
                    mPresenter.reloadFolder(object, folderName,metaData);
                }
            }
        }catch (Exception e){
            try {
                e.printStackTrace();
            }catch (Exception e1){
                try {
                    e1.printStackTrace();
                }catch (Exception e2){
                    e2.printStackTrace();
                }
            }
        }
    }

    /**
     * Shares the selected URLs as one plain-text message rather than the files themselves. Each
     * URL is followed by a blank line, so URLs a and b become "a\n\nb\n\n". An empty selection
     * sends an empty text.
     */
    private void shareSelectedFiles(){
        String shareFilesList="";
        try {
            Timber.d("url shareFilesList " + selectedUrls);
            String path = "";
            for (int i = 0; i < selectedUrls.size(); i++) {
                Timber.d("url " + shareFilesList);
                path = selectedUrls.get(i);
                shareFilesList=shareFilesList.concat(path).concat("\n\n");
            }

            try {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT,"" +shareFilesList);
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, null));
            }catch (Exception e){
                e.printStackTrace();
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void shareFile(String filepath) {
        File file = new File(filepath);

        Uri uri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".provider", file);

        } else {
            uri = Uri.fromFile(file);

        }

        // The text after the last dot is the extension, so "guide.pdf" gives "pdf" and the MIME
        // type "application/pdf". With no dot, lastIndexOf returns -1 and the whole name is used;
        // an unknown extension gives a null type.
        String extension = file.getName().substring(file.getName().lastIndexOf(".") + 1);
        String mimetype = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType(mimetype);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(shareIntent, "Share using"));
    }

    /**
     * Only ever makes the items visible and never hides them, so once shown they stay after the
     * selection is cleared. It needs metaData and the menu items to be set; otherwise its callers
     * catch the exception.
     */
    private void showActionItems(){
        if (metaData.getIsDownload()!=null){
            if (metaData.getIsDownload().equalsIgnoreCase("true")){
                downloadItem.setVisible(true);
            }
        }
        if (metaData.getIsShare()!=null){
            if (metaData.getIsShare().equalsIgnoreCase("true")){
                shareItem.setVisible(true);
            }
        }
    }

    /**
     * The receiver has no Handler, so ResultReceiver delivers results on the thread that sends
     * them, and DownloadResultReceiver therefore posts to the UI thread. From Android O a
     * background app may not start a plain service, so startForegroundService is used; this
     * requires DownloadCatalogues to call startForeground soon after it starts. The label is sent
     * as both file name and title, and id is passed as auto_id.
     */
    private void startDownloadService(String url, String file_name, String id){
        String path=""+ FileUtils.getStorageDirectory(getActivity());
        String fileName=""+file_name;

        //attach download receiver
        downloadReceiver = new DownloadResultReceiver(null);
        downloadIntent = new Intent(getActivity(), DownloadCatalogues.class);
        downloadIntent.putExtra("receiver", downloadReceiver);
        downloadIntent.putExtra("url",url);
        downloadIntent.putExtra("path",path);
        downloadIntent.putExtra("file_name",fileName);
        downloadIntent.putExtra("title",file_name);
        downloadIntent.putExtra("auto_id",id);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            getActivity().startService(downloadIntent);
        }else {
            getActivity().startForegroundService(downloadIntent);
        }
    }

    /**
     * Handles the adapter action named by title for the entry at position; position indexes models
     * and, for folders, folder. For file actions the remote URL is the model's own URL for
     * "learning_quiz" entries, and otherwise prefix plus Uri.encode(key). Uri.encode also encodes
     * slashes, so key "docs/a b.pdf" with prefix "P/" gives "P/docs%2Fa%20b.pdf". Titles that
     * match no branch do nothing.
     */
    public void onManualAction(String title, int position,JSONArray folder, String prefix, ArrayList<ManualModel> models){
        String url="";
        if (title.equalsIgnoreCase("folder")){
            // The title bar takes the folder's label; the cast needs a ManualActivity host, and if
            // the host is anything else the failure is only printed.
            try {
                ((ManualActivity)getActivity()).getSupportActionBar().setTitle(""+models.get(position).getLabel());
            }catch (Exception e){
                e.printStackTrace();
            }
            try {
                // Storing the folder JSON lets handleBackPressed reopen this folder when the
                // fragment is created again while the presenter still holds the path.
                selectedFolderJson = folder.getJSONObject(position).toString();
                mPresenter.setStoredPath(selectedFolderJson);
            }catch (Exception e){
                e.printStackTrace();
            }
            try {
                mPresenter.reloadFolder(folder.getJSONObject(position),models.get(position).getLabel(),metaData);

            }catch (Exception e){
                e.printStackTrace();
            }

        }
        else if (title.equalsIgnoreCase("long_click_folder")){
            try {
                Timber.d("onLong click folder");
            }catch (Exception e){
                e.printStackTrace();
            }

        }
        else if (title.equalsIgnoreCase("long_click_file")){
            try {
                Timber.d("onLong click file");
                // Selecting a file reveals the toolbar download and share items that metaData
                // allows.
                showActionItems();
                if (models.get(position).getModelType().equalsIgnoreCase("learning_quiz")){
                    url=models.get(position).getUrl();
                }else {
                    url=prefix.concat(Uri.encode(models.get(position).getKey()));
                }
                // The contains check keeps each URL once, so both lists stay the same length.
                if (!selectedUrls.contains(url)) {
                    selectedUrls.add(url);
                    selectedIndexes.add(position);
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }
        else if (title.equalsIgnoreCase("long_click_file_unselected")){
            try {
                Timber.d("onLong click file unslected");
                showActionItems();
                if (models.get(position).getModelType().equalsIgnoreCase("learning_quiz")){
                    url=models.get(position).getUrl();
                    }else {
                    url=prefix.concat(Uri.encode(models.get(position).getKey()));
                }
                if (selectedUrls.contains(url)){
                    // indexOf is taken before the URL is removed, so the matching position entry
                    // can be dropped. With an int argument, ArrayList.remove removes by index
                    // rather than by Integer value, which keeps the two lists aligned.
                    int index=selectedUrls.indexOf(url);
                    selectedUrls.remove(url);
                    selectedIndexes.remove(index);
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }
        else if (title.equalsIgnoreCase("long_click_folder_unselected")){
            try {
                Timber.d("onLong click folder unseleteced");
            }catch (Exception e){
                e.printStackTrace();
            }

        }
        else if (title.equalsIgnoreCase("share")){

                try {
                    if (models.get(position).getModelType().equalsIgnoreCase("learning_quiz")){
                        url=models.get(position).getUrl();
                    }else {
                        url=prefix.concat(Uri.encode(models.get(position).getKey()));
                    }
                    // Internal sharing offers the form list when the presenter returns at least
                    // one form. In every other case, external sharing goes through shareOrDownload
                    // only when that flag is "true".
                    if (metaData.getIsInternalShare()!=null) {
                        if (metaData.getIsInternalShare().equalsIgnoreCase("true")) {
                                    // This local list shadows the metaData field, so below the
                                    // field is reached as this.metaData or
                                    // GalleryFragment.this.metaData, while metaData inside the
                                    // listener means the forms.
                                    ArrayList<FormsMetaData> metaData = mPresenter.getFormsMetaData();
                                    if (metaData != null) {
                                        if (metaData.size() != 0) {
                                            ArrayList<String> forms = new ArrayList<>();
                                            for (int i = 0; i < metaData.size(); i++) {
                                                forms.add(metaData.get(i).getForm_name());
                                            }
                                            // The dialog is given the external-share flag and the
                                            // form names; its listener receives either
                                            // "share_external" or the chosen form's position as a
                                            // string.
                                            FilesActionsDialog filesActionsDialog = new FilesActionsDialog();
                                            filesActionsDialog.displayFileActions(this.metaData.getIsExternalShare(), "", forms, getActivity(), new TaskActionListener() {
                                                @Override
                                                public void onTaskAction(String action) {
                                                    if (action.equalsIgnoreCase("share_external")) {
                                                        try {
                                                            shareOrDownload(position,folder,prefix,models);
                                                        }catch (Exception e){
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                    else {
                                                        // any other action is the index of the selected form
                                                        int index=0;
                                                        String fName="";
                                                        try {
                                                            // A non-numeric action leaves index at 0, so the
                                                            // first form is used.
                                                            index = Integer.parseInt(action);
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                        try {
                                                            Timber.d("index " + index + " action " + action);
                                                            // The canonical form name and the permission
                                                            // metadata are passed to ShareCustomer.
                                                            fName = metaData.get(index).getCanonical_name();
                                                            Timber.d("index f_name " + fName + " name " + metaData.get(index).getForm_name());
                                                            Timber.d("index id " + metaData.get(index).getForm_id());
                                                            Intent shareCustomer = new Intent(getActivity(), ShareCustomer.class);
                                                            shareCustomer.putExtra(AppConstants.paramKey, fName);
                                                            shareCustomer.putExtra("meta_data", GalleryFragment.this.metaData);
                                                            startActivity(shareCustomer);

                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }



                                                    }
                                                }
                                            });
                                        }else {
                                            try {
                                                if (this.metaData.getIsExternalShare()!=null){
                                                    if (this.metaData.getIsExternalShare().equalsIgnoreCase("true")){
                                                        shareOrDownload(position,folder,prefix,models);
                                                    }
                                                }
                                            }catch (Exception e){
                                                e.printStackTrace();
                                            }

                                        }
                            }else{
                                try {
                                    if (this.metaData.getIsExternalShare()!=null){
                                        if (this.metaData.getIsExternalShare().equalsIgnoreCase("true")){
                                            shareOrDownload(position,folder,prefix,models);
                                        }
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        }else {
                            try {
                                if (metaData.getIsExternalShare()!=null){
                                    if (metaData.getIsExternalShare().equalsIgnoreCase("true")){
                                        shareOrDownload(position,folder,prefix,models);
                                    }
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }else {
                        try {
                            if (metaData.getIsExternalShare()!=null){
                                if (metaData.getIsExternalShare().equalsIgnoreCase("true")){
                                    shareOrDownload(position,folder,prefix,models);
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

        }
        else if (title.equalsIgnoreCase("download")){
            try {
                if (models.get(position).getModelType().equalsIgnoreCase("learning_quiz")){
                    url=models.get(position).getUrl();
                }else {
                    url=prefix.concat(Uri.encode(models.get(position).getKey()));
                }
                try {
                    String path=""+ FileUtils.getStorageDirectory(getActivity());
                    String fileName=""+models.get(position).getLabel();
                    // The record is saved before the service starts. The list adapter is refreshed
                    // only when saveManualFile reports true, but the service is started whatever
                    // it returns.
                    if (mPresenter.saveManualFile(models.get(position),url,prefix,path+"/"+fileName)){
                        listAdapter.setDownloads(mPresenter.getDownloadedFiles());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                try {
                    // The entry's position in the listing becomes the download's auto_id.
                    startDownloadService(url,models.get(position).getLabel(),position+"");
                }catch (Exception e){
                    e.printStackTrace();
                }


            }catch (Exception e){
                e.printStackTrace();
            }

        }else if (title.equalsIgnoreCase("open_file")){
            if (models.get(position).getModelType().equalsIgnoreCase("learning_quiz")){
                url=models.get(position).getUrl();

            }else {

                // A non-empty local path takes precedence, so downloaded copies open offline;
                // otherwise the remote URL is built from prefix and key.
                if (models.get(position).getLocalPath() != null) {
                    if (!models.get(position).getLocalPath().equalsIgnoreCase("")) {
                        url = models.get(position).getLocalPath();
                    } else {
                        url = prefix.concat(Uri.encode(models.get(position).getKey()));
                    }
                } else {
                    url = prefix.concat(Uri.encode(models.get(position).getKey()));
                }

            }

            try {
                String contentType = models.get(position).getType();
                // The category is the part of the MIME type before the slash, so "application/pdf"
                // gives "application". A type with no slash makes substring throw, the outer catch
                // prints it, and nothing opens. Categories other than image, video, audio, text
                // and application also open nothing.
                String category = contentType.substring(0, contentType.indexOf("/"));
                Timber.d("url  "+url);

                if (category.equalsIgnoreCase("image")) {
                    try {
                        Intent it = new Intent(getContext(), competent.groove.feetport.ui.camera.ImageView.class);
                        it.putExtra(AppConstants.paramKey,url);
                        try {
                            String fName = url.substring(url.lastIndexOf("/")+1, url.length());
                            it.putExtra(AppConstants.param1Key,fName);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        it.putExtra(AppConstants.param1Key,"open_file");
                        startActivity(it);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (category.equalsIgnoreCase("video") ||category.equalsIgnoreCase("audio")) {
                    // Audio and video both go to VideoPlayerActivity, with the URL under
                    // param2Key.
                    Intent it = new Intent(getActivity(), VideoPlayerActivity.class);
                    it.putExtra(AppConstants.param1Key, "Video View");

                try {

                    it.putExtra(AppConstants.param2Key, url);

                    startActivity(it);
                }catch (Exception e){
                    e.printStackTrace();
                }
                } else if (category.equalsIgnoreCase("text") || category.equalsIgnoreCase("application")) {

                    // For text and application types, the contents of the URL choose the viewer:
                    // image extensions open the image screen, ".pdf" opens OpenPDFActivity, and
                    // anything else goes to an external ACTION_VIEW.
                    if (url.contains(".jpg")|| url.toString().contains(".jpeg")||url.toString().contains(".png")) {
                    try {
                        Intent it = new Intent(getContext(), competent.groove.feetport.ui.camera.ImageView.class);
                        it.putExtra(AppConstants.paramKey,url);
                        try {
                            String fName = url.substring(url.lastIndexOf("/")+1, url.length());
                            it.putExtra(AppConstants.param1Key,fName);
                        }catch (Exception e){
                                e.printStackTrace();
                        }
                        it.putExtra(AppConstants.param1Key,"open_file");
                        startActivity(it);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }



                } else if (url.toString().contains(".pdf")) {
                        Intent fileIntent = new Intent(getContext(), OpenPDFActivity.class);
                        fileIntent.putExtra(AppConstants.paramKey,url);
                        startActivity(fileIntent);

                }
                    else {
                        try {

                                    // A URL starting with "/" is treated as a local file path and
                                    // becomes a FileProvider content URI on API 24 and later;
                                    // other URLs are parsed as they are.
                                    Uri path1 = Uri.parse(url);
                                    if (url.startsWith("/")) {
                                        File localFile = new File(url);
                                        path1 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".provider", localFile) : Uri.fromFile(localFile);
                                    }
                                    Intent intent = new Intent(Intent.ACTION_VIEW);

                                    // These are substring checks on the whole URL, taken in order,
                                    // so the first match wins; for example "x.docx" already
                                    // matches ".doc" and "x.xlsx" matches ".xls".
                                    if (url.toString().contains(".doc") || url.toString().contains(".docx")) {
                                        // Word document
                                        intent.setDataAndType(path1, "application/msword");
                                    } else if (url.toString().contains(".ppt") || url.toString().contains(".pptx")) {
                                        // Powerpoint file
                                        intent.setDataAndType(path1, "application/vnd.ms-powerpoint");
                                    } else if (url.toString().contains(".xls") || url.toString().contains(".xlsx")) {
                                        // Excel file
                                        intent.setDataAndType(path1, "application/vnd.ms-excel");
                                    } else if (url.toString().contains(".zip") || url.toString().contains(".rar")) {
                                        // Zip or RAR archive
                                        intent.setDataAndType(path1, url.contains(".rar") ? "application/x-rar-compressed" : "application/zip");
                                    } else if (url.toString().contains(".rtf")) {
                                        // RTF file
                                        intent.setDataAndType(path1, "application/rtf");
                                    } else {
                                        // Anything else as text
                                        intent.setDataAndType(path1, "text/*");
                                    }
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    // Grants the chosen viewer read access to a FileProvider URI;
                                    // NEW_TASK starts the viewer in its own task.
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    startActivity(intent);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Callback with a full folder listing: stores the models, download records, folder JSON, name
     * and root path, gives prefix to the presenter as the selected path, toggles the empty screen
     * and rebuilds the adapter.
     */
    @Override
    public void showManualDetails(ArrayList<ManualModel> manualModels, ArrayList<ManualFilesDownload> manualFilesDownloads,JSONArray folderJson, int id, String manualName, String prefix,String rootPath) {
        try {
            this.manualModels=manualModels;
            this.manualFilesDownloads=manualFilesDownloads;
            this.folderJson=folderJson;
            this.manualName=manualName;
            this.rootPath=rootPath;

            try {
                mPresenter.setSelectedPath(prefix);
            }catch (Exception e){
                e.printStackTrace();
            }

            try {
                // An empty listing shows the empty screen, and a non-empty one hides it again,
                // since the wrapper may still be visible from an earlier folder.
                if (manualModels.size()==0){
                    showEmptyState();
                }else {
                    lnr_empty_wrapper.setVisibility(View.GONE);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            refreshView();
        }catch (Exception e){
            try {
                e.printStackTrace();
            }catch (Exception e1){
                e1.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Clearing the stored path means a later handleBackPressed on the same presenter loads
            // the top-level folders instead of the last one opened.
            mPresenter.setStoredPath("");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Listing without folder data: the download records come from the presenter, while folderJson
     * and rootPath keep their earlier values, so URLs are built from the previous root path.
     */
    @Override
    public void showManuals(ArrayList<ManualModel> manualModels) {
        this.manualModels=manualModels;
        this.manualFilesDownloads=mPresenter.getDownloadedFiles();
        try {
            if (manualModels.size()==0){
                showEmptyState();
            }else {
                lnr_empty_wrapper.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        refreshView();
    }

    /**
     * Offline listing of downloaded files; prefix becomes rootPath, which is the URL prefix for
     * these entries, and folderJson is left unchanged.
     */
    @Override
    public void showDownloadFiles(ArrayList<ManualModel> manualModels, ArrayList<ManualFilesDownload> manualFilesDownloads, String prefix) {
        try {
            this.manualModels=manualModels;
            this.manualFilesDownloads=manualFilesDownloads;
            this.rootPath=prefix;
            Timber.d("manalFilesList  "+this.manualFilesDownloads );
            try {
                if (manualModels.size()==0){
                    showEmptyState();
                }else {
                    lnr_empty_wrapper.setVisibility(View.GONE);
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            refreshView();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The mode is saved before refreshView runs because refreshView reads it back from
     * preferences. For every item, the result of the superclass call is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.view_list) {
            try {
                prefsDataManager.setViewMode("list");
                refreshView();
            }catch (Exception e){
                e.printStackTrace();
            }

        }

        else if (item.getItemId() == R.id.view_grid) {
            try {
                prefsDataManager.setViewMode("grid");
                refreshView();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        else if (item.getItemId() == R.id.download) {
            try {
                downloadSelected();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        else if (item.getItemId() == R.id.share) {
            try {
                shareSelectedFiles();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Logs the download progress value
     */
    class ProgressUpdateRunnable implements Runnable {

        /**
         * Value of the "progress" long taken from the result bundle.
         */
        long progress;
        public ProgressUpdateRunnable(long progress) {
            this.progress = progress;
        }
        @Override
        public void run() {
            Timber.d("updateProgress *****  "+progress);
        }
    }

    /**
     * Logs the download status
     */
    class StatusUpdateRunnable implements Runnable {
        /**
         * Value of the "status" string taken from the result bundle.
         */
        String status;
        public StatusUpdateRunnable(String status) {
            this.status = status;
        }
        @Override
        public void run() {
            try {
                Timber.d("updateProgress *****  " + status);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Download result receiver
     * Posts progress and status to the UI thread
     */
    class DownloadResultReceiver extends ResultReceiver {

        /**
         * The handler given here decides the delivery thread; startDownloadService passes null.
         */
        public DownloadResultReceiver(Handler handler) {
            super(handler);
        }
        /**
         * getActivity is checked because a result can arrive after the fragment is detached.
         * Result codes other than 100 and 200 are ignored.
         */
        @Override
        protected void onReceiveResult(int resultCode, final Bundle resultData) {
            // 100 carries progress, 200 carries status
            if (resultCode == 100) {
                try {
                    if (resultData != null && getActivity() != null) {
                        getActivity().runOnUiThread(new GalleryFragment.ProgressUpdateRunnable(resultData.getLong("progress")));
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }else {
                try {
                    if (resultCode == 200) {
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new GalleryFragment.StatusUpdateRunnable(resultData.getString("status")));
                        }
                    }
                }catch (NullPointerException e){
                    e.printStackTrace();
                }catch (Exception e1){
                    e1.printStackTrace();
                }

            }
        };
    }
}
