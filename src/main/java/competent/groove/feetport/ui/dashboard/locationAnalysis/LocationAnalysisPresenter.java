/*
 * Fetches the signed-in user's tracking points and hands them to an attached LocationAnalysisView.
 * attach must run before loadLocationData, because every step of a load goes through
 * getAttachedView(). Each load first drops the previous request and sends a new one with the user
 * headers on the IO scheduler. The result is delivered on the Android main thread. There it is
 * mapped to a typed response with Gson, and either the points or a no-content error reach the
 * view.
 */
package competent.groove.feetport.ui.dashboard.locationAnalysis;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import competent.groove.feetport.R;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.network.utils.Closeables;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.dashboard.locationAnalysis.model.LocationAnalysisResponse;

import java.util.Map;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import timber.log.Timber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class LocationAnalysisPresenter extends BasePresenter<LocationAnalysisView> {

    private ApiService2 apiService;
    /**
     * Holds the in-flight request so that the next load can close it before starting another.
     */
    private Subscription subscription;

    /**
     * Set by field injection after the constructor returns, so it is still null inside the
     * constructor.
     */
    @Inject
    ApiHeaders mApiHeaders;

    @Inject
    public LocationAnalysisPresenter(ApiService2 apiService) {
        this.apiService = apiService;
    }

    public void attach(LocationAnalysisView view) {
        super.attachView(view);
    }

    public void loadLocationData() {

        Timber.d("getAttendanceData");
        // Closes the earlier request so that only the most recent load can update the view.
        Closeables.closeQuietly(subscription);

        getAttachedView().showLoading();
        Map<String, String> headers = mApiHeaders.getUserHeaders();
        subscription = apiService.getTrackingData(headers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {

                    @Override
                    public void onNext(JsonObject response) {
                        getAttachedView().hideLoading();
                        final Gson gson = new Gson();
                        // The JsonObject is turned back into text and parsed again into the typed
                        // response model.
                        LocationAnalysisResponse locationsListResponse = gson.fromJson(response.toString(), LocationAnalysisResponse.class);
                        try {
                            // A status of 204 in the body means there are no points. Any other
                            // value passes data straight to the view.
                            if (locationsListResponse.status == 204) {
                                getAttachedView().showError(R.string.error_no_content);
                            } else {
                                getAttachedView().showLocations(locationsListResponse.data);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable error) {
                        // Loading is hidden before the error goes to the view's shared Retrofit
                        // error handling.
                        getAttachedView().hideLoading();
                        getAttachedView().handleRetrofitError(error);
                    }

                    @Override
                    public void onCompleted() {

                    }

                });

    }


}
