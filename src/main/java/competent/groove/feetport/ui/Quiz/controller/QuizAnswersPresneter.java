/*
 * Gives the quiz detail screen read access to stored answers through direct DataManager calls. It
 * can fetch one analytics record by question id, all analytics records of a quiz, or the assigned
 * quiz itself.
 */
package competent.groove.feetport.ui.Quiz.controller;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.AssignedQuiz;
import competent.groove.feetport.data.db.model.QuizAnalytics;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.Quiz.view.QuizDetailView;
import competent.groove.feetport.ui.base.BasePresenter;

import java.util.ArrayList;

import javax.inject.Inject;

public class QuizAnswersPresneter extends BasePresenter<QuizDetailView> {
    DataManager dataManager;

    @Inject
    public QuizAnswersPresneter(DataManager dataManager, PrefsDataManager prefsDataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void attachView(QuizDetailView mvpView) {
        super.attachView(mvpView);
    }

    public QuizAnalytics getQuizAnalytics(String question_id) {
        return dataManager.getQuizAnalytics(question_id);
    }

    /**
     * There is no exception handling here, unlike getAssignedQuiz, so a failing query reaches the
     * caller.
     */
    public ArrayList<QuizAnalytics> getQuizAnalyticsList(String quizId){
        return dataManager.getQuizAnalyticsList(quizId);
    }

    public AssignedQuiz getAssignedQuiz( String quiz_id) {
        // Any exception from the lookup is printed and turned into null, so callers must handle a
        // null quiz.
        try{
            return dataManager.getAssignedQuiz( quiz_id);
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
}
