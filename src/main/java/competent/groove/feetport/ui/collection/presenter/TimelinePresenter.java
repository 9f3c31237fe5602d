/*
 * Loads the activity log for one linked item and turns it into timeline rows for a TimelineView.
 * loadLinkedData builds a JSON payload from the canonical name and id, signs its text with SHA-256
 * plus a salt from the DataManager, and posts it through ApiService2 on the io scheduler. The
 * response is handled on the main thread, where each log entry becomes a TimelineViewModel with a
 * title, type, date label and time. A view must be attached through attachTimelineView first,
 * because every step reports to getAttachedView().
 */
package competent.groove.feetport.ui.collection.presenter;

import android.content.Context;

import com.google.gson.JsonObject;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.collection.model.TimelineViewModel;
import competent.groove.feetport.ui.collection.view.TimelineView;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.JsonConverter;
import competent.groove.feetport.utils.Sha256Utils;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;
import rx.Subscription;
import timber.log.Timber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observer;

public class TimelinePresenter extends BasePresenter<TimelineView> {

    /**
     * Set after construction by TimelinePresenter_MembersInjector, so it is still null inside the
     * constructor. It turns the signature into the request's header map.
     */
    @Inject
    ApiHeaders mApiHeaders;
    @Inject
    NetworkError networkError;
    DataManager dataManager;
    private ApiService2 apiService;
    /**
     * Holds the subscription of the latest request. A second call to loadLinkedData overwrites the
     * reference to the first one.
     */
    private Subscription subscription;

    @Inject
    public TimelinePresenter(Context context, DataManager dataManager, PrefsDataManager prersenterDataManager, ApiService2 apiService) {
        this.dataManager = dataManager;
        this.apiService = apiService;
    }

    /**
     * Thin wrapper over BasePresenter.attachView. It must run before loadLinkedData, which reaches
     * the view through getAttachedView().
     */
    public void attachTimelineView(TimelineView mvpView) {
        super.attachView(mvpView);
    }

