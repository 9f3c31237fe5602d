/*
 * Runs the contacts screen for the selected collection. A five-tab bottom bar swaps fragments into
 * R.id.frame_layout, and a floating add button asks the injected AddContactPresenter to start a
 * new record. onCreate injects dependencies and binds views, then themes the toolbar and button.
 * When launched from a shortcut it first rebuilds the shortcut from intent extras, and it ends by
 * calling setupBottomNavigation, which loads the first fragment and wires tab selection. The first
 * two tabs follow preference values that onDestroy resets to "Connected" and "New". The static
 * flags fabClicked and isCallManual outlive the instance, and onResume consumes them to jump to a
 * "new" tab or to open the call-tracking popup.
 */
package competent.groove.feetport.ui.newbeatplan;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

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
import competent.groove.feetport.data.db.model.ColllectionMetaData;
import competent.groove.feetport.data.db.model.dynamicHomeScreen.ItemsShortcuts;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.trackingCall.service.CallTrackingService;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.homeBuilder.FormDataActivity;
import competent.groove.feetport.ui.newCallTracking.CallTrackingPopupActivity;
import competent.groove.feetport.ui.newbeatplan.all.AllFragment;
import competent.groove.feetport.ui.newbeatplan.connected.ConnectedFragment;
import competent.groove.feetport.ui.newbeatplan.filters.FiltersFragment;
import competent.groove.feetport.ui.newbeatplan.model.DataModel;
import competent.groove.feetport.ui.newbeatplan.newTab.NewTabFragment;
import competent.groove.feetport.ui.newbeatplan.presenter.AddContactPresenter;
import competent.groove.feetport.ui.newbeatplan.routeplan.RoutePlanFragment;
import competent.groove.feetport.ui.newbeatplan.c.BeatPlanView;
import competent.groove.feetport.ui.tasklist.adapter.ItemViewHolder;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;
import timber.log.Timber;

/**
 * Implements BeatPlanView so the presenter given this instance in onCreate can call back into the
 * activity; showEmptyState is the shown callback.
 */
public class BeatPlanContacts extends BaseActivity implements BeatPlanView {
    /**
     * Static, so it survives across instances; onResume reads it together with
     * CallTrackingService.isPhoneExist to decide on the call-tracking popup, and it is cleared in
     * onDestroy and whenever call monitoring is not allowed.
     */
    public static boolean isCallManual=false;

    /**
     * Set by the add button just before the presenter request; onResume clears it on the next
     * resume and, if one of the first two tabs is configured as "new", selects that tab.
     */
    public static Boolean fabClicked=false;
    /**
     * Serialized with Gson into the popup's "data" extra in onResume; a null value becomes the
     * JSON text "null".
     */
    public static DataModel contactData;
    @BindView(R.id.bottom_navigation_bar)
    public BottomNavigationBar bottomNavigationBar;
    @BindView(R.id.fab_Add)
    FloatingActionButton fab_Add;
    /**
     * Non-null only when the launching intent carries the shortcut flag; its screen value then
     * chooses the starting tab in setupBottomNavigation.
     */
    public ItemsShortcuts shortcut;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    /**
     * Tab to preselect whenever the bar is built or rebuilt; every tab selection updates it, and
     * it is clamped to 4 because the bar has exactly five items.
     */
    int selectedTabIndex=0;
    @Inject
    CustomTapTarget customTapTarget;
    @Inject
    PrefsDataManager prefsDataManager;
    @Inject
    ModifyThemeColour modifyThemeColour;
    @Inject
    DataManager mDataManager;
    @Inject
    AddContactPresenter mPresenter;
    @Inject
    FormData formSettings;


