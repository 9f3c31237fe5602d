/*
 * Shows a remote file-manager gallery and the gallery files already saved on the device in a
 * ManualDownloadView. loadFoldersFiles or reloadFolder stores the permission metadata and calls
 * requestFolder. requestFolder sends a signed folder request on an IO thread. On the main thread,
 * parseNodes turns the response nodes into ManualModel rows and sends them to the view with a
 * parent-folder entry and the response domain. metaData, domain and currentPrefix are set by the
 * request methods and read in the asynchronous callback. A view must be attached first, because
 * every result goes through getAttachedView().
 */
package competent.groove.feetport.ui.manuals.presenter;

import android.content.Context;

import com.google.gson.JsonObject;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.AssignedQuizTopicsFile;
import competent.groove.feetport.data.db.model.AssignedQuizTopicsImages;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.ManualFilesDownload;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.network.utils.Closeables;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.manuals.model.ManualModel;
import competent.groove.feetport.ui.manuals.model.ModelMetaData;
import competent.groove.feetport.ui.manuals.views.ManualDownloadView;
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
import timber.log.Timber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observer;

public class GalleryPresenter extends BasePresenter<ManualDownloadView> {
    DataManager dataManager;
    PrefsDataManager prefsDataManager;
    ApiService2 apiService;
    /**
     * The subscription for the folder request now in flight. requestFolder replaces it on every
     * call.
     */
    Subscription disposable;
    /**
     * Set from the "domain" field of each successful folder response. parseNodes passes it to the
     * view, so it always reflects the most recent response.
     */
    String domain = "";
    /**
     * The prefix built by loadFoldersFiles. If the parent prefix cannot be derived from a
     * response, the callback sends this raw string as the parent entry instead of a JSON object.
     */
    String currentPrefix = "";
    /**
     * Injected into the field after construction by GalleryPresenter_MembersInjector, not through
     * the constructor. requestFolder needs it to be set before the first request.
     */
    @Inject
    ApiHeaders apiHeaders;
    /**
     * Sharing and download flags that parseNodes copies onto every node. If it is null, parseNodes
     * catches the exception and leaves those flags unset.
     */
    ModelMetaData metaData;

    @Inject
    public GalleryPresenter(Context context, DataManager dataManager, PrefsDataManager prefsDataManager, ApiService2 apiService) {
        this.dataManager = dataManager;
        this.prefsDataManager = prefsDataManager;
        this.apiService = apiService;

    }
    /**
     * Must be called before any load method, because those methods and their callbacks use
     * getAttachedView() without checking it.
     */
    public void onAttach(ManualDownloadView view) {
        super.attachView(view);
    }

