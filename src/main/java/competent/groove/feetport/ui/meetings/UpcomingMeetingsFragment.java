/*
 * Shows the scheduled meetings for one beat-plan item in a sticky-header list, or an empty
 * calendar screen when there are none. onCreateView inflates the layout, fills the injected
 * fields, registers the fragment with UpcomingMeetings and binds the views. onResume and reset
 * then read the BeatPlanItem from the host activity's intent, build a customerId_statusText key
 * and ask UpcomingMeetings to load meetings for it. showNewMeetings, from the MeetingTasksView
 * interface, takes the meeting lists and rebuilds the adapter. Tapping an action in a row opens
 * NewMeetingsDetailActivity with that action's data string.
 */
package competent.groove.feetport.ui.meetings;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.beatPlan.model.BeatPlanItem;
import competent.groove.feetport.ui.calender.adapter.Refreshable;
import competent.groove.feetport.ui.dynamicform.finish_fragment.presenter.FinishPresenter;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.ui.meetings.adapter.NewMeetingStickyAdapter;
import competent.groove.feetport.ui.meetings.controller.UpcomingMeetings;
import competent.groove.feetport.ui.meetings.model.NewMeetingsModel;
import competent.groove.feetport.ui.meetings.view.MeetingTasksView;
import competent.groove.feetport.ui.tasklist.adapter.ItemViewHolder;
import competent.groove.feetport.ui.tasklist.listener.ActionListener;
import competent.groove.feetport.ui.tasklist.model.ActionDataModel;
import competent.groove.feetport.ui.tasklist.model.TaskListAdapterModel;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;

import javax.inject.Inject;

import org.zakariya.stickyheaders.StickyHeaderLayoutManager;

import timber.log.Timber;

/**
 * Implements MeetingTasksView for the display callbacks and Refreshable, whose refresh only logs
 * here.
 */
public class UpcomingMeetingsFragment extends BaseFragment implements MeetingTasksView, Refreshable {

    /**
     * The view fields are set by ButterKnife.bind in onCreateView and stay null before that, so
     * any method that touches them needs onCreateView to have run first.
     */
    @BindView(R.id.recyclerview)
     RecyclerView recyclerview;
        @BindView(R.id.lnr_wrapper_empty_screens)
     LinearLayout lnr_empty_wrapper;
    @BindView(R.id.ic_empty_image)
     ImageView ic_empty_image;
        @BindView(R.id.text_empty_title)
     TextView text_empty_title;
    @BindView(R.id.text_empty_sub_title)
     TextView text_empty_subtitle;

    /**
     * The injected fields are set by activityComponent().inject in onCreateView.
     */
    @Inject
    CustomTapTarget customTapTarget;
    @Inject
    TaskData taskData;
    @Inject
    DataManager dataManager;
    @Inject
    FormData formSettings;
    @Inject
    FinishPresenter mFinishPresenter;
    @Inject
    PrefsDataManager prefsDataManager;


    @Inject
    ModifyThemeColour modifyThemeColour;

    /**
     * Replaced with a new instance on each showNewMeetings call that has meetings, and null until
     * the first such call.
     */
    NewMeetingStickyAdapter adapter;
    @Inject
    UpcomingMeetings upcomingMeetings;


    View rootView;

    /**
     * Holds the last key built from the intent's item. It keeps its previous value, starting
     * empty, when building the key fails and the empty key is loaded instead.
     */
    String meetingKey="";

    public static UpcomingMeetingsFragment newInstance(String key) {
        UpcomingMeetingsFragment fragment = new UpcomingMeetingsFragment();

        return fragment;
    }


