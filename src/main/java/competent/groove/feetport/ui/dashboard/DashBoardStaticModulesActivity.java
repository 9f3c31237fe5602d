/*
 * Shows one dashboard module inside a toolbar screen chosen from the launching Intent. onCreate
 * binds views, injects dependencies and tints the toolbar. It then either builds a
 * DynamicHomeScreenFragment from an index or maps a key string to a fragment, adding the result to
 * the container on the back stack. Back handling finishes the activity once only that first
 * fragment remains, and openModule launches another copy of this activity.
 */
package competent.groove.feetport.ui.dashboard;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.ui.calender.CalendarActivity;
import competent.groove.feetport.ui.dashboard.customer.CustomerFragment;
import competent.groove.feetport.ui.dashboard.formslist.FormsFragment;
import competent.groove.feetport.ui.dashboard.shortcuts.ShortcutFragment;
import competent.groove.feetport.ui.homeBuilder.callbacks.ResultCallback;
import competent.groove.feetport.ui.homeBuilder.fragments.DynamicHomeScreenFragment;
import competent.groove.feetport.ui.reminders.RemindersFragment;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import javax.inject.Inject;

public class DashBoardStaticModulesActivity extends BaseActivity implements ShortcutFragment.ShortcutListener, ResultCallback {
    @Inject
    DataManager mDataManager;

    @BindView(R.id.toolbarStaticModule)
    Toolbar toolbarStaticModule;

    @Inject
    PrefsDataManager prefsDataManager;

    @Inject
    ModifyThemeColour modifyThemeColour;

    /**
     * Wraps and mutates the drawable before tinting so the tint stays on this copy rather than on
     * shared drawable state. A toolbar without an overflow icon is left unchanged.
     */
    public static void tintOverflowIcon(Toolbar toolbar, @ColorInt int newColor) {
        Drawable defaultOverflowIcon = toolbar.getOverflowIcon();
        if (defaultOverflowIcon != null) {
            Drawable newOverflowIcon = DrawableCompat.wrap(defaultOverflowIcon);
            DrawableCompat.setTint(newOverflowIcon.mutate(), newColor);
            toolbar.setOverflowIcon(newOverflowIcon);
        }
    }

    @Override
    public void openModule(String key, String title) {
        startModuleActivity(key, title);
    }


    @Override
    public void onBackPressed() {
        // When getBackStackEntryCount() reports 1, the activity finishes outright. Otherwise the default back handling
        // runs.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            // Each initial fragment goes on the back stack, so a count of 1 means only that
            // fragment is left. Popping it would leave an empty container.
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash_board_static_modules);
        ButterKnife.bind(this);
        // Injection must happen before the tinting steps below, which dereference
        // modifyThemeColour.
        activityComponent().inject(this);

        // getSupportActionBar() can return null; the catch turns the resulting exception into a
        // printed stack trace.
        try {
            setSupportActionBar(toolbarStaticModule);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If setupToolbarColors or applySystemBarColors throws, the nested navigation-icon tint is
        // skipped and the error is dropped without logging.
        try {
            modifyThemeColour.setupToolbarColors(this, toolbarStaticModule);
            modifyThemeColour.applySystemBarColors(this);
            try {
                toolbarStaticModule.getNavigationIcon().setColorFilter(modifyThemeColour.getPrimaryColorInt(), PorterDuff.Mode.SRC_ATOP);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
        }

        try {
            tintOverflowIcon(toolbarStaticModule, modifyThemeColour.getPrimaryColorInt());
        } catch (Exception e) {
        }

        try {
            // Repeats the navigation-icon filter outside the outer try, so it still runs when the
            // theme setup above threw.
            toolbarStaticModule.getNavigationIcon().setColorFilter(modifyThemeColour.getPrimaryColorInt(), PorterDuff.Mode.SRC_ATOP);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        try {
            toolbarStaticModule.getOverflowIcon().setColorFilter(modifyThemeColour.getPrimaryColorInt(), PorterDuff.Mode.SRC_ATOP);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // Missing extras give isDynamic false and a null title.
        boolean isDynamic = getIntent().getBooleanExtra("isDynamic", false);
        String title = getIntent().getStringExtra("title");
        getSupportActionBar().setTitle(title);
        // On recreation nothing is added, which keeps a second copy of the module fragment from
        // being stacked on the restored one.
        if (savedInstanceState != null) {
            // The fragment manager restores the existing fragment and back stack.
        } else if (isDynamic) {
            int index = getIntent().getIntExtra("index", 0);
            replaceContentFragment(DynamicHomeScreenFragment.newInstance(index));
        } else {
            // Without a key extra this is null, and createFragmentForKey's equalsIgnoreCase call
            // throws NullPointerException.
            Fragment fragment = createFragmentForKey(getIntent().getStringExtra("key"));
            replaceContentFragment(fragment);
        }
    }

    /**
     * Matches case-insensitively: "Alerts" gives RemindersFragment and "activities" gives
     * FormsFragment, and both receive the whole Intent extras as arguments. "home" and any unknown
     * key both yield ShortcutFragment.
     */
    Fragment createFragmentForKey(String key) {
        Fragment fragment;
        if (key.equalsIgnoreCase("alerts")) {
            fragment = new RemindersFragment();
            fragment.setArguments(getIntent().getExtras());
        } else if (key.equalsIgnoreCase("activities")) {
            fragment = new FormsFragment();
            fragment.setArguments(getIntent().getExtras());
        } else if (key.equalsIgnoreCase("calendar")) {
            fragment = new CalendarActivity();
        } else if (key.equalsIgnoreCase("contacts")) {
            fragment = new CustomerFragment();
        } else if (key.equalsIgnoreCase("home")) {
            fragment = new ShortcutFragment();
        } else {
            fragment = new ShortcutFragment();
        }

        return fragment;
    }

    void replaceContentFragment(Fragment fragment) {
        try {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // Uses add rather than replace; with the back-stack push, this makes the first entry
            // the one onBackPressed counts.
            ft.add(R.id.static_container, fragment);
            ft.addToBackStack(null);
            ft.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Required by ResultCallback; the ids passed in are ignored.
     */
    @Override
    public void onResult(String id) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Routes the toolbar Up button through onBackPressed so the finish-on-last-fragment
            // rule applies; the super call still runs afterwards.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    void startModuleActivity(String key, String title) {
        // No isDynamic extra is set, so the new instance always takes the key path.
        Intent intent = new Intent(this, DashBoardStaticModulesActivity.class);
        intent.putExtra("key", key);
        intent.putExtra("title", title);
        startActivity(intent);
    }
}
