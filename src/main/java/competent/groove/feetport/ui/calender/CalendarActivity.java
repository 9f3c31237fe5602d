/*
 * Fragment that shows a tabbed calendar area: a ViewPager of meeting, presence, upcoming and route
 * pages, a floating button, and a Mark menu item that asks the presenter to check attendance.
 * Company and brand settings decide which pages appear. The floating button opens either a meeting
 * form or the calendar dialog. onCreateView must run injection, view binding and attachView before
 * setupTabs, because setupTabs reads the injected managers and the bound views. The SelectionView
 * callbacks behave as follows: onDone moves to the presence page and refreshes it, showInfo shows
 * an OK alert, and showMessage offers a confirm that schedules the location alarm and opens
 * GeoAttendanceActivity. Most steps catch and print their own exceptions, so one failure does not
 * stop the rest.
 */
package competent.groove.feetport.ui.calender;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.smartlocation.utils.LocationUtils;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.calender.views.SelectionView;
import competent.groove.feetport.ui.calender.fragments.AreaMappingDialogFragment;
import competent.groove.feetport.ui.calender.fragments.CalendarTabFragment;
import competent.groove.feetport.ui.calender.fragments.PastFragment;
import competent.groove.feetport.ui.calender.fragments.UpComingFragment;
import competent.groove.feetport.ui.calender.presenter.CalendarPresenter;
import competent.groove.feetport.ui.calender.routeplan.RoutePlanFragment;
import competent.groove.feetport.ui.dashboard.adapter.TabPagerAdapter;
import competent.groove.feetport.ui.geoattendance.GeoAttendanceActivity;
import competent.groove.feetport.ui.homeBuilder.callbacks.ResultCallback;
import competent.groove.feetport.ui.newMeeting.fragment.NewMeetingListFragment;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.BrandConfig;
import competent.groove.feetport.utils.dialogs.CustomAlerts;
import competent.groove.feetport.utils.dialogs.callback.ActionCallback;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;
import net.steamcrafted.materialiconlib.MaterialIconView;
import net.steamcrafted.materialiconlib.MaterialMenuInflater;
import timber.log.Timber;

public class CalendarActivity extends BaseFragment implements SelectionView {


    @Inject
    CalendarPresenter mPresenter;
    @Inject
    ModifyThemeColour modifyThemeColour;
    @Inject
    PrefsDataManager prefsDataManager;
    @Inject
    DataManager mDataManager;



