/*
 * Hosts the customer meetings tab inside a parent CalendarActivity fragment. It injects its
 * dependencies, binds its views, tints and wires the add-meeting button, and fills a ViewPager
 * with the upcoming-meetings page. The fragment's arguments are used twice: they are copied onto
 * the upcoming page, and they are read again when the button is tapped to prefill
 * NewMeetingsActivity. Before that activity starts, the presenter's attendance status must be
 * marked or not required. When geo attendance is enabled, the GPS provider must also be on;
 * otherwise a prompt is shown instead.
 */
package competent.groove.feetport.ui.collection.fragments;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.clans.fab.FloatingActionButton;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.beatPlan.model.BeatPlanItem;
import competent.groove.feetport.ui.calender.CalendarActivity;
import competent.groove.feetport.ui.calender.adapter.Refreshable;
import competent.groove.feetport.ui.collection.view.CollectionMarkerView;
import competent.groove.feetport.ui.collection.presenter.MeetingsPresenter;
import competent.groove.feetport.ui.dashboard.adapter.TabPagerAdapter;
import competent.groove.feetport.ui.meetings.NewMeetingsActivity;
import competent.groove.feetport.ui.meetings.PastMeetingsFragment;
import competent.groove.feetport.ui.meetings.UpcomingMeetingsFragment;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.LocationUtils2;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import javax.inject.Inject;
import timber.log.Timber;

/**
 * Implements CollectionMarkerView so that MeetingsPresenter can be attached with this fragment as
 * its view.
 */
public class MeetingsFragment extends BaseFragment implements CollectionMarkerView{
    /**
     * Set only in setupViewPager, and stays null if that setup throws before the assignment.
     */
    public UpcomingMeetingsFragment upcomingFragment;
    @Inject
    PrefsDataManager prefsDataManager;
    @BindView(R.id.viewpager)
    public ViewPager viewPager;
    /**
     * The page-change listener reads pages back from this adapter by position, so it must be the
     * adapter set on viewPager.
     */
    TabPagerAdapter pagerAdapter;

    @Inject
    DataManager dataManager;

