/*
 * Sends one call log to the server. sendCallLog wraps the remark in a JSON array and places that
 * array's text under "data". It converts the result to a Gson object, signs the array text plus
 * the API salt with SHA-256, and posts it with signed headers. The request runs on the io
 * scheduler and its results arrive on the main thread. The subscription field holds the latest
 * request; the previous one goes through Closeables.closeQuietly before it is replaced.
 */
package competent.groove.feetport.ui.tracking_call;

import android.content.Context;
import android.preference.PreferenceManager;

import com.google.gson.JsonObject;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.network.utils.Closeables;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.JsonConverter;
import competent.groove.feetport.utils.Sha256Utils;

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

public class FeedBackPresenter extends BasePresenter<FeedBackView> {

    @Inject
    ApiService2 mRestService;

    @Inject
    ApiHeaders apiHeaders;

    @Inject
    DataManager mDataManager;

    private String logTag = "CallFeedbackActivity";

    private Subscription subscription;

    @Inject
    public FeedBackPresenter(Context context, ApiService2 mRestService) {

        // The service passed to the constructor is stored in the same field that is also marked
        // for field injection.
        this.mRestService = mRestService;
        PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Thin wrapper that hands the view to BasePresenter.attachView; the activity calls it in
     * onCreate.
     */
    public void attach(FeedBackView mvpView) {
        super.attachView(mvpView);
    }


    public void sendCallLog(JSONObject remark) {

        try {
            JSONObject parent=new JSONObject();
            JSONArray jsonArray=new JSONArray();
            jsonArray.put(remark);
            try {
                // "data" holds the array's string form, not a nested array. For example, a remark
                // {"log":{}} gives {"data":"[{\"log\":{}}]"}.
                parent.put("data",""+jsonArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            String dataLog = "TAG data_object " + parent;
            JsonObject data_object = JsonConverter.toGsonObject(parent);
            // Runs before the field is reassigned below, so at most one request is referenced by
            // this presenter at a time.
            Closeables.closeQuietly(subscription);
            String salt = mDataManager.getApiSalt();
            // The hash covers the same array text that was placed under "data", followed by the
            // salt. An array text T and salt S give sha256Hex(T + S), which getSignedHeaders puts
            // into the headers.
            String sign = Sha256Utils.sha256Hex(jsonArray + salt);
            Map<String, String> headers = apiHeaders.getSignedHeaders(sign);
            subscription = mRestService.postCallLogs(headers, data_object)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<JsonObject>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onNext(Response<JsonObject> jsonObjectApiResponse) {
                            try {


                                // A 204 response has no body, so conversion runs only for other
                                // status codes. Failures in it are caught and printed.
                                if (jsonObjectApiResponse.code() != 204) {
                                    try {
                                        JsonConverter.toOrgJson(jsonObjectApiResponse.body());


                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On a network or server error, it builds an event holding the current
                            // time and the remark's text; exceptions while building it are only
                            // printed.
                            try {
                                JSONObject event = new JSONObject();
                                event.put("timestamp", DateUtils.getCurrentMillis());
                                event.put("callSmsLogsData", "" + String.valueOf(remark));
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }

                    });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
