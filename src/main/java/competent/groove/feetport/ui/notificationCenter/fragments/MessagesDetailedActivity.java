/*
 * Shows the notification updates for a user name passed in the launching intent under paramKey.
 * onCreate injects dependencies, binds views, attaches the presenter, colours the toolbar and may
 * block screenshots. Each onResume reads the name, uses it as the toolbar title, builds a new
 * sticky-header adapter and asks the presenter to load notifications for that name. The presenter
 * answers through onUpdatesLoaded, which passes the list to the current adapter. A tapped link is
 * opened with an ACTION_VIEW intent.
 */
package competent.groove.feetport.ui.notificationCenter.fragments;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.ui.notificationCenter.fragments.listener.LinkClickListener;
import competent.groove.feetport.ui.notificationCenter.fragments.adapter.UpdatesAdapter;
import competent.groove.feetport.ui.notificationCenter.fragments.model.NotificationUpdates;
import competent.groove.feetport.ui.notificationCenter.fragments.presenter.MessagesDetailedPresenter;
import competent.groove.feetport.ui.notificationCenter.fragments.view.MessagesDetailedView;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;

import javax.inject.Inject;

import org.zakariya.stickyheaders.StickyHeaderLayoutManager;
import timber.log.Timber;

public class MessagesDetailedActivity extends BaseActivity
        implements MessagesDetailedView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @Inject
    MessagesDetailedPresenter mPresenter;

    UpdatesAdapter updatesAdapter;

    /**
     * Set in onResume before setupList runs, because setupList passes it to the presenter.
     */
    String userName;

    @Inject
    PrefsDataManager prefsDataManager;

    @Inject
    DataManager mDataManager;

    @Inject
    ModifyThemeColour modifyThemeColour;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messages_detailed);

        // Injection must come first, because mPresenter, modifyThemeColour, prefsDataManager and
        // mDataManager are all used below.
        activityComponent().inject(this);
        // Binding must come before setSupportActionBar; until then toolbar is null.
        ButterKnife.bind(this);

        mPresenter.attachView(this);


        try {
            setSupportActionBar(toolbar);
            // If getSupportActionBar returns null, the exception is caught here and the theming
            // block still runs.
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            Timber.d("catalogus  modifyThemeColour " + modifyThemeColour);

            Timber.d("catalogus  toolbar " + modifyThemeColour);

            modifyThemeColour.setupToolbarColors(this, toolbar);
            modifyThemeColour.applySystemBarColors(this);

            try {
                // Tints the back arrow with the primary colour. A null navigation icon throws only
                // inside this inner try, so the colours set above stay applied.
                toolbar.getNavigationIcon().setColorFilter(modifyThemeColour.getPrimaryColorInt(), PorterDuff.Mode.SRC_ATOP);

            } catch (Exception e) {
                e.printStackTrace();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        //prevent users from taking screenshot of the app

        try {
            // FLAG_SECURE is set only when the app is not pinned and the company's
            // IsDeleteScreenShot equals "1", ignoring case. For example, "1" blocks screenshots,
            // while null, "0" or any other value leaves them allowed.
            if (!prefsDataManager.isPinned()) {

                if (mDataManager.getCompany().getIsDeleteScreenShot() != null && mDataManager.getCompany().getIsDeleteScreenShot().equalsIgnoreCase("1")) {
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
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


    private void setupList() {
        // Sticky-header layout for the sectioned rows of UpdatesAdapter.
        recyclerview.setLayoutManager(new StickyHeaderLayoutManager());
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        // A new adapter is built on every resume. Link taps open with ACTION_VIEW, and a failure,
        // such as no app handling the URI, is only logged.
        updatesAdapter = new UpdatesAdapter(MessagesDetailedActivity.this, mDataManager, new LinkClickListener() {
            @Override
            public void onLinkClick(String linkValue) {
                try {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkValue));
                    startActivity(browserIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        recyclerview.setAdapter(updatesAdapter);


        // Runs after the adapter is attached, so onUpdatesLoaded has an adapter to fill. userName
        // is null if the extra was missing.
        mPresenter.loadNotifications(userName);
    }


    @Override
    public void onUpdatesLoaded(ArrayList<NotificationUpdates> updatesList) {
        try {

            // Goes to the adapter created by the latest setupList. If setupList failed before
            // assigning it, the resulting exception is logged.
            updatesAdapter.setUpdates(updatesList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up button finishes the activity. The superclass result is still returned.
        if (item.getItemId() == android.R.id.home) {

            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();

        try {
            userName = getIntent().getStringExtra(AppConstants.paramKey);
            Timber.d("user_name " + userName);
            // Concatenating with "" turns a missing extra into the literal title "null".
            this.getSupportActionBar().setTitle("" + userName);

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Runs on every resume, so coming back to this screen rebuilds the list and reloads
            // it.
            setupList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
