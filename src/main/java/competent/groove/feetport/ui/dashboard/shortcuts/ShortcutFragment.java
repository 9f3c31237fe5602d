/*
 * Shows the user's dashboard shortcuts as a draggable two-column grid and turns taps into actions:
 * opening modules, checking attendance, starting the support chat, or putting a shortcut on the
 * device home screen. onCreateView injects dependencies, attaches the presenters, fills
 * shortcutItems from the saved comma-separated layout or from the presenter's module list, and
 * then calls loadShortcuts. When the presenter calls showShortcuts, setupGrid filters
 * shortcutItems against the brand rules and the shortcut map and builds the adapter. The adapter's
 * current order is handed to the presenter on stop and on destroy. The host activity is expected
 * to implement ResultCallback and ShortcutListener.
 */
package competent.groove.feetport.ui.dashboard.shortcuts;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.freshchat.consumer.sdk.ConversationOptions;
import com.freshchat.consumer.sdk.Freshchat;
import com.freshchat.consumer.sdk.FreshchatUser;
import com.woxthebox.draglistview.DragListView;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.Company;
import competent.groove.feetport.data.db.model.FileModules;
import competent.groove.feetport.data.db.model.LoginUser;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.smartlocation.utils.LocationUtils;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.dashboard.ModulesConfigPresenter;
import competent.groove.feetport.ui.dashboard.model.FreshChatModel;
import competent.groove.feetport.ui.dashboard.shortcuts.adapter.ShortcutsAdapter;
import competent.groove.feetport.ui.dashboard.shortcuts.callback.ShortcutCallback;
import competent.groove.feetport.ui.dashboard.shortcuts.view.ShortcutView;
import competent.groove.feetport.ui.dashboard.shortcuts.model.ShortcutModels;
import competent.groove.feetport.ui.dashboard.shortcuts.presenter.ShortcutPresenter;
import competent.groove.feetport.ui.geoattendance.GeoAttendanceActivity;
import competent.groove.feetport.ui.homeBuilder.callbacks.ResultCallback;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.BrandConfig;
import competent.groove.feetport.utils.dialogs.CustomAlerts;
import competent.groove.feetport.utils.dialogs.callback.ActionCallback;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import timber.log.Timber;

/**
 * Implements ShortcutView so the attached presenters can call back into this fragment with
 * messages, shortcut data and the geo attendance launch.
 */
public class ShortcutFragment extends BaseFragment implements ShortcutView {

    /**
     * Read only by openSupportChat, for the company unique code and the logged-in user's details.
     */
    @Inject
    DataManager mDatamanager;

    /**
     * Attached to this fragment as its view in onCreateView; the attendance shortcut hands its
     * check to this presenter.
     */
    @Inject
    ModulesConfigPresenter modulesConfigPresenter;

    /**
     * Used only to schedule the start alarm before geo attendance is opened from the message
     * dialog.
     */
    @Inject
    LocationUtils locationUtils;

    /**
     * Passed to the adapter so grid items can be themed.
     */
    @Inject
    ModifyThemeColour modifyThemeColour;

    /**
     * Holds the saved layout as a comma-separated string of shortcut keys; an empty string means
     * no order has been saved.
     */
    @Inject
    PrefsDataManager prefsDataManager;


    /**
     * Stays null until setupGrid runs, so onResume, onStop and onDestroy reach it only inside try
     * blocks.
     */
    ShortcutsAdapter adapter;
    /**
     * Supplies modules and the shortcut list, and persists the grid order in saveOrder.
     */
    @Inject
    ShortcutPresenter mPresenter;
    /**
     * Assigned in onCreateView; setupGrid sets its layout manager and adapter.
     */
    private DragListView dragListView;
    /**
     * Each pair holds a position-derived id and a shortcut key. setupGrid filters this list, so it
     * must be filled before showShortcuts arrives.
     */
    private ArrayList<Pair<Long, String>> shortcutItems;
    /**
     * The host activity cast in onAttach; onResume passes it the fragment title.
     */
    ResultCallback  homeNavigator;
    /**
     * Set in onAttach and cleared in onDetach. The contacts and calendar branches of the grid
     * callback call it without a try block.
     */
    ShortcutListener listener;

