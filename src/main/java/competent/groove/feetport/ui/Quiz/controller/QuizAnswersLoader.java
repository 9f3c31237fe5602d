/*
 * Builds, on a loader's background thread, one answer-review entry per question of an assigned
 * quiz. Each entry pairs the question's options and correct answer with the answer recorded for
 * that question in the quiz analytics. The presenter supplies both the quiz and the per-question
 * analytics, which it looks up by a key made of quiz id and question id. Each entry gets the
 * option texts, the correct answer, the attempted answer when it matches an option, and the time
 * from opening to answering in milliseconds. The first entry also carries quiz-level totals:
 * declared question count, attempted count and marks. Exceptions at each step are caught and
 * printed, so a failed step leaves fields unset instead of ending the load.
 */
package competent.groove.feetport.ui.Quiz.controller;

import android.content.Context;

import competent.groove.feetport.data.db.model.AssignedQuiz;
import competent.groove.feetport.data.db.model.QuizAnalytics;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.Quiz.model.QuizAnswersModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import androidx.loader.content.AsyncTaskLoader;
import timber.log.Timber;

public class QuizAnswersLoader extends AsyncTaskLoader<List<QuizAnswersModel>> {

    QuizAnswersPresneter presenter;
    String quizId;

    public QuizAnswersLoader(Context context, QuizAnswersPresneter presenter, String quizId, PrefsDataManager prefsDataManager) {
        super(context);
        this.quizId = quizId;
        this.presenter = presenter;
    }

