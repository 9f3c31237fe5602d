/*
 * Loads file-manager folder listings from a remote service, turns each JSON node into a
 * ManualModel and hands the list to the attached ManualListView. It also lists the docs of an
 * assigned quiz topic and the docs downloads recorded in the local store. A folder load goes
 * loadFoldersFiles or loadFolderWithMeta, then fetchFolderContents, then the response callback,
 * then parseManualModels. The fields metaData, currentPrefix and domain are written along that
 * path and read later in it, so metaData must be set before a response arrives.
 */
package competent.groove.feetport.ui.manuals.presenter;

import android.content.Context;

import com.google.gson.JsonObject;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.AssignedQuizTopicsDocs;
import competent.groove.feetport.data.db.model.AssignedQuizTopicsFile;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.ManualFilesDownload;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.network.utils.Closeables;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.manuals.model.ManualModel;
import competent.groove.feetport.ui.manuals.model.ModelMetaData;
import competent.groove.feetport.ui.manuals.views.ManualListView;
import competent.groove.feetport.utils.JsonConverter;
import competent.groove.feetport.utils.Sha256Utils;

import io.realm.RealmList;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observer;
import timber.log.Timber;

public class DocsPresenter  extends BasePresenter<ManualListView> {
    /**
     * Filled by field injection through DocsPresenter_MembersInjector, not by the constructor. It
     * must be set before fetchFolderContents asks it for signed headers.
     */
    @Inject
    ApiHeaders apiHeaders;
    DataManager dataManager;
    PrefsDataManager prefsDataManager;
    ApiService2 apiService;
    /**
     * Folder path of the most recent loadFoldersFiles call, always ending in "/". It is the
     * fallback previous_prefix when the parent folder cannot be derived from a response.
     */
    String currentPrefix="";
    /**
     * Domain from the most recent response that carried one; it keeps its old value when a
     * response has none.
     */
    String domain="";
    /**
     * Subscription of the latest folder request, replaced on each fetchFolderContents call.
     */
    Subscription disposable;

    /**
     * Download and share flags copied into every folder item; set by both folder-loading entry
     * points before the request is sent.
     */
    ModelMetaData metaData;
    @Inject
    public DocsPresenter(Context context,
                           DataManager dataManager,
                         PrefsDataManager prefsDataManager,
                           ApiService2 apiService) {
        this.dataManager = dataManager;
        this.prefsDataManager = prefsDataManager;
        this.apiService = apiService;

    }



