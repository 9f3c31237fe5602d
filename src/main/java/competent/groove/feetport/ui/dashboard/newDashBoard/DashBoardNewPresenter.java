/*
 * Fetches the dynamic home-screen menu for the new dashboard, stores it locally, then tells the
 * attached view to build itself. loadDashboardMenu drops any earlier request and sends a new one
 * with the user's headers on an IO thread. On the main thread it hands the "data" array to the
 * DataManager and then calls onSuccess("dashboard"). Failures of the request go to the view's
 * handleRetrofitError, and failures while storing show a generic error prompt. The @Inject fields
 * are set after construction by the members injector, so mApiHeaders can be used only once
 * injection has run.
 */
package competent.groove.feetport.ui.dashboard.newDashBoard;

import android.content.Context;

import com.google.gson.JsonObject;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.network.awsrequest.AwsRequestApi;
import competent.groove.feetport.network.minio.MinioFileUploading;
import competent.groove.feetport.network.uploadprofilepic.UploadProfilePic;
import competent.groove.feetport.network.utils.Closeables;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.dynamicform.presenter.RolesPermissions;

import rx.Observer;
import rx.Subscription;

import java.util.Map;

import javax.inject.Inject;
import timber.log.Timber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class DashBoardNewPresenter extends BasePresenter<DashBoardNewView> {
    @Inject
    RolesPermissions rolesPermissions;
    @Inject
    FormData formData;
    @Inject
    MinioFileUploading minioFileUploading;
    @Inject
    AwsRequestApi awsRequestApi;
    @Inject
    UploadProfilePic uploadProfilePic;
    @Inject
    ApiHeaders mApiHeaders;

    private DataManager dataManager;
    /**
     * Holds the running menu request so the next call can close it first.
     */
    private Subscription disposable;
    private ApiService2 apiService;

    @Inject
    public DashBoardNewPresenter(Context context, DataManager dataManager,
                                 PrefsDataManager prefsDataManager, ApiService2 apiService){
        this.dataManager = dataManager;
        this.apiService = apiService;
    }

    public void loadDashboardMenu() {

        try {
            Timber.d("getDynamicDashboardMenu");
            // Ends the previous request so that only the newest one delivers results to the view.
            Closeables.closeQuietly(disposable);
            // Needs mApiHeaders, which the members injector sets after the constructor. Calling
            // this before injection throws a NullPointerException that the outer catch swallows.
            Map<String, String> map = mApiHeaders.getUserHeaders();
            // subscribeOn runs the network call on the IO scheduler. observeOn delivers the result
            // on the main thread, where the view may be touched.
            disposable = apiService.getDynamicHomeScreens(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<JsonObject>() {
                        @Override
                        public void onNext(JsonObject s) {
                            try {
                                // A missing or non-array "data" key throws here. The catch below
                                // tells the user through the view's error message.
                                dataManager.insertJsonArrayData(s.get("data").getAsJsonArray());
                                // Runs only after the insert succeeds, so the view reads the
                                // screens just stored.
                                getMvpView().onSuccess("dashboard");
                            } catch (Exception e) {
                                e.printStackTrace();
                                getMvpView().showError(R.string.error_prompt);
                            }

                        }

                        @Override
                        public void onError(Throwable t) {
                            // Failures of the request itself arrive here. Storage failures are
                            // handled inside onNext instead.
                            getMvpView().handleRetrofitError(t);
                        }

                        @Override
                        public void onCompleted() {
                        }
                    });
        } catch (Exception e) {
            // Catches synchronous failures while the request is being built, such as the headers
            // lookup. These are only logged, so the view gets no callback.
            e.printStackTrace();
        }
    }
}
