/*
 * Uploads stored quiz answer analytics to the server in batches. uploadQuizAnalytics reads every
 * stored row and builds a {meta, data} entry for the quiz of the first row. When at least five
 * rows exist it adds entries for further quizzes until five answer rows have been taken. The
 * entries are sent as a string under "data", signed with a SHA-256 of that string plus the API
 * salt, through submitQuizAttempt on an io thread, and on success the sent rows are marked synced.
 * The syncing flag, shared because the class is a singleton, keeps a second call from starting a
 * batch while one is running.
 */
package competent.groove.feetport.syncManager.api;

import android.content.Context;

import com.google.gson.JsonObject;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.QuizAnalytics;
import competent.groove.feetport.data.db.model.QuizMetaAnalytics;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.network.awsrequest.AwsRequestApi;
import competent.groove.feetport.network.azureRequest.AzureRequestApi;
import competent.groove.feetport.utils.JsonConverter;
import competent.groove.feetport.utils.Sha256Utils;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.Subscription;
import timber.log.Timber;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

@Singleton
public class SyncQuizData {

    /**
     * Field-injected after the constructor, so it is usable only once injection has run.
     */
    @Inject
    ApiHeaders mApiHeaders;

    /**
     * True from the moment a batch is built until the request succeeds or fails, or until building
     * throws.
     */
    boolean syncing  = false;

    DataManager dataManager;
    private Subscription subscription;
    /**
     * Quiz ids already placed in the current batch; recreated on each call so every upload starts
     * empty.
     */
    private ArrayList<String> quizIds;

    @Inject
    AwsRequestApi awsRequestApi;

    @Inject
    AzureRequestApi azureRequestApi;

    private ApiService2 quizAnalyticsApi;

    @Inject
    public SyncQuizData(DataManager dataManager,
                          PrefsDataManager prefsDataManager,
                          ApiService2 quizAnalyticsApi,
                          Context context){
        this.dataManager=dataManager;
        this.quizAnalyticsApi = quizAnalyticsApi;

    }