    /**
     * Taken from getParentFragment in onCreateView, where the cast throws ClassCastException under
     * any other parent type and yields null when there is no parent fragment.
     */
    CalendarActivity calendarActivity;
    @BindView(R.id.fabNewMeeting)
    FloatingActionButton fabNewMeeting;
    /**
     * Read from the host activity's intent in onResume; stays null when that intent has no
     * parcelable under AppConstants.paramKey.
     */
    BeatPlanItem meetingInfo;
    @Inject
    ModifyThemeColour modifyThemeColour;
    @Inject
    MeetingsPresenter mPresenter;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.customer_meetings_layout, container, false);
        // Injection must run before attachView, because mPresenter is null until the injector sets
        // it.
        activityComponent().inject(this);
        mPresenter.attachView(this);
        // Binds viewPager and fabNewMeeting; every later step in this method uses them, so binding
        // must stay ahead of those steps.
        ButterKnife.bind(this, view);
        calendarActivity = (CalendarActivity) getParentFragment();


        try {
            // With no parent fragment this throws NullPointerException, which the catch swallows
            // so the view is still returned.
            calendarActivity.fab_icon.setVisibility(View.VISIBLE);
        } catch (Exception e2) {
            e2.printStackTrace();
        }

        try{
            // Both the tint and the click listener sit inside this check, so below Lollipop the
            // button keeps its default look and does nothing when tapped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                fabNewMeeting.setBackgroundTintList(ColorStateList.valueOf(modifyThemeColour.getPrimaryDarkColorInt()));
                // Creating a new drawable from the constant state and mutating it keeps the colour
                // filter off the state shared by other uses of ic_plus_white.
                Drawable drawable = getResources().getDrawable(R.drawable.ic_plus_white).getConstantState().newDrawable();
                // MULTIPLY on a white icon leaves exactly the primary colour, which is drawn over
                // the primary-dark background set above.
                drawable.mutate().setColorFilter(modifyThemeColour.getPrimaryColorInt(), PorterDuff.Mode.MULTIPLY);

                fabNewMeeting.setImageDrawable(drawable);

                fabNewMeeting.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                           openNewMeeting();
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }

                    }
                });
            }
        }catch (Exception e2){
            e2.printStackTrace();
        }
        try {
            // A failure here leaves the pager without pages but still returns the inflated view.
            setupViewPager();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return view;
    }

    /**
     * Both branches build the same intent and differ only in the GPS check added when geo
     * attendance is on. A null arguments Bundle or a null attendance status throws inside the
     * outer try, so the tap ends silently.
     */
    public void openNewMeeting() {
        try {

            Bundle bundle=getArguments();
            BeatPlanItem beatPlanItem= bundle.getParcelable(AppConstants.paramKey);
            boolean isGeoFancingStatus=mPresenter.isGeoAttendanceEnabled();

            if(isGeoFancingStatus){
                // a provider state of 1 means GPS is enabled
                boolean locEnabled = LocationUtils2.getGpsProviderState(getContext()) == 1;
                if (locEnabled) {
                    // Only attendance_marked or attendance_not_required, in any letter case, let a
                    // new meeting start; every other value shows the attendance prompt.
                    if (mPresenter.getAttendanceStatus().equalsIgnoreCase("attendance_marked")
                            || mPresenter.getAttendanceStatus().equalsIgnoreCase("attendance_not_required")) {
                        try {
                            Intent intent = new Intent(getContext(), NewMeetingsActivity.class);

                            if (beatPlanItem != null) {
                                // Each value is concatenated with an empty string, so a null
                                // getter result arrives as the text "null" rather than as a
                                // missing extra.
                                intent.putExtra("" + AppConstants.param1Key, "" + beatPlanItem.getCustomerId());
                                intent.putExtra("" + AppConstants.param2Key, "" + beatPlanItem.getPriorityOne());
                                intent.putExtra("" + AppConstants.param3Key, "" + beatPlanItem.getLastMet());
                                // The status text travels under the literal key id, not under an
                                // AppConstants key.
                                intent.putExtra("id", "" + beatPlanItem.getStatusText());
                            }
                            startActivity(intent);
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    } else {
                        showMarkAttendanceAction(getResources().getString(R.string.text_task_attendance_mandatory_error));
                    }
                } else {
                    // Reached when geo attendance is on but the GPS provider state is anything
                    // other than 1.
                    showGpsAction(getResources().getString(R.string.enable_gps));
                }
            }else{
                // With geo attendance off, GPS is not checked at all.
                if (mPresenter.getAttendanceStatus().equalsIgnoreCase("attendance_marked")
                        || mPresenter.getAttendanceStatus().equalsIgnoreCase("attendance_not_required")) {
                    try {
                        Intent intent = new Intent(getContext(), NewMeetingsActivity.class);

                        if (beatPlanItem != null) {
                            intent.putExtra("" + AppConstants.param1Key, "" + beatPlanItem.getCustomerId());
                            intent.putExtra("" + AppConstants.param2Key, "" + beatPlanItem.getPriorityOne());
                            intent.putExtra("" + AppConstants.param3Key, "" + beatPlanItem.getLastMet());
                            intent.putExtra("id", "" + beatPlanItem.getStatusText());
                        }
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    showMarkAttendanceAction(getResources().getString(R.string.text_task_attendance_mandatory_error));
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a pager with a single page; it needs viewPager already bound, which is why it runs
     * after ButterKnife.bind.
     */
    public void setupViewPager() {
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());

        upcomingFragment = UpcomingMeetingsFragment.newInstance("" + "customer_collection");
        PastMeetingsFragment.newInstance("" + "customer_collection");
        // setArguments replaces any arguments newInstance set, handing the page this fragment's
        // Bundle instead.
        upcomingFragment.setArguments(getArguments());

        // The page title is the localized Upcoming label, and the third argument is an empty
        // string.
        pagerAdapter.addFragment(upcomingFragment,  "" + getResources().getString(R.string.title_upcoming),  "");

        viewPager.setAdapter(pagerAdapter);


        viewPager.setCurrentItem(0);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // Remembers the last selected page, so the page being left can be refreshed.
            private int currentPosition = 0;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                ((Refreshable) pagerAdapter.getItem(currentPosition)).refresh();
                ((Refreshable) pagerAdapter.getItem(position)).reset();
                currentPosition = position;
                Timber.d("onPageSelected");
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        try {
            // A missing extra or a detached fragment raises NullPointerException here, which the
            // catch absorbs, leaving meetingInfo null.
            meetingInfo = getActivity().getIntent().getParcelableExtra(AppConstants.paramKey);
            // the concatenated key is not used further
            meetingInfo.getCustomerId().concat("_").concat(meetingInfo.getStatusText());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
