/*
 * Builds the dashboard shortcut tiles and saves their order. loadShortcuts asks getModules for the
 * stored module rows, and buildShortcutList turns them into an ordered list of keys, with module
 * names first and the fixed home menu items after them. Each key is then mapped to a label, an
 * icon and an allowed flag, and the list goes to the attached view together with a
 * key-to-"true"/"false" map. The flags come from the configPresenter field, which is set only
 * after construction, so injection must finish before loadShortcuts runs. saveOrder writes a
 * chosen order to preferences as one comma-joined string.
 */
package competent.groove.feetport.ui.dashboard.shortcuts.presenter;

import android.content.Context;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FileModules;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.dashboard.ModulesConfigPresenter;
import competent.groove.feetport.ui.dashboard.shortcuts.model.ShortcutModels;
import competent.groove.feetport.ui.dashboard.shortcuts.view.ShortcutView;
import competent.groove.feetport.utils.AppConstants;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;
import timber.log.Timber;

/**
 * Results reach the screen only through the ShortcutView bound here, by way of showShortcuts.
 */
public class ShortcutPresenter extends BasePresenter<ShortcutView> {

    /**
     * This field is filled by the members injector after the constructor has run, so it is still
     * null inside the constructor. Every permission check in loadShortcuts reads it.
     */
    @Inject
    ModulesConfigPresenter configPresenter;

    /**
     * Stores the three collaborators: context resolves the label strings, dataManager supplies the
     * module rows and prefsDataManager keeps the saved order.
     */
    @Inject
    public ShortcutPresenter(Context context, DataManager dataManager, PrefsDataManager prefsDataManager) {
        this.context = context;
        this.dataManager = dataManager;
        this.prefsDataManager = prefsDataManager;
    }

    Context context;

    DataManager dataManager;

    PrefsDataManager prefsDataManager;

    /**
     * Only forwards to the base attachView. loadShortcuts later delivers its results to whatever
     * view getAttachedView returns.
     */
    public void attachView18(ShortcutView mView) {
        super.attachView(mView);
    }