    /**
     * The subtitle is made INVISIBLE rather than GONE, so it still takes up its space in the
     * layout. A failure such as getResources on a fragment that is no longer attached is only
     * printed, and the screen stays as far as it got.
     */
    private void showEmptyState()
    {
        try {
            lnr_empty_wrapper.setVisibility(View.VISIBLE);
            ic_empty_image.setImageResource(R.drawable.ic_calendarview);
            text_empty_title.setText(getResources().getString(R.string.empty_title_calendar));
            text_empty_subtitle.setVisibility(View.INVISIBLE);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void setupAdapter() {
        // Each adapter gets its own new listener; onActionSelected is the only callback that does
        // anything.
        adapter = new NewMeetingStickyAdapter(new ActionListener() {
            @Override
            public void onTaskSelected(TaskMetaData task) {

            }
            @Override
            public void onActionSelected(String data, int position, TaskMetaData task) {
                try {
                    // Opens the detail screen with the action's data string as the only extra,
                    // under param1Key; position and task are not passed on. On a detached fragment
                    // getActivity is null, and the resulting failure is caught and printed.
                    Intent intent=new Intent(getActivity(), NewMeetingsDetailActivity.class);
                    intent.putExtra(AppConstants.param1Key,data);
                    startActivity(intent);
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onItemAction(ItemViewHolder cell, ActionDataModel data) {
            }
        });


        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setLayoutManager(new StickyHeaderLayoutManager());
        recyclerview.setAdapter(adapter);
    }

    @Override
    public void refresh()
    {
        // Only logs; no reload happens here.
        Timber.d("onResume onPauseFragment upcoming");
    }

    @Override
    public void showNewMeetings(ArrayList<NewMeetingsModel> allMeetings, ArrayList<NewMeetingsModel> homeMeetings, ArrayList<NewMeetingsModel> scheduledMeetings) {


        // allMeetings only decides between the list and the empty screen, while the adapter
        // receives homeMeetings and scheduledMeetings. For example, three meetings in allMeetings
        // with both other lists empty still shows the list and hides the empty screen. A null
        // allMeetings throws at this check.
        if(allMeetings.size()!=0) {
            // The adapter has to be built before updateMeetings is called on it below; without
            // this, the first call would hit a null adapter.
            setupAdapter();
            lnr_empty_wrapper.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);

            adapter.updateMeetings(modifyThemeColour,getActivity(),prefsDataManager, homeMeetings, scheduledMeetings);
        }else {
            recyclerview.setVisibility(View.GONE);
            showEmptyState();
        }
    }


    @Override
    public void reset() {

        try {

            // Performs the same load as onResume, so a reset and a resume both request meetings
            // for the current intent item.
            Timber.d("onResume onResumeFragment upcoming");


            // A null activity or a missing paramKey extra throws before the key is built, and the
            // catch then loads with an empty key. If customerId is 42 and statusText is Today, the
            // key is 42_Today. If loadScheduledMeetings itself throws, the catch calls it a second
            // time with the empty key.
            BeatPlanItem item = getActivity().getIntent().getParcelableExtra(AppConstants.paramKey);
            meetingKey=item.getCustomerId()+"_"+item.getStatusText();

            upcomingMeetings.loadScheduledMeetings(meetingKey);

        }catch (Exception e)
        {
            e.printStackTrace();
            upcomingMeetings.loadScheduledMeetings("");
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Inflates the fragment_past layout, which must contain every id bound below or bind throws.
      rootView = inflater.inflate(R.layout.fragment_past, container, false);
      // Injection has to come before attachView, since upcomingMeetings is null until it is
      // injected.
      activityComponent().inject(this);
        upcomingMeetings.attachView(this);
        // The views are bound only after the fragment is attached as the view, and rootView is
        // returned for the fragment's content.
        ButterKnife.bind(this, rootView);

        return  rootView;
    }


    @Override
    public void showTasks(ArrayList<TaskMetaData> task, ArrayList<TaskListAdapterModel> taskAdapter) {

        try {
            // Logs the size and contents of the task list; a null list throws inside the try, and
            // the error is only printed.
            Timber.d("updateData  upcoming list  sizeee  "+task.size());
            Timber.d("updateData  upcoming list  "+task);

        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onPause() {
        super.onPause();
        Timber.d("onResume onPause upcoming");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.d("onResume onResume upcoming");

        try {

            // This runs on every resume, so coming back to the fragment reloads meetings using the
            // item in the activity's current intent.
            BeatPlanItem item = getActivity().getIntent().getParcelableExtra(AppConstants.paramKey);
            meetingKey=item.getCustomerId()+"_"+item.getStatusText();

            upcomingMeetings.loadScheduledMeetings(meetingKey);

        }catch (Exception e)
        {
            e.printStackTrace();
            upcomingMeetings.loadScheduledMeetings("");
        }
    }
}
