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

    /**
     * Upper-case names used by NotificationPurpose. Where a field above carries the same key or
     * type, the name points at it; the others take their value from their own name.
     */
    public static String KEY_BODY = body;
    public static String KEY_TITLE = title;
    public static String KEY_LINK = link;
    public static String KEY_PURPOSE = purpose;
    public static String KEY_IMAGE = image;
    public static String KEY_TASK_ID = taskId;
    public static String KEY_ACTIVITY_CODE = activityCode;
    public static String KEY_TASK_CODE = activityCode;
    public static String KEY_TASK_ACTIVITY = activity;
    public static String KEY_CLAIM_ID = claimId;
    public static String KEY_ASSIGNED_FORMS = assignedForm;
    public static String KEY_UNASSIGNED_FORMS = unassignedForm;
    public static String KEY_UPDATED_FORMS = formId;
    public static String KEY_UNASSIGNED_TASKS = tasks;
    public static String FORM_ASSIGNED = assignedFormAccess;
    public static String TASK_ASSIGNED = assignTask;
    public static String TASK_UNASSIGNED = unassignTask;
    public static String TASK_UPDATED = activityUpdate;
    public static String TASK_COMMENT = taskComment;
    public static String AREA_ASSIGNED = areaAssigned;
    public static String CLAIM_UPDATED = claimStatus;
    public static String QUIZ_ASSIGNED = quizAssigned;
    public static String QUIZ_UPDATED = "quiz_updated";
    public static String QUIZ_TOPIC_UPDATED = topicUpdate;
    public static String QUIZ_AUTO_SUBMIT = quizSubmit;
    public static String TOPIC_ASSIGNED = topicAssigned;
    public static String ROLE_UPDATED = roleUpdate;
    public static String DEVICE_DELETED = mobileDeviceDeletion;
    public static String USER_DELETED = mobileUserDeletion;
    public static String USER_MODIFIED = mobileUserModified;
    public static String PASSWORD_CHANGED = userPasswordChanged;
    public static String LEAVE_APPROVED = userLeaveApproved;
    public static String LEAVE_DISAPPROVED = userLeaveDisapproved;
    public static String LEAVE_UPDATED = "leave_updated";
    public static String MARK_ATTENDANCE = markAttendance;
    public static String LOCATION_ERROR = locationMissing;
    public static String LOCATION_ALERT = trackingMissing;
    public static String REMINDER = notifyReminder;
    public static String REMINDERS_UPDATED = assignReminder;
    public static String BEAT_PLAN_ASSIGNED = "beat_plan_assigned";
    public static String BEAT_PLAN_UPDATED = "beat_plan_updated";
    public static String RECORD_DELETED = "record_deleted";
    public static String LOCAL_DATA_DELETED = "local_data_deleted";
    public static String DATA_CLEARED = "data_cleared";
    public static String ANALYTICS_ASSIGNED = dashboardGraph;
    public static String DASHBOARD_MENU_UPDATED = homeScreenUpdate;
}