    /**
     * Adds the five fixed items and loads the fragment for tab 0 directly, before the listener
     * exists. Only after that does it install the listener, so the later selectTab calls for the
     * intent extra and the shortcut swap the fragment through that listener.
     */
    private void setupBottomNavigation() {

        bottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);
        // A failure to read or apply the background color is only logged, and the bar keeps its
        // default background.
        try {
            bottomNavigationBar.setBarBackgroundColor(modifyThemeColour.getBackgroundColor());
        }catch (Exception ex){
            ex.printStackTrace();
        }
        // Labels for the first two tabs come straight from preferences; the "" + prefix turns a
        // null into the text "null" instead of throwing.
        BottomNavigationItem menuItem1=new BottomNavigationItem(R.drawable.contact_connected, ""+prefsDataManager.getContactsFirstTab());
        menuItem1.setActiveColor(modifyThemeColour.getPrimaryColor());
        menuItem1.setInActiveColor(modifyThemeColour.getSecondaryColor());
        bottomNavigationBar.addItem(menuItem1);
        BottomNavigationItem menuItem2=new BottomNavigationItem(R.drawable.contact_account, ""+prefsDataManager.getContactsSecondTab());
        menuItem2.setActiveColor(modifyThemeColour.getPrimaryColor());
        menuItem2.setInActiveColor(modifyThemeColour.getSecondaryColor());
        bottomNavigationBar.addItem(menuItem2);
        BottomNavigationItem menuItem3=new BottomNavigationItem(R.drawable.contact_route, "Route Plan");
        menuItem3.setActiveColor(modifyThemeColour.getPrimaryColor());
        menuItem3.setInActiveColor(modifyThemeColour.getSecondaryColor());
        bottomNavigationBar.addItem(menuItem3);
        BottomNavigationItem menuItem4=new BottomNavigationItem(R.drawable.contact_all, "All");
        menuItem4.setActiveColor(modifyThemeColour.getPrimaryColor());
        menuItem4.setInActiveColor(modifyThemeColour.getSecondaryColor());
        bottomNavigationBar.addItem(menuItem4);
        BottomNavigationItem menuItem5=new BottomNavigationItem(R.drawable.contact_filter, "Filters");
        menuItem5.setActiveColor(modifyThemeColour.getPrimaryColor());
        menuItem5.setInActiveColor(modifyThemeColour.getSecondaryColor());
        bottomNavigationBar.addItem(menuItem5);
        // Clamped to the last index, 4; for example, a stored 7 starts on Filters.
        bottomNavigationBar.setFirstSelectedPosition(selectedTabIndex>4?4:selectedTabIndex);
        // Added items and the first position take effect only when initialise runs, so both are
        // set before it.
        bottomNavigationBar.initialise();
        // Matched ignoring case: "connected" and "new" have dedicated fragments, and any other
        // value is passed to AllFragment as a custom filter name. A null preference throws here
        // and ends this method in onCreate's catch, so no tab listener is installed.
        if (prefsDataManager.getContactsFirstTab().equalsIgnoreCase("connected")){
            replaceFragment(false, new ConnectedFragment(), false, null);
        }else if (prefsDataManager.getContactsFirstTab().equalsIgnoreCase("new")){
            replaceFragment(false, new NewTabFragment(), false, null);
        }else {
            replaceFragment(false, AllFragment.newInstance("custom_filter",""+prefsDataManager.getContactsFirstTab()), false, null);
        }
        bottomNavigationBar.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                selectedTabIndex=position;
                // Fallback for a position outside 0–4; each of the five cases reassigns it.
                BaseFragment fragment = new ConnectedFragment();
                Timber.d("reset_data getContactsFirstTab "+prefsDataManager.getContactsFirstTab());
                Timber.d("reset_data getContactsSecondTab  "+prefsDataManager.getContactsSecondTab());

