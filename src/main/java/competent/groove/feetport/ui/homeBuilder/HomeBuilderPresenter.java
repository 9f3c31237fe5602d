/*
 * Fetches home-builder data for a HomeBuilderView from ApiService2 and caches it through
 * DataManager. Each request wraps the caller's JSON string under a "data" key and is signed with
 * headers derived from a SHA-256 of that raw string plus the stored API salt. Requests run on the
 * io scheduler and deliver on the main thread. loadSection first looks in the cache for the
 * section's uuid and calls the network only when nothing is stored, while loadDynamicContacts
 * always calls. Both methods share one subscription field and hand the previous value to
 * Closeables.closeQuietly before replacing it. Callbacks reach the screen through getAttachedView,
 * which depends on attach.
 */
package competent.groove.feetport.ui.homeBuilder;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.accodian.Accordian;
import competent.groove.feetport.data.db.model.analatics.Analatics;
import competent.groove.feetport.data.db.model.card.Cards;
import competent.groove.feetport.data.db.model.dynamicContact.DynamicContactDataResponse;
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
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeBuilderPresenter extends BasePresenter<HomeBuilderView> {

    /**
     * Holds the latest request from either load method.
     */
    private Subscription subscription;
    private ApiService2 apiService;
    /**
     * Set by field injection after the constructor returns, so it is not yet usable inside the
     * constructor.
     */
    @Inject
    ApiHeaders mApiHeaders;

    private DataManager dataManager;

    @Inject
    public HomeBuilderPresenter(Context context, DataManager dataManager, PrefsDataManager mPrefsDataManager, ApiService2 apiService) {
        this.dataManager = dataManager;
        this.apiService = apiService;
    }

    public void attach(HomeBuilderView mvpView) {

        super.attachView(mvpView);

    }





    /**
     * Sends json to getDynamicHomeData, parses the reply as DynamicContactDataResponse and saves
     * it through DataManager.
     */
    public void loadDynamicContacts(String json) {
        try {
            JSONObject object=new JSONObject();
            try {
                String requestLog = "asssssssss@@@@@@@@@===>" +json;
                // The body carries the JSON as a string, not a nested object. For example,
                // {"uuid":"a1"} is sent as {"data":"{\"uuid\":\"a1\"}"}. Because of the ""+
                // concatenation, a null json becomes the text "null".
                object.put("data", ""+json);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            String vehicleUuid="";
            try {
                JSONObject jsonObject=new JSONObject(json);
                vehicleUuid=jsonObject.getString("uuid");
            } catch (Exception e) {
                e.printStackTrace();
            }

            JsonObject jsonObject = JsonConverter.toGsonObject(object);
            Closeables.closeQuietly(subscription);
            String apiSalt = dataManager.getApiSalt();
            // The hash covers the raw json string followed by the salt, not the wrapped body that
            // is sent. For json "{}" the input is "{}" with the salt appended.
            String hash = Sha256Utils.sha256Hex(json + apiSalt);
            Map<String, String> headers = mApiHeaders.getSignedHeaders(hash);
            // The network call runs on the io scheduler and the callbacks run on the main thread,
            // so the view methods below are called on the UI thread.
            subscription = apiService.getDynamicHomeData(headers,jsonObject)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<JsonObject>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onNext(JsonObject jsonObject) {
                            String responseLog = "json responce sd===>" +jsonObject;
                            try {
                                // hideProgress, which redraws the cards, runs only after parsing
                                // and saving succeed. On an exception it is logged and the user is
                                // told; the cards are not redrawn, as a card still without data
                                // would ask again.
                                DynamicContactDataResponse dynamicContactDataResponse=new Gson().fromJson(jsonObject,DynamicContactDataResponse.class);
                                dataManager.saveDynamicContactData(dynamicContactDataResponse);
                                getAttachedView().hideProgress();
                            } catch (Exception e) {
                                e.printStackTrace();
                                getAttachedView().showError(R.string.error_prompt);
                            }

                        }

                        @Override
                        public void onError(Throwable t) {
                            // Errors go to handleRetrofitError; hideProgress is not called on this
                            // path.
                            getAttachedView().handleRetrofitError(t);
                        }
                    });

        } catch (Exception e) {
            // Any failure while building the request, such as while reading the salt or signing
            // the headers, is logged and no request is sent.
            e.printStackTrace();
        }
    }

    /**
     * sectionType selects both the cache lookup and the endpoint, matched ignoring case.
     * "accordion" and "list" share Accordian, "analytics" uses Analatics, "cards" uses Cards and
     * "offers" uses OffersBean. Any other value finds nothing in the cache and goes to the
     * network.
     */
    public void loadSection(final String sectionType, String json) {
        try {
            JSONObject object=new JSONObject();
            try {
                String requestLog = "asssssssss@@@@@@@@@===>" +json;
                object.put("data", ""+json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String sectionLog = "edasas=>"+sectionType;
            String vehicleUuid="";
            try {
                JSONObject jsonObject=new JSONObject(json);
                // If json is not an object or has no uuid, the error is logged and vehicleUuid
                // stays "", and that empty string is then used for the cache lookup.
                vehicleUuid=jsonObject.getString("uuid");
            } catch (Exception e) {
                e.printStackTrace();
            }
            Analatics analatics=null;
            Cards cards=null;
            OffersBean offersBean=null;
            Accordian accordian=null;
            // Example: sectionType "List" with uuid "u7" calls getAccordian("u7"); a stored record
            // means no request is made.
            if (sectionType.equalsIgnoreCase("accordion")||sectionType.equalsIgnoreCase("list")){
               accordian=dataManager.getAccordian(vehicleUuid);
            }
            else if (sectionType.equalsIgnoreCase("analytics")){
                 analatics=dataManager.getAnalatics(vehicleUuid);
            }
            else if (sectionType.equalsIgnoreCase("cards")){
                cards=dataManager.getCards(vehicleUuid);
            }
            else if (sectionType.equalsIgnoreCase("offers")){
                offersBean=dataManager.getOffer(vehicleUuid);
            }

            // All four branches make the same showHomeCard call; the checks only decide between a
            // cache hit and a fetch. The view gets the original json and uuid, not the cached
            // object.
            if (offersBean!=null){
                getAttachedView().showHomeCard("", sectionType, "", vehicleUuid, json);
            }
            else if (cards!=null){
                getAttachedView().showHomeCard("", sectionType, "", vehicleUuid, json);
            }
            else if (analatics!=null){
                getAttachedView().showHomeCard("", sectionType, "", vehicleUuid, json);
            }
            else if (accordian!=null){
                getAttachedView().showHomeCard("", sectionType, "", vehicleUuid, json);
            }
            else {
                // Loading is shown only on the fetch path; onNext and onError both hide it again.
                getAttachedView().showLoading();
                JsonObject jsonObject = JsonConverter.toGsonObject(object);
                String payloadLog = "Json object sd===>" +jsonObject;

                Closeables.closeQuietly(subscription);
                String apiSalt = dataManager.getApiSalt();
                String hash = Sha256Utils.sha256Hex(json + apiSalt);
                Map<String, String> headers = mApiHeaders.getSignedHeaders(hash);
                // sectionType goes to the endpoint as well as choosing how the reply is parsed
                // below.
                subscription = apiService.getDynamicDashboardData(headers, sectionType, jsonObject)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<JsonObject>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onNext(JsonObject jsonObject) {
                                // Hidden first so the indicator closes even if parsing below
                                // throws.
                                getAttachedView().hideLoading();
                                String responseLog = "json responce sd===>" +jsonObject;
                                try {
                                    // This local is filled from the response's uuid, so
                                    // showHomeCard gets the server's uuid, not the one read from
                                    // the request. A sectionType outside the four handled values
                                    // matches no branch, and its reply is dropped without any view
                                    // call.
                                    String vehicleUuid="";
                                    if (sectionType.equalsIgnoreCase("accordion") ||sectionType.equalsIgnoreCase("list")) {
                                        Accordian accordian = new Gson().fromJson(jsonObject, Accordian.class);
                                        // A reply with no uuid is neither stored nor shown, and
                                        // the loading indicator is already hidden.
                                        if (accordian.realmGet$uuid() != null) {
                                            // Keeps the full response text next to the parsed
                                            // fields.
                                            accordian.realmSet$fulldata(jsonObject.toString());
                                            System.out.println(accordian.realmGet$message());
                                            // Only a non-empty data list is saved. An empty reply
                                            // is still shown but not cached, so the next
                                            // loadSection for that uuid fetches again.
                                            if (accordian.realmGet$data() != null && !accordian.realmGet$data().isEmpty()) {
                                                dataManager.saveAccordian(accordian);
                                            }
                                            vehicleUuid = accordian.realmGet$uuid();
                                            getAttachedView().showHomeCard("", sectionType, "", vehicleUuid, json);

                                        }
                                    } else if (sectionType.equalsIgnoreCase("analytics")) {
                                        Analatics analatics = new Gson().fromJson(jsonObject, Analatics.class);
                                        if (analatics.realmGet$uuid() != null) {
                                            analatics.realmSet$fulldata(jsonObject.toString());
                                            // Same rule as for accordion: saved only when data is
                                            // non-empty, shown whenever a uuid is present.
                                            if (analatics.realmGet$data() != null && !analatics.realmGet$data().isEmpty()) {
                                                dataManager.saveAnalatics(analatics);
                                            }
                                            vehicleUuid = analatics.realmGet$uuid();
                                            getAttachedView().showHomeCard("", sectionType, "", vehicleUuid, json);

                                        }
                                    } else if (sectionType.equalsIgnoreCase("cards")) {
                                        Cards cards = new Gson().fromJson(jsonObject, Cards.class);
                                        if (cards.realmGet$uuid() != null) {
                                            cards.realmSet$fulldata(jsonObject.toString());
                                            // Same rule as for accordion: saved only when data is
                                            // non-empty, shown whenever a uuid is present.
                                            if (cards.realmGet$data() != null && !cards.realmGet$data().isEmpty()) {
                                                dataManager.saveCards(cards);
                                            }
                                            vehicleUuid = cards.realmGet$uuid();
                                            getAttachedView().showHomeCard("", sectionType, "", vehicleUuid, json);

                                        }
                                    }

                                    else if (sectionType.equalsIgnoreCase("offers")) {
                                        String offersLog = "json oobecjt sd===>" +jsonObject;
                                        // Parsed as OffersBean and stored through saveOffer, under
                                        // the same uuid and non-empty-data rules as the other
                                        // sections.
                                        OffersBean cards = new Gson().fromJson(jsonObject, OffersBean.class);
                                        if (cards.realmGet$uuid() != null) {
                                            cards.realmSet$fulldata(jsonObject.toString());
                                            if (cards.realmGet$data() != null && !cards.realmGet$data().isEmpty()) {
                                                dataManager.saveOffer(cards);
                                            }
                                            vehicleUuid = cards.realmGet$uuid();
                                            getAttachedView().showHomeCard("", sectionType, "", vehicleUuid, json);

                                        }
                                    }




                                } catch (Exception e) {
                                    // A reply that fails to parse, or a save that throws, is
                                    // logged and shown as error_prompt. No showHomeCard call
                                    // follows.
                                    e.printStackTrace();
                                    getAttachedView().showError(R.string.error_prompt);
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                // The indicator is cleared before the error is handed to the view.
                                getAttachedView().hideLoading();
                                getAttachedView().handleRetrofitError(t);
                            }
                        });
            }
        } catch (Exception e) {
            // A failure before the request is sent, such as in the cache lookup or the header
            // signing, is only logged, and the view may not be updated.
            e.printStackTrace();
        }
    }

}
