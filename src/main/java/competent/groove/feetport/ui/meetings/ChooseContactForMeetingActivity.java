/*
 * Shows a pageable, searchable list of contacts and hands the one the user taps back to the
 * launching screen. onCreate reads an activity code and a route name from the Intent, asks the
 * ChooseContactController for matching form metadata and builds a BeatPlanSummary of query
 * parameters from it. Every request goes through mPresenter.prepareSearchMetaData with a search
 * text, a query and an offset string. The controller answers through showContacts, which appends
 * rows and grows loadedCount. Scrolling requests the next page from that offset, typing clears the
 * list and restarts at offset 0, and tapping a row finishes with the contact in the result.
 */
package competent.groove.feetport.ui.meetings;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.ui.beatPlan.adapter.EndlessScrollListener;
import competent.groove.feetport.ui.beatPlan.model.BeatPlanInfo;
import competent.groove.feetport.ui.beatPlan.model.BeatPlanItem;
import competent.groove.feetport.ui.beatPlan.model.BeatPlanSummary;
import competent.groove.feetport.ui.meetings.adapter.ChooseContactAdapter;
import competent.groove.feetport.ui.meetings.controller.ChooseContactController;
import competent.groove.feetport.ui.meetings.view.ContactListView;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import net.steamcrafted.materialiconlib.MaterialMenuInflater;

import java.util.ArrayList;

import javax.inject.Inject;

import timber.log.Timber;

public class ChooseContactForMeetingActivity extends BaseActivity implements ContactListView, SearchView.OnQueryTextListener {


    /**
     * Wraps and mutates the overflow drawable before tinting, so the tint applies to this
     * toolbar's copy and not to a drawable shared with other views; a toolbar with no overflow
     * icon is left unchanged.
     */
    public static void tintOverflowIcon(Toolbar toolbar, int color) {
        Drawable drawable = toolbar.getOverflowIcon();
        if(drawable != null) {
            drawable = DrawableCompat.wrap(drawable);
            DrawableCompat.setTint(drawable.mutate(), color);
            toolbar.setOverflowIcon(drawable);
        }
    }
    @Inject
    PrefsDataManager prefsDataManager;
    @Inject
    ChooseContactController mPresenter;
    @Inject
    ModifyThemeColour modifyThemeColour;
    @Inject
    CustomTapTarget customTapTarget;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    ChooseContactAdapter adapter;

