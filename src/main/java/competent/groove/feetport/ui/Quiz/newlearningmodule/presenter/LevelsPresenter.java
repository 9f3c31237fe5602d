/*
 * Fetches one topic's quiz list from the API on an IO thread. Back on the main thread, it stores
 * the returned level array through DataManager and writes one status row, marked "Pending", for
 * each quiz in each level. Request, parsing and storage errors are passed to the attached
 * LevelsView's handleRetrofitError. getLevelAutoId separately reads a stored topic and returns the
 * auto id of one of its levels. apiHeaders is set by field injection after the constructor, so
 * fetchAssignedQuiz can run only once that injection has happened.
 */
package competent.groove.feetport.ui.Quiz.newlearningmodule.presenter;

import android.content.Context;

import com.google.gson.JsonObject;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.AssignedQuizTopics;
import competent.groove.feetport.data.db.model.AssignedTopicsLevelsStatus;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.network.utils.Closeables;
import competent.groove.feetport.ui.Quiz.newlearningmodule.contract.LevelsView;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.utils.JsonConverter;

import java.net.HttpURLConnection;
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

public class LevelsPresenter extends BasePresenter<LevelsView> {
    /**
     * Holds only the most recent request; each fetch hands the previous one to
     * Closeables.closeQuietly before replacing it.
     */
    Subscription subscription;
    @Inject
    ApiHeaders apiHeaders;
    DataManager dataManager;

    ApiService2 apiService;
    @Inject
    public LevelsPresenter(Context context, DataManager dataManager, ApiService2 apiService) {
        this.dataManager = dataManager;
        this.apiService = apiService;
    }

    /**
     * The callbacks below report through getAttachedView, so a view should be attached before
     * fetchAssignedQuiz is called.
     */
    public void onAttach(LevelsView mvpView) {
        super.attachView(mvpView);
    }

    public void fetchAssignedQuiz(final String topic_id) {
        Timber.d("getAssignedQuiz v2");
        Closeables.closeQuietly(subscription);
        Map headers = apiHeaders.getUserHeaders();
// Concatenation turns a null topic_id into the text "null" instead of passing null to the request.
String t_id="";
t_id=t_id+""+topic_id;
      // The request runs on the IO scheduler, and every callback runs on the Android main thread,
      // where the view is called.
      subscription = apiService.getAssignedQuizList(headers,t_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("getAssignedQuiz onCompleted ");

                    }
                    @Override
                    public void onNext(Response<JsonObject> response) {
                        Timber.d("getAssignedQuiz onNextinserted ");



                        try {
                            // A 204 response has no body, so an empty array is saved and no status
                            // rows are written.
                            if(response.code()==HttpURLConnection.HTTP_NO_CONTENT){
                                JSONArray data_array=new JSONArray();
                                dataManager.saveJsonArrayCheck(data_array);
                            }else{
                                JSONObject json= JsonConverter.toOrgJson(response.body());
                                // The "data" member is read as a string and parsed again as a JSON
                                // array, so it must hold valid array text; otherwise the outer
                                // catch reports the error.
                                JSONArray data_array=new JSONArray(json.getString("data"));
                                boolean is_saved= dataManager.saveJsonArrayCheck(data_array
                                );
                                // Status rows are written only when the array save reports
                                // success.
                                if(is_saved){
                                    for (int l=0;l<data_array.length();l++){
                                        // A level without its quiz list or ids is skipped; the levels
                                        // after it still get their rows.
                                        try {
                                            Timber.d("getAssignedQuiz data_array "+data_array.length());
                                            for (int b=0;b<data_array.getJSONObject(l).getJSONArray("quizes").length();b++){
                                           AssignedTopicsLevelsStatus status= new AssignedTopicsLevelsStatus();
                                                status.setLevel_id(""+data_array.getJSONObject(l).getString("level_id"));
                                                status.setTopic_id(topic_id);
                                                status.setQuiz_id(""+data_array.getJSONObject(l).getJSONArray("quizes").getJSONObject(b).getString("auto_id"));
                                                // The id joins topic, underscore, level and quiz,
                                                // with no separator after the level: topic "7",
                                                // level "3" and quiz "12" give "7_312".
                                                status.setId(status.getTopic_id().concat("_").concat(status.getLevel_id()).concat(status.getQuiz_id()));
                                                status.setQuiz_status("Pending");
                                                Timber.d("getAssignedQuiz setQuiz_id "+status.getQuiz_id());
                                                dataManager.saveAssignedTopicsLevelsStatus(status);
                                            }
                                        }catch (Exception e){
                                            e.printStackTrace();
                                            getAttachedView().handleRetrofitError(e);
                                        }
                                    }

                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            getAttachedView().handleRetrofitError(e);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("getAssignedQuiz error "+e);
                        getAttachedView().handleRetrofitError(e);
                    }
                });

    }

    /**
     * Looks the topic up by table_id and returns the auto id of the level at index pos. Nothing
     * here catches, so a bad index or any other failure reaches the caller.
     */
    public String getLevelAutoId(String table_id, int pos) {
        String autoId;
        AssignedQuizTopics topics = dataManager.getAssignedQuizTopic(table_id);
        autoId=topics.getLevels().get(pos).getAuto_id();

        return autoId;
    }


}
