/*
 * Loads a vehicle's link folder from the server and hands it to the attached view as ManualModel
 * objects, and also writes downloaded manual file records and reads form metadata through
 * DataManager. fetchLinks builds the request and shows loading, then fetchManuals signs the
 * headers, cancels the previous subscription and runs the call on the io scheduler, delivering on
 * the main thread. On success, parseManualList turns the "data" array into models for
 * showSharedManuals. A view must be bound with bindView first, because fetchLinks and the
 * callbacks call the attached view directly.
 */
package competent.groove.feetport.ui.manuals.presenter;

import android.content.Context;

import com.google.gson.JsonObject;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.ManualFilesDownload;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.network.utils.Closeables;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.manuals.model.ManualModel;
import competent.groove.feetport.ui.manuals.views.ManualShareView;
import competent.groove.feetport.utils.JsonConverter;
import competent.groove.feetport.utils.Sha256Utils;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observer;
import timber.log.Timber;

public class LinksPresenter extends BasePresenter<ManualShareView> {
    DataManager dataManager;
    ApiService2 apiService;
    /**
     * Holds the in-flight request; fetchManuals passes it to Closeables.closeQuietly before
     * assigning a new one, so only the latest request reports to the view.
     */
    Subscription subscription;
    /**
     * Set by field injection (LinksPresenter_MembersInjector) rather than the constructor, so it
     * is only usable after members injection has run.
     */
    @Inject
    ApiHeaders apiHeaders;

    @Inject
    public LinksPresenter(Context context, DataManager dataManager, PrefsDataManager prefsDataManager, ApiService2 apiService) {
        this.dataManager = dataManager;
        this.apiService = apiService;

    }

    public void bindView(ManualShareView view) {
        super.attachView(view);
    }

    /**
     * Builds a record stamped with the current time and saves it; any exception is printed and
     * swallowed, so the caller is never told the save failed.
     */
    public void saveManualFile(String fileType, String fileUrl) {
        try {

            ManualFilesDownload manualFilesDownload = new ManualFilesDownload();
            manualFilesDownload.setFile_modified_date(new Date());
            manualFilesDownload.setFile_type(fileType);
            manualFilesDownload.setFile_url(fileUrl);
            dataManager.saveManualFileDownload(manualFilesDownload);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns null when the database read throws, so callers must check for null.
     */
    public ArrayList<FormsMetaData> getFormsMetaData() {
        try {

            return dataManager.getFormsMetaDataAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void fetchManuals(JSONObject request_object, String section) {
        JSONObject object = new JSONObject();
        try {
            // The request is sent as a string, not a nested object, e.g.
            // {"data":"{\"subtype\":\"link\",...}"}; if put fails, the body is an empty object.
            object.put("data", "" + request_object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObject openFolderRequest = JsonConverter.toGsonObject(object);
        Closeables.closeQuietly(this.subscription);
        // Request headers are signed with a hash of the payload and the API salt
        String api_salt = dataManager.getApiSalt();
        // The hash input is the same request_object string placed under "data", followed by the
        // salt, so the signature covers exactly the sent payload text.
        String hash = Sha256Utils.sha256Hex(request_object + api_salt);
        Map<String, String> params = apiHeaders.getSignedHeaders(hash);
        this.subscription = apiService
                .openLinkFolder(params, openFolderRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {
                    @Override
                    public void onNext(Response<JsonObject> response) {
                        try {

                            getAttachedView().hideLoading();
                            // A 204 has no body to parse, so it gets its own message instead of
                            // reaching the JSON path.
                            if (response.code() == HttpURLConnection.HTTP_NO_CONTENT) {
                                getAttachedView().showError(R.string.error_no_content);
                            } else {

                                // A body without a "data" array, or any other parsing failure,
                                // lands in the catch below and shows the generic error prompt.
                                JSONObject jsonObject = JsonConverter.toOrgJson(response.body());
                                JSONArray manualObjects = jsonObject.getJSONArray("data");
                                parseManualList(manualObjects, section);

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            getAttachedView().showError(R.string.error_prompt);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Transport failures also hide the loading indicator; handleRetrofitError
                        // decides what to show.
                        getAttachedView().hideLoading();
                        getAttachedView().handleRetrofitError(throwable);
                    }

                    @Override
                    public void onCompleted() {
                    }

                });


    }

    /**
     * Loading is shown here and hidden in onNext or onError. The "" prefix turns a null id into
     * the text "null" rather than failing.
     */
    public void fetchLinks(String vehicle_auto_id, String vehicle_module_id) {
        Timber.d("getFoldersFiles link ");
        getAttachedView().showLoading();
        JSONObject object_to_send = new JSONObject();

        try {
            object_to_send.put("subtype", "link");
            object_to_send.put("auto_id", "" + vehicle_auto_id);
            object_to_send.put("module_id", "" + vehicle_module_id);
            Timber.d("request_object " + object_to_send);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        fetchManuals(object_to_send, "");

    }

    /**
     * Maps each array element to a ManualModel. "type" is read with getString, so an element
     * missing it throws into the outer catch, and the view gets no list at all.
     */
    private void parseManualList(JSONArray manualObjects, String section) {
        try {

            ArrayList<ManualModel> manualModels = new ArrayList<>();
            boolean isFirstItemFile = false;
            for (int i = 0; i < manualObjects.length(); i++) {
                ManualModel manualModel = new ManualModel();
                manualModel.setType(manualObjects.getJSONObject(i).getString("type"));

                try {
                    // The label is sub_label only when the key is present, not null and not empty;
                    // otherwise it is label. For example, {"label":"Brakes","sub_label":""} yields
                    // "Brakes", and {"label":"Brakes","sub_label":"Front"} yields "Front".
                    if (manualObjects.getJSONObject(i).has("sub_label")) {
                        if (!manualObjects.getJSONObject(i).isNull("sub_label")) {
                            if (manualObjects.getJSONObject(i).getString("sub_label").equalsIgnoreCase(""))
                                manualModel.setLabel(manualObjects.getJSONObject(i).optString("label"));
                            else
                                manualModel.setLabel(manualObjects.getJSONObject(i).optString("sub_label"));
                        } else {
                            manualModel.setLabel(manualObjects.getJSONObject(i).optString("label"));
                        }
                    } else {
                        manualModel.setLabel(manualObjects.getJSONObject(i).optString("label"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // The description is copied only when the key exists. For non-"dir" items it
                    // is set again below with optString, which gives "" when the key is absent.
                    if (manualObjects.getJSONObject(i).has("description")) {
                        manualModel.setDescription(manualObjects.getJSONObject(i).optString("description"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


                // Every entry whose type is not "dir" (case-insensitive) sets the flag, so the
                // flag means at least one file exists, not that the first entry is a file. Only
                // these entries get link, title and image.
                if (!manualObjects.getJSONObject(i).getString("type").equalsIgnoreCase("dir")) {
                    if (!isFirstItemFile)
                        isFirstItemFile = true;

                    manualModel.setLink(manualObjects.getJSONObject(i).optString("link"));
                    manualModel.setTitle(manualObjects.getJSONObject(i).optString("title"));
                    manualModel.setDescription(manualObjects.getJSONObject(i).optString("description"));
                    manualModel.setImage(manualObjects.getJSONObject(i).optString("image"));
                }
                manualModels.add(manualModel);


            }
            // The view receives the models, the raw array, 1 if any non-directory entry was seen
            // or 0 otherwise, and the section passed in; fetchLinks passes "".
            getAttachedView().showSharedManuals(manualModels, manualObjects, isFirstItemFile ? 1 : 0, section);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
