/*
 * Shows the quizzes of one level as a sticky-header list inside a LevelsActivity and opens the
 * screen that a tapped quiz's status calls for. Each onResume reads the fragment arguments, asks
 * the presenter for the level's auto id, shows the loading views and, 300 ms later, starts loader
 * 1. That loader is a QuizListLoader, which returns lists keyed "Pending" and "Completed".
 * onLoadFinished joins both lists and then shows an empty state or a fresh adapter whose listener
 * either shows an error or routes the quiz by status. The fields topicId and levelId carry state
 * from the argument step to the loader and to the quiz screens' intents.
 */
package competent.groove.feetport.ui.Quiz.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.ui.Quiz.QuizLearningActivity;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.Quiz.OnGoingQuizNextQuestion;
import competent.groove.feetport.ui.Quiz.QuizAnswersActivity;
import competent.groove.feetport.ui.Quiz.QuizQuestionActivity;
import competent.groove.feetport.ui.Quiz.adapter.PendingQuizAdapter;
import competent.groove.feetport.ui.Quiz.callback.QuizActionListener;
import competent.groove.feetport.ui.Quiz.controller.PendingQuizPresentser;
import competent.groove.feetport.ui.Quiz.controller.QuizListLoader;
import competent.groove.feetport.ui.Quiz.controller.SentQuizPresenter;
import competent.groove.feetport.ui.Quiz.model.QuizCompletedListModel;
import competent.groove.feetport.ui.Quiz.model.QuizListModel;
import competent.groove.feetport.ui.Quiz.newlearningmodule.LevelsActivity;
import competent.groove.feetport.ui.Quiz.view.QuizErrorView;
import competent.groove.feetport.ui.Quiz.view.QuizListView;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.zakariya.stickyheaders.StickyHeaderLayoutManager;

import timber.log.Timber;

/**
 * Acts as the view for both presenters and as the callbacks for the loader, whose result maps a
 * section name to its quizzes.
 */
public class PendingQuiz extends BaseFragment implements QuizListView, QuizErrorView, LoaderManager.LoaderCallbacks<HashMap<String, List<QuizListModel>>>{

    @Inject
    PrefsDataManager prefsDataManager;

    @Inject
    DataManager dataManager;

    @Inject
    ModifyThemeColour modifyThemeColour;
    /**
     * Replaced by a new instance on every non-empty result, so it is null until the first list is
     * shown.
     */
    PendingQuizAdapter pendingQuizAdapter;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @Inject
    PendingQuizPresentser mPresenter;

    @Inject
    SentQuizPresenter sentQuizPresenter;

    @BindView(R.id.lnr_wrapper_empty_screens)
    LinearLayout lnr_empty_wrapper;

    @BindView(R.id.ic_empty_image)
    ImageView ic_empty_image;
    @BindView(R.id.text_empty_title)
    TextView text_empty_title;
    @BindView(R.id.text_empty_sub_title)
    TextView text_empty_subtitle;

    @BindView(R.id.loading_wrapper)
    RelativeLayout loading_wrapper;
    @BindView(R.id.lock_layout)
    LinearLayout lock_layout;
    @BindView(R.id.list_data_layout)
    LinearLayout list_data_layout;


