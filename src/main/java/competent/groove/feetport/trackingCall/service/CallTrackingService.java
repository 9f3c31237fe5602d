package competent.groove.feetport.trackingCall.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.IBinder;
import android.provider.CallLog;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.google.gson.JsonObject;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.SMSCallRecording;
import competent.groove.feetport.injection.component.DaggerServiceComponent;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.ui.newCallTracking.CallTrackingPopupActivity;
import competent.groove.feetport.utils.Constants;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.JsonConverter;
import competent.groove.feetport.utils.Sha256Utils;

import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Response;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Listens to the phone's call state. When a call ends it reads the last call-log row, looks the
 * number up in the collection named by the profile's call-recording settings and, when the number
 * is found, opens CallTrackingPopupActivity for feedback. The static fields carry the pending call
 * to the popup and feedback screens, which clear them.
 */
public class CallTrackingService extends Service {

    /**
     * True while a popup for the last call is open or about to open.
     */
    public static boolean callPopupPending = false;
    /**
     * Whether the number of the last call was found in the collection.
     */
    public static boolean isPhoneExist = false;
    public static String pendingCallData = "";
    public static String lastCallLogJson = "";
    public static String lastResponseJson = "";
    /**
     * The request template (collection, column_name, type) whose "log" the popup replaces.
     */
    public static String param1 = "";
    /**
     * The collection row found for the number, as JSON text.
     */
    public static String responseIntent = "";

    @Inject
    ApiService2 networkApi;

    @Inject
    DataManager mDataManager;

    @Inject
    ApiHeaders apiHeaders;

    private TelephonyManager telephonyManager;
    private int lastState = TelephonyManager.CALL_STATE_IDLE;

    private final PhoneStateListener callStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String phoneNumber) {
            Timber.d("CallTrackingService state " + state);
            // Only the change back to idle after a ringing or active call counts as a call end.
            if (state == TelephonyManager.CALL_STATE_IDLE && lastState != TelephonyManager.CALL_STATE_IDLE) {
                try {
                    onCallEnded();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            lastState = state;
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        DaggerServiceComponent.builder().appComponent(((FPApplication)
                CallTrackingService.this.getApplication()).getComponent())
                .build()
                .injectCallTrackingService(CallTrackingService.this);
        try {
            telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        } catch (Exception e) {
            // Without READ_PHONE_STATE the listener is not registered and no call is tracked.
            e.printStackTrace();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        try {
            telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Builds the call record from the newest call-log row, in the same keys the popup uses.
     */
    private JSONObject readLastCallLog() {
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(CallLog.Calls.CONTENT_URI, null, null, null,
                    CallLog.Calls.DATE + " DESC");
            if (cursor != null && cursor.moveToFirst()) {
                String number = cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER));
                int type = cursor.getInt(cursor.getColumnIndex(CallLog.Calls.TYPE));
                String duration = cursor.getString(cursor.getColumnIndex(CallLog.Calls.DURATION));
                String callState = "outgoing";
                if (type == CallLog.Calls.INCOMING_TYPE) {
                    callState = "incoming";
                } else if (type == CallLog.Calls.MISSED_TYPE) {
                    callState = "missed";
                }
                JSONObject log = new JSONObject();
                log.put("comm_call_duration", "" + duration);
                log.put("comm_timestamp", DateUtils.createAssignedDateString());
                log.put("comm_call_state", callState);
                log.put("comm_number", "" + number);
                log.put("comm_message_state", "");
                log.put("comm_message_body", "");
                return log;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    private void onCallEnded() throws Exception {
        SMSCallRecording smsCallRecording = mDataManager.getLoginUserLogged().getSms_call_recording();
        // Nothing is tracked unless the profile allows call monitoring.
        if (smsCallRecording == null || !"true".equalsIgnoreCase(smsCallRecording.getIs_allow_call_monitoring())) {
            return;
        }
        JSONObject log = readLastCallLog();
        if (log == null) {
            return;
        }
        lastCallLogJson = log.toString();
        pendingCallData = log.toString();

        JSONObject template = new JSONObject();
        template.put("collection", "" + smsCallRecording.getCollection());
        template.put("column_name", "" + smsCallRecording.getColumn_name());
        template.put("type", "call");
        param1 = template.toString();

        searchNumber(smsCallRecording, log);
    }

    /**
     * Searches the call-recording collection for the number, signed like the collection search.
     */
    private void searchNumber(SMSCallRecording smsCallRecording, final JSONObject log) throws Exception {
        JSONObject query = new JSONObject();
        query.put("canonical_name", "" + smsCallRecording.getCollection());
        query.put("colection_item", "" + smsCallRecording.getColumn_name());
        query.put("value", log.getString("comm_number"));
        JSONObject request = new JSONObject();
        request.put("data", query.toString());

        String signature = Sha256Utils.sha256Hex(query.toString() + mDataManager.getApiSalt());
        Map<String, String> headers = apiHeaders.getSignedHeaders(signature);
        networkApi.searchCollections(headers, JsonConverter.toGsonObject(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        isPhoneExist = false;
                    }

                    @Override
                    public void onNext(Response<JsonObject> response) {
                        try {
                            JSONArray rows = new JSONArray();
                            if (response.code() != 204) {
                                rows = JsonConverter.toOrgJson(response.body()).getJSONArray("data");
                            }
                            isPhoneExist = rows.length() > 0;
                            if (isPhoneExist) {
                                responseIntent = rows.getJSONObject(0).toString();
                                lastResponseJson = responseIntent;
                                showPopup(log);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void showPopup(JSONObject log) {
        callPopupPending = true;
        Intent intent = new Intent(this, CallTrackingPopupActivity.class);
        intent.putExtra(Constants.INTENT_PARAM_, log.toString());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * The service does not support binding; it is used only through start commands.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
