/*
 * Lists the beat plan items for one collection form and lets the user pick one and start a task
 * from it. onCreate injects and attaches both presenters. loadFormData then builds a
 * BeatPlanSummary from the form named in the intent, and setupRecyclerView and loadBeats request
 * the first page. Batches arrive through showBeatPlans, which appends them and advances
 * loadedCount, the offset for the next page. The search view and the sort items rerun the query.
 * The start button sends the selection to mPresenter.createOrder, and showProgress then opens
 * NewCreateTaskActivity.
 */
package competent.groove.feetport.ui.tasklist;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.clans.fab.FloatingActionButton;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.ui.beatPlan.adapter.EndlessScrollListener;
import competent.groove.feetport.ui.beatPlan.adapter.RecyclerAdapter;
import competent.groove.feetport.ui.beatPlan.listener.ItemActionListener;
import competent.groove.feetport.ui.beatPlan.model.BeatPlanInfo;
import competent.groove.feetport.ui.beatPlan.model.BeatPlanItem;
import competent.groove.feetport.ui.beatPlan.model.BeatPlanSummary;
import competent.groove.feetport.ui.beatPlan.presenter.BeatFragmentPresenter;
import competent.groove.feetport.ui.beatPlan.view.BeatListView;
import competent.groove.feetport.ui.newTask.summary.NewCreateTaskActivity;
import competent.groove.feetport.ui.tasklist.presenter.CustomerCollectionPresenter;
import competent.groove.feetport.ui.tasklist.view.TaskProgressView;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import androidx.core.view.MenuItemCompat;

import java.util.ArrayList;

import javax.inject.Inject;
import androidx.appcompat.content.res.AppCompatResources;
import timber.log.Timber;
import net.steamcrafted.materialiconlib.MaterialMenuInflater;

/**
 * Serves as the TaskProgressView for mPresenter and the BeatListView for beatFragmentPresenter,
 * and listens to its own search view's text.
 */
public class CustomerCollectionActivity extends BaseActivity implements TaskProgressView, BeatListView, SearchView.OnQueryTextListener {


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;


    @BindView(R.id.btn_cancel)
    Button btn_cancel;
    @BindView(R.id.btn_start_task)
    Button btn_start_task;
    @BindView(R.id.frame_layout)
    FrameLayout frame_layout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Inject
    ModifyThemeColour modifyThemeColour;
    @Inject
    CustomTapTarget customTapTarget;
    /**
     * Looks up the form metadata and creates the order; its TaskProgressView callbacks, such as
     * showProgress, land in this activity.
     */
    @Inject
    CustomerCollectionPresenter mPresenter;
    /**
     * Runs the paged beat plan searches and holds the sort key and direction that
     * updateSortMenuTitles reads.
     */
    @Inject
    BeatFragmentPresenter beatFragmentPresenter;
    @Inject
    PrefsDataManager prefsDataManager;


    /**
     * Tapping it hides the button and expands the hidden search menu item; collapsing the search
     * brings it back.
     */
    @BindView(R.id.fabSearch)
    FloatingActionButton fabSearch;

    RecyclerAdapter recyclerAdapter;
    /**
     * These stay null until onCreateOptionsMenu looks them up; updateSortMenuTitles swallows the
     * exception if it runs before that.
     */
    MenuItem mapViewItem, searchItem, listViewItem;
    MenuItem calloutSortItem, lastUsedSortItem, distanceSortItem, createCollectionItem;
    SearchView searchView;
    /**
     * Count of items appended since the last reset, sent as the offset of the next page request.
     * For example, after batches of 20 and 15 it is 35, and the next request asks from "35".
     */
    int loadedCount = 0;


    /**
     * Built once by loadFormData and reused by every reload, sort change and search.
     */
    BeatPlanSummary beatPlanRequest;
    /**
     * Task type taken from the intent and passed to createOrder.
     */
    String taskType;
    /**
     * Last item reported by the adapter callback, whatever action came with it; createOrder and
     * showProgress read it.
     */
    BeatPlanItem selectedItem;


