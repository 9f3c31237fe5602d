/*
 * Shows one web page inside the app, under a themed toolbar whose title comes from the launching
 * intent. onCreate binds the views first and then injects dependencies. It then styles the toolbar
 * and progress bar, reads the address and title extras, and starts the load. Last, it may mark the
 * window secure. The inner client keeps link taps inside the same WebView and shows or hides the
 * progress bar around each load. The back key walks the WebView history before it leaves the
 * screen.
 */
package competent.groove.feetport.ui.manuals;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import javax.inject.Inject;
import timber.log.Timber;

public class WebViewActivity extends BaseActivity {

    /**
     * These three fields are null until activityComponent().inject(this) runs in onCreate, so
     * nothing before that call may use them.
     */
    @Inject
    DataManager mDataManager;
    @Inject
    PrefsDataManager prefsDataManager;
    @Inject
    ModifyThemeColour modifyThemeColour;

    /**
     * Replaced in onCreate by the intent extra, which is null if the extra is absent; "" remains
     * only if reading the extra throws.
     */
    String url = "";

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.progressBarWebView)
    ProgressBar progressBarWebView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // Binding must come before any use of toolbar, webView or progressBarWebView, because
        // those fields are null until it runs.
        ButterKnife.bind(this);
        // Injection must come before the modifyThemeColour calls below, which would otherwise fail
        // on a null field.
        activityComponent().inject(this);
        try {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            try {
                // The navigation icon only exists once home-as-up is enabled above. SRC_ATOP keeps
                // the arrow's shape and paints it in the toolbar icon colour.
                toolbar.getNavigationIcon().setColorFilter(modifyThemeColour.getToolbarIconColor(), PorterDuff.Mode.SRC_ATOP);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        modifyThemeColour.setToolbarTheme(this, toolbar);
        modifyThemeColour.applyActivityTheme(this);

        // setIndeterminateTintList exists from API 21, so older devices keep the spinner's default
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            progressBarWebView.setIndeterminateTintList(ColorStateList.valueOf(modifyThemeColour.getPrimaryColorInt()));
        try {
            // The address extra is stored in url for the loadUrl call below; the "title" extra
            // becomes the toolbar title.
            url = getIntent().getStringExtra(AppConstants.paramKey);
            Timber.d("WebViewActivity url  " + url);
            String title = getIntent().getStringExtra("title");
            String titleLog = "titl es===>" + title;
            getSupportActionBar().setTitle(title);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The client is set before loadUrl so that the first page load already drives the
            // progress bar through onPageStarted and onPageFinished.
            webView.setWebViewClient(new WebPageClient());
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Block screenshots when the company settings ask for it
        try {
            // The secure flag is set only when the local preference disallows screenshots and the
            // company's field equals "1", ignoring case. A null company field leaves the window
            // unchanged.
            if (!prefsDataManager.isScreenshotAllowed())
                if (mDataManager.getCompany().getIsDeleteScreenShot() != null)
                    if (mDataManager.getCompany().getIsDeleteScreenShot().equalsIgnoreCase("1"))
                        try {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                                getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the WebView has history, the back key steps back one page and is consumed.
        // Otherwise the default handling runs and the activity closes.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow finishes the activity; the item is still passed on to the
        // superclass afterwards.
        if (item.getItemId() == android.R.id.home) {
            try {
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * An inner class, so that it can reach the activity's progress bar, intent and action bar.
     */
    public class WebPageClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Each tapped link loads in this same WebView. Returning true stops the system from
            // handing the link to another app.
            view.loadUrl(url);
            progressBarWebView.setVisibility(View.VISIBLE);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressBarWebView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBarWebView.setVisibility(View.GONE);
            try {
                // When the intent sets isTitleChange to true, the toolbar title is replaced by the
                // loaded page's own title after each page finishes. The default of false keeps the
                // title from the intent.
                if (Boolean.valueOf(getIntent().getBooleanExtra("isTitleChange", false)))
                    getSupportActionBar().setTitle(view.getTitle());
            } catch (Exception e) {

            }
        }
    }
}
