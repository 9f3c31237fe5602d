/*
 * Fetches dashboard data for one canonical section over the network. For the offers section, it
 * turns the reply into an OffersBean, stores it and passes it to the attached OffersView.
 * loadOffers wraps and signs the request, replaces the previous subscription, and runs the call on
 * an IO thread with results delivered on the main thread. A view must be attached and mApiHeaders
 * injected before loadOffers is called, because both are used directly.
 */
package competent.groove.feetport.ui.homeBuilder.offers;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.offers.OffersBean;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.network.utils.Closeables;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.utils.JsonConverter;
import competent.groove.feetport.utils.Sha256Utils;

import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class OfferPresenter extends BasePresenter<OffersView> {
    /**
     * Set by field injection after the constructor has run, so it is null inside the constructor;
     * loadOffers needs it to build the signed headers.
     */
    @Inject
    ApiHeaders mApiHeaders;
    private ApiService2 networkService;
    /**
     * Holds the latest dashboard request; each loadOffers call passes the previous one to
     * closeQuietly before overwriting it.
     */
    private Subscription subscription;
    private DataManager dataManager;

    @Inject
    public OfferPresenter(Context context, DataManager dataManager,
                          PrefsDataManager prefsManager, ApiService2 apiService2) {
        this.dataManager = dataManager;
        this.networkService = apiService2;
    }


    public void attachView30(OffersView view) {
        super.attachView(view);
    }

    /**
     * Only a canonical of "offers", with case ignored, has its reply parsed and shown. isRefresh
     * is passed unchanged to showOffers. Exceptions thrown while building or sending the request
     * are printed and swallowed by the outer catch.
     */
    public void loadOffers(String canonical, JSONObject dashBoardRequest, Boolean isRefresh) {

        try {


            JSONObject jsonRequest = new JSONObject();
            try {
                String requestMessage = "asssssssss@@@@@@@@@===>" +
                        dashBoardRequest;
                // The request goes in as a string, not a nested object: the request {"uuid":"a1"}
                // becomes the body {"data":"{\"uuid\":\"a1\"}"}.
                jsonRequest.put("data", "" + dashBoardRequest);
            } catch (JSONException e) {
                e.printStackTrace();
            }


            String canonicalMessage = "edasas=>" +
                    canonical;

            try {
                dashBoardRequest.getString("uuid");
            } catch (Exception e) {
                e.printStackTrace();
            }
            getAttachedView().showLoading();

            final JsonObject jsonObject = JsonConverter.toGsonObject(jsonRequest);


            Closeables.closeQuietly(subscription);


            // the request body is signed with the API salt
            String apiSalt = dataManager.getApiSalt();
            // The hash covers the unwrapped request text with the salt appended directly, not the
            // {"data": ...} body that is sent. For example, request {"uuid":"a1"} with salt s
            // hashes the text {"uuid":"a1"}s.
            String hexEncodedSignature = Sha256Utils.sha256Hex(dashBoardRequest.toString() + apiSalt);
            final Map<String, String> signedHeaders = mApiHeaders.getSignedHeaders(hexEncodedSignature);

            // subscribeOn runs the call on an IO thread and observeOn brings results back to the
            // main thread, so the view calls below run on the UI thread.
            subscription = networkService.getDynamicDashboardData(signedHeaders,canonical, jsonObject)

                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<JsonObject>() {
                        @Override
                        public void onNext(JsonObject login) {
                            getAttachedView().hideLoading();

                            String responseMessage = "json responce sd===>" + login;


                            try {


                                if (canonical.equalsIgnoreCase("offers")) {

                                    String offersMessage = "json oobecjt sd===>" + login;

                                    OffersBean profileBean = new Gson().fromJson(login,
                                            OffersBean.class);


                                    // A bean without a uuid is neither saved nor shown. A bean
                                    // with a uuid has the full reply JSON text stored in fulldata
                                    // before it is saved, and it reaches the view with an empty
                                    // message.
                                    if (profileBean.realmGet$uuid() != null) {
                                        profileBean.realmSet$fulldata(login.toString());
                                        dataManager.saveOffer(profileBean);


                                        getAttachedView().showOffers("", canonical, profileBean, isRefresh);


                                    }


                                }


                            } catch (Exception er) {
                                // Parse or save failures are only printed, so the view gets
                                // neither offers nor an error for them.
                                er.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // On a failed call, loading is hidden first and then the view decides
                            // how to report the throwable.
                            getAttachedView().hideLoading();

                            getAttachedView().handleRetrofitError(throwable);

                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
