package competent.groove.feetport.ui.dynamicform.activity.presenter;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.ImageView;
import com.google.gson.JsonObject;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.ColllectionMetaData;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.callback.LocationCallback;
import competent.groove.feetport.location.fetch.GeoLocationTracker;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.network.utils.Closeables;
import competent.groove.feetport.smartlocation.model.LocationTrackingRequest;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.dynamicform.activity.dialogs.ProviderClickListener;
import competent.groove.feetport.ui.dynamicform.activity.model.ActivityStructure;
import competent.groove.feetport.ui.dynamicform.activity.view.ActivityView;
import competent.groove.feetport.utils.FileUtils;
import competent.groove.feetport.utils.JsonConverter;
import competent.groove.feetport.utils.LocationUtils2;
import competent.groove.feetport.utils.Sha256Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialIconView;
import org.json.JSONException;
import org.json.JSONObject;

import s.c;
import s.i_2;

/**
 * This presenter drives the dynamic form screen. It builds field views from ActivityStructure
 * entries, keeps them by label, records field state through dataManager, syncs task state and
 * sends signed external requests.
 */
public class ActivityPresenter extends BasePresenter<ActivityView> {
    DataManager dataManager;
    PrefsDataManager prefsDataManager;
    Context context;
    private ApiService2 apiService;
    private i_2 subscription;
    ProviderClickListener dialog;
    /**
     * This map is filled by createUi, keyed by trimmed label name.
     */
    HashMap<String, ActivityStructure> structureMap = new HashMap<>();
    boolean hasChanges;
    List<ActivityStructure> structures;

    FormsMetaData formsMetaData;
    TaskMetaData taskMetaData;
    JSONObject requestJson;
    Uri attachmentUri;
    List<ImageView> imageViews;
    List<MaterialIconView> iconViews;
    HashMap<String, String> valueMap = new HashMap<>();
    String currentValue = "";
    @Inject
    ApiHeaders apiHeaders;

