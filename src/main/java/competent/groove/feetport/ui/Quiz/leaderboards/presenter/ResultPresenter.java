/*
 * Fetches quiz results one topic at a time and, once every topic is done, hands the topic list and
 * a topic-to-results map to the attached ResultsView. startLoading reads the assigned topics from
 * DataManager; loadNextTopic requests the topic at currentIndex, and every reply, whether parsed,
 * unparseable or failed, stores a list for that topic, moves the index on and calls loadNextTopic
 * again, so requests run strictly in sequence. Only after the last topic does showResults fire,
 * with the map that ExpandedViewHolder later reads by topic id.
 */
package competent.groove.feetport.ui.Quiz.leaderboards.presenter;

import android.content.Context;

import com.google.gson.JsonObject;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.AssignedQuizTopics;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.network.utils.Closeables;
import competent.groove.feetport.ui.Quiz.leaderboards.model.ResultsData;
import competent.groove.feetport.ui.Quiz.leaderboards.view.ResultsView;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.utils.JsonConverter;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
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

public class ResultPresenter extends BasePresenter<ResultsView> {

    ApiService2 apiService;
    Subscription subscription;

    DataManager dataManager;
    /**
     * Topic list read by startLoading; loadNextTopic walks it by currentIndex.
     */
    ArrayList<AssignedQuizTopics> assignedTopics;
    boolean started = false;
    /**
     * Index of the topic being fetched, moved on by one per reply. startLoading does not reset it,
     * so a second call on the same presenter starts where the first ended and, with an unchanged
     * list, goes straight to showResults.
     */
    int currentIndex = 0;

    /**
     * One list per topic id; an empty list marks a topic whose request failed, returned 204 or
     * could not be parsed. Entries are never removed, so a repeat run overwrites them by key.
     */
    HashMap<String, ArrayList<ResultsData>> resultsByTopic = new HashMap<>();


    @Inject
    ApiHeaders apiHeaders;
    @Inject
    public ResultPresenter(Context context, ApiService2 apiService, DataManager dataManager) {
        try {
            this.apiService = apiService;
            this.dataManager = dataManager;
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * With topics A and B: index 0 fetches A, A's reply makes it 1 and fetches B, B's reply makes
     * it 2, and since 2 equals the size, showResults is called.
     */
    private void loadNextTopic() {
        if (currentIndex < assignedTopics.size()) {
            fetchTopicResults(assignedTopics.get(currentIndex).getTopic_id());
        } else {
            getAttachedView().showResults(assignedTopics, resultsByTopic);
        }
    }


    public void bindView(ResultsView view) {
        super.attachView(view);
    }

    public void startLoading() {
        try {
            assignedTopics = dataManager.getAssignedQuizTopicsList();

            Timber.d("getAllPrivateTopics http value flag i " + currentIndex);

            Timber.d("getAllPrivateTopics http value flag 111" + started + " i  " + currentIndex);

            // With a null or empty topic list nothing is fetched and showResults is never called.
            if (assignedTopics != null && assignedTopics.size() != 0) {
                loadNextTopic();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void fetchTopicResults(String topicId) {
        Timber.d("getRolePermissions");
        // Each call comes from the previous topic's reply, so the subscription closed here has
        // already delivered that reply.
        Closeables.closeQuietly(subscription);
        Map<String, String> deviceMap = apiHeaders.getUserHeaders();
        subscription = apiService.getQuizResults(deviceMap, topicId)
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
                        // Marks that this reply has already moved the index, so an exception
                        // thrown after that point, including one from the next fetch or from
                        // showResults, does not advance it a second time.
                        boolean advanced = false;
                        try{
                            int responseCode = response.code();
                            ArrayList<ResultsData> mResultsData = new ArrayList<>();
                            if(responseCode == HttpURLConnection.HTTP_NO_CONTENT)
                            {
                                JSONArray jArray = new JSONArray();

                            }
                            else {
                                JSONObject json_obj = JsonConverter.toOrgJson(response.body());
                                JSONArray jArray = new JSONArray(json_obj.getString("data"));
                                for (int i = 0; i < jArray.length(); i++) {
                                    ResultsData mData = new ResultsData();
                                    try {
                                        // Every entry gets the array length as its total; with 12
                                        // entries each carries 12.
                                        mData.setTotalCounts(jArray.length());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    //Below code to check the top 3 rankings
                                    if(jArray.getJSONObject(i).getString("position").equalsIgnoreCase("1")||jArray.getJSONObject(i).getString("position").equalsIgnoreCase("2")||jArray.getJSONObject(i).getString("position").equalsIgnoreCase("3")) {

                                        mData.setRankPos(jArray.getJSONObject(i).getString("position"));
                                        mData.setUserName(jArray.getJSONObject(i).getString("full_name"));

                                        Timber.d("getAllPrivateTopics http value pos " + mData.getRankPos());
                                        Timber.d("getAllPrivateTopics http value name " + mData.getUserName());

                                    }
                                    //Below code to check the "you" tag where it is you in the ranking
                                    if((jArray.getJSONObject(i).getString("username")).equalsIgnoreCase(dataManager.getUsername())) {
                                        mData.setYou(true);

                                        mData.setRankPos(jArray.getJSONObject(i).getString("position"));
                                        mData.setUserName(jArray.getJSONObject(i).getString("full_name"));

                                        Timber.d("getAllPrivateTopics http value pos 11 " + mData.getRankPos());
                                        Timber.d("getAllPrivateTopics http value name 11 " + mData.getUserName());

                                    }

                                    // Every entry is added, blank ones included, so the list
                                    // length equals the total.
                                    mResultsData.add(mData);

                                }
                                Timber.d("expandeddata is sizeee 1111 "+mResultsData.size());
                                for (int i = 0; i < mResultsData.size(); i++) {
                                    Timber.d("expandeddata is you 1111 "+mResultsData.get(i).isYou());
                                    Timber.d("expandeddata is name 111 "+mResultsData.get(i).getUserName());
                                    Timber.d("expandeddata is pos  111  "+mResultsData.get(i).getRankPos());
                                }
                            }
                            // A 204 reply stores an empty list for the topic.
                            resultsByTopic.put(topicId,mResultsData);

                            advanced = true;
                            currentIndex++;
                            loadNextTopic();

                        }catch (Exception e){
                            e.printStackTrace();
                            if (!advanced) {
                                // A parse failure still stores an empty list and moves on, so one
                                // bad reply does not stop the remaining topics.
                                resultsByTopic.put(topicId,new ArrayList<>());
                                currentIndex++;
                                loadNextTopic();
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                        Timber.d("http getRolePermissions error "+e);
                        // The view sees the error, but the chain still goes on and ends in
                        // showResults with an empty list for this topic.
                        getAttachedView().handleRetrofitError(e);
                        resultsByTopic.put(topicId,new ArrayList<>());
                        currentIndex++;
                        loadNextTopic();
                    }
                });
    }


   }
