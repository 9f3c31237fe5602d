/*
 * Runs one quiz session: a loader fetches the question at the stored index, the screen draws its
 * text and one button per option, and Next or Skip saves an answer through the presenter and moves
 * the index on. Per-question state lives in fields: the selected option text and key, and the
 * attempt and selection counters that loadNextQuestion resets. Depending on the quiz's
 * show-correct-answer mode, Next either advances at once or grades the pick with green or red
 * feedback and retries. The last question leads to a confirm or results screen, and ongoing
 * quizzes stop at a per-visit limit.
 */
package competent.groove.feetport.ui.Quiz;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.AssignedQuizDocs;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.Quiz.view.AssignedDocsView;
import competent.groove.feetport.ui.Quiz.controller.QuizQuestionLoader;
import competent.groove.feetport.ui.Quiz.controller.QuizQuestionPresenter;
import competent.groove.feetport.ui.Quiz.model.QuizQusModel;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.dialogs.CustomAlerts;
import competent.groove.feetport.utils.dialogs.callback.AlertActionCallback;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialMenuInflater;
import timber.log.Timber;

/**
 * Acts as the AssignedDocsView that receives documents through showAssignedDocs, and as the
 * callbacks for loader id 1, which hands each QuizQusModel to onLoadFinished. The injected fields
 * below are filled in onCreate, so nothing may touch them before that injection runs.
 */
public class QuizQuestionActivity extends BaseActivity implements AssignedDocsView, LoaderManager.LoaderCallbacks<QuizQusModel> {

    /**
     * Next button: disabled until an option is highlighted, and disabled again as soon as it is
     * tapped. Disabled buttons get colorDisable; an enabled Next gets grey_dark_secondary.
     */
    @BindView(R.id.btn_next)
    Button btn_next;

    /**
     * Skip button: shown only when the question allows skipping. It is disabled while an option is
     * highlighted and enabled again, in grey_light_primary, when the highlight is removed.
     */
    @BindView(R.id.btn_skip)
    Button btn_skip;

    /**
     * Loading overlay: loadNextQuestion makes it visible and onLoadFinished hides it once a
     * question is ready to draw.
     */
    @BindView(R.id.loading_wrapper)
    RelativeLayout loading_wrapper;

    /**
     * Set as the support action bar in onCreate and tinted from the theme colors, including its
     * navigation and overflow icons.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Shows the one-based position as position/total, or is hidden when the question's show-count
     * flag is "0".
     */
    @BindView(R.id.textview_counts)
    TextView textview_counts;

    /**
     * Holds the question text; it is blanked before the next question loads so the old text is not
     * shown under the overlay.
     */
    @BindView(R.id.text_question)
    TextView text_question;

    /**
     * Holds one inflated quiz_options_buttons child per option, added in the same order as the
     * option JSON array, so child i belongs to option i; the answer reveal and disableButtons both
     * rely on that order.
     */
    @BindView(R.id.layout_options_wrapper)
    LinearLayout layout_options_wrapper;

    /**
     * Attached to this view in onCreate; it receives every answer save, timestamp and status
     * update, and is also handed to the loader.
     */
    @Inject
    QuizQuestionPresenter mPresenter;

    /**
     * Supplies the primary and primary dark colors used for the toolbar, the counter, the menu
     * icons and the highlighted option.
     */
    @Inject
    ModifyThemeColour modifyThemeColour;

    /**
     * Used to mark the topic-level row as "start" or "Completed" and to read the company's
     * screenshot setting.
     */
    @Inject
    DataManager mDataManager;

    /**
     * Stores the current zero-based question index through getPollInterval and setPollInterval;
     * advanceQuestion raises it by one per answered or skipped question, and the counter and the
     * last-question check read it.
     */
    @Inject
    PrefsDataManager prefsDataManager;

    /**
     * Set to 2 in onCreateLoader and pre-incremented in onLoadFinished; the question is drawn only
     * when the incremented value exceeds 1, so the first delivery after onCreateLoader passes with
     * 3.
     */
    private int loaderCount = 0;
    /**
     * The question currently on screen; it stays null until the first onLoadFinished, and
     * advanceQuestion and the Next handler read it, so both depend on a load having finished.
     */
    QuizQusModel quizModel;
    /**
     * auto_id of the last tapped option. It is compared case-insensitively with the question's
     * answer key, and it is the key for looking up the answer text in getOptionsMap when saving;
     * reset to empty per question.
     */
    String selectedAnswerKey = "";
    /**
     * Number of Next taps on the current question, reset to 0 per question; compared against the
     * allowed attempts and passed to saveAnswer.
     */
    private int attemptCount = 0;
    /**
     * Number of times an option was highlighted on the current question, counting a first pick or
     * a switch but not a deselection; reset per question and passed to saveAnswer.
     */
    private int answerCount = 0;
    /**
     * Text of the highlighted option, or empty when none is. An option tap compares its own text
     * with this to choose between highlight, switch and deselect, and Retry clears it.
     */
    private String selectedValue = "";
    /**
     * Read from the paramKey intent extra in onCreate before the first load, since the loader, the
     * presenter calls and every launched screen use it.
     */
    String quizId;
    /**
     * Questions loaded in this visit, raised by one on each loadNextQuestion call including the
     * first one from onCreate; for ongoing quizzes it is compared with the per-frequency limit.
     */
    int questionsAttempted = 0;
    /**
     * Epoch seconds at which the current question was drawn, passed to every saveAnswer call.
     */
    long startTime;
    /**
     * Reloaded on each loadNextQuestion and started on the selected, correct or revealed option to
     * make it blink.
     */
    Animation blinkAnimation;
    /**
     * The option button highlighted last. The Next handler recolors and animates it and Retry
     * resets it, so an option tap must set it before Next is enabled.
     */
    View selectedOption;
    /**
     * Count shown in the submit prompt. It starts from the presenter's stored question index,
     * gains one per loaded question and loses one per skip. Example: resuming at 4, the first load
     * makes it 5; a skip drops it back to 4 before the next load raises it to 5 again.
     */
    int attemptedAnswers = 0;
    /**
     * Menu captured in onPrepareOptionsMenu; showAssignedDocs rebuilds it, so it has to be set
     * before documents arrive.
     */
    Menu optionsMenu;
    /**
     * Documents behind the document menu items; each such item's id is its index in this list.
     */
    ArrayList<AssignedQuizDocs> documents;
    /**
     * Read from the topic_id and level_id intent extras in onCreate; getStringExtra returns null
     * for an absent extra, which replaces these empty defaults.
     */
    String topicId = "";
    String levelId = "";