    /**
     * customerName is never sent to the server and only appears in row titles: a CALL_LOG entry
     * from user "alex" with customerName "Store 5" becomes "alex called Store 5".
     */
    public void loadLinkedData(String canonicalName, String id, String customerName) {
        try {
            getAttachedView().showLoading();

            JSONObject dataObject = new JSONObject();
            try {
                // Prefixing with an empty string turns a null argument into the text "null"
                // instead of dropping the key, since org.json removes a key when put receives
                // null.
                dataObject.put("canonical_name", "" + canonicalName);
                dataObject.put("id", "" + id);
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();

            }

            JSONObject request_object = new JSONObject();
            // The payload travels as a JSON string under data, not as a nested object. The
            // signature is also taken over dataObject.toString(), so both must come from the same
            // unchanged object.
            request_object.put("data", dataObject.toString());


            // The salt is appended straight after the payload text, so the hashed input is exactly
            // dataObject.toString() followed by the salt, with no separator.
            String salt = dataManager.getApiSalt();

            // the request headers carry a signature over the payload and the salt
            String sign = Sha256Utils.sha256Hex(dataObject.toString() + salt);

            Map<String, String> map = mApiHeaders.getSignedHeaders(sign);

            // Only header names are logged, not their values. A null map is logged as null rather
            // than throwing.
            Timber.d("getLinkedData map " + (map != null ? map.keySet() : null));
            Timber.d("getLinkedData request_object " + request_object);
            JsonObject resp = JsonConverter.toGsonObject(request_object);
            // The network work runs on the io scheduler and the Observer callbacks on the Android
            // main thread, so the view methods inside them run on the UI thread.
            subscription = apiService.getCollectionItemLogs(map, resp)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<JsonObject>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable throwable) {
                            try {
                                getAttachedView().hideLoading();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // If code() returns 204, the body is not read. Otherwise the body must hold a
                        // data array. Each entry needs timestamp, username, task_unq_id and
                        // operation. A missing one aborts the loop, and then no rows are shown,
                        // including those already built.
                        @Override
                        public void onNext(Response<JsonObject> jsonObjectApiResponse) {
                            try {
                                getAttachedView().hideLoading();
                                if (jsonObjectApiResponse.code() == 204) {//no data is available
                                    getAttachedView().showTimeline(new ArrayList<>());
                                } else {

                                    // The Gson body is converted back to org.json. If the data key
                                    // is missing, getJSONArray throws and the outer catch of
                                    // onNext takes over, so the view gets neither rows nor an
                                    // empty list.
                                    JSONObject resObj = JsonConverter.toOrgJson(jsonObjectApiResponse.body());

                                    JSONArray dataArray = resObj.getJSONArray("data");
                                    ArrayList<TimelineViewModel> timelineViewModels = new ArrayList<>();
                                    try {
                                        String previousDate = null;
                                        for (int i = 0; i < dataArray.length(); i++) {
                                            TimelineViewModel logViewModel = new TimelineViewModel();
                                            String date = "";
                                            JSONObject logObject = dataArray.getJSONObject(i);

                                            String time = "";
                                            String timestamp = logObject.getString("timestamp");
                                            String name = logObject.getString("username");
                                            String taskUnq = logObject.getString("task_unq_id");
                                            logViewModel.setTaskUnqId(taskUnq);
                                            try {
                                                // If the short label converts but the 12-hour time
                                                // fails, the date is kept and the time stays empty.
                                                // If both fail, the entry gets a blank date and
                                                // time, and the loop goes on.
                                                date = DateUtils.convertUtcToShortLabel(timestamp);
                                                time = DateUtils.convertUtcToTime12h(timestamp);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            boolean isCollection = logObject.getString("operation").equalsIgnoreCase("collection_used");
                                            String task = name;
                                            String type;
                                            if (isCollection) {
                                                type = "task";
                                                try {
                                                    // The msg check is case-sensitive, so a message
                                                    // containing "Order" but not "order" is titled as a
                                                    // completed task.
                                                    if (logObject.getString("msg").contains("order")) {
                                                        task = name + " took an order for " + customerName + "";
                                                        type = "order";
                                                    } else {
                                                        task = name + " completed task at " + customerName + " 's location";
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    task = name + " completed task at " + customerName + " 's location";
                                                }
                                            } else {
                                                if (logObject.getString("operation").equalsIgnoreCase("SMS_LOG")) {
                                                    type = "sms";
                                                    task = name + " sent a message to " + customerName + "";
                                                } else if (logObject.getString("operation").equalsIgnoreCase("CALL_LOG")) {
                                                    type = "call";
                                                    task = name + " called " + customerName + "";
                                                } else {
                                                    // Any other operation gets an empty type, and its
                                                    // title is just the username.
                                                    type = "";
                                                }
                                            }
                                            logViewModel.setTitle(task);
                                            logViewModel.setType(type);
                                            // the date is shown only on the first entry of each day
                                            if (i != 0) {
                                                // For example, labels Mon, Mon, Tue give Mon, empty,
                                                // Tue. An entry whose conversion failed has an empty
                                                // label, which also matches a previous empty label
                                                // and stays blank.
                                                if (date.equalsIgnoreCase(previousDate)) {
                                                    logViewModel.setDate("");
                                                } else {
                                                    logViewModel.setDate(date);
                                                }

                                            } else {
                                                logViewModel.setDate(date);
                                            }
                                            // previousDate is updated for every entry, including
                                            // blanked ones, so it holds the real label of the last
                                            // entry and not the text that was displayed.
                                            previousDate = date;
                                            logViewModel.setTime(time);
                                            timelineViewModels.add(logViewModel);
                                        }
                                        // An empty data array reaches this point with an empty
                                        // list, which gives the view the same result as a 204
                                        // response.
                                        getAttachedView().showTimeline(timelineViewModels);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } catch (Exception e) {

                                e.printStackTrace();
                            }

                            try {
                                getAttachedView().hideLoading();
                            } catch (Exception e) {
                                e.printStackTrace();
                                getAttachedView().hideLoading();
                            }
                        }
                    });
        } catch (JSONException e) {
            // Reached when building the request fails, for example through a JSONException from
            // request_object.put. The loading indicator shown at the start is hidden, and no
            // request is sent.
            e.printStackTrace();

            getAttachedView().hideLoading();
        } catch (Exception e) {
            e.printStackTrace();
            getAttachedView().hideLoading();

        }
    }
}
