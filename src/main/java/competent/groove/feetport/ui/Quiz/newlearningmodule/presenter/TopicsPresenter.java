/*
 * Lists quiz topics and lets the user assign one to themselves through the server. loadTopics
 * converts the DataManager's alternative topic list into TopicModels carrying a minutes label, a
 * level count, an image, an id and up to five level statuses, then passes both lists to the view.
 * assignTopic posts a signed request and, on a successful reply, sets the topic's public value to
 * "0" in local storage. A view must be attached through onAttach first, because both paths report
 * to getAttachedView.
 */
package competent.groove.feetport.ui.Quiz.newlearningmodule.presenter;

import android.content.Context;

import com.google.gson.JsonObject;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.AssignedQuizTopics;
import competent.groove.feetport.data.db.model.AssignedTopicsLevelsStatus;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.ui.Quiz.newlearningmodule.contract.TopicsView;
import competent.groove.feetport.ui.Quiz.newlearningmodule.model.TopicModel;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.network.utils.Closeables;
import competent.groove.feetport.utils.Sha256Utils;
import competent.groove.feetport.utils.JsonConverter;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

import rx.Subscription;
import timber.log.Timber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observer;

public class TopicsPresenter extends BasePresenter<TopicsView> {

    DataManager dataManager;
    ApiService2 apiService;

    /**
     * Filled by field injection after the constructor has run, so assignTopic can use it only once
     * injection has completed.
     */
    @Inject
    ApiHeaders apiHeaders;

    /**
     * Holds the request in flight; assignTopic closes the previous one before starting another, so
     * only the latest request delivers callbacks.
     */
    Subscription subscription;

    @Inject
    public TopicsPresenter(Context context, DataManager dataManager, ApiService2 apiService) {
        this.dataManager = dataManager;
        this.apiService = apiService;
    }

    public void onAttach(TopicsView baseView) {
        super.attachView(baseView);
    }

