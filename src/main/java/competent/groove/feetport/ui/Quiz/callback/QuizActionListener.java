/*
 * Receives a quiz action as id, title and type strings plus a quiz list model and a completed-quiz
 * model.
 */
package competent.groove.feetport.ui.Quiz.callback;

import competent.groove.feetport.ui.Quiz.model.QuizCompletedListModel;
import competent.groove.feetport.ui.Quiz.model.QuizListModel;

public interface QuizActionListener {
    public void onQuizAction(String quiz_id,String quiz_title,String quiz_type,QuizListModel quizListModel, QuizCompletedListModel quizCompletedListModel);
}
