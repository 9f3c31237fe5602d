/*
 * Uploads stored location tracking rows and error logs to the server and posts two other signed
 * payloads, turning server errors into notifications. Each request wraps its payload string under
 * a "data" key, signs the SHA-256 hex of that payload plus the API salt into headers, runs on the
 * io scheduler and handles results on the main thread. All requests share one subscription field.
 * Tracking uploads are guarded by the sending flag, and each successful error-log upload chains
 * into sendPendingErrorLog to send the next one.
 */
package competent.groove.feetport.smartlocation.api;

import android.content.Context;

import com.google.gson.JsonObject;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.LocationErrorLogs;
import competent.groove.feetport.data.db.model.LocationTrackingData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.network.utils.Closeables;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.stickyNotification.StickyNotification;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.JsonConverter;
import competent.groove.feetport.utils.Sha256Utils;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.Subscription;
import timber.log.Timber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class TrackingApi {

    @Inject
    ApiHeaders mApiHeaders;

    /**
     * Raised by prepareRequestData and lowered on every exit path of a tracking upload;
     * sendPendingTrackingData reads it so that it does not start a second upload while one is
     * pending. The callbacks of sendTrackingDataWithId lower it as well.
     */
    boolean sending = false;

    @Inject
    NetworkError networkError;

    @Inject
    StickyNotification notification;

    ArrayList<LocationTrackingData> trackingDataList;

    private DataManager dataManager;
    private PrefsDataManager prefsDataManager;
    private ApiService2 apiService;
    private Context context;
    /**
     * Each request passes the previous value to Closeables.closeQuietly before overwriting it, so
     * this field only tracks the most recent request of any kind.
     */
    private Subscription subscription;

    @Inject
    public TrackingApi(Context context, DataManager dataManager,
                       PrefsDataManager prefsDataManager, ApiService2 apiService) {
        this.dataManager = dataManager;
        this.prefsDataManager = prefsDataManager;
        this.apiService = apiService;
        this.context = context;
    }


    /**
     * Posts one batch built from the current rows. The same array is passed to deleteTrackingData
     * afterwards, so the rows flagged are exactly the rows sent.
     */
    private void sendTrackingData(final JSONArray trackingArray) {
        try {

            final JSONObject request_object = new JSONObject();
            // The payload travels as a JSON string inside the object, not as a nested array, and
            // the same string is what gets hashed below.
            request_object.put("data", trackingArray.toString());


            String salt = dataManager.getApiSalt();


            // The hash input is the payload string with the salt appended. Any change to how
            // trackingArray is serialized changes the hash, so the string hashed must stay
            // identical to the one placed under "data".
            String hash = Sha256Utils.sha256Hex(trackingArray.toString() + salt);

            Map<String, String> map = mApiHeaders.getSignedHeaders(hash);

            Timber.d("sendTrackingData map " + map);
            Timber.d("sendTrackingData request_object " + request_object);


            Closeables.closeQuietly(subscription);

            JsonObject result = JsonConverter.toGsonObject(request_object);

            // subscribeOn(io) keeps the network call off the main thread; observeOn(mainThread)
            // delivers these callbacks on the main thread, where the notification helper and the
            // database are used.
            subscription = apiService.postTrackingData(map, result)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<JsonObject>() {
                        @Override
                        public void onCompleted() {
                            sending = false;
                        }

                        @Override
                        public void onNext(JsonObject result) {

                            try {


                                notification.cancelErrorNotification(context);
                                sending = false;

                                // Rows are removed only after the server has accepted them, so a
                                // failed upload leaves them in place for the next
                                // sendPendingTrackingData call.
                                boolean success = dataManager.deleteTrackingData(trackingArray);

                                if (success) {
                                    Timber.d("location data deleted from local database");
                                    sending = false;
                                }


                            } catch (Exception e) {
                                e.printStackTrace();
                                sending = false;
                            }


                        }

                        @Override
                        public void onError(Throwable e) {
                            try {

                                // The helper's text decides what happens: blank text shows
                                // nothing, text starting with "440" shows the relogin
                                // notification, and anything else, e.g. "500 ...", goes to
                                // showErrorNotification.
                                String msg = networkError.getErrorText(e, context);

                                Timber.d("requesterror msg " + msg);
                                if (msg.trim().length() > 0) {
                                    if (msg.startsWith("440")) {
                                        notification.showReloginNotification(context, "");

                                    } else {
                                        notification.showErrorNotification(context, msg);
                                    }
                                }
                                // Lowered even on failure, so that the next
                                // sendPendingTrackingData can retry the rows, which are still
                                // stored.
                                sending = false;
                            } catch (Exception e1) {
                                e1.printStackTrace();
                                sending = false;
                            }

                        }
                    });

        } catch (JSONException e) {
            // A failure while building or signing the request ends the attempt here, and sending
            // is lowered so that later calls are not blocked.
            e.printStackTrace();
            sending = false;
        } catch (Exception e) {
            e.printStackTrace();
            sending = false;
        }

    }


    /**
     * Starts one tracking upload: raises sending, stamps the current time through
     * setDefaultPriority, reads all stored tracking rows and hands their JSON array to
     * sendTrackingData. With no rows it lowers sending at once and posts nothing.
     */
    private void prepareRequestData() {
        try {

            // Raised before the database read; after this, every branch either lowers it again,
            // including the catch, or leaves lowering it to the request callbacks.
            sending = true;

            // Stores the current time in milliseconds as a string each time an upload is prepared,
            // even when there turn out to be no rows.
            prefsDataManager.setDefaultPriority(DateUtils.getCurrentMillis() + "");

            Timber.d("sendTrackingData prepareRequestData time millis  " + DateUtils.getCurrentMillis());
            Timber.d("sendTrackingData prepareRequestData setTrackingApiTime millis  " + prefsDataManager.getDefaultPriority());

            trackingDataList = dataManager.getLocationTrackingList();


            Timber.d("sendTrackingData prepareRequestData resultsList  " + trackingDataList);

            if (trackingDataList.size() != 0) {
                JSONArray resultArray = dataManager.buildLocationJsonArray(trackingDataList);

                Timber.d("prepareRequestData resultArray else  " + resultArray);

                sendTrackingData(resultArray);
            } else {
                sending = false;
            }

        } catch (Exception e) {
            e.printStackTrace();
            sending = false;
        }

    }


    /**
     * Posts one error log. On success it deletes the log by its timestamp and calls
     * sendPendingErrorLog again, so stored logs drain one request at a time: three stored logs
     * become three sequential posts. The chain stops at the first failure or when no stored log is
     * left.
     */
    private void sendErrorLogWithTimestamp(JSONObject data, final long ts) {
        try {
            final JSONObject request_object = new JSONObject();
            request_object.put("data", data.toString());


            String salt = dataManager.getApiSalt();
            String hash = Sha256Utils.sha256Hex(data.toString() + salt);

            Map<String, String> map = mApiHeaders.getSignedHeaders(hash);


            Timber.d("sendLocationErrorLogs map " + map);
            Timber.d("sendLocationErrorLogs request_object " + request_object);

            Closeables.closeQuietly(subscription);

            JsonObject result = JsonConverter.toGsonObject(request_object);

            subscription = apiService.saveLocationErrorLogs(map, result)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<JsonObject>() {
                        // Unlike the tracking upload, this request never touches sending.
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onNext(JsonObject result) {
                            try {
                                notification.cancelErrorNotification(context);

                                dataManager.deleteById(ts);

                                sendPendingErrorLog();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }


                        @Override
                        public void onError(Throwable e) {
                            // On failure the log row is left stored, so a later
                            // sendPendingErrorLog call sends it again.
                            try {
                                String msg = networkError.getErrorText(e, context);

                                Timber.d("requesterror msg " + msg);
                                if (msg.trim().length() > 0) {
                                    if (msg.startsWith("440")) {

                                        // The text after the first underscore goes to the relogin
                                        // notification, e.g. "440_x" passes "x". If there is no
                                        // underscore, m[1] throws, the catch below logs it, and no
                                        // notification is shown.
                                        String m[] = msg.split("_");

                                        notification.showReloginNotification(context, m[1]);

                                    } else {
                                        notification.showErrorNotification(context, msg);
                                    }
                                }


                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }

                        }
                    });

        } catch (JSONException e) {
            e.printStackTrace();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Posts a signed payload to checkNearbyCustomers and, on success, stores the given id through
     * setHeaderTitle. It overwrites the shared subscription field like the other requests, and its
     * failure paths lower sending.
     */
    public void sendTrackingDataWithId(JSONObject data, final String id) {
        try {
            final JSONObject request_object = new JSONObject();
            request_object.put("data", data.toString());


            String salt = dataManager.getApiSalt();


            String hash = Sha256Utils.sha256Hex(data.toString() + salt);

            Map<String, String> map = mApiHeaders.getSignedHeaders(hash);


            Timber.d("sendTrackingData map " + map);
            Timber.d("sendTrackingData request_object " + request_object);

            Closeables.closeQuietly(subscription);

            JsonObject result = JsonConverter.toGsonObject(request_object);

            subscription = apiService.checkNearbyCustomers(map, result)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<JsonObject>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onNext(JsonObject result) {
                            try {
                                notification.cancelErrorNotification(context);

                                prefsDataManager.setHeaderTitle(id);

                            } catch (Exception e) {
                                e.printStackTrace();

                                sending = false;
                            }


                        }


                        @Override
                        public void onError(Throwable e) {
                            try {

                                String msg = networkError.getErrorText(e, context);

                                Timber.d("requesterror msg " + msg);
                                if (msg.trim().length() > 0) {
                                    if (msg.startsWith("440")) {

                                        notification.showReloginNotification(context, "");

                                    } else {
                                        notification.showErrorNotification(context, msg);
                                    }
                                }
                                // This method never raises sending, yet it lowers the flag on
                                // every failure path, just as the tracking upload does.
                                sending = false;


                            } catch (Exception e1) {
                                e1.printStackTrace();
                                sending = false;
                            }

                        }
                    });

        } catch (JSONException e) {
            e.printStackTrace();
            sending = false;

        } catch (Exception e) {
            e.printStackTrace();
            sending = false;
        }


    }

    /**
     * Entry point for draining error logs: it reads one stored log, copies its five fields into a
     * JSON object and posts it, and does nothing when no log is stored (null). Because each
     * success calls back into this method, one call keeps sending logs until none remain or a
     * request fails.
     */
    public void sendPendingErrorLog() {
        try {

            LocationErrorLogs logs = dataManager.getLocationErrorLogs();
            if (logs != null) {
                JSONObject jsonObject = new JSONObject();

                jsonObject.put("activity_code", logs.getActivity_code());
                jsonObject.put("task_id", logs.getTask_id());
                jsonObject.put("msg", logs.getMsg());
                jsonObject.put("meta", logs.getMeta());
                jsonObject.put("timestamp", logs.getTimestamp());


                sendErrorLogWithTimestamp(jsonObject, logs.getTimestamp());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Posts a signed payload through postQuizFileAnalytics and, on success, calls isSettingEnabled
     * with the given id, discarding the result. Errors are reported as in
     * sendErrorLogWithTimestamp, including the underscore split for "440" messages, and nothing is
     * retried.
     */
    public void sendLocationErrorLogById(JSONObject data, final String id) {
        try {
            final JSONObject request_object = new JSONObject();
            request_object.put("data", data.toString());


            String salt = dataManager.getApiSalt();
            String hash = Sha256Utils.sha256Hex(data.toString() + salt);

            Map<String, String> map = mApiHeaders.getSignedHeaders(hash);


            Timber.d("sendLocationErrorLogs map " + map);
            Timber.d("sendLocationErrorLogs request_object " + request_object);

            Closeables.closeQuietly(subscription);

            JsonObject result = JsonConverter.toGsonObject(request_object);

            subscription = apiService.postQuizFileAnalytics(map, result)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<JsonObject>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onNext(JsonObject result) {
                            try {
                                notification.cancelErrorNotification(context);

                                dataManager.isSettingEnabled(id);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }


                        @Override
                        public void onError(Throwable e) {
                            try {
                                String msg = networkError.getErrorText(e, context);

                                Timber.d("requesterror msg " + msg);
                                if (msg.trim().length() > 0) {
                                    if (msg.startsWith("440")) {

                                        String m[] = msg.split("_");

                                        notification.showReloginNotification(context, m[1]);

                                    } else {
                                        notification.showErrorNotification(context, msg);
                                    }
                                }


                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }

                        }
                    });

        } catch (JSONException e) {
            e.printStackTrace();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Public trigger for tracking uploads. When sending is false it starts a fresh upload. When
     * sending is true it restarts only if stored rows exist: sending true with 5 rows lowers the
     * flag and prepares a new batch, while sending true with 0 rows does nothing.
     */
    public void sendPendingTrackingData() {
        try {


            Timber.d("sendTrackingData locationdefault log to test locationsendTrackingData  " + sending);

            // This runs before the sending check, so the previous request's subscription has
            // already been passed to closeQuietly even when nothing new is started.
            Closeables.closeQuietly(subscription);

            if (!sending) {
                prepareRequestData();
            } else {
                Timber.d("sendTrackingData locationdefault log to test locationsendTrackingData size " + dataManager.getLocationTrackingList().size());

                // A restart posts the rows currently stored, which can include the rows of the
                // batch started earlier, because rows are removed only in onNext.
                if (dataManager.getLocationTrackingList().size() > 0) {
                    sending = false;
                    prepareRequestData();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            sending = false;
        }

    }

}
