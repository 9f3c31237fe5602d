/*
 * Shows one customer record from a beat plan as a screen whose content area swaps between
 * fragments picked from a five-slot bottom bar, with slot 0 fixed to the Others view and slots 1
 * to 4 labelled from tab titles kept in preferences. The BeatPlanItem passed in the intent under
 * AppConstants.paramKey supplies the toolbar title and the ids handed to fragments and presenters.
 * In detail mode onCreate asks the beat-action presenter to assign the record, and the bar is
 * built only once showCustomerDetail delivers the customer data, which is held statically and
 * serialised into each fragment's arguments by replaceFragment. In the other mode the bar is
 * hidden and the meeting list is shown at once. showTab routes each label to a fixed fragment or,
 * for unmatched labels, to a linked-collection fragment configured from stored linking settings,
 * while onFabClicked checks GPS and attendance before asking the detail presenter to start work.
 */
package competent.groove.feetport.ui.collection;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.github.clans.fab.FloatingActionButton;
import com.google.gson.Gson;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.LinkingCollectionSettings;
import competent.groove.feetport.data.db.model.customerDetail360.CustomerDetailData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.ui.beatPlan.model.BeatPlanItem;
import competent.groove.feetport.ui.beatPlan.presenter.BeatActionPresenter;
import competent.groove.feetport.ui.beatPlan.view.BeatActionView;
import competent.groove.feetport.ui.collection.fragments.ChatsFragment;
import competent.groove.feetport.ui.collection.fragments.CustomerInfoFragment;
import competent.groove.feetport.ui.collection.fragments.CustomerReminderFragment;
import competent.groove.feetport.ui.collection.fragments.CustomerSalesFragment;
import competent.groove.feetport.ui.collection.fragments.CustomerTaskFragment;
import competent.groove.feetport.ui.collection.fragments.CustomerTimelineFragment;
import competent.groove.feetport.ui.collection.fragments.LinkedCollectionFragment;
import competent.groove.feetport.ui.collection.fragments.OtherFragment;
import competent.groove.feetport.ui.collection.presenter.CustomerDetailPresenter;
import competent.groove.feetport.ui.newMeeting.fragment.BeatPlanMeetingListFragment;
import competent.groove.feetport.ui.newbeatplan.model.DataModel;
import competent.groove.feetport.ui.tasklist.adapter.ItemViewHolder;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.LocationUtils2;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;
import timber.log.Timber;

/**
 * Acts as the BeatActionView for beatActionPresenter, which is attached to this instance in
 * onCreate, so that presenter's callbacks such as showCustomerDetail arrive here.
 */
public class CustomerDetailActivity extends BaseActivity implements BeatActionView {
    @Inject
    BeatActionPresenter beatActionPresenter;
    @Inject
    PrefsDataManager prefsDataManager;
    /**
     * Two DataManager fields are injected and read for different things: dataManager clears
     * temporary data and loads linking settings, while mDataManager is read only for the company
     * screenshot flag.
     */
    @Inject
    DataManager dataManager;

    @Inject
    DataManager mDataManager;


    /**
     * Used only by onFabClicked, for the geo-attendance and attendance-status checks and for the
     * start calls that follow them.
     */
    @Inject
    CustomerDetailPresenter mPresenter;