    /**
     * Returns "" if the preferences read throws, so callers never receive an exception from here.
     */
    public String getStoredPath() {
        String path = "";
        try {
            path = prefsDataManager.getOwnerEmailAddress(); // the key setStoredPath writes
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }

    /**
     * Stores the path with the preferences' setOwnerEmail setter. Failures are printed and
     * otherwise ignored.
     */
    public void setStoredPath(String path) {
        try {
            prefsDataManager.setOwnerEmail(path);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the node with the preferences' setRefreshToken setter. An exception is printed and
     * otherwise ignored.
     */
    public void setSelectedPath(String node) {
        try {
            prefsDataManager.setRefreshToken(node);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the manual's sharing flags and text onto a new download record stamped with the
     * current time. The module type is "gallery", which is the value showDownloads filters on.
     * Returns what the data manager reports, or false if anything throws.
     */
    public boolean saveManualFile(ManualModel manual, String fileURL, String domain, String localPath) {
        boolean save;
        try {
            ManualFilesDownload download = new ManualFilesDownload();
            download.setFile_modified_date(new Date());
            download.setFile_type(manual.getType());
            download.setFile_url(fileURL);
            download.setIs_download(manual.getIsDownload());
            download.setIs_external_share(manual.getIsExternalShare());
            download.setIs_internal_share(manual.getIsInternalShare());
            download.setIs_share(manual.getIsShare());
            download.setKey(manual.getKey());
            download.setLabel(manual.getLabel());
            download.setLink(manual.getLink());
            download.setImage(manual.getImage());
            download.setDescription(manual.getDescription());
            download.setTitle(manual.getTitle());
            download.setDescription(manual.getDescription());
            // Must match the filter in showDownloads, or the saved record will not be listed
            // there.
            download.setModule_type("gallery");
            download.setDomain(domain);
            download.setLocal_path(localPath);
            save = dataManager.saveManualFileDownload(download);
        } catch (Exception e) {
            save = false;
            e.printStackTrace();
        }
        return save;
    }
    /**
     * Example: company code "ABC" and node "docs" give "v2/ABC/fm/docs/".
     */
    public String buildPrefix(String node) {
        String prefix = "v2/" + dataManager.getCompany().getUnique_code() + "/fm/"+node+"/";
        return prefix;
    }
    /**
     * Shows the loader, then builds the folder prefix from the node and slug. Example: "ABC",
     * "gallery", "events" give "v2/ABC/fm/gallery/events/". requestFolder receives an empty slug
     * here.
     */
    public void loadFoldersFiles(String node, String slug, ModelMetaData metaData) {
        this.metaData = metaData;
        Timber.d("getFoldersFiles");
        getAttachedView().showLoading();
        currentPrefix = "v2/" + dataManager.getCompany().getUnique_code() + "/fm/" + node + "/" + slug + "/";
        JSONObject request_object = new JSONObject();
        try {
            request_object.put("Prefix", currentPrefix);
            Timber.d("request_object " + request_object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestFolder(request_object, "");
    }

    /**
     * Re-requests a folder from a request object the caller already has, such as a parent entry's
     * Prefix. It does not show the loader or change currentPrefix.
     */
    public void reloadFolder(JSONObject request_object, String slug, ModelMetaData metaData) {
        this.metaData = metaData;
        requestFolder(request_object, slug);
    }

    /**
     * The request object is turned into text and placed under "data", then converted to a Gson
     * body. The signature token is the SHA-256 hex of that same inner text plus the salt, not of
     * the wrapper.
     */
    public void requestFolder(JSONObject request_object, String slug) {
        JSONObject req = new JSONObject();
        try {
            req.put("data", "" + request_object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObject json = JsonConverter.toGsonObject(req);
        // Handled before the field is overwritten, because the previous reference is lost after
        // that.
        Closeables.closeQuietly(disposable);
        // Headers are signed with a hash of the request payload and the salt
        String salt = dataManager.getApiSalt();
        String token = Sha256Utils.sha256Hex(request_object + salt);
        Map<String, String> headers = apiHeaders.getSignedHeaders(token);
        disposable =
                apiService.openFileManagerFolder(headers, json)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Response<JsonObject>>() {
                            @Override
                            public void onNext(Response<JsonObject> response) {

                                // Any parse failure in the success branch is only printed. The
                                // loader is hidden first, so it does not stay on screen.
                                try {
                                    getAttachedView().hideLoading();
                                    // Checked before isSuccessful, because 204 is a 2xx code and
                                    // would otherwise be treated as success with an empty body.
                                    if (response.code() == HttpURLConnection.HTTP_NO_CONTENT) {
                                        getAttachedView().showError(R.string.error_no_content);
                                    } else if (!response.isSuccessful()) {
                                        getAttachedView().handleRetrofitError(new HttpException(response));
                                    } else {
                                        JSONObject response_object = JsonConverter.toOrgJson(response.body());
                                        JSONArray nodes = response_object.getJSONObject("data").getJSONArray("nodes");
                                        domain = response_object.getJSONObject("data").getString("domain");
                                        // If deriving the parent fails below, this plain copy of
                                        // currentPrefix is what reaches parseNodes.
                                        String previous_prefix = "" + currentPrefix;
                                        // Build a "dir" node that points to the parent of the returned prefix
                                        try {
                                            String previous_prefix_string = response_object.getJSONObject("data").getString("Prefix");
                                            // Example: "v2/ABC/fm/gallery/events/" loses its
                                            // trailing slash here. The cut at the last "/" then
                                            // gives "v2/ABC/fm/gallery", and the slash added back
                                            // gives "v2/ABC/fm/gallery/". If no "/" remains after
                                            // trimming, substring throws and the fallback above is
                                            // kept.
                                            previous_prefix_string = previous_prefix_string.substring(0, previous_prefix_string.length() - 1);
                                            Timber.d("previous_prefix v " + previous_prefix_string);
                                            previous_prefix_string = previous_prefix_string.substring(0, previous_prefix_string.lastIndexOf("/"));
                                            previous_prefix_string = previous_prefix_string + "/";
                                            String previous_label = previous_prefix_string.substring(previous_prefix_string.lastIndexOf("/") + 1, previous_prefix_string.length());
                                            Timber.d("previous_prefix label " + previous_label);
                                            JSONObject obj = new JSONObject();
                                            obj.put("Prefix", previous_prefix_string);
                                            obj.put("label", previous_label);
                                            obj.put("type", "dir");
                                            Timber.d("previous_prefix last " + obj.toString());
                                            previous_prefix = obj.toString();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        parseNodes(nodes, slug, previous_prefix);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                getAttachedView().hideLoading();
                                getAttachedView().handleRetrofitError(t);
                            }

                            @Override
                            public void onCompleted() {
                            }
                        });
    }

    /**
     * On failure this returns null, not an empty list, so callers must check for null.
     */
    public ArrayList<FormsMetaData> getFormsMetaData() {
        ArrayList<FormsMetaData> data = new ArrayList<>();
        try {
            data = dataManager.getFormsMetaDataAll();
        } catch (Exception e) {
            e.printStackTrace();
            data = null;
        }
        return data;
    }

    /**
     * Returns the empty list created here if the data manager throws.
     */
    public ArrayList<ManualFilesDownload> getDownloadedFiles() {
        ArrayList<ManualFilesDownload> manualFilesDownloads = new ArrayList<>();
        try {
            manualFilesDownloads = dataManager.getManualFilesDownloads();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return manualFilesDownloads;
    }

    /**
     * Turns the images of the assigned quiz topic into ManualModel rows and always marks them
     * downloadable. A null image list shows an empty list. "" + isFrom turns a null argument into
     * the text "null".
     */
    public void loadQuizImages(String isFrom) {
        try {
            RealmList<AssignedQuizTopicsImages> images = dataManager.getAssignedQuizTopic("" + isFrom).getImages();
            ArrayList<ManualModel> innerLevel = new ArrayList<>();
            if (images != null) {
                for (int j = 0; j < images.size(); j++) {
                    AssignedQuizTopicsFile folder = images.get(j).getFile();
                    ManualModel manual = new ManualModel();
                    try {
                        manual.setValidation(images.get(j).getValidation());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        manual.setTimeToRead(images.get(j).getTime_to_read());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        manual.setMinTimeToRead(images.get(j).getMin_time_to_read());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        manual.setLevelsName(images.get(j).getLevels_name());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        manual.setModelType("learning_quiz");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // These two calls are outside their own try blocks. If an image has no file,
                    // the exception reaches the outer catch and showManuals is never called.
                    manual.setType(folder.getType());
                    manual.setLabel(folder.getLabel());
                    try {
                        manual.setKey(folder.getKey());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        manual.setIsDownload("true");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        manual.setSize(folder.getSize());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        manual.setUrl(folder.getUrl());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    innerLevel.add(manual);
                }
            }
            ArrayList<ManualModel> paths = innerLevel;
            getAttachedView().showManuals(paths);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Builds one ManualModel per node. "dir" nodes keep their Prefix. Every other node is a file
     * and gets key, size, ETag, timestamps and the "file_manager" model type. llString is the
     * parent entry passed through unchanged.
     */
    private void parseNodes(JSONArray nodes, String slug, String llString) {

        try {
            ArrayList<ManualModel> paths = new ArrayList<>();
            // Used as a flag: it becomes 1 at the first file node and stays at 0 if all nodes are
            // directories.
            int hasFile = 0;

            for (int i = 0; i < nodes.length(); i++) {
                ManualModel manual = new ManualModel();
                try {
                    manual.setIsDownload(metaData.getIsDownload());
                    manual.setIsExternalShare(metaData.getIsExternalShare());
                    manual.setIsInternalShare(metaData.getIsInternalShare());
                    manual.setIsShare(metaData.getIsShare());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Read outside any inner try. A node without "type" aborts the whole loop, and the
                // view receives nothing.
                manual.setType(nodes.getJSONObject(i).getString("type"));
                try {
                    // A non-empty sub_label takes priority. An empty or missing one falls back to
                    // label.
                    if (nodes.getJSONObject(i).has("sub_label")) {
                        if (nodes.getJSONObject(i).getString("sub_label") != null) {
                            if (nodes.getJSONObject(i).getString("sub_label").equalsIgnoreCase("")) {
                                manual.setLabel(nodes.getJSONObject(i).getString("label"));
                            } else {
                                manual.setLabel(nodes.getJSONObject(i).getString("sub_label"));
                            }
                        } else {
                            manual.setLabel(nodes.getJSONObject(i).getString("label"));
                        }
                    } else {
                        manual.setLabel(nodes.getJSONObject(i).getString("label"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (nodes.getJSONObject(i).has("description")) {
                        manual.setDescription(nodes.getJSONObject(i).getString("description"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (nodes.getJSONObject(i).getString("type").equalsIgnoreCase("dir")) {
                    try {
                        manual.setPrefix(nodes.getJSONObject(i).getString("Prefix"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (hasFile == 0) {
                        hasFile = hasFile + 1;
                    }
                    try {
                        manual.setKey(nodes.getJSONObject(i).getString("Key"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        manual.setLastModified(nodes.getJSONObject(i).getString("LastModified"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        manual.setModelType("file_manager");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        manual.setETag(nodes.getJSONObject(i).getString("ETag"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        manual.setSize(nodes.getJSONObject(i).getString("Size"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        manual.setModifiedAt(nodes.getJSONObject(i).getString("modified_at"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                paths.add(manual);
            }
            // Sends the raw node array alongside the parsed rows and the stored downloads. domain
            // is the field set by the same response just before this call.
            getAttachedView().showManualDetails(paths, getDownloadedFiles(), nodes, hasFile, slug, llString, domain);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Rebuilds ManualModel rows from stored download records whose module type is "gallery" and
     * sends them to the view with the full download list. A record with a null module type throws
     * and aborts the whole listing.
     */
    public void showDownloads() {
        try {
            ArrayList<ManualFilesDownload> downloads = dataManager.getManualFilesDownloads();
            ArrayList<ManualModel> downloadsArray = new ArrayList<>();
            String domain_ = "";
            for (int i = 0; i < downloads.size(); i++) {
                if (downloads.get(i).getModule_type().equalsIgnoreCase("gallery")) {
                    ManualModel manual = new ManualModel();
                    try {
                        // Overwritten for each matching record, so the view receives the domain of
                        // the last gallery record, or "" if none exist.
                        domain_ = downloads.get(i).getDomain();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        manual.setLocalPath(downloads.get(i).getLocal_path());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        manual.setIsDownload(downloads.get(i).getIs_download());
                        manual.setIsExternalShare(downloads.get(i).getIs_external_share());
                        manual.setIsInternalShare(downloads.get(i).getIs_internal_share());
                        manual.setIsShare(downloads.get(i).getIs_share());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        manual.setModelType("file_manager");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    manual.setType(downloads.get(i).getFile_type());
                    manual.setLabel(downloads.get(i).getLabel());
                    manual.setDescription(downloads.get(i).getDescription());
                    try {
                        manual.setKey(downloads.get(i).getKey());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        manual.setLastModified(downloads.get(i).getLastModified());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        manual.setETag(downloads.get(i).getETag());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        manual.setSize(downloads.get(i).getSize());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        manual.setModifiedAt(downloads.get(i).getModified_at());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    downloadsArray.add(manual);
                }
            }
            getAttachedView().showDownloadFiles(downloadsArray, getDownloadedFiles(),"" + domain_);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
