package competent.groove.feetport.ui.dynamicform;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.PageBreakInfo;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.ui.comments.CommentsActivity;
import competent.groove.feetport.ui.dynamicform.activity.ActivityFragment;
import competent.groove.feetport.ui.dynamicform.adapter.DynamicFormPagerAdapter;
import competent.groove.feetport.ui.dynamicform.finish_fragment.FinishFragment;
import competent.groove.feetport.ui.dynamicform.followup.FragmentPreviousFollowUp;
import competent.groove.feetport.ui.dynamicform.m_here_location_fragment.IamHereLocationFragment;
import competent.groove.feetport.ui.dynamicform.order.DispatchFragment;
import competent.groove.feetport.ui.dynamicform.order.OrderFragment;
import competent.groove.feetport.ui.dynamicform.pagebreak.PageBreakFragment;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.dynamicform.presenter.RolesPermissions;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.ui.kiosk.KioskActivity;
import competent.groove.feetport.ui.newTask.TaskStageListActivity;
import competent.groove.feetport.ui.scheduler.fragments.SchedulerFragment;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.PiwikTracker;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import io.realm.RealmList;

import javax.inject.Inject;

import org.json.JSONObject;
import timber.log.Timber;

/**
 * Pager host of a task's check-in, form, order/dispatch, previous follow-ups, finish and schedule
 * pages. Its pages reach back through the public viewPager, tabLayout, toolbar and
 * backIntentAction fields, and every page implements FormCallback: onSuccess when it stops being
 * the shown page and onFailure when it becomes the shown page.
 */
