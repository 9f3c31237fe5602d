/*
 * Shows the screen a user reaches after submitting a quiz: the date the next question will be
 * available, a message repeating that date, and a button that opens the app's notification
 * settings. onCreate binds the views, injects dependencies and colours the toolbar and text from
 * the theme helper. It then reads the quiz id from the launching intent, looks up its
 * QuizMetaAnalytics and writes the formatted next date into both text views. Each stage sits in
 * its own try/catch, so a failure in one prints a stack trace and later stages still run.
 */
package competent.groove.feetport.ui.Quiz;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.QuizMetaAnalytics;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import javax.inject.Inject;
import timber.log.Timber;

public class OnGoingQuizNextQuestion extends BaseActivity {

    /**
     * Filled by OnGoingQuizNextQuestion_MembersInjector from the same providers that also fill the
     * BaseActivity fields.
     */
    @Inject
    DataManager dataManager;
    @Inject
    PrefsDataManager prefsDataManager;
    @Inject
    ModifyThemeColour modifyThemeColour;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_action_notification)
    Button btn_action_notification;


    @BindView(R.id.text_date)
    TextView text_date;


    @BindView(R.id.text_message)
    TextView text_message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_going_quiz_next_question);
        // Views must be bound and fields injected before the toolbar and theme calls below;
        // otherwise those calls hit unset fields and fall into the catch blocks.
        ButterKnife.bind(this);
        activityComponent().inject(this);
        try {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Submitted");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Timber.d("catalogus  modifyThemeColour " + modifyThemeColour);
            Timber.d("catalogus  toolbar " + modifyThemeColour);
            modifyThemeColour.setupToolbarColors(this, toolbar);
            modifyThemeColour.applySystemBarColors(this);

            try {
                // getNavigationIcon() can return null, and this inner catch keeps that failure
                // from skipping the text colouring that follows.
                toolbar.getNavigationIcon().setColorFilter(modifyThemeColour.getPrimaryColorInt(), PorterDuff.Mode.SRC_ATOP);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                text_date.setTextColor(modifyThemeColour.getPrimaryColorInt());
                text_message.setTextColor(modifyThemeColour.getPrimaryColorInt());

                text_date.setBackgroundColor(modifyThemeColour.getPrimaryDarkColorInt());
                text_message.setBackgroundColor(modifyThemeColour.getPrimaryDarkColorInt());

                // The id comes from the AppConstants.paramKey extra; if the extra is missing, this
                // is null and is still passed to the lookup.
                String quiz_id = getIntent().getStringExtra(AppConstants.paramKey);

                QuizMetaAnalytics analytics = dataManager.getQuizMetaAnalytics(quiz_id);
                Timber.d("QuizMetaAnalytics  111 "+analytics);

                // When no analytics record is found, both text views keep whatever text the layout
                // gives them.
                if (analytics != null) {
                    String date = DateUtils.formatDateLabel(analytics.getNext_date());
                    text_date.setText("" + date);
                    // With a label L returned by formatDateLabel, the message reads "Next Question
                    // will be updated on L Please wait till then".
                    String message = "Next Question will be updated on " + date + " Please wait till then";
                    text_message.setText("" + message);
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        /*Delete Screenshot*/
        try {
            // FLAG_SECURE, which blocks screenshots and screen recording of this window, is set
            // only when the app is not pinned and the delete-screenshot setting equals "1"
            // ignoring case. A null setting, or an exception from getSettings(), leaves capture
            // allowed.
            if (prefsDataManager.isPinned() == false) {
                if (dataManager.getSettings().getIsDeleteScreenShot() != null
                        && dataManager.getSettings().getIsDeleteScreenShot().equalsIgnoreCase("1")) {
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow closes the screen, and super's result is returned in every case.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    @OnClick({
            R.id.btn_action_notification
    })
    void onClick(View v) {
        if (v.getId() == R.id.btn_action_notification) {
            try {
                // Before Android O there is no per-app notification settings screen, so the app's
                // details page is opened through a package: URI. From O on,
                // ACTION_APP_NOTIFICATION_SETTINGS is opened with EXTRA_APP_PACKAGE naming this
                // app.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    try {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        startActivity(
                                new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        .putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