    public void uploadQuizAnalytics() {
    try {
        Timber.d("updateStatus quizID flag "+syncing);
        // Returns at once while an earlier upload still has the flag set.
        if (syncing==false) {}else {return;};

        JSONArray quizQusIds = new JSONArray();

        // e is compared with five below to size the batch.
        int e = 0;

        ArrayList<QuizAnalytics> syncQuizList = dataManager.getQuizAnalyticsAll();

        quizIds = new ArrayList<>();


        JSONArray parentJsonArray = new JSONArray();

        // Both empty cases return before syncing is set, so the flag stays false.
        if(syncQuizList == null)return;

        if(syncQuizList.size() == 0 )return;

        syncing = true;

        // The first stored row picks the quiz that opens the batch.
        String quiz_id = syncQuizList.get(0).getQuiz_id();

        quizIds.add(quiz_id);

        JSONArray dataObject = new JSONArray();

        Timber.d("updateStatus quizID syncQuizList "+syncQuizList.size());

        // Rows of the first quiz are matched ignoring case, and e counts the matched rows. Each
        // row put into the batch also has its quiz_qus_id added to quizQusIds, which the success
        // handler passes to markQuizAnalyticsSynced.
        for (int i = 0; i < syncQuizList.size(); i++) {

            Timber.d("updateStatus syncQuizList "+syncQuizList.size());

            if (quiz_id.equalsIgnoreCase(syncQuizList.get(i).getQuiz_id())) {

                if (e != 5) {

                    JSONObject jsonObject = new JSONObject();

                    String qus_id = syncQuizList.get(i).getQus_id();
                    String quiz_id1 = syncQuizList.get(i).getQuiz_id();
                    String topic_id = syncQuizList.get(i).getTopic_id();
                    String level_id = syncQuizList.get(i).getLevel_id();
                    String answer_id = syncQuizList.get(i).getAnswer_id();
                    String answer_value = syncQuizList.get(i).getAnswer_value();
                    int options_selection_counts = syncQuizList.get(i).getOptions_selection_counts();
                    int answer_attempt_counts = syncQuizList.get(i).getAnswer_attempt_counts();
                    long question_open_timestamp = syncQuizList.get(i).getQuestion_open_timestamp();
                    long answer_attempt_timestamp = syncQuizList.get(i).getAnswer_attempt_timestamp();

                    jsonObject.put("qus_id", qus_id);
                    jsonObject.put("quiz_id", quiz_id1);
                    jsonObject.put("topic_id", topic_id);
                    jsonObject.put("level_id", level_id);
                    jsonObject.put("answer_value", answer_value);
                    jsonObject.put("answer_id", answer_id);
                    jsonObject.put("options_selection_counts", options_selection_counts);
                    jsonObject.put("answer_attempt_counts", answer_attempt_counts);
                    jsonObject.put("question_open_timestamp", question_open_timestamp);
                    jsonObject.put("answer_attempt_timestamp", answer_attempt_timestamp);

                    dataObject.put(jsonObject);
                    quizQusIds.put(syncQuizList.get(i).getQuiz_qus_id());

                    e++;
                }else {
                    e++;
                }

            }
        }

        // With no meta record, "meta" is sent as an empty object.
        QuizMetaAnalytics meta = dataManager.getQuizMetaAnalytics(quiz_id);
        JSONObject metaObject = new JSONObject();
        if (meta!=null){

            metaObject.put("quiz_id",meta.getQuiz_id());
            metaObject.put("topic_id",meta.getTopic_id());
            metaObject.put("level_id",meta.getLevel_id());
            metaObject.put("quiz_start_time",meta.getQuiz_start_time());
            // quiz_end_time is left out when it is 0; the other meta fields are always written.
            if (meta.getQuiz_end_time()!=0){metaObject.put("quiz_end_time",meta.getQuiz_end_time());}
            metaObject.put("location",meta.getLocation());
            metaObject.put("status",meta.getStatus());
            metaObject.put("q_index",meta.getQ_index());
            metaObject.put("last_updated",meta.getLast_updated());
        }

        // Each quiz becomes one entry shaped {"meta": {...}, "data": [...]}.
        JSONObject parentJsonObject = new JSONObject();
        parentJsonObject.put("meta",metaObject);
        parentJsonObject.put("data",dataObject);
        parentJsonArray.put(parentJsonObject);

        Timber.d("updateStatus while e before "+e);

        // a failure while filling the batch from further quizzes still sends what was collected
        try {
        // With fewer than five rows in total only the first quiz is sent, even if rows of other
        // quizzes exist; rows A, A, B send just the two A rows.
        if(syncQuizList.size()>=5){
        // Each pass switches quiz_id to the first id not yet in quizIds, records it, then takes
        // that quiz's rows until e reaches five. Example: A has 2 rows and B has 4; the first loop
        // leaves e at 2, one pass takes 3 B rows so e becomes 5, and the fourth B row waits for a
        // later upload because its id is not in quizQusIds.
        while (e < 5) {

            for (int j = 0; j < syncQuizList.size(); j++) {
                if (quiz_id != syncQuizList.get(j).getQuiz_id()) {

                    if (!quizIds.contains(syncQuizList.get(j).getQuiz_id())) {

                        quiz_id = syncQuizList.get(j).getQuiz_id();
                        quizIds.add(quiz_id);

                        break;

                    } else {

                        continue;

                    }
                }
            }
            Timber.d("updateStatus while e quiz_id "+quiz_id);

            Timber.d("updateStatus while e quizIds "+quizIds);

            JSONArray dataObject1 = new JSONArray();

            for (int i = 0; i < syncQuizList.size(); i++) {
                try {

                if (quiz_id.equalsIgnoreCase(syncQuizList.get(i).getQuiz_id())) {

                    if (e != 5) {

                        JSONObject jsonObject = new JSONObject();

                        String qus_id = syncQuizList.get(i).getQus_id();
                        String quiz_id1 = syncQuizList.get(i).getQuiz_id();
                        String topic_id = syncQuizList.get(i).getTopic_id();
                        String level_id = syncQuizList.get(i).getLevel_id();
                        String answer_id = syncQuizList.get(i).getAnswer_id();
                        String answer_value = syncQuizList.get(i).getAnswer_value();
                        int options_selection_counts = syncQuizList.get(i).getOptions_selection_counts();
                        int answer_attempt_counts = syncQuizList.get(i).getAnswer_attempt_counts();
                        long question_open_timestamp = syncQuizList.get(i).getQuestion_open_timestamp();
                        long answer_attempt_timestamp = syncQuizList.get(i).getAnswer_attempt_timestamp();

                        jsonObject.put("qus_id", qus_id);
                        jsonObject.put("quiz_id", quiz_id1);
                        jsonObject.put("topic_id", topic_id);
                        jsonObject.put("level_id", level_id);
                        jsonObject.put("answer_id", answer_id);
                        jsonObject.put("answer_value", answer_value);
                        jsonObject.put("options_selection_counts", options_selection_counts);
                        jsonObject.put("answer_attempt_counts", answer_attempt_counts);
                        jsonObject.put("question_open_timestamp", question_open_timestamp);
                        jsonObject.put("answer_attempt_timestamp", answer_attempt_timestamp);

                        dataObject1.put(jsonObject);
                        e++;
                        quizQusIds.put(syncQuizList.get(i).getQuiz_qus_id());

                    }

                }

                }catch (Exception ex){
                    ex.printStackTrace();
                }

            }

                // Meta for the quiz chosen in this pass, built the same way as for the first
                // entry.
                QuizMetaAnalytics meta1 = dataManager.getQuizMetaAnalytics(quiz_id);
                JSONObject metaObject1 = new JSONObject();
                if (meta1 != null) {

                    metaObject1.put("quiz_id", meta1.getQuiz_id());
                    metaObject1.put("topic_id", meta1.getTopic_id());
                    metaObject1.put("level_id", meta1.getLevel_id());
                    metaObject1.put("quiz_start_time", meta1.getQuiz_start_time());
                    if (meta1.getQuiz_end_time() != 0) {
                        metaObject1.put("quiz_end_time", meta1.getQuiz_end_time());
                    }
                    metaObject1.put("location", meta1.getLocation());
                    metaObject1.put("status", meta1.getStatus());
                    metaObject1.put("q_index", meta1.getQ_index());
                    metaObject1.put("last_updated", meta1.getLast_updated());
                }

                JSONObject parentJsonObject1 = new JSONObject();
                parentJsonObject1.put("meta", metaObject1);
                parentJsonObject1.put("data", dataObject1);

                parentJsonArray.put(parentJsonObject1);

            }
        }
        }catch (Exception ex){
            ex.printStackTrace();
            syncing = false;
        }

        JSONObject object = new JSONObject();
        // The array goes in as its string form, not as nested JSON.
        object.put("data",parentJsonArray.toString());

        String api_salt = dataManager.getApiSalt();
        // Same string as in the body, so the hash covers exactly the sent data; the salt is
        // appended before hashing.
        String json = parentJsonArray.toString();
        String sha256 = Sha256Utils.sha256Hex(json+api_salt);
        // The hash is handed to getSignedHeaders, which builds the request headers from it.
        Map<String, String> apiHeaders = mApiHeaders.getSignedHeaders(sha256);

        // Converted from org.json to a Gson object, the type submitQuizAttempt takes.
        JsonObject requestBody = JsonConverter.toGsonObject(object);

        // The request runs on an io thread and the callbacks on the Android main thread, so the
        // flag is cleared from the main thread.
        Observable<JsonObject> call = quizAnalyticsApi
                .submitQuizAttempt(apiHeaders, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());


            // The upload runs asynchronously; uploadQuizAnalytics returns right after subscribing.
            subscription = call.subscribe(new Observer<JsonObject>() {
                @Override
                public void onNext(JsonObject data) {

                    try {
                        // The flag is cleared even when markQuizAnalyticsSynced returns false:
                        // rows left unmarked are sent again by the next call.
                        dataManager.markQuizAnalyticsSynced(quizQusIds);
                        syncing = false;

                    }catch (Exception exception){
                        exception.printStackTrace();
                        syncing = false;
                    }
                }

                @Override
                public void onError(Throwable t) {
                    try {

                        // Clearing the flag lets the next call try again. On this path quizQusIds
                        // are not passed to markQuizAnalyticsSynced.
                        syncing = false;

                    }catch (Exception exception){
                        exception.printStackTrace();
                        syncing = false;
                    }

                }

                // Nothing to do here: the flag is cleared in onNext or onError.
                @Override
                public void onCompleted() {

                }
            });

    }catch (JSONException jsonException){
        jsonException.printStackTrace();
        syncing = false;
    }catch (Exception exception){
        exception.printStackTrace();
        syncing = false;
    }
}



}