    /**
     * hideLoading runs as soon as startActivity returns, because startActivity only queues the
     * launch, so the loader shows just briefly.
     */
    @Override
    public void openGeoAttendance() {
        try {
            showLoading();
            Intent newAct = new Intent(getActivity(), GeoAttendanceActivity.class);
            startActivity(newAct);
            hideLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The dialog's action schedules the location alarm and then opens geo attendance. The alarm
     * call has its own catch so that a failure there still lets the screen open.
     */
    @Override
    public void showMessage(String message) {
        try {
            CustomAlerts.showOkCancelDialog(getActivity(), getString(R.string.error_title_oops), message, new ActionCallback() {
                @Override
                public void onAction() {
                    try {
                        locationUtils.scheduleStartAlarm();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    openGeoAttendance();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delegates to setupGrid; any exception while building the grid is printed and swallowed,
     * leaving the previous or empty grid on screen.
     */
    @Override
    public void showShortcuts(ArrayList<ShortcutModels> list, HashMap<String, String> shortcutMap) {
        try {
            setupGrid(list, shortcutMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pre-Oreo path: maps the shortcut key to a label and icon and broadcasts a launcher install
     * request. The icon defaults to ic_sh_today. An unrecognised key becomes its own label, so
     * "contacts" yields label "contacts" with the today icon.
     */
    private void createShortcutLegacy(String shortcutName) {
        String text = "";
        int drawable = R.drawable.ic_sh_today;
        if (shortcutName.equalsIgnoreCase("today")) {
            text = getActivity().getString(R.string.shortcut_name_today);
        } else if (shortcutName.equalsIgnoreCase("attendance")) {
            text = getActivity().getString(R.string.shortcut_name_attendance);
            drawable = R.drawable.ic_sh_attendance;
        } else if (shortcutName.equalsIgnoreCase("activities")) {
            text = getActivity().getString(R.string.shortcut_name_activities);
            drawable = R.drawable.ic_sh_activities;
        } else if (shortcutName.equalsIgnoreCase("beat_plan")) {
            text = getActivity().getString(R.string.text_collection_customer);
            drawable = R.drawable.ic_sh_beatplan;
        } else if (shortcutName.equalsIgnoreCase("products")) {
            drawable = R.drawable.ic_sh_product;
            text = "Products";
        } else if (shortcutName.equalsIgnoreCase("learning")) {
            drawable = R.drawable.ic_sh_learning;
            text = "Learning";
        } else if (shortcutName.equalsIgnoreCase("kiosk")) {
            drawable = R.drawable.ic_sh_kiosk;
            text = "Kiosk Mode";
        } else if (shortcutName.equalsIgnoreCase("performance")) {
            text = getActivity().getString(R.string.shortcut_name_performance);
            drawable = R.drawable.ic_sh_performance;
        } else if (shortcutName.equalsIgnoreCase("calendar")) {
            text = getActivity().getString(R.string.shortcut_name_calendar);
            drawable = R.drawable.ic_sh_calendar;
        } else if (shortcutName.equalsIgnoreCase("profile")) {
            text = getActivity().getString(R.string.shortcut_name_profile);
            drawable = R.drawable.ic_sh_profile;
        } else if (shortcutName.equalsIgnoreCase("self_help")) {
            text = getActivity().getString(R.string.shortcut_name_selfhelp);
            drawable = R.drawable.ic_sh_selfhelp;
        } else if (shortcutName.equalsIgnoreCase("video_manual")) {
            text = getActivity().getString(R.string.shortcut_name_video_manual);
            drawable = R.drawable.ic_sh_videomanual;
        } else if (shortcutName.equalsIgnoreCase("settings")) {
            text = getActivity().getString(R.string.shortcut_name_setting);
            drawable = R.drawable.ic_sh_settings;
        } else if (shortcutName.equalsIgnoreCase("expenses")) {
            text = getActivity().getString(R.string.shortcut_name_expenses);
            drawable = R.drawable.ic_sh_expenses;
        } else if (shortcutName.equalsIgnoreCase("reminders")) {
            text = getActivity().getString(R.string.shortcut_name_reminders);
            drawable = R.drawable.ic_alarm_white_24dp;
        } else if (shortcutName.equalsIgnoreCase("meetings")) {
            // Only this branch guards the lookup; if it fails, the label is empty and the app logo
            // is used as the icon.
            try {
                text = getActivity().getString(R.string.shortcut_name_meetings);
                drawable = R.drawable.ic_sh_meetings;
            } catch (Exception e) {
                e.printStackTrace();
                text = "";
                drawable = R.drawable.ic_fp_logo;
            }
        } else {
            text = shortcutName;
        }

        // The target activity gets the raw key in the AppConstants.paramKey extra. NEW_TASK lets
        // it launch from the home screen, and CLEAR_TOP drops activities above an existing
        // instance.
        Intent shortcutIntent = new Intent(getContext(), ShortcutIntentActivity.class);
        shortcutIntent.putExtra(AppConstants.paramKey, "" +shortcutName);
        shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        Intent addIntent = new Intent();
        addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
        addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, "" + text);
        // Asks the launcher not to add a second copy when a shortcut with the same name and intent
        // already exists.
        addIntent.putExtra("duplicate", false);
        addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(getContext(), drawable));
        // The broadcast gives no reply, so the confirmation below shows whether or not the
        // launcher honoured the request.
        addIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
        getContext().sendBroadcast(addIntent);

        showError(R.string.shortcut_created);
    }


    /**
     * Oreo-and-later path using ShortcutManager pinning, with the same key-to-label and icon
     * mapping as the legacy path except that meetings is unguarded. The shortcut id is the key
     * itself, so pinning the same key again reuses that id.
     */
    @TargetApi(26)
    private void createPinnedShortcut(String shortcutName) {
        String text = "";

        ShortcutManager shortcutManager = getActivity().getSystemService(ShortcutManager.class);


        int drawable = R.drawable.ic_sh_today;
        if (shortcutName.equalsIgnoreCase("today")) {
            text = getActivity().getString(R.string.shortcut_name_today);
        } else if (shortcutName.equalsIgnoreCase("attendance")) {
            text = getActivity().getString(R.string.shortcut_name_attendance);
            drawable = R.drawable.ic_sh_attendance;
        } else if (shortcutName.equalsIgnoreCase("activities")) {
            text = getActivity().getString(R.string.shortcut_name_activities);
            drawable = R.drawable.ic_sh_activities;
        } else if (shortcutName.equalsIgnoreCase("beat_plan")) {
            text = getActivity().getString(R.string.text_collection_customer);
            drawable = R.drawable.ic_sh_beatplan;
        } else if (shortcutName.equalsIgnoreCase("products")) {
            drawable = R.drawable.ic_sh_product;
            text = "Products";
        } else if (shortcutName.equalsIgnoreCase("learning")) {
            drawable = R.drawable.ic_sh_learning;
            text = "Learning";
        } else if (shortcutName.equalsIgnoreCase("kiosk")) {
            drawable = R.drawable.ic_sh_kiosk;
            text = "Kiosk Mode";
        } else if (shortcutName.equalsIgnoreCase("performance")) {
            text = getActivity().getString(R.string.shortcut_name_performance);
            drawable = R.drawable.ic_sh_performance;
        } else if (shortcutName.equalsIgnoreCase("calendar")) {
            text = getActivity().getString(R.string.shortcut_name_calendar);
            drawable = R.drawable.ic_sh_calendar;
        } else if (shortcutName.equalsIgnoreCase("profile")) {
            text = getActivity().getString(R.string.shortcut_name_profile);
            drawable = R.drawable.ic_sh_profile;
        } else if (shortcutName.equalsIgnoreCase("self_help")) {
            text = getActivity().getString(R.string.shortcut_name_selfhelp);
            drawable = R.drawable.ic_sh_selfhelp;
        } else if (shortcutName.equalsIgnoreCase("video_manual")) {
            text = getActivity().getString(R.string.shortcut_name_video_manual);
            drawable = R.drawable.ic_sh_videomanual;
        } else if (shortcutName.equalsIgnoreCase("settings")) {
            text = getActivity().getString(R.string.shortcut_name_setting);
            drawable = R.drawable.ic_sh_settings;
        } else if (shortcutName.equalsIgnoreCase("expenses")) {
            text = getActivity().getString(R.string.shortcut_name_expenses);
            drawable = R.drawable.ic_sh_expenses;
        } else if (shortcutName.equalsIgnoreCase("reminders")) {
            text = getActivity().getString(R.string.shortcut_name_reminders);
            drawable = R.drawable.ic_alarm_white_24dp;
        } else if (shortcutName.equalsIgnoreCase("meetings")) {
            text = getActivity().getString(R.string.shortcut_name_meetings);
            drawable = R.drawable.ic_sh_meetings;
        } else {
            text = shortcutName;
        }

        Intent shortcutIntent = new Intent(getContext(), ShortcutIntentActivity.class);
        shortcutIntent.putExtra(AppConstants.paramKey, "" +shortcutName);
        // ShortcutInfo.Builder.setIntent rejects an intent without an action, so ACTION_VIEW is
        // set even though ShortcutIntentActivity routes on the extra.
        shortcutIntent.setAction(Intent.ACTION_VIEW);

        // Returns false when the default launcher cannot pin shortcuts; the user then sees the
        // not-available message instead.
        if (shortcutManager.isRequestPinShortcutSupported()) {


            ShortcutInfo pinShortcutInfo =
                    new ShortcutInfo.Builder(getActivity(), "" + shortcutName).
                            setShortLabel(text + "")
                            .setLongLabel(text + "")
                            .setIcon(Icon.createWithResource(getActivity(), drawable))
                            .setIntent(shortcutIntent)
                            .build();

            // With a null callback the fragment is not told whether the user accepted the pin
            // dialog, so the grid is refreshed right away.
            shortcutManager.requestPinShortcut(pinShortcutInfo,
                    null);
            adapter.notifyDataSetChanged();
        } else {
            showError(getString(R.string.pinned_shortcuts_not_available));
        }
    }

    /**
     * Chooses the path by platform level: below O (API 26) the broadcast, otherwise the pinning
     * API. Any exception, for example when the fragment has no activity, is printed and ignored.
     */
    private void createShortcut(String shortcutName){
        try{
            if(android.os.Build.VERSION.SDK_INT<android.os.Build.VERSION_CODES.O){
                createShortcutLegacy(shortcutName);
            }else {
                createPinnedShortcut(shortcutName);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void setupGrid(ArrayList<ShortcutModels> list, HashMap<String, String> shortcutMap) {

        // Setup RecyclerView
        dragListView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Support, settings and today never appear as grid cells, whatever the map says.
        ArrayList<Pair<Long, String>> filteredItems = new ArrayList<>();

        // White-label builds also hide attendance and keep only keys whose map value is "true" in
        // any case. A key absent from shortcutMap makes get return null, so the comparison throws
        // and the whole grid build ends in showShortcuts' catch.
        if (BrandConfig.isWhiteLabel()) {
            for (int i = 0; i < shortcutItems.size(); i++) {
                if (!shortcutItems.get(i).second.equalsIgnoreCase("support") && !shortcutItems.get(i).second.equalsIgnoreCase("settings") && !shortcutItems.get(i).second.equalsIgnoreCase("today") && !shortcutItems.get(i).second.equalsIgnoreCase("attendance")) {
                    if (shortcutMap.get(shortcutItems.get(i).second).equalsIgnoreCase("true")) {
                        filteredItems.add(shortcutItems.get(i));
                    }
                }
            }
        } else {
            // Other builds skip the map here and keep every remaining key; the map still goes to
            // the adapter.
            for (int i = 0; i < shortcutItems.size(); i++) {
                if (!shortcutItems.get(i).second.equalsIgnoreCase("support") && !shortcutItems.get(i).second.equalsIgnoreCase("settings") && !shortcutItems.get(i).second.equalsIgnoreCase("today")) {
                    filteredItems.add(shortcutItems.get(i));
                }
            }
        }
        // The callback's first argument is either a shortcut key or an action name such as
        // "createShortcut" or "disable". For "createShortcut" the second argument carries the key
        // to pin.
        adapter = new ShortcutsAdapter(filteredItems, modifyThemeColour, getActivity(), R.layout.grid_item, R.id.item_layout, true, shortcutMap, new ShortcutCallback() {
            @Override
            public void onShortcutChanged(String shotcutName, String deepLink) {
                // White-label builds do nothing for support; others open the chat.
                if (shotcutName.equalsIgnoreCase("support")) {
                    if (BrandConfig.isWhiteLabel()) {

                    } else {
                        openSupportChat();
                    }
                } else if (shotcutName.equalsIgnoreCase("createShortcut")) {
                        createShortcut(deepLink);
                } else if (shotcutName.equalsIgnoreCase("attendance")) {
                    try {
                        // The attendance check is handed to the modules presenter attached to this
                        // fragment; any failure is printed.
                        modulesConfigPresenter.checkAttendanceStatus();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (shotcutName.equalsIgnoreCase("disable")) {
                    try {
                        CustomAlerts.showMessageDialog(getActivity(), "", "" + getActivity().getResources().getString(R.string.error_on_click_disable_shortcut_fields), "" + getActivity().getResources().getString(R.string.dialog_button_ok), new ActionCallback() {
                            @Override
                            public void onAction() {

                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (shotcutName.equalsIgnoreCase("activities")) {
                    try {
                        // Activities and performance both open the "activities" module, told apart
                        // only by the module name passed along.
                        listener.openModule("activities", "Activities");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (shotcutName.equalsIgnoreCase("performance")) {
                    try {
                        listener.openModule("activities", "Performance");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (shotcutName.equalsIgnoreCase("contacts")) {
                    // Contacts opens under its own key with the display name "Customers".
                    listener.openModule(shotcutName, "Customers");
                } else if (shotcutName.equalsIgnoreCase("calendar")) {
                    listener.openModule(shotcutName, "Calendar");
                }
            }
        });
        dragListView.setAdapter(adapter, true);
        dragListView.setCanDragHorizontally(true);
        dragListView.setCustomDragItem(null);
    }

    /**
     * Passes the "title" argument to the host. A missing argument or host failure is ignored
     * silently. The adapter is then refreshed so the grid is redrawn when the user returns, for
     * example after the pin dialog.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            String title = getArguments().getString("title", "");
            this.homeNavigator.onResult(title);
        } catch (Exception e) {

        }
        try {
            adapter.notifyDataSetChanged();
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    /**
     * Copies the logged-in user into the Freshchat user and properties, then opens conversations
     * tagged "issue". If the user lookup fails, the model keeps its defaults and the chat still
     * opens. Each value is concatenated with "", so a null field is sent as the text "null".
     */
    public void openSupportChat() {
        try {
            FreshChatModel freshChatModel = new FreshChatModel();
            Company company = mDatamanager.getCompanyAlt();
            try {
                showLoading();
                LoginUser loginUser = mDatamanager.getLoginUser();
                freshChatModel.setEmail(loginUser.getEmail());
                freshChatModel.setFirstName(loginUser.getFirst_name());
                freshChatModel.setLastName(loginUser.getLast_name());
                freshChatModel.setMobileNo(loginUser.getMobile_no());
                freshChatModel.setUsername(loginUser.getUsername());
                freshChatModel.setUniqueCode(company.getUnique_code());
            } catch (Exception e) {
                e.printStackTrace();
            }

            FreshchatUser user = Freshchat.getInstance(getContext()).getUser();
            user.setFirstName("" + freshChatModel.getFirstName());
            user.setLastName("" + freshChatModel.getLastName());
            user.setEmail("" + freshChatModel.getEmail());
            // The first argument, the country code, is left empty; the whole number goes in the
            // second.
            user.setPhone("", "" + freshChatModel.getMobileNo());
            Freshchat.getInstance(getContext()).setUser(user);
            // Username and company code travel as custom properties so support can identify the
            // account.
            Map<String, String> userRelatedMap = new HashMap<String, String>();
            userRelatedMap.put("username", "" + freshChatModel.getUsername());
            userRelatedMap.put("companycode", "" + freshChatModel.getUniqueCode());
            Freshchat.getInstance(getContext()).setUserProperties(userRelatedMap);

            // Restricts the shown conversations to the "issue" tag.
            List<String> tags = new ArrayList<>();
            tags.add("issue");
            String filterTag = "issue";

            ConversationOptions options = new ConversationOptions()
                    .filterByTags(tags, filterTag);

            hideLoading();
            Freshchat.showConversations(getActivity(), options);
        } catch (Exception e) {
            e.printStackTrace();
            String error = "" + e.toString();
        }
    }

    /**
     * Only logs; saving happens in onStop and onDestroy.
     */
    @Override
    public void onPause() {
        super.onPause();
        Timber.d("saveOrder on pause");
    }

    /**
     * Saves again because onStop may not have saved, for instance when the adapter was still null
     * then; a second save writes the same order.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            Timber.d("saveOrder on destroy");
            mPresenter.saveOrder(adapter.getItemList());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the order straight from the adapter, which reflects any drags, so reordering persists
     * when the screen is left. A null adapter throws here and is caught.
     */
    @Override
    public void onStop() {
        super.onStop();
        try {
            Timber.d("saveOrder on sttop");
            mPresenter.saveOrder(adapter.getItemList());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The order matters: injection must come before any presenter use, the views are attached
     * before loading, and loadShortcuts is called only after shortcutItems is filled, since
     * setupGrid reads that list. Any failure still returns the inflated but empty layout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shortcut_fragment, container, false);
        try {
            activityComponent().inject(this);
            mPresenter.attachView(this);
            modulesConfigPresenter.attachView(this);

            dragListView = (DragListView) view.findViewById(R.id.drag_list_view);
            RecyclerView rv = dragListView.getRecyclerView();
            rv.setVerticalScrollBarEnabled(true);
            // No-op handlers; a drag is not saved when it ends, because the order is read from the
            // adapter on stop and destroy.
            dragListView.setDragListListener(new DragListView.DragListListener() {
                @Override
                public void onItemDragEnded(int position, int newPosition) {
                }

                @Override
                public void onItemDragStarted(int yPos) {
                }

                @Override
                public void onItemDragging(int itemPosition, float x, float y) {
                }

            });


            shortcutItems = new ArrayList<>();
            try {

                // With no saved layout, the presenter builds the key list from the modules, and
                // ids run 0, 1, 2 in that order.
                if (prefsDataManager.getLayoutName().equalsIgnoreCase("")) {
                    ArrayList<FileModules> lis = mPresenter.getModules();
                    List<String> sortListNames = mPresenter.buildShortcutList(lis);
                    for (int i = 0; i < sortListNames.size(); i++) {
                        shortcutItems.add(new Pair<>((long) i, "" + sortListNames.get(i)));
                    }
                } else {
                    // A saved layout is split on commas, and meetings, catalogs and video_manual
                    // are dropped. Ids keep the original index, so "today,meetings,calendar" gives
                    // (0, today) and (2, calendar).
                    String[] splittedData = prefsDataManager.getLayoutName().split(",");
                    for (int i = 0; i < splittedData.length; i++) {
                        if (splittedData[i].equalsIgnoreCase("meetings") || splittedData[i].equalsIgnoreCase("catalogs") || splittedData[i].equalsIgnoreCase("video_manual")) {

                        } else {
                            shortcutItems.add(new Pair<>((long) i, "" + splittedData[i]));
                        }
                    }
                }
                mPresenter.loadShortcuts();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Enables the options menu so the fragment can add menu items.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //sets the options menu
        setHasOptionsMenu(true);
    }


    /**
     * A plain OK dialog whose action does nothing; failures while showing it are printed.
     */
    @Override
    public void showError5(String message) {
        try {
            CustomAlerts.showOkDialog(getActivity(), getString(R.string.error_title_oops), message, new ActionCallback() {
                @Override
                public void onAction() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both casts fail independently: the catch prints and leaves that field null, and the other
     * cast still runs.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            this.homeNavigator = (ResultCallback) getActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            this.listener = (ShortcutListener) context;
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Implemented by the host to open a module from its shortcut key and a display name.
     */
    public interface ShortcutListener{
        void openModule(String shortcutsName, String moduleName);
    }

    /**
     * Clears listener so the detached fragment stops holding the activity; homeNavigator is not
     * cleared.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }
}