public class TaskDynamicForm extends BaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tabs)
    public TabLayout tabLayout;
    @BindView(R.id.viewpager)
    public ViewPager viewPager;
    @BindView(R.id.fabComment)
    FloatingActionButton fabComment;
    @BindView(R.id.fabNext)
    FloatingActionButton fabNext;
    @BindView(R.id.fabPrevious)
    FloatingActionButton fabPrevious;

    @Inject
    DataManager mDataManager;
    @Inject
    PrefsDataManager mPrefsManager;
    @Inject
    PrefsDataManager prefsDataManager;
    @Inject
    ModifyThemeColour modifyThemeColour;
    @Inject
    FormData formSettings;
    @Inject
    TaskData taskSettings;
    @Inject
    PiwikTracker piwikTracker;
    @Inject
    RolesPermissions rolesPermissions;

    /**
     * The paramKey extra the screen was opened with ("route_plan", "collection_task", "kiosk",
     * "finish", ...). FinishFragment reads it to choose where to go after finishing.
     */
    public String backIntentAction = "";

    private DynamicFormPagerAdapter pagerAdapter;
    private boolean isKiosk = false;
    private boolean isCollectionTask = false;
    private String formId = "";
    /**
     * Page indexes recorded while the pages are added; -1 when the page is absent.
     */
    private int checkInPageIndex = -1;
    private int formPageIndex = -1;
    private int orderPageIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_create_task);
        activityComponent().inject(this);
        // Binding looks the views up in the layout, so it must follow setContentView.
        ButterKnife.bind(this);

        try {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            backIntentAction = getIntent().getStringExtra(AppConstants.paramKey);
            if (backIntentAction == null) {
                backIntentAction = "";
            }
            isKiosk = backIntentAction.equalsIgnoreCase("kiosk");
            isCollectionTask = backIntentAction.equalsIgnoreCase("collection_task");
            Timber.d("TaskDynamicForm intent action " + backIntentAction);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The opened task names its form, which every page reads as the current one.
            prefsDataManager.setFormId(taskSettings.loadTaskMetaData().getForm_id());
        } catch (Exception e) {
            e.printStackTrace();
        }

        setupTitleAndColors();
        setupButtons();

        showLoading();
        setupTabs();

        try {
            // Block screenshots when the company setting asks for it
            if (!prefsDataManager.isPinned()) {
                if (mDataManager.getCompany().getIsDeleteScreenShot() != null
                        && mDataManager.getCompany().getIsDeleteScreenShot().equalsIgnoreCase("1")) {
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Collection tasks use the app theme and the form name passed in param1. Other tasks use the
     * form colours; kiosk tasks take the form id and name from the intent, the rest from prefs.
     */
    private void setupTitleAndColors() {
        try {
            String title;
            if (isCollectionTask) {
                title = getIntent().getStringExtra(AppConstants.param1Key);
                formId = formSettings.getFormId();
            } else if (isKiosk) {
                formId = getIntent().getStringExtra(AppConstants.param1Key);
                title = getIntent().getStringExtra(AppConstants.param2Key);
            } else {
                formId = formSettings.getFormId();
                title = prefsDataManager.getFormName();
            }
            getSupportActionBar().setTitle("" + title);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (isCollectionTask) {
                modifyThemeColour.setupToolbarColors(this, toolbar);
                modifyThemeColour.applySystemBarColors(this);
                modifyThemeColour.applyTabColors(tabLayout);
                toolbar.getNavigationIcon().setColorFilter(modifyThemeColour.getPrimaryColorInt(), PorterDuff.Mode.SRC_ATOP);
            } else {
                // Color.parseColor throws on a malformed colour; the rest of this block is then
                // skipped and the layout colours stay.
                toolbar.setTitleTextColor(Color.parseColor(formSettings.getPrimaryColor()));
                toolbar.setBackgroundColor(Color.parseColor(formSettings.getPrimaryDarkColor()));
                tabLayout.setBackgroundColor(Color.parseColor(formSettings.getPrimaryDarkColor()));
                tabLayout.setTabTextColors(Color.parseColor(formSettings.getPrimaryColor().replace("#", "#80")),
                        Color.parseColor(formSettings.getPrimaryColor()));
                tabLayout.setSelectedTabIndicatorColor(Color.parseColor(formSettings.getPrimaryColor()));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Window window = getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.setStatusBarColor(ModifyThemeColour.darkenColor(Color.parseColor(formSettings.getPrimaryDarkColor()), 0.8));
                }
                toolbar.getNavigationIcon().setColorFilter(Color.parseColor(formSettings.getPrimaryColor()), PorterDuff.Mode.SRC_ATOP);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupButtons() {
        try {
            fabComment.setColorNormal(modifyThemeColour.getPrimaryDarkColorInt());
            fabComment.setColorPressed(modifyThemeColour.getPrimaryDarkColorInt());
            fabNext.setColorNormal(modifyThemeColour.getPrimaryDarkColorInt());
            fabNext.setColorPressed(modifyThemeColour.getPrimaryDarkColorInt());
            fabPrevious.setColorNormal(modifyThemeColour.getPrimaryColorInt());
            fabPrevious.setColorPressed(modifyThemeColour.getPrimaryColorInt());
            fabComment.setImageDrawable(getDrawable("comment", modifyThemeColour.getPrimaryColor()));
            fabNext.setImageDrawable(getDrawable("arrow_forward", modifyThemeColour.getPrimaryColor()));
            fabPrevious.setImageDrawable(getDrawable("arrow_back", modifyThemeColour.getPrimaryDarkColor()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            fabComment.setVisibility(rolesPermissions.canCommentTask() ? View.VISIBLE : View.GONE);
            fabComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openComments();
                }
            });
            // ViewPager clamps the index, so next on the last page and previous on the first
            // leave it where it is.
            fabNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                }
            });
            fabPrevious.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupTabs() {
        try {
            // TabLayout builds its tabs once the adapter is set below.
            tabLayout.setupWithViewPager(viewPager);
            pagerAdapter = new DynamicFormPagerAdapter(getSupportFragmentManager());
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                // Starts at 0 to match the page shown first.
                int currentPosition = 0;

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Tell the page being left, then the page being shown.
                    try {
                        Fragment left = pagerAdapter.getFragmentAt(currentPosition);
                        if (left instanceof FormCallback) {
                            ((FormCallback) left).onSuccess();
                        }
                        Fragment shown = pagerAdapter.getFragmentAt(position);
                        if (shown instanceof FormCallback) {
                            ((FormCallback) shown).onFailure();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    currentPosition = position;
                    Timber.d("onPageSelected " + position);
                    try {
                        // Only the first page can show the comment button, subject to
                        // permission; next and previous are hidden once a page is chosen.
                        fabPrevious.setVisibility(View.GONE);
                        fabNext.setVisibility(View.GONE);
                        if (position == 0 && rolesPermissions.canCommentTask()) {
                            fabComment.setVisibility(View.VISIBLE);
                        } else {
                            fabComment.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });

            if (isCollectionTask) {
                createCollectionTabs();
            } else {
                createFormTabs();
            }
            hideLoading();
        } catch (Exception e) {
            e.printStackTrace();
            hideLoading();
        }
    }

    /**
     * Collection tasks get two pages, entry then finish.
     */
    private void createCollectionTabs() {
        try {
            Bundle bundle = new Bundle();
            bundle.putString(AppConstants.paramKey, "");
            formPageIndex = pagerAdapter.getCount();
            pagerAdapter.addFragment(new ActivityFragment(), "" + getResources().getString(R.string.tab_name_collection_entry), "", "", bundle);
            pagerAdapter.addFragment(new FinishFragment(), "" + getResources().getString(R.string.tab_name_finish), "", "", bundle);
            viewPager.setAdapter(pagerAdapter);
            selectInitialPage();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pages in order: check-in (when the form asks for "I am here"), form (page breaks or one
     * form page), order or dispatch, previous follow-ups, then finish, or schedule for a stage 1
     * task. The pages move the pager to fixed indexes (check-in moves to 1, an order change to 2),
     * which this order keeps.
     */
    private void createFormTabs() {
        try {
            Bundle bundle = new Bundle();
            try {
                bundle.putBoolean("isOnline", getIntent().getBooleanExtra("isOnline", false));
                bundle.putString("taskData", getIntent().getStringExtra("taskData"));
                bundle.putString("modelData", getIntent().getStringExtra("modelData"));
                // A "collection" param1 marks the bundle for collection and forwards param2, the
                // planned "lat,long", as its param1.
                if (getIntent().getStringExtra(AppConstants.param1Key) != null
                        && getIntent().getStringExtra(AppConstants.param1Key).equalsIgnoreCase("collection")) {
                    bundle.putString(AppConstants.paramKey, "collection");
                    bundle.putString(AppConstants.param1Key, "" + getIntent().getStringExtra(AppConstants.param2Key));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            int stage = taskSettings.getStage();
            Timber.d("TaskDynamicForm stage " + stage + " form " + formId);

            if (formSettings.isIAmHere(formId)) {
                checkInPageIndex = pagerAdapter.getCount();
                pagerAdapter.addFragment(new IamHereLocationFragment(), "" + getResources().getString(R.string.title_location), "", "", bundle);
            }

            formPageIndex = pagerAdapter.getCount();
            RealmList<PageBreakInfo> pageBreaks = formSettings.getPageBreakInfo();
            if (pageBreaks != null && pageBreaks.size() != 0) {
                taskSettings.saveTaskPageBreaks(pageBreaks);
                pagerAdapter.addFragment(new PageBreakFragment(), "" + getResources().getString(R.string.tab_name_form), "", "", bundle);
            } else {
                pagerAdapter.addFragment(new ActivityFragment(), "" + getResources().getString(R.string.tab_name_form), "", "", bundle);
            }

            // "false" adds nothing; "order" or "dispatch" adds that page; "true" adds Order only
            // at stage 5. None are added at stage 1.
            String orderAction = formSettings.getOrderAction(formId);
            if (!orderAction.equalsIgnoreCase("false") && stage != 1) {
                if (orderAction.equalsIgnoreCase("order")
                        || (orderAction.equalsIgnoreCase("true") && stage == 5)) {
                    orderPageIndex = pagerAdapter.getCount();
                    pagerAdapter.addFragment(new OrderFragment(), "" + getResources().getString(R.string.tab_name_order), "", "", bundle);
                } else if (orderAction.equalsIgnoreCase("dispatch")) {
                    orderPageIndex = pagerAdapter.getCount();
                    pagerAdapter.addFragment(new DispatchFragment(), "" + getResources().getString(R.string.tab_name_dispatch), "", "", bundle);
                }
            }

            if (taskSettings.hasParentTask()) {
                pagerAdapter.addFragment(new FragmentPreviousFollowUp(), "" + getResources().getString(R.string.tab_name_previous), "", "", bundle);
            }

            // Stage 1 ends with Schedule and every other stage with Finish, so the finish extras
            // below land on the last page.
            if (stage == 1) {
                pagerAdapter.addFragment(new SchedulerFragment(), "" + getResources().getString(R.string.tab_name_schedule), "", "", bundle);
            } else {
                pagerAdapter.addFragment(new FinishFragment(), "" + getResources().getString(R.string.tab_name_finish), "", "", bundle);
            }

            viewPager.setAdapter(pagerAdapter);
            selectInitialPage();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A checked-in task in progress opens past the check-in page. The intent extras run last and
     * override that: "finish"/"finish_notify" open the last page, "check_in_notify" the first,
     * and param3 "task_tab"/"order_tab" the form or order page.
     */
    private void selectInitialPage() {
        try {
            if (checkInPageIndex != -1 && !isKiosk && taskSettings.getStage() == 3
                    && taskSettings.isMHereEnabled()) {
                viewPager.setCurrentItem(formPageIndex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String action = getIntent().getStringExtra(AppConstants.paramKey);
            if (action != null) {
                if (action.equalsIgnoreCase("finish") || action.equalsIgnoreCase("finish_notify")) {
                    viewPager.setCurrentItem(pagerAdapter.getCount() - 1);
                } else if (action.equalsIgnoreCase("check_in_notify")) {
                    viewPager.setCurrentItem(0);
                }
            }
            String tab = getIntent().getStringExtra(AppConstants.param3Key);
            if (tab != null) {
                if (tab.equalsIgnoreCase("task_tab") && formPageIndex != -1) {
                    viewPager.setCurrentItem(formPageIndex);
                } else if (tab.equalsIgnoreCase("order_tab") && orderPageIndex != -1) {
                    viewPager.setCurrentItem(orderPageIndex);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            goBack();
            try {
                piwikTracker.trackEventWithUser(this, getResources().getString(R.string.piwik_title_tasklist),
                        getResources().getString(R.string.action_back_to_activity));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    /**
     * Route plan and collection tasks return to their caller; kiosk tasks to the kiosk screen;
     * anything else to the task stage list in a fresh task.
     */
    private void goBack() {
        try {
            if (backIntentAction.equalsIgnoreCase("route_plan") || isCollectionTask) {
                finish();
            } else if (isKiosk) {
                Intent intent = new Intent(this, KioskActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra(AppConstants.paramKey, "dashboard_kiosk");
                startActivity(intent);
                finish();
            } else {
                Intent intent = new Intent(this, TaskStageListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openComments() {
        try {
            TaskMetaData taskMetaData = taskSettings.loadTaskMetaData();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("activity_code", "" + mPrefsManager.getActivityCode());
            jsonObject.put("task_id", "" + taskMetaData.getId());
            jsonObject.put("type", "task");
            Intent intent = new Intent(this, CommentsActivity.class);
            intent.putExtra("" + AppConstants.paramKey, "" + jsonObject);
            intent.putExtra("unq_id", taskMetaData.getUnq_id());
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // pendingCount is process-wide and reset whenever this screen goes away.
        AppConstants.pendingCount = 0;
    }
}
