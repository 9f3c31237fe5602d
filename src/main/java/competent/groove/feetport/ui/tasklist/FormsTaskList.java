/*
 * Activity that shows a form's tasks under three bottom tabs (scheduled, pending, completed) above
 * a row of media-count badges. onCreate injects dependencies, binds views, attaches
 * TaskListPresenter and themes the toolbar. On a shortcut launch it resolves the form from the
 * "canonical" extra. It then builds the bottom bar and asks the presenter for counts, which return
 * through showTaskCounts. Tab selection asks the presenter for data and passes a new fragment to
 * showFragment, which copies the launch intent's extras and the beat-plan state into the
 * fragment's arguments before placing it in frame_layout. The paramKey extra decides which tab is
 * selected at launch and whether beat-plan extras are read.
 */
package competent.groove.feetport.ui.tasklist;

import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.ui.beatPlan.model.BeatPlanItem;
import competent.groove.feetport.ui.tasklist.adapter.ItemViewHolder;
import competent.groove.feetport.ui.tasklist.completed.CompletedFragment;
import competent.groove.feetport.ui.tasklist.pending.PendingFragment;
import competent.groove.feetport.ui.tasklist.presenter.TaskListPresenter;
import competent.groove.feetport.ui.tasklist.scheduled.ScheduledFragment;
import competent.groove.feetport.ui.tasklist.view.TaskCountsView;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.PiwikTracker;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialIconView;
import timber.log.Timber;

/**
 * Forms list corresponding to task list
 */

public class FormsTaskList extends BaseActivity implements TaskCountsView {

    /**
     * Must be attached with onAttach before loadTaskCounts, because the counts come back through
     * this activity's showTaskCounts.
     */
    @Inject
    TaskListPresenter mPresenter;
    @BindView(R.id.bottom_navigation_bar)
    public BottomNavigationBar bottomNavigationBar;
    @Inject
    PrefsDataManager prefsDataManager;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @Inject
    DataManager mDataManager;
    @BindView(R.id.image)
    public TextView image;
    @BindView(R.id.location)
    public TextView location;
    @BindView(R.id.signature)
    public TextView signature;
    @BindView(R.id.text)
    public TextView text;
    @BindView(R.id.collection)
    public TextView collection;
    @BindView(R.id.image_icon)
    public MaterialIconView image_icon;
    @BindView(R.id.signature_icon)
    public MaterialIconView signature_icon;
    @BindView(R.id.collection_icon)
    public MaterialIconView collection_icon;
    @BindView(R.id.location_icon)
    MaterialIconView location_icon;
    @BindView(R.id.text_icon)
    public MaterialIconView text_icon;
    @BindView(R.id.lnr_image)
    public LinearLayout lnr_image;
    @BindView(R.id.lnr_collection)
    public LinearLayout lnr_collection;
    @BindView(R.id.lnr_location)
    public LinearLayout lnr_location;
    @BindView(R.id.lnr_sign)
    public LinearLayout lnr_sign;
    @BindView(R.id.lnr_text)
    public LinearLayout lnr_text;

