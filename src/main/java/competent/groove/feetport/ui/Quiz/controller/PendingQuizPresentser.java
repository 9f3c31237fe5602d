/*
 * Serves the pending-quiz list screen by reading assigned quizzes, their meta analytics and topic
 * levels from DataManager, all as plain synchronous lookups. DataManager, PrefsDataManager and
 * ApiService2 arrive through the constructor. The apiHeaders field is set afterwards by
 * PendingQuizPresentser_MembersInjector, so it is still null while the constructor runs.
 */
package competent.groove.feetport.ui.Quiz.controller;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.AssignedQuiz;
import competent.groove.feetport.data.db.model.QuizMetaAnalytics;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.ui.Quiz.view.QuizListView;
import competent.groove.feetport.ui.base.BasePresenter;

import java.util.ArrayList;

import javax.inject.Inject;
import timber.log.Timber;

public class PendingQuizPresentser extends BasePresenter<QuizListView> {
    DataManager dataManager;
    PrefsDataManager prefsDataManager;

    /**
     * Filled only after construction. It must stay non-private because the injector in this
     * package writes it directly.
     */
    @Inject
    ApiHeaders apiHeaders;
    ApiService2 apiService;

    @Inject
    public PendingQuizPresentser(Context context, DataManager dataManager, PrefsDataManager prefsDataManager, ApiService2 apiService) {
        this.dataManager = dataManager;
        this.prefsDataManager = prefsDataManager;
        this.apiService = apiService;
    }

    @Override
    public void attachView(QuizListView mvpView) {
        super.attachView(mvpView);
    }

    public ArrayList<QuizMetaAnalytics> getAllQuizMetaAnalytics () {
        return dataManager.getQuizMetaAnalyticsList();
    }

    public String getLevelAutoId(String topic_id, int index) {
        // index must be a valid position in the topic's level list. Nothing here catches a lookup
        // failure, so any failure reaches the caller.
        return dataManager.getAssignedQuizTopic(topic_id).getLevels().get(index).getAuto_id();
    }

    public ArrayList<AssignedQuiz> getAssignedQuizzes() {
        try {
            // The employee key for the quiz query is read from the preference behind
            // getStatusMessage.
            String emp_uuid = prefsDataManager.getStatusMessage();
            Timber.d("quiz_view_name level_id 111 " + emp_uuid);
            ArrayList<AssignedQuiz> assignedTopicsArrayList = new ArrayList<>();
            assignedTopicsArrayList = dataManager.getAssignedQuizzes(emp_uuid);
            // A null result becomes an empty list, but an exception falls through to return null.
            // Callers can therefore get a filled list, an empty list or null.
            if (assignedTopicsArrayList != null) {
                return assignedTopicsArrayList;
            } else return new ArrayList<>();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public QuizMetaAnalytics getQuizMetaAnalytics (String quizId) {
        return dataManager.getQuizMetaAnalytics(quizId);
    }
}
