/*
 * Lists a customer's tasks under sticky headers inside CustomerDetailActivity, fills the options
 * menu with one entry per territory, and offers two entry points for new work. onCreateView
 * injects, attaches the fragment to CustomerTaskPresenter and CreateTaskFromContactPresenter,
 * binds views, and styles both the host's shared floating button and this layout's own fabNewTask.
 * showTasksJson hands the first territory's tasks to the presenter's buildTaskList, while
 * showTasks, the TaskListView callback, rebuilds the adapter and loads the rows it receives.
 * showMetaData opens SelectActivityTerritoryStateActivity with the activity data it is given.
 * Exceptions are printed and swallowed at nearly every step.
 */
package competent.groove.feetport.ui.collection.fragments;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.clans.fab.FloatingActionButton;
import com.google.gson.JsonObject;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.db.model.WorkFlow;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.beatPlan.model.BeatPlanItem;
import competent.groove.feetport.ui.collection.CustomerDetailActivity;
import competent.groove.feetport.ui.collection.adapter.TaskStickyAdapter;
import competent.groove.feetport.ui.collection.view.TaskListView;
import competent.groove.feetport.ui.collection.presenter.CustomerTaskPresenter;
import competent.groove.feetport.ui.dynamicform.TaskDynamicForm;
import competent.groove.feetport.ui.newTask.SelectActivityTerritoryStateActivity;
import competent.groove.feetport.ui.newTask.presenter.CreateTaskFromContactPresenter;
import competent.groove.feetport.ui.newTask.stage.MetaDataView;
import competent.groove.feetport.ui.tasklist.adapter.ItemViewHolder;
import competent.groove.feetport.ui.tasklist.listener.ActionListener;
import competent.groove.feetport.ui.tasklist.model.ActionDataModel;
import competent.groove.feetport.ui.tasklist.model.TaskListAdapterModel;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import org.json.JSONArray;
import org.zakariya.stickyheaders.StickyHeaderLayoutManager;

import timber.log.Timber;

