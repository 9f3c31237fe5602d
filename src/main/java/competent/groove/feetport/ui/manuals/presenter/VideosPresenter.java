/*
 * Loads video entries for a ManualSearchView from three sources: a remote file-manager folder
 * listing, downloads saved in the local database, and the videos assigned to a quiz topic. For the
 * remote path, loadFolder or reloadFolder stores the share metadata, and requestFolderContents
 * signs and sends the request. On success buildModelsFromJson turns the returned nodes into
 * ManualModel objects for the view. The fields metaData, prefix, domain and subscription carry
 * state between these calls, and attachManualView must run first because every result is delivered
 * through getAttachedView().
 */
package competent.groove.feetport.ui.manuals.presenter;

import android.content.Context;

import com.google.gson.JsonObject;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.AssignedQuizTopicsFile;
import competent.groove.feetport.data.db.model.AssignedQuizTopicsVideos;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.ManualFilesDownload;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.network.utils.Closeables;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.manuals.model.ManualModel;
import competent.groove.feetport.ui.manuals.model.ModelMetaData;
import competent.groove.feetport.ui.manuals.views.ManualSearchView;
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

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class VideosPresenter extends BasePresenter<ManualSearchView> {

    /**
     * Set by VideosPresenter_MembersInjector after the constructor returns, so it is still null
     * inside the constructor; requestFolderContents uses it to build the signed headers.
     */
    @Inject
    ApiHeaders apiHeaders;
    DataManager dataManager;
    PrefsDataManager prefsDataManager;
    /**
     * The request currently in flight; requestFolderContents closes it before starting a new one.
     */
    Subscription subscription;
    ApiService2 apiService;
    /**
     * Set by loadFolder and reloadFolder. buildModelsFromJson copies its download and share flags
     * onto every model, and if it is null those flags are simply left unset because that block
     * catches the failure.
     */
    ModelMetaData metaData;
    /**
     * Overwritten from data.domain on each successful listing, then passed to the view with the
     * models.
     */
    String domain = "";
    /**
     * Full folder path built by loadFolder; reloadFolder leaves it unchanged, and onNext uses it
     * as the default previous prefix.
     */
    String prefix = "";

    @Inject
    public VideosPresenter(Context context, DataManager mDataManager, PrefsDataManager mPrefsDataManager, ApiService2 mApiService2) {
        this.dataManager = mDataManager;
        this.prefsDataManager = mPrefsDataManager;

        this.apiService = mApiService2;

    }

    /**
     * Must be called before any load method, because every result and loading state is sent to
     * getAttachedView().
     */
    public void attachManualView(ManualSearchView mvpView) {
        super.attachView(mvpView);

    }


    /**
     * Maps each node to a ManualModel and shows them all in one call to showManualDetails. Folder
     * nodes ("type" equal to "dir", ignoring case) get only a Prefix. Every other node is treated
     * as a file and gets Key, LastModified, ETag, Size and modified_at, with model type
     * "file_manager". Each optional field is guarded on its own, but a node without "type" throws
     * out of the loop, so nothing at all is shown for that batch.
     */
    private void buildModelsFromJson(JSONArray manual_array, String current_prefix,
                                     String previous_prefix) {
        Exception error;
        try {
            int same_type_files_count = 0;
            ArrayList<ManualModel> array_list = new ArrayList<>();
            for (int i = 0; i < manual_array.length(); i++) {
                ManualModel model = new ManualModel();

                try {
                    model.setIsDownload(metaData.getIsDownload());
                    model.setIsExternalShare(metaData.getIsExternalShare());
                    model.setIsInternalShare(metaData.getIsInternalShare());
                    model.setIsShare(metaData.getIsShare());
                }catch (Exception ex){
                    ex.printStackTrace();
                }

                model.setType(manual_array.getJSONObject(i).getString("type"));

                try {
                    // Uses sub_label only when it is present and non-empty, otherwise label. For
                    // example, {"label":"Intro","sub_label":""} gives "Intro", and sub_label "Part
                    // 1" gives "Part 1".
                    if (manual_array.getJSONObject(i).has("sub_label")) {

                        if (manual_array.getJSONObject(i).getString("sub_label") != null) {

                            if (manual_array.getJSONObject(i).getString("sub_label").equalsIgnoreCase("")) {
                                model.setLabel(manual_array.getJSONObject(i).getString("label"));
                            } else {
                                model.setLabel(manual_array.getJSONObject(i).getString("sub_label"));
                            }
                        } else {

                            model.setLabel(manual_array.getJSONObject(i).getString("label"));
                        }

                    } else {
                        model.setLabel(manual_array.getJSONObject(i).getString("label"));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                try {

                    if (manual_array.getJSONObject(i).has("description")) {
                        model.setDescription(manual_array.getJSONObject(i).getString("description"));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }


                if (manual_array.getJSONObject(i).getString("type").equalsIgnoreCase("dir")) {

                    try {
                        model.setPrefix(manual_array.getJSONObject(i).getString("Prefix"));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    // Only ever moves from 0 to 1, so the value passed to the view is 1 when the
                    // batch holds at least one non-dir node and 0 when every node is a folder.
                    if (same_type_files_count == 0)
                        same_type_files_count++;

                    try {
                        model.setKey(manual_array.getJSONObject(i).getString("Key"));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    try {
                        model.setLastModified(manual_array.getJSONObject(i).getString("LastModified"));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    try {
                        // Marks the entry as coming from the folder listing, as opposed to
                        // "learning_quiz" entries built by loadQuizVideos.
                        model.setModelType("file_manager");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    try {
                        model.setETag(manual_array.getJSONObject(i).getString("ETag"));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    try {
                        model.setSize(manual_array.getJSONObject(i).getString("Size"));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    try {
                        model.setModifiedAt(manual_array.getJSONObject(i).getString("modified_at"));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }

                array_list.add(model);
            }
            // Passes the downloads currently read from the database together with the models, so
            // the view receives both at once, along with the domain taken from the last response.
            getAttachedView().showManualDetails(array_list, getDownloadedFiles(), manual_array,
                    same_type_files_count, current_prefix, previous_prefix,domain);
        } catch (Exception e) {
            error = e;
            error.printStackTrace();
            return;
        }

    }

    /**
     * Copies the model's fields into a new ManualFilesDownload, stamps it with the current time
     * and the given URL, and tags it with module type "videos". loadDownloadedVideos keeps only
     * rows carrying that tag, so changing it would hide saved entries. Returns the DataManager
     * result, or false if any step throws.
     */
    public boolean saveManualDownload(ManualModel manualModel, String fileUrl) {
        Exception error;
        try {
            ManualFilesDownload manualFilesDownload = new ManualFilesDownload();
            manualFilesDownload.setFile_modified_date(new Date());
            manualFilesDownload.setFile_type(manualModel.getType());
            manualFilesDownload.setFile_url(fileUrl);
            manualFilesDownload.setIs_download(manualModel.getIsDownload());
            manualFilesDownload.setIs_external_share(manualModel.getIsExternalShare());
            manualFilesDownload.setIs_internal_share(manualModel.getIsInternalShare());
            manualFilesDownload.setIs_share(manualModel.getIsShare());
            manualFilesDownload.setKey(manualModel.getKey());
            manualFilesDownload.setLabel(manualModel.getLabel());
            manualFilesDownload.setLink(manualModel.getLink());
            manualFilesDownload.setImage(manualModel.getImage());
            manualFilesDownload.setDescription(manualModel.getDescription());
            manualFilesDownload.setTitle(manualModel.getTitle());

            manualFilesDownload.setDescription(manualModel.getDescription());

            manualFilesDownload.setModule_type("videos");
            return this.dataManager.saveManualFileDownload(manualFilesDownload);
        } catch (Exception e) {
            error = e;
            error.printStackTrace();
            return false;
        }
    }

    /**
     * Returns null on failure, unlike getDownloadedFiles, which falls back to an empty list.
     */
    public ArrayList<FormsMetaData> getFormsMetaData() {
        try {
            return this.dataManager.getFormsMetaDataAll();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Sends the request wrapped as {"data": "<request text>"}, with the request embedded as a
     * string rather than a nested object. The signature is the SHA-256 hex of that same request
     * text followed by the API salt, so the text that is hashed must match the text placed in the
     * body. current_prefix is not sent; it is only passed through to the view.
     */
    public void requestFolderContents(JSONObject request_object, String current_prefix) {
        JSONObject json_parent_array = new JSONObject();
        try {
            json_parent_array.put("data", "" + request_object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObject jsonObject = JsonConverter.toGsonObject(json_parent_array);
        // Cancels any listing still in flight, so only the most recent request can reach the view.
        Closeables.closeQuietly(this.subscription);
        String apiSalt = dataManager.getApiSalt();

        String hash = Sha256Utils.sha256Hex(request_object + apiSalt);

        Map<String, String> headers = apiHeaders.getSignedHeaders(hash);
        // The network call runs on the IO scheduler, and the callbacks run on the Android main
        // thread because they update the view.
        this.subscription = this.apiService.openFileManagerFolder(headers, jsonObject).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Response<JsonObject>>() {
            @Override
            public void onNext(Response<JsonObject> response) {
                Exception error;
                try {
                    getAttachedView().hideLoading();

                    int http_response_code = response.code();
                    // A 204 shows a no-content message, any other non-2xx status is wrapped in an
                    // HttpException for the view, and only a successful response is parsed.
                    if (http_response_code == HttpURLConnection.HTTP_NO_CONTENT)
                        getAttachedView().showError(R.string.error_no_content);
                    else if (!response.isSuccessful())
                        getAttachedView().handleRetrofitError(new HttpException(response));
                    else {
                        JSONObject orgJson = JsonConverter.toOrgJson(response.body());
                        // A response lacking data.nodes or data.domain throws, and the outer catch
                        // only logs it, so the view has its loading hidden but receives no list.
                        JSONArray manual_array = orgJson.getJSONObject("data").getJSONArray("nodes");
                        domain = orgJson.getJSONObject("data").getString("domain");
                        String previous_prefix = ""+prefix;


                        // builds a "dir" entry for the parent folder of the returned prefix
                        try {
                            // Strips the trailing slash and the last segment from data.Prefix. For
                            // example, "v2/C/fm/f/t/" becomes "v2/C/fm/f/" as the parent folder.
                            // If the prefix has no inner slash, lastIndexOf returns -1 and
                            // substring throws; that is caught, and previous_prefix stays the
                            // plain prefix.
                            String temp_prefix_current =orgJson.getJSONObject("data").getString("Prefix");
                            temp_prefix_current = temp_prefix_current.substring(0, temp_prefix_current.length() - 1);
                            Timber.d("previous_prefix v "+temp_prefix_current);
                            String temp_before_last = temp_prefix_current.substring(0, temp_prefix_current.lastIndexOf("/"));
                            temp_before_last = temp_before_last.concat("/");
                            String label_text = temp_before_last.substring(temp_before_last.lastIndexOf("/") + 1, temp_before_last.length());
                            Timber.d("previous_prefix label "+label_text);
                            JSONObject json_prev = new JSONObject();
                            json_prev.put("Prefix", temp_before_last);
                            json_prev.put("label", label_text);
                            json_prev.put("type", "dir");

                            Timber.d("previous_prefix last "+json_prev.toString());
                            // On success, previous_prefix holds the JSON text of a dir node
                            // instead of a plain path string.
                            previous_prefix = json_prev.toString();

                        }catch (Exception ex){ex.printStackTrace();}
                        buildModelsFromJson(manual_array, current_prefix,previous_prefix);
                    }
                } catch (Exception e) {
                    Exception cause = e;
                    error = cause;
                    error.printStackTrace();

                }
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {

                getAttachedView().hideLoading();
                getAttachedView().handleRetrofitError(e);
            }
        });
    }


    /**
     * Falls back to an empty list when the DataManager call throws.
     */
    public ArrayList<ManualFilesDownload> getDownloadedFiles() {

        ArrayList<ManualFilesDownload> manuals = new ArrayList<>();
        try {
            manuals = this.dataManager.getManualFilesDownloads();


        } catch (Exception e) {
            e.printStackTrace();

        }

        return manuals;
    }


    /**
     * Reads the owner phone preference, returning "" if the read throws.
     */
    public String getPrefsString() {
        try {
            return this.prefsDataManager.getOwnerPhone();

        } catch (Exception ex) {
            ex.printStackTrace();

            return "";
        }
    }

    /**
     * Builds "v2/<company code>/fm/<type>/"; for example, code "C" and type "videos" give
     * "v2/C/fm/videos/". Unlike loadFolder, it has no folder-name segment.
     */
    public String buildFolderPrefix(String type) {
        String str =
                "v2/" + this.dataManager.getCompany().getUnique_code() + "/fm/" + type + "/";

        return str;

    }

    /**
     * Builds "learning_quiz" models from the videos of the given quiz topic, always marked
     * downloadable, and shows them with showManuals. A null video list shows an empty list. If
     * setting the type or label of any item throws, for example because its file is missing, the
     * method returns and shows nothing.
     */
    public void loadQuizVideos(String topic_id) {
        Exception error;
        try {
            // String concatenation turns a null topic_id into "null" instead of throwing here.
            RealmList<AssignedQuizTopicsVideos> topics = dataManager.getAssignedQuizTopic(""+topic_id).getVideos();
            ArrayList<ManualModel> array_list = new ArrayList<>();
            if (topics != null) {
                for (int i = 0; i < topics.size(); i++) {
                    AssignedQuizTopicsFile assignment = topics.get(i).getFile();

                    ManualModel manualModel = new ManualModel();

                    try {
                        manualModel.setValidation(topics.get(i).getValidation());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    try {
                        manualModel.setTimeToRead(topics.get(i).getTime_to_read());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        manualModel.setMinTimeToRead(topics.get(i).getMin_time_to_read());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        manualModel.setFileId(topics.get(i).getFile_id());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        manualModel.setFileLabelName(assignment.getLabel());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        manualModel.setLevelId(topics.get(i).getLevel_id());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        manualModel.setLevelsName(topics.get(i).getLevels_name());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        manualModel.setModelType("learning_quiz");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // Unlike the other per-item fields, a failure here ends the whole load instead
                    // of skipping just this field.
                    try {
                        manualModel.setType(assignment.getType());
                        manualModel.setLabel(assignment.getLabel());
                    } catch (Exception ex) {
                        error = ex;
                        error.printStackTrace();
                        return;
                    }

                    try {
                        manualModel.setKey(assignment.getKey());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    try {
                        manualModel.setIsDownload("true");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }


                    try {
                        manualModel.setSize(assignment.getSize());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        manualModel.setUrl(assignment.getUrl());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        array_list.add(manualModel);
                    } catch (Exception ex) {
                        error = ex;
                        error.printStackTrace();
                        return;
                    }
                }
            }
           getAttachedView().showManuals(array_list);
        } catch (Exception ex) {
            error = ex;
            error.printStackTrace();
            return;
        }
    }


    /**
     * Shows loading, then stores "v2/<company code>/fm/<folder_name>/<type>/" in prefix and
     * requests it with an empty current prefix. For example, code "C", folder "training" and type
     * "videos" give "v2/C/fm/training/videos/". The loading indicator is hidden later, by onNext
     * or onError.
     */
    public void loadFolder(String folder_name, String type, ModelMetaData metaData) {

        this.metaData = metaData;
        Timber.d("getFoldersFiles");

        this.getAttachedView().showLoading();

        JSONObject request_object = new JSONObject();
        prefix = "v2/" + this.dataManager.getCompany().getUnique_code() + "/fm/" + folder_name + "/" + type + "/";
        try {
            request_object.put("Prefix", prefix);
            Timber.d("request_object " + request_object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestFolderContents(request_object, "");


    }

    /**
     * Sends the caller's request object unchanged and does not update prefix; previous_prefix is
     * passed through as the current prefix for the view.
     */
    public void reloadFolder(JSONObject request_object, String previous_prefix,ModelMetaData metaData) {

        this.metaData = metaData;
        requestFolderContents(request_object, previous_prefix);

    }



    /**
     * Stores the given value as the owner phone preference, and logs any failure instead of
     * throwing it.
     */
    public void storePrefsValue(String prefsValue) {
        try {

            this.prefsDataManager.setOwnerPhone(prefsValue);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Writes the given value into the access token preference; the value is stored as passed.
     */
    public void removePrefsValue(String prefsValue) {
        try {

            this.prefsDataManager.setAccessToken(prefsValue);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Lists the downloads tagged "videos", mapped to "file_manager" models, and shows them with an
     * empty prefix. A row whose module type is null throws a NullPointerException in
     * equalsIgnoreCase, and the outer catch then ends the load with nothing shown.
     */
    public void loadDownloadedVideos() {
        Exception error;
        try {
            ArrayList<ManualFilesDownload> manuals = dataManager.getManualFilesDownloads();
            ArrayList<ManualModel> array_list = new ArrayList<>();
            for (int i = 0; i < manuals.size(); i++) {
                if (manuals.get(i).getModule_type().equalsIgnoreCase("videos")){
                    ManualModel model = new ManualModel();

                    try {
                        model.setIsDownload(manuals.get(i).getIs_download());
                        model.setIsExternalShare(manuals.get(i).getIs_external_share());
                        model.setIsInternalShare(manuals.get(i).getIs_internal_share());
                        model.setIsShare(manuals.get(i).getIs_share());
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }

                    try {
                        model.setModelType("file_manager");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // These three setters are not guarded individually, so a failure here aborts
                    // the whole list.
                    model.setType(manuals.get(i).getFile_type());
                    model.setLabel(manuals.get(i).getLabel());
                    model.setDescription(manuals.get(i).getDescription());

                    try {
                        model.setKey(manuals.get(i).getKey());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    try {
                        model.setLastModified(manuals.get(i).getLastModified());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    try {
                        model.setETag(manuals.get(i).getETag());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    try {
                        model.setSize(manuals.get(i).getSize());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    try {
                        model.setModifiedAt(manuals.get(i).getModified_at());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    try {
                        array_list.add(model);
                    } catch (Exception ex) {
                        error = ex;
                        error.printStackTrace();
                        return;
                    }
                }

            }
            getAttachedView().showDownloadFiles(array_list, getDownloadedFiles(),  "");
        } catch (Exception ex) {
            error = ex;
            error.printStackTrace();
            return;
        }

    }
}
