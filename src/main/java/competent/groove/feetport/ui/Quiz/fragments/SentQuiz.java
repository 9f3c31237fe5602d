/*
 * Shows the completed-quiz list in a sticky-header RecyclerView, filled through an AndroidX
 * loader. On each resume, loadInitialData reads topic and level ids from the arguments and saves
 * the level id to preferences. After 300 ms it starts or reuses loader 1, a QuizListLoader built
 * with the pending-quiz presenter and "completed". onLoadFinished reads the "Completed" list from
 * the result map. It then shows the empty-state views or passes the list to a SentQuizAdapter with
 * a click listener. The loadCount field, set by onCreateLoader and cleared by reset, decides
 * whether a delivery is shown at all.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.Quiz.QuizAnswersActivity;
import competent.groove.feetport.ui.Quiz.adapter.SentQuizAdapter;
import competent.groove.feetport.ui.Quiz.view.QuizListView;
import competent.groove.feetport.ui.Quiz.view.QuizErrorView;
import competent.groove.feetport.ui.Quiz.callback.QuizActionListener;
import competent.groove.feetport.ui.Quiz.controller.PendingQuizPresentser;
import competent.groove.feetport.ui.Quiz.controller.QuizListLoader;
import competent.groove.feetport.ui.Quiz.controller.SentQuizPresenter;
import competent.groove.feetport.ui.Quiz.model.QuizCompletedListModel;
import competent.groove.feetport.ui.Quiz.model.QuizListModel;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.calender.adapter.Refreshable;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import androidx.loader.app.LoaderManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.zakariya.stickyheaders.StickyHeaderLayoutManager;
import timber.log.Timber;
import androidx.loader.content.Loader;

/**
 * The fragment is its own list view, error view, refresh target and loader callback; the loader
 * result maps a key to quiz models, and only the "Completed" key is read here.
 */
public class SentQuiz extends BaseFragment implements QuizListView, QuizErrorView, Refreshable, LoaderManager.LoaderCallbacks<HashMap<String,List<QuizListModel>>> {


    /**
     * Package-private rather than private so the injector in this package can assign it directly;
     * the same holds for the other injected and bound fields, and making them private would break
     * injection and binding.
     */
    @Inject
    ModifyThemeColour modifyThemeColour;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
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
    @Inject
    PendingQuizPresentser mPresenter;
    @Inject
    SentQuizPresenter sentQuizPresenter;

    /**
     * Created by setupAdapter on the first non-empty result and reused afterwards, so later
     * results reach the same adapter through setData.
     */
    SentQuizAdapter sentQuizAdapter;
    @Inject
    PrefsDataManager prefsDataManager;
    /**
     * Gate for onLoadFinished: a delivery is shown only when the value after incrementing is above
     * 1; onCreateLoader sets it to 2 and reset sets it to 0.
     */
    private int loadCount = 0;

    /**
     * Taken from the fragment arguments on each load.
     */
    String  levelId = "", topicId = "";

    public SentQuiz() {
    }

