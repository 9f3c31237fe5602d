/*
 * Drives the quiz question screen: it loads a topic's assigned documents into the view, reads the
 * quiz and its progress, and writes answer and quiz-level analytics through DataManager.
 * saveQuizMeta creates the quiz-level record when a quiz starts, and saveAnswer adds one
 * QuizAnalytics row per answer. The update methods move the question index and timestamps forward.
 * All times are epoch seconds from DateUtils, and most methods print and drop exceptions instead
 * of passing them on.
 */
package competent.groove.feetport.ui.Quiz.controller;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.AssignedQuiz;
import competent.groove.feetport.data.db.model.AssignedQuizDocs;
import competent.groove.feetport.data.db.model.QuizAnalytics;
import competent.groove.feetport.data.db.model.QuizMetaAnalytics;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.Quiz.view.AssignedDocsView;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;
import timber.log.Timber;

public class QuizQuestionPresenter extends BasePresenter<AssignedDocsView> {

    DataManager dataManager;
    PrefsDataManager prefsDataManager;

    @Inject
    public QuizQuestionPresenter(Context context, DataManager dataManager, PrefsDataManager prefsDataManager) {
        this.dataManager = dataManager;
        this.prefsDataManager = prefsDataManager;
    }

    @Override
    public void attachView(AssignedDocsView mvpView) {
        super.attachView(mvpView);
    }

    /**
     * The list, possibly null, goes to the view as is. Any exception from the query or the view
     * call is printed and dropped.
     */
    public void loadQuestions(String topicId) {
        try {
            ArrayList<AssignedQuizDocs> assignedQuizDocsArrayList = dataManager.getAssignedQuizDocs(topicId);
            getAttachedView().showAssignedDocs(assignedQuizDocsArrayList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public AssignedQuiz getAssignedQuiz( String quiz_id) {
        try{
           return dataManager.getAssignedQuiz( quiz_id);
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Falls back to 0 on any exception, which looks the same as no questions attempted.
     */
    public int getQuestionIndex(String quiz_id) {
        try {
           return dataManager.getQuestionAttemptedCount(quiz_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public QuizMetaAnalytics getQuizMetaAnalytics (String quizId) {
        QuizMetaAnalytics quizMetaAnalytics = dataManager.getQuizMetaAnalytics(quizId);
        Timber.d("QuizMetaAnalytics getQuizMeta successfully  " + quizMetaAnalytics);
        return quizMetaAnalytics;
    }

    /**
     * Every field is set before the single save call, so an exception anywhere before it stores no
     * row. Only the timestamp lookup is allowed to fail on its own.
     */
    public void saveAnswer(String quizType, String answerId, String answerValue, String question_id,
                           String quiz_id, long question_open_timestamp,
                           int options_selection_counts, int answer_attempt_counts,
                           String topic_id, String level_id) {

        try {

            QuizAnalytics quizAnalytics = new QuizAnalytics();
            // The row key joins the quiz and question ids with an underscore: quiz "q7" and
            // question "12" give "q7_12".
            String quiz_que_id = quiz_id + "_" + question_id;

            quizAnalytics.setQuiz_qus_id(quiz_que_id);
            quizAnalytics.setQuiz_id(quiz_id);
            quizAnalytics.setQus_id(question_id);
            quizAnalytics.setAnswer_id(answerId);
            quizAnalytics.setQuiz_type(quizType);
            quizAnalytics.setTopic_id(topic_id);
            quizAnalytics.setLevel_id(level_id);
            Timber.d("answer_id  answer_value attempt  " + answerValue);
            quizAnalytics.setAnswer_value(answerValue);
            // The question index comes from the value stored behind getPollInterval, not from a
            // parameter.
            quizAnalytics.setQues_index(prefsDataManager.getPollInterval());
            quizAnalytics.setAnswer_attempt_counts(answer_attempt_counts);
            try {
                // If the clock lookup throws, the answer is still saved, just without an attempt
                // timestamp.
                final long epochSeconds = DateUtils.getEpochSeconds();
                quizAnalytics.setAnswer_attempt_timestamp(epochSeconds);
            } catch (Exception e) {
                e.printStackTrace();
            }
            quizAnalytics.setQuestion_open_timestamp(question_open_timestamp);
            quizAnalytics.setOptions_selection_counts(options_selection_counts);
            // Every saved answer starts with synced status 0.
            quizAnalytics.setSynced_status(0);
            dataManager.saveQuizAnalytics(quizAnalytics);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void saveQuizMeta(String quizId, String topic_id, String level_id) {
        try {
            Timber.d("QuizMetaAnalytics insertQuizAnalyticsMeta successfully  quiz_id " + quizId);
            Timber.d("QuizMetaAnalytics insertQuizAnalyticsMeta successfully  topic_id " + topic_id);
            Timber.d("QuizMetaAnalytics insertQuizAnalyticsMeta successfully  level_id " + level_id);

            QuizMetaAnalytics quizMetaAnalytics = new QuizMetaAnalytics();
            quizMetaAnalytics.setQuiz_id(quizId);

            // This call sits in the outer try, so if it throws, the record is never saved.
            final long epochSeconds = DateUtils.getEpochSeconds();

            quizMetaAnalytics.setQuiz_start_time(epochSeconds);
            quizMetaAnalytics.setStatus("0");
            quizMetaAnalytics.setLocation("");
            quizMetaAnalytics.setReading_status("Reading Pending");
            try {
                // Each setter has its own try, so a failure on topic or level still lets the
                // record be saved.
                quizMetaAnalytics.setTopic_id(topic_id);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                quizMetaAnalytics.setLevel_id(level_id);
            } catch (Exception e) {
                e.printStackTrace();
            }
            dataManager.saveQuizMetaAnalytics(quizMetaAnalytics);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The index, quiz id and Date pass straight through, with no epoch conversion here, unlike
     * updateOpenTimestamp.
     */
    public void updateQuizTimestamp(int quiz_index, String quiz_id, Date timestamp) {
        dataManager.updateQuizMetaAnalytics(quiz_index, quiz_id, timestamp);
    }

    public void updateQuestionStatus(int quiz_index, String quiz_id) {
        dataManager.updateQuizQIndex(quiz_index, quiz_id);
    }

    /**
     * Stamps the question with the current epoch seconds. There is no exception handling, so a
     * failure reaches the caller.
     */
    public void updateOpenTimestamp(String quiz_question_id, String quiz_id) {
        final long epochSeconds = DateUtils.getEpochSeconds();
        dataManager.updateQuestionOpenTime(quiz_question_id, epochSeconds, quiz_id);
    }

}