public class CustomerTaskFragment extends BaseFragment implements TaskListView, RecyclerView.OnItemTouchListener,
        ActionListener, MetaDataView {

    /**
     * Holds the same CustomerDetailActivity as the host; the shared button's click listener reads
     * it through this field.
     */
    Activity hostActivity2;
    /**
     * Created anew in setupRecycler, which showTasks calls for each non-empty list.
     */
    TaskStickyAdapter taskAdapter;
    @Inject
    DataManager dataManager;
    @Inject
    ModifyThemeColour modifyThemeColour;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /* Data Objects*/
    BeatPlanItem intentModel;
    @Inject
    PrefsDataManager mPrefsDataManager;
    @Inject
    CustomerTaskPresenter mPresenter;
    @Inject
    CreateTaskFromContactPresenter taskFromContactPresenter;

    /**
     * Captured in onPrepareOptionsMenu. showTasksJson writes territory items into it, so if JSON
     * arrives before the menu is prepared, the null menu throws, the outer catch takes it, and
     * buildTaskList is skipped as well.
     */
    Menu menu;
    @BindView(R.id.lnr_wrapper_empty_screens)
    LinearLayout lnr_empty_wrapper;
    @BindView(R.id.ic_empty_image)
    ImageView ic_empty_image;
    @BindView(R.id.text_empty_title)
    TextView text_empty_title;
    @BindView(R.id.text_empty_sub_title)
    TextView text_empty_subtitle;

    @BindView(R.id.fabNewTask)
    FloatingActionButton fabNewTask;

    /**
     * Shows the empty panel with the meeting image and calendar title, clearing the subtitle.
     */
    private void showEmptyState() {
        try {
            lnr_empty_wrapper.setVisibility(View.VISIBLE);
            ic_empty_image.setImageResource(R.drawable.ic_empty_meeting);
            text_empty_title.setText(getHostResources().getString(R.string.empty_title_calendar));
            text_empty_subtitle.setText("");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Each call makes a fresh adapter and layout manager, dropping earlier rows; TaskStickyAdapter
     * receives this fragment in its constructor.
     */
    private void setupRecycler() {
        taskAdapter = new TaskStickyAdapter(this);
        StickyHeaderLayoutManager stickyHeaderLayoutManager = new StickyHeaderLayoutManager();
        recyclerview.setLayoutManager(stickyHeaderLayoutManager);
        recyclerview.setAdapter(taskAdapter);
    }

    /**
     * Builds the territory and activity picker intent from the three collections and adds the
     * channel id, turned into text by the empty-string concatenation.
     */
    @Override
    public void showMetaData(ArrayList<JsonObject> jsonObjectList, HashMap<String, JSONArray> activityDocumentNameList, HashMap<String, ArrayList<WorkFlow>> mappedActivityDocument) {
        Intent intent = SelectActivityTerritoryStateActivity.Companion.createIntent(getHostContext(),
                jsonObjectList, activityDocumentNameList, mappedActivityDocument);
        intent.putExtra(AppConstants.KEY_CHANNEL_ID, "" + mPrefsDataManager.getChannelId());
        startScreen(intent);
    }

    public CustomerTaskFragment() {
        // Required empty public constructor
    }

    /**
     * Expects an array of objects that each carry territory, with the first also carrying
     * tasks.data and form_id. With two territories, the menu gets items with ids 0 and 1 titled by
     * territory, and only element 0's tasks go to buildTaskList.
     */
    @Override
    public void showTasksJson(JSONArray tasksJson) {
        try {
            hideLoading();
            Timber.d("CustomerTask  data  " + tasksJson);

            // One menu entry per territory
            for (int i = 0; i < tasksJson.length(); i++) {
                String listName = tasksJson.getJSONObject(i).getString("territory");
                // Removing id i first means a repeated call replaces each entry instead of adding
                // a second one with the same id.
                menu.removeItem(i);
                menu.add(0, i, 0, "" + listName).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
            }

            try {
                // Only element 0 is used; an empty array skips the menu loop, then
                // getJSONObject(0) throws into this catch, so nothing is built.
                JSONArray taskCollectionClass = tasksJson.getJSONObject(0).getJSONObject("tasks").getJSONArray("data");
                try {
                    mPresenter.buildTaskList(taskCollectionClass, (tasksJson.getJSONObject(0).getString("form_id")),
                            tasksJson.getJSONObject(0).getString("territory")
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {
                e.printStackTrace();

            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * The intent carries no extras, so the form opens the same way whichever task was chosen.
     */
    public void openTaskForm() {
        try {
            Intent intent = new Intent(getHostActivity(), TaskDynamicForm.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startScreen(intent);

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * A non-empty list hides the empty panel, rebuilds the adapter and loads rows with theme,
     * prefs, activity and DataManager. An empty list shows the empty panel but leaves any earlier
     * adapter attached, and a null list throws into the catch.
     */
    @Override
    public void showTasks(ArrayList<TaskListAdapterModel> modelList) {
        try {
            if (modelList.size() > 0) {
                Timber.d("CustomerTask  modelList  " + modelList);
                lnr_empty_wrapper.setVisibility(View.GONE);
                setupRecycler();
                taskAdapter.loadTasks(modifyThemeColour, mPrefsDataManager, getHostActivity(),
                        dataManager, modelList);
            } else {
                showEmptyState();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.layout_customer_tasks, container, false);
        // Inject before either attachView call, since both presenters are null until then.
        getActivityComponent().inject(this);
        mPresenter.attachView(this);
        taskFromContactPresenter.attachView(this);

        // fabNewTask and the other bound views are null before this line, so the styling below has
        // to come after it.
        ButterKnife.bind(this, view);
        CustomerDetailActivity activity = null;
        try {
            // A host other than CustomerDetailActivity throws here; the catch skips the shared
            // button, but the fabNewTask setup below still runs.
            activity = (CustomerDetailActivity) getHostActivity();
            hostActivity2 = activity;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                activity.fab_icon.setBackgroundTintList(ColorStateList.valueOf(modifyThemeColour.getPrimaryColorInt()));
                // A fresh mutated copy keeps the color filter off other users of ic_plus_white.
                // The shared button gets a primary background with a primary-dark icon tint, and
                // fabNewTask below swaps the two colors.
                Drawable drawable =
                        getHostActivity().getResources().getDrawable(R.drawable.ic_plus_white).getConstantState().newDrawable();
                drawable.mutate().setColorFilter(modifyThemeColour.getPrimaryDarkColorInt(), PorterDuff.Mode.MULTIPLY);

                ((CustomerDetailActivity) hostActivity2).fab_icon.setImageDrawable(drawable);
                ((CustomerDetailActivity) hostActivity2).fab_icon.setVisibility(View.VISIBLE); // the Others tab hides it
                ((CustomerDetailActivity) hostActivity2).fab_icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            ((CustomerDetailActivity) hostActivity2).onFabClicked("task_tab");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        try {
            // Below API 21 fabNewTask gets no styling and no click listener.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                fabNewTask.setBackgroundTintList(ColorStateList.valueOf(modifyThemeColour.getPrimaryDarkColorInt()));
                Drawable drawable =
                        getHostResources().getDrawable(R.drawable.ic_plus_white).getConstantState().newDrawable();
                drawable.mutate().setColorFilter(modifyThemeColour.getPrimaryColorInt(), PorterDuff.Mode.MULTIPLY);

                fabNewTask.setImageDrawable(drawable);
                fabNewTask.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Asks the contact presenter to load activities for the saved channel
                            // id.
                            taskFromContactPresenter.loadActivities(mPrefsDataManager.getChannelId());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        return view;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        try {
            this.menu = menu;
            Timber.d("productCollectionList onPrepareOptionsMenu ");

            try {
                // this.menu is assigned before this lookup, so a missing customer extra stops only
                // the tracking call and still leaves the menu ready for showTasksJson.
                intentModel = getHostActivity().getIntent().getParcelableExtra(AppConstants.KEY_INTENT_MODEL);
                mPresenter.sendTrackingData(intentModel.getCustomerId(), intentModel.getStatusText());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Returning false leaves every touch to the list's children; the other two touch callbacks add
     * no behavior.
     */
    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {

    }

    /**
     * Any selected task opens the same form through openTaskForm.
     */
    @Override
    public void onTaskSelected(TaskMetaData task) {
        try {
            openTaskForm();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Row actions and item actions have no handler on this screen.
     */
    @Override
    public void onActionSelected(String s, int i, TaskMetaData taskMetaData) {

    }

    @Override
    public void onItemAction(ItemViewHolder itemViewHolder, ActionDataModel actionDataModel) {

    }
}