    /**
     * Set only just before the result is returned.
     */
    BeatPlanItem selectedContact;
    /**
     * Stays null when no form metadata matches the activity code from the Intent.
     */
    BeatPlanSummary queryParams;
    String searchText = "";
    /**
     * Running count of rows received from showContacts, used as the offset for the next page; it
     * is reset to 0 whenever the list is cleared.
     */
    int loadedCount = 0;
    /**
     * True while the search action view is open; paging on scroll is skipped during that time.
     */
    Boolean searchExpanded = false;
    /**
     * Becomes true on the first non-empty query and is reset only when the search view collapses.
     */
    Boolean hasQuery = false;
    MenuItem searchMenuItem;
    SearchView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_contact_for_meeting);
        // Views are bound before the toolbar is used below, and injection must happen before
        // mPresenter and modifyThemeColour are touched.
        ButterKnife.bind(this);
        activityComponent().inject(this);
        mPresenter.attachView(this);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Toolbar theming is wrapped in try blocks, so a failure there only logs a stack trace and
        // the screen still opens.
        try {
            Timber.d("catalogus  modifyThemeColour " + modifyThemeColour);
            Timber.d("catalogus  toolbar " + modifyThemeColour);
            modifyThemeColour.setupToolbarColors(this  , toolbar);
            modifyThemeColour.applySystemBarColors(ChooseContactForMeetingActivity.this);

            try {
                toolbar.getNavigationIcon().setColorFilter(modifyThemeColour.getPrimaryColorInt(), PorterDuff.Mode.SRC_ATOP);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            int color = modifyThemeColour.getPrimaryColorInt();
            tintOverflowIcon(this.toolbar, color);
        } catch (Exception e) {}

        try {
            getSupportActionBar().setTitle("Choose Contact");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The activity code that selects the form metadata; the route name comes from a second
        // extra.
        String colId = getIntent().getStringExtra(AppConstants.paramKey);

        FormsMetaData formsMetaData = null;
        // The summary carries the route name, the fixed beat name "collection", the form name as
        // territory and, as title, the value of the first assigned activity.
        formsMetaData = mPresenter.findFormsMetaByActivityCode(colId);
        if (formsMetaData != null) {
            queryParams = new BeatPlanSummary();
            queryParams.setRouteName(getIntent().getStringExtra(AppConstants.param1Key));
            queryParams.setBeatName("collection");
            queryParams.setTerritoryName(formsMetaData.getForm_name());
            queryParams.setVisitCount(0);
            queryParams.setStatusText("");
            try {
                // If the assigned-activities list is empty or null, the exception is caught and
                // the title is simply left unset.
                queryParams.setTitle("" + formsMetaData.getAssigned_activities().get(0).getValue());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // If queryParams is still null, setItems throws and the catch logs it, so the method
        // carries on with a null summary.
        try {
            ArrayList<String> validIssues = new ArrayList<String>();
            queryParams.setItems(validIssues);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (queryParams != null) {
            queryParams.setSubtitle("");
        }

        // First request for offset 0; it runs before setupAdapter creates the adapter.
        mPresenter.prepareSearchMetaData(searchText, "", queryParams, "0");
        setupAdapter(queryParams);

    }


    /**
     * Builds the adapter with an empty list; rows are added later, only through showContacts.
     */
    private void setupAdapter(final BeatPlanSummary summary) {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChooseContactAdapter(this, new ArrayList<>(), new ChooseContactAdapter.ContactActionListener() {
            @Override
            public void onIconClick(ChooseContactAdapter.MyViewHolder holder, BeatPlanItem me) {
            }

            // Any row action returns that contact, whatever the optionKey is.
            @Override
            public void onAction(String optionKey, BeatPlanItem item) {
                try {
                    selectedContact = item;
                    returnSelectedContact(item);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        recyclerview.setAdapter(adapter);

        loadContacts(summary);
    }


    /**
     * Clears the list, resets the offset, requests the first page and attaches the scroll listener
     * that loads further pages.
     */
    private void loadContacts(final BeatPlanSummary summary) {

        try {


            showLoading();
            adapter.clearContacts();
            loadedCount = 0;
            if (AppConstants.emptyString.length() != 0) {
                searchText = AppConstants.emptyString;
            }

            mPresenter.prepareSearchMetaData(searchText, "", summary, "0");
            hideLoading();


            try {
                // Each call adds another listener, so this method should run once per
                // RecyclerView; setupAdapter calls it once from onCreate.
                recyclerview.addOnScrollListener(new EndlessScrollListener() {

                    @Override
                    public void onLoadMore() {


                        try {
                            Timber.d("loadmoredata");
                            try {
                                searchText = AppConstants.emptyString;
                                // no paging while the search view is expanded
                                if (!searchExpanded) {
                                    // The offset is the number of rows already received: after a
                                    // first page of 20 rows loadedCount is 20, so the next request
                                    // passes "20".
                                    mPresenter.prepareSearchMetaData(searchText, "", summary, loadedCount + "");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The caller receives the contact's getPriorityOne value under "name" and its getStatusText
     * value under "col_id", with RESULT_OK; the activity then closes.
     */
    void returnSelectedContact(BeatPlanItem item) {
        Intent i = new Intent();
        i.putExtra("name", item.getPriorityOne());
        i.putExtra("col_id", item.getStatusText());
        setResult(Activity.RESULT_OK, i);
        finish();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MaterialMenuInflater menuIcons = MaterialMenuInflater.with(ChooseContactForMeetingActivity.this);
        // Uses modifyThemeColour, so the menu depends on injection having run in onCreate.
        menuIcons.setDefaultColor(modifyThemeColour.getPrimaryColorInt());
        menuIcons.inflate(R.menu.menu_choose_contact, menu);

        try {

            searchMenuItem = menu.findItem(R.id.search);
            searchMenuItem.setVisible(true);
            searchView = (SearchView) MenuItemCompat.getActionView(searchMenuItem);

            searchView.setOnQueryTextListener(this);

            // On collapse the search icon is hidden, the list is cleared and offset 0 is requested
            // with an empty query. Returning true from each callback lets the action view actually
            // collapse or expand.
            MenuItemCompat.setOnActionExpandListener(searchMenuItem, new MenuItemCompat.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionCollapse(MenuItem item) {

                    Timber.d("search collapse");
                    searchMenuItem.setVisible(false);
                    hasQuery = false;
                    adapter.clearContacts();
                    loadedCount = 0;
                    searchExpanded = false;
                    mPresenter.prepareSearchMetaData(searchText, "", queryParams, "0");
                    return true; // Return true to collapse action view
                }

                @Override
                public boolean onMenuItemActionExpand(MenuItem item) {
                    Timber.d("search expand");
                    searchExpanded = true;
                    return true; // Return true to expand action view
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }


    /**
     * Home closes the screen without setting a result. The search item opens the action view, and
     * every item still goes on to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.search) {
            searchMenuItem.expandActionView();
        }


        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        Timber.d("search onQueryTextSubmit");
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {

        Timber.d("search onQueryTextChange  " + query);

        // Because hasQuery is never reset here, clearing the box after typing still triggers a
        // reload with an empty query.
        if (query.length() != 0) {
            hasQuery = true;
        }


        if (hasQuery) {
            try {

                adapter.clearContacts();
                loadedCount = 0;
                // The typed text goes in the second argument, and the offset restarts at "0" after
                // the list is cleared.
                mPresenter.prepareSearchMetaData(searchText, query, queryParams, "0");


            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        return false;
    }



    @Override
    public void showContacts(ArrayList<BeatPlanInfo> list) {
        try {
            hideLoading();
            // The count grows even when the adapter is still null, which happens if results arrive
            // for the request made before setupAdapter.
            loadedCount = loadedCount + list.size();
            if (adapter != null) {
                for (int i = 0; i < list.size(); i++) {
                    // Each row is added separately, together with the prefs, theme, tap-target and
                    // toolbar objects and the "tick" option key.
                    adapter.addContact(list.get(i), false, prefsDataManager, modifyThemeColour, customTapTarget, toolbar, "tick");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            recyclerview.getAdapter().getItemCount();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