    /**
     * Locks the screen on the current answer by disabling Skip and every option button, so nothing
     * changes during the one-second delay before advancing. Next is left as the Next handler set
     * it. Each option button is found inside its wrapper child by the btn_option id.
     */
    private void disableButtons() {
        try {
            btn_skip.setEnabled(false);
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // setBackgroundTintList exists from API 21, so older devices get a flat
                    // background color instead; the same split recurs wherever a button is
                    // recolored.
                    btn_skip.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorDisable)));
                } else {
                    btn_skip.setBackgroundColor(getResources().getColor(R.color.colorDisable));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Walks the wrapper's children rather than the option data, so only options already
            // drawn are disabled; with no options the loop does nothing.
            for (int i = 0; i < layout_options_wrapper.getChildCount(); i++) {
                View optionsList = layout_options_wrapper.getChildAt(i);

                //---------------- Disable question option ---------------------------------
                Button optionsButton = (Button) optionsList.findViewById(R.id.btn_option);
                optionsButton.setEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Id 1 ties this to onDestroy's destroyLoader(1). initLoader creates the loader through
     * onCreateLoader only the first time and returns the existing one afterwards; forceLoad then
     * starts a fresh load, so each call fetches the question for the index stored at that moment.
     */
    private void startQuestionLoader() {
        try {
            getSupportLoaderManager().initLoader(1, null, QuizQuestionActivity.this).forceLoad();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Prepares the next fetch: shows the overlay, counts the question in attemptedAnswers and
     * questionsAttempted, clears per-question answer state, and starts the loader 300 ms later.
     * The index in prefsDataManager must already point at the wanted question, because the loader
     * receives prefsDataManager and the counter reads it.
     */
    private void loadNextQuestion() {
        try {
            //---------------------------- Display loading screen -------------------------------------
            loading_wrapper.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            //----------------------------------------- Update question status -----------------------------------------------------
            try {
                // The value is logged before the increment, so the log shows the count without the
                // question about to load.
                Timber.d("QuizMetaAnalytics getQuizMeta attempted_answers  " + attemptedAnswers);
                attemptedAnswers = attemptedAnswers + 1;

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // A fresh animation instance is loaded for each question, and the key and both
                // counters are cleared so grading and saving start from zero for the coming
                // question.
                blinkAnimation = AnimationUtils.loadAnimation(QuizQuestionActivity.this, R.anim.blinkanim);
                selectedAnswerKey = "";
                attemptCount = 0;
                answerCount = 0;
                // Raised here rather than on answer, so the count includes the question now being
                // fetched; the ongoing-quiz limit check in advanceQuestion depends on that.
                questionsAttempted = questionsAttempted + 1;
            } catch (Exception e) {
                e.printStackTrace();
            }

            // showLoading is the base activity's indicator, separate from loading_wrapper. The
            // loader then starts 300 ms later on the main thread, through a Handler bound to this
            // thread's looper.
            showLoading();

            //----------------------------- Start loader ------------------------------------------
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    try {
                        startQuestionLoader();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 300);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Saves the current answer and moves on. An action of "next" saves the chosen key and its
     * text; any other value, as Skip's "skip", saves key "-1" with empty text. At or past the last
     * index (noOfQuestions - 1) the quiz is finished; otherwise the index rises by one and the
     * next question loads, unless an ongoing quiz has hit its limit.
     */
    private void advanceQuestion(String action) {
        try {
            int index = prefsDataManager.getPollInterval();
            Timber.d("indexxxx " + index);
            Timber.d("indexxxx getQuestionOptionsList  " + quizModel.getQuestionOptionsList().length());
            // Example: with 10 questions the last index is 9, so index 9 takes the finishing path,
            // while index 8 saves, moves to 9 and loads one more question.
            if (index >= (quizModel.getNoOfQuestions() - 1)) {
                //------------- Last question: prompt user before submitting
                try {
                    // In the end_of_quiz and after_quiz_completion modes the user confirms first;
                    // in any other mode the answer is saved and QuizAnswersActivity opens right
                    // away.
                    if (quizModel.getShowCorrectAns().equalsIgnoreCase("end_of_quiz") ||
                            quizModel.getShowCorrectAns().equalsIgnoreCase("after_quiz_completion")) {
                        // Example: 7 counted answers out of 10 questions reads "You have answered
                        // 7 out of 10 questions.", followed by the end date taken from the model.
                        String message = "You have answered " + attemptedAnswers + " out of " + quizModel.getNoOfQuestions() + " questions." +
                                " The results will be declared after " + quizModel.getEndDate() + ". Tap to submit for marking";
                        CustomAlerts.showConfirmDialog(QuizQuestionActivity.this, "Ready to submit?", "" + message,
                                "Cancel", "Submit", new AlertActionCallback() {
                                    @Override
                                    public void onAction(String value, String count, Dialog dialog) {
                                        try {
                                            // hideLoading runs for both outcomes. Only the
                                            // callback value "create_new" submits; any other value
                                            // re-enables Next so the user can tap it again.
                                            hideLoading();

                                            Timber.d("updateAAssignedTopicsLevelsStatus com  value   " + value);
                                            if (value.equalsIgnoreCase("create_new")) {
                                                try {
                                                    Timber.d("updateAAssignedTopicsLevelsStatus com");
                                                    // The topic-level row is marked Completed before the
                                                    // answer is saved and before the results screen
                                                    // opens.
                                                    mDataManager.updateAssignedTopicsLevelsStatus(topicId, quizId, "Completed");
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                try {
                                                    //----------------------------------- Update open timestamp --------------------------------
                                                    mPresenter.updateOpenTimestamp(quizId, topicId);
                                                    // The index is read again and raised by one, so the
                                                    // stored pointer moves past the last question before
                                                    // saving.
                                                    int currentIndex = prefsDataManager.getPollInterval();
                                                    prefsDataManager.setPollInterval(currentIndex + 1);

                                                    try {
                                                        // A skip saves key "-1" with empty answer text; Next
                                                        // saves the selected key with the option text mapped
                                                        // to it by getOptionsMap.
                                                        if (!action.equalsIgnoreCase("next")) {
                                                            showLoading();
                                                            mPresenter.saveAnswer(quizModel.getQuizType(), "-1",
                                                                    "", quizModel.getQuesId(), quizModel.getQuizId(), startTime, answerCount, attemptCount, topicId, levelId);
                                                        } else {
                                                            showLoading();
                                                            String correctAnswer = quizModel.getOptionsMap().get(selectedAnswerKey);
                                                            mPresenter.saveAnswer(quizModel.getQuizType(), selectedAnswerKey,
                                                                    correctAnswer, quizModel.getQuesId(), quizModel.getQuizId(), startTime, answerCount, attemptCount, topicId, levelId);
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                                try {
                                                    // The next screen follows the mode: end_of_quiz
                                                    // opens QuizAnswersActivity and
                                                    // after_quiz_completion opens
                                                    // QuizSubmissionActivity. Both receive the quiz id
                                                    // and the title extra, and this screen then
                                                    // finishes.
                                                    if (quizModel.getShowCorrectAns().equalsIgnoreCase("end_of_quiz")) {
                                                        Intent intent = new Intent(QuizQuestionActivity.this, QuizAnswersActivity.class);
                                                        intent.putExtra(AppConstants.paramKey, quizId);
                                                        intent.putExtra(AppConstants.param1Key, getIntent().getStringExtra(AppConstants.param1Key));
                                                        startActivity(intent);
                                                        finish();
                                                    } else if (quizModel.getShowCorrectAns().equalsIgnoreCase("after_quiz_completion")) {
                                                        Intent intent = new Intent(QuizQuestionActivity.this, QuizSubmissionActivity.class);
                                                        intent.putExtra(AppConstants.paramKey, quizId);
                                                        intent.putExtra(AppConstants.param1Key, getIntent().getStringExtra(AppConstants.param1Key));
                                                        startActivity(intent);
                                                        finish();
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            } else {
                                                try {
                                                    // The tap that led here disabled Next, so choosing
                                                    // not to submit restores it with its enabled color.
                                                    btn_next.setEnabled(true);
                                                    try {
                                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                            btn_next.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.grey_dark_secondary)));
                                                        } else {
                                                            btn_next.setBackgroundColor(getResources().getColor(R.color.grey_dark_secondary));
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });

                    } else {
                        // Modes other than the two confirmed ones submit without a prompt: the
                        // open timestamp is updated, the index moves past the last question, the
                        // answer is saved and the answers screen replaces this one.
                        try {
                            //----------------------------------- Update open timestamp --------------------------------
                            mPresenter.updateOpenTimestamp(quizId, topicId);
                            prefsDataManager.setPollInterval(index + 1);
                            try {
                                if (!action.equalsIgnoreCase("next")) {
                                    showLoading();
                                    mPresenter.saveAnswer(quizModel.getQuizType(), "-1",
                                            "", quizModel.getQuesId(), quizModel.getQuizId(), startTime, answerCount, attemptCount, topicId, levelId);
                                } else {
                                    showLoading();
                                    // The looked-up text is null when the key is not in the
                                    // options map; it is passed to saveAnswer as is.
                                    String correctAnswer = quizModel.getOptionsMap().get(selectedAnswerKey);
                                    mPresenter.saveAnswer(quizModel.getQuizType(), selectedAnswerKey,
                                            correctAnswer, quizModel.getQuesId(), quizModel.getQuizId(), startTime, answerCount, attemptCount, topicId, levelId);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Opened for every mode handled by this branch, and this screen finishes
                        // so back does not return to the last question.
                        try {
                            Intent intent = new Intent(QuizQuestionActivity.this,
                                    QuizAnswersActivity.class);
                            intent.putExtra(AppConstants.paramKey, quizId);
                            intent.putExtra(AppConstants.param1Key, getIntent().getStringExtra(AppConstants.param1Key));
                            startActivity(intent);
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Not the last question: the index moves forward before saving, so the loader that
                // loadNextQuestion starts fetches the following question. Only the skip path calls
                // showLoading here.
                try {
                    //----------------------------------- Advance question index --------------------------------
                    prefsDataManager.setPollInterval(index + 1);
                    try {
                        if (!action.equalsIgnoreCase("next")) {
                            showLoading();
                            mPresenter.saveAnswer(quizModel.getQuizType(), "-1",
                                    "", quizModel.getQuesId(), quizModel.getQuizId(), startTime, answerCount, attemptCount, topicId, levelId);
                        } else {
                            // Same lookup as on the last question: the selected key picks the
                            // answer text out of getOptionsMap.
                            String correctAnswer = quizModel.getOptionsMap().get(selectedAnswerKey);
                            mPresenter.saveAnswer(quizModel.getQuizType(), selectedAnswerKey,
                                    correctAnswer, quizModel.getQuesId(), quizModel.getQuizId(), startTime, answerCount, attemptCount, topicId, levelId);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Ongoing quizzes stop after getForFreqQuesLimit questions per visit. Example:
                    // with a limit of 3, questionsAttempted is 1 while the first question is
                    // answered, then 2, then 3, so the third answer matches and leaves for
                    // OnGoingQuizNextQuestion instead of loading a fourth.
                    if (quizModel.getQuizType().equalsIgnoreCase("ongoing")) {
                        String frequencyIs = quizModel.getFrequency();
                        // The next timestamp is DateUtils.getStartOfDayPlusDays(1), replaced by
                        // the 7-day value when the frequency is "weekly", ignoring case; any other
                        // frequency keeps the one-day value.
                        Date newPollTimestamp = DateUtils.getStartOfDayPlusDays(1);
                        int total_qus_attempted_counts = quizModel.getForFreqQuesLimit();
                        int qus_limit = total_qus_attempted_counts;
                        Timber.d("qus_limit  " + qus_limit + " total total_qus_attempted_counts  " + questionsAttempted);
                        if (qus_limit == questionsAttempted) {
                            //------------ Get index pointer
                            Timber.d("onBackPressed  " + prefsDataManager.getPollInterval());
                            try {
                                if (frequencyIs.equalsIgnoreCase("weekly")) {
                                    newPollTimestamp = DateUtils.getStartOfDayPlusDays(7);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The stored index was already raised above, so the timestamp update
                            // receives the index of the next unanswered question.
                            mPresenter.updateQuizTimestamp(prefsDataManager.getPollInterval(), quizId, newPollTimestamp);

                            // Only the quiz id is passed on; this screen finishes so the ongoing
                            // quiz cannot continue past its limit from here.
                            Intent intent = new Intent(QuizQuestionActivity.this, OnGoingQuizNextQuestion.class);
                            intent.putExtra(AppConstants.paramKey, quizId);
                            startActivity(intent);
                            finish();
                        } else {
                            // The old text and options are cleared before the overlay and loader
                            // bring the next question in.
                            text_question.setText("");
                            try {
                                if (layout_options_wrapper.getChildCount() > 0) {
                                    layout_options_wrapper.removeAllViews();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            loadNextQuestion();
                        }
                    } else {
                        text_question.setText("");
                        try {
                            if (layout_options_wrapper.getChildCount() > 0) {
                                layout_options_wrapper.removeAllViews();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        loadNextQuestion();
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Stores only the key; the model argument is not read.
     */
    private void setSelectedAnswerKey(String answerKey, QuizQusModel model) {
        try {
            selectedAnswerKey = answerKey;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Handles the bound Next and Skip buttons. Next disables itself, counts an attempt, and then
     * either advances directly in the two deferred-results modes or grades the selection against
     * the answer key; Skip saves the question as skipped.
     */
    @OnClick
    void onClick(View v) {

        switch (v.getId()) {

            case R.id.btn_next:
                try {
                    Timber.d("QuizQuestion btn_next clicked ");
                    try {
                        btn_next.setEnabled(false);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            btn_next.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorDisable)));
                        } else {
                            btn_next.setBackgroundColor(getResources().getColor(R.color.colorDisable));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // Counted before grading, so the first wrong tap already leaves
                        // attemptCount at 1 when it is compared with the allowed attempts.
                        attemptCount = attemptCount + 1;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // In these two modes no feedback is shown here; Skip is locked and the
                        // answer is saved as chosen.
                        if (quizModel.getShowCorrectAns().equalsIgnoreCase("end_of_quiz") ||
                                quizModel.getShowCorrectAns().equalsIgnoreCase("after_quiz_completion")) {
                            //---------------------------------- Disable skip button ------------------------
                            try {
                                btn_skip.setEnabled(false);
                                try {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        btn_skip.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorDisable)));
                                    } else {
                                        btn_skip.setBackgroundColor(getResources().getColor(R.color.colorDisable));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            //------------------------ Move to next question --------------------------------------------------
                            try {
                                advanceQuestion("next");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Grading compares option auto_ids, not texts, ignoring case;
                            // selectedAnswerKey holds the key of the last tapped option.
                            if (quizModel.getAnswerKey().equalsIgnoreCase(selectedAnswerKey)) {
                                //------------------------ Move to next question --------------------------------------------------
                                Timber.d("QuizQuestion answer ley matched ");
                                try {
//-------------------------------------- Highlight selected value ----------------------------------------
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        // A correct pick turns green with white text and blinks,
                                        // and disableButtons locks the screen during the delay.
                                        selectedOption.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorGreen)));
                                        ((Button) selectedOption).setTextColor(getResources().getColor(R.color.white));
                                    } else {
                                        selectedOption.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                                        ((Button) selectedOption).setTextColor(getResources().getColor(R.color.white));
                                    }

                                    selectedOption.startAnimation(blinkAnimation);
                                    disableButtons();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // advanceQuestion runs one second later so the green blink stays
                                // visible. The Handler is created on the main thread, so its
                                // callback already runs there and runOnUiThread executes the body
                                // directly.
                                try {
                                    //---------- Defer next question ----------------------------------------
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            try {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        try {
                                                            advanceQuestion("next");
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                });
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }, 1000);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } else {
                                //----------------------------- Incorrect answer selected -------------------------------------------
                                Timber.d("QuizQuestion answer ley not matched ");
                                //------------------------- Prompt user with retry --------------------------------------
                                try {
//-------------------------------------- Highlight selected value ----------------------------------------
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        // A wrong pick turns red with white text; what follows
                                        // depends on the allowed attempts.
                                        selectedOption.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorRed)));
                                        ((Button) selectedOption).setTextColor(getResources().getColor(R.color.white));
                                    } else {
                                        selectedOption.setBackgroundColor(getResources().getColor(R.color.colorRed));
                                        ((Button) selectedOption).setTextColor(getResources().getColor(R.color.white));
                                    }


                                    // An "unlimited" attempts value always offers a retry. Any
                                    // other value is parsed as an integer; a non-numeric value
                                    // throws, the catch below logs it, and the option stays red
                                    // with no snackbar.
                                    if (quizModel.getNoOfAttempts().equalsIgnoreCase("unlimited")) {
                                        selectedOption.startAnimation(blinkAnimation);
                                        // The snackbar stays until its Retry action is tapped.
                                        // Retry restores the option's white look, clears
                                        // selectedValue so the next tap counts as a fresh pick,
                                        // disables Next and re-enables Skip; selectedAnswerKey
                                        // keeps its value until another option is tapped.
                                        Snackbar snackbar = Snackbar
                                                .make(findViewById(android.R.id.content), "Wrong Answer you have more attempts left", Snackbar.LENGTH_INDEFINITE)
                                                .setAction("Retry", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        try {
                                                            selectedOption.clearAnimation();
                                                            try {
                                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                                    selectedOption.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                                                                    ((Button) selectedOption).setTextColor(getResources().getColor(R.color.grey_dark_secondary));
                                                                } else {
                                                                    selectedOption.setBackgroundColor(getResources().getColor(R.color.white));
                                                                    ((Button) selectedOption).setTextColor(getResources().getColor(R.color.grey_dark_secondary));
                                                                }
                                                                selectedValue = "";
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }

                                                            try {
                                                                btn_next.setEnabled(false);
                                                                try {
                                                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                                        btn_next.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorDisable)));
                                                                    } else {
                                                                        btn_next.setBackgroundColor(getResources().getColor(R.color.colorDisable));
                                                                    }
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                            try {
                                                                //---------------------------------- Enable skip button ------------------------
                                                                try {
                                                                    btn_skip.setEnabled(true);
                                                                    try {
                                                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                                            btn_skip.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.grey_light_primary)));
                                                                        } else {
                                                                            btn_skip.setBackgroundColor(getResources().getColor(R.color.grey_light_primary));
                                                                        }
                                                                    } catch (Exception e) {
                                                                        e.printStackTrace();
                                                                    }
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }

                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }

                                                    }
                                                });

                                        View sbView = snackbar.getView();
                                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                                        // The message view is found through the snackbar's
                                        // snackbar_text id to recolor it, and the action text uses
                                        // the primary color.
                                        textView.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));
                                        snackbar.setActionTextColor(getResources().getColor(R.color.colorPrimary));
                                        snackbar.show();
                                    } else {
                                        //--------------------------- Get number of attempts -----------------------------------
                                        int attempts = Integer.parseInt(quizModel.getNoOfAttempts());

                                        Timber.d("attempts  " + attempts);
                                        Timber.d("attempts  no_of_attempts  " + attemptCount);
                                        // Example with 3 allowed attempts: the first wrong Next
                                        // leaves 2 and the plural message, the second leaves 1 and
                                        // the singular message, and the third equals the limit,
                                        // which reveals the right option and advances after one
                                        // second.
                                        if (attemptCount == attempts) {
                                            disableButtons();
                                            try {
                                                // The correct option is found by matching each
                                                // option's auto_id with the answer key. Its position
                                                // i in the JSON array is also its wrapper child
                                                // index, because options were added in that order.
                                                for (int i = 0; i < quizModel.getQuestionOptionsList().length(); i++) {
                                                    String auto_id = quizModel.getQuestionOptionsList().getJSONObject(i).getString("auto_id");
                                                    if (quizModel.getAnswerKey().equalsIgnoreCase(auto_id)) {
                                                        //----------------------- Highlight btn answer ---------------------------------------------------
                                                        View optionsList = layout_options_wrapper.getChildAt(i);
                                                        Button optionsButton = (Button) optionsList.findViewById(R.id.btn_option);
                                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                            optionsButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorGreen)));
                                                            optionsButton.setTextColor(getResources().getColor(R.color.white));
                                                        } else {
                                                            optionsButton.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                                                            optionsButton.setTextColor(getResources().getColor(R.color.white));
                                                        }

                                                        // The revealed answer blinks with the same animation
                                                        // instance the wrong pick uses, while disableButtons
                                                        // keeps every option locked.
                                                        optionsButton.startAnimation(blinkAnimation);

                                                    }
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            try {
                                                //---------- Defer next question ----------------------------------------
                                                new Handler().postDelayed(new Runnable() {
                                                    public void run() {
                                                        try {
                                                            runOnUiThread(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    try {
                                                                        advanceQuestion("next");
                                                                    } catch (Exception e) {
                                                                        e.printStackTrace();
                                                                    }
                                                                }
                                                            });
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }, 1000);

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        } else if (attemptCount < attempts) {
                                            selectedOption.startAnimation(blinkAnimation);
                                            // remaining is at least 1 in this branch; "attempt"
                                            // becomes "attempts" only when it is above 1.
                                            int remaining = attempts - attemptCount;
                                            String text = "Wrong Answer you have " + remaining + " attempt left";
                                            if (remaining > 1) {
                                                text = "Wrong Answer you have " + remaining + " attempts left";
                                            }
                                            Snackbar snackbar = Snackbar
                                                    .make(findViewById(android.R.id.content), text, Snackbar.LENGTH_INDEFINITE)
                                                    .setAction("Retry", new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View view) {
                                                            try {
                                                                // Same reset as the unlimited Retry: the option
                                                                // stops blinking, returns to white with grey text,
                                                                // and the selection text is cleared.
                                                                selectedOption.clearAnimation();
                                                                try {
                                                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                                        selectedOption.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                                                                        ((Button) selectedOption).setTextColor(getResources().getColor(R.color.grey_dark_secondary));
                                                                    } else {
                                                                        selectedOption.setBackgroundColor(getResources().getColor(R.color.white));
                                                                        ((Button) selectedOption).setTextColor(getResources().getColor(R.color.grey_dark_secondary));
                                                                    }
                                                                    selectedValue = "";
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }

                                                                try {
                                                                    btn_next.setEnabled(false);
                                                                    try {
                                                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                                            btn_next.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorDisable)));
                                                                        } else {
                                                                            btn_next.setBackgroundColor(getResources().getColor(R.color.colorDisable));
                                                                        }
                                                                    } catch (Exception e) {
                                                                        e.printStackTrace();
                                                                    }
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }
                                                                try {
                                                                    //---------------------------------- Enable skip button ------------------------
                                                                    try {
                                                                        btn_skip.setEnabled(true);
                                                                        try {
                                                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                                                btn_skip.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.grey_light_primary)));
                                                                            } else {
                                                                                btn_skip.setBackgroundColor(getResources().getColor(R.color.grey_light_primary));
                                                                            }
                                                                        } catch (Exception e) {
                                                                            e.printStackTrace();
                                                                        }
                                                                    } catch (Exception e) {
                                                                        e.printStackTrace();
                                                                    }
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }

                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }

                                                        }
                                                    });

                                            View sbView = snackbar.getView();
                                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                                            textView.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));
                                            snackbar.setActionTextColor(getResources().getColor(R.color.colorPrimary));
                                            snackbar.show();
                                        }
                                    }


                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }


                break;
            case R.id.btn_skip:
                try {
                    // Skip disables itself, takes back the count added when this question was
                    // loaded, and advances with "skip", which saves key "-1" with empty answer
                    // text.
                    btn_skip.setEnabled(false);
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            btn_skip.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorDisable)));
                        } else {
                            btn_skip.setBackgroundColor(getResources().getColor(R.color.colorDisable));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                //-------------------------------------- Skip to next question ----------------------------------------

                try {
                    //----------------------------- Do not count skipped question --------------------------------------------
                    attemptedAnswers = attemptedAnswers - 1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //------------------------------- Argument skip or from next button --------------
                advanceQuestion("skip");
                break;

        }
    }

    //-- Handle device back button action
    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first and finishes the screen. The current stored index and
        // quiz id then go to updateQuestionStatus so the position is kept; the toolbar home action
        // does the same before finishing.
        super.onBackPressed();
        try {
            //------------ Get index pointer
            Timber.d("onBackPressed  " + prefsDataManager.getPollInterval());
            //---  Update index pointer

            mPresenter.updateQuestionStatus(prefsDataManager.getPollInterval(), quizId);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Setup order matters: the layout is set before ButterKnife binds views, and injection
     * precedes attachView and every use of the injected fields. The quiz id (paramKey), title
     * (param1Key), topic_id and level_id are read before the first loadNextQuestion, so the loader
     * created later gets them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_question);
        activityComponent().inject(this);
        mPresenter.attachView(this);
        ButterKnife.bind(this);

        //----------------- Activate actionbar icons ---------------------------------
        try {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Timber.d("catalogus  modifyThemeColour " + modifyThemeColour);
            Timber.d("catalogus  toolbar " + modifyThemeColour);
            modifyThemeColour.setupToolbarColors(QuizQuestionActivity.this, toolbar);
            //----------------------------- Statusbar color ------------------------------
            modifyThemeColour.applySystemBarColors(QuizQuestionActivity.this);

            //--------------------------- Set navigation icons colors ------------------------
            try {
                // getNavigationIcon returns null when no icon is set; the exception that follows
                // is logged and setup continues.
                toolbar.getNavigationIcon().setColorFilter(modifyThemeColour.getPrimaryColorInt(), PorterDuff.Mode.SRC_ATOP);
            } catch (Exception e) {
                e.printStackTrace();
            }

            //------------------------------- Read topic and level ids ---------------------
            try {
                topicId = getIntent().getStringExtra("topic_id");
                levelId = getIntent().getStringExtra("level_id");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                textview_counts.setTextColor(modifyThemeColour.getPrimaryColorInt());
            } catch (Exception e) {
                e.printStackTrace();
            }
            quizId = getIntent().getStringExtra(AppConstants.paramKey);
            Timber.d("QuizQuestion quiz_id  " + quizId);
            try {
                // The title is the param1Key extra; concatenating with "" shows "null" when the
                // extra is absent.
                getSupportActionBar().setTitle("" + getIntent().getStringExtra(AppConstants.param1Key));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reset before the first load; onCreateLoader sets it to 2 when the loader is created.
            loaderCount = 0;

            // attemptedAnswers starts from the presenter's question index for this quiz, and
            // loadNextQuestion then adds one for the question about to load.
            try {
                //--------- Retrieve attempted question ---------------------------------------------
                attemptedAnswers = mPresenter.getQuestionIndex(quizId);
                Timber.d("attempted_answers " + attemptedAnswers);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Starts the first fetch; it runs inside the same try as the theme setup, so an
            // exception earlier in that block skips it.
            loadNextQuestion();

        } catch (Exception e) {
            e.printStackTrace();
        }

        //--------------------- Block screenshots when the company requires it -----------------------
        try {
            // Screenshots are blocked with FLAG_SECURE only when the pinned flag in preferences is
            // false and the company's delete-screenshot setting is "1"; a null setting leaves the
            // window unchanged.
            if (!prefsDataManager.isPinned()) {
                if (mDataManager.getCompany().getIsDeleteScreenShot() != null) {
                    if (mDataManager.getCompany().getIsDeleteScreenShot().equalsIgnoreCase("1")) {
                        try {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Builds the loader that fetches the question. It receives the presenter, quiz id, preferences
     * holding the current index, topic and level; if construction throws, null is returned.
     */
    @Override
    public Loader<QuizQusModel> onCreateLoader(int id, Bundle args) {
        try {
            Timber.d("QuizQuestion loadInBackground Pending quiz onLoader  onCreateLoader");
            loaderCount = 2;
            return new QuizQuestionLoader(getApplicationContext(), mPresenter, quizId, prefsDataManager, topicId, levelId);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Receives the loaded question. When its question id equals the question count as text, the
     * quiz is treated as finished and nothing is drawn; otherwise the row is marked started, the
     * timer and counter are set, and the question and its options are drawn.
     */
    @Override
    public void onLoadFinished(Loader<QuizQusModel> loader, QuizQusModel data) {
        try {
            quizModel = data;
            //-------------------------------- Hide loading indicator --------------------------------
            hideLoading();
            //--------------------- Check if question is last and if results are required --------------------------
            boolean lastQ = data.getQuesId().equalsIgnoreCase("" + data.getNoOfQuestions()) ? true : false;
            // Example: with 10 questions, a quesId of "10" counts as finished; the comparison is
            // case-insensitive on the string form.
            if (lastQ) {
                //-------------------- Check if to display results -------------------------------
                try {
                    // A finished quiz jumps to the results screen for its mode, or stays here in
                    // any other mode. finish() does not end this method, so the status update
                    // below still runs and marks the row Completed.
                    if (data.getShowCorrectAns().equalsIgnoreCase("end_of_quiz")) {
                        Intent intent = new Intent(this, QuizAnswersActivity.class);
                        intent.putExtra(AppConstants.paramKey, quizId);
                        intent.putExtra(AppConstants.param1Key, getIntent().getStringExtra(AppConstants.param1Key));
                        startActivity(intent);
                        finish();
                    } else if (data.getShowCorrectAns().equalsIgnoreCase("after_quiz_completion")) {
                        Intent intent = new Intent(this, QuizSubmissionActivity.class);
                        intent.putExtra(AppConstants.paramKey, quizId);
                        intent.putExtra(AppConstants.param1Key, getIntent().getStringExtra(AppConstants.param1Key));
                        startActivity(intent);
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                try {
                    Timber.d("updateAAssignedTopicsLevelsStatus com");
                    mDataManager.updateAssignedTopicsLevelsStatus(topicId, quizId, "Completed");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    Timber.d("updateAAssignedTopicsLevelsStatus start");
                    mDataManager.updateAssignedTopicsLevelsStatus(topicId, quizId, "start");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Answer time is measured from this moment, when the question is ready to draw,
                // and saveAnswer receives it.
                startTime = DateUtils.getEpochSeconds();
                try {
                    // Only the exact value "0" hides the counter; any other value, including an
                    // empty string, shows it.
                    if (data.getShowNoOfQues().equalsIgnoreCase("0")) {
                        textview_counts.setVisibility(View.GONE);
                    } else {
                        textview_counts.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                //--------------------------------- Set counts --------------------------------------------------
                try {
                    Timber.d("question_counts " + prefsDataManager.getPollInterval() + " no of questions " + data.getNoOfQuestions());
                    // Example: stored index 2 with 10 questions shows "3/10".
                    int question_counterr = prefsDataManager.getPollInterval() + 1;
                    textview_counts.setText(question_counterr + "/" + data.getNoOfQuestions());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The check below pre-increments loaderCount. Since onCreateLoader set it to 2,
                // every delivery after that passes, while a count still at 0 would give 1 and skip
                // drawing.
                Timber.d("QuizQuestion loadInBackground Activityfragment onLoader  onLoadFinished data  " + data + " loaderInitiate count " + loaderCount);

                //--------- Populate the question only once the loader count exceeds one ------------------------------
                if (++loaderCount > 1) {
                    try {
                        loading_wrapper.setVisibility(View.GONE);

                        if (data != null) {
                            if (data != null) {

                                try {
                                    // Skip visibility follows the question, and when shown it
                                    // starts enabled; Next is shown but stays disabled until an
                                    // option is tapped.
                                    if (data.isAllowSkippingQues()) {
                                        btn_skip.setVisibility(View.VISIBLE);
                                        btn_skip.setEnabled(true);
                                        try {
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                btn_skip.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.grey_light_primary)));
                                            } else {
                                                btn_skip.setBackgroundColor(getResources().getColor(R.color.grey_light_primary));
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        btn_skip.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    btn_next.setEnabled(false);
                                    try {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                            btn_next.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorDisable)));
                                        } else {
                                            btn_next.setBackgroundColor(getResources().getColor(R.color.colorDisable));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    btn_next.setVisibility(View.VISIBLE);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    // The question text is set before the options, so it is
                                    // already in place when the buttons appear.
                                    text_question.setText(data.getQuestion());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                //-------------------------- Populate answer options ---------------------------
                                try {
                                    //-- Clear previous options
                                    try {
                                        // Old options are removed first, so repeated deliveries do
                                        // not stack buttons.
                                        if (layout_options_wrapper.getChildCount() > 0) {
                                            layout_options_wrapper.removeAllViews();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // One button per element of the option array; an empty array
                                    // leaves the wrapper empty and Next can never be enabled.
                                    for (int i = 0; i < data.getQuestionOptionsList().length(); i++) {
                                        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                        // Inflated with no parent and then added, so the wrapper
                                        // gives it default layout params and the layout root's
                                        // layout_ attributes are not applied.
                                        final View layout = inflater.inflate(R.layout.quiz_options_buttons, null);

                                        layout_options_wrapper.addView(layout);

                                        //---------------- Populate Question Options list ---------------------------------
                                        final Button optionsButton = (Button) layout.findViewById(R.id.btn_option);

                                        // A final copy of the loop index, needed because the
                                        // anonymous listener below can only capture effectively
                                        // final locals; it selects this option's auto_id on each
                                        // tap.
                                        final int finalIi = i;

                                        // Button text comes from the option's "answer" field.
                                        optionsButton.setText("" + data.getQuestionOptionsList().getJSONObject(i).getString("answer"));
                                        optionsButton.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                //-------------- Remove selected items ---------------------------------------------------
                                                try {
                                                    // Every tap first resets all options to white with
                                                    // grey text and stops their blinking, so at most one
                                                    // option stays highlighted.
                                                    for (int i = 0; i < layout_options_wrapper.getChildCount(); i++) {
                                                        View optionsList = layout_options_wrapper.getChildAt(i);

                                                        Button optionsButton = (Button) optionsList.findViewById(R.id.btn_option);

                                                        optionsButton.setTextColor(getResources().getColor(R.color.grey_dark_secondary));
                                                        try {
                                                            optionsButton.clearAnimation();
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                            optionsButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                                                            optionsButton.setTextColor(getResources().getColor(R.color.grey_dark_secondary));
                                                        } else {
                                                            optionsButton.setBackgroundColor(getResources().getColor(R.color.white));
                                                            optionsButton.setTextColor(getResources().getColor(R.color.grey_dark_secondary));
                                                        }

                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                                try {
                                                    // The tap then acts by comparing texts: with nothing
                                                    // selected it highlights this option; if its text
                                                    // equals the selected text, ignoring case, it
                                                    // deselects; otherwise it switches. Example: with
                                                    // "Paris" selected, tapping "Paris" clears it, and
                                                    // tapping "Rome" selects Rome and adds one to
                                                    // answerCount.
                                                    Timber.d("selected_value  " + selectedValue);
                                                    //-------------------------------- Check if selected value is empty or not ------------------------------
                                                    if (selectedValue.length() == 0) {
                                                        //--- HighLight Selected option
                                                        answerCount = answerCount + 1;
                                                        // A highlighted option uses the theme's primary dark
                                                        // color as background and the primary color for
                                                        // text; Next becomes enabled and Skip disabled while
                                                        // a selection is pending.
                                                        selectedOption = v;
                                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                            v.setBackgroundTintList(ColorStateList.valueOf(modifyThemeColour.getPrimaryDarkColorInt()));
                                                            ((Button) v).setTextColor(modifyThemeColour.getPrimaryColorInt());
                                                        } else {
                                                            v.setBackgroundColor(modifyThemeColour.getPrimaryDarkColorInt());
                                                            ((Button) v).setTextColor(modifyThemeColour.getPrimaryColorInt());
                                                        }

                                                        selectedValue = "" + ((Button) v).getText();
                                                        //---------------------------------- Enable  next button ------------------------
                                                        try {
                                                            btn_next.setEnabled(true);
                                                            try {
                                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                                    btn_next.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.grey_dark_secondary)));
                                                                } else {
                                                                    btn_next.setBackgroundColor(getResources().getColor(R.color.grey_dark_secondary));
                                                                }
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                        //---------------------------------- Disable skip button ------------------------
                                                        try {
                                                            btn_skip.setEnabled(false);
                                                            try {
                                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                                    btn_skip.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorDisable)));
                                                                } else {
                                                                    btn_skip.setBackgroundColor(getResources().getColor(R.color.colorDisable));
                                                                }
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    } else {
                                                        //-- check if selected equals selected value ---
                                                        Timber.d("selected_value  " + selectedValue + " button text  " + ((Button) v).getText().toString());
                                                        // Options are matched by text here, so two options
                                                        // with the same text, ignoring case, count as one
                                                        // selection.
                                                        if (selectedValue.equalsIgnoreCase(((Button) v).getText().toString())) {
                                                            //-- Remove higlight --------------
                                                            try {
                                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                                    v.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                                                                    ((Button) v).setTextColor(getResources().getColor(R.color.grey_dark_secondary));
                                                                } else {
                                                                    v.setBackgroundColor(getResources().getColor(R.color.white));
                                                                    ((Button) v).setTextColor(getResources().getColor(R.color.grey_dark_secondary));
                                                                }
                                                                // Clearing the text makes the next tap a fresh pick;
                                                                // Next is disabled and Skip re-enabled because
                                                                // nothing is selected.
                                                                selectedValue = "";

                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }

                                                            try {
                                                                btn_next.setEnabled(false);
                                                                try {
                                                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                                        btn_next.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorDisable)));
                                                                    } else {
                                                                        btn_next.setBackgroundColor(getResources().getColor(R.color.colorDisable));
                                                                    }
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                            try {
                                                                //---------------------------------- Enable skip button ------------------------
                                                                try {
                                                                    btn_skip.setEnabled(true);
                                                                    try {
                                                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                                            btn_skip.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.grey_light_primary)));
                                                                        } else {
                                                                            btn_skip.setBackgroundColor(getResources().getColor(R.color.grey_light_primary));
                                                                        }
                                                                    } catch (Exception e) {
                                                                        e.printStackTrace();
                                                                    }
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }


                                                        } else {
                                                            // Switching to another option counts as one more
                                                            // selection, then follows the same highlight and
                                                            // button steps as a first pick.
                                                            answerCount = answerCount + 1;
                                                            //--- HighLight Selected option
                                                            selectedOption = v;
                                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                                v.setBackgroundTintList(ColorStateList.valueOf(modifyThemeColour.getPrimaryDarkColorInt()));
                                                                ((Button) v).setTextColor(modifyThemeColour.getPrimaryColorInt());
                                                            } else {
                                                                v.setBackgroundColor(modifyThemeColour.getPrimaryDarkColorInt());
                                                                ((Button) v).setTextColor(modifyThemeColour.getPrimaryColorInt());
                                                            }

                                                            selectedValue = "" + ((Button) v).getText();
                                                            //---------------------------------- Enable  next button ------------------------
                                                            try {
                                                                btn_next.setEnabled(true);
                                                                try {
                                                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                                        btn_next.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.grey_dark_secondary)));
                                                                    } else {
                                                                        btn_next.setBackgroundColor(getResources().getColor(R.color.grey_dark_secondary));
                                                                    }
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                            //---------------------------------- Disable skip button ------------------------
                                                            try {
                                                                btn_skip.setEnabled(false);
                                                                try {
                                                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                                        btn_skip.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorDisable)));
                                                                    } else {
                                                                        btn_skip.setBackgroundColor(getResources().getColor(R.color.colorDisable));
                                                                    }
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }


                                                        }
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                                //--------------------- Remember the selected option key --------------------------------------------------------------
                                                try {
                                                    // Runs after every tap, including a deselection, so
                                                    // selectedAnswerKey holds the key of the last tapped
                                                    // option.
                                                    String auto_id = "" + data.getQuestionOptionsList().getJSONObject(finalIi).getString("auto_id");
                                                    setSelectedAnswerKey(auto_id, data);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                            }
                                        });

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Nothing is released here; the activity keeps its own reference in quizModel.
     */
    @Override
    public void onLoaderReset(Loader<QuizQusModel> loader) {

    }

    @Override
    protected void onDestroy() {
        try {
            // Destroyed before super.onDestroy, using the same id as startQuestionLoader.
            getSupportLoaderManager().destroyLoader(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    //-- Create overflow menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu
        try {
            // The menu icons are inflated in the theme's primary color, and the overflow icon gets
            // the same tint.
            Timber.d("productCollectionList onCreateOptionsMenu ");
            final MaterialMenuInflater iconDrawable = MaterialMenuInflater.with(this);
            iconDrawable.setDefaultColor(modifyThemeColour.getPrimaryColorInt());
            iconDrawable.inflate(R.menu.quiz_qus_menu, menu);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            tintOverflowIcon(toolbar, modifyThemeColour.getPrimaryColorInt());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return super.onCreateOptionsMenu(menu);
    }

    //--------------- Handle option item selected
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home saves the index through updateQuestionStatus and closes the screen, the PDF item
        // only logs, and any other id is treated as a document index from showAssignedDocs.
        int id = item.getItemId();

        if (item.getItemId() == android.R.id.home) {
            Timber.d("onBackPressed  " + prefsDataManager.getPollInterval());
            try {
                mPresenter.updateQuestionStatus(prefsDataManager.getPollInterval(), quizId);
            } catch (Exception e) {
                e.printStackTrace();
            }

            finish();
        } else if (item.getItemId() == R.id.option_pdf) {
            try {
                Timber.d("On option Item PDF ");
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            //--------------------- Open the document matching the menu item ------------------------
            int index = id;
            // Example: the third document's item has id 2 and opens documents.get(2); an id
            // outside the list, or documents still null, throws and is logged.
            try {
                openDocument(documents.get(index));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        return super.onOptionsItemSelected(item);
    }


    /**
     * Opens QuizPDFActivity for one document, passing its link, its reading time truncated to int,
     * page index, validation and the remaining fields under their named extras.
     */
    private void openDocument(AssignedQuizDocs doc) {
        try {
            Timber.d("readDocument getName  " + doc.getName());
            Intent intent = new Intent(QuizQuestionActivity.this, QuizPDFActivity.class);
            intent.putExtra(AppConstants.paramKey, doc.getLink());
            intent.putExtra(AppConstants.param1Key, (int) doc.getTime_to_read());
            intent.putExtra(AppConstants.param2Key, doc.getPage_index());
            intent.putExtra(AppConstants.param3Key, doc.getValidation());
            intent.putExtra("time_spent", doc.getTime_spent());
            intent.putExtra("quiz_id", doc.getQuiz_id());
            intent.putExtra("order", doc.getOrder());
            intent.putExtra("name", doc.getName());
            intent.putExtra("is_valid", doc.isIs_valid());
            startActivity(intent);
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


    //---- Tint the toolbar overflow icon --------------------------------------
    public static void tintOverflowIcon(Toolbar toolbar, int color) {
        // Wrapping and mutating give the tinted icon its own state, so the tint does not change
        // other users of the same drawable; a toolbar without an overflow icon is left as is.
        final Drawable overflowIcon = toolbar.getOverflowIcon();
        if (overflowIcon != null) {
            final Drawable drawable = DrawableCompat.wrap(overflowIcon);
            DrawableCompat.setTint(drawable.mutate(), color);
            toolbar.setOverflowIcon(drawable);
        }
    }

    /**
     * The framework calls this before the menu is shown, so the loadQuestions request repeats each
     * time; the menu is saved first because showAssignedDocs fills it.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        optionsMenu = menu;
        //----------------------- Request assigned documents for the menu --------------------------------------------------------------
        try {
            mPresenter.loadQuestions(quizId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Replaces the whole menu, including the items inflated from quiz_qus_menu, with one item per
     * document whose id equals its position. A null list leaves the menu empty; with optionsMenu
     * still null, clear throws and is logged.
     */
    @Override
    public void showAssignedDocs(ArrayList<AssignedQuizDocs> docs) {
        try {
            documents = docs;
            optionsMenu.clear();

            //--------------------------------- Add one menu item per document ----------------------------------------------
            if (docs != null) {

                for (int i = 0; i < docs.size(); i++) {
                    int value = i;
                    // The item id is the list index, which onOptionsItemSelected uses to pick the
                    // document; the title is the document name.
                    optionsMenu.add(Menu.NONE, value, Menu.NONE, "" + docs.get(i).getName());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