    /**
     * Sets no arguments, so loadInitialData finds no bundle unless the caller adds one with
     * setArguments.
     */
    public static SentQuiz newInstance() {
        SentQuiz fragment = new SentQuiz();
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_quiz_list, container, false);
        // Injection must come before attachView, because both presenters are fields filled here;
        // binding must come before any method touches the views.
        activityComponent().inject(this);
        ButterKnife.bind(this, v);
        // Both presenters get this fragment as their view; mPresenter is also the presenter handed
        // to QuizListLoader.
        mPresenter.attachView(this);
        sentQuizPresenter.attachView(this);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every onResume call, so each one shows the loading views and starts the loader again.
        try {
            loadInitialData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void refresh()
    {
    }
    private void loadInitialData()
    {
        try
        {
            loading_wrapper.setVisibility(View.VISIBLE);
        }catch (Exception e){
            e.printStackTrace();
        }
        try
        {

            Bundle bundle = getArguments();
            // Without arguments, topicId and levelId keep their previous values and nothing is
            // written to preferences.
            if (bundle != null) {

                Timber.d("quiz_view_name " + "PendingQuiz loadInBackground topic_id id r " + topicId);
                topicId = bundle.getString("topic_id");
                levelId = bundle.getString("level_id");

                // Written through setStatusMessage on every load that has arguments, replacing any
                // earlier value.
                prefsDataManager.setStatusMessage(levelId);

                Timber.d("quiz_view_name " + "PendingQuiz loadInBackground level id r " + levelId);
            }

        }
        catch (Exception ignored)
        {
            ignored.printStackTrace();
        }
        try {
            showLoading();
            // start the loader after a short delay
            Handler handler = new Handler();
            // A Handler built with no Looper uses the current thread's Looper; onResume runs on
            // the main thread, so initLoader runs there too, 300 ms later.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try
                    {
                        initLoader();
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                }
            }, 300);

        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void initLoader()
    {
        try
        {
            // initLoader returns the live loader with id 1 if there is one and calls
            // onCreateLoader only otherwise; forceLoad then starts a new load in both cases, so
            // each resume fetches data again.
            LoaderManager.getInstance(this).initLoader(1,
                    null, this).forceLoad();
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    private void setupAdapter()
    {
        // Runs once; the sticky-header layout manager is set before the adapter.
        if(sentQuizAdapter == null)
        {
            sentQuizAdapter = new SentQuizAdapter();
            StickyHeaderLayoutManager layoutManager = new StickyHeaderLayoutManager();
            recyclerview.setLayoutManager(layoutManager);
            recyclerview .setAdapter(sentQuizAdapter);
        }
    }

    @Override
    public void reset() {
        try
        {
            loadCount = 0;
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Only the empty-state wrapper is changed; the RecyclerView and any adapter data stay as they
     * were.
     */
    private void showEmptyState()
    {
        try
        {
            lnr_empty_wrapper.setVisibility(View.VISIBLE);
            ic_empty_image.setImageResource(R.drawable.quiz_icon);

            text_empty_title.setText(getResources().getString(R.string.empty_title_quiz_completed));

            // INVISIBLE hides the subtitle but keeps its space in the layout.
            text_empty_subtitle.setVisibility(View.INVISIBLE);

        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }
    @Override
    public void onLoadFinished(Loader<HashMap<String,List<QuizListModel>>> loader, final HashMap<String,List<QuizListModel>> data) {
        try
        {
            // Called before the loadCount check, so it runs even for deliveries that are dropped.
            hideLoading();

            Timber.d("quiz_view_name " + "SentQuiz loadInBackground Activityfragment onLoader  onLoadFinished data  " + (data == null ? "null" : String.valueOf(data.size())) + " loaderInitiate count " + loadCount);
            // results are only shown once the count has passed the first delivery
            loadCount++;
            // Example: after onCreateLoader sets 2, the first delivery makes 3 and is shown; after
            // reset, a delivery makes 1 and returns here.
            if(loadCount <= 1)
                return;
            try
            {
                loading_wrapper.setVisibility(View.GONE);
            }catch (Exception e){
                e.printStackTrace();
                // If the loading wrapper cannot be hidden, the result is not shown.
                return;
            }
            try {
                List<QuizListModel> modelsList = new ArrayList<>();
                // With null data the list stays empty and the empty state is shown.
                if (data != null){
                    modelsList = data.get("Completed");

                }

                if (modelsList.size() == 0)
                {
                    showEmptyState();
                    return;
                }


                // Hides an empty state left by an earlier empty result before the list is filled.
                lnr_empty_wrapper.setVisibility(View.GONE);
                setupAdapter();

                Timber.d("quiz_view_name " + "modelsList sent " + modelsList);


                // A new listener is built on every shown delivery; which values arrive as action,
                // id and name is decided by the adapter.
                sentQuizAdapter.setData(modelsList,getActivity(),modifyThemeColour, new QuizActionListener(){
                    @Override
                    public void onQuizAction(String action, String id, String name, QuizListModel quizListModel, QuizCompletedListModel completedModel) {
                        try
                        {
                            // An action of "-1", compared ignoring case, marks an error, and id
                            // then carries the text passed to showError.
                            if(action.equalsIgnoreCase("-1"))
                            {
                                try {
                                    showError(""+id);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            else {

                                Timber.d("SentQuiz id  " + action);

                                prefsDataManager.setPollInterval(0);

                                // A status of "Result Awaited", in any case, goes to the sent-quiz
                                // presenter; any other status opens QuizAnswersActivity at once,
                                // with action as the paramKey extra and id as the param1Key extra.
                                if (quizListModel.getQuizStatus().equalsIgnoreCase("Result Awaited"))
                                    try {
                                        sentQuizPresenter.showAnswers(action, id);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                else
                                    openQuizAnswers(action, id);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }catch (Exception e){e.printStackTrace();}

    }

    @Override
    public void onLoaderReset(Loader<HashMap<String,List<QuizListModel>>> loader) {
    }

    @Override
    public Loader<HashMap<String,List<QuizListModel>>> onCreateLoader(int id, Bundle args) {
        try
        {
            Timber.d("quiz_view_name " + "SentQuiz loadInBackground Pending quiz onLoader  onCreateLoader");
            // Set to 2 so that the first delivery of a newly created loader passes the gate in
            // onLoadFinished.
            loadCount = 2;
            // The application context is passed so the loader holds no reference to the activity.
            return new QuizListLoader(getActivity().getApplicationContext(),mPresenter,"completed");

        }catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;

    }

    @Override
    public void showMessage(String quiz_id, String quizName) {
        try
        {

            Intent in = new Intent(getActivity(), QuizAnswersActivity.class);

            in.putExtra(AppConstants.paramKey, quiz_id);
            in.putExtra(AppConstants.param1Key, quizName);
            startActivity(in);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }
    /**
     * Used by the click listener for every status other than "Result Awaited".
     */
    private void openQuizAnswers(String quiz_id, String quizName)
    {
        try
        {

            Intent in = new Intent(getActivity(), QuizAnswersActivity.class);
            in.putExtra(AppConstants.paramKey, quiz_id);
            in.putExtra(AppConstants.param1Key, quizName);
            startActivity(in);
        }catch (Exception e)
        {
            e.printStackTrace();
        }

    }

}