    /**
     * First search argument; loadBeats and onLoadMore may overwrite it with
     * AppConstants.emptyString.
     */
    String filterText = "";
    /**
     * Set once the search text has been non-empty. After that, every text change, including
     * clearing the text, reruns the search until the search view collapses.
     */
    Boolean queryEntered = false;
    /**
     * True while the search view is expanded; endless scrolling requests no pages during that
     * time.
     */
    Boolean searchExpanded = false;
    /**
     * The scroll listener currently attached by loadBeats, replaced on each load.
     */
    private EndlessScrollListener scrollListener;


    /**
     * Greys out the start button and disables it. Lollipop and later tint the background; older
     * versions set a plain background colour, because setBackgroundTintList needs API 21.
     */
    private void disableStartButton() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ColorStateList colorStateList = AppCompatResources.getColorStateList(this, R.color.grey_medium_primary);
                btn_start_task.setBackgroundTintList(colorStateList);
            } else {
                btn_start_task.setBackgroundColor(getResources().getColor(R.color.grey_medium_primary));
            }
            btn_start_task.setEnabled(false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Counterpart of disableStartButton, using colorSync and enabling clicks; it runs when the
     * adapter reports "enable_start".
     */
    private void enableStartButton() {
        try {
            Timber.d("enable finish buttons");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ColorStateList colorStateList = AppCompatResources.getColorStateList(this, R.color.colorSync);
                btn_start_task.setBackgroundTintList(colorStateList);
            } else {
                btn_start_task.setBackgroundColor(getResources().getColor(R.color.colorSync));
            }
            btn_start_task.setEnabled(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Restarts the list for summary. It clears the adapter, resets loadedCount, requests offset
     * "0", and swaps in a fresh endless-scroll listener bound to this summary.
     */
    private void loadBeats(final BeatPlanSummary summary) {
        try {
            showLoading();
            recyclerAdapter.clearItems();
            loadedCount = 0;
            // filterText is replaced only when that constant is non-empty; otherwise the current
            // filter is kept for the first page.
            if (AppConstants.emptyString.length() != 0) {
                filterText = AppConstants.emptyString;
            }

            beatFragmentPresenter.searchBeatPlans(filterText, "", summary, "0");
            // Runs right after the request is issued, not when results arrive; showBeatPlans also
            // hides the loader.
            hideLoading();
            try {
                // Removing the previous listener stops an earlier summary from adding pages after
                // a reload; without this step each reload would stack another listener.
                if (scrollListener != null) {
                    recyclerview.removeOnScrollListener(scrollListener);
                }
                recyclerview.addOnScrollListener(scrollListener = new EndlessScrollListener() {
                    @Override
                    public void onLoadMore() {
                        try {
                            Timber.d("loadmoredata");
                            try {
                                filterText = AppConstants.emptyString;
                                if (!searchExpanded) {
                                    // Pages continue from loadedCount, so items already shown are
                                    // not requested again.
                                    beatFragmentPresenter.searchBeatPlans(filterText, "", summary, "" + loadedCount);
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Tints the toolbar's overflow icon. The drawable is wrapped and mutated so the tint changes
     * this instance and not state shared with other users of the same drawable. A toolbar without
     * an overflow icon is left alone.
     */
    public static void tintOverflowIcon(Toolbar toolbar,int color) {
        final Drawable overflowIcon = toolbar.getOverflowIcon();
        if (overflowIcon != null) {
            final Drawable wrapDrawable = DrawableCompat.wrap(overflowIcon);
            final Drawable drawable = wrapDrawable.mutate();
            DrawableCompat.setTint(drawable, color);
            toolbar.setOverflowIcon(wrapDrawable);
        }
    }

    /**
     * Must run before loadBeats, which uses recyclerAdapter; the adapter starts empty and
     * showBeatPlans fills it.
     */
    private void setupRecyclerView(BeatPlanSummary summary) {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerAdapter = new RecyclerAdapter(this, new ArrayList<BeatPlanInfo>(), new ItemActionListener() {
            @Override
            public void onItemAction(String action, BeatPlanItem item) {
                try {
                    // The item is stored before the action is checked, so even the "message" case
                    // replaces the selection.
                    selectedItem = item;
                    // "enable_start" enables the start button, "message" shows an error and leaves
                    // the button unchanged, and any other action disables it.
                    if (action.equalsIgnoreCase("enable_start")) {
                        enableStartButton();
                    } else if (action.equalsIgnoreCase("message")) {
                        showError("You have already selected one task.");
                    } else {
                        disableStartButton();
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onActionClicked(RecyclerAdapter.MyViewHolder holder, BeatPlanItem item) {

            }
        });
        recyclerview.setAdapter(recyclerAdapter);

        loadBeats(summary);
    }

    /**
     * Resets all three sort titles, then appends the ascending or descending suffix to the item
     * matching the presenter's current sort key. The direction counts as ascending when the order
     * type equals AppConstants.emptyKey. Any exception is ignored, including the one raised when
     * the menu items are not yet created.
     */
    private void updateSortMenuTitles() {
        try {
            String orderBy = beatFragmentPresenter.getOrderBy();
            String type = beatFragmentPresenter.getOrderType();
            Timber.d("setSortingOprions " + orderBy + "type  " + type);
            calloutSortItem.setVisible(true);
            lastUsedSortItem.setVisible(true);
            distanceSortItem.setVisible(true);
            calloutSortItem.setTitle(
                    getResources().getString(R.string.sort_by_callout)
            );
            distanceSortItem.setTitle(
                    getResources().getString(R.string.sort_by_distance)
            );
            lastUsedSortItem.setTitle(
                    getResources().getString(R.string.sort_by_last_meet)
            );
            if (orderBy.equalsIgnoreCase(AppConstants.calloutKey)) {
                if (type.equalsIgnoreCase(AppConstants.emptyKey)) {
                    calloutSortItem.setTitle(
                            getResources().getString(R.string.sort_by_callout).concat(
                                    getResources().getString(R.string.sort_by_asc))
                    );
                } else {
                    calloutSortItem.setTitle(
                            getResources().getString(R.string.sort_by_callout).concat(
                                    getResources().getString(R.string.sort_by_desc))
                    );
                }

            } else if (orderBy.equalsIgnoreCase(AppConstants.distanceKey)) {
                if (type.equalsIgnoreCase(AppConstants.emptyKey)) {
                    distanceSortItem.setTitle(
                            getResources().getString(R.string.sort_by_distance).concat(
                                    getResources().getString(R.string.sort_by_asc))
                    );
                } else {
                    distanceSortItem.setTitle(
                            getResources().getString(R.string.sort_by_distance).concat(
                                    getResources().getString(R.string.sort_by_desc))
                    );
                }


            } else if (orderBy.equalsIgnoreCase(AppConstants.lastUsedAtKey)) {
                if (type.equalsIgnoreCase(AppConstants.emptyKey)) {
                    lastUsedSortItem.setTitle(
                            getResources().getString(R.string.sort_by_last_meet).concat(
                                    getResources().getString(R.string.sort_by_asc))
                    );
                } else {
                    lastUsedSortItem.setTitle(
                            getResources().getString(R.string.sort_by_last_meet).concat(
                                    getResources().getString(R.string.sort_by_desc))
                    );
                }


            }
        } catch (Exception ex) {

        }
    }

    /**
     * Reads the form code and task type from the intent extras, builds beatPlanRequest from the
     * matching form's metadata and starts the list. The lookup sits outside the try, so its
     * exceptions reach onCreate. A null form fails at the first setter, and the list is never set
     * up.
     */
    public void loadFormData() {
        String formCode = getIntent().getStringExtra(AppConstants.paramKey);
        taskType = getIntent().getStringExtra(AppConstants.param1Key);
        FormsMetaData formsMetaData = mPresenter.findFormByActivityCode(formCode);
        try {
            ArrayList<BeatPlanSummary> summaries = new ArrayList<>();
            beatPlanRequest = new BeatPlanSummary();
            beatPlanRequest.setRouteName(formsMetaData.getCanonical_name());
            beatPlanRequest.setBeatName("collection");
            beatPlanRequest.setTerritoryName((formsMetaData.getForm_name()));
            beatPlanRequest.setVisitCount(0);
            beatPlanRequest.setStatusText("");
            try {
                // The title comes from the first assigned activity; an empty list throws here and
                // leaves the title unset, but setup continues.
                beatPlanRequest.setTitle("" + formsMetaData.getAssigned_activities().get(0).getValue());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                ArrayList<String> list = new ArrayList<String>();
                beatPlanRequest.setItems(list);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                getSupportActionBar().setTitle(
                        "" + formsMetaData.getForm_name()
                );
            } catch (Exception E) {
                E.printStackTrace();
            }

            beatPlanRequest.setSubtitle("");
            summaries.add(beatPlanRequest);

            ArrayList<FormsMetaData> list = new ArrayList<>();
            list.add(formsMetaData);
            // Loading starts only with this call; the steps before it only prepare the request.
            setupRecyclerView(beatPlanRequest);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * TaskProgressView callback: opens NewCreateTaskActivity with the clear-top and clear-task
     * flags, then closes this screen.
     */
    @Override
    public void showProgress() {
        try {
            Intent intent = new Intent(CustomerCollectionActivity.this, NewCreateTaskActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            // With no selection, the new activity starts without the type and time extras.
            if (selectedItem != null) {
                Timber.d("Geofencing getIntent actionnn task");
                intent.putExtra(AppConstants.param1Key, "collection");
                try {
                    // Passes the chosen slot as "start,end", for example "09:00,10:00". If either
                    // time is null, concat throws, the time extra is skipped, and the activity
                    // still starts.
                    intent.putExtra(AppConstants.param2Key, selectedItem.getStartTime().concat(",").concat(selectedItem.getEndTime()));
                } catch (Exception E) {
                    E.printStackTrace();
                }

            }

            startActivity(intent);
            hideLoading();
            this.finish();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void showErrorMessage(String message, String title) {

    }

    @Override
    public void showMessage(String message, String title) {

    }

    /**
     * Start creates the order for the selected item; the search button hides itself and expands
     * the search item.
     */
    @OnClick({R.id.btn_start_task, R.id.fabSearch})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_start_task:
                try {
                    // The task type is turned into a string, so a missing extra is sent as "null".
                    mPresenter.createOrder("" + taskType, selectedItem, false);
                } catch (Exception E) {
                    E.printStackTrace();
                }
                break;
            case R.id.fabSearch:
                fabSearch.setVisibility(View.GONE);
                searchItem.setVisible(true);
                searchItem.expandActionView();
                break;
        }
    }


    /**
     * The order of steps matters. Injection must come before attachView, and setContentView before
     * ButterKnife.bind. The bound toolbar must exist before it becomes the action bar. The start
     * button stays disabled until the adapter reports "enable_start".
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_collection);
        activityComponent().inject(this);
        mPresenter.attachView(this);
        beatFragmentPresenter.attachView(this);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        try {
            Timber.d("catalogus  modifyThemeColour "+modifyThemeColour);
            Timber.d("catalogus  toolbar "+modifyThemeColour);
            // Applies the theme colours to the toolbar and system bars; the navigation icon is
            // tinted separately, and its null case is caught.
            this.modifyThemeColour.setupToolbarColors(this, this.toolbar);
            this.modifyThemeColour.applySystemBarColors(this);
            try {
                this.toolbar.getNavigationIcon().setColorFilter(this.modifyThemeColour.getPrimaryColorInt(), PorterDuff.Mode.SRC_ATOP);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            tintOverflowIcon(toolbar,this.modifyThemeColour.getPrimaryColorInt());
        }catch (Exception ex){

        }

        try {
            disableStartButton();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            loadFormData();
        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }

    /**
     * Inflates the beat plan menu tinted with the primary colour. It hides the map, list,
     * create-collection and search items, leaving the three sort items visible. Search stays
     * hidden until fabSearch reveals it.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MaterialMenuInflater iconicsMenuInflater = MaterialMenuInflater.with(this);
        iconicsMenuInflater.setDefaultColor(modifyThemeColour.getPrimaryColorInt());
        iconicsMenuInflater.inflate(R.menu.menu_beat_plan, menu);
        try {
            mapViewItem = menu.findItem(R.id.map_view);
            mapViewItem.setVisible(false);

            listViewItem = menu.findItem(R.id.list_view);
            listViewItem.setVisible(false);

            calloutSortItem = menu.findItem(R.id.callout);

            lastUsedSortItem = menu.findItem(R.id.last_used_at);

            distanceSortItem = menu.findItem(R.id.distance);

            createCollectionItem = menu.findItem(R.id.create_collection);

            createCollectionItem.setVisible(false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            searchItem = menu.findItem(R.id.search);
            searchItem.setVisible(false);


            searchView = (SearchView)
                    MenuItemCompat.getActionView(searchItem);
            // Text changes arrive in this activity's onQueryTextChange.
            searchView.setOnQueryTextListener(this);
            MenuItemCompat.setOnActionExpandListener(searchItem,
                    new MenuItemCompat.OnActionExpandListener() {
                        @Override
                        public boolean onMenuItemActionExpand(MenuItem item) {
                            Timber.d("search expand");
                            searchExpanded = true;
                            return true;
                        }

                        @Override
                        public boolean onMenuItemActionCollapse(MenuItem item) {
                            Timber.d("search collapse");
                            fabSearch.setVisibility(View.VISIBLE);
                            searchItem.setVisible(false);
                            searchExpanded = queryEntered = false;
                            recyclerAdapter.clearItems();
                            loadedCount = 0;
                            beatFragmentPresenter.searchCollectionBeatPlans(filterText, "", beatPlanRequest, "0");
                            return true; // Return true to collapse action view
                        }
                    });

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return true;
    }

    /**
     * Each sort item flips the presenter's order for its key, retitles the sort items and reloads
     * from the first page. Every item, handled or not, is then passed to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.callout) {
            try {
                beatFragmentPresenter.toggleSortOrder(AppConstants.calloutKey);
                updateSortMenuTitles();
                loadBeats(beatPlanRequest);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (item.getItemId() == R.id.distance) {
            try {
                beatFragmentPresenter.toggleSortOrder(AppConstants.distanceKey);
                updateSortMenuTitles();
                loadBeats(beatPlanRequest);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } else if (item.getItemId() == R.id.last_used_at) {
            try {
                beatFragmentPresenter.toggleSortOrder(AppConstants.lastUsedAtKey);
                updateSortMenuTitles();
                loadBeats(beatPlanRequest);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Any non-empty text sets queryEntered; once it is set, each change restarts the collection
     * search from offset 0 with the new text. Returning false lets the search view do its default
     * handling.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        Timber.d("search onQueryTextChange  " + newText);
        if (newText.length() != 0) {
            queryEntered = true;
        }
        if (queryEntered) {
            try {
                recyclerAdapter.clearItems();
                loadedCount = 0;
                beatFragmentPresenter.searchCollectionBeatPlans(filterText, newText, beatPlanRequest, "0");
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
        return false;
    }

    /**
     * Submitting adds nothing, since the search already runs on each text change.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        Timber.d("search onQueryTextSubmit");
        return false;
    }

    /**
     * BeatListView callback. It adds the batch size to loadedCount even when no adapter exists,
     * then appends each item with the "tick" argument.
     */
    @Override
    public void showBeatPlans(ArrayList<BeatPlanInfo> beatPlanInfoList) {
        try {
            hideLoading();
            loadedCount = loadedCount + beatPlanInfoList.size();
            if (recyclerAdapter != null) {
                for (int i = 0; i < beatPlanInfoList.size(); i++) {
                    recyclerAdapter.addItem(beatPlanInfoList.get(i), false, prefsDataManager, modifyThemeColour, customTapTarget, toolbar, "tick");
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            recyclerview.getAdapter().getItemCount();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
