/*
 * Requests dynamic dashboard content for a card screen and routes the parsed result to the
 * attached view. fetchCardData wraps the request object as a string under "data" and signs a
 * SHA-256 hash of that object plus the stored API salt into the headers. It subscribes on the IO
 * scheduler and delivers results on the main thread. The response type string picks the model
 * class, the view callback and an optional database save. One subscription field is shared across
 * calls and replaced on each fetch.
 */
package competent.groove.feetport.ui.homeBuilder.cardViewDynamic;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.accodian.Accordian;
import competent.groove.feetport.data.db.model.analatics.Analatics;
import competent.groove.feetport.data.db.model.card.Cards;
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

import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observer;

public class CardViewPresenter extends BasePresenter<CardViewView> {


    private DataManager dataManager;
    /**
     * Holds the latest request's subscription; each new fetch hands the previous one to
     * closeQuietly before overwriting it.
     */
    private Subscription disposable;

    private ApiService2 apiService2;

    /**
     * Filled by field injection after the constructor has run, so it cannot be used inside the
     * constructor.
     */
    @Inject
    ApiHeaders mApiHeaders;


    @Inject
    public CardViewPresenter(Context context, DataManager dataManager, PrefsDataManager prefsDataManager,
                             ApiService2 apiService2) {
        this.dataManager = dataManager;
        this.apiService2 = apiService2;
    }

    /**
     * Registers the view through the base presenter; fetchCardData calls getAttachedView, so
     * attach must run before any fetch.
     */
    public void attach(CardViewView mvpView) {
        super.attachView(mvpView);
    }


    /**
     * Loads the dashboard data of the given type and hands it to the view;
     * when isSaveToDb is set the result is stored as well.
     */
    public void fetchCardData(final String type, JSONObject sObj, Boolean isSaveToDb) {
        try {
            JSONObject jsonObject = new JSONObject();
            try {
                // Concatenating with "" embeds the request as a JSON string rather than a nested
                // object: for sObj {"uuid":"u1"} the body becomes {"data":"{\"uuid\":\"u1\"}"}.
                jsonObject.put("data", sObj + "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                // A missing uuid is only reported; the request is sent anyway.
                sObj.getString("uuid");
            } catch (Exception e) {
                e.printStackTrace();
            }
            getAttachedView().showLoading();

            // The org.json body is converted to a Gson JsonObject because the API service call
            // takes that type.
            final JsonObject jsonObject1 = JsonConverter.toGsonObject(jsonObject);
            // The prior subscription is passed to closeQuietly before the field is replaced below,
            // so the earlier reference is not simply dropped.
            Closeables.closeQuietly(disposable);

            // The request headers carry a hash of the payload and the stored salt.
            String salt = dataManager.getApiSalt();
            // The hash covers sObj's own text, not the wrapped body: for sObj text {"a":1} and
            // salt s, the hashed input is {"a":1}s.
            String sha = Sha256Utils.sha256Hex(sObj.toString() + salt);

            Map<String, String> action2Response = mApiHeaders.getSignedHeaders(sha);


            // subscribeOn runs the network call on the IO scheduler, and observeOn brings onNext
            // and onError back to the Android main thread, where the view can be touched.
            disposable = apiService2.getDynamicDashboardData(action2Response,type,jsonObject1)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<JsonObject>() {
                        @Override
                        public void onNext(JsonObject responseJson) {


                            // Loading is hidden before parsing, so it is cleared even when the
                            // type matches none of the branches below.
                            getAttachedView().hideLoading();
                            try {

                                // Matching ignores case, and both "accordion" and "list" parse
                                // into the same Accordian model. A type other than these,
                                // analytics and cards shows nothing.
                                if ((type).equalsIgnoreCase("accordion") || (type).equalsIgnoreCase("list")) {

                                    Accordian result = new Gson().fromJson(responseJson, Accordian.class);
                                    // The raw response text is stored on the model alongside its
                                    // parsed fields.
                                    result.realmSet$fulldata(responseJson.toString());
                                    System.out.println(result.realmGet$message());
                                    // Unboxing a null isSaveToDb here throws, and the catch below
                                    // turns that into the error prompt.
                                    if (isSaveToDb == true) {
                                        dataManager.saveAccordian(result);
                                    }
                                    // The first argument is an empty string, and the request type
                                    // goes in the second slot.
                                    getAttachedView().showAccordion("", type, result, isSaveToDb);

                                } else if (type.equalsIgnoreCase("analytics")) {

                                    Analatics result = new Gson().fromJson(responseJson, Analatics.class);
                                    result.realmSet$fulldata(responseJson.toString());
                                    if (isSaveToDb == true) {
                                        dataManager.saveAnalatics(result);
                                    }

                                    getAttachedView().showAnalytics("", type, result, isSaveToDb);
                                } else if (type.equalsIgnoreCase("cards")) {
                                    Cards result = new Gson().fromJson(responseJson, Cards.class);
                                    result.realmSet$fulldata(responseJson.toString());


                                    // Unlike the other branches, the view is updated before the
                                    // save, so a failing save here leaves the cards shown and then
                                    // adds the error prompt.
                                    getAttachedView().showCards("", type, result, isSaveToDb);
                                    if (isSaveToDb == true) {
                                        dataManager.saveCards(result);
                                    }


                                }

                            } catch (Exception e) {
                                // A parse or save error is printed and the user is told.
                                // Loading is already hidden.
                                e.printStackTrace();
                                getAttachedView().showError(R.string.error_prompt);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Network and HTTP failures hide the loader and go to the view's
                            // Retrofit error handler rather than to the generic prompt.
                            getAttachedView().hideLoading();
                            getAttachedView().handleRetrofitError(e);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });


        } catch (Exception e) {
            // Exceptions thrown while building or sending the request, such as from a null sObj,
            // are only printed, and no error callback reaches the view.
            e.printStackTrace();
        }
    }

}