    /**
     * Set to 2 when the loader is created and incremented on every result; a result is dropped
     * while the incremented value is at most 1. For a new loader the counter goes 2 → 3, so the
     * first result is shown. If a result arrives before onCreateLoader has run in this instance,
     * the counter goes 0 → 1 and the result is dropped; the next result makes it 2 and is shown.
     */
    private int loaderInitCount = 0;
    /**
     * Empty until loadTopicArguments asks the presenter for it; also passed to the loader and to
     * QuizQuestionActivity.
     */
    String levelId = "";
    /**
     * Read from the "level_id" argument, not from a topic key, and sent on as "topic_id".
     */
    String topicId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Injection must run before attachView, because both presenters are injected fields. Binding
     * must also run before any view field is touched. Both presenters get this fragment as their
     * view, so either can call showMessage or showError.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_quiz_list, container, false);
        activityComponent().inject(this);
        ButterKnife.bind(this, v);
        mPresenter.attachView(this);
        sentQuizPresenter.attachView(this);
        Timber.d("PendingQuiz create");
        return v;
    }

    /**
     * A new adapter on each load throws away the previous list and its state instead of updating
     * it in place.
     */
    private void setupRecyclerView() {
        try {
            pendingQuizAdapter = new PendingQuizAdapter();
            recyclerview.setLayoutManager(new StickyHeaderLayoutManager());
            recyclerview.setAdapter(pendingQuizAdapter);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * initLoader reuses loader 1 if it exists and only otherwise calls onCreateLoader. forceLoad
     * then starts a fresh load in both cases, so every resume queries again instead of
     * redelivering an old result. On failure the loading view is hidden so the screen is not left
     * spinning.
     */
    private void loadQuizzes() {
        try {
            LoaderManager.getInstance(this).initLoader(1, null, this).forceLoad();
        }catch (Exception e){
            e.printStackTrace();
            hideLoading();
        }
    }

    /**
     * Takes the "level_id" argument as the topic and "position" as the index, and lets the
     * presenter derive levelId from them, which is then stored through setStatusMessage. The load
     * sits in its own try, so it still starts when the arguments are missing or reading them
     * fails; the loader then gets whatever levelId already holds.
     */
    private void loadTopicArguments() {
        try {
            Bundle b = getArguments();
            if (b != null) {
                topicId = b.getString("level_id");
                int pos = b.getInt("position");
                levelId = mPresenter.getLevelAutoId(topicId, pos);
                prefsDataManager.setStatusMessage(levelId);
                Timber.d("quiz_view_name PendingQuiz loadInBackground level id r " + levelId);
                Timber.d("quiz_view_name PendingQuiz loadInBackground topic_id id r " + topicId);
                Timber.d("quiz_view_name PendingQuiz loadInBackground pos id r " + pos);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try{
            onSuccess();
        }catch(Exception e){
            e.printStackTrace();
        }
    }


    /**
     * levelId is handed over once, at creation, and initLoader does not call this method again for
     * an existing loader 1. Concatenating with "" turns a null levelId into the text "null".
     * Returns null if building the loader fails.
     */
    @Override
    public Loader<HashMap<String, List<QuizListModel>>> onCreateLoader(int id, Bundle args) {
        try {
            Timber.d("quiz_view_name PendingQuiz loadInBackground Pending quiz onLoader  onCreateLoader");
            loaderInitCount = 2;
            return new QuizListLoader(getActivity().getApplicationContext(), mPresenter, "" + levelId);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onLoadFinished(Loader<HashMap<String, List<QuizListModel>>> loader, HashMap<String, List<QuizListModel>> data) {
        try {
            // Runs before the counter check, so a dropped result still clears the spinner.
            hideLoading();

            Timber.d("quiz_view_name PendingQuiz loadInBackground Activityfragment onLoader  onLoadFinished data  " + (data == null ? "null" : String.valueOf(data.size())) + " loaderInitiate count " + loaderInitCount);

            // results only count once onCreateLoader has set the counter
            loaderInitCount++;
            if (loaderInitCount <= 1) {
                return;
            }

            // onSuccess made this wrapper visible separately from showLoading, so it is hidden
            // here as well.
            loading_wrapper.setVisibility(View.GONE);
            // Pending quizzes are added before completed ones, so they come first in the combined
            // list. A null result leaves the list empty and leads to the empty state.
            List<QuizListModel> modelsList = new ArrayList<>();
            if (data != null) {
                modelsList.addAll(data.get("Pending"));
                modelsList.addAll(data.get("Completed"));
            }

            if (modelsList.size() == 0) {
                showEmptyState();
                return;
            }

            setupRecyclerView();
            lnr_empty_wrapper.setVisibility(View.GONE);
            Timber.d("quiz_view_name modelsList pending " + modelsList);
            // A type of "-1" means param1 holds an error message to show. Any other type is passed
            // on with param1, status and the model to openQuizScreen after the poll interval is
            // reset to 0.
            pendingQuizAdapter.setData(modelsList, getActivity(), modifyThemeColour, new QuizActionListener() {
                @Override
                public void onQuizAction(String type, String param1, String status, QuizListModel model, QuizCompletedListModel quizCompletedModel) {
                    try {
                        Timber.d("onClick action " + type);
                        if (type.equalsIgnoreCase("-1")) {
                            try {
                                showError("" + param1);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            Timber.d("PendingQuiz id  " + type);
                            prefsDataManager.setPollInterval(0);
                            openQuizScreen(type, param1, status, model);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Presenter callback: opens the answers screen with the message under paramKey and the level
     * id under param1Key.
     */
    @Override
    public void showMessage(String message, String levelId) {
        try {
            Intent intent = new Intent(getActivity(), QuizAnswersActivity.class);
            intent.putExtra(AppConstants.paramKey, message);
            intent.putExtra(AppConstants.param1Key, levelId);
            startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The lock check casts the host to LevelsActivity. Any other host throws, and the exception is
     * caught, leaving both layouts as inflated. Reloading on every resume refreshes the statuses
     * after the user returns from a quiz screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        Timber.d("PendingQuiz col_value  onResume 3333 ");
        try {
            if (((LevelsActivity) getActivity()).tasksLocked) {
                lock_layout.setVisibility(View.VISIBLE);
                list_data_layout.setVisibility(View.GONE);
            } else {
                lock_layout.setVisibility(View.GONE);
                list_data_layout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            loadTopicArguments();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Nothing to release: the adapter was given its own list, built in onLoadFinished.
     */
    @Override
    public void onLoaderReset(Loader<HashMap<String, List<QuizListModel>>> loader) {

    }
    /**
     * An ongoing "Read" quiz whose next date is null or before the GMT start of today opens the
     * questions with topic and level ids. If that date is today's start or later, it opens the
     * waiting screen instead. after() is strict, so a next date exactly equal to today's GMT start
     * still goes to the waiting screen. A "Read" quiz of any other type always opens the
     * questions.
     */
    private void openQuizScreen(String type, String lavelId, String status, QuizListModel quiz) {
        try {
            Timber.d("quiz_status " + status);
            // "Read" and "Reading Pending" are trimmed and matched without regard to case. "Result
            // Awaited" is only matched without regard to case. Any other status opens the answers screen.
            if (status.trim().equalsIgnoreCase("Read")) {
                if (quiz.getQuizType().equalsIgnoreCase("ongoing")) {
                    //check here time for the questions and open quiz
                    Date next_date = quiz.getNextDate();
                    Timber.d("date  " + DateUtils.getGmtStartOfToday() + " next_date  " + next_date);
                    if (next_date == null) {
                        Intent intent = new Intent(getActivity(), QuizQuestionActivity.class);
                        intent.putExtra(AppConstants.paramKey, type);
                        intent.putExtra(AppConstants.param1Key, lavelId);
                        intent.putExtra("topic_id", topicId);
                        intent.putExtra("level_id", levelId);
                        startActivity(intent);
                    } else if (DateUtils.getGmtStartOfToday().after(next_date)) {
                        Intent intent = new Intent(getActivity(), QuizQuestionActivity.class);
                        intent.putExtra(AppConstants.paramKey, type);
                        intent.putExtra(AppConstants.param1Key, lavelId);
                        intent.putExtra("topic_id", topicId);
                        intent.putExtra("level_id", levelId);
                        startActivity(intent);
                    } else {
                        // Only the quiz and level parameters are sent here; topic and level ids
                        // are not.
                        Intent intent = new Intent(getActivity(), OnGoingQuizNextQuestion.class);
                        intent.putExtra(AppConstants.paramKey, type);
                        intent.putExtra(AppConstants.param1Key, lavelId);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(getActivity(), QuizQuestionActivity.class);
                    intent.putExtra(AppConstants.paramKey, type);
                    intent.putExtra(AppConstants.param1Key, lavelId);
                    intent.putExtra("topic_id", topicId);
                    intent.putExtra("level_id", levelId);
                    startActivity(intent);
                }
            } else if (status.trim().equalsIgnoreCase("Reading Pending")) {
                // The quiz's documents are read first; the reading screen then starts the quiz.
                Intent intent = new Intent(getActivity(), QuizLearningActivity.class);
                intent.putExtra(AppConstants.paramKey, type);
                intent.putExtra(AppConstants.param1Key, lavelId);
                startActivity(intent);
            } else if (status.equalsIgnoreCase("Result Awaited")) {
                try {
                    sentQuizPresenter.showAnswers(type, lavelId);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    Intent intent = new Intent(getActivity(), QuizAnswersActivity.class);
                    intent.putExtra(AppConstants.paramKey, type);
                    intent.putExtra(AppConstants.param1Key, lavelId);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Public, so the loading sequence can also be started from outside. A no-argument Handler
     * posts to the current thread's Looper, so loadQuizzes runs on the thread that called this
     * method, 300 ms later.
     */
    public void onSuccess() {
        try {
            loading_wrapper.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        showLoading();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    loadQuizzes();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 300);
    }

    private void showEmptyState() {
        try {
            lnr_empty_wrapper.setVisibility(View.VISIBLE);
            ic_empty_image.setImageResource(R.drawable.quiz_icon);
            text_empty_title.setText(getResources().getString(R.string.empty_title_quiz_pending));

            // INVISIBLE rather than GONE keeps the subtitle's space in the layout.
            text_empty_subtitle.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
