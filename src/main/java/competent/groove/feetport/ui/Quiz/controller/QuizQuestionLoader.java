/*
 * Loads, on a worker thread, the question a learner should see next in one quiz. The stored
 * poll-interval preference serves as the current question index. When it is zero, the loader reads
 * the quiz's meta analytics record, saving one through the presenter if it is missing or still at
 * index zero, and copies the record's index into the preference. It then fetches the assigned
 * quiz. If the index equals the question count, it fills a summary model; otherwise it copies the
 * question at that index with its answers and the quiz's settings.
 */
package competent.groove.feetport.ui.Quiz.controller;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import competent.groove.feetport.data.db.model.AssignedQuiz;
import competent.groove.feetport.data.db.model.QuizMetaAnalytics;
import competent.groove.feetport.data.db.model.QuizQuestions;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.Quiz.model.QuizQusModel;
import competent.groove.feetport.utils.CommonUtils;

import io.realm.RealmList;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class QuizQuestionLoader extends AsyncTaskLoader<QuizQusModel> {

    String quizId;
    /**
     * These defaults are always overwritten by the constructor, so a null argument leaves the
     * field null.
     */
    String topicId = "";
    String subjectId = "";

    QuizQuestionPresenter presenter;
    PrefsDataManager prefsDataManager;

    public QuizQuestionLoader(Context context, QuizQuestionPresenter presenter, String quizId, PrefsDataManager prefsDataManager, String topicId, String subjectId) {
        super(context);
        this.quizId = quizId;
        this.presenter = presenter;
        this.prefsDataManager = prefsDataManager;
        this.topicId = topicId;
        this.subjectId = subjectId;
    }

    @Override
    public QuizQusModel loadInBackground() {


        QuizQusModel quizQusModel = new QuizQusModel();
        try {
            // Only a zero index triggers the lookup; a non-zero preference is taken as the current
            // position and the meta record is not read. For example, a record at index 4 sets the
            // preference to 4, so the fifth question loads.
            if (prefsDataManager.getPollInterval() == 0) {
                QuizMetaAnalytics quizMetaAnalytics = presenter.getQuizMetaAnalytics(quizId);
                Timber.d("QuizMetaAnalytics getQuizMeta " + "successfully  " + quizMetaAnalytics);

                if (quizMetaAnalytics == null) {
                    presenter.saveQuizMeta(quizId, topicId, subjectId);

                } else {
                    Timber.d("QuizMetaAnalytics getQuizMeta " + "getQ_index  "
                            + quizMetaAnalytics.getQ_index());

                    // A record still at index zero is saved again, using the same call as for a
                    // missing record.
                    if (quizMetaAnalytics.getQ_index() == 0) {
                        presenter.saveQuizMeta(quizId, topicId, subjectId);

                    }
                    prefsDataManager.setPollInterval(quizMetaAnalytics.getQ_index());

                    Timber.d("QuizMetaAnalytics getQuizMeta " + "getQuizQuestionIndex  " + prefsDataManager.getPollInterval());

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            AssignedQuiz assignedQuiz = presenter.getAssignedQuiz(quizId);
            if (assignedQuiz != null) {

                RealmList<QuizQuestions> questionsList = assignedQuiz.getQuestions();
                Timber.d("questionsList  " + questionsList.size());
                Timber.d("questionsList  " + "getQuizQuestionIndex  " + prefsDataManager.getPollInterval());


                // All questions answered: only the summary fields are filled
                if (questionsList.size() == prefsDataManager.getPollInterval()) {
                    // Here the question id carries the count itself, for example "5" when five
                    // questions exist, instead of a real question id.
                    quizQusModel.setQuesId(prefsDataManager.getPollInterval() + "");

                    quizQusModel.setShowCorrectAns(assignedQuiz.getShow_correct_ans());
                    quizQusModel.setNoOfQuestions(assignedQuiz.getNo_of_questions());


                } else {

                    // An index past the end throws and is caught below, so the returned model has
                    // none of the question fields set.
                    QuizQuestions questions = questionsList.get(prefsDataManager.getPollInterval());

                    quizQusModel.setAnswerKey(questions.getAnswer_key());
                    quizQusModel.setQuestion(questions.getQuestion());
                    quizQusModel.setQuesId(questions.getQues_id());
                    quizQusModel.setQuizId(questions.getQuiz_id());

                    quizQusModel.setShowCorrectAns(assignedQuiz.getShow_correct_ans());
                    quizQusModel.setNoOfQuestions(assignedQuiz.getNo_of_questions());

                    // Answers are exposed two ways: a JSON array of {auto_id, answer} objects in
                    // list order, and a map from the auto id as text to the answer text. A failure
                    // on one answer skips it only in the form that failed.
                    JSONArray ansJson = new JSONArray();
                    HashMap<String, String> options = new HashMap<>();
                    for (int i = 0; i < questions.getAnswers().size(); i++) {
                        try {


                            JSONObject ansObj = new JSONObject();
                            ansObj.put("auto_id", questions.getAnswers().get(i).getAuto_id());
                            ansObj.put("answer", questions.getAnswers().get(i).getAnswer());
                            ansJson.put(ansObj);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            // If two answers share an auto id, the later answer replaces the
                            // earlier one in the map.
                            options.put(((questions.getAnswers().get(i).getAuto_id()) + ""), questions.getAnswers().get(i).getAnswer());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }

                    quizQusModel.setAnswersJson(ansJson);
                    quizQusModel.setOptionsMap(options);

                    quizQusModel.setNoOfAttempts(assignedQuiz.getNo_of_attempts());

                    // Zero means not allowed; any other value allows it.
                    if (assignedQuiz.getAllow_changing_ans() == 0) {
                        quizQusModel.setAllowChangingAns(false);
                    } else
                        quizQusModel.setAllowChangingAns(true);

                    if (assignedQuiz.getAllow_skipping_ques() == 0) {
                        quizQusModel.setAllowSkippingQues(false);
                    } else
                        quizQusModel.setAllowSkippingQues(true);


                    quizQusModel.setType(assignedQuiz.getType());

                    quizQusModel.setShowNoOfQues(assignedQuiz.getShow_no_of_ques());
                    try {
                        // A date that fails to format leaves the end date unset; concatenating ""
                        // turns a null result into "null".
                        String enddate = CommonUtils.formatDate(assignedQuiz.getEnd_date()) + "";
                        quizQusModel.setEndDate(enddate);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // A null type throws here, and a non-numeric question limit makes parseInt
                    // throw. In either case the catch returns the model with the fields set so
                    // far.
                    if (assignedQuiz.getType().equalsIgnoreCase("ongoing")) {
                        quizQusModel.setFrequency(assignedQuiz.getFrequency());
                        quizQusModel.setForFreqQuesLimit(Integer.parseInt(assignedQuiz.getFor_freq_ques_limit()));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return quizQusModel;
    }
}
