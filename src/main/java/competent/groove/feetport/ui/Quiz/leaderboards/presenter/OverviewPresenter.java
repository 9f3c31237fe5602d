/*
 * Fetches the difficulty breakdown for one quiz topic and user and hands it to the attached
 * ProgressView. fetchOverallDetails closes any earlier request's subscription, builds headers from
 * the injected ApiHeaders, runs the call on the IO scheduler and handles the reply on the main
 * thread. The body's data object must hold easy, medium and hard strings; a parse error or a
 * network failure goes to handleRetrofitError. A view must be bound through bindView before a
 * reply arrives, since the callbacks call getAttachedView.
 */
package competent.groove.feetport.ui.Quiz.leaderboards.presenter;

import android.content.Context;

import com.google.gson.JsonObject;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.network.utils.Closeables;
import competent.groove.feetport.ui.Quiz.leaderboards.view.ProgressView;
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

public class OverviewPresenter extends BasePresenter<ProgressView> {

    ApiService2 apiService;
    Subscription subscription;

    @Inject
    ApiHeaders apiHeaders;
    /**
     * Dagger builds the presenter with this constructor and sets apiHeaders afterwards through
     * field injection, so fetchOverallDetails works only once injection is done.
     */
    @Inject
    public OverviewPresenter(Context context, DataManager dataManager, ApiService2 apiService) {
        this.apiService = apiService;
    }



    public void bindView(ProgressView view) {
        super.attachView(view);
    }

    public void fetchOverallDetails(String topicId,String user_id) {
        Timber.d("getOverAllDetails");
        // Only one request stays live: closing the previous subscription first keeps a late reply
        // for an older topic from reaching the view.
        Closeables.closeQuietly(subscription);
        Map<String, String> deviceMap = apiHeaders.getUserHeaders();
        subscription = apiService.getQuizLevelResults(deviceMap,topicId,user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("http getOverAllDetails onCompleted ");
                    }

                    @Override
                    public void onNext(Response<JsonObject> response) {

                        Timber.d("http getOverAllDetails onNextinserted ");
                        try{
                            int responseCode = response.code();
                            new ArrayList<>();
                            // A 204 reply has no body, so nothing is parsed and the view gets no
                            // call at all.
                            if(responseCode == HttpURLConnection.HTTP_NO_CONTENT)
                            {
                                JSONArray jArray = new JSONArray();

                            }
                            else {
                                JSONObject json_obj = JsonConverter.toOrgJson(response.body());
                                JSONObject jobj=json_obj.getJSONObject("data");
                                String easy_per=jobj.getString("easy");
                                String average_per=jobj.getString("medium");
                                String difficult_per=jobj.getString("hard");
                                // The view receives medium first, then easy, then hard.
                                getAttachedView().showPercentages(average_per,easy_per,difficult_per);

                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            // A missing data object or key reaches the view the same way a network
                            // error does.
                            getAttachedView().handleRetrofitError(e);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                        Timber.d("http getOverAllDetails error "+e);
                        getAttachedView().handleRetrofitError(e);
                    }
                });
    }

   }