                switch (position) {
                    case 0: {
                        // The add button is shown on every tab except Filters (position 4), which
                        // hides it.
                        fab_Add.setVisibility(View.VISIBLE);
                        if (prefsDataManager.getContactsFirstTab().equalsIgnoreCase("connected")) {
                            fragment = new ConnectedFragment();
                        }
                        else if (prefsDataManager.getContactsFirstTab().equalsIgnoreCase("new")) {
                            fragment = new NewTabFragment();
                        }
                        else {
                            fragment = AllFragment.newInstance("custom_filter",""+prefsDataManager.getContactsFirstTab());
                        }
                        break;
                    }
                    case 1: {
                        fab_Add.setVisibility(View.VISIBLE);
                        // Same three-way choice as tab 0, but driven by the second-tab preference,
                        // so both tabs can even show the same kind of fragment.
                        if (prefsDataManager.getContactsSecondTab().equalsIgnoreCase("connected")) {
                            fragment = new ConnectedFragment();
                        }
                        else if (prefsDataManager.getContactsSecondTab().equalsIgnoreCase("new")) {
                            fragment = new NewTabFragment();
                        }
                        else {
                            fragment = AllFragment.newInstance("custom_filter",""+prefsDataManager.getContactsSecondTab());
                        }
                        break;
                    }
                    case 2: {
                        fab_Add.setVisibility(View.VISIBLE);
                        fragment = new RoutePlanFragment();
                        break;
                    }
                    case 3: {
                        fab_Add.setVisibility(View.VISIBLE);
                        fragment = AllFragment.newInstance("all", "all");
                        break;
                    }
                    case 4: {
                        fab_Add.setVisibility(View.GONE);
                        fragment = new FiltersFragment();
                        break;
                    }
                }
                // Passing false keeps tabs off the back stack, so Back is not used to step through
                // previously selected tabs.
                replaceFragment(false, fragment, false, null);
            }

            @Override
            public void onTabUnselected(int position) {
            }

            @Override
            public void onTabReselected(int position) {

            }
        });
        try {
            // Passes the five child views in bar order to the tap-target walkthrough; any failure
            // is only logged so the rest of setup continues.
            customTapTarget.showTapTargets(this,bottomNavigationBar.getChildAt(0),bottomNavigationBar.getChildAt(1),bottomNavigationBar.getChildAt(2),bottomNavigationBar.getChildAt(3),bottomNavigationBar.getChildAt(4));
        }catch (Exception ex){
            ex.printStackTrace();
        }
        try {
            // An intent may request a start tab through "selectedTab" (default 0); since the
            // listener is already installed, a value such as 3 replaces the tab-0 fragment with
            // AllFragment("all", "all").
            int selectedTab=getIntent().getIntExtra("selectedTab",0);
            bottomNavigationBar.selectTab(selectedTab);
        }catch (Exception ex){

        }
        try {
            // Open the tab that matches the shortcut's screen
            if (shortcut!=null && !shortcut.realmGet$type().equalsIgnoreCase("listing")){

                // Configured tab names are checked first, so a shortcut screen equal to the first
                // tab's name selects tab 0 even if it is also "new"; a screen matching none of the
                // keys leaves the current tab.
                if (shortcut.realmGet$screen().equalsIgnoreCase(prefsDataManager.getContactsFirstTab())){
                    bottomNavigationBar.selectTab(0);
                }else if (shortcut.realmGet$screen().equalsIgnoreCase(prefsDataManager.getContactsSecondTab())){
                    bottomNavigationBar.selectTab(1);
                }else if (shortcut.realmGet$screen().equalsIgnoreCase("new")){
                    bottomNavigationBar.selectTab(1);
                }else if (shortcut.realmGet$screen().equalsIgnoreCase("route_pan")){
                    bottomNavigationBar.selectTab(2);
                }else if (shortcut.realmGet$screen().equalsIgnoreCase("all")){
                    bottomNavigationBar.selectTab(3);
                }


            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
    /**
     * Returns true only when the logged-in user's is_allow_call_monitoring value equals "true"
     * ignoring case; a missing value or any exception along the call chain yields false.
     */
    Boolean isCallMonitoringAllowed(){
        try {

            if (mDataManager.getLoginUserLogged().getSms_call_recording().getIs_allow_call_monitoring()!=null) {

                if (mDataManager.getLoginUserLogged().getSms_call_recording().getIs_allow_call_monitoring().equalsIgnoreCase("true"))
                    return true;
                else
                    return false;
            }
            else return false;
        }
        catch (Exception e ) {
            e.printStackTrace();
            return false;
        }
    }
    /**
     * Rebuilds the bar from scratch, taking each of the first two tabs' title and icon from its
     * JSON preference and falling back to the plain tab name and "account_circle". It replaces no
     * fragment and sets no listener.
     */
    public void refreshBottomNavigation(){
        bottomNavigationBar.clearAll();
        String tab1title= prefsDataManager.getContactsFirstTab();
        String tab2title= prefsDataManager.getContactsSecondTab();
        String tab1icon;
        String tab2icon;
        // Example: {"title":"Hot leads","icon":"account_star"} yields that title and the star
        // icon. If "icon" is absent, getString throws after the title has been assigned, so the
        // new title is kept together with the fallback icon.
        try {
            String tab1 = prefsDataManager.getContactsFirstTabJson();
            JSONObject tab11Json = new JSONObject(tab1);
            tab1title= tab11Json.getString("title");
            tab1icon= tab11Json.getString("icon");
        } catch (JSONException e) {
            e.printStackTrace();
            tab1icon="account_circle";
        }catch (Exception e){
            e.printStackTrace();
            tab1icon="account_circle";
        }
        try {
            String tab2 = prefsDataManager.getContactsSecondTabJson();
            JSONObject tab22Json = new JSONObject(tab2);
            tab2title= tab22Json.getString("title");
            tab2icon= tab22Json.getString("icon");
        } catch (JSONException e) {
            e.printStackTrace();
            tab2icon="account_circle";
        }catch (Exception e){
            e.printStackTrace();
            tab2icon="account_circle";
        }
        Timber.d("value  icon_name  "+tab1icon);
        Timber.d("value  icon_name1  "+tab2icon);
        // Initial values only; the mappings below assign both in every branch.
        int iconResource = R.drawable.contact_multiple;
        int iconResource1 = R.drawable.contact_connected;
        // Maps icon keys to drawables for the first tab, held in iconResource1; an unknown key
        // gives contact_connected.
        try {
            if (tab1icon.equalsIgnoreCase("connected")) {
                iconResource1 = R.drawable.contact_connected;
            } else if (tab1icon.equalsIgnoreCase("new")) {
                iconResource1 = R.drawable.contact_account;
            } else if (tab1icon.equalsIgnoreCase("account_check")) {
                iconResource1 = R.drawable.contact_check;
            } else if (tab1icon.equalsIgnoreCase("account_settings")) {
                iconResource1 = R.drawable.contact_settings;
            } else if (tab1icon.equalsIgnoreCase("account_plus")) {
                iconResource1 = R.drawable.contact_plus;
            } else if (tab1icon.equalsIgnoreCase("account_star")) {
                iconResource1 = R.drawable.contact_star;
            } else if (tab1icon.equalsIgnoreCase("account_search")) {
                iconResource1 = R.drawable.contact_search;
            } else if (tab1icon.equalsIgnoreCase("account_multiple")) {
                iconResource1 = R.drawable.contact_multiple;
            } else if (tab1icon.equalsIgnoreCase("account_circle")) {
                iconResource1 = R.drawable.contact_circle;
            } else if (tab1icon.equalsIgnoreCase("account_switch")) {
                iconResource1 = R.drawable.account_switch;
            } else {
                iconResource1 = R.drawable.contact_connected;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            iconResource1 = R.drawable.contact_connected;
        }

        // Same key table for the second tab, held in iconResource; an unknown key gives
        // contact_account instead.
        try {
            if (tab2icon.equalsIgnoreCase("connected")) {
                iconResource = R.drawable.contact_connected;
            } else if (tab2icon.equalsIgnoreCase("new")) {
                iconResource = R.drawable.contact_account;
            } else if (tab2icon.equalsIgnoreCase("account_check")) {
                iconResource = R.drawable.contact_check;
            } else if (tab2icon.equalsIgnoreCase("account_settings")) {
                iconResource = R.drawable.contact_settings;
            } else if (tab2icon.equalsIgnoreCase("account_plus")) {
                iconResource = R.drawable.contact_plus;
            } else if (tab2icon.equalsIgnoreCase("account_star")) {
                iconResource = R.drawable.contact_star;
            } else if (tab2icon.equalsIgnoreCase("account_search")) {
                iconResource = R.drawable.contact_search;
            } else if (tab2icon.equalsIgnoreCase("account_multiple")) {
                iconResource = R.drawable.contact_multiple;
            } else if (tab2icon.equalsIgnoreCase("account_circle")) {
                iconResource = R.drawable.contact_circle;
            } else if (tab2icon.equalsIgnoreCase("account_switch")) {
                iconResource = R.drawable.account_switch;
            } else {
                iconResource = R.drawable.contact_account;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            iconResource = R.drawable.contact_account;
        }

        Timber.d("value  iconResource  " + iconResource1);
        Timber.d("value  iconResource1  " + iconResource);

        // The first tab uses iconResource1 and the second iconResource, matching the two mappings
        // above.
        BottomNavigationItem menuItem1 = new BottomNavigationItem(iconResource1, "" + tab1title);
        menuItem1.setActiveColor(modifyThemeColour.getPrimaryColor());
        menuItem1.setInActiveColor(modifyThemeColour.getSecondaryColor());
        bottomNavigationBar.addItem(menuItem1);
        BottomNavigationItem menuItem2 = new BottomNavigationItem(iconResource, "" + tab2title);
        menuItem2.setActiveColor(modifyThemeColour.getPrimaryColor());
        menuItem2.setInActiveColor(modifyThemeColour.getSecondaryColor());
        bottomNavigationBar.addItem(menuItem2);
        BottomNavigationItem menuItem3 = new BottomNavigationItem(R.drawable.contact_route, "Route Plan");
        menuItem3.setActiveColor(modifyThemeColour.getPrimaryColor());
        menuItem3.setInActiveColor(modifyThemeColour.getSecondaryColor());
        bottomNavigationBar.addItem(menuItem3);
        BottomNavigationItem menuItem4 = new BottomNavigationItem(R.drawable.contact_all, "All");
        menuItem4.setActiveColor(modifyThemeColour.getPrimaryColor());
        menuItem4.setInActiveColor(modifyThemeColour.getSecondaryColor());
        bottomNavigationBar.addItem(menuItem4);
        BottomNavigationItem menuItem5 = new BottomNavigationItem(R.drawable.contact_filter, "Filters");
        menuItem5.setActiveColor(modifyThemeColour.getPrimaryColor());
        menuItem5.setInActiveColor(modifyThemeColour.getSecondaryColor());
        bottomNavigationBar.addItem(menuItem5);

        // Restores the previously selected tab after the rebuild, using the same clamp as
        // setupBottomNavigation.
        bottomNavigationBar.setFirstSelectedPosition(selectedTabIndex > 4 ? 4 : selectedTabIndex);
        bottomNavigationBar.initialise();
    }


    @Override
    public void showEmptyState() {
        // Copies the selected collection's canonical name, shortcode and id into preferences
        // before opening FormDataActivity. Metadata that is null for the selected collection
        // throws a NullPointerException here.
        ColllectionMetaData colllectionMetaData=mDataManager.getCollectionMetaData(prefsDataManager.getSelectedCollection());

        prefsDataManager.setCanonicalName(colllectionMetaData.getCanonical_name());
        prefsDataManager.setCollectionShortcode(colllectionMetaData.getCollection_shortcode());
        prefsDataManager.setCollectionId(colllectionMetaData.getCollection_id());

        startActivity(new Intent(this, FormDataActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must precede ButterKnife.bind, and injection must precede attachBeatPlanView,
        // because both read fields that are only filled by these calls.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beat_plan_contacts);
        activityComponent().inject(this);
        mPresenter.attachBeatPlanView(this);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        try {
            // The title comes from collection metadata; for an unknown collection the exception is
            // logged and the default title stays.
            ColllectionMetaData data = mDataManager.getCollectionMetaData(prefsDataManager.getSelectedCollection());
            String title= data.getCollection_name();
            getSupportActionBar().setTitle(""+title);
        }catch (Exception ex){
            ex.printStackTrace();
        }

        try {
            // The tint APIs used here need Lollipop or later, so older devices keep the button's
            // default look.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                fab_Add.setBackgroundTintList(ColorStateList.valueOf(modifyThemeColour.getPrimaryColorInt()));
                // Builds a fresh drawable from the constant state and mutates it, so the color
                // filter changes only this button's copy and not other users of fab_add.
                Drawable unwrappedDrawable = getResources().getDrawable(R.drawable.fab_add).getConstantState().newDrawable();
                Drawable wrappedDrawable = unwrappedDrawable.mutate();
                wrappedDrawable.setColorFilter(modifyThemeColour.getIconColor(), PorterDuff.Mode.MULTIPLY);
                fab_Add.setImageDrawable(wrappedDrawable);
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }

        // Acts only when the selected collection has metadata. fabClicked is set before the
        // presenter call so that onResume, on return, can select the "new" tab.
        fab_Add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDataManager.getCollectionMetaData(prefsDataManager.getSelectedCollection())!=null) {
                    fabClicked=true;
                    mPresenter.createOrderPayload("11", null, false);
                }
            }
        });

        try {
            Timber.d("catalogus  modifyThemeColour "+modifyThemeColour);
            Timber.d("catalogus  toolbar "+modifyThemeColour);
            modifyThemeColour.applyToolbarTheme(this, toolbar);
            modifyThemeColour.applyTheme(this);

            try {
                // The navigation icon exists because the home button was enabled above; a failure
                // to tint it is caught on its own so theming and tab setup still run.
                toolbar.getNavigationIcon().setColorFilter(modifyThemeColour.getIconColor(), PorterDuff.Mode.SRC_ATOP);
            }catch (Exception ex){
                ex.printStackTrace();
            }
            // For a shortcut launch, the collection named by the "canonical" extra becomes the
            // selected collection before anything else here reads it.
            if (getIntent().getBooleanExtra(AppConstants.isShortcutKey,false)){
                shortcut=new ItemsShortcuts();
                shortcut.realmSet$module(getIntent().getStringExtra("module"));
                shortcut.realmSet$screen(getIntent().getStringExtra("screen"));
                shortcut.realmSet$type(getIntent().getStringExtra("type"));
                shortcut.realmSet$canonical(getIntent().getStringExtra("canonical"));
                prefsDataManager.setSelectedCollection( shortcut.realmGet$canonical());
                ColllectionMetaData data = mDataManager.getCollectionMetaData(prefsDataManager.getSelectedCollection());

                // Unknown collection: a toast is shown and finish is requested, but execution
                // continues, so setupBottomNavigation below still runs.
                if (data==null){
                    Toast.makeText(this, "Data not available for this user.", Toast.LENGTH_SHORT).show();
                    finish();
                }else{
                    try {
                        String title= data.getCollection_name();
                        getSupportActionBar().setTitle(""+title);
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }

                }


            }
            // Runs inside the outer try, so an exception from it is logged and leaves the bar only
            // partly set up.
            setupBottomNavigation();
        } catch (Exception ex){
            ex.printStackTrace();
        }
    }


    @Override
    protected void onDestroy() {
        // Restores the default tab names for the next launch and clears both static flags so they
        // do not carry over to a later instance.
        super.onDestroy();
        prefsDataManager.setContactsFirstTab("Connected");
        prefsDataManager.setContactsSecondTab("New");
        fabClicked=false;
        isCallManual=false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The Up arrow closes the activity, and the event is still passed to the superclass.
        if (item.getItemId()==android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before it is used, so a later resume does not select the tab again;
        // when both tabs are "new", the first one wins.
        if (fabClicked){
            fabClicked=false;
            if (prefsDataManager.getContactsFirstTab().equalsIgnoreCase("new")) {
                bottomNavigationBar.selectTab(0);
            }
            else if (prefsDataManager.getContactsSecondTab().equalsIgnoreCase("new")) {
                bottomNavigationBar.selectTab(1);
            }

        }

        Timber.d("IsCallManual: "+isCallManual+"//isPhoneExist: "+CallTrackingService.isPhoneExist);
        // The popup opens only when monitoring is allowed, a manual call is pending and the
        // service reports no matching phone; when monitoring is off, the pending flag is dropped.
        if (isCallMonitoringAllowed()){

            if (isCallManual&&!CallTrackingService.isPhoneExist) {
                Intent intent = new Intent(this, CallTrackingPopupActivity.class);
                intent.putExtra("isSemiManual", true);
                intent.putExtra("addContactFrom", true);
                intent.putExtra("data", new Gson().toJson(contactData));
                intent.putExtra("collection", prefsDataManager.getSelectedCollection());
                startActivity(intent);
            }
        }else{
            isCallManual=false;
        }

    }

    public void replaceFragment(boolean addToBackstack, Fragment fragment, boolean isSharedElementTransition, ItemViewHolder holder) {

        try {
            Bundle bundle = new Bundle();
            fragment.setArguments(bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The class name serves as the back-stack tag, so all instances of one fragment class
        // share one entry.
        String backStateName = fragment.getClass().getName();
        // Only replace when the fragment could not be restored from the back stack
        if (!(fragmentManager.popBackStackImmediate(backStateName, 0))) {
            fragmentTransaction.replace(R.id.frame_layout, fragment);
            // holder is read only for a shared-element transition; every call in this class passes
            // false with a null holder.
            if (isSharedElementTransition) {
                fragmentTransaction.addSharedElement(holder.cardview, "cardTransition");
            }
        }
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        if (addToBackstack) {
            fragmentTransaction.addToBackStack(backStateName);
        }
        // The transaction is committed asynchronously, and commit throws IllegalStateException
        // once the activity has saved its state.
        fragmentTransaction.commit();
    }
}
