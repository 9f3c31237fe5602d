/*
 * Builds the header maps sent with API requests by layering keys onto one shared map. The base
 * step adds app-build, is-rooted and timestamp. The token and user steps add company-token plus
 * fp-token or user-token on top of that, and the signed step adds sign on top of the user set.
 * Because the same map is reused, keys from an earlier call stay in later results: after
 * getTokenHeaders, a later getUserHeaders result still holds fp-token.
 */
package competent.groove.feetport.network;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.DeviceUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ApiHeaders{

    /**
     * Every builder mutates and returns this one instance, so callers hold the same map, not a
     * copy.
     */
    Map<String, String> headers = new HashMap<>();

    Context context;

    @Inject
    DataManager mDataManager;

    @Inject
    public ApiHeaders(Context context, DataManager dataManager){
        this.context = context;
        this.mDataManager = dataManager;
    }


    public Map<String, String> getTokenHeaders() {

        headers = getBaseHeaders();

        String companyToken = mDataManager.getApiKey();
        String userToken = mDataManager.getUserToken();

        headers.put("company-token", companyToken);
        headers.put("fp-token", userToken);

        String log = "user and company token ==>" + userToken + "<====>" + companyToken;

        return headers;
    }


    public Map<String, String> getUserHeaders() {

        headers = getBaseHeaders();

        String companyToken = mDataManager.getApiKey();
        String userToken = mDataManager.getUserToken();
        String versionCode = DeviceUtils.getVersionCode(context);

        // app-build is put again outside the try, so it is present even if the base step failed;
        // an exception from this lookup propagates to the caller.
        headers.put("app-build", versionCode);
        headers.put("company-token", companyToken);
        headers.put("user-token", userToken);

        String log = "user and company token ==>" + userToken + "<====>" + companyToken;

        return headers;
    }


    public Map<String, String> getBaseHeaders(){
        // Any exception from the root check or the version lookup is caught and printed, so the
        // map comes back with only the keys put before the failure.
        try {
            boolean rooted = new DeviceUtils().isRooted(context);
            String versionCode = DeviceUtils.getVersionCode(context);


            headers.put("app-build", versionCode);
            headers.put("is-rooted", "" + rooted);
            // The timestamp is read at call time, so it is refreshed whenever any builder rebuilds
            // the base headers.
            headers.put("timestamp", "" + DateUtils.getEpochSeconds());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return headers;
    }


    public Map<String, String> getSignedHeaders(String signature) {


        // sign goes into the full user set, so the result also carries app-build, company-token
        // and user-token.
        headers = getUserHeaders();

        headers.put("sign", signature);

        return headers;
    }

    /**
     * The 3.x endpoints (tasks, filters, users) take the fp-token headers.
     */
    public Map<String, String> getAuth3_0Header() {
        return getTokenHeaders();
    }

}