    /**
     * Maps folder nodes to models tagged "file_manager". Nearly every optional field is read in
     * its own try, so a missing key leaves that field unset and the item is still added. The
     * "type" reads are unguarded, so one node without "type" ends the loop in the outer catch, and
     * the view gets nothing for that listing.
     */
    private void parseManualModels(JSONArray models, String context, String previous_prefix){

        try{
            ArrayList<ManualModel> manualModels = new ArrayList<>();
            // Starts at 0 and becomes 1 at the first non-dir node, then stays 1. For example,
            // [dir, file, file] gives 1 and [dir, dir] gives 0.
            int isDocID = 0;
            for (int i=0;i<models.length();i++){
                ManualModel manualModel  = new ManualModel();
                try{

                    manualModel.setIsDownload(metaData.getIsDownload());
                    manualModel.setIsExternalShare(metaData.getIsExternalShare());
                    manualModel.setIsInternalShare(metaData.getIsInternalShare());
                    manualModel.setIsShare(metaData.getIsShare());
                }catch (Exception e){
                    e.printStackTrace();
                }

                try{

                    manualModel.setModelType("file_manager");
                }catch (Exception e){
                    e.printStackTrace();
                }
                manualModel.setType(models.getJSONObject(i).getString("type"));
                try{
                    // A non-empty sub_label wins over label. For example, {label:"A",
                    // sub_label:""} shows "A", and {label:"A", sub_label:"B"} shows "B".
                    if(models.getJSONObject(i).has("sub_label")){
                        if(models.getJSONObject(i).getString("sub_label")!=null){
                            if(models.getJSONObject(i).getString("sub_label").equalsIgnoreCase("")){
                                manualModel.setLabel(models.getJSONObject(i).getString("label"));
                            }else{
                                manualModel.setLabel(models.getJSONObject(i).getString("sub_label"));
                            }
                        }else{
                            manualModel.setLabel(models.getJSONObject(i).getString("label"));
                        }
                    }else{
                        manualModel.setLabel(models.getJSONObject(i).getString("label"));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                try{
                    if(models.getJSONObject(i).has("description")){
                        manualModel.setDescription(models.getJSONObject(i).getString("description"));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                // Directories keep only their "Prefix", which is the path used to open them. Other
                // nodes get the file fields below instead.
                if(models.getJSONObject(i).getString("type").equalsIgnoreCase("dir")){
                    try{
                        manualModel.setPrefix(models.getJSONObject(i).getString("Prefix"));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else{
                    if(isDocID==0){
                        isDocID=isDocID+1;
                    }

                    try{
                        // Tries lowercase "key" first; if that throws, it tries "Key", so both
                        // spellings in the payload are accepted.
                        manualModel.setKey(models.getJSONObject(i).getString("key"));
                    }catch (Exception e){
                        e.printStackTrace();
                        try{
                            manualModel.setKey(models.getJSONObject(i).getString("Key"));
                        }catch (Exception e1){
                            e1.printStackTrace();
                        }
                    }

                    try{
                        manualModel.setLastModified(models.getJSONObject(i).getString("LastModified"));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    try{
                        manualModel.setETag(models.getJSONObject(i).getString("ETag"));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    try{
                        manualModel.setSize(models.getJSONObject(i).getString("size"));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    try{
                        manualModel.setModifiedAt(models.getJSONObject(i).getString("modified_at"));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                manualModels.add(manualModel);
            }
            // Sends the built list, the stored downloads, the raw node array, the file flag, the
            // context text, the parent-folder JSON and the domain kept from the response.
            // Concatenating with "" turns a null context into the text "null".
            getAttachedView().showManualDetails(manualModels,getDownloadedFiles(),models, isDocID,""+context,previous_prefix,domain);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    public void attachView(ManualListView view) {
        super.attachView(view);
    }


    /**
     * Copies the model into a download record stamped with the current time and returns the data
     * manager's result. It returns false if anything throws before or during the save.
     */
    public boolean saveDownload(ManualModel manualModel1, String content_url, String path, String domain){

        boolean is_saved=false;
        try{
            ManualFilesDownload manualFilesDownload = new ManualFilesDownload();
            Date date = new Date();
            manualFilesDownload.setFile_modified_date(date);
            manualFilesDownload.setFile_type(manualModel1.getType());
            manualFilesDownload.setFile_url(content_url);
            manualFilesDownload.setIs_download(manualModel1.getIsDownload());
            manualFilesDownload.setIs_external_share(manualModel1.getIsExternalShare());
            manualFilesDownload.setIs_internal_share(manualModel1.getIsInternalShare());
            manualFilesDownload.setIs_share(manualModel1.getIsShare());
            manualFilesDownload.setKey(manualModel1.getKey());
            manualFilesDownload.setLabel(manualModel1.getLabel());
            manualFilesDownload.setLink(manualModel1.getLink());
            manualFilesDownload.setImage(manualModel1.getImage());
            manualFilesDownload.setDescription(manualModel1.getDescription());
            manualFilesDownload.setTitle(manualModel1.getTitle());
            manualFilesDownload.setDescription(manualModel1.getDescription());
            // This tag must equal the "docs" filter in loadDownloadedDocs, or the saved file will
            // not be listed there.
            manualFilesDownload.setModule_type("docs");
            manualFilesDownload.setLocal_path(path);
            manualFilesDownload.setDomain(domain);
            is_saved =  dataManager.saveManualFileDownload(manualFilesDownload);
            return is_saved;

        }catch (Exception e){
            e.printStackTrace();
        }
        return is_saved;
    }

    /**
     * Returns null rather than an empty list when the lookup throws, so callers must check for
     * null.
     */
    public ArrayList<FormsMetaData> getFormsMetaData(){

        try{
            return dataManager.getFormsMetaDataAll();
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;

    }

    /**
     * Sends the request as {"data": "<requestObject text>"}, signed over that same text. The
     * response is shown through the view on the main thread.
     */
    public void fetchFolderContents(JSONObject requestObject, String context){
        JSONObject jsonObject = new JSONObject();

        try {
            // The request is embedded as a string, not a nested object, so the same text can be
            // hashed below and checked against the body.
            jsonObject.put("data",""+requestObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObject object = JsonConverter.toGsonObject(jsonObject);
        // The previous subscription goes to Closeables.closeQuietly before the field is
        // overwritten by the new request.
        Closeables.closeQuietly(disposable);
        // Sign the request with the API salt
        String api_salt = dataManager.getApiSalt();
        // The hash input is the request text with the salt appended and no separator. For example,
        // {"Prefix":"v2/AB/fm/docs/"} followed by the salt is turned into a SHA-256 hex string for
        // the headers.
        String hash = ""+requestObject+api_salt;
        String hashString = Sha256Utils.sha256Hex(hash);
        Map<String,String> headers = apiHeaders.getSignedHeaders(hashString);
        // The call runs on the io scheduler, and results are delivered on the Android main thread
        // because every branch touches the view.
        disposable =  apiService.openFileManagerFolder(headers,object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {
                    @Override
                    public void onNext(Response<JsonObject> response) {
                        try{
                            getAttachedView().hideLoading();
                            // A 204 is checked before isSuccessful because Retrofit counts every
                            // 2xx code, including 204, as successful, and a 204 has no body to
                            // parse.
                            if(response.code()==HttpURLConnection.HTTP_NO_CONTENT){
                                //No Content
                                getAttachedView().showError(R.string.error_no_content);
                            }else if(!response.isSuccessful()){
                                getAttachedView().handleRetrofitError(new HttpException(response));
                            }else{
                                JSONObject jsonObject = JsonConverter.toOrgJson(response.body());
                                // Expects data.nodes to be an array. If it is missing, the outer
                                // catch ends the callback after the loading indicator is already
                                // hidden, and nothing is listed.
                                JSONArray json_array = jsonObject.getJSONObject("data").getJSONArray("nodes");

                                try{
                                    domain = jsonObject.getJSONObject("data").getString("domain");
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                // The raw currentPrefix is kept as the fallback. When the returned
                                // Prefix parses, it is replaced by a dir-node JSON for the parent
                                // folder.
                                String previous_prefix = ""+currentPrefix;
                                try{
                                    // Build the parent folder entry from the returned prefix
                                    String label = jsonObject.getJSONObject("data").getString("Prefix");
                                    // The parent is found by dropping the trailing "/" and cutting
                                    // at the last "/". For example, "v2/AB/fm/docs/hr/" becomes
                                    // "v2/AB/fm/docs/hr", which gives the parent "v2/AB/fm/docs/".
                                    // A Prefix that is empty, or has no other "/", throws here and
                                    // leaves the fallback in place.
                                    label = label.substring(0,label.length()-1);
                                    Timber.d("previous_prefix v "+label);
                                    String parent_prefix = label.substring(0,label.lastIndexOf("/"));
                                    parent_prefix = parent_prefix+"/";
                                    label = parent_prefix.substring(parent_prefix.lastIndexOf("/")+1,parent_prefix.length());
                                    Timber.d("previous_prefix label "+label);
                                    JSONObject pre_json = new JSONObject();
                                    pre_json.put("Prefix",parent_prefix);
                                    pre_json.put("label",label);
                                    pre_json.put("type","dir");
                                    Timber.d("previous_prefix last "+pre_json.toString());
                                    previous_prefix = pre_json.toString();

                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                // Relies on metaData having been set by the loader that started
                                // this request.
                                parseManualModels(json_array,context,previous_prefix);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }


                    }
                    @Override
                    public void onError(Throwable e) {
                        // Errors hide the loading indicator first, so the view is not left showing
                        // progress.
                        getAttachedView().hideLoading();
                        getAttachedView().handleRetrofitError(e);
                    }
                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * Returns an empty list instead of failing when the store throws, so the view calls in this
     * class always get a list object from it.
     */
    public ArrayList<ManualFilesDownload> getDownloadedFiles(){
        ArrayList<ManualFilesDownload> manualFilesDownloads = new ArrayList<>();
        try{
            manualFilesDownloads = dataManager.getManualFilesDownloads();
        }catch (Exception e){
            e.printStackTrace();
        }
        return manualFilesDownloads;

    }

    /**
     * Falls back to "" when reading the preference throws.
     */
    public String getStoredPreference(){
        try{
            return prefsDataManager.getStoredPreference();
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Joins the company's unique code and the type into the root path. For example, code "AB" and
     * type "docs" give "v2/AB/fm/docs/". This reads the company from the data manager, so it
     * throws if no company is stored.
     */
    public String buildFileManagerPrefix(String type){
        return "v2"+"/"+dataManager.getCompany().getUnique_code()+"/"+"fm"+"/"+type+"/";
    }

    /**
     * Lists the docs attached to an assigned quiz topic as "learning_quiz" items, each marked
     * downloadable. A missing topic throws into the outer catch and nothing is shown. A null docs
     * list shows an empty list.
     */
    public void loadAssignedDocs(String topic_id){
        try{
            RealmList<AssignedQuizTopicsDocs> mList = dataManager.getAssignedQuizTopic(""+topic_id).getDocs();
            ArrayList<ManualModel> manualModels = new ArrayList<>();

            if(mList!=null){
                for (int i=0;i<mList.size();i++){
                    ManualModel manualModel  = new ManualModel();

                    // A null file here makes the unguarded type and label reads below throw, which
                    // drops the whole list, not just this item.
                    AssignedQuizTopicsFile assignedQuizTopicsFile = mList.get(i).getFile();


                    try{
                        manualModel.setValidation(mList.get(i).getValidation());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    try{
                        manualModel.setTimeToRead(mList.get(i).getTime_to_read());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    try{
                        manualModel.setMinTimeToRead(mList.get(i).getMin_time_to_read());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    try{
                        manualModel.setFileId(mList.get(i).getFile_id());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    try{
                        manualModel.setFileLabelName(assignedQuizTopicsFile.getLabel());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    try{
                        manualModel.setLevelId(mList.get(i).getLevel_id());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    try{
                        // The topic id is stored on each item as passed in, so it is not checked
                        // against the stored topic.
                        manualModel.setTopicId(topic_id);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    try{
                        manualModel.setLevelsName(mList.get(i).getLevels_name());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    try{
                        manualModel.setModelType("learning_quiz");
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    manualModel.setType(assignedQuizTopicsFile.getType());
                    manualModel.setLabel(assignedQuizTopicsFile.getLabel());
                    try{
                        manualModel.setKey(assignedQuizTopicsFile.getKey());
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    try{
                        manualModel.setIsDownload("true");
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    try{
                        manualModel.setSize(assignedQuizTopicsFile.getSize());
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    try{
                        manualModel.setUrl(assignedQuizTopicsFile.getUrl());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    manualModels.add(manualModel);
                }
            }

            getAttachedView().showManuals(manualModels);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds the full folder path, remembers it in currentPrefix and requests it. For example,
     * type "docs" and prefix "hr" with code "AB" request "v2/AB/fm/docs/hr/". The loading
     * indicator shown here is hidden in the response callbacks.
     */
    public void loadFoldersFiles(String type, String prefix, ModelMetaData mData){
       Timber.d("getFoldersFiles");
        metaData = mData;
        getAttachedView().showLoading();
        String new_folder = buildFileManagerPrefix(type);
        currentPrefix = new_folder+prefix+"/";

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Prefix",""+currentPrefix);
            Timber.d("request_object "+jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        fetchFolderContents(jsonObject,"");
    }

    /**
     * Sends a request the caller already built. currentPrefix is not updated here, so the parent
     * fallback still refers to the last loadFoldersFiles path.
     */
    public void loadFolderWithMeta(JSONObject jsonObject, String context, ModelMetaData mData){

        metaData = mData;
        fetchFolderContents(jsonObject, context);
    }


    public void saveStoredPreference(String context){
        try{
            prefsDataManager.setStoredPreference(context);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    public void saveUniqueCode(String unique_code){
        try{
            prefsDataManager.setUniqueCode(unique_code);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds "file_manager" items from stored downloads whose module type is "docs", ignoring
     * case. A record with a null module type throws in the filter and ends the loop in the outer
     * catch.
     */
    public void loadDownloadedDocs(){

        try{
            ArrayList<ManualFilesDownload> manualFilesDownloads = dataManager.getManualFilesDownloads();
            ArrayList<ManualModel> manualModels = new ArrayList<>();
            for (int i=0;i<manualFilesDownloads.size();i++){
                if(manualFilesDownloads.get(i).getModule_type().equalsIgnoreCase("docs")){
                    ManualModel manualModel1 = new ManualModel();
                    try{
                        manualFilesDownloads.get(i).getDomain();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    try{

                        manualModel1.setIsDownload(manualFilesDownloads.get(i).getIs_download());
                        manualModel1.setIsExternalShare(manualFilesDownloads.get(i).getIs_external_share());
                        manualModel1.setIsInternalShare(manualFilesDownloads.get(i).getIs_internal_share());
                        manualModel1.setIsShare(manualFilesDownloads.get(i).getIs_share());
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    try{
                        manualModel1.setModelType("file_manager");

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // Type, label and description are copied unguarded, so a throw in any of them
                    // drops the whole list.
                    manualModel1.setType(manualFilesDownloads.get(i).getFile_type());
                    manualModel1.setLabel(manualFilesDownloads.get(i).getLabel());
                    manualModel1.setDescription(manualFilesDownloads.get(i).getDescription());
                    try{
                        manualModel1.setKey(manualFilesDownloads.get(i).getKey());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    try{
                        manualModel1.setLastModified(manualFilesDownloads.get(i).getLastModified());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    try{
                        manualModel1.setETag(manualFilesDownloads.get(i).getETag());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    try{
                        manualModel1.setSize(manualFilesDownloads.get(i).getSize());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    try{
                        manualModel1.setModifiedAt(manualFilesDownloads.get(i).getModified_at());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    manualModels.add(manualModel1);
                }


            }
            // The stored downloads are read a second time through getDownloadedFiles, so the view
            // gets the full unfiltered set alongside the filtered items.
            getAttachedView().showDownloadFiles(manualModels,getDownloadedFiles(),"");

        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
