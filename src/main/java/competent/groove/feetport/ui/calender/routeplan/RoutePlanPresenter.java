/*
 * Fetches a user's route plans from the API and gives them to the attached RoutePlanView as a list
 * of RoutePlanItem. loadRoutePlans shows loading and sends the user headers from ApiHeaders with
 * the user id. The call runs on an IO thread and its callbacks run on the Android main thread.
 * onNext turns the response body into org.json objects and builds one item per entry of the "data"
 * array. It then passes the list to showRoutePlans, while a failed call goes to
 * handleRetrofitError. apiHeaders is set by field injection after the constructor, so
 * loadRoutePlans needs a fully injected presenter with a view attached.
 */
package competent.groove.feetport.ui.calender.routeplan;

import android.content.Context;

import com.google.gson.JsonObject;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.network.utils.Closeables;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.JsonConverter;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Response;

import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observer;
import timber.log.Timber;

public class RoutePlanPresenter extends BasePresenter<RoutePlanView> {

    /**
     * The request in flight. It is replaced on every loadRoutePlans call.
     */
    Subscription subscription;
    ApiService2 apiService;
    @Inject
    ApiHeaders apiHeaders;

    @Inject
    public RoutePlanPresenter(Context context, DataManager dataManager, PrefsDataManager prefsManager, ApiService2 apiService) {
        this.apiService = apiService;
    }

    /**
     * Only delegates to the base class. A view must be attached before loadRoutePlans, because
     * every callback below calls getAttachedView().
     */
    public void attachView(RoutePlanView baseView) {
        super.attachView(baseView);
    }

    public void loadRoutePlans(String userId) {
        try {
            getAttachedView().showLoading();
            // The earlier subscription goes to closeQuietly before the field is reassigned, so the
            // field tracks only the newest request.
            Closeables.closeQuietly(subscription);

            Map<String, String> params = apiHeaders.getUserHeaders();

            // subscribeOn(io) keeps the network call off the main thread. observeOn(mainThread)
            // delivers the callbacks where the view may touch its widgets.
            subscription = apiService.listMyRoutes(params, userId).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<JsonObject>>() {
                        @Override
                        public void onCompleted() {
                            Timber.d("Completed successfully");
                            getAttachedView().hideLoading();
                        }

                        @Override
                        public void onError(Throwable error) {
                            // Loading is hidden first, then the Throwable is handed to the view to
                            // report.
                            getAttachedView().hideLoading();
                            getAttachedView().handleRetrofitError(error);
                        }

                        @Override
                        public void onNext(Response<JsonObject> response) {
                            // If hiding the loading state throws, the method returns at once.
                            // Parsing is skipped and showRoutePlans is never called for this
                            // response.
                            try {
                                getAttachedView().hideLoading();
                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }
                            try {

                                // The Gson body is converted so the parsing below can use the
                                // org.json JSONObject and JSONArray API.
                                JSONObject PostjsonObject = JsonConverter.toOrgJson(response.body()); // get the json object from the WebServiceResponse
                                ArrayList<RoutePlanItem> routePlanItemsList = new ArrayList<RoutePlanItem>();
                                // If "data" is missing or is not an array, the whole list is
                                // skipped and the view gets an empty list. An empty array gives
                                // an empty list too.
                                JSONArray RouteArray = PostjsonObject.getJSONArray("data"); // get the json array from the json object
                                for (int i = 0; i < RouteArray.length(); i++) {

                                    // If building an entry fails outside the inner try blocks,
                                    // only that entry is dropped and the loop goes on to the next
                                    // one.
                                    try {
                                        RoutePlanItem routePlanItem = new RoutePlanItem();

                                        // Each field is read in its own try block. A missing or
                                        // wrongly typed key leaves only that field null, and the
                                        // item is still added. For example, an entry with
                                        // route_name but no end_date gives an item whose endDate
                                        // is null.
                                        try {
                                            // start_date and end_date pass through
                                            // DateUtils.getDayOfMonthString before they are
                                            // stored. The raw server date is not kept on the item.
                                            routePlanItem.setStartDate(DateUtils.getDayOfMonthString(RouteArray.getJSONObject(i).getString("start_date")));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        try {
                                            routePlanItem.setEndDate(DateUtils.getDayOfMonthString(RouteArray.getJSONObject(i).getString("end_date")));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        try {
                                            routePlanItem.setDays(RouteArray.getJSONObject(i).getString("days"));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        try {
                                            routePlanItem.setRouteName(RouteArray.getJSONObject(i).getString("route_name"));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        try {
                                            routePlanItem.setIsApproved(RouteArray.getJSONObject(i).getString("is_approved"));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        try {
                                            // The areas array and its length come from one read.
                                            // If "areas" is missing or is not an array, both
                                            // areaCount and areas stay null.
                                            JSONArray areasArray = RouteArray.getJSONObject(i).getJSONArray("areas");
                                            routePlanItem.setAreaCount("" + areasArray.length());

                                            try {
                                                routePlanItem.setAreas(areasArray);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        routePlanItemsList.add(routePlanItem);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                // The list is sent even when it is empty, so the view always gets
                                // a result for a parsed response.
                                getAttachedView().showRoutePlans(routePlanItemsList);
                            } catch (Exception e) {
                                e.printStackTrace();
                                getAttachedView().showRoutePlans(new ArrayList<RoutePlanItem>());
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
