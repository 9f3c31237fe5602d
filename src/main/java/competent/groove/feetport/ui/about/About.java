/*
 * Shows the About screen and sends taps on its rows and icons to outside links, the share sheet or
 * the tour screen. onCreate inflates and binds the views, injects dependencies, and attaches the
 * presenter. It then brands the header and hides some rows for the alternate brand, tints the bars
 * and icons from ModifyThemeColour, and may block screenshots. Most link taps go through openUrl,
 * which starts a view intent and records a tracking event. Share and partner taps start their
 * intents directly and are not tracked. Each styling step sits in its own try block, so a failure
 * in one does not skip the others.
 */
package competent.groove.feetport.ui.about;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.about.contract.AboutView;
import competent.groove.feetport.ui.about.presenter.AboutPresenter;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.ui.tour.TakeTour;
import competent.groove.feetport.utils.BrandConfig;
import competent.groove.feetport.utils.PiwikTracker;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class About extends BaseActivity implements AboutView
{

    /**
     * Filled by activityComponent().inject in onCreate and null before that call.
     */
    @Inject
    AboutPresenter mPresenter;
    @Inject
    PrefsDataManager mPrefsManager;
    @Inject
    DataManager mDataManager;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img_profile)
    ImageView img_profile;
    @BindView(R.id.txt_companyname)
    TextView txtComapnyName;
    @BindView(R.id.lnr_android)
    LinearLayout lnr_android;
    @BindView(R.id.lnr_competent)
    LinearLayout lnr_competent;
    @BindView(R.id.lnr_partner)
    LinearLayout lnr_partner;

    @BindView(R.id.txt_documentation_desc)
    TextView txtDocumentationDesc;
    @BindView(R.id.lnr_doc)
    LinearLayout lnr_doc;

    @BindView(R.id.txt_news_desc)
    TextView txtNewsDesc;
    @BindView(R.id.lnr_news)
    LinearLayout lnr_news;

    @BindView(R.id.lnr_console)
    LinearLayout lnr_console;
    @BindView(R.id.lnr_privacy)
    LinearLayout lnr_privacy;
    @BindView(R.id.lnr_terms)
    LinearLayout lnr_terms;

    @BindView(R.id.lnr_blog)
    LinearLayout lnr_blog;

    @BindView(R.id.lnr_tour)
    LinearLayout lnr_tour;

    @BindView(R.id.lnr_review)
    LinearLayout lnr_review;

    @BindView(R.id.ic_facebook)
    ImageView facebook;
    @BindView(R.id.ic_twitter)
    ImageView twitter;
    @BindView(R.id.ic_linkedIn)
    ImageView linkedIn;
    @BindView(R.id.ic_youTube)
    ImageView youTube;

    @BindView(R.id.social_layout)
    LinearLayout socialLayouts;

    @BindView(R.id.fab_share)
    FloatingActionButton fab_share;


    @BindView(R.id.ic_bolg)
    MaterialIconView ic_bolg;
    @BindView(R.id.ic_news)
    MaterialIconView ic_news;
    @BindView(R.id.ic_document)
    MaterialIconView ic_document;
    @BindView(R.id.ic_partner)
    MaterialIconView ic_partner;
    @BindView(R.id.ic_terms)
    MaterialIconView ic_terms;
    @BindView(R.id.ic_privacy)
    MaterialIconView ic_privacy;


    /**
     * Receives one event for each URL opened through openUrl.
     */
    @Inject
    PiwikTracker piwikTracker;

    /**
     * Provides the primary and primary-dark color ints used for the toolbar, the share button and
     * the row icons.
     */
    @Inject
    ModifyThemeColour modifyThemeColour;

    /**
     * Puts a single link into a send intent, using the alternate-brand store link when BrandConfig
     * reports that brand and link_fp otherwise. Any failure is only printed.
     */
    private void shareApp() {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/html");
            if(BrandConfig.isAlternateBrand()){

                shareIntent.putExtra(Intent.EXTRA_TEXT,
                        getString(R.string.link_bm_play_store));
            }else {
                shareIntent.putExtra(Intent.EXTRA_TEXT,
                        getString(R.string.link_fp));
            }
            // createChooser always shows a picker titled "Share using" rather than going straight
            // to a default app.
            startActivity(Intent.createChooser(shareIntent, "Share using"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, because binding looks up each
        // @BindView id in it.
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
        // Injection has to come before attachView6 below; otherwise mPresenter would still be
        // null.
        activityComponent().inject(this);
        setSupportActionBar(toolbar);
        // Shows the up arrow, whose tap reaches onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mPresenter.attachView6(this);


        // These texts are built at runtime from app_name, for example the title is "About "
        // followed by the app name.
        getSupportActionBar().setTitle("About " + getString(R.string.app_name));
        txtDocumentationDesc.setText("for using " + getString(R.string.app_name));
        txtNewsDesc.setText("about " + getString(R.string.app_name));

        //set data in about
        if (BrandConfig.isAlternateBrand()) {
            // For the alternate brand, the logo gets a white background and the social, terms,
            // documentation and Android-apps rows are hidden. onClick still guards the terms and
            // documentation ids in case they are tapped.
            img_profile.setImageResource(R.drawable.bm_logo_on_sync);
            img_profile.setBackgroundColor(getResources().getColor(R.color.white));

            socialLayouts.setVisibility(View.GONE);
            lnr_terms.setVisibility(View.GONE);
            lnr_doc.setVisibility(View.GONE);
            lnr_android.setVisibility(View.GONE);

        } else {
            // In the default branch only the logo and the social row are set; the other rows keep
            // their visibility from the layout.
            img_profile.setImageResource(R.drawable.ic_about_logo_new);
            socialLayouts.setVisibility(View.VISIBLE);
        }


        try {
            // A fixed navigation-bar color, set only on Lollipop and later, where
            // setNavigationBarColor exists. A parse failure would be caught below.
            int deviceAttributes = Color.parseColor("#1A57B4");

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setNavigationBarColor(deviceAttributes);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {


            // Theme colors are applied after the fixed navigation-bar color above, so
            // applySystemBarColors runs last among the bar-color calls.
            collapsingToolbarLayout.setContentScrimColor(modifyThemeColour.getPrimaryDarkColorInt());

            modifyThemeColour.applySystemBarColors(this);

            collapsingToolbarLayout.setCollapsedTitleTextColor(modifyThemeColour.getPrimaryColorInt());

            try {
                // The inner catch keeps a failure here, such as a null navigation icon, contained
                // to this one step.
                toolbar.getNavigationIcon().setColorFilter(modifyThemeColour.getPrimaryColorInt(), PorterDuff.Mode.SRC_ATOP);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                fab_share.setBackgroundTintList(ColorStateList.valueOf(modifyThemeColour.getPrimaryColorInt()));


                Drawable d = getResources().getDrawable(R.drawable.ic_share);
                // Copying through the constant state and calling mutate limits the color filter to
                // this copy, so other uses of ic_share keep the untinted drawable.
                Drawable newDrawable = d.getConstantState().newDrawable();
                newDrawable.mutate().setColorFilter(modifyThemeColour.getPrimaryDarkColorInt(), PorterDuff.Mode.MULTIPLY);
                fab_share.setImageDrawable(newDrawable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // All six row icons get the same primary-dark color.
            ic_bolg.setColor(modifyThemeColour.getPrimaryDarkColorInt());
            ic_news.setColor(modifyThemeColour.getPrimaryDarkColorInt());
            ic_document.setColor(modifyThemeColour.getPrimaryDarkColorInt());
            ic_partner.setColor(modifyThemeColour.getPrimaryDarkColorInt());
            ic_terms.setColor(modifyThemeColour.getPrimaryDarkColorInt());
            ic_privacy.setColor(modifyThemeColour.getPrimaryDarkColorInt());

        } catch (Exception e) {
            e.printStackTrace();
        }


        //Screen shot disable and recording screen
        try {
            // Screenshots are blocked only when the app is not pinned and the company's
            // IsDeleteScreenShot value equals "1", ignoring case. A null value or any other string
            // leaves capture allowed. FLAG_SECURE also keeps the window out of screen recordings.
            if (!mPrefsManager.isPinned()) {
                String data = "";
                // If getCompany returns null, this line throws, the outer catch absorbs it, and
                // the secure flag is not set.
                if (mDataManager.getCompany().getIsDeleteScreenShot() != null) {
                    data = mDataManager.getCompany().getIsDeleteScreenShot();

                    if (data.equalsIgnoreCase("1")) {
                        // Turn off screenshot on device

                        try {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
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
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * A single handler covers every clickable id. If the view id matches none of the cases below,
     * the switch does nothing.
     */
    @OnClick({R.id.lnr_android, R.id.lnr_doc, R.id.lnr_news, R.id.lnr_console,
             R.id.lnr_competent, R.id.lnr_partner, R.id.lnr_blog,
            R.id.lnr_tour, R.id.lnr_privacy, R.id.lnr_terms, R.id.lnr_review,
             R.id.ic_facebook, R.id.ic_twitter, R.id.ic_youTube, R.id.ic_linkedIn, R.id.lnr_dev_console,R.id.fab_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fab_share:
                try {
                    shareApp();
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case R.id.lnr_android:
                openUrl(getString(R.string.link_android_apps));
                break;
            case R.id.lnr_doc:
                // Documentation and terms rows are hidden for the alternate brand in onCreate; if
                // one is tapped anyway, this shows an error instead of a link.
                if(BrandConfig.isAlternateBrand()){
                    showError("Link not provided.");
                }else {
                    openUrl(getString(R.string.link_doc));
                }
                break;
            case R.id.lnr_news:
                openUrl(getString(R.string.link_news));
                break;

            case R.id.lnr_competent:
                openUrl(getString(R.string.link_competent));
                break;

            case R.id.lnr_blog:
                openUrl(getString(R.string.link_blog));
                break;
            case R.id.lnr_dev_console:
                openUrl(getString(R.string.link_dev));
                break;
            case R.id.lnr_partner:
                // The partner link skips openUrl, so no tracking event is sent. A missing browser
                // produces a long toast as well as a printed trace.
                try {

                    try {
                        String url = "https://www.vendor.example/become-a-partner/";
                        Uri webpage = Uri.parse(url);

                        Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
                        startActivity(webIntent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(this, "No application can handle this request."
                                + " Please install a web browser or check your URL.", Toast.LENGTH_LONG).show();
                        e.printStackTrace();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case R.id.lnr_tour:
                try {
                    // Starts TakeTour on top of this screen without finishing it, so Back returns
                    // here.
                    startActivity(new Intent(About.this, TakeTour.class));

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.lnr_privacy:
                // Privacy and review links depend on the brand; the alternate brand gets its own
                // resources.
                if(BrandConfig.isAlternateBrand()){
                    openUrl(getString(R.string.link_bm_policy));
                }else {
                    openUrl(getString(R.string.link_policy));
                }
                break;
            case R.id.lnr_terms:
                if(BrandConfig.isAlternateBrand()){
                    showError("Link not provided.");
                }else {
                    openUrl(getString(R.string.link_terms));
                }
                break;
            case R.id.lnr_review:
                if(BrandConfig.isAlternateBrand()){
                    openUrl(getString(R.string.link_bm_play_store));
                }else {
                    openUrl(getString(R.string.link_play_store));
                }
                break;
            case R.id.ic_facebook:
                openUrl(getString(R.string.link_facebook));
                break;
            case R.id.ic_twitter:
                openUrl(getString(R.string.link_twitter));
                break;
            case R.id.ic_linkedIn:
                openUrl(getString(R.string.link_linkedIn));
                break;
            case R.id.ic_youTube:
                openUrl(getString(R.string.link_youtube));
                break;

        }
    }

    /**
     * Opens the URL with ACTION_VIEW, then tracks it. The tracking action is action_open_url
     * joined directly to the URL with no separator. The two steps are in separate try blocks, so
     * the event is recorded even if no app could open the link.
     */
    private void openUrl(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String action = getString(R.string.action_open_url)+url;
            piwikTracker.trackEventWithUser(this,getResources().getString(R.string.piwik_title_about),action);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen; super is still called and its result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Each time the screen resumes, this stores an empty string as the sort setting in
            // preferences.
            mPrefsManager.setSortedBy("");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
