/*
 * Shows the learning documents attached to one quiz and decides whether the start-quiz button can
 * be pressed. onResume builds a new adapter and, 300 ms later, starts loader 1, whose
 * QuizLearningLoader fetches the list through the presenter for the quiz id read in onCreate.
 * onLoadFinished fills the list, routes taps on pdf, link and video items to their viewer screens,
 * and sets the button from the presenter's areAllValid check. Results from the YouTube player come
 * back through onActivityResult and are written to the data manager. Pressing the button marks the
 * quiz read and replaces this screen with the question screen.
 */
package competent.groove.feetport.ui.Quiz;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.Quiz.adapter.LearningDocsAdapter;
import competent.groove.feetport.ui.Quiz.callback.ItemClickListener;
import competent.groove.feetport.ui.Quiz.controller.QuizLearningLoader;
import competent.groove.feetport.ui.Quiz.controller.QuizLearningPresenter;
import competent.groove.feetport.ui.Quiz.model.QuizLearningModel;
import competent.groove.feetport.ui.Quiz.view.QuizResultView;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.ui.video.player.VideoPlayerActivity;
import competent.groove.feetport.ui.video.player.YouTubePlayerActivity;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.List;

import javax.inject.Inject;
import timber.log.Timber;

public class QuizLearningActivity extends BaseActivity implements QuizResultView, LoaderManager.LoaderCallbacks<List<QuizLearningModel>> {
    @BindView(R.id.loading_wrapper)
    RelativeLayout loading_wrapper;
    @Inject
    PrefsDataManager prefsDataManager;
    @Inject
    DataManager mDataManager;
    @BindView(R.id.start_quiz)
    TextView start_quiz;
    @Inject
    QuizLearningPresenter mPresenter;
    @Inject
    ModifyThemeColour modifyThemeColour;
    @BindView(R.id.text_empty_title)
    TextView text_empty_title;
    @BindView(R.id.ic_empty_image)
    ImageView ic_empty_image;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lnr_wrapper_empty_screens)
    LinearLayout lnr_empty_wrapper;
    @BindView(R.id.text_empty_sub_title)
    TextView text_empty_subtitle;

    /**
     * Replaced with a fresh instance on every onResume, through setupRecyclerView.
     */
    LearningDocsAdapter adapter;
    /**
     * Read from the launching intent's paramKey extra in onCreate and then passed to the loader,
     * markAsRead, updateBooleanStringInt and the question screen; it stays null if that extra is
     * missing.
     */
    String quizId;
    /**
     * Gate for onLoadFinished. onCreateLoader sets it to 2, so the first delivery from a new
     * loader raises it to 3 and passes the greater-than-1 check. A delivery arriving without
     * onCreateLoader having run on this instance starts from 0, reaches 1 and is skipped; the next
     * one reaches 2 and is shown.
     */
    private int loadCount = 0;


    /**
     * initLoader with id 1 reuses an existing loader of that id instead of calling onCreateLoader
     * again. forceLoad then starts a new background load either way, so every call queries the
     * data again.
     */
    private void initLoader() {
        try {
            getSupportLoaderManager().initLoader(1, null, this).forceLoad();

        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * Shows the loading overlay and the base progress indicator, then starts the loader 300 ms
     * later. The Handler is created on the main thread from onResume, so the Runnable also runs
     * there. onLoadFinished hides both indicators again.
     */
    private void loadWithDelay() {
        try {

            loading_wrapper.setVisibility(View.VISIBLE);
        }
        catch (Exception e){
            e.printStackTrace();
        }
        try {
            showLoading();

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {

                        initLoader();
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
     * Fills the shared empty-screen block with the document image and the quiz-learning title and
     * clears the subtitle. onLoadFinished hides the block again whenever items exist.
     */
    private void showEmptyState() {

        try {
            lnr_empty_wrapper.setVisibility(View.VISIBLE);
            ic_empty_image.setImageResource(R.drawable.document);
            text_empty_title.setText(getResources().getString(R.string.empty_title_quiz_learning));
            text_empty_subtitle.setText("");
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * Runs on every onResume, so returning from any viewer screen builds a new adapter and reloads
     * the list and the button state.
     */
    private void setupRecyclerView() {
        try {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            recyclerview.setLayoutManager(linearLayoutManager);
            adapter = new LearningDocsAdapter(getApplicationContext(),this);
            recyclerview.setAdapter(adapter);
            loadWithDelay();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Views are bound before injection and before the presenter is attached. Each later step has
     * its own try block, so a failure in the toolbar or theme setup does not stop the quiz id from
     * being read.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_quiz_learning);
        ButterKnife.bind(this);
        activityComponent().inject(this);
        mPresenter.attachView(this);
        try {
            setSupportActionBar(this.toolbar);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // Prefixing with an empty string turns a missing title extra into the text "null"
            // instead of throwing.
            getSupportActionBar().setTitle("" + getIntent().getStringExtra(AppConstants.param1Key));
        } catch (Exception e) {
            e.printStackTrace();

        }
        try {
            Timber.d("catalogus  modifyThemeColour " + this.modifyThemeColour);
            Timber.d("catalogus  toolbar " + this.modifyThemeColour);
            this.modifyThemeColour.setupToolbarColors(this, this.toolbar);
            this.modifyThemeColour.applySystemBarColors(this);
            // Tints the up arrow with the theme's primary colour, relying on the up icon enabled
            // by the action bar block above.
            this.toolbar.getNavigationIcon().setColorFilter(this.modifyThemeColour.getPrimaryColorInt(), PorterDuff.Mode.SRC_ATOP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            quizId = getIntent().getStringExtra(AppConstants.paramKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sets FLAG_SECURE, which blocks screenshots of this window, only when the user is not
        // pinned and the company's isDeleteScreenShot value equals "1" ignoring case; a null value
        // leaves the window unsecured.
        try {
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

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The up arrow finishes the activity; the super call still runs for every item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Called by initLoader only when no loader with id 1 exists yet. Setting loadCount to 2 here
     * lets the first result from the new loader pass the check in onLoadFinished.
     */
    @Override
    public Loader<List<QuizLearningModel>> onCreateLoader(int i, Bundle bundle) {
        try {

            Timber.d("QuizQuestion loadInBackground Pending quiz onLoader  onCreateLoader");
            loadCount = 2;
            return new QuizLearningLoader(getApplicationContext(), mPresenter, quizId);

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Loader results arrive on the main thread, so the views can be updated directly. A delivery
     * is ignored unless loadCount passes 1 after the increment.
     */
    @Override
    public void onLoadFinished(Loader<List<QuizLearningModel>> loader, final List<QuizLearningModel> data) {
        loadCount++;
        if (loadCount > 1) {
            try {


                loading_wrapper.setVisibility(View.GONE);
                hideLoading();

                try {
                    // An empty list first enables the button and shows the empty screen. The
                    // areAllValid check below still decides the final state, so with no items the
                    // button stays enabled only if that check accepts an empty list.
                    if (data.size() == 0) {
                        start_quiz.setEnabled(true);
                        start_quiz.setBackgroundColor(getResources().getColor(R.color.completedGreenPrimary));

                        showEmptyState();
                    } else {
                        lnr_empty_wrapper.setVisibility(View.GONE);
                    }
                    // The listener captures this data list, so each position indexes the same list
                    // the adapter was given. Type and subtype are compared ignoring case; an
                    // unknown type does nothing, and a null type throws and is caught below, so
                    // the tap is dropped.
                    adapter.setData(modifyThemeColour, data, new ItemClickListener() {
                        @Override
                        public void onItemClick(int position) {

                            try {
                                if (data.get(position).getType().equalsIgnoreCase("pdf")) {
                                    Intent intent = new Intent(QuizLearningActivity.this, QuizPDFActivity.class);
                                    intent.putExtra(AppConstants.paramKey, data.get(position).getLink());
                                    // Only the pdf screen receives the time to read cast to int;
                                    // the link screen gets the value at param1Key without the
                                    // cast.
                                    intent.putExtra(AppConstants.param1Key, (int) data.get(position).getTotalTimeToRead());
                                    intent.putExtra(AppConstants.param2Key, data.get(position).getPageIndex());
                                    intent.putExtra(AppConstants.param3Key, data.get(position).getValidation());
                                    intent.putExtra("time_spent", data.get(position).getTimeSpent());
                                    intent.putExtra("quiz_id", data.get(position).getQuizId());
                                    intent.putExtra("order", data.get(position).getOrder());
                                    intent.putExtra("name", data.get(position).getName());
                                    intent.putExtra("is_valid", data.get(position).isValid());
                                    startActivity(intent);
                                } else if (data.get(position).getType().equalsIgnoreCase("link")) {
                                    Intent intent = new Intent(QuizLearningActivity.this, QuizWebViewActivity.class);
                                    intent.putExtra(AppConstants.paramKey, data.get(position).getLink());
                                    intent.putExtra(AppConstants.param1Key, data.get(position).getTotalTimeToRead());
                                    intent.putExtra("time_spent", data.get(position).getTimeSpent());
                                    intent.putExtra("quiz_id", data.get(position).getQuizId());
                                    intent.putExtra("name", data.get(position).getName());
                                    intent.putExtra("order", data.get(position).getOrder());
                                    intent.putExtra("is_valid", data.get(position).isValid());
                                    intent.putExtra(AppConstants.param3Key, data.get(position).getValidation());
                                    startActivity(intent);
                                } else if (data.get(position).getType().equalsIgnoreCase("video")) {
                                    if (data.get(position).getSubType().equalsIgnoreCase("youtube")) {
                                        String message = "youtube video i ds===>" + data.get(position).getLink();
                                        Intent intent = new Intent(QuizLearningActivity.this, YouTubePlayerActivity.class);
                                        intent.putExtra("video_id", data.get(position).getLink());
                                        intent.putExtra("time_spent", data.get(position).getTimeSpent());
                                        intent.putExtra("time_to_read", data.get(position).getTotalTimeToRead());
                                        intent.putExtra("is_valid", data.get(position).isValid());
                                        intent.putExtra("quiz_id", data.get(position).getQuizId());
                                        intent.putExtra("order", data.get(position).getOrder());
                                        intent.putExtra("name", data.get(position).getName());
                                        intent.putExtra("light_color", modifyThemeColour.getPrimaryColor());
                                        intent.putExtra("dark_color", modifyThemeColour.getPrimaryDarkColor());
                                        // Only the YouTube player is started for a result, using
                                        // request code 1, which onActivityResult checks; the pdf
                                        // and link screens are started without a result.
                                        startActivityForResult(intent, 1);
                                    } else if (data.get(position).getSubType().equalsIgnoreCase("gdrive")) {

                                        // The URL is built from driveUrlPrefix, the item's link
                                        // and drivePreviewSuffix, then opened by whichever app
                                        // handles ACTION_VIEW; if no app handles it, startActivity
                                        // throws and the catch below drops the tap.
                                        String url = AppConstants.driveUrlPrefix.concat(data.get(position).getLink()).concat(AppConstants.drivePreviewSuffix);

                                        try {
                                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                            startActivity(i);

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {

                                        // Any other video subtype plays in the in-app player,
                                        // which receives only the name and the link, each prefixed
                                        // with an empty string so a null becomes the text "null".
                                        try {
                                            Timber.d("link    " + data.get(position).getQuizId());
                                            Intent intent = new Intent(QuizLearningActivity.this, VideoPlayerActivity.class);
                                            intent.putExtra(AppConstants.param1Key, "" + data.get(position).getName());
                                            intent.putExtra(AppConstants.param2Key, "" + data.get(position).getLink());
                                            startActivity(intent);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }

                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    // Recomputed on every delivery: the button is enabled and green when
                    // areAllValid accepts the list, otherwise disabled and grey. A disabled view
                    // does not fire its click handler, so the quiz cannot be started.
                    if (mPresenter.areAllValid(data)) {
                        start_quiz.setEnabled(true);
                        start_quiz.setBackgroundColor(getResources().getColor(R.color.completedGreenPrimary));
                    } else {
                        start_quiz.setEnabled(false);
                        start_quiz.setBackgroundColor(getResources().getColor(R.color.grey_light_primary));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * There is no cleanup here, so the adapter is not cleared when the loader resets.
     */
    @Override
    public void onLoaderReset(Loader<List<QuizLearningModel>> loader) {

    }

    /**
     * Only an OK result for request 1, the YouTube player, that carries data is stored. isValid
     * defaults to false and order to 0 when those extras are missing, and both are saved with this
     * screen's quizId. Android calls onResume right after this callback, which reloads the list so
     * the change can show.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Timber.d("timertext assignedQuizDocs onActivityResult  " + data);
        if (resultCode == RESULT_OK) {
            Timber.d("timertext assignedQuizDocs onActivityResult11");
            if (requestCode == 1) {
                Timber.d("timertext assignedQuizDocs onActivityResult22");
                if (data != null) {
                    boolean isValid = data.getBooleanExtra("isValid", false);
                    int position = data.getIntExtra("order", 0);
                    try {
                        mDataManager.updateBooleanStringInt(isValid, quizId, position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }
    }

    /**
     * The binding attaches this to start_quiz. It marks the quiz read, opens the question screen
     * with the quiz id and the original title extra, then finishes so this screen leaves the back
     * stack.
     */
    @OnClick
    void onClick(View view) {
        switch (view.getId()) {

            case R.id.start_quiz:
                try {
                    Timber.d("onclick start quiz");
                    mPresenter.markAsRead(quizId);
                    Intent intent = new Intent(this, QuizQuestionActivity.class);
                    intent.putExtra(AppConstants.paramKey, quizId);
                    intent.putExtra(AppConstants.param1Key, getIntent().getStringExtra(AppConstants.param1Key));
                    startActivity(intent);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;


        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            setupRecyclerView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loader 1 is destroyed before the base teardown, so no pending load is delivered to this
     * activity afterwards.
     */
    @Override
    protected void onDestroy() {
        try {
            getSupportLoaderManager().destroyLoader(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
