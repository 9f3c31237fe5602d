/*
 * Loads the overall quiz leaderboard and shows it through the attached RankingView. fetchRankings
 * closes any earlier request's subscription, calls the ranking endpoint with the user headers on
 * the IO scheduler and handles the reply on the main thread. The reply's data field is read as a
 * string, parsed as a JSON array and turned into one RankingData per element, each key read
 * separately so a missing key leaves only that field at its default. A view must be bound through
 * bindView before the reply arrives.
 */
package competent.groove.feetport.ui.Quiz.leaderboards.presenter;

import android.content.Context;

import com.google.gson.JsonObject;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.network.utils.Closeables;
import competent.groove.feetport.ui.Quiz.leaderboards.model.RankingData;
import competent.groove.feetport.ui.Quiz.leaderboards.view.RankingView;
import competent.groove.feetport.ui.base.BasePresenter;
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

public class RankingPresenter extends BasePresenter<RankingView> {

    ApiService2 apiService;
    Subscription subscription;


    @Inject
    ApiHeaders apiHeaders;
    /**
     * Dagger builds the presenter with this constructor; apiHeaders is filled afterwards by the
     * members injector, so fetchRankings can only run after injection.
     */
    @Inject
    public RankingPresenter(Context context, ApiService2 apiService, DataManager dataManager) {
        try {
            this.apiService = apiService;
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }



    public void bindView(RankingView view) {
        super.attachView(view);
    }

    /**
     * A reply that parses, including an empty 204, ends in exactly one showRanking call; a reply
     * whose data cannot be parsed is only printed and the view hears nothing.
     */
    public void fetchRankings() {
        Timber.d("getRolePermissions");
        // Closing the old subscription first keeps a late reply from an earlier call from reaching
        // the view.
        Closeables.closeQuietly(subscription);
        Map<String, String> deviceMap = apiHeaders.getUserHeaders();
        subscription = apiService.getQuizOverallRank(deviceMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("http getRolePermissions onCompleted ");
                    }

                    @Override
                    public void onNext(Response<JsonObject> response) {

                        Timber.d("http getRolePermissions onNextinserted ");
                        try{
                            int responseCode = response.code();
                            ArrayList<RankingData> mRankingData = new ArrayList<>();
                            // A 204 reply leaves the list empty, so the view is shown an empty
                            // leaderboard.
                            if(responseCode == HttpURLConnection.HTTP_NO_CONTENT)
                            {
                                JSONArray jArray = new JSONArray();

                            }
                            else {
                                JSONObject json_obj = JsonConverter.toOrgJson(response.body());
                                // If data is missing or not an array, the outer catch prints the
                                // error and showRanking is not called.
                                JSONArray jArray = new JSONArray(json_obj.getString("data"));
                                for (int i = 0; i < jArray.length(); i++) {
                                    RankingData mData = new RankingData();
                                    // Each key has its own try, so a missing key only leaves that
                                    // field at its default: rank and name null, designation and
                                    // profile URL empty.
                                    try {
                                        mData.setRankPos(jArray.getJSONObject(i).getString("position"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        mData.setUserName(jArray.getJSONObject(i).getString("full_name"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        mData.setDesignation(jArray.getJSONObject(i).getString("designation"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        mData.setProfileUrl(jArray.getJSONObject(i).getString("profile_pic"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    Timber.d("getAllPrivateTopics http value pos 11 " + mData.getRankPos());
                                    Timber.d("getAllPrivateTopics http value name 11 " + mData.getUserName());
                                    // Entries keep the server's order; nothing is sorted here.
                                    mRankingData.add(mData);

                                }
                            }

                            getAttachedView().showRanking(mRankingData);

                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                        Timber.d("http getRolePermissions error "+e);
                        // Network failures go to the view's error handler instead of showRanking.
                        getAttachedView().handleRetrofitError(e);
                    }
                });
    }


   }
