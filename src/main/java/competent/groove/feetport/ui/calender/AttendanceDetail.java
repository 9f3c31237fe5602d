/*
 * Shows one day's attendance detail screen: it reads a date from the launching intent, titles a
 * themed toolbar with it, and hosts AttendanceDetailFragment for that date in R.id.frame_layout.
 * Building the options menu asks the presenter to load the same date. The GeoAttendanceView
 * callback showGeoAreas keeps the areas it receives and shows the assign-area item only when there
 * is at least one. Choosing that item opens AreaMappingDialogFragment with those areas, and
 * dismissAreaDialog closes it. onCreate also shows a first-time tap-target hint and may block
 * screenshots based on a company setting.
 */
package competent.groove.feetport.ui.calender;

import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.GeoAttendanceMarked;
import competent.groove.feetport.data.db.model.MyGeoFencingArea;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.ui.calender.fragments.AreaMappingDialogFragment;
import competent.groove.feetport.ui.calender.presenter.AttendanceDetailPresenter;
import competent.groove.feetport.ui.calender.views.GeoAttendanceView;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import io.realm.RealmResults;

import java.util.ArrayList;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialMenuInflater;
import timber.log.Timber;

public class AttendanceDetail extends BaseActivity implements GeoAttendanceView {
    @Inject
    AttendanceDetailPresenter mPresenter;
    @Inject
    ModifyThemeColour modifyThemeColour;
    /**
     * Replaced in onCreate by the intent extra, which is null if the extra is absent; the same
     * value goes to the fragment and to the presenter load in onCreateOptionsMenu.
     */
    String attendanceDate = "";

    @Inject
    DataManager mDataManager;
    @Inject
    PrefsDataManager prefsDataManager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Last dialog created by showAreaDialog; dismissAreaDialog acts on this reference only.
     */
    AreaMappingDialogFragment areaDialog;
    MenuItem assignAreaMenuItem;
    /**
     * Set only by showGeoAreas, so it is null until that callback runs; showAreaDialog passes it
     * to the dialog as it is.
     */
    ArrayList<MyGeoFencingArea> areas;
    @Inject
    CustomTapTarget customTapTarget;

    private void showAreaDialog() {
        try {
            FragmentTransaction t=getSupportFragmentManager().beginTransaction();

            // Any dialog still attached under the same tag is removed in this transaction, so
            // repeated taps never leave two copies on screen.
            Fragment prev = getSupportFragmentManager().findFragmentByTag("areaDialog");
            if (prev != null) {
              t.remove(prev);
            }
          // Putting the transaction on the back stack lets the back button close the dialog by
          // popping it.
          t.addToBackStack(null);

            // Create and show the dialog.
            areaDialog = AreaMappingDialogFragment.newInstance(modifyThemeColour, areas);
            // show(t, tag) commits the transaction itself, so no separate commit follows.
            areaDialog.show(t, "areaDialog");
            hideLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showAttendanceFragment() {
        FragmentTransaction transaction=getSupportFragmentManager().beginTransaction();

        // replace drops whatever fragment is already in the frame, so a recreated activity ends up
        // with one fragment, not two.
        transaction.replace(R.id.frame_layout, AttendanceDetailFragment.newInstance(attendanceDate));
        // Commit the transaction
        transaction.commit();
    }

    public void dismissAreaDialog(){
        try {
            // If no dialog has been shown yet, areaDialog is null and the resulting exception is
            // caught and printed.
            areaDialog.dismiss();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void showGeoAreas(ArrayList<MyGeoFencingArea> myGeoFencingAreas, RealmResults<GeoAttendanceMarked> geoAttendanceMarkeds) {
        this.areas = myGeoFencingAreas;
        // Example: a list of two areas shows the item, while an empty list or null hides it.
        // assignAreaMenuItem is dereferenced without a check, so it must already be set by
        // onCreateOptionsMenu.
        if (myGeoFencingAreas != null) {
            if (myGeoFencingAreas.size() != 0) {
                assignAreaMenuItem.setVisible(true);
            } else {
                assignAreaMenuItem.setVisible(false);

            }
        } else {
            assignAreaMenuItem.setVisible(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_detail);
        // Order matters: the layout must exist before ButterKnife binds toolbar, and injection
        // must run before attachView uses mPresenter.
        activityComponent().inject(this);
        mPresenter.attachView(this);
        ButterKnife.bind(this);
        try {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // An exception in this block skips only the toolbar setup and title; attendanceDate
            // keeps whatever was already read.
            attendanceDate = getIntent().getStringExtra(AppConstants.paramKey);
            String dateText = DateUtils.convertUtcToDisplayDate(attendanceDate);
            getSupportActionBar().setTitle("" + dateText);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Timber.d("catalogus  modifyThemeColour " + modifyThemeColour);
            Timber.d("catalogus  toolbar " + modifyThemeColour);
            modifyThemeColour.setupToolbarColors(this, toolbar);
            modifyThemeColour.applySystemBarColors(this);
            try {
                // The navigation icon has its own try, so a null icon does not undo the toolbar
                // and system bar colours set just before.
                toolbar.getNavigationIcon().setColorFilter(modifyThemeColour.getPrimaryColorInt(), PorterDuff.Mode.SRC_ATOP);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        showAttendanceFragment();
        try {
            // The tap-target hint runs only while isHapticEnabled is false, and the flag is set to
            // true right after showing it.
            if (!prefsDataManager.isHapticEnabled()) {
                customTapTarget.showAreaTarget(this, toolbar);
                prefsDataManager.setHapticEnabled(true);
                if (prefsDataManager.isSyncOnWifi() || prefsDataManager.isHapticEnabled()) {
                    prefsDataManager.setSyncEnabled(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Block screenshots when the company setting asks for it
        try {
            // Skipped when isPinned is true; otherwise FLAG_SECURE is set only when
            // getIsDeleteScreenShot equals "1" ignoring case, and a null company or value leaves
            // screenshots allowed.
            if (!prefsDataManager.isPinned()){
                try {

                if (mDataManager.getCompany().getIsDeleteScreenShot() != null && mDataManager.getCompany().getIsDeleteScreenShot().equalsIgnoreCase("1")) {
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }catch(Exception e){
                    e.printStackTrace();

                }
            }
        }catch(Exception e){
            e.printStackTrace();

        }}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MaterialMenuInflater menuIconDrawable = MaterialMenuInflater.with(this);
        // The default colour is set before inflate so the icons it creates are tinted with the
        // theme's primary colour.
        menuIconDrawable.setDefaultColor(modifyThemeColour.getPrimaryColorInt());
        menuIconDrawable.inflate(R.menu.attendance_detail_menu, menu);
        assignAreaMenuItem = menu.findItem(R.id.assign_area);
        // The load starts only after assignAreaMenuItem is found, because showGeoAreas uses that
        // item without a null check.
        mPresenter.loadAttendanceByDate(attendanceDate);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.assign_area) {
            showAreaDialog();
        }

        // Handled items still return the superclass result rather than true.
        return super.onOptionsItemSelected(item);
    }
}
