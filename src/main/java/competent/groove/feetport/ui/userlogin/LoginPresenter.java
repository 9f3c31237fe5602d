/*
 * Drives the login screen. fetchBaseUrlConfig reads a JSON config from the app assets, stores two
 * theme colours and gives the view the domain, scheme and unique code. fetchUserProfile posts the
 * user JSON to the profile endpoint on an IO thread and handles the reply on the main thread. On
 * success it imports company and user data, resets the count kept through setRowHeight, saves the
 * base URL and may download the profile picture. On failure it reports the error to the view and
 * increments that count. The other methods read settings from DataManager and push them to the
 * attached view.
 */
package competent.groove.feetport.ui.userlogin;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonObject;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.Company;
import competent.groove.feetport.data.prefs.PrefsStore;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.log.ActionMessages;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.network.uploadprofilepic.UploadCallback;
import competent.groove.feetport.network.utils.Closeables;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.utils.DeviceUtils;
import competent.groove.feetport.utils.image.ImageDownloader;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.Subscription;
import timber.log.Timber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class LoginPresenter extends BasePresenter<LoginView> {
    private final DataManager dataManager;
    private final ApiService2 restService;
    /**
     * Used to open assets, to get the private preferences file and to pass to the image download.
     */
    Context context;

    /**
     * Filled by LoginPresenter_MembersInjector only after the constructor returns, so it is still
     * null inside the constructor.
     */
    @Inject
    ApiHeaders mApiHeaders;

    /**
     * Set after construction, like mApiHeaders; fetchBaseUrlConfig and the profile callbacks
     * depend on it being injected first.
     */
    @Inject
    PrefsDataManager prefsDataManager;

    /**
     * Holds the latest profile request; it is passed to closeQuietly before being replaced.
     */
    private Subscription subscription;

    @Inject
    public LoginPresenter(Context context, ApiService2 restService, DataManager dataManager) {
        this.dataManager = dataManager;
        this.restService = restService;
        this.context = context;
    }


    @Override
    public void detachView() {
        super.detachView();
    }

    public void attachLoginView(LoginView mvpView) {
        super.attachView(mvpView);
    }

    /**
     * If either DeviceUtils call throws, the two header puts are skipped and an empty map is
     * returned; otherwise the map always holds only the two JSON headers, because the device
     * results are not kept.
     */
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        try {
            DeviceUtils deviceUtils = new DeviceUtils();
            deviceUtils.isRooted(context).booleanValue();
            DeviceUtils.getVersionCode(context);
            headers.put("Content-type", "application/json");
            headers.put("Accept", "application/json");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return headers;
    }

    /**
     * optString returns an empty string for a missing key, so absent config fields reach the view
     * as "" rather than null.
     */
    public void fetchBaseUrlConfig() {
        try {
            String config =readConfigFromAssets();

            JSONObject jsonObj = new JSONObject(config);
            String scheme = jsonObj.optString("scheme");
            String base_url = jsonObj.optString("mobile_domain");
            String unique_code = jsonObj.optString("unique_code");

            Timber.d("baseurl API_BASE_URL base_url " + scheme.concat(base_url));
            // The config's primary_color goes to setBackgroundColor, and its primary_dark_color
            // goes to setPrimaryColor.
            prefsDataManager.setBackgroundColor(jsonObj.optString("primary_color"));
            prefsDataManager.setPrimaryColor(jsonObj.optString("primary_dark_color"));

            getAttachedView().onBaseUrlLoaded(base_url, scheme, unique_code);

        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * Returns the company name held by DataManager.
     */
    public String getStoredToken() {
        return dataManager.getCompanyName();

    }

    public void fetchUserProfile(JsonObject user, String scheme, String base_url) {
        try {

            // Nothing is inserted between the parts, so the scheme must carry its own separator;
            // for example, scheme "x" and domain "y" give "xy/oauth/profile".
            String url = scheme + base_url + "/oauth/profile";
            Timber.d("getUserData");

            // A view must be attached before the request is built, since every callback calls into
            // getAttachedView().
            checkViewAttached();
            Closeables.closeQuietly(subscription);
            Map<String, String> headers= getHeaders();

            // Work runs on the IO scheduler while results arrive on the main thread, so the
            // callbacks can update the view directly.
            subscription = restService.postToUrl(headers, user, url)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<JsonObject>() {
                        @Override
                        public void onCompleted() {
                            Timber.i("on syncing complete");
                        }

                        @Override
                        public void onNext(JsonObject userProfile) {
                            Timber.e("on next after completion");

                            // The view's onSuccess runs before base_url is saved and before the
                            // picture download starts, so code triggered by onSuccess does not yet
                            // see either of them.
                            getAttachedView().writeAuditLogs(ActionMessages.ACTION_SUCCESS);

                            dataManager.importCompanyAndUser(userProfile);


                            getAttachedView().hideLoading();
                            getAttachedView().onSuccess();

                            // Resets the count that onError increments, so it records failures
                            // since the last success.
                            prefsDataManager.setRowHeight(0);

                                try {
                                    // The base URL is rebuilt from the freshly imported company
                                    // rather than from the asset config; if no company is present,
                                    // the exception is printed and the stored base_url keeps its
                                    // earlier value.
                                    Company company = dataManager.getCompany();
                                    String scheme = company.getScheme();
                                    String base_url = company.getMobile_domain();

                                    String url = scheme.concat(base_url);

                                    Timber.d("API_BASE_URL base_url " + url);

                                    PrefsStore  fixedPreferences = new PrefsStore(context, context.getSharedPreferences("feetport_fixed_prefs", Context.MODE_PRIVATE));

                                    SharedPreferences.Editor editor = fixedPreferences.edit();
                                    editor.putString("base_url", url);
                                    // commit writes synchronously, so the read-back on the next
                                    // line sees the new value.
                                    editor.commit();

                                    String baseurl= fixedPreferences.getString("base_url","");

                                    Timber.d("baseurl API_BASE_URL baseurl login 111111 " +baseurl);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            try {

                                String profileUrl = dataManager.getLoginUserLogged().getProfile_pic();
                                Timber.d("profileUrl  " + profileUrl);

                                // Only absolute http or https URLs are downloaded; a null profile
                                // picture throws here, and the outer catch swallows it, so no
                                // download happens.
                                if (profileUrl.startsWith("http://") || profileUrl.startsWith("https://")) {
                                    ImageDownloader.downloadImageAsync(profileUrl, context, new UploadCallback() {
                                        @Override
                                        public void onResult(String path) {
                                            try {
                                                Timber.d("profileUrl status  " + path);

                                                // The downloaded file's path replaces the stored
                                                // attachment path; it is read back only to log it.
                                                prefsDataManager.setAttachmentPath(path);
                                                String status = prefsDataManager.getAttachmentPath();
                                                Timber.d("profileUrl status getProfilePicPath 1111 " + status);

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        }

                                    });

                                }

                            } catch (Exception e) {
                                try {
                                    e.printStackTrace();
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }


                        }

                        // Hides the loading state and reports the error twice, first as the raw
                        // error and then as a sync error. The count then rises by one, so two
                        // failures after a success leave it at 2.
                        @Override
                        public void onError(Throwable e) {
                            getAttachedView().hideLoading();
                            Timber.e("Error in syncing " + e);
                            getAttachedView().handleRetrofitError(e);
                            getAttachedView().showSyncError();
                            int count = prefsDataManager.getRowHeight();
                            prefsDataManager.setRowHeight(count+1);
                        }

                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * The raw string is passed through unparsed; if the company is missing, the exception is
     * printed and the view is never called.
     */
    public void checkAttendanceAllowed() {
        try {

            String allowAttendanceStr = dataManager.getCompany().getAttendance_allowed();
            getAttachedView().setAttendanceAllowed(allowAttendanceStr);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * As with attendance, a missing login user means the exception is printed and the view gets no
     * interval.
     */
    public void checkTrackInterval() {
        try {
            int trackInterval = dataManager.getLoginUser().getTrack_interval();
            getAttachedView().setTrackInterval(trackInterval);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the whole asset into a buffer sized by available() with a single read, and decodes it
     * as UTF-8. Returns null if the asset cannot be opened or read.
     */
    public String readConfigFromAssets() {
        try {
            InputStream is = context.getAssets().open("icici_dev.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            return new String(buffer, "UTF-8");
        }
        catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }

    }
}