    /**
     * This builds one view per field in list order, using the index as the position, and
     * optionally shows the task id first. All exceptions are swallowed.
     */
    public void createUi(final List<ActivityStructure> structureList) {
        try {

            isBusy = false;
            try {
                // structures ends up referring to the caller's list itself.
                structures = new ArrayList<>();
                structures = structureList;
            } catch (Exception e) {
                e.printStackTrace();
            }
            t.a.a.d("loadInBackground createUI " + isBusy);


            try {
                if (formsMetaData.getForm_settings() != null) {
                    if (formsMetaData.getForm_settings().get(0).getGeneral().getIs_show_task_id() != null &&
                            formsMetaData.getForm_settings().get(0).getGeneral().getIs_show_task_id().equalsIgnoreCase("true")) {
                        String reqId = "";
                        // When the task id is 0 the shown id stays empty. Otherwise it is the
                        // shortcode plus the id, so shortcode "INS" and id 42 give "INS_42".
                        if (taskMetaData.getId() != 0) {
                            reqId = formsMetaData.getForm_shortcode() + "_" + taskMetaData.getId();
                        }
                        // Manual tasks show the id at slot 1 and all others at slot 0. Only the
                        // first form_settings entry is checked, and any failure here is swallowed
                        // so the fields below are still built.
                        if (taskMetaData.getIs_manual().equalsIgnoreCase("1")) {
                            //is from paas
                            getAttachedView().showTextAt(1, "" + reqId);
                        } else {
                            getAttachedView().showTextAt(0, "" + reqId);
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();

            }
            String xy = "!!!!!!!!!=  create uiii==>" + structureList.size();
            // Each field type gets its own view
            for (int i = 0; i < structureList.size(); i++) {
                String interfaceType = structureList.get(i).getInterfaceType();
                if (interfaceType != null) {

                    if (interfaceType.equalsIgnoreCase("header")) {
                        getAttachedView().showVisibility(i);
                    } else if (interfaceType.equalsIgnoreCase("text")) {
                        getAttachedView().showDuration(i);
                    } else if (interfaceType.equalsIgnoreCase("tags")) {
                        getAttachedView().showCount(i);
                    } else if (interfaceType.equalsIgnoreCase("address_single_line")) {
                        getAttachedView().showPageNumber(i);
                    } else if (interfaceType.equalsIgnoreCase("address_multi_line")) {
                        getAttachedView().showFieldError(i);
                    } else if (interfaceType.equalsIgnoreCase("email")) {
                        getAttachedView().showPlaybackState(i);
                    } else if (interfaceType.equalsIgnoreCase("name_single_line")) {
                        getAttachedView().showBadge(i);
                    } else if (interfaceType.equalsIgnoreCase("name_multi_line")) {
                        getAttachedView().showValidationCount(i);
                    } else if (interfaceType.equalsIgnoreCase("numeric")) {
                        getAttachedView().showUploadProgress(i);
                    } else if (interfaceType.equalsIgnoreCase("phone")) {
                        getAttachedView().showSubmitState(i);
                    } else if (interfaceType.equalsIgnoreCase("image_portrait")) {
                        getAttachedView().showPauseState(i);
                    } else if (interfaceType.equalsIgnoreCase("image_landscape")) {
                        getAttachedView().showEditState(i);
                    } else if (interfaceType.equalsIgnoreCase("sign_portrait")) {
                        getAttachedView().showPauseState(i);
                    } else if (interfaceType.equalsIgnoreCase("sign_landscape")) {
                        getAttachedView().showEditState(i);
                    } else if (interfaceType.equalsIgnoreCase("checkboxes")) {
                        getAttachedView().showPageIndex(i);
                    } else if (interfaceType.equalsIgnoreCase("drop_down")) {
                        getAttachedView().showTitleResource(i);
                    } else if (interfaceType.equalsIgnoreCase("nested_drop_down")) {
                        getAttachedView().showSeekPosition(i);
                    } else if (interfaceType.equalsIgnoreCase("radio_boxes")) {
                        getAttachedView().hideValidation(i);
                    } else if (interfaceType.equalsIgnoreCase("audio")) {
                        getAttachedView().showPageLoaded(i);
                    } else if (interfaceType.equalsIgnoreCase("single_slider")) {
                        getAttachedView().showMenu(i);
                    } else if (interfaceType.equalsIgnoreCase("multi_slider")) {
                        getAttachedView().showProgressPercent(i);
                    } else if (interfaceType.equalsIgnoreCase("date_time")) {
                        getAttachedView().showSubmitResult(i);
                    } else if (interfaceType.equalsIgnoreCase("location")) {
                        getAttachedView().showPageCount(i);
                    } else if (interfaceType.equalsIgnoreCase("address_location")) {
                        getAttachedView().showErrorMessage(i);
                    } else if (interfaceType.equalsIgnoreCase("rating")) {
                        getAttachedView().showMaxValidation(i);
                    } else if (interfaceType.equalsIgnoreCase("currency")) {
                        getAttachedView().showRecordProgress(i);
                    } else if (interfaceType.equalsIgnoreCase("refrence_id")) {
                        getAttachedView().showTimer(i);
                    } else if (interfaceType.equalsIgnoreCase("url")) {
                        getAttachedView().showTaskId(i);
                    } else if (interfaceType.equalsIgnoreCase("collection_search")) {
                        getAttachedView().showPageSaved(i);
                    } else if (interfaceType.equalsIgnoreCase("bio")) {
                        getAttachedView().showStopState(i);
                    } else if (interfaceType.equalsIgnoreCase("doc_scan")) {
                        getAttachedView().showIconResource(i);
                    } else if (interfaceType.equalsIgnoreCase("nfc")) {
                        getAttachedView().showAudioState(i);
                    } else if (interfaceType.equalsIgnoreCase("file_attachment")) {
                        getAttachedView().showSaveStatus(i);
                    } else if (interfaceType.equalsIgnoreCase("video")) {
                        getAttachedView().showPageError(i);
                    } else if (interfaceType.equalsIgnoreCase("button")) {
                        getAttachedView().showNavigation(i);
                    }
                }
                // Fields are keyed by their trimmed label, so "Name " and "Name" collide and the
                // later field wins. Fields with a null or unmatched interface type are still
                // mapped. A null label throws into the outer catch, which skips isBusy and
                // showStructures.
                structureMap.put(structureList.get(i).getLabelName().trim(), structureList.get(i));
            }
            t.a.a.d("structureMap  size " + structureMap.size() + "  structureMap  " + structureMap);
            // isBusy stays false while the views are being built and turns true just before the
            // map is handed to the view.
            isBusy = true;
            getAttachedView().showStructures(structureMap);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void playAudio(int i, String label_name, String value) {
        try {
            String play_file_name = "";
            // The stored path is looked up first. After that, the file, its record keyed
            // label_name + "_" + value (for example "note_1") and the saved value are cleared in
            // that order.
            play_file_name = getTaskValue(label_name, value);
            t.a.a.a("file path to play play_file_name ****  " + play_file_name);
            FileUtils.deleteImage(context, play_file_name);
            clearFileRecord(label_name + "_" + value);
            getAttachedView().showRecordState(i);

            try {
                // A failure to blank the saved value is swallowed, and the deletions above are not
                // undone.
                saveFormData(label_name, value, "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * This builds the completion-state request for the task with the given unique id, including
     * coordinates when onboarding is done and GPS is on, and hands it to syncTaskState.
     */
    public void updateTaskState(String action_unq_id) {

        try {
            t.a.a.d("SyncQueueApi updateTaskStateApi action_unq_id " + action_unq_id);
            TaskMetaData taskMetaData = dataManager.getTaskMetaDataByUid(action_unq_id);
            t.a.a.d("SyncQueueApi updatestate task request data " + taskMetaData);
            t.a.a.d("SyncQueueApi all tasks in database " + dataManager.getTaskMetaDataResults());

            // The local variables shadow the taskMetaData and formsMetaData fields. A missing task
            // or collection throws here, is caught at the end, and nothing is synced.
            ColllectionMetaData formsMetaData = dataManager.getCollectionMetaDataAlt(taskMetaData.getForm_id());
            t.a.a.d("SyncQueueApi state task request formsMetaData " + formsMetaData);
            final JSONObject restApiRequest = new JSONObject();
            String login_user_id = dataManager.getLoginUserId();
            String is_complete = "0";
            // The flag is inverted: when checkStringStatusAlt is true the task is sent as
            // incomplete ("0"), otherwise as complete ("1").
            if (dataManager.checkStringStatusAlt(taskMetaData.getUnq_id())) {
                is_complete = "0";
            } else {
                is_complete = "1";
            }
            restApiRequest.put("task_unq_id", taskMetaData.getUnq_id());
            restApiRequest.put("form_short_code", formsMetaData.getCollection_shortcode());
            restApiRequest.put("is_complete", "" + is_complete);
            restApiRequest.put("field_id", "" + login_user_id);
            if (prefsDataManager.isOnboardingDone()) {
                if (LocationUtils2.isGpsEnabledForTag(LocationUtils2.libraryTag, context)) {
                    // On this path latitude and longitude are written only from the callback, and
                    // there is no "0.0" fallback. syncTaskState below is called without waiting
                    // for the callback.
                    GeoLocationTracker locationTracker = new GeoLocationTracker(context, new LocationCallback() {
                        @Override
                        public void onLocationResult(LocationTrackingRequest locationResult) {
                            try {
                                restApiRequest.put("latitude", "" + locationResult.getLatitude());
                                restApiRequest.put("longitude", "" + locationResult.getLongitude());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    locationTracker.onResume();
                } else {
                    restApiRequest.put("latitude", "0.0");
                    restApiRequest.put("longitude", "0.0");
                }
            } else {
                restApiRequest.put("latitude", "0.0");
                restApiRequest.put("longitude", "0.0");
            }

            try {
                // Milliseconds are converted to whole seconds, so 1700000000500 becomes
                // "1700000000". If the finish time cannot be read, the key is left out.
                restApiRequest.put("f_complete_date", "" + (taskMetaData.getFinish_time().getTime()) / 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                restApiRequest.put("version", taskMetaData.getVersion());
            } catch (Exception e) {
                e.printStackTrace();
                // If reading the version throws, "0" is sent in its place.
                restApiRequest.put("version", "0");
            }
            syncTaskState(restApiRequest, taskMetaData);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void removeTask(String task_json) {
        try {
            dataManager.saveStringVoidJ(task_json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateValidatePage(String label_name, String validation, String value) {
        try {
            t.a.a.d("checkValidations  updateValidatePage label_name  " + label_name);
            // The "" + prefix turns a null argument into the text "null". The row is chosen by the
            // current columnIndex and currentPage.
            dataManager.updateStringTripleInts("" + label_name, "" + validation, "" + value, columnIndex, currentPage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * A true result only means no exception was thrown. It does not check the result of delete(),
     * so a missing file still returns true.
     */
    public boolean deleteFile(String file_name) {
        try {
            File file = new File(FileUtils.getInternalFilePath(context, file_name));
            file.delete();
            return true;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void clearFileRecord(String filename) {
        dataManager.deleteStringVoid(filename);
    }

    public void loadImageAsync(String imagePath, ImageView imageView, MaterialIconView iconView) {
        // The views are appended before the task starts. The task runs on the shared thread pool,
        // so several loads can run at once and finish in any order.
        imageViews.add(imageView);
        iconViews.add(iconView);
        new VideoThumbnailTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, imagePath);
    }

    private boolean isBusy = false;
    int currentPage = 0;
    int columnIndex = 0;

    public void sendExternalRequest(final JSONObject request_object, final ActivityStructure element) {
        try {

            final JSONObject jsonObject = request_object;

            t.a.a.d("externalApiRequest request request_object   " + request_object);
            JSONObject jsonObject1 = new JSONObject();
            try {
                String all = "" + request_object;
                // The whole request is sent as one JSON string under "data", not as nested fields.
                // For example, {"a":1} becomes {"data":"{\"a\":1}"}.
                jsonObject1.put("data", all);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            JsonObject my_restApiRequest = JsonConverter.toGsonObject(jsonObject1);

            // Only one subscription is held. The earlier one is released before a new request
            // starts, and this field is shared with sendExternalRequestLogged.
            Closeables.closeQuietly(subscription);

            String api_salt = dataManager.getApiSalt();
            // The signature is the SHA-256 hex of the request JSON text with the API salt
            // appended, so it must be built from the same JSONObject that goes into "data". For
            // example, request {"a":1} with salt "xyz" hashes the text {"a":1}xyz.
            String dataa = jsonObject + "" + api_salt;
            String data1 = Sha256Utils.sha256Hex(dataa);

            Map<String, String> headers = apiHeaders.getSignedHeaders(data1);
            subscription = apiService
                    .requestExternalApi(headers, my_restApiRequest)
                    .v(s.o.a.b())
                    .l(s.j.b.a.b())
                    .q(new c<r.l_2<JsonObject>>() {
                        @Override
                        public void a() {
                            getAttachedView().hideLoading();
                        }

                        @Override
                        public void s(r.l_2<JsonObject> jsonObjectApiResponse) {
                            try {
                                getAttachedView().hideLoading();

                                int status = jsonObjectApiResponse.b();
                                getAttachedView().hideLoading();

                                // A 204 response carries no body to read, so it shows a fixed
                                // error and an empty id. On every path through this callback,
                                // showStructure runs exactly once for the element.
                                if (status == 204) {
                                    getAttachedView().showError(R.string.error_no_content);
                                    getAttachedView().showStructure("", element);
                                } else {
                                    try {
                                        JSONObject jsonObject = JsonConverter.toOrgJson(jsonObjectApiResponse.a());
                                        // req_id is read before message. If message is missing,
                                        // the exception lands in the catch below and the element
                                        // gets an empty id even though req_id was present.
                                        String req_id = jsonObject.getString("req_id");
                                        getAttachedView().showError(jsonObject.getString("message"));
                                        getAttachedView().showStructure("" + req_id, element);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        getAttachedView().showStructure("", element);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                getAttachedView().hideLoading();
                                getAttachedView().showStructure("", element);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            getAttachedView().handleRetrofitError(e);
                            getAttachedView().hideLoading();
                            getAttachedView().showStructure("", element);
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * This matches sendExternalRequest except that it calls reRequestExternalApi. Because both
     * share one subscription, calling either one releases the other's pending request.
     */
    public void sendExternalRequestLogged(final JSONObject request_object, final ActivityStructure element) {
        try {

            final JSONObject jsonObject = request_object;

            t.a.a.d("externalApiRequest request request_object   " + request_object);
            t.a.a.d("externalApiRequest");
            try {
                t.a.a.d("request_object " + request_object);
            } catch (Exception e) {
                e.printStackTrace();
            }
            JSONObject jsonObject1 = new JSONObject();
            try {
                String all = "" + request_object;
                jsonObject1.put("data", all);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            JsonObject my_restApiRequest = JsonConverter.toGsonObject(jsonObject1);

            Closeables.closeQuietly(subscription);
            String api_salt = dataManager.getApiSalt();
            // This is the same signing rule as sendExternalRequest: the hash covers the request
            // JSON text followed by the salt.
            String dataa = jsonObject + "" + api_salt;
            String data = Sha256Utils.sha256Hex(dataa);
            Map<String, String> headers = apiHeaders.getSignedHeaders(data);
            subscription = apiService
                    .reRequestExternalApi(headers, my_restApiRequest)
                    .v(s.o.a.b())
                    .l(s.j.b.a.b())
                    .q(new c<r.l_2<JsonObject>>() {
                        @Override
                        public void a() {
                            getAttachedView().hideLoading();
                        }

                        @Override
                        public void s(r.l_2<JsonObject> jsonObjectApiResponse) {
                            try {
                                getAttachedView().hideLoading();

                                int status = jsonObjectApiResponse.b();
                                getAttachedView().hideLoading();

                                if (status == 204) {
                                    getAttachedView().showError(R.string.error_no_content);
                                    getAttachedView().showStructure("", element);
                                } else {
                                    try {
                                        JSONObject jsonObject = JsonConverter.toOrgJson(jsonObjectApiResponse.a());
                                        String req_id = jsonObject.getString("req_id");
                                        getAttachedView().showError(jsonObject.getString("message"));
                                        getAttachedView().showStructure("" + req_id, element);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        getAttachedView().showStructure("", element);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                getAttachedView().hideLoading();
                                getAttachedView().showStructure("", element);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            getAttachedView().handleRetrofitError(e);
                            getAttachedView().hideLoading();
                            getAttachedView().showStructure("", element);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