    @Inject
    ModifyThemeColour modifyThemeColour;
    /**
     * Selected bottom tab, pending by default
     */
    int selectedTab = 1;
    /**
     * Read from prefs in onCreate after any shortcut handling, then passed unchanged to
     * loadTaskCounts.
     */
    String taskFilter = "";
    /**
     * Filled from paramKey only when that extra is not "completed", "add_order" or "pending".
     * showFragment resets it to empty after each commit, so only the first fragment shown after
     * launch receives it.
     */
    String actionType = "";
    /**
     * Read from param1Key and passed to fragments under param2Key. Selecting the completed tab
     * sets it back to null.
     */
    BeatPlanItem beatPlan;
    @BindView(R.id.lnr_imagesLayout)
    public LinearLayout lnr_imagesLayout;
    @Inject
    PiwikTracker piwikTracker;
    /**
     * Filled from the same provider as prefsDataManager and the base activity's prefs field.
     */
    @Inject
    PrefsDataManager mPrefsManager;
    /**
     * A value of "schedule" (any case) opens the scheduled tab at launch. Any other value,
     * including null, opens pending.
     */
    String beatPlanAction = "";
    String actionTab = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forms_task_list);
        // Injection runs before onAttach and before any use of the injected managers below.
        activityComponent().inject(this);
        // Binding must happen before setSupportActionBar, because toolbar is a bound field.
        ButterKnife.bind(FormsTaskList.this);

        mPresenter.onAttach(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        try {
            String activityName = prefsDataManager.getActivityName();
            getSupportActionBar().setTitle(activityName+ "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        /**
         * apply Theme for activity
         */
        try {
            Timber.d("catalogus  modifyThemeColour "+modifyThemeColour);
            Timber.d("catalogus  toolbar "+modifyThemeColour);
            modifyThemeColour.applyToolbarTheme(this, toolbar);
            modifyThemeColour.applyWindowTheme(FormsTaskList.this);
            try {
                // The navigation icon can be null; the inner catch keeps that failure to the tint
                // step.
                toolbar.getNavigationIcon().setColorFilter(modifyThemeColour.getIconColor(), PorterDuff.Mode.SRC_ATOP);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // For a shortcut launch, the form named by the "canonical" extra replaces the title, and
        // its name and id are saved to prefs. If no form matches, a toast is shown and finish() is
        // called. finish() only schedules the close, so the rest of onCreate still runs.
        if (getIntent().getBooleanExtra(AppConstants.isShortcutKey, false)) {
            FormsMetaData formMetaData = mDataManager.getFormByCanonical(getIntent().getStringExtra("canonical"));
            if(formMetaData!=null) {
                try {
                    String formName = formMetaData.getForm_name();
                    mPrefsManager.setFormName(formName);
                    getSupportActionBar().setTitle(formName + "");
                    mPrefsManager.setFormId(formMetaData.getForm_id());
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }else{
                Toast.makeText(FormsTaskList.this,"Activity not assigned",Toast.LENGTH_SHORT).show();
                finish();
            }
        }

        // Read after the shortcut branch, so any prefs the shortcut handling changed are already
        // in place.
        taskFilter = mPrefsManager.getTaskFilter();

        setupBottomNavigation();

        mPresenter.loadTaskCounts(taskFilter);
        try {
            piwikTracker.trackEvent(this, getResources().getString(R.string.piwik_title_dashboard),getResources().getString(R.string.action_reaches_dashboard));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try{
            // The window is marked secure only when prefs disallow screen capture and the settings
            // value equals "1" ignoring case. A null setting leaves capture allowed.
            if(!mPrefsManager.isScreenCaptureAllowed()) {
                if (mDataManager.getSettings().getIsDeleteScreenShot() != null && mDataManager.getSettings().getIsDeleteScreenShot().equalsIgnoreCase("1")) {
                    try {
                        if (Build.VERSION.SDK_INT >= 11) {
                            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                                    WindowManager.LayoutParams.FLAG_SECURE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * bottom navigation bar listener
     */
    private void setupBottomNavigation() {
        bottomNavigationBar.setMode(1);

        try {
            bottomNavigationBar.setBarBackgroundColor(modifyThemeColour.getBottomBarColor());
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Pending tasks are requested before any tab exists, whichever tab is finally selected.
        loadPendingTasks();
        // Items are added in the order scheduled, pending, completed, giving positions 0, 1 and 2.
        // The switch in the listener and every selectTab call below depend on this order.
        BottomNavigationItem scheduled = new BottomNavigationItem(R.drawable.ic_alarm_white_24dp, "Scheduled");
        scheduled.setActiveColor(modifyThemeColour.getTabActiveColor());
        scheduled.setInActiveColor(modifyThemeColour.getTabInactiveColor());
        bottomNavigationBar.addItem(scheduled);
        BottomNavigationItem pending = new BottomNavigationItem(R.drawable.ic_create_white_24dp, "Pending");
        pending.setActiveColor(modifyThemeColour.getTabActiveColor());
        pending.setInActiveColor(modifyThemeColour.getTabInactiveColor());
        bottomNavigationBar.addItem(pending);
        BottomNavigationItem completed = new BottomNavigationItem(R.drawable.ic_done_white_24dp, "Completed");
        completed.setActiveColor(modifyThemeColour.getTabActiveColor());
        completed.setInActiveColor(modifyThemeColour.getTabInactiveColor());
        bottomNavigationBar.addItem(completed);
        // Caps the start position at the last tab. For example, 5 becomes 2. The default of 1
        // selects pending.
        int selectTabPos = selectedTab > 2 ? 2 : selectedTab;
        bottomNavigationBar.setFirstSelectedPosition(selectTabPos);
        bottomNavigationBar.initialise();

        bottomNavigationBar.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                selectedTab = position;
                Fragment fragment=null;
                // Each tab gets a new fragment instance. Scheduled and pending also ask the
                // presenter to reload their data.
                switch (position) {
                    case 0:
                        loadScheduledTasks();
                        fragment = new ScheduledFragment();

                        break;
                    case 1:
                        loadPendingTasks();
                        fragment = new PendingFragment();
                        break;
                    case 2:

                        // Completed clears the selected beat plan in prefs and in this field, so
                        // the completed fragment's arguments carry a null beat plan.
                        mPrefsManager.setSelectedBeatPlan("");
                        beatPlan=null;

                        fragment = new CompletedFragment();
                        break;
                }
                // Tab switches never use the back stack or a shared-element transition.
                showFragment(false, fragment, false, null);

            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {

            }
        });

        try {
            // The paramKey extra picks the first tab. "completed" gives 2, "add_order" or
            // "pending" gives 1, any other value reads the beat-plan extras first, and a missing
            // value gives 1.
            String type = getIntent().getStringExtra(AppConstants.paramKey);

            if(type!=null){
                if(type.equalsIgnoreCase("completed")){
                    bottomNavigationBar.selectTab(2);
                }else if(type.equalsIgnoreCase("add_order")||type.equalsIgnoreCase("pending")){
                    try {
                        bottomNavigationBar.selectTab(1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else{
                    try {
                        // The extras are read before selectTab so that a fragment shown by the
                        // resulting selection already receives them.
                        actionType = getIntent().getStringExtra(AppConstants.paramKey);
                        beatPlan = getIntent().getParcelableExtra(AppConstants.param1Key);
                        beatPlanAction = getIntent().getStringExtra(AppConstants.param2Key);
                        actionTab = getIntent().getStringExtra(AppConstants.param3Key);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        Timber.d("beat_plan_ction  "+beatPlanAction);

                        if(beatPlanAction!=null) {
                            if (beatPlanAction.equalsIgnoreCase("schedule")) {
                                bottomNavigationBar.selectTab(0);
                            } else {
                                bottomNavigationBar.selectTab(1);
                            }
                        }else{
                            bottomNavigationBar.selectTab(1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }else{
                bottomNavigationBar.selectTab(1);
            }
        } catch (Exception e) {
            // Any failure while routing falls back to the pending tab.
            e.printStackTrace();
            bottomNavigationBar.selectTab(1);
        }

    }


    /**
     * Builds the fragment's arguments from the intent and the beat-plan fields, then shows it in
     * frame_layout. "add_order" passes only taskListKey and productOrderKey. Every other case also
     * passes actionType, beatPlan, beatPlanAction and action_tab. Argument failures are caught, so
     * the transaction still runs.
     */
    public void showFragment(boolean addToBackStack, Fragment fragment, boolean useSharedElement, ItemViewHolder viewHolder) {

        try {
            Bundle bundle = new Bundle();
            if (getIntent().getStringExtra(AppConstants.paramKey) != null) {
                if (getIntent().getStringExtra(AppConstants.paramKey).equalsIgnoreCase("add_order")) {
                    bundle.putString(AppConstants.paramKey, AppConstants.taskListKey);
                    bundle.putString(AppConstants.param1Key, AppConstants.productOrderKey);
                } else {
                    bundle.putString(AppConstants.paramKey, AppConstants.taskListKey);
                    bundle.putString(AppConstants.param1Key, actionType);
                    bundle.putParcelable(AppConstants.param2Key, beatPlan);
                    bundle.putString(AppConstants.param3Key,beatPlanAction);
                    bundle.putString("action_tab",actionTab);
                }
            } else {
                bundle.putString(AppConstants.paramKey, AppConstants.taskListKey);
                bundle.putString(AppConstants.param1Key, actionType);
                bundle.putParcelable(AppConstants.param2Key, beatPlan);
                bundle.putString(AppConstants.param3Key,beatPlanAction);
                bundle.putString("action_tab",""+actionTab);
            }
            fragment.setArguments(bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        String backStateName = fragment.getClass().getName();

        // Pops back to an entry named after the fragment's class, leaving that entry on top, and
        // reports whether one was found. Tab switches never add entries, so for them this finds
        // nothing.
        boolean fragmentPopped = fragmentManager.popBackStackImmediate(backStateName, 0);

        if (!fragmentPopped) { //fragment not in back stack, create it.

            fragmentTransaction.replace(R.id.frame_layout, fragment);
            // viewHolder is only used when useSharedElement is true and the fragment is actually
            // being replaced.
            if (useSharedElement) {
                fragmentTransaction.addSharedElement(viewHolder.cardview, "cardTransition");
            }
        }

        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);

        if (addToBackStack) {
            fragmentTransaction.addToBackStack(backStateName);

        }
        // The transaction is committed even when the back stack was popped, in which case it
        // carries only the fade transition.
        fragmentTransaction.commit();
        try{
            // Clearing actionType here means later fragments are given an empty action type.
            actionType = "";
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int i = item.getItemId();

        // The toolbar's up arrow closes the activity instead of navigating to a parent.
        if (i == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Recorded on every resume, so returning from another screen marks the task list as
            // current again.
            mPrefsManager.setCurrentScreen(AppConstants.taskListScreenKey);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public void showTaskCounts(HashMap<String, Integer> mapMediaCounts) {
        try {
            Timber.d("mapCounts "+"mapMediaCounts "+mapMediaCounts);
            int size = mapMediaCounts.size();
            // The image row's LayoutParams object is changed and then set on every section that
            // becomes visible, so all of them share one params instance.
            LinearLayout.LayoutParams weight=(LinearLayout.LayoutParams)lnr_image.getLayoutParams();
            weight.weight=1;
            weight.gravity= Gravity.CENTER;
            for (Map.Entry<String, Integer> entry : mapMediaCounts.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                if(key.equalsIgnoreCase("images_counts")) {
                    lnr_image.setVisibility(View.VISIBLE);
                    lnr_image.setLayoutParams(weight);
                    image.setText("" + value);
                    image.setTextColor(modifyThemeColour.getIconColor());
                    image_icon.setColor(modifyThemeColour.getIconColor());

                }
                if(key.equalsIgnoreCase("signature_counts")) {
                    lnr_sign.setVisibility(View.VISIBLE);
                    lnr_sign.setLayoutParams(weight);
                    signature.setText("" + value);
                    signature.setTextColor(modifyThemeColour.getIconColor());
                    signature_icon.setColor(modifyThemeColour.getIconColor());

                }
                if(key.equalsIgnoreCase("collection_counts")) {
                    lnr_collection.setVisibility(View.VISIBLE);
                    lnr_collection.setLayoutParams(weight);
                    collection.setText("" + value);
                    collection.setTextColor(modifyThemeColour.getIconColor());
                    collection_icon.setColor(modifyThemeColour.getIconColor());

                }
                if(key.equalsIgnoreCase("location_counts")) {
                    lnr_location.setVisibility(View.VISIBLE);
                    lnr_location.setLayoutParams(weight);
                    location.setText("" + value);
                    location.setTextColor(modifyThemeColour.getIconColor());
                    location_icon.setColor(modifyThemeColour.getIconColor());

                }
                if(key.equalsIgnoreCase("text_counts")) {
                    lnr_text.setVisibility(View.VISIBLE);
                    lnr_text.setLayoutParams(weight);
                    text.setText("" + value);
                    text.setTextColor(modifyThemeColour.getIconColor());
                    text_icon.setColor(modifyThemeColour.getIconColor());

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // The list fragments call showFragment by these names.
    public void replaceFragment(boolean addToBackStack, Fragment fragment, boolean useSharedElement, ItemViewHolder viewHolder) { showFragment(addToBackStack, fragment, useSharedElement, viewHolder); }
    public void loadFragment(boolean addToBackStack, Fragment fragment, boolean useSharedElement, ItemViewHolder viewHolder) { showFragment(addToBackStack, fragment, useSharedElement, viewHolder); }

    /**
     * Thin wrapper; the tab listener uses it to reload scheduled tasks before showing
     * ScheduledFragment.
     */
    private void loadScheduledTasks() {

        mPresenter.loadScheduledTasks();
    }

    private void loadPendingTasks() {
        mPresenter.loadPendingTasks();
    }

}
