/*
 * Runs the sent-claims screen. fetchSubmittedClaims asks the server for the user's claims, using
 * headers from mApiHeaders, and flattens the claims of every returned trip. When
 * dataManager.saveJsonArrayFlagAlt accepts them, it imports the trips and calls loadSentClaims,
 * which merges three DataManager queries into one list for the ClaimTimerView. startCountdown
 * polls getClaimTripsByModifiedDate once a second for two minutes. mApiHeaders is set only by
 * field injection after construction, as SentClaimPresenter_Factory.get() does before
 * fetchSubmittedClaims can use it.
 */
package competent.groove.feetport.ui.claimManagment.presenter;

import android.content.Context;
import android.os.CountDownTimer;

import com.google.gson.JsonObject;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.CadreInfo;
import competent.groove.feetport.data.db.model.ClaimTrips;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.network.utils.Closeables;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.claimManagment.view.ClaimTimerView;
import competent.groove.feetport.utils.JsonConverter;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Response;

import rx.Subscription;
import timber.log.Timber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observer;

public class SentClaimPresenter extends BasePresenter<ClaimTimerView> {

    DataManager dataManager;
    @Inject
    ApiHeaders mApiHeaders;
    /**
     * Holds the in-flight server request, which is passed to Closeables.closeQuietly before a new
     * fetch replaces it.
     */
    private Subscription subscription;
    private ApiService2 networkService;
    /**
     * The latest timer started by startCountdown; it is also handed to the view on every tick and
     * on finish.
     */
    CountDownTimer countDownTimer;

    @Inject
    public SentClaimPresenter(DataManager dataManager, PrefsDataManager prefsDataManager, ApiService2 networkService, Context context) {
        this.dataManager = dataManager;
        this.networkService = networkService;
    }

    public void bindView(ClaimTimerView mvpView) {
        super.attachView(mvpView);
    }

    public void loadCadres() {
        try {
            ArrayList<CadreInfo> cadres = dataManager.getCadreInfoList();
            getAttachedView().showCadreList(cadres);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The list is built in a fixed order: getClaimTripsAll, then getClaimTripsList, then
     * getClaimTripsByModifiedDate. If any step throws, the view is not updated.
     */
    public void loadSentClaims() {
        ArrayList<ClaimTrips> claimTrips = null, claimsTemp = null, claimsAll = null;
        try {
            claimsTemp = dataManager.getClaimTripsByModifiedDate();
            claimsAll = dataManager.getClaimTripsAll();
            claimTrips = dataManager.getClaimTripsList();
            ArrayList<ClaimTrips> sentitems = new ArrayList<>();

            // Lists are appended without removing duplicates, so a trip returned by more than one
            // query appears more than once.
            if (claimsAll.size() != 0) {
                sentitems.addAll(claimsAll);
            }
            if (claimTrips.size() != 0) {
                sentitems.addAll(claimTrips);
            }
            sentitems.addAll(claimsTemp);
            Timber.d("getClaimsclaimTrips sentttt" + sentitems);
            getAttachedView().showTripList(sentitems);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void fetchSubmittedClaims() {
        getAttachedView().showLoading();
        Timber.d("getSubmittedClaims");
        Closeables.closeQuietly(subscription);
        Map<String, String> headers = mApiHeaders.getUserHeaders();
        // The request runs on the io scheduler and its callbacks on the Android main thread, so
        // the view calls below happen on the UI thread.
        subscription = networkService.listClaims(headers).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {
                    @Override
                    public void onNext(Response<JsonObject> response) {
                        try {
                            // A 204 No Content response skips parsing and saving but still reaches
                            // hideLoading below.
                            if (response.code() != HttpURLConnection.HTTP_NO_CONTENT) {
                                try {
                                    JSONObject dataSet = JsonConverter.toOrgJson(response.body());

                                    // The "data" field is read as a string and parsed again as a
                                    // JSON array of trips, each carrying a "claims" array.
                                    JSONArray alt_array = new JSONArray(dataSet.getString("data"));

                                    // Flatten the claims of every trip into one array
                                    JSONArray claims_array = new JSONArray();
                                    // For data [{claims:[a,b]},{claims:[c]}] the loop yields
                                    // [a,b,c]. A trip without a "claims" key makes getJSONArray
                                    // throw, and the inner catch then abandons the whole response.
                                    for (int i = 0; i < alt_array.length(); i++) {
                                        for (int j = 0; j < alt_array.getJSONObject(i).getJSONArray("claims").length(); j++) {
                                            claims_array.put(alt_array.getJSONObject(i).getJSONArray("claims").get(j));
                                        }
                                    }
                                    Timber.d("claims_array  " + claims_array);

                                    // Trips are imported and the list redrawn only when saving the
                                    // flattened claims returns true.
                                    if (dataManager.saveJsonArrayFlagAlt(claims_array)) {
                                        dataManager.importClaimTrips(alt_array);
                                        loadSentClaims();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        getAttachedView().hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go to the view's retrofit handler; in this subscription,
                        // hideLoading is called only from onNext.
                        getAttachedView().handleRetrofitError(e);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * Fuel claims are refused only when auto_fuel_claim is "1" and manual_fuel_claim is not "1";
     * exceptions give false.
     */
    public boolean isFuelClaimAllowed() {
        try {
            if (dataManager.getCompany().getAuto_fuel_claim().equalsIgnoreCase("1")) {
                if (dataManager.getCompany().getManual_fuel_claim().equalsIgnoreCase("1")) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Runs for 2 × 60 × 1000 = 120000 ms, ticking every 1000 ms. Each tick queries
     * getClaimTripsByModifiedDate and passes its size, along with the timer itself, to the view. onFinish
     * passes 0.
     */
    public void startCountdown() {

        try {
            countDownTimer = new CountDownTimer(2 * 60 * 1000, 1000) {
                @Override
                public void onTick(long l) {
                    // The count is queried again on each tick, so the view sees changes in that
                    // query's result during the two minutes.
                    int countTicks = dataManager.getClaimTripsByModifiedDate().size();
                    Timber.d("countscomplted " + countTicks);
                    getAttachedView().showCountdown(countTicks, countDownTimer);
                }

                @Override
                public void onFinish() {
                    getAttachedView().showCountdown(0, countDownTimer);
                }
            }.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delegates to updateStringIntFlag with the given status; any exception yields false.
     */
    public boolean checkClaimStatus(String id, int status) {

        try {
            return dataManager.updateStringIntFlag(id, status);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Delegates to dataManager.checkStringVersionAlt; failures are printed and not reported to the
     * caller.
     */
    public void removeClaim(String id) {
        try {
            dataManager.checkStringVersionAlt(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delegates to updateStringInt with the given status, as PendingClaimPresenter does with
     * status 2; exceptions yield false.
     */
    public boolean isClaimSynced(String id, int status) {
        try {
            return dataManager.updateStringInt(id, status);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
