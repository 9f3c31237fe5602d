/*
 * Answers yes/no permission questions from the role data stored through DataManager. Most checks
 * pass one permission name to DataManager.hasPermission, going through one of four private
 * helpers. Each helper fixes a role key and an action key: port_control/tasks,
 * manage_user/web_user, manage_user/subscriber and loc_track/track_v2. Two checks, kiosk mode and
 * self-help, walk a role's actions and permissions lists themselves instead. Every public check
 * starts from false and returns its current result if anything throws, so a missing role, action
 * or permission reads as not allowed.
 */
package competent.groove.feetport.ui.dynamicform.presenter;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.UserRolesActions;
import competent.groove.feetport.data.db.model.UserRolesPermissions;

import io.realm.RealmList;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * One instance per Dagger scope; it keeps no per-call state besides the dataManager reference.
 */
@Singleton
public class RolesPermissions {

    DataManager dataManager;

    @Inject
    public RolesPermissions(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * The helper already catches and returns false, so this outer try/catch is a second layer; the
     * same pattern repeats in the task checks below.
     */
    public boolean canMoveTask() {
        boolean hasPermission = false;
        try {
            hasPermission = hasTaskPermission("move_task");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasPermission;
    }

    public boolean canViewQuotation() {
        boolean hasPermission = false;
        try {
            hasPermission = hasTaskPermission("quotation");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasPermission;
    }

    public boolean canCommentTask() {
        boolean hasPermission = false;
        try {
            hasPermission = hasTaskPermission("task_comment");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasPermission;
    }

    public boolean canDeleteTask() {
        boolean hasPermission = false;
        try {
            hasPermission = hasTaskPermission("delete");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasPermission;
    }

    public boolean canSetTaskPriority() {
        boolean hasPermission = false;
        try {
            hasPermission = hasTaskPermission("task_priority");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasPermission;
    }

    public boolean canScheduleTask() {
        boolean hasPermission = false;
        try {
            hasPermission = hasTaskPermission("schedule_task");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasPermission;
    }

    public boolean canSearchTask() {
        boolean hasPermission = false;
        try {
            hasPermission = hasTaskPermission("search_task");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasPermission;
    }

    /**
     * Reads the "foundation" role. The first action named "activity" (case-insensitive) is scanned
     * for a "kiosk_mode" permission whose isPermit is the text "1".
     */
    public boolean isKioskModeEnabled() {
        boolean isEnabled = false;
        try {
            // If getUserRoles returns null, or the actions list is null, the dereference throws
            // and the result stays false.
            RealmList<UserRolesActions> actions = dataManager.getUserRoles("foundation").getActions();
            for (int i = 0; i < actions.size(); i++) {
                // Names are compared ignoring case, so "Activity" and "ACTIVITY" both match.
                if (actions.get(i).getName().equalsIgnoreCase("activity")) {
                    RealmList<UserRolesPermissions> permissionList = actions.get(i).getPermission();
                    for (int j = 0; j < permissionList.size(); j++) {
                        // isPermit is compared as text, so only "1" grants access; "0", "true" or
                        // " 1" do not. The loop does not stop at a match, and a later non-matching
                        // entry never clears it. For example, entries kiosk_mode "0" then
                        // kiosk_mode "1" give true. If a null name or isPermit throws, the result
                        // is whatever had been set before the throw.
                        if (permissionList.get(j).getName().equalsIgnoreCase("kiosk_mode") && permissionList.get(j).getIsPermit().equalsIgnoreCase("1")) {
                            isEnabled = true;
                        }
                    }
                    // Only the first "activity" action is examined; later actions with the same
                    // name are ignored, even if they carry the permission.
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isEnabled;
    }

    public boolean canCreateManualTask() {
        boolean hasPermission = false;
        try {
            hasPermission = hasTaskPermission("manual_task_creation");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasPermission;
    }

    public boolean canViewSubscriber() {
        boolean hasPermission = false;
        try {
            // Goes through hasPermission with role "manage_user" and action "subscriber".
            hasPermission = canManageSubscriber("view_subscriber");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasPermission;
    }

    public boolean canViewLocTrack() {
        boolean hasPermission = false;
        try {
            // View and bird's-eye checks both use role "loc_track" and action "track_v2".
            hasPermission = hasLocTrackPermission("view");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasPermission;
    }

    public boolean canViewBirdEyeView() {
        boolean hasPermission = false;
        try {
            hasPermission = hasLocTrackPermission("bird_eye_view");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasPermission;
    }

    /**
     * Same walk as isKioskModeEnabled, on role "manage_user", action "web_user" and permission
     * "self_help". That is the role and action pair canManageWebUser passes to hasPermission, but
     * the isPermit match against "1" is done here.
     */
    public boolean isSelfHelpEnabled() {
        boolean canView = false;
        try {
            // A null role or actions list throws here and yields false.
            RealmList<UserRolesActions> actions = dataManager.getUserRoles("manage_user").getActions();
            for (int i = 0; i < actions.size(); i++) {
                if (actions.get(i).getName().equalsIgnoreCase("web_user")) {
                    RealmList<UserRolesPermissions> permissionList = actions.get(i).getPermission();
                    for (int j = 0; j < permissionList.size(); j++) {
                        if (permissionList.get(j).getName().equalsIgnoreCase("self_help") && permissionList.get(j).getIsPermit().equalsIgnoreCase("1")) {
                            canView = true;
                        }
                    }
                    // Stops after the first "web_user" action, matching or not.
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return canView;
    }

    public boolean canViewTimeline() {
        boolean hasPermission = false;
        try {
            hasPermission = hasTaskPermission("timeline_view");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasPermission;
    }

    public boolean canViewWebUser() {
        boolean hasPermission = false;
        try {
            // Goes through hasPermission with role "manage_user" and action "web_user".
            hasPermission = canManageWebUser("view_webuser");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasPermission;
    }

    public boolean canViewUserSpecificUsers() {
        boolean hasPermission = false;
        try {
            // This and the movement, assignment and PDF checks below are all task-scoped, under
            // "port_control"/"tasks".
            hasPermission = hasTaskPermission("userspecific_users");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasPermission;
    }

    public boolean canMoveForward() {
        boolean hasPermission = false;
        try {
            hasPermission = hasTaskPermission("forward_movement");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasPermission;
    }

    public boolean canMoveBackward() {
        boolean hasPermission = false;
        try {
            hasPermission = hasTaskPermission("backward_movement");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasPermission;
    }

    public boolean canAssignMobileUser() {
        boolean hasPermission = false;
        try {
            hasPermission = hasTaskPermission("assign_mobile_user");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasPermission;
    }

    public boolean canDownloadPdf() {
        boolean hasPermission = false;
        try {
            hasPermission = hasTaskPermission("download_pdf");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasPermission;
    }

    /**
     * Shared path for every task permission: role key "port_control", action key "tasks", and
     * where is the permission name. A DataManager exception is printed and read as false.
     */
    private boolean hasTaskPermission(String where) {
        boolean hasPermission = false;
        try {
            hasPermission = dataManager.hasPermission("port_control", "tasks", where);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasPermission;
    }

    /**
     * Role "manage_user", action "web_user"; a failure reads as false.
     */
    private boolean canManageWebUser(String where) {
        boolean hasPermission = false;
        try {
            hasPermission = dataManager.hasPermission("manage_user", "web_user", where);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasPermission;
    }

    /**
     * Role "manage_user", action "subscriber"; a failure reads as false.
     */
    private boolean canManageSubscriber(String where) {
        boolean hasPermission = false;
        try {
            hasPermission = dataManager.hasPermission("manage_user", "subscriber", where);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasPermission;
    }

    /**
     * Role "loc_track", action "track_v2"; a failure reads as false.
     */
    private boolean hasLocTrackPermission(String where) {
        boolean hasPermission = false;
        try {
            hasPermission = dataManager.hasPermission("loc_track", "track_v2", where);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasPermission;
    }
}
