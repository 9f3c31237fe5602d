/*
 * Drives the user profile screen. It reads stored user values from DataManager and pushes them to
 * the attached UserProfileView, and it fetches the current user through ApiService2. A successful
 * fetch is written through DataManager.importLoginUser. If the stored profile picture URL is http
 * or https, it is then downloaded with ImageDownloader, and the returned status string is saved as
 * the attachment path in PrefsDataManager. attachProfileView must run before any load method,
 * since each of them calls getAttachedView.
 */
package competent.groove.feetport.ui.userprofile;

import android.content.Context;

import com.google.gson.JsonObject;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.LoginUser;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.network.uploadprofilepic.UploadCallback;
import competent.groove.feetport.network.utils.Closeables;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.utils.image.ImageDownloader;

import java.util.Map;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

public class UserProfilePresenter extends BasePresenter<UserProfileView> {

    /**
     * Set by field injection after the constructor returns, so it cannot be used inside the
     * constructor.
     */
    @Inject
    ApiHeaders mApiHeaders;
    DataManager dataManager;
    private ApiService2 apiService;
    private PrefsDataManager prefsManager;
    Context context;

    @Inject
    public UserProfilePresenter(Context context, PrefsDataManager prefsManager,
                                DataManager dataManager, ApiService2 apiService) {
        this.dataManager = dataManager;
        this.apiService = apiService;
        this.prefsManager = prefsManager;
        this.context = context;
    }

    public void attachProfileView(UserProfileView mvpView) {
        super.attachView(mvpView);
    }

    /**
     * Returns DataManager.getCompanyName unchanged.
     */
    public String getToken() {
        return dataManager.getCompanyName();
    }

    public LoginUser getLoginUser() {
        return dataManager.getLoginUserLogged();
    }

    /**
     * The value shown as the name is DataManager.getLogoUrl; a null or empty value skips showName
     * and leaves the view as it was.
     */
    public void loadName() {

        String name = dataManager.getLogoUrl();

        if (name != null && !name.isEmpty()) getAttachedView().showName(name);
    }

    /**
     * The value shown as the email is DataManager.getUserFullName; a null or empty value skips
     * showEmail.
     */
    public void loadEmail() {

        String email = dataManager.getUserFullName();

        if (email != null && !email.isEmpty()) getAttachedView().showEmail(email);
    }

    /**
     * Holds the latest profile request, so the next call can close it before starting another.
     */
    private Subscription subscription;

    public void loadUserProfile() {

        getAttachedView().showLoading();

        // The previous subscription, if any, is handed to Closeables.closeQuietly before the field
        // is overwritten.
        Closeables.closeQuietly(subscription);

        final Map<String, String> mapheaders = mApiHeaders.getUserHeaders();

        // The request runs on the io scheduler while callbacks run on the Android main thread, so
        // the view calls inside the observer happen on the UI thread.
        subscription = apiService.getCurrentUserView(mapheaders)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {

                             @Override
                             public void onCompleted() {

                             }

                             @Override
                             public void onNext(JsonObject response) {
                                 getAttachedView().hideLoading();
                                 Timber.d("getUserProfileData onNextinserted ");
                                 // The response is stored first, so the picture URL read next
                                 // comes from the freshly imported user.
                                 dataManager.importLoginUser(response);

                                 try {

                                     // A null picture URL makes startsWith throw; the outer catch
                                     // prints the exception and the callback ends without a
                                     // download.
                                     String profileUrl = dataManager.getLoginUserLogged().getProfile_pic();

                                     // Only remote pictures are downloaded and stored locally
                                     if(profileUrl.startsWith("http://") || profileUrl.startsWith("https://")) {

                                         ImageDownloader.downloadImageAsync(profileUrl, context, new UploadCallback() {
                                             @Override
                                             public void onResult(String status) {

                                                 try {

                                                     Timber.d("profileUrl status  " + status);

                                                     // The downloader's status string is stored unchanged
                                                     // as the attachment path.
                                                     prefsManager.setAttachmentPath(status);

                                                     Timber.d("profileUrl status getProfilePicPath 1111 " + prefsManager.getAttachmentPath());


                                                 } catch (Exception e) {
                                                     e.printStackTrace();
                                                 }
                                             }
                                         });
                                     }
                                 } catch (Exception e) {

                                     try {
                                         e.printStackTrace();
                                     } catch (Exception e1) {
                                         e1.printStackTrace();
                                     }

                                 }


                             }

                             @Override
                             public void onError(Throwable error) {
                                 // On failure only the loading indicator is hidden; nothing is
                                 // imported or downloaded.
                                 Timber.d("Throwable error " + error);

                                 getAttachedView().hideLoading();
                             }
                         }

                );
    }

}
