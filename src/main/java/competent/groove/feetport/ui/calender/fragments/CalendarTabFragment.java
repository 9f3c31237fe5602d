/*
 * Shows a dialog whose pager holds two pages, themed from a shared colour object, with swiping
 * blocked so pages change only through tab taps, the next button or setCurrentItem calls.
 * onCreateView does all the wiring. It resolves the parent fragment and host activity, themes the
 * views and builds the two-page adapter. It also registers a tab listener that tells the page
 * being left to refresh and the page being entered to reset. Opening the view replaces the shared
 * AppConstants.pendingRequests with an empty array. refreshCalendar and showPurposeTab call back
 * into the parent fragment or the host activity.
 */
package competent.groove.feetport.ui.calender.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.R;
import competent.groove.feetport.ui.calender.CalendarActivity;
import competent.groove.feetport.ui.calender.adapter.Refreshable;
import competent.groove.feetport.ui.calender.adapter.TitledFragmentPagerAdapter;
import competent.groove.feetport.ui.geoattendance.GeoAttendanceActivity;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DynamicHeightViewPager;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import org.json.JSONArray;
import androidx.fragment.app.DialogFragment;
import timber.log.Timber;

/**
 * Two-page tab dialog. Page 0 is the date page and page 1 is the purpose page, in the order they
 * are added to tabAdapter. The theme comes from the static field set by newInstance, or from the
 * app's component when the system rebuilt the dialog without it.
 */
public class CalendarTabFragment extends DialogFragment {
    DynamicHeightViewPager viewPager;
    TabLayout tabLayout;
    TextView titleHeading;
    TextView nextButton;
    public TextView cancelButton;
    public TextView submitButton;
    LinearLayout bottomCancelLayout;
    View rootView;
    CalendarActivity calendarActivity;
    TitledFragmentPagerAdapter tabAdapter;
    /**
     * Stays null unless the hosting activity really is a GeoAttendanceActivity; it is set in
     * onCreateView.
     */
    GeoAttendanceActivity geoAttendanceActivity;
    /**
     * Static, so every instance shares the colour passed to the most recent newInstance call.
     * onCreateView reads it, and fetches one from the app's component when it is still null, as
     * after process death, when the system rebuilds the dialog without newInstance.
     */
    static ModifyThemeColour themeColour;

    public CalendarTabFragment() {
    }

    public static CalendarTabFragment newInstance(ModifyThemeColour colour) {
        themeColour=colour;
        return new CalendarTabFragment();
    }

    /**
     * Asks the parent fragment to refresh its dialog. If that throws, including when
     * calendarActivity is null because there is no parent fragment, the host GeoAttendanceActivity
     * refreshes instead. Both fields are set only in onCreateView, so calling this earlier reaches
     * neither.
     */
    public void refreshCalendar(){
        try{
            calendarActivity.refreshCalendarDialog();
        }catch (Exception e){
            geoAttendanceActivity.refreshCalendar();
        }
    }

    /**
     * Moves the parent fragment's own pager to index 1, not this dialog's pager, and then asks its
     * pastFragment to reload.
     */
    public void showPurposeTab(){
        calendarActivity.viewPager.setCurrentItem(1);
        calendarActivity.pastFragment.updateData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_leave_tab_layout, container, false);
        tabLayout = (TabLayout) rootView.findViewById(R.id.tabLayout);
        // getParentFragment gives null when the dialog was shown from an activity's fragment
        // manager, so calendarActivity stays null and refreshCalendar takes its fallback.
        calendarActivity = (CalendarActivity) getParentFragment();

        try {
            // A host of another type makes this cast throw. The exception is swallowed and
            // geoAttendanceActivity stays null.
            geoAttendanceActivity = (GeoAttendanceActivity) getActivity();
        }catch (Exception e){
            // Not hosted by a GeoAttendanceActivity
        }


        tabLayout.setTabTextColors(Color.parseColor("#ffffff"), Color.parseColor("#ffffff"));
        viewPager = (DynamicHeightViewPager) rootView.findViewById(R.id.masterViewPager);
        titleHeading = (TextView) rootView.findViewById(R.id.titleHeading);
        nextButton = (TextView) rootView.findViewById(R.id.btn_next);
        cancelButton = (TextView) rootView.findViewById(R.id.cancel);
        submitButton = (TextView) rootView.findViewById(R.id.submit);
        bottomCancelLayout = (LinearLayout) rootView.findViewById(R.id.bottomCancelLayout);


        if (themeColour == null) {
            themeColour = FPApplication.get(getContext()).getComponent().getModifyThemeColour();
        }
        titleHeading.setBackgroundColor(themeColour.getPrimaryDarkColorInt());
        titleHeading.setTextColor(themeColour.getPrimaryColorInt());
        themeColour.applyTabColors(tabLayout);
        nextButton.setTextColor(themeColour.getPrimaryDarkColorInt());
        cancelButton.setTextColor(themeColour.getPrimaryDarkColorInt());
        submitButton.setTextColor(themeColour.getPrimaryDarkColorInt());

        // The child fragment manager ties the pages' lifecycle to this dialog rather than to the
        // activity.
        tabAdapter = new TitledFragmentPagerAdapter(getChildFragmentManager());
        tabAdapter.addFragment(new CalendarDateFragment(), "" + getResources().getString(R.string.fragment_name_date));
        tabAdapter.addFragment(new CalendarPurposeFragment(), "" + getResources().getString(R.string.fragment_name_purpose));

        viewPager.setAdapter(tabAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Swiping between tabs is disabled
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // Starts at 0 because the pager opens on the first page. It is updated after each
            // selection so the next selection knows which page was left.
            int previousPosition = 0;

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Timber.d("on tab selected " + tab.getPosition());
                // Both pages must implement Refreshable, or the casts below throw. For example,
                // tapping tab 1 while on page 0 calls refresh on page 0 and reset on page 1, then
                // stores 1.
                int position = tab.getPosition();

                //-- Notify the previous and the newly selected page of the change
                ((Refreshable) tabAdapter.getItem(previousPosition)).refresh();
                ((Refreshable) tabAdapter.getItem(position)).reset();
                previousPosition = position;
                Timber.d("onPageSelected");
                // Page 0 hides the bottom cancel row and shows the next button. Page 1 only hides
                // the next button and leaves the bottom row as it was.
                switch (tab.getPosition()) {
                    case 0:
                        bottomCancelLayout.setVisibility(View.GONE);
                        nextButton.setVisibility(View.VISIBLE);

                        break;
                    case 1:
                        nextButton.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only two pages exist, so 2 is past the end. A ViewPager clamps an index beyond
                // the last page to the last page, and the tab layout linked by setupWithViewPager
                // then fires the tab listener above.
                viewPager.setCurrentItem(2);
            }
        });

        try {
            // The array is replaced rather than cleared, so any code still holding the previous
            // array keeps its contents.
            AppConstants.pendingRequests = new JSONArray();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rootView;
    }

}