    /**
     * There is no surrounding try here, so an exception from the DataManager, from a null topic
     * entry or from the view call reaches the caller.
     */
    public void loadTopics() {
        ArrayList<AssignedQuizTopics> topicsArrayList = dataManager.getAssignedQuizTopicsAlt();
        ArrayList<TopicModel> topicModels = new ArrayList<>();

        for (int j = 0; j < topicsArrayList.size(); j++) {

            TopicModel topicModel = new TopicModel();
            topicModel.setTopic_name(topicsArrayList.get(j).getTopic_name());
            try {
                String time_required = topicsArrayList.get(j).getTime_required();

                // A time below 60 keeps its text, e.g. "30 mins required"; from 60 upward it
                // splits into hours and minutes, e.g. 75 gives "1 hrs, 15 mins required".
                // Non-numeric text is caught and leaves the label unset.
                if (time_required != null && !time_required.equalsIgnoreCase("")) {
                    int hours;
                    int minutes;
                    int time = Integer.parseInt(time_required);

                    if (time < 60) {
                        topicModel.setTime_required(time_required + " mins required");
                    } else {
                        hours = time / 60; //since both are ints, you get an int
                        minutes = time % 60;

                        if (hours != 0 && minutes == 0) {
                            topicModel.setTime_required(hours + " hrs required");
                        } else if (hours == 0 && minutes != 0) {
                            topicModel.setTime_required(minutes + " mins required");
                        } else if (hours != 0 && minutes != 0) {
                            topicModel.setTime_required(hours + " hrs, " + minutes + " mins required");
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                String level_count = topicsArrayList.get(j).getLevel_count();
                if (level_count != null && !level_count.equalsIgnoreCase("")) {
                    topicModel.setLevel_count(Integer.parseInt(level_count));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                topicModel.setImage(topicsArrayList.get(j).getImage());
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                topicModel.setTopic_id(topicsArrayList.get(j).getTopic_id());
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Level index k selects one of five status slots, so a sixth level or later is
                // never stored. An exception here skips this topic's remaining levels only.
                for (int k = 0; k < topicsArrayList.get(j).getLevels().size(); k++) {
                    ArrayList<AssignedTopicsLevelsStatus> count = dataManager.getTopicLevelStatuses("" + topicsArrayList.get(j).getLevels().get(k).getAuto_id());
                    Timber.d("updateAAssignedTopicsLevelsStatus m list" + count);
                    // -1 marks a started level, otherwise the number of completed entries
                    int value = 0;
                    // Once a "start" row sets value to -1, the guard keeps later "Completed" rows
                    // from raising it, so [start, Completed] and [Completed, start] both end at
                    // -1. The loop still visits every row.
                    for (int i = 0; i < count.size(); i++) {
                        try {
                            if (count.get(i).getQuiz_status().equalsIgnoreCase("start")) {
                                value = -1;
                            } else if (value != -1 && count.get(i).getQuiz_status().equalsIgnoreCase("Completed")) {
                                value += 1;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    Timber.d("updateAAssignedTopicsLevelsStatus m " + k);
                    Timber.d("updateAAssignedTopicsLevelsStatus m value " + value);
                    // Zero completed rows, including none at all, gives "pending"; -1 gives
                    // "start"; and a count equal to the row total gives "completed". Partial
                    // counts such as 1 of 3 leave the slot unset.
                    switch (k) {
                        case 0:

                            if (value == 0) {
                                topicModel.setSet_level_one("pending");
                            } else if (value == -1) {
                                topicModel.setSet_level_one("start");
                            } else if (value == count.size()) {
                                topicModel.setSet_level_one("completed");
                            }
                            break;
                        case 1:
                            if (value == 0) {
                                topicModel.setSet_level_two("pending");
                            } else if (value == -1) {
                                topicModel.setSet_level_two("start");
                            } else if (value == count.size()) {
                                topicModel.setSet_level_two("completed");
                            }
                            break;
                        case 2:
                            if (value == 0) {
                                topicModel.setSet_level_three("pending");
                            } else if (value == -1) {
                                topicModel.setSet_level_three("start");
                            } else if (value == count.size()) {
                                topicModel.setSet_level_three("completed");
                            }
                            break;
                        case 3:
                            if (value == 0) {
                                topicModel.setSet_level_four("pending");
                            } else if (value == -1) {
                                topicModel.setSet_level_four("start");
                            } else if (value == count.size()) {
                                topicModel.setSet_level_four("completed");
                            }
                            break;
                        case 4:
                            if (value == 0) {
                                topicModel.setSet_level_five("pending");
                            } else if (value == -1) {
                                topicModel.setSet_level_five("start");
                            } else if (value == count.size()) {
                                topicModel.setSet_level_five("completed");
                            }
                            break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            topicModels.add(topicModel);

        }


        // Both lists have the same length, since every topic adds exactly one model.
        getAttachedView().showTopics(topicsArrayList, topicModels);

    }


    /**
     * Posts the assignment asynchronously and returns at once. The view is told only about a 204
     * reply or a failure; a successful assignment changes local data without notifying the view.
     */
    public void assignTopic(String topic_id) {

        try {
            // The topic id goes into an inner object whose JSON text, not the object itself, is
            // stored under "data", e.g. id "7" gives {"data":"{\"topic_id\":\"7\"}"}.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("topic_id", topic_id);
            JSONObject jsonObject1 = new JSONObject();
            try {
                jsonObject1.put("data", "" + jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Copied to a final local so the callback can update the stored topic after the
            // request returns.
            final String topicId = topic_id;
            final JsonObject jsonObject2 = JsonConverter.toGsonObject(jsonObject1);
            // Releases any earlier assignment request so its callbacks cannot run after this one
            // starts.
            Closeables.closeQuietly(subscription);

            String ApiSalt = dataManager.getApiSalt();
            // The signature covers the inner object's JSON text followed by the salt, and that is
            // the same text sent under "data".
            String sha_256 = jsonObject + ApiSalt;
            String sha2 = Sha256Utils.sha256Hex(sha_256);
            Map<String, String> headers = apiHeaders.getSignedHeaders(sha2);


            // The request runs on the IO scheduler, and its callbacks run on the Android main
            // thread, where the view can be touched.
            subscription = apiService.assignQuizToMe(headers, jsonObject2)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<JsonObject>>() {
                        @Override
                        public void onNext(final Response<JsonObject> response) {
                            try {
                                getAttachedView().hideLoading();
                                // A 204 reply is reported as an error and leaves local data
                                // unchanged.
                                if (response.code() == HttpURLConnection.HTTP_NO_CONTENT) {
                                    getAttachedView().showError(R.string.error_no_content);
                                } else {

                                    org.json.JSONObject jsonObject;
                                    jsonObject = JsonConverter.toOrgJson(response.body());
                                    Timber.d("quizAssignMe data " + jsonObject);

                                    // Any other code reaching onNext counts as success. The body
                                    // is parsed only for logging, and if that parsing throws, the
                                    // local update is skipped.
                                    dataManager.updateTopicPublicValue("0", topicId);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Network or conversion failures hide the loading state and pass the
                            // throwable to the view for handling.
                            getAttachedView().hideLoading();
                            getAttachedView().handleRetrofitError(e);
                        }
                    });


        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