    @Override
    public List<QuizAnswersModel> loadInBackground() {
        List<QuizAnswersModel> quizAnswersModels = new ArrayList<>();
        try {
            int noOfQues = 0;
            int attemptedQues = 0;
            // If this is null, the loop below throws and the outer catch returns the list as built
            // so far, which is then empty.
            AssignedQuiz assigned_quiz = presenter.getAssignedQuiz(quizId);
            Timber.d("answer_id quiz_id " + quizId);
            Timber.d("answer_id quizAnswersDataList " + presenter.getQuizAnalyticsList(quizId));
            HashMap<String, String> quesAnswerMap = new HashMap<>();
            Timber.d("answer_id quesAnswerMap " + quesAnswerMap);
            for (int i = 0; i < assigned_quiz.getQuestions().size(); i++) {
                QuizAnswersModel quizAnswersModel = new QuizAnswersModel();

                quizAnswersModel.setQuestion(assigned_quiz.getQuestions().get(i).getQuestion());
                JSONArray questionOptionsJsonArray = new JSONArray();

                // analytics are keyed by "<quiz id>_<question id>"
                String quiz_qus_id = assigned_quiz.getQuestions().get(i).getQuiz_id() + "_" + assigned_quiz.getQuestions().get(i).getQues_id();
                Timber.d("answer_id quiz_qus_id " + quiz_qus_id);
                // Stays empty when the question has no analytics record: the null lookup throws
                // inside the try and is swallowed, and empty is later read as not attempted.
                String answer_idResponse = "";
                try {
                    answer_idResponse = presenter.getQuizAnalytics(quiz_qus_id).getAnswer_id();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Timber.d("answer_id getQues_id " + assigned_quiz.getQuestions().get(i).getQues_id());
                Timber.d("answer_id  " + answer_idResponse);
                try {
                    // An empty response and the string "-1", in any case, are left out of the
                    // attempted count. Any other value is counted.
                    if (answer_idResponse.length() == 0 || answer_idResponse.equalsIgnoreCase("-1")) {

                    } else {
                        attemptedQues = attemptedQues + 1;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // This is read again on every pass, so after the loop it holds the quiz's
                    // declared question count, which is reported apart from the number of
                    // questions loaded.
                    noOfQues = assigned_quiz.getNo_of_questions();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                for (int j = 0; j < assigned_quiz.getQuestions().get(i).getAnswers().size(); j++) {
                    questionOptionsJsonArray.put(assigned_quiz.getQuestions().get(i).getAnswers().get(j).getAnswer());
                    // The answer key is compared, ignoring case, with each option's auto id as a
                    // string. For example, key "12" matches the option whose auto id is 12, and
                    // that option's text becomes the correct answer. If no option matches, the
                    // answer fields stay unset.
                    if (assigned_quiz.getQuestions().get(i).getAnswer_key().equalsIgnoreCase("" + assigned_quiz.getQuestions().get(i).getAnswers().get(j).getAuto_id())) {
                        quizAnswersModel.setAnswer(assigned_quiz.getQuestions().get(i).getAnswers().get(j).getAnswer());
                        quizAnswersModel.setAnswerId(assigned_quiz.getQuestions().get(i).getAnswer_key());
                    }
                    Timber.d("answer_id  " + answer_idResponse);

                    Timber.d("answer_id  getAuto_id " + assigned_quiz.getQuestions().get(i).getAnswers().get(j).getAuto_id());
                    try {
                        // The recorded response is matched against option ids in the same way. A
                        // response that matches no option's id leaves the attempted fields unset,
                        // though it may still have been counted as attempted above.
                        if (answer_idResponse.length() == 0) {

                        } else if (answer_idResponse.equalsIgnoreCase("" + assigned_quiz.getQuestions().get(i).getAnswers().get(j).getAuto_id())) {
                            Timber.d("answer_id  " + "setAttempted_answer_id iff " + answer_idResponse);
                            Timber.d("answer_id  " + "setAttempted_answer_value iff " + assigned_quiz.getQuestions().get(i).getAnswers().get(j).getAnswer());
                            quizAnswersModel.setAttemptedAnswerId(answer_idResponse);
                            quizAnswersModel.setAttemptedAnswerValue(assigned_quiz.getQuestions().get(i).getAnswers().get(j).getAnswer());
                        } else {
                            Timber.d("answer_id  " + "setAttempted_answer_value else " + assigned_quiz.getQuestions().get(i).getAnswers().get(j).getAnswer());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                quizAnswersModel.setQuestionOptionsList(questionOptionsJsonArray);
                // This is a per-entry total from the loaded questions. For the first entry it is
                // replaced after the loop with the declared count.
                quizAnswersModel.setTotalQues(assigned_quiz.getQuestions().size() + "");
                try {
                    String key = assigned_quiz.getQuestions().get(i).getQuiz_id() + "_" + assigned_quiz.getQuestions().get(i).getQues_id();
                    // The same key is looked up a second time here. If no record exists, the null
                    // access throws and this question's timestamps and time estimate stay unset.
                    QuizAnalytics quizAnalyticsResponse = presenter.getQuizAnalytics(key);
                    quizAnswersModel.setQuestionOpenTimestamp(quizAnalyticsResponse.getQuestion_open_timestamp());
                    quizAnswersModel.setAnswerAttemptTimestamp(quizAnalyticsResponse.getAnswer_attempt_timestamp());
                    // Both timestamps are scaled by 1000 before subtracting. For example, opened
                    // at 100 and answered at 130 gives a time estimate of 30000.
                    Long answerAttemptTimestamp = quizAnswersModel.getAnswerAttemptTimestamp() * 1000L;
                    Long questionOpenTimestamp = quizAnswersModel.getQuestionOpenTimestamp() * 1000L;
                    Long time_estimate = answerAttemptTimestamp - questionOpenTimestamp;
                    try {
                        Timber.d("quizAnswersModel time_estimate " + time_estimate);
                        quizAnswersModel.setTimeEstimate(time_estimate);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                quizAnswersModels.add(quizAnswersModel);
            }
            try {
                // Quiz-level totals are stored only on the first entry. With zero questions,
                // get(0) throws, the exception is caught, and an empty list is returned.
                quizAnswersModels.get(0).setTotalQues(noOfQues + "");
                quizAnswersModels.get(0).setAttemptedQues(attemptedQues + "");
                quizAnswersModels.get(0).setCorrectAnswerMarks(assigned_quiz.getCorrect_answer_marks());
                quizAnswersModels.get(0).setWrongAnswerMarks(assigned_quiz.getWrong_answer_marks());

            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return quizAnswersModels;
    }
}
