package competent.groove.feetport.utils;

/**
 * Key and type strings for notification payloads. Each value is compared as plain text, so it must
 * match the sender's spelling and case exactly. Renaming a field is harmless, but changing a value
 * breaks matching.
 */
public class NotificationTypes {

    public static String assignTask="assign_task";
    public static String unassignTask="unassign_task";
    public static String assignedForm = "assigned_form";
    public static String unassignedForm = "unassigned_form";
    public static String territory = "territory";
    public static String tasks = "tasks";
    public static String formId = "form_id";
    public static String purpose="purpose";
    public static String revokePriority="revoke_priority";
    public static String assignReminder="assign_reminder";
    public static String notifyReminder="notify_reminder";
    public static String assignPriority="assign_priority";
    public static String claimStatus="claim_status";
    public static String claimId="claim_id";
    public static String activityUpdate="activity_update";

    /**
     * This is the only upper-case value. A lower-case spelling would be a different string and
     * would not match.
     */
    public static String homeScreenUpdate="HOME_SCREEN_UPDATE";
    public static String image="image";
    public static String body="body";
    public static String title="title";
    public static String activity="activity";
    public static String activityCode="activity_code";
    public static String taskId="task_id";
    public static String link="link";

    public static String mobileUserModified="mobile_user_modified";
    public static String assignedFormAccess="assigned_form_access";

    public static String mobileUserDeletion="mobile_user_deletion";
    public static String mobileDeviceDeletion="mobile_device_deletion";
    public static String userPasswordChanged="user_password_changed";
    public static String userLeaveDisapproved="user_leave_disapproved";
    public static String userLeaveApproved="user_leave_approved";
    public static String missingOut="missing_out";
    public static String generalNotification="general_notification";
    public static String deleteProfilePicture="delete_profile_picture";
    public static String taskComment = "task_comment";
    public static String areaAssigned = "area_assigned";

    public static String markAttendance="mark_attendance";

    public static String locationMissing="location_missing";
    public static String trackingMissing="tracking_missing";
    public static String quizSubmit="quiz_submit";
    public static String quizAssigned="quiz_assigned";
    public static String topicAssigned="topic_assigned";
    public static String topicUnassigned="topic_unassigned";
    public static String topicUpdate="topic_update";
    public static String roleUpdate="role_update";

    public static String dashboardGraph="dashboard_graph";

    public static String nearbyCustomer = "nearby_customer";
    public static String customerNudges = "customer_nudges";
}
