/*
 * Shows ActivityNewFragment under a themed toolbar titled "Add Contact". In onCreate it writes
 * "ResultFor" = "FormData" into the "MySharedPref" preferences, and in onDestroy it removes that
 * key, so the key is present only between those two callbacks. The fragment separately receives
 * "ResultFor" = "FromAddContact" as an argument bundle. Pressing the toolbar's up arrow closes the
 * activity.
 */
package competent.groove.feetport.ui.homeBuilder;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.ui.newTask.form.ActivityNewFragment;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import javax.inject.Inject;

public class FormDataActivity extends BaseActivity implements HomeBuilderCallback {


    @Inject
    ModifyThemeColour modifyThemeColour;
    @Inject
    DataManager mDataManager;

    @BindView(R.id.framelayout)
    FrameLayout frameLayout;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.form_data_activity);
        // Binding must follow setContentView because it looks up framelayout and toolbar in the
        // inflated layout. Injection comes next so that modifyThemeColour is set before it is used
        // below.
        ButterKnife.bind(this);
        activityComponent().inject(this);
        SharedPreferences shared = getSharedPreferences("MySharedPref",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = shared.edit();
        edit.putString("ResultFor", "FormData");
        // commit writes the change synchronously, so the key is stored before the fragment is
        // created further down.
        edit.commit();
        try {
            setSupportActionBar(toolbar);

            // If anything in this action-bar setup throws, the outer catch logs it and onCreate
            // carries on with theming.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            try {
                // Tints the up arrow with the theme's primary colour; any failure here is only
                // logged.
                toolbar.getNavigationIcon().setColorFilter(modifyThemeColour.getPrimaryColorInt(), PorterDuff.Mode.SRC_ATOP);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        modifyThemeColour.setupToolbarColors(this, toolbar);
        modifyThemeColour.applySystemBarColors(this);

        // The title is set after the toolbar colours have been applied.
        getSupportActionBar().setTitle("Add Contact");

        Bundle bundle = new Bundle();
        bundle.putString("ResultFor", "FromAddContact");
        Fragment fragment = ActivityNewFragment.newInstance(false,0,0);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The arguments are attached before the transaction commits, so the fragment sees
        // ResultFor = "FromAddContact" when it is created.
        fragment.setArguments(bundle);
        // replace removes any fragment already in framelayout. commit only schedules the
        // transaction; it does not run it at once.
        fragmentTransaction.replace(R.id.framelayout, fragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            SharedPreferences shared = getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = shared.edit();
            // Clearing the key that onCreate wrote; a failure is logged and does not stop the
            // destruction.
            edit.remove("ResultFor");
            edit.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes this activity, and the event still falls through to super, whose
        // result is returned.
        if (item.getItemId() == android.R.id.home) {
            try {
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
