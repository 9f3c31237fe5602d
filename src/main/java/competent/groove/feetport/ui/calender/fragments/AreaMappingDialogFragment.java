/*
 * Dialog fragment that hosts the area-mapping form as the only page of a ViewPager and passes the
 * form's close and finish events to its parent. newInstance stores the theme and the area list in
 * static fields before it constructs the fragment. onCreateView then binds the views, colours the
 * heading and builds the pager, whose page is an AreaMappingFragment given those same static
 * values. closeDialog and backToDetail forward to the parent captured in onCreateView, so they
 * work only after the view has been created.
 */
package competent.groove.feetport.ui.calender.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.model.MyGeoFencingArea;
import competent.groove.feetport.ui.calender.CalendarActivity;
import competent.groove.feetport.ui.calender.adapter.TitledFragmentPagerAdapter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;

import javax.inject.Inject;
import androidx.fragment.app.DialogFragment;

public class AreaMappingDialogFragment extends DialogFragment {
    static ModifyThemeColour themeColour;
    CalendarActivity calendarActivity;
    /**
     * Static, so each newInstance call replaces the areas that every instance reads and passes on
     * to its page.
     */
    private static ArrayList<MyGeoFencingArea> savedAreas;
    @Inject
    ModifyThemeColour modifyThemeColour;
    TitledFragmentPagerAdapter pagerAdapter;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.titleHeading)
    TextView titleHeading;
    View rootView;

    public static AreaMappingDialogFragment newInstance(ModifyThemeColour themeColour, ArrayList<MyGeoFencingArea> areas) {
        AreaMappingDialogFragment.savedAreas = areas;
        AreaMappingDialogFragment.themeColour = themeColour;
        return new AreaMappingDialogFragment();
    }

    private void setupPager() {
        try {
            pagerAdapter = new TitledFragmentPagerAdapter(getChildFragmentManager());
            pagerAdapter.addFragment(AreaMappingFragment.newInstance(themeColour, savedAreas), "Map Area");
            viewPager.setAdapter(pagerAdapter);
            // The pager background uses the injected colour object, while the heading uses the
            // static one passed to newInstance.
            viewPager.setBackgroundColor(modifyThemeColour.getPrimaryColorInt());
            // Returning true consumes every touch, so the user cannot swipe the pager.
            viewPager.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_area_mapping, container, false);
        ButterKnife.bind(this, rootView);

        // The parent fragment is cast and kept here; closeDialog and backToDetail both go through
        // this field.
        calendarActivity = (CalendarActivity) getParentFragment();
        try {

            titleHeading.setTextColor(themeColour.getPrimaryDarkColorInt());
            titleHeading.setBackgroundColor(themeColour.getPrimaryColorInt());
        } catch (Exception e) {
            e.printStackTrace();
        }
        setupPager();
        return rootView;
    }

    public void closeDialog() {
        calendarActivity.refreshAreaDialog();
    }

    public void backToDetail() {
        calendarActivity.upComingFragment.updateData();
    }
}
