/*
 * Sends a profile picture value to the server in a signed request and reports the outcome to an
 * UploadCallback as "success" or "failed". The value is wrapped twice: first into {"profile_pic":
 * ...}, then as a string under "data". A SHA-256 hex of the inner JSON text plus the stored salt
 * is passed to getSignedHeaders. The request runs on an I/O thread and the callback runs on the
 * Android main thread.
 */
package competent.groove.feetport.network.uploadprofilepic;

import android.content.Context;

import com.google.gson.JsonObject;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.network.utils.Closeables;
import competent.groove.feetport.utils.JsonConverter;
import competent.groove.feetport.utils.Sha256Utils;

import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

import rx.Observer;
import rx.Subscription;
import timber.log.Timber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class UploadProfilePic {

    DataManager dataManager;
    ApiService2 apiService;

    /**
     * Filled by field injection after the constructor returns, so it is null inside the
     * constructor and must be set before uploadProfilePic runs.
     */
    @Inject
    ApiHeaders mApiHeaders;
    private Subscription subscription;

    @Inject
    public UploadProfilePic(Context context, DataManager dataManager, PrefsDataManager prefsDataManager, ApiService2 apiService) {
        this.dataManager = dataManager;
        this.apiService = apiService;
    }

    /**
     * Returns as soon as the request starts. The callback fires later on the main thread, once per
     * finished request.
     */
    public void uploadProfilePic(String profile_pic, final UploadCallback callback) {
        Timber.d("uploadProfilePic");
        JSONObject requestJson = new JSONObject();
        try {
            // The concatenation turns a null picture into the text "null" rather than dropping the
            // key.
            requestJson.put("profile_pic", ""+profile_pic);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject dataJson = new JSONObject();
        try {
            // The inner object is stored as its JSON text, so the body looks like
            // {"data":"{\"profile_pic\":\"...\"}"}, with a string under data rather than a nested
            // object.
            dataJson.put("data", ""+requestJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObject requestObj = JsonConverter.toGsonObject(dataJson);
        // Runs before the field is reassigned, while the previous upload's subscription can still
        // be reached through it.
        Closeables.closeQuietly(subscription);
        // the request is signed with a hash of the payload plus the stored salt
        String salt = dataManager.getApiSalt();
        // The hash covers the inner requestJson text, not the outer dataJson that is actually
        // sent.
        String hashSign = Sha256Utils.sha256Hex(requestJson + salt);
        Map<String, String> map = mApiHeaders.getSignedHeaders(hashSign);
        subscription = apiService.uploadProfilePic(map,requestObj)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Each item is a whole Response, so HTTP error statuses arrive in onNext.
                        // This path sees failures such as timeouts or no connection.
                        callback.onResult("failed");
                    }

                    @Override
                    public void onNext(Response<JsonObject> jsonObject) {
                        // An exception thrown by the callback itself is caught here. It never
                        // reaches onError, so "failed" is not reported after "success" has already
                        // been sent.
                        try {
                            Timber.d("updateAppVersion on sucess " + String.valueOf(jsonObject.body()));
                            // Any 2xx reply counts as success, whatever its body holds.
                            callback.onResult(jsonObject.isSuccessful() ? "success" : "failed");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
