/*
 * Shows the screen that follows a quiz submission: it looks up the assigned quiz whose id comes in
 * the intent and tells the user the date its results will be declared. onCreate binds the views
 * and then injects the theme, preference and data helpers. Only after both steps does it style the
 * toolbar and texts and read the quiz. It then sets FLAG_SECURE on the window when the device is
 * not pinned and the company setting asks for it. The Up button closes the screen.
 */
package competent.groove.feetport.ui.Quiz;

import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.AssignedQuiz;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import javax.inject.Inject;
import timber.log.Timber;

public class QuizSubmissionActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.text_date)
    TextView text_date;
    @BindView(R.id.text_message)
    TextView text_message;

    @Inject
    ModifyThemeColour modifyThemeColour;
    @Inject
    PrefsDataManager prefsDataManager;

    @Inject
    DataManager dataManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_submission);
        ButterKnife.bind(this);

        // The @Inject fields stay null until this call, so every step below that uses the theme,
        // prefs or data manager has to come after it.
        activityComponent().inject(this);


        // getSupportActionBar() is nullable, so a failure in the toolbar setup is caught here and
        // the screen stays open without the Up arrow.
        try {

            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        } catch (Exception e) {
            e.printStackTrace();
        }



        try {

            Timber.d("catalogus " + " modifyThemeColour " + modifyThemeColour);
            Timber.d("catalogus " + " toolbar " + modifyThemeColour);


            modifyThemeColour.setupToolbarColors(this, toolbar);
            modifyThemeColour.applySystemBarColors(this);
            try {
                toolbar.getNavigationIcon().setColorFilter(modifyThemeColour.getPrimaryColorInt(), PorterDuff.Mode.SRC_ATOP);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Styling and the quiz lookup share one try, so an exception while colouring the texts
            // also skips filling the date and message, and the layout's own text stays.
            try {

                text_date.setTextColor(modifyThemeColour.getPrimaryColorInt());
                text_message.setTextColor(modifyThemeColour.getPrimaryColorInt());

                text_date.setBackgroundColor(modifyThemeColour.getPrimaryDarkColorInt());
                text_message.setBackgroundColor(modifyThemeColour.getPrimaryDarkColorInt());

                String quiz_id = getIntent().getStringExtra(AppConstants.paramKey);
                // If this returns null for the given id, neither text is replaced and both keep
                // what the layout sets.
                AssignedQuiz assignedQuiz = dataManager.getAssignedQuiz(quiz_id);

                if (assignedQuiz != null) {

                    // The quiz end date is the result date: one formatted label fills the date
                    // view and is also embedded in the two-line message.
                    String resultDate = DateUtils.formatDateLabel(assignedQuiz.getEnd_date());
                    text_date.setText("" + resultDate);
                    String message = "Results will be declared on " + resultDate + ". \n  Please wait till then";
                    text_message.setText("" + message);
                }





            } catch (Exception e) {
                e.printStackTrace();
            }



        } catch (Exception r) {
            r.printStackTrace();
        }



        try {
            // Screenshots are blocked only when the device is not pinned and the company flag
            // equals "1", ignoring case. A null flag, any other value, or an exception from
            // getCompany() leaves the window flags unchanged.
            if (!prefsDataManager.isPinned()) {
                if (dataManager.getCompany().getIsDeleteScreenShot() != null && dataManager.getCompany().getIsDeleteScreenShot().equalsIgnoreCase("1")) {
                    try {

                        // FLAG_SECURE keeps the window content out of screenshots and off
                        // non-secure displays.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            getWindow().setFlags(
                                    WindowManager.LayoutParams.FLAG_SECURE,
                                    WindowManager.LayoutParams.FLAG_SECURE);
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
        // Up finishes the activity, but the item is still passed to the superclass, whose return
        // value is the one used.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

}