    @BindView(R.id.viewpager)
    public ViewPager viewPager;
    @BindView(R.id.fab_icon)
    public FloatingActionButton fab_icon;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.shadowView)
    View shadowView;
    @Inject
    CustomTapTarget customTapTarget;
    @Inject
    LocationUtils locationUtils;


    public UpComingFragment upComingFragment;
    View rootView;
    public PastFragment pastFragment;
    /**
     * Stays null unless the meeting module is on; the floating button only calls it on that
     * branch.
     */
    public NewMeetingListFragment newMeetingFragment;
    Set<Integer> colors = new HashSet<>();
    /**
     * Built by setupViewPager; the tab listener looks pages up in it by position.
     */
    TabPagerAdapter mAdapter;
    ResultCallback titleHost;
    /**
     * Holds the last calendar dialog opened by showCalendarDialog; while it is null,
     * refreshCalendarDialog's dismiss throws and the page change after it is skipped.
     */
    CalendarTabFragment f;
    /**
     * Set only by showAreaMappingDialog and dismissed by refreshAreaDialog.
     */
    AreaMappingDialogFragment areaMappingDialog;


    /**
     * Default constructor.
     */
    public CalendarActivity() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_calendar, container, false);

        // Injection, then view binding, then attachView must precede setupTabs, which dereferences
        // the theme, preference and data managers and the bound tab, pager and button views.
        getActivityComponent().inject(this);
        ButterKnife.bind(this, rootView);
        mPresenter.attachView(this);
        setupTabs();
        // the attendance notification's MARK LEAVE opens the leave form at once
        if ("mark_leave".equals(getActivity().getIntent().getStringExtra(AppConstants.paramKey))) showCalendarDialog();
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host activity that does not implement ResultCallback fails this cast. titleHost
            // then stays null, and onResume's title update is skipped inside its own catch.
            titleHost = (ResultCallback) getActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            Timber.d("Calendar onStop");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            Timber.d("calendar onDestroy");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupTabs() {
        try {
            // Linking before setupViewPager sets the adapter works because TabLayout rebuilds its
            // tabs when the pager's adapter changes, so the loop below sees one tab per added
            // page.
            tabLayout.setupWithViewPager(viewPager);

            setupViewPager();

            try {
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    // Each tab gets the title_text custom view with translucent text and a hidden
                    // icon; only a selected tab later shows its icon, through updateTabColors.
                    LinearLayout ll = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.title_text, null);
                    TextView tab = (TextView) ll.findViewById(R.id.tabContent);

                    MaterialIconView icIcon = (MaterialIconView) ll.findViewById(R.id.ic_icon);

                    tab.setTextColor(modifyThemeColour.getPrimaryColorTranslucent());
                    icIcon.setColor(modifyThemeColour.getPrimaryColorTranslucent());
                    icIcon.setVisibility(View.GONE);
                    tab.setText("  " + tabLayout.getTabAt(i).getText());

                    // Icons follow position, not page. With the meeting module on, index 0 is
                    // meetings and gets UPDATE, and index 3 (route) gets no icon here. With it
                    // off, presence, upcoming and route get UPDATE, CONTACTS and MAP.
                    if (i == 1) {
                        icIcon.setIcon(MaterialDrawableBuilder.IconValue.CONTACTS);
                    } else if (i == 2) {
                        icIcon.setIcon(MaterialDrawableBuilder.IconValue.MAP);
                    } else if (i == 0) {
                        icIcon.setIcon(MaterialDrawableBuilder.IconValue.UPDATE);
                    }
                    tabLayout.getTabAt(i).setCustomView(ll);
                }

                // Styles the first tab as selected. With an empty pager getTabAt(0) is null, and
                // updateTabColors catches the resulting failure itself.
                updateTabColors(true, tabLayout.getTabAt(0));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            Timber.d("catalogus  modifyThemeColour " + modifyThemeColour);
            Timber.d("catalogus  toolbar " + modifyThemeColour);
            // Theme colors for the tab strip are applied after the custom views exist.
            modifyThemeColour.applyTabColors(tabLayout);

            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Applied only on Lollipop and later: the button background takes the dark
                    // primary color and its icon is tinted with the primary color.
                    fab_icon.setBackgroundTintList(ColorStateList.valueOf(modifyThemeColour.getPrimaryDarkColorInt()));

                    // newDrawable() followed by mutate() gives this copy its own state, so the
                    // MULTIPLY filter does not tint other drawables loaded from fab_add that share
                    // the constant state.
                    Drawable myFabSrc = getResources().getDrawable(R.drawable.fab_add);
                    // copy it in a new one
                    Drawable willBeWhite = myFabSrc.getConstantState().newDrawable();
                    // set the color filter, you can use also Mode.SRC_ATOP
                    willBeWhite.mutate().setColorFilter(modifyThemeColour.getPrimaryColorInt(), PorterDuff.Mode.MULTIPLY);
                    // set it to your fab button initialized before
                    fab_icon.setImageDrawable(willBeWhite);


                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception ec) {
                ec.printStackTrace();
            }
        }

        try {
            // Only when sync-over-Wi-Fi is off is it switched on. Re-reading the flag right after
            // writing it then also enables sync, while an already-on flag leaves every setting
            // untouched.
            if (!prefsDataManager.isSyncOnWifi()) {
                prefsDataManager.setSyncOnWifi(true);

                if (prefsDataManager.isSyncOnWifi() || prefsDataManager.isHapticEnabled()) {
                    prefsDataManager.setSyncEnabled(true);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //screen shot block if enabled
        try {
            // The window gets FLAG_SECURE, which blocks screenshots and screen recording, only
            // when the app is not pinned and the company flag equals "1" ignoring case. A null
            // flag leaves the window unchanged.
            if (!prefsDataManager.isPinned()) {
                if (mDataManager.getCompany().getIsDeleteScreenShot() != null && mDataManager.getCompany().getIsDeleteScreenShot().equalsIgnoreCase("1")) {
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        fab_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Tab meaning follows the page layout in setupViewPager: tab 0 is meetings
                    // with the module on and presence otherwise, and tab 1 is presence or
                    // upcoming. Any other tab makes the button do nothing, and a missing tab
                    // throws into the silent catch.
                    if (tabLayout.getTabAt(0).isSelected()) {
                        try {

                            // A null meeting-module value opens the calendar dialog.
                            if ("1".equalsIgnoreCase(mDataManager.getCompany().getIs_meeting_module())) {
                                newMeetingFragment.openCreateMeeting();
                            } else {
                                showCalendarDialog();



                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (tabLayout.getTabAt(1).isSelected()) {
                        showCalendarDialog();
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * With add true, the tab text uses the full primary color and the icon is shown; otherwise the
     * text is translucent and the icon hidden. The icon color is always full primary, so only its
     * visibility marks the selection.
     */
    private void updateTabColors(boolean add, TabLayout.Tab tab) {
        try {
            View customLayout = tab.getCustomView();
            TextView tabText = (TextView) customLayout
                    .findViewById(R.id.tabContent);
            MaterialIconView tabIcon = (MaterialIconView) customLayout
                    .findViewById(R.id.ic_icon);

            try {
                tabText.setTextColor(add ? modifyThemeColour.getPrimaryColorInt() :
                        modifyThemeColour.getPrimaryColorTranslucent());
                tabIcon.setColor(modifyThemeColour.getPrimaryColorInt());
                tabIcon.setVisibility(add ? View.VISIBLE : View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reloadPresenter(){
        try{
            // Reload failures are printed and otherwise ignored.
            mPresenter.loadCalendarData();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public void refreshAreaDialog(){
        try{
            // If the area dialog was never shown, the null field throws and the exception is
            // printed.
            areaMappingDialog.dismiss();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public void refreshCalendarDialog(){
        try{
            // After the calendar dialog closes, the pager moves to presence, which is index 1 when
            // the meeting page sits first and index 0 otherwise.
            f.dismiss();

            if ("1".equalsIgnoreCase(mDataManager.getCompany().getIs_meeting_module())) {
                viewPager.setCurrentItem(1);
            }else{
                viewPager.setCurrentItem(0);
            }

        }catch(Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Pages are added conditionally, so indices shift. Module on with attendance shown gives
     * [meetings, presence, upcoming, route], module off gives [presence, upcoming, route], and
     * both off leaves the pager empty.
     */
    public void setupViewPager() {

        mAdapter = new TabPagerAdapter(getChildFragmentManager());
        upComingFragment = UpComingFragment.newInstance();
        pastFragment = PastFragment.newInstance();


        RoutePlanFragment routePlanFragment = new RoutePlanFragment();

        if ("1".equalsIgnoreCase(mDataManager.getCompany().getIs_meeting_module())) {
            newMeetingFragment = new NewMeetingListFragment();
            mAdapter.addFragment(newMeetingFragment, "" + getString(R.string.meeting_cp), "");
        }


        if (!BrandConfig.isAttendanceHidden()) {
            mAdapter.addFragment(pastFragment, "" + getString(R.string.presence), "");
            mAdapter.addFragment(upComingFragment, "" + getString(R.string.title_upcoming), "");
            mAdapter.addFragment(routePlanFragment, "" + getString(R.string.route), "");
        }

        viewPager.setAdapter(mAdapter);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabColors(true, tab);
                // Pages are matched by identity because their positions shift. Upcoming is reset
                // each time its tab becomes selected, but not when it is reselected.
                if (mAdapter.getItem(tab.getPosition()) == upComingFragment) upComingFragment.reset();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabColors(false, tab);
            }

            // Reselecting a tab reapplies the selected styling.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                updateTabColors(true, tab);
            }
        });
    }


    public void showAreaMappingDialog() {
        try {
            // Any dialog already tagged areaDialog is removed in the same transaction that shows
            // the new one, so at most one stays attached; addToBackStack lets back navigation undo
            // the transaction.
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            Fragment prev = getChildFragmentManager().findFragmentByTag("areaDialog");
            if (prev != null) {
                ft.remove(prev);
            }
            ft.addToBackStack(null);

            // Create and show the dialog.
            areaMappingDialog = AreaMappingDialogFragment.newInstance(modifyThemeColour, new ArrayList<>());
            areaMappingDialog.show(ft, "areaDialog");


            hideLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showCalendarDialog(){
        try{
            // DialogFragment.show() will take care of adding the fragment
            // in a transaction.  We also want to remove any currently showing
            // dialog, so make our own transaction and take care of that here.
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            Fragment prev = getChildFragmentManager().findFragmentByTag("dialog");
            if (prev != null) {
                ft.remove(prev);
            }
            ft.addToBackStack(null);

            // Create and show the dialog.
            f = CalendarTabFragment.newInstance(modifyThemeColour);

            // f is replaced on every call, so refreshCalendarDialog dismisses only the newest
            // calendar dialog.
            f.show(ft, "dialog");


            hideLoading();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void openGeoAttendance() {
        try {
            // startActivity returns before the new screen appears, so the loading indicator is
            // hidden almost at once.
            showLoading();

            // The confirm action in showMessage ends here too.
            Intent intent = new Intent(getActivity(), GeoAttendanceActivity.class);
            startActivity(intent);

            hideLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the Mark item triggers the attendance check, and every item still reaches the
        // superclass handler.
        if (item.getItemId() == R.id.mark_attendance) {

            mPresenter.checkAttendanceStatus();
        }

        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            // Each resume records the calendar key as the current sort context in preferences.
            prefsDataManager.setSortedBy(AppConstants.calendarKey);
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            // A missing arguments bundle or a null titleHost throws here, and the empty catch
            // skips the title update; a bundle without a "title" key sends an empty string.
            String title = getArguments().getString("title", "");
            titleHost.onResult(title);
        } catch (Exception e) {

        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        MaterialMenuInflater drawable = MaterialMenuInflater.with(getActivity());
        drawable.setDefaultColor(modifyThemeColour.getPrimaryColorInt());
        drawable.inflate(R.menu.menu_calendar, menu);

        // The attendance-status item is always hidden.
        MenuItem attendance_status_menu = menu.findItem(R.id.attendance_status);
        attendance_status_menu.setVisible(false);

        MenuItem markAttendanceMenu = menu.findItem(R.id.mark_attendance);
        // The Mark title uses the string form of the primary color inside an HTML font tag, while
        // the menu icons take the int form through setDefaultColor.
        markAttendanceMenu.setTitle(Html.fromHtml("<font color='" + modifyThemeColour.getPrimaryColor() + "'>" + "Mark" + "</font>"));

        // Mark is hidden under the same brand rule that keeps setupViewPager from adding the
        // attendance pages.
        if (BrandConfig.isAttendanceHidden()) {
            markAttendanceMenu.setVisible(false);
        } else {
            markAttendanceMenu.setVisible(true);
        }
    }

    @Override
    public void onDone() {
        try{
            // The index rule here is the same as in refreshCalendarDialog. pastFragment is always
            // created, so updateData runs even when the presence tab is hidden.
            if ("1".equalsIgnoreCase(mDataManager.getCompany().getIs_meeting_module())) {
                viewPager.setCurrentItem(1);
            }else{
                viewPager.setCurrentItem(0);
            }

            pastFragment.updateData();


        }catch(Exception e){
            e.printStackTrace();
        }


    }

    @Override
    public void showInfo(String message) {
        try {
            // The OK action is empty, so confirming has no effect beyond what CustomAlerts itself
            // does.
            CustomAlerts.showOkDialog(getActivity(), getString(R.string.error_title_oops), message,
                    new ActionCallback() {
                        @Override
                        public void onAction() {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void showMessage(String message) {
        try {
            CustomAlerts.showOkCancelDialog(getActivity(), getString(R.string.error_title_oops), message,
                    new ActionCallback() {
                        @Override
                        public void onAction() {
                            // A failure while scheduling the start alarm is printed and does not
                            // stop the geo-attendance screen from opening.
                            try {
                                locationUtils.scheduleStartAlarm();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            openGeoAttendance();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
