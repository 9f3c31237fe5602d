/*
 * Shows the timeline of the task whose unique id is stored as the organization preference,
 * together with its id and form name. When the view is created, it looks the task up in
 * DataManager and asks the timeline presenter to load the stored timeline. When the network is
 * connected, it also shows the spinner and asks the presenter to fetch a fresh timeline by the
 * task's numeric id. The presenter reports back through showTimeline, showEmptyState and
 * showError; the last two only hide the spinner. Each resume of the tab reloads the stored
 * timeline, and the presenter is detached when the view is destroyed.
 */
package competent.groove.feetport.ui.newTask.summary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.db.model.taskTimeline.TaskTimelineData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.dynamicform.FragmentLifecycle;
import competent.groove.feetport.ui.dynamicform.finish_fragment.presenter.FinishPresenter;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.dynamicform.presenter.RolesPermissions;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.ui.newTask.adapter.TimelineAdapter2;
import competent.groove.feetport.ui.newTask.presenter.TaskTimelineMvpPresenter;
import competent.groove.feetport.ui.newTask.stage.TaskTimelineView;
import competent.groove.feetport.utils.LocationUtils2;
import competent.groove.feetport.utils.PiwikTracker;
import competent.groove.feetport.utils.dialogs.CustomAlerts;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Summary tab of an existing task (the current task is the stored organization value): its id
 * and form, then its timeline, read from the local store and refreshed from the server when
 * online.
 */
public class SummaryFragment extends BaseFragment implements TaskTimelineView, FragmentLifecycle {

    @Inject
    ModifyThemeColour modifyThemeColour;

    @Inject
    RolesPermissions rolesPermissions;

    @Inject
    PrefsDataManager mPrefsDataManager;

    @Inject
    FormData formData;

    @Inject
    TaskData taskSettings;

    @Inject
    CustomTapTarget customTapTarget;

    @Inject
    FinishPresenter mFinishPresenter;

    @Inject
    TaskTimelineMvpPresenter taskTimelinePresenter;

    @Inject
    CustomAlerts customAlerts;

    @Inject
    DataManager mDataManager;

    @Inject
    PiwikTracker piwikTracker;

    TextView text_task_id;
    TextView text_form_name;
    TextView text_empty;
    ProgressBar progress;
    RecyclerView recyclerView;
    TimelineAdapter2 timelineAdapter;

    public SummaryFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_summary, container, false);
        activityComponent().inject(this);
        // Attached before any load below, so the presenter's callbacks reach this view.
        taskTimelinePresenter.attachView(this);

        text_task_id = rootView.findViewById(R.id.text_task_id);
        text_form_name = rootView.findViewById(R.id.text_form_name);
        text_empty = rootView.findViewById(R.id.text_empty);
        progress = rootView.findViewById(R.id.progress);
        recyclerView = rootView.findViewById(R.id.recyclerview);
        timelineAdapter = new TimelineAdapter2(getActivity(), formData);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(timelineAdapter);

        // Task selection stores the task's unique id here, as MeDataFragment.onTaskSelected does.
        String taskUnqId = mPrefsDataManager.getOrganization();
        try {
            // If the lookup or any later step throws, the rest of the block is skipped and the
            // exception is only printed. The id, the form name or the timeline may then stay
            // unloaded.
            TaskMetaData taskMetaData = mDataManager.getTaskMetaDataByUid(taskUnqId);
            text_task_id.setText("" + taskMetaData.getId());
            text_form_name.setText("" + formData.loadFormsMetaData().getForm_name());
            // The local timeline is requested first, so rows can show while the server fetch runs.
            taskTimelinePresenter.loadTimeline(taskUnqId);
            if (LocationUtils2.isNetworkConnected(getActivity())) {
                showProgress();
                // The server fetch uses the numeric id as text, while the local load uses the
                // unique id.
                taskTimelinePresenter.fetchTaskTimeline("" + taskMetaData.getId(), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the attachView call in onCreateView.
        taskTimelinePresenter.detachView();
    }

    @Override
    public void showProgress() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progress.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyState() {
        // The empty label is not shown here; it appears only when showTimeline gets null or an
        // empty list.
        hideProgress();
    }

    @Override
    public void showTimeline(List<TaskTimelineData> timeline) {
        Timber.d("summary timeline " + (timeline == null ? 0 : timeline.size()));
        if (timeline == null || timeline.isEmpty()) {
            text_empty.setVisibility(View.VISIBLE);
            // The adapter gets an empty list rather than null, which clears any earlier rows.
            timelineAdapter.setItems(new ArrayList<TaskTimelineData>());
            return;
        }
        text_empty.setVisibility(View.GONE);
        timelineAdapter.setItems(timeline);
    }

    @Override
    public void showError() {
        hideProgress();
    }

    @Override
    public void onPauseFragment() {
    }

    @Override
    public void onResumeFragment() {
        try {
            // Reloads from the local store only; resuming the tab never starts a server fetch.
            taskTimelinePresenter.loadTimeline(mPrefsDataManager.getOrganization());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