    /**
     * Supplies the colours for the FAB, the toolbar, the system bars and every bottom-bar item, so
     * it must be injected before any of those are styled.
     */
    @Inject
    ModifyThemeColour modifyThemeColour;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.bottom_navigation_bar)
    public BottomNavigationBar bottomNavigationBar;
    @BindView(R.id.fab_icon)
    public FloatingActionButton fab_icon;
    /**
     * Static, so it is shared by every instance of this activity; it is set in showCustomerDetail
     * and serialised as the "data" argument of each fragment that replaceFragment shows.
     */
    public static CustomerDetailData customerDetailData;
    /**
     * Index of the last selected bar slot, 0 for Others and 1 to 4 for the preference tabs; both
     * bar builders clamp it to at most 4 as the initial selection.
     */
    int selectedTabPosition = 0;
    /**
     * Read from the intent in onCreate and used for toolbar titles; if the extra is missing it
     * stays null and each title update throws into its own catch.
     */
    BeatPlanItem selectedBeatPlan;

    /**
     * Item fields are replaced by new objects on every build of the bar, so they always describe
     * the most recent layout.
     */
    BottomNavigationItem firstTab;
    BottomNavigationItem fourthTab;
    BottomNavigationItem secondTab;
    BottomNavigationItem thirdTab;

    BottomNavigationItem othersTab;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_detail);

        // Injection must run before the presenter is attached and before any injected field is
        // used; ButterKnife binds after setContentView so the bound views exist in the inflated
        // layout.
        activityComponent().inject(this);
        beatActionPresenter.onViewAttached(this);
        ButterKnife.bind(this);

        try {
            setSupportActionBar(toolbar);
            // getSupportActionBar returns null when no action bar was set, and this inner catch
            // stops that from ending the block.
            try {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }



        try {
            // setBackgroundTintList exists only from API 21, so older devices keep the FAB's
            // default colours.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                fab_icon.setBackgroundTintList(ColorStateList.valueOf(modifyThemeColour.getPrimaryColorInt()));

                // Copying the drawable through its constant state and then mutating it gives this
                // FAB its own instance, so the colour filter does not tint other users of the same
                // resource.
                Drawable icon = getResources().getDrawable(R.drawable.ic_plus_white).getConstantState().newDrawable();
                // MULTIPLY on a white icon leaves the result in the primary dark colour.
                icon.mutate().setColorFilter(modifyThemeColour.getPrimaryDarkColorInt(), PorterDuff.Mode.MULTIPLY);
                fab_icon.setImageDrawable(icon);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Timber.d("catalogus  modifyThemeColour " + modifyThemeColour);
            Timber.d("catalogus  toolbar " + modifyThemeColour);
            modifyThemeColour.setupToolbarColors(this, toolbar);
            modifyThemeColour.applySystemBarColors(this);

            try {
                // The navigation icon can be null; its own catch means a failure here does not
                // undo the toolbar and system bar colours already applied.
                toolbar.getNavigationIcon().setColorFilter(modifyThemeColour.getPrimaryColorInt(), PorterDuff.Mode.SRC_ATOP);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The same parcelable is read again in showTab and onFabClicked rather than taken from
            // this field.
            selectedBeatPlan = getIntent().getParcelableExtra(AppConstants.paramKey);
            getSupportActionBar().setTitle("" + selectedBeatPlan.getPriorityOne());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Defaults to true, so an intent without "isDetails" opens in detail mode with the
            // bottom bar.
            if (getIntent().getBooleanExtra("isDetails", true)) {
                // Every "df_" is removed from the channel id, so "df_sales" becomes "sales"; a
                // missing selectedBeatPlan throws here and the catch skips the assignment.
                beatActionPresenter.assignToMe(prefsDataManager.getChannelId().replace("df_", ""), selectedBeatPlan.getStatusText());
            } else {
                // Without details the bar is hidden and the meeting list becomes the only content,
                // added without a back-stack entry.
                bottomNavigationBar.setVisibility(View.GONE);
                showMeetings(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }







        try {
            // FLAG_SECURE is set only when the app is not pinned and the company's screenshot flag
            // equals "1", ignoring case; a null flag or any other value leaves screenshots
            // allowed.
            if (!prefsDataManager.isPinned()) {
                if (mDataManager.getCompany().getIsDeleteScreenShot() != null) {
                    if (mDataManager.getCompany().getIsDeleteScreenShot().equalsIgnoreCase("1")) {
                        try {
                            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                                    WindowManager.LayoutParams.FLAG_SECURE);
                        }catch (Exception e){
                            e.printStackTrace();
                        }


                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * isBackStackAllow is passed on as replaceFragment's back-stack flag; the meeting list takes
     * all the intent extras as its arguments, and replaceFragment then adds contactData and data.
     */
    private void showMeetings(boolean isBackStackAllow) {
        try {
            Fragment fragment = new BeatPlanMeetingListFragment();
            fragment.setArguments(getIntent().getExtras());
            replaceFragment(isBackStackAllow, fragment, false, null);
            try {
                getSupportActionBar().setTitle("" + selectedBeatPlan.getPriorityOne());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Progress and restriction callbacks from the view interface are ignored by this screen.
     */
    @Override
    public void showProgress(int progress) {

    }
    @Override
    public void showRestricted(boolean status) {

    }
    /**
     * Logs the key and keeps the default key handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Timber.d("onBackPressed onKeyDown ");
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        Timber.d("onBackPressed onKeyUp ");
        return super.onKeyUp(keyCode, event);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar home button clears temporary data and closes the screen; a failure in
            // clearTemporary is caught, so finish still runs.
            case android.R.id.home:
                try {
                    dataManager.clearTemporary();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                finish();
                break;
        }
        // The superclass result is returned even after home is handled here.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Called from showCustomerDetail; it adds the five items, attaches the listener and then
     * selects slot 0, so building the bar also shows the first fragment.
     */
    private void setupBottomNavigation() {
        try {
            // Fixed mode gives all five items equal width.
            bottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);
            try {
                bottomNavigationBar.setActiveColor(modifyThemeColour.getPrimaryColor());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Others always sits at slot 0; slots 1 to 4 take the first to fourth tab labels from
            // preferences, and tabIconFor picks each icon from that label.
            othersTab = new BottomNavigationItem(R.drawable.ic_dots_horizontal, "" + getResources().getString(R.string.title_others));
            othersTab.setActiveColor(modifyThemeColour.getPrimaryDarkColorInt());
            othersTab.setInActiveColor(modifyThemeColour.getPrimaryDarkColorTranslucent());

            firstTab = new BottomNavigationItem(tabIconFor(prefsDataManager.getFirstTab()), "" + prefsDataManager.getFirstTab());
            firstTab.setActiveColor(modifyThemeColour.getPrimaryDarkColorInt());
            firstTab.setInActiveColor(modifyThemeColour.getPrimaryDarkColorTranslucent());

            secondTab = new BottomNavigationItem(tabIconFor(prefsDataManager.getSecondTab()), "" + prefsDataManager.getSecondTab());
            secondTab.setActiveColor(modifyThemeColour.getPrimaryDarkColorInt());
            secondTab.setInActiveColor(modifyThemeColour.getPrimaryDarkColorTranslucent());

            thirdTab = new BottomNavigationItem(tabIconFor(prefsDataManager.getThirdTab()), "" + prefsDataManager.getThirdTab());
            thirdTab.setActiveColor(modifyThemeColour.getPrimaryDarkColorInt());
            thirdTab.setInActiveColor(modifyThemeColour.getPrimaryDarkColorTranslucent());

            fourthTab = new BottomNavigationItem(tabIconFor(prefsDataManager.getFourthTab()), "" + prefsDataManager.getFourthTab());
            fourthTab.setActiveColor(modifyThemeColour.getPrimaryDarkColorInt());
            fourthTab.setInActiveColor(modifyThemeColour.getPrimaryDarkColorTranslucent());

            // Items are added in slot order; the initial selection is selectedTabPosition clamped
            // to at most 4, so a stored value of 6 starts on slot 4 and 2 stays 2.
            bottomNavigationBar
                    .addItem(othersTab)
                    .addItem(firstTab)
                    .addItem(secondTab)
                    .addItem(thirdTab)
                    .addItem(fourthTab)
                    .setFirstSelectedPosition(selectedTabPosition > 4 ? 4 : selectedTabPosition)
                    .initialise();
            // Selection and reselection run the same routing, so tapping the current tab builds a
            // fresh fragment instead of keeping the shown one.
            bottomNavigationBar.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
                @Override
                public void onTabSelected(int position) {
                    selectedTabPosition = position;
                    Bundle bundle = new Bundle();
                    // Serialised again on every tap so the fragment sees the latest
                    // customerDetailData; a null value serialises to the text "null".
                    bundle.putString("data", new Gson().toJson(customerDetailData));
                    // Slot 0 always opens OtherFragment; slots 1 to 4 re-read their label from
                    // preferences at tap time and pass it to showTab.
                    switch (position) {
                        case 0:

                            Fragment fragment = new OtherFragment();
                            fragment.setArguments(bundle);
                            replaceFragment(false, fragment, false, null);
                            break;
                        case 1:
                            showTab(prefsDataManager.getFirstTab());
                            break;
                        case 2:
                            showTab(prefsDataManager.getSecondTab());
                            break;
                        case 3:
                            showTab(prefsDataManager.getThirdTab());
                            break;
                        case 4:
                            showTab(prefsDataManager.getFourthTab());
                            break;
                    }
                }

                @Override
                public void onTabUnselected(int position) {

                }

                // Repeats the onTabSelected routing but does not update selectedTabPosition.
                @Override
                public void onTabReselected(int position) {
                    Bundle bundle = new Bundle();
                    bundle.putString("data", new Gson().toJson(customerDetailData));
                    switch (position) {
                        case 0:

                            Fragment fragment = new OtherFragment();
                            fragment.setArguments(bundle);
                            replaceFragment(false, fragment, false, null);
                            break;
                        case 1:
                            showTab(prefsDataManager.getFirstTab());
                            break;
                        case 2:
                            showTab(prefsDataManager.getSecondTab());
                            break;
                        case 3:
                            showTab(prefsDataManager.getThirdTab());
                            break;
                        case 4:
                            showTab(prefsDataManager.getFourthTab());
                            break;
                    }
                }
            });
            try {
                // Runs after the listener is attached so the listener receives this selection and
                // loads the Others fragment into the frame.
                bottomNavigationBar.selectTab(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares the label, ignoring case, with localised title strings; for example a label equal
     * to title_sales gets the chart icon, and any label that matches none of them gets the timer
     * icon.
     */
    private int tabIconFor(String tab) {
        Timber.d("fvrtTab icon  " + tab);
        if (tab.equalsIgnoreCase(getResources().getString(R.string.title_timeline))) {
            return R.drawable.ic_reorder_horizontal;
        } else if (tab.equalsIgnoreCase(getResources().getString(R.string.title_customer_info))) {
            return R.drawable.ic_information_outline_white;
        } else if (tab.equalsIgnoreCase(getResources().getString(R.string.title_sales))) {
            return R.drawable.ic_chart_areaspline_white;
        } else if (tab.equalsIgnoreCase(getResources().getString(R.string.title_task))) {
            return R.drawable.ic_run;
        } else if (tab.equalsIgnoreCase(getResources().getString(R.string.title_chats))) {
            return R.drawable.ic_chats;
        } else {
            return R.drawable.ic_timer;
        }
    }

    /**
     * Unlike tabIconFor, matching here is against fixed English labels, ignoring case; any label
     * not listed is treated as the name of a linked collection.
     */
    private void showTab(String tab) {
      Timber.d("fvrtTab reSetup onReselected showFragment " + tab);
        if (tab.equalsIgnoreCase("Feed")) {
            try {
                // Fixed tabs are shown without a back-stack entry, so Back from them is handled by
                // onBackPressed and not by popping the tab.
                replaceFragment(false, new CustomerTimelineFragment(), false, null);
                try {
                    getSupportActionBar().setTitle("" + selectedBeatPlan.getPriorityOne());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (tab.equalsIgnoreCase("Info")) {

            try {
                Timber.d("dataobj data_obj initt customer detaill ");
                // newInstance gets null, so this fragment's only arguments are the contactData and
                // data that replaceFragment adds.
                replaceFragment(false, CustomerInfoFragment.newInstance(null), false, null);
                try {
                    getSupportActionBar().setTitle("" + selectedBeatPlan.getPriorityOne());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (tab.equalsIgnoreCase("Tasks")) {
            try {
                Fragment fragment = new CustomerTaskFragment();
                // Tasks receives all the intent extras, including the BeatPlanItem under
                // AppConstants.paramKey.
                fragment.setArguments(getIntent().getExtras());
                replaceFragment(false, fragment, false, null);
                try {
                    getSupportActionBar().setTitle("" + selectedBeatPlan.getPriorityOne());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (tab.equalsIgnoreCase("Sales")) {
            try {
                replaceFragment(false, new CustomerSalesFragment(), false, null);
                try {
                    getSupportActionBar().setTitle("" + selectedBeatPlan.getPriorityOne());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (tab.equalsIgnoreCase("Reminders")) {
            try {
                replaceFragment(false, new CustomerReminderFragment(), false, null);
                try {
                    getSupportActionBar().setTitle("" + selectedBeatPlan.getPriorityOne());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (tab.equalsIgnoreCase("Chats")) {
            try {
                // Chats passes the customer id as "collection" and the item's status text as
                // "col_id", and takes its title from this freshly read item instead of
                // selectedBeatPlan.
                BeatPlanItem getBeatPlanItem = getIntent().getParcelableExtra(AppConstants.paramKey);
                Bundle bundle = new Bundle();
                bundle.putString("collection", getBeatPlanItem.getCustomerId());
                bundle.putString("col_id", getBeatPlanItem.getStatusText());
                replaceFragment(false, ChatsFragment.newInstance(bundle), false, null);
                try {
                    getSupportActionBar().setTitle("" + getBeatPlanItem.getPriorityOne());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (tab.equalsIgnoreCase("Meetings")) {
            // Meetings, whether chosen from the bar or opened in non-detail mode, shares one path
            // and is never placed on the back stack.
            showMeetings(false);
        } else {


            try {

                // Any other label is looked up among the linking settings stored for this
                // customer.
                BeatPlanItem model = getIntent().getParcelableExtra(AppConstants.paramKey);
                JSONObject jsonObject = new JSONObject();
                ArrayList<String> titleList = new ArrayList<>();

                // A missing BeatPlanItem throws here and the generic catch skips the tab change
                // entirely.
                ArrayList<LinkingCollectionSettings> list = dataManager.getLinkingCollectionSettings(model.getCustomerId());

                // build the link settings for the tab whose label matches
                for (int i = 0; i < list.size(); i++) {
                    // Each match overwrites the same keys, so with two settings labelled alike the
                    // later one wins; with no match the object stays empty and the fragment is
                    // still opened.
                    if (tab.equalsIgnoreCase(list.get(i).getLabel())) {
                        LinkingCollectionSettings obj = list.get(i);
                        jsonObject.put("type", "" + obj.getType());
                        jsonObject.put("target_type", "" + obj.getTarget_type());
                        jsonObject.put("target_canonical_name", "" + obj.getTarget_canonical_name());
                        jsonObject.put("my_linked_field", "" + obj.getMy_linked_field());
                        // my_activity carries the current customer id, not a value from the
                        // setting.
                        jsonObject.put("my_activity", "" + model.getCustomerId());
                        jsonObject.put("target_linked_field", "" + obj.getTarget_linked_field());
                        jsonObject.put("label", "" + obj.getLabel());
                    }
                }

                // Linked collections are the only tabs added with a back-stack entry, tagged with
                // LinkedCollectionFragment's class name.
                replaceFragment(true, LinkedCollectionFragment.newInstance(jsonObject), false, null);

                try {
                    getSupportActionBar().setTitle("" + model.getPriorityOne());
                } catch (Exception e) {
                    e.printStackTrace();
                }


            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }


        }


    }

    /**
     * Stores the delivered data where every later fragment reads it, then builds the bar; calling
     * it again adds items to a bar that is already built.
     */
    @Override
    public void showCustomerDetail(CustomerDetailData data) {
        customerDetailData = data;
        setupBottomNavigation();
    }

    /**
     * Adds shared arguments to the fragment, then replaces the frame content or returns to an
     * existing back-stack entry of the same class; isTransition decides whether a back-stack entry
     * is recorded.
     */
    public void replaceFragment(boolean isTransition, Fragment fragment, boolean isSharedElement, ItemViewHolder holder) {
        try {
            // Arguments set by the caller are kept and extended, not replaced.
            Bundle args = fragment.getArguments();
            if (args == null) {
                args = new Bundle();
            }
            // The intent's "data" extra is parsed as a DataModel and stored again as
            // "contactData"; with no such extra Gson returns null, the log line throws, and the
            // catch leaves the fragment with only its earlier arguments.
            DataModel model = new Gson().fromJson(getIntent().getStringExtra("data"), DataModel.class);
            Timber.d("Data Model : " + model.getCol1());
            args.putString("contactData", new Gson().toJson(model));
            // This overwrites any "data" the caller set, so OtherFragment's own bundle value is
            // replaced by the same serialised customerDetailData.
            args.putString("data", new Gson().toJson(customerDetailData));
            fragment.setArguments(args);
        }catch (Exception e){
            e.printStackTrace();
        }

        final FragmentManager fragmentManager = getSupportFragmentManager();
        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The class name is the back-stack tag, so all instances of one fragment class share one
        // entry name.
        final String fragmentTag = fragment.getClass().getName();

        // replacing the fragment
        if (!fragmentManager.popBackStackImmediate(fragmentTag, 0)) {
            // Reached only when popBackStackImmediate found no entry with this tag; when one
            // exists, the stack is popped back to it (flag 0 keeps that entry) and the new
            // instance is not shown.
            fragmentTransaction.replace(R.id.frame_layout, fragment);
            if (isSharedElement) {
                // Needs a non-null holder whenever isSharedElement is true; the calls in this
                // activity always pass false with a null holder.
                fragmentTransaction.addSharedElement(holder.cardview, "cardTransition");
            }
        }

        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        if (isTransition) {
            // The tag given here is what a later popBackStackImmediate call with the same class
            // looks for.
            fragmentTransaction.addToBackStack(fragmentTag);
        }
        fragmentTransaction.commit();
    }

    /**
     * Starts work on the intent's BeatPlanItem with mode "start" and the given action, but only
     * after the geo and attendance checks below pass; each check that fails shows its own message
     * instead.
     */
    public void onFabClicked(String action) {
        try {

            Timber.d("fabAction clicked  " + action);
            BeatPlanItem getBeatPlanItem = getIntent().getParcelableExtra(AppConstants.paramKey);
            // With geo attendance on, GPS must report state 1 before attendance is checked; any
            // other state shows the enable-GPS snackbar.
            if (mPresenter.isGeoAttendanceEnabled()) {
                if (LocationUtils2.getGpsProviderState(CustomerDetailActivity.this) == 1) {
                    // Only the statuses "attendance_marked" and "attendance_not_required",
                    // ignoring case, allow work to start; any other status shows the
                    // mandatory-attendance message.
                    if (mPresenter.getAttendanceStatus().equalsIgnoreCase("attendance_marked") || mPresenter.getAttendanceStatus().equalsIgnoreCase("attendance_not_required")) {
                        Timber.d("starttask else" + getBeatPlanItem.getTaskName());
                        // A non-empty visit id asks for collection territories; an empty or null
                        // id asks for the customer's collection activity list.
                        if (getBeatPlanItem.getVisitId() != null) {
                            if (getBeatPlanItem.getVisitId().length() != 0) {
                                mPresenter.getCollectionTerritories(getBeatPlanItem.getCustomerId(), getBeatPlanItem, "start", action);
                            } else {
                                mPresenter.getCustomerCollectionActivitiesList(getBeatPlanItem.getCustomerId(), getBeatPlanItem, "start", action);
                            }
                        } else {
                            mPresenter.getCustomerCollectionActivitiesList(getBeatPlanItem.getCustomerId(), getBeatPlanItem, "start", action);
                        }
                    } else {
                        showMarkAttendanceAction(getResources().getString(R.string.text_task_attendance_mandatory_error));
                    }
                } else {
                    showSnackBarGpsAction(getResources().getString(R.string.enable_gps));
                }
            } else {

                // Without geo attendance only the attendance status is checked.
                if (mPresenter.getAttendanceStatus().equalsIgnoreCase("attendance_marked") || mPresenter.getAttendanceStatus().equalsIgnoreCase("attendance_not_required")) {
                    Timber.d("starttask else" + getBeatPlanItem.getTaskName());
                    // Here a non-empty visit id and a null visit id both lead to
                    // getCollectionTerritories, while an empty visit id leads to the activity
                    // list.
                    if (getBeatPlanItem.getVisitId() != null) {
                        if (getBeatPlanItem.getVisitId().length() != 0) {
                            mPresenter.getCollectionTerritories(getBeatPlanItem.getCustomerId(), getBeatPlanItem, "start", action);
                        } else {
                            mPresenter.getCustomerCollectionActivitiesList(getBeatPlanItem.getCustomerId(), getBeatPlanItem, "start", action);
                        }
                    } else {
                        mPresenter.getCollectionTerritories(getBeatPlanItem.getCustomerId(), getBeatPlanItem, "start", action);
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
     * Rebuilds the bar with the favourite tab in slot 1 and moves the previous first three tabs
     * one slot right; for favourite X and tabs A, B, C, D the bar becomes Others, X, A, B, C, and
     * D is no longer shown.
     */
    public void rebuildBottomNavigation(int selectedTabPositions) {

        try {

            Timber.d("fvrtTab fvrt " + prefsDataManager.getFavouriteTab());
            Timber.d("fvrtTab first " + prefsDataManager.getFirstTab());
            Timber.d("fvrtTab second " + prefsDataManager.getSecondTab());
            Timber.d("fvrtTab third " + prefsDataManager.getThirdTab());

            // The labels are captured before the preference writes below change the stored titles.
            String template = prefsDataManager.getFavouriteTab();
            String firstTitle = prefsDataManager.getFirstTab();
            String secondTitle = prefsDataManager.getSecondTab();
            String thirdTitle = prefsDataManager.getThirdTab();
            prefsDataManager.getFourthTab();

            Timber.d("fvrtTab position  " + selectedTabPositions);

            // Removes the old items so the bar is not built on top of the previous layout.
            bottomNavigationBar.clearAll();
            othersTab = new BottomNavigationItem(R.drawable.ic_dots_horizontal, "" + getResources().getString(R.string.title_others));
            othersTab.setActiveColor(modifyThemeColour.getPrimaryDarkColorInt());
            othersTab.setInActiveColor(modifyThemeColour.getPrimaryDarkColorTranslucent());


            // Slot 1 takes the favourite label and slots 2 to 4 take the old first to third
            // labels.
            this.firstTab = new BottomNavigationItem(tabIconFor(prefsDataManager.getFavouriteTab()), "" + prefsDataManager.getFavouriteTab());
            this.firstTab.setActiveColor(modifyThemeColour.getPrimaryDarkColorInt());
            this.firstTab.setInActiveColor(modifyThemeColour.getPrimaryDarkColorTranslucent());

            secondTab = new BottomNavigationItem(tabIconFor(prefsDataManager.getFirstTab()), "" + prefsDataManager.getFirstTab());
            secondTab.setActiveColor(modifyThemeColour.getPrimaryDarkColorInt());
            secondTab.setInActiveColor(modifyThemeColour.getPrimaryDarkColorTranslucent());

            thirdTab = new BottomNavigationItem(tabIconFor(prefsDataManager.getSecondTab()), "" + prefsDataManager.getSecondTab());
            thirdTab.setActiveColor(modifyThemeColour.getPrimaryDarkColorInt());
            thirdTab.setInActiveColor(modifyThemeColour.getPrimaryDarkColorTranslucent());

            BottomNavigationItem fourth = new BottomNavigationItem(tabIconFor(prefsDataManager.getThirdTab()), "" + prefsDataManager.getThirdTab());
            fourth.setActiveColor(modifyThemeColour.getPrimaryDarkColorInt());
            fourth.setInActiveColor(modifyThemeColour.getPrimaryDarkColorTranslucent());
            fourthTab = fourth;

            // The starting slot comes from the selectedTabPosition field, clamped to 4; no tab is
            // selected programmatically here, so the fragment already shown stays in the frame.
            bottomNavigationBar
                    .addItem(othersTab)
                    .addItem(this.firstTab)
                    .addItem(secondTab)
                    .addItem(thirdTab)
                    .addItem(fourthTab)
                    .setFirstSelectedPosition(selectedTabPosition > 4 ? 4 : selectedTabPosition)
                    .initialise();


            // persist the new tab order
            prefsDataManager.setDefaultTab("" + template);
            // With the default-tab write just above, the labels captured before the rebuild are
            // stored under the default, info, tasks and meetings keys; a null label is stored as
            // the text "null" because of the string concatenation.
            prefsDataManager.setInfoTitle("" + firstTitle);
            prefsDataManager.setTasksTitle("" + secondTitle);
            prefsDataManager.setMeetingsTitle("" + thirdTitle);
            // The filter text is reset to empty whenever the bar is rebuilt.
            prefsDataManager.setFilterText("");

            // This listener reads the tab labels from preferences when a tab is tapped, so it uses
            // whatever the writes above left stored.
            bottomNavigationBar.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
                @Override
                public void onTabSelected(int position) {
                    selectedTabPosition = position;
                    Timber.d("fvrtTab reSetup seleteced posi " + position);

                    switch (position) {
                        case 0:

                            Fragment fragment = new OtherFragment();
                            // Here Others gets the intent extras instead of a customer bundle,
                            // though replaceFragment still adds the serialised customer data as
                            // "data".
                            fragment.setArguments(getIntent().getExtras());
                            replaceFragment(false, fragment, false, null);
                            break;
                        case 1:
                            showTab(prefsDataManager.getFirstTab());
                            break;
                        case 2:
                            showTab(prefsDataManager.getSecondTab());
                            break;
                        case 3:
                            showTab(prefsDataManager.getThirdTab());
                            break;
                        case 4:
                            showTab(prefsDataManager.getFourthTab());
                            break;
                    }
                }

                @Override
                public void onTabUnselected(int position) {

                }

                @Override
                public void onTabReselected(int position) {



                    switch (position) {
                        case 0:
                            Fragment fragment = new OtherFragment();
                            fragment.setArguments(getIntent().getExtras());
                            replaceFragment(false, fragment, false, null);
                            break;
                        case 1:
                            showTab(prefsDataManager.getFirstTab());
                            break;
                        case 2:
                            showTab(prefsDataManager.getSecondTab());
                            break;
                        case 3:
                            showTab(prefsDataManager.getThirdTab());
                            break;
                        case 4:
                            showTab(prefsDataManager.getFourthTab());
                            break;
                    }
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Lets fragments change tabs through the bar, so the tab listener does the fragment swap;
     * errors are swallowed.
     */
    public void selectTab(int position) {
        try {
            bottomNavigationBar.selectTab(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Closes the screen when the fragment checked is OtherFragment; otherwise it runs the default
     * back handling and then asks for one more pop.
     */
    @Override
    public void onBackPressed() {
        try {
            // Takes the fragment at index backStackEntryCount minus one in the manager's list;
            // with no entries that index is -1, get throws, and the catch falls back to the
            // default back handling.
            Fragment fg = getSupportFragmentManager().getFragments().get(getSupportFragmentManager().getBackStackEntryCount() - 1);
            if (fg instanceof OtherFragment) {
                finish();
            } else {
                super.onBackPressed();
                Timber.d("onBackPressed getBackStackEntryCount " + getSupportFragmentManager().getBackStackEntryCount());
                // popBackStack is asynchronous and pops the top entry that remains after
                // super.onBackPressed, if one is left.
                getSupportFragmentManager().popBackStack();
            }
        } catch (Exception e) {
            e.printStackTrace();
            super.onBackPressed();
        }


    }

}