    /**
     * Each key is matched case-insensitively against a fixed set of names. A matched key gets a
     * label, an icon and an allowed flag taken from one configPresenter check, and the same flag
     * is written to isViewhash as "true" or "false". For example, keys [orders, today] with no
     * beat records give an allowed "orders" tile with the generic icon, a disallowed today tile,
     * and the map {orders=true, today=false}.
     */
    public void loadShortcuts() {

        // Any exception anywhere in the loop is printed and swallowed. showShortcuts is then never
        // called, so the view keeps whatever it showed before.
        try {
            ArrayList<ShortcutModels> shortcutList = new ArrayList<>();
            // Keys are stored exactly as spelled in the list, so two keys that differ only in case
            // get separate entries. A repeated key keeps the value written last.
            HashMap<String, String> isViewhash = new HashMap<>();
            List<String> modifiedlist = buildShortcutList(getModules());
            for (int i = 0; i < modifiedlist.size(); i++) {
                String currShortcut = modifiedlist.get(i);
                // A new model starts with allowed false, and it keeps that value when no branch
                // sets it.
                ShortcutModels shortcutModels = new ShortcutModels();
                if (currShortcut.equalsIgnoreCase("today")) {
                    shortcutModels.setLabel(context.getResources().getString(R.string.shortcut_name_today) + "");
                    shortcutModels.setIcon(MaterialDrawableBuilder.IconValue.FORUM);
                    // The today and activities tiles both depend on hasBeatRecords, so they are
                    // enabled or disabled by the same check.
                    if (configPresenter.hasBeatRecords()) {
                        shortcutModels.setAllowed(true);
                        isViewhash.put(currShortcut, "true");
                    } else {
                        shortcutModels.setAllowed(false);
                        isViewhash.put(currShortcut, "false");
                    }
                } else if (currShortcut.equalsIgnoreCase("attendance")) {
                    shortcutModels.setLabel(context.getResources().getString(R.string.shortcut_name_attendance) + "");
                    shortcutModels.setIcon(MaterialDrawableBuilder.IconValue.MAP_MARKER);
                    if (configPresenter.isGeoTrackingEnabled()) {
                        shortcutModels.setAllowed(true);
                        isViewhash.put(currShortcut, "true");
                    } else {
                        shortcutModels.setAllowed(false);
                        isViewhash.put(currShortcut, "false");
                    }
                } else if (currShortcut.equalsIgnoreCase("activities")) {
                    shortcutModels.setLabel(context.getResources().getString(R.string.shortcut_name_activities) + "");
                    shortcutModels.setIcon(MaterialDrawableBuilder.IconValue.CLIPBOARD_TEXT);
                    if (configPresenter.hasBeatRecords()) {
                        shortcutModels.setAllowed(true);
                        isViewhash.put(currShortcut, "true");
                    } else {
                        shortcutModels.setAllowed(false);
                        isViewhash.put(currShortcut, "false");
                    }
                } else if (currShortcut.equalsIgnoreCase("beat_plan")) {
                    shortcutModels.setLabel(context.getResources().getString(R.string.shortcut_name_beatplan) + "");
                    shortcutModels.setIcon(MaterialDrawableBuilder.IconValue.BRIEFCASE);
                    if (configPresenter.isBeatPlanEnabled()) {
                        shortcutModels.setAllowed(true);
                        isViewhash.put(currShortcut, "true");
                    } else {
                        shortcutModels.setAllowed(false);
                        isViewhash.put(currShortcut, "false");
                    }
                } else if (currShortcut.equalsIgnoreCase("products")) {
                    // The products, learning and kiosk tiles use literal labels instead of string
                    // resources.
                    shortcutModels.setLabel("Products" + "");
                    shortcutModels.setIcon(MaterialDrawableBuilder.IconValue.CUBE);
                    if (configPresenter.hasWorkRecords()) {
                        shortcutModels.setAllowed(true);
                        isViewhash.put(currShortcut, "true");
                    } else {
                        shortcutModels.setAllowed(false);
                        isViewhash.put(currShortcut, "false");
                    }
                } else if (currShortcut.equalsIgnoreCase("learning")) {
                    shortcutModels.setLabel("Learning" + "");
                    shortcutModels.setIcon(MaterialDrawableBuilder.IconValue.SCHOOL);
                    if (configPresenter.isQuizAllowed()) {
                        shortcutModels.setAllowed(true);
                        isViewhash.put(currShortcut, "true");
                    } else {
                        shortcutModels.setAllowed(false);
                        isViewhash.put(currShortcut, "false");
                    }
                } else if (currShortcut.equalsIgnoreCase("kiosk")) {
                    shortcutModels.setLabel("kiosk Mode" + "");
                    shortcutModels.setIcon(MaterialDrawableBuilder.IconValue.ARRANGE_BRING_FORWARD);
                    if (configPresenter.isKioskMode()) {
                        shortcutModels.setAllowed(true);
                        isViewhash.put(currShortcut, "true");
                    } else {
                        shortcutModels.setAllowed(false);
                        isViewhash.put(currShortcut, "false");
                    }
                } else if (currShortcut.equalsIgnoreCase("performance")) {
                    shortcutModels.setLabel(context.getResources().getString(R.string.shortcut_name_performance) + "");
                    shortcutModels.setIcon(MaterialDrawableBuilder.IconValue.POLL_BOX);
                    if (configPresenter.hasSavedLeaveRecords()) {
                        shortcutModels.setAllowed(true);
                        isViewhash.put(currShortcut, "true");
                    } else {
                        shortcutModels.setAllowed(false);
                        isViewhash.put(currShortcut, "false");
                    }
                } else if (currShortcut.equalsIgnoreCase("calendar")) {
                    shortcutModels.setLabel(context.getResources().getString(R.string.shortcut_name_calendar) + "");
                    shortcutModels.setIcon(MaterialDrawableBuilder.IconValue.CALENDAR_RANGE);
                    // Calendar is allowed if either leave management or area mapping is enabled,
                    // checked in that order. The area-mapping check runs only when leave
                    // management is off.
                    if (configPresenter.isLeaveManagementEnabled()) {
                        shortcutModels.setAllowed(true);
                        isViewhash.put(currShortcut, "true");
                    }else{
                        // falls back to the second module check
                        try{
                            if(configPresenter.isAreaMappingEnabled()){
                                shortcutModels.setAllowed(true);
                                isViewhash.put(currShortcut, "true");
                            } else {
                                shortcutModels.setAllowed(false);
                                isViewhash.put(currShortcut, "false");
                            }
                        }catch (Exception e){
                            // If the area-mapping check throws, the model keeps allowed false and
                            // no isViewhash entry is written for this key. The view then gets a
                            // tile whose key has no map value.
                            e.printStackTrace();
                        }
                    }
                } else if (currShortcut.equalsIgnoreCase("profile")) {
                    shortcutModels.setLabel(context.getResources().getString(R.string.shortcut_name_profile) + "");
                    shortcutModels.setIcon(MaterialDrawableBuilder.IconValue.ACCOUNT);
                    // The profile, support, settings and meetings tiles are allowed without any
                    // configuration check.
                    shortcutModels.setAllowed(true);
                    isViewhash.put(currShortcut, "true");
                } else if (currShortcut.equalsIgnoreCase("expenses")) {
                    shortcutModels.setLabel(context.getResources().getString(R.string.shortcut_name_expenses) + "");
                    shortcutModels.setIcon(MaterialDrawableBuilder.IconValue.RECEIPT);
                    if (configPresenter.isClaimManagementEnabled()) {
                        shortcutModels.setAllowed(true);
                        isViewhash.put(currShortcut, "true");
                    } else {
                        shortcutModels.setAllowed(false);
                        isViewhash.put(currShortcut, "false");
                    }
                } else if (currShortcut.equalsIgnoreCase("self_help")) {
                    shortcutModels.setLabel(context.getResources().getString(R.string.shortcut_name_selfhelp) + "");
                    shortcutModels.setIcon(MaterialDrawableBuilder.IconValue.ADJUST);
                    if (configPresenter.isTapTargetShown()) {
                        shortcutModels.setAllowed(true);
                        isViewhash.put(currShortcut, "true");
                    } else {
                        shortcutModels.setAllowed(false);
                        isViewhash.put(currShortcut, "false");
                    }
                } else if (currShortcut.equalsIgnoreCase("support")) {
                    shortcutModels.setLabel(context.getResources().getString(R.string.shortcut_name_support) + "");
                    shortcutModels.setIcon(MaterialDrawableBuilder.IconValue.ALERT_CIRCLE_OUTLINE);
                    shortcutModels.setAllowed(true);
                    isViewhash.put(currShortcut, "true");
                } else if (currShortcut.equalsIgnoreCase("settings")) {
                    shortcutModels.setLabel(context.getResources().getString(R.string.shortcut_name_setting) + "");
                    shortcutModels.setIcon(MaterialDrawableBuilder.IconValue.SETTINGS);
                    shortcutModels.setAllowed(true);
                    isViewhash.put(currShortcut, "true");
                } else if (currShortcut.equalsIgnoreCase("reminders")) {
                    shortcutModels.setLabel(context.getResources().getString(R.string.shortcut_name_reminders) + "");
                    shortcutModels.setIcon(MaterialDrawableBuilder.IconValue.TIMER);
                    if (configPresenter.isReminderEnabled()) {
                        shortcutModels.setAllowed(true);
                        isViewhash.put(currShortcut, "true");
                    } else {
                        shortcutModels.setAllowed(false);
                        isViewhash.put(currShortcut, "false");
                    }
                } else if (currShortcut.equalsIgnoreCase("meetings")) {
                    shortcutModels.setLabel(context.getResources().getString(R.string.shortcut_name_meetings) + "");
                    shortcutModels.setIcon(MaterialDrawableBuilder.IconValue.ACCOUNT_GROUP);
                    shortcutModels.setAllowed(true);
                    isViewhash.put(currShortcut, "true");
                } else if (currShortcut.equalsIgnoreCase("location_analysis")) {
                    shortcutModels.setLabel(context.getResources().getString(R.string.location_analysis) + "");
                    shortcutModels.setIcon(MaterialDrawableBuilder.IconValue.ACCOUNT_LOCATION);
                    if (configPresenter.hasRoles()) {
                        shortcutModels.setAllowed(true);
                        isViewhash.put(currShortcut, "true");
                    } else {
                        shortcutModels.setAllowed(false);
                        isViewhash.put(currShortcut, "false");
                    }
                } else if (currShortcut.equalsIgnoreCase("team_directory")) {
                    shortcutModels.setLabel(context.getResources().getString(R.string.team_directory) + "");
                    shortcutModels.setIcon(MaterialDrawableBuilder.IconValue.ACCOUNT_LOCATION);
                    if (configPresenter.canUseRolePermissions()) {
                        shortcutModels.setAllowed(true);
                        isViewhash.put(currShortcut, "true");
                    } else {
                        shortcutModels.setAllowed(false);
                        isViewhash.put(currShortcut, "false");
                    }
                } else {
                    // Any key not in the fixed set, such as a module name from the database,
                    // becomes an allowed tile. Its label is the raw key and its icon is the
                    // generic module icon.
                    shortcutModels.setLabel(currShortcut + "");
                    shortcutModels.setIcon(MaterialDrawableBuilder.IconValue.VIEW_MODULE);
                    shortcutModels.setAllowed(true);
                    isViewhash.put(currShortcut, "true");
                }
                shortcutList.add(shortcutModels);
            }
            // Called once with the complete list, in the same order that buildShortcutList
            // produced.
            getAttachedView().showShortcuts(shortcutList, isViewhash);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }



    /**
     * Returns null rather than an empty list when the data manager throws. buildShortcutList then
     * falls back to the home menu items alone.
     */
    public ArrayList<FileModules> getModules() {
        ArrayList<FileModules> modulesArrayList = null;
        try {
            modulesArrayList = dataManager.getFileModulesAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return modulesArrayList;
    }


    // Module names (without catalogs) followed by the fixed home menu items
    public List<String> buildShortcutList(ArrayList<FileModules> modulesArrayList) {
        List<String> list;
        try {
            // With a null argument, this size call throws before the null check below, and the
            // catch returns only the home menu items. A module row whose getModule() is null also
            // throws inside the loop, which drops every module name.
            Timber.d("getShortcutsList modulesArrayList size " + modulesArrayList.size());
            Timber.d("getShortcutsList modulesArrayList " + modulesArrayList);
            list = new ArrayList<>();

            if (modulesArrayList != null && modulesArrayList.size() != 0) {
                for (int i = 0; i < modulesArrayList.size(); i++) {
                    if (modulesArrayList.get(i).getModule().equalsIgnoreCase("catalogs")) {
                        continue;
                    }
                    list.add(modulesArrayList.get(i).getModule());
                }
            }
            // Home items are appended after the module names, so module keys come first. A module
            // that shares a name with a home item makes that key appear twice.
            for (int j = 0; j < AppConstants.getHomeMenuItems().size(); j++) {
                list.add(AppConstants.getHomeMenuItems().get(j));
            }
            Timber.d("getShortcutsList list " + list);


        } catch (Exception e) {
            e.printStackTrace();
            // The fallback is whatever getHomeMenuItems returns, not the partly built list.
            return AppConstants.getHomeMenuItems();
        }
        return list;
    }

    /**
     * Only each pair's second value is used, and the Long is ignored. Pairs
     * (1,"today"),(2,"orders") store "today,orders," with a trailing comma, and an empty list
     * stores the empty string.
     */
    public void saveOrder(List<Pair<Long, String>> pairs) {
        try{
            String str="";
            for(int i=0;i<pairs.size();i++){
                str=str.concat(pairs.get(i).second).concat(",");
            }
            Timber.d("saveOrder  values "+str+" list size "+pairs.size());
            prefsDataManager.setLayoutName(str);
        }catch (Exception e){
            // A null second value makes concat throw, and the exception lands here. Nothing is
            // stored, so the previous order remains.
            e.printStackTrace();
        }
    }
}
