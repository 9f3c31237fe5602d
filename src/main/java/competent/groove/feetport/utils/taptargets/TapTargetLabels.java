/*
 * Display strings held as public static fields, read by name with no instance. The first block
 * names individual controls and screens; the block from generalModule on holds module names. None
 * of the fields are final, so any code can reassign one at run time, and every later read in the
 * process sees the new value. Several fields hold identical text, so a caller can tell them apart
 * only by which field it reads.
 */
package competent.groove.feetport.utils.taptargets;

/**
 * All members are static. An instance can be created through the implicit public constructor but
 * carries no state of its own.
 */
public class TapTargetLabels {

    /**
     * refreshLabel, refreshOtherLabel and refreshThirdLabel start as the same literal "Refresh".
     * Java interns equal literals, so == is true between them until one of them is reassigned.
     */
    public static String refreshLabel = "Refresh";
    public static String checkInTitleLabel = "Check In";
    public static String addLabel = "Add";
    public static String todayLabel = "Today";
    public static String plannedAreaPlusLabel = "On planned area(s) - Plus";
    public static String orderLabel = "Order";
    /**
     * Each static field holds its own reference. Assigning a new string to refreshLabel leaves
     * this field at "Refresh".
     */
    public static String refreshOtherLabel = "Refresh";
    public static String finishTitleLabel = "Finish";
    /**
     * searchLabel, searchAltLabel and searchThirdLabel all equal "Search". searchTaskLabel
     * ("Searchtask") and catalogSearchLabel are different strings.
     */
    public static String searchLabel = "Search";
    public static String completedLabel = "Completed";
    public static String newTicketLabel = "New Ticket";
    public static String pendingLabel = "Pending";
    public static String newTicketTickLabel = "New Ticket - Tick mark";
    public static String userProfileTitleLabel = "User Profile";
    public static String plannerMapLocationLabel = "Planner - Map Location";
    public static String calendarLabel = "Calendar";
    public static String listingLabel = "Listing";
    public static String areaMappingLabel = "Area Mapping";
    public static String searchAltLabel = "Search";
    public static String sortLabel = "Sort";
    public static String settingsLabel = "Settings";
    /**
     * "Compose task" and composeTaskAltLabel's "Composetask" differ by one space, so equals
     * between them is false.
     */
    public static String composeTaskLabel = "Compose task";
    public static String supportLabel = "Support";
    public static String deleteLabel = "Delete";
    public static String beatPlanTitleLabel = "Beat Plan";
    public static String returnLabel = "Return";
    public static String scheduledLabel = "Scheduled";
    /**
     * "Follow UP" and "Follow up" differ only in case: equals returns false and equalsIgnoreCase
     * returns true.
     */
    public static String followUpLabel = "Follow UP";
    public static String followUpTitleLabel = "Follow up";
    public static String videoManualLabel = "Video Manual";
    public static String cancelSyncLabel = "Cancel Sync";
    public static String catalogLabel = "Catalog";
    public static String rescheduleLabel = "Reschedule";
    /**
     * attendanceTitleLabel and attendanceLabel both hold "Attendance"; comparing the texts cannot
     * separate them.
     */
    public static String attendanceTitleLabel = "Attendance";
    public static String startNowLabel = "Start now";
    public static String expensesLabel = "Expenses";
    public static String scheduleNewTaskLabel = "ScheduleNewTask";
    public static String remindersLabel = "Reminders";
    public static String followUpTickLabel = "Follow up - Tick";
    public static String meetingsLabel = "Meetings";
    public static String helpBubblesLabel = "Help Bubbles";
    public static String contactBeatPlanLabel = "Contact Beat Plan";
    public static String catalogSearchLabel = "CatalogSearch";
    /**
     * Lower-case "comment". A case-sensitive comparison against "Comment" fails.
     */
    public static String commentLabel = "comment";
    public static String todayPendingLabel = "Today pending";
    public static String todayCompletedLabel = "Today completed";
    public static String todaySortingLabel = "Today sorting";
    public static String menuLabel = "Menu";
    public static String todayResetLabel = "Today reset";
    /**
     * Same text as attendanceTitleLabel above.
     */
    public static String attendanceLabel = "Attendance";
    public static String todayRouteLabel = "Today route";
    public static String activitiesLabel = "Activities";
    public static String infoNextLabel = "Info Next";
    public static String refreshThirdLabel = "Refresh";
    public static String locationNextLabel = "Location Next";
    public static String organisationHierarchyLabel = "OrganisationHierarchy";
    public static String markAttendanceFabLabel = "Mark Attendance FAB";
    public static String createNewLabel = "Create new";
    public static String countsLabel = "Counts";
    public static String composeTaskAltLabel = "Composetask";
    public static String saveLabel = "Save";
    public static String sortAltLabel = "Sort";
    public static String editLabel = "Edit";
    /**
     * "CheckIn" has no space, so it is not equal to checkInTitleLabel or checkInModule, which both
     * hold "Check In".
     */
    public static String checkInLabel = "CheckIn";
    public static String submitLabel = "Submit";
    public static String resetLabel = "Reset";
    /**
     * "refresh" in lower case does not equal the three "Refresh" fields under equals, but does
     * under equalsIgnoreCase.
     */
    public static String refreshLowerLabel = "refresh";
    public static String saveCloseLabel = "SaveClose";
    /**
     * editSecondLabel repeats editLabel. In the same way, deleteSecondLabel, saveSecondLabel,
     * createNewSecondLabel and addSecondLabel repeat earlier fields, and sortAltLabel repeats
     * sortLabel.
     */
    public static String editSecondLabel = "Edit";
    public static String finishSyncLabel = "FinishSync";
    public static String deleteSecondLabel = "Delete";
    public static String retrySyncLabel = "RetrySync";
    public static String createNewSecondLabel = "Create new";
    public static String retryAllLabel = "RetryAll";
    public static String saveSecondLabel = "Save";
    public static String finishLabel = "Finish";
    public static String addSecondLabel = "Add";
    public static String startLabel = "Start";
    public static String contactLabel = "Contact";
    public static String deferLabel = "Defer";
    public static String actionsLabel = "Actions";
    public static String actionLabel = "Action";
    public static String mapIconLabel = "Map icon";
    public static String userProfileLabel = "UserProfile";
    /**
     * The text here is a short phrase with spaces and parentheses, not a single word, so any code
     * that splits or matches on words sees several tokens.
     */
    public static String ellipsisLabel = "An ellipsis (three dots)";
    public static String searchThirdLabel = "Search";
    public static String connectedLabel = "Connected";
    public static String searchTaskLabel = "Searchtask";
    public static String newLabel = "New";
    public static String orderSearchLabel = "OrderSearch";
    public static String routePlanLabel = "Route Plan";
    public static String orderQuantityLabel = "OrderQuantity";
    public static String allLabel = "All";
    public static String orderNewProductLabel = "OrderNewProduct";
    public static String filtersLabel = "Filters";
    public static String orderProductDetailsLabel = "OrderProductDetails";
    public static String dashboardLabel = "Dashboard";
    /**
     * Same text as beatPlanTitleLabel. contactBeatPlanLabel ("Contact Beat Plan") is a separate
     * string.
     */
    public static String beatPlanLabel = "Beat Plan";
    public static String activityLabel = "Activity";
    public static String homeLabel = "Home";
    public static String profileLabel = "Profile";
    public static String hierarchyLabel = "Hierarchy";
    public static String syncLabel = "Sync";
    public static String createLabel = "Create";
    public static String mapLabel = "Map";
    public static String schedulerLabel = "Scheduler";
    public static String scheduleLabel = "Schedule";
    public static String productLabel = "Product";
    public static String paymentLabel = "Payment";
    public static String quotationLabel = "Quotation";
    public static String filterLabel = "Filter";
    public static String timelineLabel = "Timeline";
    public static String attachmentLabel = "Attachment";
    public static String reminderLabel = "Reminder";
    public static String retryLabel = "Retry";
    public static String assignLabel = "Assign";
    public static String priorityLabel = "Priority";
    public static String deadlineLabel = "Deadline";
    public static String areaLabel = "Area";
    public static String noteLabel = "Note";
    public static String cardLabel = "Card";
    public static String cardTitleLabel = "Card Title";
    public static String cardActionLabel = "Card Action";
    /**
     * The Alt, Third and numbered variants from here on each add a word, so every one of them is a
     * distinct string.
     */
    public static String dynamicLabel = "Dynamic";
    public static String dynamicAltLabel = "Dynamic Alt";
    public static String homeScreenLabel = "Home Screen";
    public static String homeScreenAltLabel = "Home Screen Alt";
    public static String workflowLabel = "Workflow";
    public static String statusOneLabel = "Status One";
    public static String statusTwoLabel = "Status Two";
    public static String statusThreeLabel = "Status Three";
    public static String statusFourLabel = "Status Four";
    public static String blockLabel = "Block";
    public static String avatarLabel = "Avatar";
    public static String avatarAltLabel = "Avatar Alt";
    public static String editAltLabel = "Edit Alt";
    public static String locationLabel = "Location";
    public static String locationAltLabel = "Location Alt";
    public static String groupLabel = "Group";
    public static String groupAltLabel = "Group Alt";
    public static String groupThirdLabel = "Group Third";
    /**
     * Module names. Many equal an earlier label: contactModule, productModule, catalogModule,
     * orderModule, homeModule, profileModule, calendarModule, schedulerModule, reminderModule,
     * attachmentModule, cardModule, blockModule and avatarModule each match the label of the same
     * stem, and checkInModule matches checkInTitleLabel.
     */
    public static String generalModule = "General";
    public static String contactModule = "Contact";
    public static String checkInModule = "Check In";
    /**
     * "Beat" matches no label; the beat-plan labels all carry "Plan".
     */
    public static String beatModule = "Beat";
    public static String reminderModule = "Reminder";
    public static String expenseModule = "Expense";
    public static String taskModule = "Task";
    public static String profileModule = "Profile";
    public static String schedulerModule = "Scheduler";
    public static String calendarModule = "Calendar";
    /**
     * "Planned Area" differs from plannedAreaPlusLabel, which adds "(s) - Plus".
     */
    public static String plannedAreaModule = "Planned Area";
    public static String productModule = "Product";
    public static String catalogModule = "Catalog";
    public static String orderModule = "Order";
    public static String routeModule = "Route";
    public static String meetingModule = "Meeting";
    public static String helpModule = "Help";
    public static String attachmentModule = "Attachment";
    public static String cardModule = "Card";
    public static String homeModule = "Home";
    /**
     * "Status" equals none of statusOneLabel through statusFourLabel, which all carry a number
     * word.
     */
    public static String statusModule = "Status";
    public static String blockModule = "Block";
    /**
     * Equals avatarLabel, but not avatarAltLabel ("Avatar Alt").
     */
    public static String avatarModule = "Avatar";

}
