package competent.groove.feetport;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.viewpagerindicator.CirclePageIndicator;

import competent.groove.feetport.adapters.ScenePagerAdapter;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.about.About;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.ui.userlogin.LoginActivity;
import competent.groove.feetport.ui.userlogin.LoginPresenter;
import competent.groove.feetport.ui.userlogin.LoginView;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.BrandConfig;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import javax.inject.Inject;

import timber.log.Timber;

import org.piwik.sdk.Tracker;
import org.piwik.sdk.extra.PiwikApplication;
import org.piwik.sdk.extra.TrackHelper;

/**
 * First screen. It shows the tutorial pager, or goes straight to login when biometrics are
 * enabled. Of the LoginView callbacks, only onBaseUrlLoaded and showSyncError do anything.
 */
public class SplashActivity extends BaseActivity implements LoginView {

    @BindView(R.id.tutorial_pager)
    ViewPager tutorialPager;

    @BindView(R.id.indicator)
    CirclePageIndicator indicator;

    @BindView(R.id.about)
    Button about;

    @BindView(R.id.start)
    Button start;

    @BindView(R.id.sharedImage)
    ImageView sharedImage;


    @BindView(R.id.deviceText)
    TextView deviceText;


    @BindView(R.id.text_privacy_terms)
    TextView text_privacy_terms;




    @Inject
    LoginPresenter mLoginPresenter;

    @Inject
    PrefsDataManager mPrefsDataManager;

    @Inject
    ModifyThemeColour modifyThemeColour;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before attachView and openNextScreen, which use mLoginPresenter and
        // mPrefsDataManager.
        activityComponent().injectSplashActivity(this);

        mLoginPresenter.attachView(this);

        try {
            // The extra "splash_view" (case-insensitive) forces the tutorial even when biometrics
            // are on. Any other value, or no extra, goes through openNextScreen.
            if (getIntent().getStringExtra(AppConstants.paramKey) != null) {
                if (getIntent().getStringExtra(AppConstants.paramKey).equalsIgnoreCase("splash_view")) {
                    setupViews(savedInstanceState);
                } else {
                    openNextScreen(savedInstanceState);
                }
            } else {
                openNextScreen(savedInstanceState);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            final int color = Color.parseColor("#1A57B4");

            // setNavigationBarColor exists only from API 21. Without this guard, older devices
            // would fail at this call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setNavigationBarColor(color);

            }

        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    private void setupViews(Bundle savedInstanceState) {
        try {
            // The layout must be set before ButterKnife.bind, which throws if a required view id
            // is missing from it.
            setContentView(R.layout.activity_splash);
            ButterKnife.bind(this);

            try {
                if (getIntent().getExtras() != null) {
                    for (String key : getIntent().getExtras().keySet()) {
                        Object value = getIntent().getExtras().get(key);

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            ScenePagerAdapter adapter = new ScenePagerAdapter(getSupportFragmentManager());

            // parseColor throws on a malformed hex string. The outer catch then skips the rest of
            // the view setup.
            final int color = Color.parseColor(BrandConfig.getPrimaryColorHex());


            tutorialPager.setAdapter(adapter);
            text_privacy_terms.setText(Html.fromHtml(BrandConfig.getSignUpTermsHtml()));
            text_privacy_terms.setTextColor(color);

            // Only partner brands hide About, use the partner colours and request the base URL
            // configuration.
            if(BrandConfig.isPartnerBrand()){
                about.setVisibility(View.GONE);
                start.getBackground().setColorFilter(getResources().getColor(R.color.icicidark), PorterDuff.Mode.SRC_ATOP);
                indicator.setFillColor(getResources().getColor(R.color.icicidark));
                indicator.setPageColor(getResources().getColor(R.color.white));
                indicator.setStrokeColor(getResources().getColor(R.color.icicidark));
                mLoginPresenter.fetchBaseUrlConfig();
            } else {
                indicator.setFillColor(getResources().getColor(R.color.colorPrimary));
                indicator.setPageColor(getResources().getColor(R.color.white));
                indicator.setStrokeColor(getResources().getColor(R.color.colorPrimary));
            }

            about.setTextColor(color);

            sharedImage.setImageResource(BrandConfig.getSplashLogoResId());

            deviceText.setText(BrandConfig.getAppName());
            text_privacy_terms.setMovementMethod(LinkMovementMethod.getInstance());
            text_privacy_terms.setLinkTextColor(color);


            // The adapter is set on the pager above, before the indicator is attached to it.
            indicator.setViewPager(tutorialPager);

            indicator.setSnap(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Tracker getAppTracker() {
        PiwikApplication application = (PiwikApplication) getApplication();
        Tracker t = application.getTracker();
        return t;
    }

    private void openNextScreen(Bundle savedInstanceState) {
        // Biometric users skip the tutorial. The splash is finished so Back does not return to it.
        if (mPrefsDataManager.isBiometricEnabled()) {
            navigateToLogin(true);
        } else {
            setupViews(savedInstanceState);
        }
    }

    @OnClick({R.id.about, R.id.start})
    public void onCLick(View view) {
        // Every id other than about, which in practice means start, takes the default branch.
        switch (view.getId()) {
            case R.id.about:
                Intent aboutIntent = new Intent(this, About.class);
                startActivity(aboutIntent);
                break;
            default:
                // Records a "Splash Login" screen view, then opens login without finishing, so
                // Back returns here.
                TrackHelper.Screen builder = TrackHelper.track().screen("/");
                builder.title("Splash Login");
                builder.with(getAppTracker());
                navigateToLogin(false);
                break;
        }
    }

    public void navigateToLogin(boolean isFinish) {
        try {
            Intent login = new Intent(this, LoginActivity.class);
            startActivity(login);
            if (isFinish) {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void setAttendanceAllowed(String data) {

    }

    @Override
    public void setTrackInterval(int trackInterval) {

    }

    @Override
    public void onBaseUrlLoaded(String url, String msg, String hascode) {
        // Of the three arguments, only hascode is kept.
        mPrefsDataManager.setServerUrl(hascode);
    }

    @Override
    public void showSyncError() {
        Timber.d("onError");
    }



}
