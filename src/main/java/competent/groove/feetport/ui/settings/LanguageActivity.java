/*
 * Lets the user pick Hindi or English, switches the base context's resource locale to match, and
 * returns the choice to the calling activity. onCreate inflates the layout, injects dependencies,
 * binds the views and colors the toolbar. A tap on either language row runs onClick, which
 * recolors the two labels and sets the locale. It then puts the tapped row's text into the
 * launching intent under AppConstants.paramKey, sets RESULT_OK and finishes.
 */
package competent.groove.feetport.ui.settings;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import competent.groove.feetport.R;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.Locale;

import javax.inject.Inject;
import timber.log.Timber;

public class LanguageActivity extends BaseActivity {

    @Inject
    PrefsDataManager prefsDataManager;

    @BindView(R.id.language_hindi)
    TextView language_hindi;
    @BindView(R.id.lanuage_english)
    TextView lanuage_english;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Inject
    ModifyThemeColour modifyThemeColour;

    @OnClick({R.id.language_hindi,R.id.lanuage_english})
    void onClick(View view) {
        // The two branches mirror each other; only the language code and which label turns black
        // differ.
        switch (view.getId()) {
            case R.id.language_hindi:

                try {
                    language_hindi.setTextColor(this.getResources().getColor(R.color.colorBlack));
                    lanuage_english.setTextColor(this.getResources().getColor(R.color.colorGreyText));

                    // Writes the locale into the base context's resource configuration, so later
                    // resource lookups through that context use Hindi.
                    String languageToLoad = "hi";
                    Locale locale = new Locale(languageToLoad);
                    Configuration config = getBaseContext().getResources().getConfiguration();
                    config.locale = locale;
                    getBaseContext().getResources().updateConfiguration(config,
                            getBaseContext().getResources().getDisplayMetrics());
                    // Reusing the launching intent means the result carries the extras it arrived
                    // with, plus the chosen label's displayed text.
                    Intent intent = getIntent();
                    intent.putExtra(AppConstants.paramKey, "" + language_hindi.getText().toString());
                    setResult(RESULT_OK, intent);
                    finish();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }


                break;
            case R.id.lanuage_english:
                try {
                    lanuage_english.setTextColor(this.getResources().getColor(R.color.colorBlack));
                    language_hindi.setTextColor(this.getResources().getColor(R.color.colorGreyText));

                    // Same steps as the Hindi branch, but with the English language code.
                    String languageToLoad2 = "en";
                    Locale locale2 = new Locale(languageToLoad2);
                    Configuration config2 = getBaseContext().getResources().getConfiguration();
                    config2.locale = locale2;
                    getBaseContext().getResources().updateConfiguration(config2,
                            getBaseContext().getResources().getDisplayMetrics());
                    Intent intent = getIntent();
                    intent.putExtra(AppConstants.paramKey, "" + lanuage_english.getText().toString());
                    setResult(RESULT_OK, intent);
                    finish();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }

                break;

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        // ButterKnife.bind must follow setContentView, because it looks views up in the inflated
        // layout. The toolbar styling below needs both the bound toolbar and the injected
        // modifyThemeColour.
        activityComponent().inject(this);
        ButterKnife.bind(this);
        // Each styling step has its own try block, so a failure such as a null action bar is only
        // logged and the rest of onCreate still runs.
        try {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }catch (Exception exception)
        {
            exception.printStackTrace();
        }
        try {
            Timber.d("catalogus  modifyThemeColour " + modifyThemeColour);
            Timber.d("catalogus  toolbar " + toolbar);
            modifyThemeColour.setupToolbarColors(this, toolbar);
            modifyThemeColour.applySystemBarColors(this);
            try {
                // If the toolbar has no navigation icon, getNavigationIcon returns null; the inner
                // catch logs this without undoing the colors already applied.
                toolbar.getNavigationIcon().setColorFilter(modifyThemeColour.getPrimaryColorInt(), PorterDuff.Mode.SRC_ATOP);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen without setting a result, so the caller receives
        // RESULT_CANCELED.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
