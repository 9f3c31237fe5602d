/*
 * Shows chains of single help bubbles (MaterialIntroView circles) over screen controls, with
 * bubble texts taken from stored TapTargets rows. Most public entry points first ask
 * rolesPermissions whether self-help is enabled and treat a failed check as enabled. They then
 * reload the texts with loadTapTargets, sometimes inflate a toolbar menu so a menu item can be
 * found by id, and show the first bubble through showTapTarget with a flag string. Dismissing a
 * bubble calls onUserClicked with that flag, which takes the next anchor from the stored activity
 * or from view fields the entry point saved, and shows the next bubble under a new flag. A chain
 * ends when a flag's case shows nothing or the flag has no case. Texts are read from
 * tapTargetModel, so a load must come before any bubble that reads them, and the one-line methods
 * at the end only map other names onto these entry points.
 */
package competent.groove.feetport.utils.taptargets;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.TapTargets;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.dynamicform.presenter.RolesPermissions;

import co.mobiwise.materialintro.animation.MaterialIntroListener;
import co.mobiwise.materialintro.shape.FocusGravity;
import co.mobiwise.materialintro.shape.ShapeType;

import io.realm.RealmResults;

import javax.inject.Inject;
import javax.inject.Singleton;
import timber.log.Timber;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.getkeepsafe.taptargetview.TapTarget;
import co.mobiwise.materialintro.view.MaterialIntroView;
import co.mobiwise.materialintro.shape.Focus;

/**
 * One shared instance drives every self-help bubble in the app. Because it is a singleton, the
 * activity and view fields below keep whatever the most recent entry point stored. The dismiss
 * callback onUserClicked(String) reads those fields, so starting a chain from a second screen redirects the
 * rest of any chain still running. This instance is handed to every bubble through
 * builder.setListener(this), and onUserClicked(String) is its MaterialIntroListener callback.
 */
@Singleton
public class CustomTapTarget implements MaterialIntroListener {
    /**
     * This is the activity used by onUserClicked(String) for findViewById on the next step of a chain. Each
     * entry point overwrites it. setFollowUpAddTapTarget, setAreaTapTarget,
     * setBeatToolbarTapTargets and showSelfHelpCompletedTapTarget do not store it here.
     * showToolbarTargets stores it for the toolbar path.
     */
    Activity activity;
    /**
     * Filled in by injection after the constructor returns, so it is null inside the constructor.
     * Each public set or show entry point other than setFabTapTarget and
     * showSelfHelpCompletedTapTarget calls isSelfHelpEnabled() on it before showing anything;
     * showTapTarget itself makes no check.
     */
    @Inject
    RolesPermissions rolesPermissions;

    @Inject
    PrefsDataManager prefsDataManager;

    @Inject
    FormData formData;
    /**
     * Holds the texts of the most recent load and is null until loadTapTargets first runs.
     * setFabTapTarget, setSaveCloseTapTarget and setCheckInTapTarget read it without loading, so
     * they show whatever an earlier entry point loaded; with no earlier load the getter call
     * throws NullPointerException, which their catch blocks print and swallow.
     */
    private TapTargetText tapTargetModel;
    /**
     * Source of the TapTargets rows; every entry point that loads calls getTapTargets() on it and
     * passes the result straight to loadTapTargets.
     */
    private DataManager dataManager;

    @Inject
    public CustomTapTarget(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Written only by setFabTapTarget and read only in the "fabIdFlag" case of onUserClicked.
     * fabShowing is tested first, so when both are true the next bubble uses the delete text
     * rather than the return text.
     */
    boolean fabHasMenu, fabShowing;
    /**
     * Shared result of the latest self-help check. Each entry point that reads it assigns it
     * first, so its initial false is always overwritten before use.
     */
    private boolean permissionGranted = false;
    /**
     * These anchors are for later steps of a chain. They are stored by the entry point that starts
     * a chain and read in onUserClicked(String) after the previous bubble is dismissed. An instance field
     * never assigned stays null, so its step gets a null anchor.
     */
    View pendingFinishView, returnView, startView, remindersView,
            contactView,
            routeResetView,
            newBeatPlanMapView,
            newBeatPlanConnectedView,
            newBeatPlanNewView,
            newBeatPlanRouteView,
            routeTodayView,
            expensesSubmitView,
            beatSearchView;

    /**
     * Rebuilds tapTargetModel from the given rows. A fresh TapTargetText is created first, so no
     * text from an earlier load survives into this one. Each row is tested against the action and
     * module pairs in order, only the first matching branch runs, and a row matching no pair is
     * skipped. When two rows carry the same pair, the later row wins because its setters run last.
     */
    public void loadTapTargets(RealmResults<TapTargets> tapTargetsList) {
        // Any exception, such as one from a null list or a row whose action or module is null,
        // stops the loop. The catch prints it and keeps the partly filled model, so rows before
        // the failing one count and rows after it are lost.
        try {
            tapTargetModel = new TapTargetText();
            // RealmResults are tied to the thread of the Realm that produced them, so this loop
            // has to run on that thread, which is the caller's thread.
            for (int i = 0; i < tapTargetsList.size(); i++) {
                // Both fields are compared with equalsIgnoreCase, so a row whose action equals
                // TapTargetLabels.menuLabel and whose module equals generalModule in any letter
                // case fills the menu subject and text. The same action under a different module
                // does not match this branch and falls through to the next test.
                if (tapTargetsList.get(i).getAction().equalsIgnoreCase(TapTargetLabels.menuLabel) &&
                        tapTargetsList.get(i).getModule().equalsIgnoreCase(TapTargetLabels.generalModule)) {
                    tapTargetModel.setMenuSubject(tapTargetsList.get(i).getSubject());
                    tapTargetModel.setMenuText(tapTargetsList.get(i).getText());
                } else if (tapTargetsList.get(i).getAction().equalsIgnoreCase(TapTargetLabels.homeLabel) &&
                        tapTargetsList.get(i).getModule().equalsIgnoreCase(TapTargetLabels.generalModule)) {
                    tapTargetModel.setHomeSubject(tapTargetsList.get(i).getSubject());
                    tapTargetModel.setHomeText(tapTargetsList.get(i).getText());
                } else if (tapTargetsList.get(i).getAction().equalsIgnoreCase(TapTargetLabels.activitiesLabel) &&
                        tapTargetsList.get(i).getModule().equalsIgnoreCase(TapTargetLabels.generalModule)) {
                    tapTargetModel.setActivitiesSubject(tapTargetsList.get(i).getSubject());
                    tapTargetModel.setActivitiesText(tapTargetsList.get(i).getText());
                } else if (tapTargetsList.get(i).getAction().equalsIgnoreCase(TapTargetLabels.calendarLabel) &&
                        tapTargetsList.get(i).getModule().equalsIgnoreCase(TapTargetLabels.generalModule)) {
                    tapTargetModel.setCalendarSubject(tapTargetsList.get(i).getSubject());
                    tapTargetModel.setCalendarText(tapTargetsList.get(i).getText());
                } else if (tapTargetsList.get(i).getAction().equalsIgnoreCase(TapTargetLabels.organisationHierarchyLabel) &&
                        tapTargetsList.get(i).getModule().equalsIgnoreCase(TapTargetLabels.generalModule)) {
                    tapTargetModel.setOrganisationHierarchySubject(tapTargetsList.get(i).getSubject());
                    tapTargetModel.setOrganisationHierarchyText(tapTargetsList.get(i).getText());
                } else if (tapTargetsList.get(i).getAction().equalsIgnoreCase(TapTargetLabels.attendanceLabel) &&
                        tapTargetsList.get(i).getModule().equalsIgnoreCase(TapTargetLabels.generalModule)) {
                    tapTargetModel.setAttendanceSubject(tapTargetsList.get(i).getSubject());
                    tapTargetModel.setAttendanceText(tapTargetsList.get(i).getText());

                } else if (tapTargetsList.get(i).getAction().equalsIgnoreCase(TapTargetLabels.profileLabel) &&
                        tapTargetsList.get(i).getModule().equalsIgnoreCase(TapTargetLabels.contactModule)) {
                    // The module is what separates branches with similar actions: profile, pending
                    // and map are accepted only under contactModule, while menu, home, calendar
                    // and settings are accepted only under generalModule.
                    tapTargetModel.setProfileSubject(tapTargetsList.get(i).getSubject());
                    tapTargetModel.setProfileText(tapTargetsList.get(i).getText());

                } else if (tapTargetsList.get(i).getAction().equalsIgnoreCase(TapTargetLabels.pendingLabel) &&
                        tapTargetsList.get(i).getModule().equalsIgnoreCase(TapTargetLabels.contactModule)) {
                    tapTargetModel.setPendingSubject(tapTargetsList.get(i).getSubject());
                    tapTargetModel.setPendingText(tapTargetsList.get(i).getText());

                } else if (tapTargetsList.get(i).getAction().equalsIgnoreCase(TapTargetLabels.checkInLabel) &&
                        tapTargetsList.get(i).getModule().equalsIgnoreCase(TapTargetLabels.checkInModule)) {
                    // Check-in is the only action matched under checkInModule.
                    tapTargetModel.setCheckInSubject(tapTargetsList.get(i).getSubject());
                    tapTargetModel.setCheckInText(tapTargetsList.get(i).getText());
                } else if (tapTargetsList.get(i).getAction().equalsIgnoreCase(TapTargetLabels.resetLabel) &&
                        tapTargetsList.get(i).getModule().equalsIgnoreCase(TapTargetLabels.beatModule)) {
                    tapTargetModel.setResetSubject(tapTargetsList.get(i).getSubject());
                    tapTargetModel.setResetText(tapTargetsList.get(i).getText());

                } else if (tapTargetsList.get(i).getAction().equalsIgnoreCase(TapTargetLabels.saveLabel) &&
                        tapTargetsList.get(i).getModule().equalsIgnoreCase(TapTargetLabels.reminderModule)) {
                    tapTargetModel.setSaveSubject(tapTargetsList.get(i).getSubject());
                    tapTargetModel.setSaveText(tapTargetsList.get(i).getText());
                } else if (tapTargetsList.get(i).getAction().equalsIgnoreCase(TapTargetLabels.hierarchyLabel) &&
                        tapTargetsList.get(i).getModule().equalsIgnoreCase(TapTargetLabels.reminderModule)) {
                    tapTargetModel.setHierarchySubject(tapTargetsList.get(i).getSubject());
                    tapTargetModel.setHierarchyText(tapTargetsList.get(i).getText());
                } else if (tapTargetsList.get(i).getAction().equalsIgnoreCase(TapTargetLabels.syncLabel) &&
                        tapTargetsList.get(i).getModule().equalsIgnoreCase(TapTargetLabels.expenseModule)) {
                    tapTargetModel.setSyncSubject(tapTargetsList.get(i).getSubject());
                    tapTargetModel.setSyncText(tapTargetsList.get(i).getText());
                } else if (tapTargetsList.get(i).getAction().equalsIgnoreCase(TapTargetLabels.createLabel) &&
                        tapTargetsList.get(i).getModule().equalsIgnoreCase(TapTargetLabels.expenseModule)) {
                    tapTargetModel.setCreateSubject(tapTargetsList.get(i).getSubject());
                    tapTargetModel.setCreateText(tapTargetsList.get(i).getText());

                } else if (tapTargetsList.get(i).getAction().equalsIgnoreCase(TapTargetLabels.finishLabel) &&
                        tapTargetsList.get(i).getModule().equalsIgnoreCase(TapTargetLabels.taskModule)) {
                    // Finish, start, defer and activity are all matched under taskModule, and
                    // delete and return further down belong to the same module, each filling its
                    // own subject and text.
                    tapTargetModel.setFinishSubject(tapTargetsList.get(i).getSubject());
                    tapTargetModel.setFinishText(tapTargetsList.get(i).getText());
                } else if (tapTargetsList.get(i).getAction().equalsIgnoreCase(TapTargetLabels.startLabel) &&
                        tapTargetsList.get(i).getModule().equalsIgnoreCase(TapTargetLabels.taskModule)) {
                    tapTargetModel.setStartSubject(tapTargetsList.get(i).getSubject());
                    tapTargetModel.setStartText(tapTargetsList.get(i).getText());
                } else if (tapTargetsList.get(i).getAction().equalsIgnoreCase(TapTargetLabels.deferLabel) &&
                        tapTargetsList.get(i).getModule().equalsIgnoreCase(TapTargetLabels.taskModule)) {
                    tapTargetModel.setDeferSubject(tapTargetsList.get(i).getSubject());
                    tapTargetModel.setDeferText(tapTargetsList.get(i).getText());
                } else if (tapTargetsList.get(i).getAction().equalsIgnoreCase(TapTargetLabels.activityLabel) &&
                        tapTargetsList.get(i).getModule().equalsIgnoreCase(TapTargetLabels.taskModule)) {
                    tapTargetModel.setActivitySubject(tapTargetsList.get(i).getSubject());
                    tapTargetModel.setActivityText(tapTargetsList.get(i).getText());
                } else if (tapTargetsList.get(i).getAction().equalsIgnoreCase(TapTargetLabels.userProfileLabel) &&
                        tapTargetsList.get(i).getModule().equalsIgnoreCase(TapTargetLabels.profileModule)) {
                    tapTargetModel.setUserProfileSubject(tapTargetsList.get(i).getSubject());
                    tapTargetModel.setUserProfileText(tapTargetsList.get(i).getText());
                } else if (tapTargetsList.get(i).getAction().equalsIgnoreCase(TapTargetLabels.settingsLabel) &&
                        tapTargetsList.get(i).getModule().equalsIgnoreCase(TapTargetLabels.generalModule)) {
                    tapTargetModel.setSettingsSubject(tapTargetsList.get(i).getSubject());
                    tapTargetModel.setSettingsText(tapTargetsList.get(i).getText());
                } else if (tapTargetsList.get(i).getAction().equalsIgnoreCase(TapTargetLabels.mapLabel) &&
                        tapTargetsList.get(i).getModule().equalsIgnoreCase(TapTargetLabels.contactModule)) {
                    tapTargetModel.setMapSubject(tapTargetsList.get(i).getSubject());
                    tapTargetModel.setMapText(tapTargetsList.get(i).getText());
                } else if (tapTargetsList.get(i).getAction().equalsIgnoreCase(TapTargetLabels.schedulerLabel) &&
                        tapTargetsList.get(i).getModule().equalsIgnoreCase(TapTargetLabels.schedulerModule)) {
                    tapTargetModel.setSchedulerSubject(tapTargetsList.get(i).getSubject());
                    tapTargetModel.setSchedulerText(tapTargetsList.get(i).getText());
                } else if (tapTargetsList.get(i).getAction().equalsIgnoreCase(TapTargetLabels.dashboardLabel) &&
                        tapTargetsList.get(i).getModule().equalsIgnoreCase(TapTargetLabels.schedulerModule)) {
                    tapTargetModel.setDashboardSubject(tapTargetsList.get(i).getSubject());
                    tapTargetModel.setDashboardText(tapTargetsList.get(i).getText());
                } else if (tapTargetsList.get(i).getAction().equalsIgnoreCase(TapTargetLabels.scheduleLabel) &&
                        tapTargetsList.get(i).getModule().equalsIgnoreCase(TapTargetLabels.schedulerModule)) {
                    tapTargetModel.setScheduleSubject(tapTargetsList.get(i).getSubject());
                    tapTargetModel.setScheduleText(tapTargetsList.get(i).getText());
                } else if (tapTargetsList.get(i).getAction().equalsIgnoreCase(TapTargetLabels.expensesLabel) &&
                        tapTargetsList.get(i).getModule().equalsIgnoreCase(TapTargetLabels.schedulerModule)) {
                    tapTargetModel.setExpensesSubject(tapTargetsList.get(i).getSubject());
                    tapTargetModel.setExpensesText(tapTargetsList.get(i).getText());
                } else if (tapTargetsList.get(i).getAction().equalsIgnoreCase(TapTargetLabels.beatPlanLabel) &&
                        tapTargetsList.get(i).getModule().equalsIgnoreCase(TapTargetLabels.generalModule)) {
                    tapTargetModel.setBeatPlanSubject(tapTargetsList.get(i).getSubject());
                    tapTargetModel.setBeatPlanText(tapTargetsList.get(i).getText());
                } else if (tapTargetsList.get(i).getAction().equalsIgnoreCase(TapTargetLabels.refreshLabel) &&
                        tapTargetsList.get(i).getModule().equalsIgnoreCase(TapTargetLabels.calendarModule)) {
                    tapTargetModel.setRefreshSubject(tapTargetsList.get(i).getSubject());
                    tapTargetModel.setRefreshText(tapTargetsList.get(i).getText());
                    // Only this calendar refresh branch also logs its subject and text through
                    // Timber after storing them.
                    Timber.d("calendarTargets subject  " + tapTargetsList.get(i).getSubject());
                    Timber.d("calendarTargets description  " + tapTargetsList.get(i).getText());
                } else if (tapTargetsList.get(i).getAction().equalsIgnoreCase(TapTargetLabels.addLabel) &&
                        tapTargetsList.get(i).getModule().equalsIgnoreCase(TapTargetLabels.calendarModule)) {
                    tapTargetModel.setAddSubject(tapTargetsList.get(i).getSubject());
                    tapTargetModel.setAddText(tapTargetsList.get(i).getText());
                } else if (tapTargetsList.get(i).getAction().equalsIgnoreCase(TapTargetLabels.plannedAreaPlusLabel) &&
                        tapTargetsList.get(i).getModule().equalsIgnoreCase(TapTargetLabels.plannedAreaModule)) {
                    tapTargetModel.setPlannedAreaPlusSubject(tapTargetsList.get(i).getSubject());
                    tapTargetModel.setPlannedAreaPlusText(tapTargetsList.get(i).getText());
                } else if (tapTargetsList.get(i).getAction().equalsIgnoreCase(TapTargetLabels.productLabel) &&
                        tapTargetsList.get(i).getModule().equalsIgnoreCase(TapTargetLabels.productModule)) {
                    tapTargetModel.setProductSubject(tapTargetsList.get(i).getSubject());
                    tapTargetModel.setProductText(tapTargetsList.get(i).getText());
                } else if (tapTargetsList.get(i).getAction().equalsIgnoreCase(TapTargetLabels.searchLabel) &&
                        tapTargetsList.get(i).getModule().equalsIgnoreCase(TapTargetLabels.catalogModule)) {
                    tapTargetModel.setSearchSubject(tapTargetsList.get(i).getSubject());
                    tapTargetModel.setSearchText(tapTargetsList.get(i).getText());
                } else if (tapTargetsList.get(i).getAction().equalsIgnoreCase(TapTargetLabels.newTicketLabel) &&
                        tapTargetsList.get(i).getModule().equalsIgnoreCase(TapTargetLabels.catalogModule)) {
                    tapTargetModel.setNewTicketSubject(tapTargetsList.get(i).getSubject());
                    tapTargetModel.setNewTicketText(tapTargetsList.get(i).getText());
                } else if (tapTargetsList.get(i).getAction().equalsIgnoreCase(TapTargetLabels.catalogLabel) &&
                        tapTargetsList.get(i).getModule().equalsIgnoreCase(TapTargetLabels.catalogModule)) {
                    tapTargetModel.setCatalogSubject(tapTargetsList.get(i).getSubject());
                    tapTargetModel.setCatalogText(tapTargetsList.get(i).getText());
                } else if (tapTargetsList.get(i).getAction().equalsIgnoreCase(TapTargetLabels.paymentLabel) &&
                        tapTargetsList.get(i).getModule().equalsIgnoreCase(TapTargetLabels.orderModule)) {
                    // orderModule groups five actions here and below: payment, listing, quotation,
                    // sort and filter.
                    tapTargetModel.setPaymentSubject(tapTargetsList.get(i).getSubject());
                    tapTargetModel.setPaymentText(tapTargetsList.get(i).getText());
                } else if (tapTargetsList.get(i).getAction().equalsIgnoreCase(TapTargetLabels.listingLabel) &&
                        tapTargetsList.get(i).getModule().equalsIgnoreCase(TapTargetLabels.orderModule)) {
                    tapTargetModel.setListingSubject(tapTargetsList.get(i).getSubject());
                    tapTargetModel.setListingText(tapTargetsList.get(i).getText());
                } else if (tapTargetsList.get(i).getAction().equalsIgnoreCase(TapTargetLabels.quotationLabel) &&
                        tapTargetsList.get(i).getModule().equalsIgnoreCase(TapTargetLabels.orderModule)) {
                    tapTargetModel.setQuotationSubject(tapTargetsList.get(i).getSubject());
                    tapTargetModel.setQuotationText(tapTargetsList.get(i).getText());

                } else if (tapTargetsList.get(i).getAction().equalsIgnoreCase(TapTargetLabels.sortLabel) &&
                        tapTargetsList.get(i).getModule().equalsIgnoreCase(TapTargetLabels.orderModule)) {
                    tapTargetModel.setSortSubject(tapTargetsList.get(i).getSubject());
                    tapTargetModel.setSortText(tapTargetsList.get(i).getText());
                } else if (tapTargetsList.get(i).getAction().equalsIgnoreCase(TapTargetLabels.filterLabel) &&
                        tapTargetsList.get(i).getModule().equalsIgnoreCase(TapTargetLabels.orderModule)) {
                    tapTargetModel.setFilterSubject(tapTargetsList.get(i).getSubject());
                    tapTargetModel.setFilterText(tapTargetsList.get(i).getText());
                } else if (tapTargetsList.get(i).getAction().equalsIgnoreCase(TapTargetLabels.deleteLabel) &&
                        tapTargetsList.get(i).getModule().equalsIgnoreCase(TapTargetLabels.taskModule)) {
                    tapTargetModel.setDeleteSubject(tapTargetsList.get(i).getSubject());
                    tapTargetModel.setDeleteText(tapTargetsList.get(i).getText());

                } else if (tapTargetsList.get(i).getAction().equalsIgnoreCase(TapTargetLabels.returnLabel) &&
                        tapTargetsList.get(i).getModule().equalsIgnoreCase(TapTargetLabels.taskModule)) {
                    tapTargetModel.setReturnSubject(tapTargetsList.get(i).getSubject());
                    tapTargetModel.setReturnText(tapTargetsList.get(i).getText());

                } else if (tapTargetsList.get(i).getAction().equalsIgnoreCase(TapTargetLabels.followUpLabel) &&
                        tapTargetsList.get(i).getModule().equalsIgnoreCase(TapTargetLabels.expenseModule)) {
                    // Follow-up and cancel-sync are matched under expenseModule, like sync and
                    // create above.
                    tapTargetModel.setFollowUpSubject(tapTargetsList.get(i).getSubject());
                    tapTargetModel.setFollowUpText(tapTargetsList.get(i).getText());
                } else if (tapTargetsList.get(i).getAction().equalsIgnoreCase(TapTargetLabels.cancelSyncLabel) &&
                        tapTargetsList.get(i).getModule().equalsIgnoreCase(TapTargetLabels.expenseModule)) {
                    tapTargetModel.setCancelSyncSubject(tapTargetsList.get(i).getSubject());
                    tapTargetModel.setCancelSyncText(tapTargetsList.get(i).getText());

                } else if (tapTargetsList.get(i).getAction().equalsIgnoreCase(TapTargetLabels.rescheduleLabel) &&
                        tapTargetsList.get(i).getModule().equalsIgnoreCase(TapTargetLabels.routeModule)) {
                    // Reschedule, reminder and retry are matched under routeModule.
                    tapTargetModel.setRescheduleSubject(tapTargetsList.get(i).getSubject());
                    tapTargetModel.setRescheduleText(tapTargetsList.get(i).getText());
                } else if (tapTargetsList.get(i).getAction().equalsIgnoreCase(TapTargetLabels.timelineLabel) &&
                        tapTargetsList.get(i).getModule().equalsIgnoreCase(TapTargetLabels.meetingModule)) {
                    tapTargetModel.setTimelineSubject(tapTargetsList.get(i).getSubject());
                    tapTargetModel.setTimelineText(tapTargetsList.get(i).getText());
                } else if (tapTargetsList.get(i).getAction().equalsIgnoreCase(TapTargetLabels.helpBubblesLabel) &&
                        tapTargetsList.get(i).getModule().equalsIgnoreCase(TapTargetLabels.helpModule)) {
                    tapTargetModel.setHelpBubblesSubject(tapTargetsList.get(i).getSubject());
                    tapTargetModel.setHelpBubblesText(tapTargetsList.get(i).getText());
                } else if (tapTargetsList.get(i).getAction().equalsIgnoreCase(TapTargetLabels.attachmentLabel) &&
                        tapTargetsList.get(i).getModule().equalsIgnoreCase(TapTargetLabels.attachmentModule)) {
                    tapTargetModel.setAttachmentSubject(tapTargetsList.get(i).getSubject());
                    tapTargetModel.setAttachmentText(tapTargetsList.get(i).getText());
                } else if (tapTargetsList.get(i).getAction().equalsIgnoreCase(TapTargetLabels.commentLabel) &&
                        tapTargetsList.get(i).getModule().equalsIgnoreCase(TapTargetLabels.beatModule)) {
                    tapTargetModel.setCommentSubject(tapTargetsList.get(i).getSubject());
                    tapTargetModel.setCommentText(tapTargetsList.get(i).getText());
                } else if (tapTargetsList.get(i).getAction().equalsIgnoreCase(TapTargetLabels.reminderLabel) &&
                        tapTargetsList.get(i).getModule().equalsIgnoreCase(TapTargetLabels.routeModule)) {
                    tapTargetModel.setReminderSubject(tapTargetsList.get(i).getSubject());
                    tapTargetModel.setReminderText(tapTargetsList.get(i).getText());
                } else if (tapTargetsList.get(i).getAction().equalsIgnoreCase(TapTargetLabels.retryLabel) &&
                        tapTargetsList.get(i).getModule().equalsIgnoreCase(TapTargetLabels.routeModule)) {
                    tapTargetModel.setRetrySubject(tapTargetsList.get(i).getSubject());
                    tapTargetModel.setRetryText(tapTargetsList.get(i).getText());
                } else if (tapTargetsList.get(i).getAction().equalsIgnoreCase(TapTargetLabels.rescheduleLabel) &&
                        tapTargetsList.get(i).getModule().equalsIgnoreCase(TapTargetLabels.routeModule)) {
                    tapTargetModel.setRescheduleSubject(tapTargetsList.get(i).getSubject());
                    tapTargetModel.setRescheduleAltText(tapTargetsList.get(i).getText());
                } else if (tapTargetsList.get(i).getAction().equalsIgnoreCase(TapTargetLabels.assignLabel) &&
                        tapTargetsList.get(i).getModule().equalsIgnoreCase(TapTargetLabels.beatModule)) {
                    // beatModule covers reset, comment, assign, priority, deadline, area and note;
                    // each fills its own subject and text.
                    tapTargetModel.setAssignSubject(tapTargetsList.get(i).getSubject());
                    tapTargetModel.setAssignText(tapTargetsList.get(i).getText());
                } else if (tapTargetsList.get(i).getAction().equalsIgnoreCase(TapTargetLabels.priorityLabel) &&
                        tapTargetsList.get(i).getModule().equalsIgnoreCase(TapTargetLabels.beatModule)) {
                    tapTargetModel.setPrioritySubject(tapTargetsList.get(i).getSubject());
                    tapTargetModel.setPriorityText(tapTargetsList.get(i).getText());
                } else if (tapTargetsList.get(i).getAction().equalsIgnoreCase(TapTargetLabels.deadlineLabel) &&
                        tapTargetsList.get(i).getModule().equalsIgnoreCase(TapTargetLabels.beatModule)) {
                    tapTargetModel.setDeadlineSubject(tapTargetsList.get(i).getSubject());
                    tapTargetModel.setDeadlineText(tapTargetsList.get(i).getText());
                } else if (tapTargetsList.get(i).getAction().equalsIgnoreCase(TapTargetLabels.areaLabel) &&
                        tapTargetsList.get(i).getModule().equalsIgnoreCase(TapTargetLabels.beatModule)) {
                    tapTargetModel.setAreaSubject(tapTargetsList.get(i).getSubject());
                    tapTargetModel.setAreaText(tapTargetsList.get(i).getText());
                } else if (tapTargetsList.get(i).getAction().equalsIgnoreCase(TapTargetLabels.noteLabel) &&
                        tapTargetsList.get(i).getModule().equalsIgnoreCase(TapTargetLabels.beatModule)) {
                    tapTargetModel.setNoteSubject(tapTargetsList.get(i).getSubject());
                    tapTargetModel.setNoteText(tapTargetsList.get(i).getText());
                } else if (tapTargetsList.get(i).getAction().equalsIgnoreCase(TapTargetLabels.cardLabel) &&
                        tapTargetsList.get(i).getModule().equalsIgnoreCase(TapTargetLabels.cardModule)) {
                    // From here to the end, the card, home, status, block and avatar branches
                    // store only a text and set no subject, so those subject getters keep whatever
                    // a fresh TapTargetText holds.
                    tapTargetModel.setCardText(tapTargetsList.get(i).getText());
                } else if (tapTargetsList.get(i).getAction().equalsIgnoreCase(TapTargetLabels.cardTitleLabel) &&
                        tapTargetsList.get(i).getModule().equalsIgnoreCase(TapTargetLabels.cardModule)) {
                    tapTargetModel.setCardTitleText(tapTargetsList.get(i).getText());
                } else if (tapTargetsList.get(i).getAction().equalsIgnoreCase(TapTargetLabels.cardActionLabel) &&
                        tapTargetsList.get(i).getModule().equalsIgnoreCase(TapTargetLabels.cardModule)) {
                    tapTargetModel.setCardActionText(tapTargetsList.get(i).getText());
                } else if (tapTargetsList.get(i).getAction().equalsIgnoreCase(TapTargetLabels.dynamicLabel) &&
                        tapTargetsList.get(i).getModule().equalsIgnoreCase(TapTargetLabels.homeModule)) {
                    tapTargetModel.setDynamicText(tapTargetsList.get(i).getText());

                } else if (tapTargetsList.get(i).getAction().equalsIgnoreCase(TapTargetLabels.dynamicAltLabel) &&
                        tapTargetsList.get(i).getModule().equalsIgnoreCase(TapTargetLabels.homeModule)) {
                    tapTargetModel.setDynamicAltText(tapTargetsList.get(i).getText());

                } else if (tapTargetsList.get(i).getAction().equalsIgnoreCase(TapTargetLabels.homeScreenLabel) &&
                        tapTargetsList.get(i).getModule().equalsIgnoreCase(TapTargetLabels.homeModule)) {
                    tapTargetModel.setHomeScreenText(tapTargetsList.get(i).getText());

                } else if (tapTargetsList.get(i).getAction().equalsIgnoreCase(TapTargetLabels.homeScreenAltLabel) &&
                        tapTargetsList.get(i).getModule().equalsIgnoreCase(TapTargetLabels.homeModule)) {
                    tapTargetModel.setHomeScreenAltText(tapTargetsList.get(i).getText());

                } else if (tapTargetsList.get(i).getAction().equalsIgnoreCase(TapTargetLabels.workflowLabel) &&
                        tapTargetsList.get(i).getModule().equalsIgnoreCase(TapTargetLabels.homeModule)) {
                    tapTargetModel.setWorkflowText(tapTargetsList.get(i).getText());
                } else if (tapTargetsList.get(i).getAction().equalsIgnoreCase(TapTargetLabels.statusOneLabel) &&
                        tapTargetsList.get(i).getModule().equalsIgnoreCase(TapTargetLabels.statusModule)) {
                    // The four status actions share statusModule and each fill one numbered text.
                    tapTargetModel.setStatusOneText(tapTargetsList.get(i).getText());

                } else if (tapTargetsList.get(i).getAction().equalsIgnoreCase(TapTargetLabels.statusTwoLabel) &&
                        tapTargetsList.get(i).getModule().equalsIgnoreCase(TapTargetLabels.statusModule)) {
                    tapTargetModel.setStatusTwoText(tapTargetsList.get(i).getText());

                } else if (tapTargetsList.get(i).getAction().equalsIgnoreCase(TapTargetLabels.statusThreeLabel) &&
                        tapTargetsList.get(i).getModule().equalsIgnoreCase(TapTargetLabels.statusModule)) {
                    tapTargetModel.setStatusThreeText(tapTargetsList.get(i).getText());

                } else if (tapTargetsList.get(i).getAction().equalsIgnoreCase(TapTargetLabels.statusFourLabel) &&
                        tapTargetsList.get(i).getModule().equalsIgnoreCase(TapTargetLabels.statusModule)) {
                    tapTargetModel.setStatusFourText(tapTargetsList.get(i).getText());

                } else if (tapTargetsList.get(i).getAction().equalsIgnoreCase(TapTargetLabels.blockLabel) &&
                        tapTargetsList.get(i).getModule().equalsIgnoreCase(TapTargetLabels.blockModule)) {
                    tapTargetModel.setBlockText(tapTargetsList.get(i).getText());
                } else if (tapTargetsList.get(i).getAction().equalsIgnoreCase(TapTargetLabels.avatarLabel) &&
                        tapTargetsList.get(i).getModule().equalsIgnoreCase(TapTargetLabels.avatarModule)) {
                    // avatarModule takes nine actions: avatar, edit, location and group each with
                    // a main and an alternate text, plus a third group text.
                    tapTargetModel.setAvatarText(tapTargetsList.get(i).getText());
                } else if (tapTargetsList.get(i).getAction().equalsIgnoreCase(TapTargetLabels.avatarAltLabel) &&
                        tapTargetsList.get(i).getModule().equalsIgnoreCase(TapTargetLabels.avatarModule)) {
                    tapTargetModel.setAvatarAltText(tapTargetsList.get(i).getText());
                } else if (tapTargetsList.get(i).getAction().equalsIgnoreCase(TapTargetLabels.editLabel) &&
                        tapTargetsList.get(i).getModule().equalsIgnoreCase(TapTargetLabels.avatarModule)) {
                    tapTargetModel.setEditText(tapTargetsList.get(i).getText());
                } else if (tapTargetsList.get(i).getAction().equalsIgnoreCase(TapTargetLabels.editAltLabel) &&
                        tapTargetsList.get(i).getModule().equalsIgnoreCase(TapTargetLabels.avatarModule)) {
                    tapTargetModel.setEditAltText(tapTargetsList.get(i).getText());
                } else if (tapTargetsList.get(i).getAction().equalsIgnoreCase(TapTargetLabels.locationLabel) &&
                        tapTargetsList.get(i).getModule().equalsIgnoreCase(TapTargetLabels.avatarModule)) {
                    tapTargetModel.setLocationText(tapTargetsList.get(i).getText());
                } else if (tapTargetsList.get(i).getAction().equalsIgnoreCase(TapTargetLabels.locationAltLabel) &&
                        tapTargetsList.get(i).getModule().equalsIgnoreCase(TapTargetLabels.avatarModule)) {
                    tapTargetModel.setLocationAltText(tapTargetsList.get(i).getText());
                } else if (tapTargetsList.get(i).getAction().equalsIgnoreCase(TapTargetLabels.groupLabel) &&
                        tapTargetsList.get(i).getModule().equalsIgnoreCase(TapTargetLabels.avatarModule)) {
                    tapTargetModel.setGroupText(tapTargetsList.get(i).getText());
                } else if (tapTargetsList.get(i).getAction().equalsIgnoreCase(TapTargetLabels.groupAltLabel) &&
                        tapTargetsList.get(i).getModule().equalsIgnoreCase(TapTargetLabels.avatarModule)) {
                    tapTargetModel.setGroupAltText(tapTargetsList.get(i).getText());
                } else if (tapTargetsList.get(i).getAction().equalsIgnoreCase(TapTargetLabels.groupThirdLabel) &&
                        tapTargetsList.get(i).getModule().equalsIgnoreCase(TapTargetLabels.avatarModule)) {
                    tapTargetModel.setGroupThirdText(tapTargetsList.get(i).getText());
                }
            }
        } catch (Exception e) {
            // A failure here only prints the stack trace; the caller goes on reading from the
            // partly filled model without knowing the load stopped early.
            e.printStackTrace();
        }
    }

    /**
     * Entry point for the task list screen: checks self-help, loads the texts, inflates the task
     * list menu and hands off to showManualTaskTarget, whose search bubble starts the chain of
     * search, then create_task. The activity is stored by showManualTaskTarget, not here.
     */
    public void showFormsTapTargets(Activity mActivity, Toolbar mToolbar, boolean isPendingAdded, boolean isDraftAdded, boolean isCompletedAdded,
                                    View pendingView, View draftView, View completedView, boolean isHomeTapTargets) {
        try {
            try {
                // The inner try isolates the permission lookup: a NullPointerException, for
                // example when rolesPermissions is null, or any other exception sets
                // permissionGranted to true, so a failed check shows the bubbles instead of hiding
                // them.
                permissionGranted = rolesPermissions.isSelfHelpEnabled();
            } catch (NullPointerException e) {
                e.printStackTrace();
                permissionGranted = true;
            } catch (Exception e) {
                e.printStackTrace();
                permissionGranted = true;
            }
            if (permissionGranted) {
                // Reloads on every call, so rows changed between screens appear the next time a
                // chain starts.
                loadTapTargets(dataManager.getTapTargets());
                try {
                    // Adds the menu items to the toolbar before the first bubble is built, because
                    // that bubble looks up its anchor by R.id.search through the activity.
                    mToolbar.inflateMenu(R.menu.menu_forms_tasklist);
                    // Shares a try block with the inflation, so if inflating throws, the first
                    // bubble is skipped too.
                    showManualTaskTarget(mActivity, isHomeTapTargets, mToolbar, isPendingAdded, isDraftAdded, isCompletedAdded,
                            pendingView, draftView, completedView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This is the first step of the forms chain. It stores the activity so that onUserClicked(String) can find
     * create_task after the search bubble is dismissed.
     */
    private void showManualTaskTarget(Activity context, boolean isHomeTapTargets, Toolbar mToolbar, boolean isPendingAdded, boolean isDraftAdded, boolean isCompletedAdded,
                                      View pendingView, View draftView, View completedView) {
        try {
            activity = context;

            Timber.d("manual_task  " + isHomeTapTargets);

            try {
                // findViewById returns null when the activity has no R.id.search, and that null is
                // passed on as the bubble target. The text comes from getSearchText(), which
                // depends on the load done by the caller.
                showTapTarget(context.findViewById(R.id.search), "searchIdFlag", tapTargetModel.getSearchText(), FocusGravity.CENTER, context);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the beat screen chain. It stores the activity and the search view for later steps,
     * then shows the map bubble whose flag leads onUserClicked first to the search item and then
     * to beatSearchView. It also builds a two-target TapTargetSequence over the same search item
     * and view, with a listener that only logs.
     */
    private void showToolbarTargets(Activity mActivity, Toolbar mToolbar, View beat_search_view) {
        try {

            activity = mActivity;
            // Must be set before the first bubble, because the "beatSearchIdFlag" step reads it
            // after two dismissals.
            beatSearchView = beat_search_view;
            try {
                // The map bubble uses getBeatMapText(). Its own try means a failure here still
                // lets the sequence below be built.
                showTapTarget(mActivity.findViewById(R.id.map_view), "beatMapIdFlag", tapTargetModel.getBeatMapText(), FocusGravity.CENTER, mActivity);
            } catch (Exception e) {
                e.printStackTrace();
            }
            TapTargetSequence sequence1 = new TapTargetSequence(mActivity);
            // Fixed size of two: slot 0 holds the toolbar search item and slot 1 the beat action
            // view, and the sequence walks them in that array order.
            TapTarget[] targets = new TapTarget[2];

            // forToolbarMenuItem finds the item with id R.id.search inside mToolbar. Concatenating
            // each getter result with an empty string always yields a String, so a null text
            // becomes the four characters null.
            TapTarget searchTarget = TapTarget.forToolbarMenuItem(mToolbar, R.id.search, tapTargetModel.getSearchTitle() + "", tapTargetModel.getSearchDescription() + "");
            // With cancelable(false), a tap outside the target does not cancel it, so the sequence
            // only moves on when the target itself is tapped.
            searchTarget.cancelable(false);
            // These setters take colour resource ids rather than colour values, so the R.color
            // constants are passed as they are.
            searchTarget.targetCircleColor(R.color.colorWhite);
            searchTarget.outerCircleColor(R.color.tap_target_ouside_boundary);
            searchTarget.dimColor(R.color.tap_target_circle_boundary);
            // The id lets listener callbacks tell the two targets apart: 1 is the search item and
            // 2 is the beat action view.
            searchTarget.id(1);
            targets[0] = searchTarget;

            TapTarget beatActionTarget = TapTarget.forView(beat_search_view, tapTargetModel.getBeatActionTitle(), tapTargetModel.getBeatActionText());
            beatActionTarget.cancelable(false);
            beatActionTarget.targetCircleColor(R.color.colorWhite);
            beatActionTarget.outerCircleColor(R.color.tap_target_ouside_boundary);
            beatActionTarget.dimColor(R.color.tap_target_circle_boundary);
            beatActionTarget.id(2);
            targets[1] = beatActionTarget;

            sequence1.targets(targets);
            // The listener logs on each step and does nothing on cancel or finish, so it starts no
            // further bubbles.
            sequence1.listener(new TapTargetSequence.Listener() {
                @Override
                public void onSequenceStep(TapTarget tapTarget, boolean targetClicked) {
                    Timber.d("setDashboardTapTarget sequence forms fragment beat_action_text  " + "getBeat_action_text");
                }

                @Override
                public void onSequenceCanceled(TapTarget tapTarget) {
                }

                @Override
                public void onSequenceFinish() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Builds and shows a single intro bubble; flag identifies it in the dismiss callback onUserClicked(String).
    public void showTapTarget(View view, String flag, String description, FocusGravity gravity, Activity context) {
        MaterialIntroView.Builder builder = new MaterialIntroView.Builder(context);
        builder.enableDotAnimation(true);
        builder.enableIcon(true);
        builder.setFocusGravity(gravity);
        builder.setShape(ShapeType.CIRCLE);
        // A circle with Focus.MINIMUM draws the smallest focus circle around the target, and the
        // caller's FocusGravity sets where it is centred; every call in this class passes CENTER.
        builder.setFocusType(Focus.MINIMUM);
        builder.setDelayMillis(100);
        builder.enableFadeAnimation(true);
        // performClick(false) keeps the touch that closes the bubble from also clicking the
        // anchored view, so dismissing a bubble never triggers the control it explains.
        builder.performClick(false);
        builder.setInfoText(description);
        builder.setTarget(view);
        // A touch anywhere closes the bubble, and closing it is what calls onUserClicked with the
        // flag and so drives the next step.
        builder.dismissOnTouch(true);
        // Registering this shared instance as the listener routes every dismissal, from any
        // screen, into the same onUserClicked switch.
        builder.setListener(this);
        // The usage id is the string handed back to onUserClicked. It must match a case label
        // exactly, letter case included, for the chain to continue.
        builder.setUsageId(flag);
        // All options, including the flag from setUsageId(flag), are set on a fresh builder before show() is
        // called. Nothing carries over between bubbles.
        builder.show();
    }

    // Chains the next tap target once the one identified by flag has been dismissed.
    @Override
    public void onUserClicked(String flag) {
        try {
            // A switch on a String compares with equals, so flags are case sensitive, and a null
            // flag throws NullPointerException, which the outer catch prints. A flag without a
            // case, such as "default", "followUpFlag", "areaIdFlag" or "beatActionIdFlag", reaches
            // the default branch and ends its chain.
            switch (flag) {
                case "searchIdFlag": {

                    try {
                        // Second step of both the task list chain and the scheduling chain:
                        // create_task is looked up in the stored activity. If that activity is
                        // null, the lookup throws and the inner catch ends the chain here.
                        showTapTarget(activity.findViewById(R.id.create_task), "manualIdFlag", tapTargetModel.getManualText(), FocusGravity.CENTER, activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The break sits after the block instead of inside it, which behaves the same:
                // control leaves the switch.
                break;
                // Last step of the chain begun by showManualTaskTarget: search bubble, then
                // create_task bubble, then nothing more.
                case "manualIdFlag": {

                    break;
                }

                case "menuProfileTag": {
                    try {
                        // Profile picture step; its flag leads to the attendance bubble after this
                        // one is dismissed.
                        showTapTarget(activity.findViewById(R.id.iv_profile_pic), "menuDrawerTag", tapTargetModel.getProfileText(), FocusGravity.CENTER, activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }

                case "menuDrawerTag": {

                    try {
                        // Shows the attendance control with the menu drawer text, and
                        // "attendanceInfoIdFlag" ends the chain. setProfileTapTarget starts its
                        // chain directly at this step.
                        showTapTarget(activity.findViewById(R.id.attendance), "attendanceInfoIdFlag", tapTargetModel.getMenuDrawerText(), FocusGravity.CENTER, activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case "beatMapIdFlag": {

                    try {
                        // Second step of the beat chain from showToolbarTargets: the toolbar
                        // search item, shown with getSearchTitle() as its text.
                        showTapTarget(activity.findViewById(R.id.search), "beatSearchIdFlag", tapTargetModel.getSearchTitle(), FocusGravity.CENTER, activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case "beatSearchIdFlag": {
                    try {
                        // Third step: the stored beatSearchView with the beat action text. Its
                        // flag "beatActionIdFlag" has no case, so the chain ends after it.
                        showTapTarget(beatSearchView, "beatActionIdFlag", tapTargetModel.getBeatActionText(), FocusGravity.CENTER, activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                // Final step of the dashboard chain; it only logs the attendance text and shows
                // nothing more.
                case "menuBeatPlanTag": {

                    try {
                        Timber.d("setDashboardTapTarget sequence forms fragment attendance  " + tapTargetModel.getAttendanceText());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case "menuAttendanceIdTag": {
                    try {
                        Timber.d("setDashboardTapTarget sequence forms fragment search  " + tapTargetModel.getMenuSearchText());
                        // Dashboard trace: setMenuSearchTapTarget shows search under
                        // "menuSearchIdTag", its dismissal shows attendance under
                        // "menuAttendanceIdTag", and this dismissal shows planner with the beat
                        // plan text under "menuBeatPlanTag", after which the chain stops, three
                        // bubbles in all. The log above reads the menu search text but does not
                        // change the bubble.
                        showTapTarget(activity.findViewById(R.id.planner), "menuBeatPlanTag", tapTargetModel.getBeatPlanText(), FocusGravity.CENTER, activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                }
                case "menuSearchIdTag": {

                    try {
                        Timber.d("setDashboardTapTarget sequence forms fragment text_forms_title  " + tapTargetModel.getFormsTitleText());
                        // Second dashboard step: the attendance control with the attendance text.
                        showTapTarget(activity.findViewById(R.id.attendance), "menuAttendanceIdTag", tapTargetModel.getAttendanceText(), FocusGravity.CENTER, activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                }
                case "deferIdFlag": {
                    Timber.d("task target for finish ");
                    try {
                        // Second step of the chain from pendingFinishTaskTapTarget: after the
                        // detail view bubble, the stored pending finish button is shown and
                        // "finishIdFlag" ends the chain. The nested try around printStackTrace
                        // only guards the printing itself.
                        showTapTarget(pendingFinishView, "finishIdFlag", tapTargetModel.getFinishText(), FocusGravity.CENTER, activity);
                    } catch (Exception e) {
                        try {
                            e.printStackTrace();
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                    break;
                }
                // Ends the single-bubble chain of setSchedulerMenuTapTarget.
                case "followUpIdFlag": {
                    break;
                }

                // This case and "menuActivityIdTag" below only log a text; neither shows a bubble,
                // so each ends its chain.
                case "menuHierarchyIdTag": {

                    try {
                        Timber.d("setDashboardTapTarget sequence forms fragment getActivities_desc  " + tapTargetModel.getFormsTitleText());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                }
                case "menuActivityIdTag": {
                    try {
                        Timber.d("setDashboardTapTarget sequence forms fragment getRefresh_desc  " + tapTargetModel.getActivityText());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }

                case "returnIdFlag": {
                    try {
                        // Reached in the FAB chain when fabShowing was false and fabHasMenu true:
                        // after the return bubble, the stored startView is shown and "startIdFlag"
                        // ends the chain.
                        showTapTarget(startView, "startIdFlag", tapTargetModel.getStartText(), FocusGravity.CENTER, activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case "startIdFlag": {
                    break;
                }
                case "deleteIdFlag": {
                    try {
                        // Reached from the FAB step when fabShowing was true. It leads to the same
                        // start bubble as the return step, so both FAB branches end on startView.
                        showTapTarget(startView, "startIdFlag", tapTargetModel.getStartText(), FocusGravity.CENTER, activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case "finishIdFlag": {
                    break;
                }
                case "expensesFabIdFlag": {
                    break;
                }
                case "scheduleIdFlag": {
                    try {
                        // Scheduling chain from setScheduleTaskTapTarget: schedule_task, then this
                        // search bubble, then create_task through the "searchIdFlag" case, then
                        // the end.
                        showTapTarget(activity.findViewById(R.id.search), "searchIdFlag", tapTargetModel.getSearchText(), FocusGravity.CENTER, activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case "RescheduleIdFlag": {
                    try {
                        showTapTarget(activity.findViewById(R.id.start_btn), "RescheduleIdFlag", tapTargetModel.getRescheduleText(), FocusGravity.CENTER, activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case "RetryAllIdFlag": {
                    try {
                        showTapTarget(activity.findViewById(R.id.start_btn), "RetryAllIdFlag", tapTargetModel.getRetryAllText(), FocusGravity.CENTER, activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case "RetryIdFlag": {
                    try {
                        // Follows the retry bubble started by setHomeSelfHelpStart and moves the
                        // focus to start_btn with the retry-all text.
                        showTapTarget(activity.findViewById(R.id.start_btn), "RetryAllIdFlag", tapTargetModel.getRetryAllText(), FocusGravity.CENTER, activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case "scheduleNowIdFlag": {
                    try {
                        // Follows the bubble from setScheduleTapTarget, showing start_btn with the
                        // reschedule text.
                        showTapTarget(activity.findViewById(R.id.start_btn), "RescheduleIdFlag", tapTargetModel.getRescheduleText(), FocusGravity.CENTER, activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case "fabIdFlag": {
                    try {
                        // Uses the booleans stored by setFabTapTarget. fabShowing true gives
                        // returnView with the delete text under "deleteIdFlag"; otherwise
                        // fabHasMenu true gives returnView with the return text under
                        // "returnIdFlag"; both false shows nothing. Example: fabShowing false and
                        // fabHasMenu true give three bubbles in all, fabView, returnView and then
                        // startView.
                        if (fabShowing) {
                            try {
                                showTapTarget(returnView, "deleteIdFlag", tapTargetModel.getDeleteText(), FocusGravity.CENTER, activity);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (fabHasMenu) {
                            try {
                                showTapTarget(returnView, "returnIdFlag", tapTargetModel.getReturnText(), FocusGravity.CENTER, activity);
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }
                    } catch (Exception e5) {
                        try {
                            e5.printStackTrace();
                        } catch (Exception e6) {
                            e6.printStackTrace();
                        }
                    }
                    break;
                }
                // These three attendance flags end their chains without a further bubble.
                case "attendanceInfoIdFlag": {

                    break;
                }
                case "attendanceSelfieIdFlag": {

                    break;
                }
                case "attendanceLocationFlag": {

                    break;
                }
                case "remindersEditIdFlag": {
                    try {
                        showTapTarget(activity.findViewById(R.id.start_btn), "remindersEditIdFlag", tapTargetModel.getRetryAllText(), FocusGravity.CENTER, activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case "remindersDeleteIdFlag": {
                    try {
                        showTapTarget(remindersView, "remindersEditIdFlag", tapTargetModel.getRemindersDeleteText(), FocusGravity.CENTER, activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }

                case "routetodaytag": {
                    try {
                        showTapTarget(routeTodayView, "routplantag", tapTargetModel.getRoutePlanText(), FocusGravity.CENTER, activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case "routeresettag": {
                    try {
                        showTapTarget(routeResetView, "routetodaytag", tapTargetModel.getRouteResetText(), FocusGravity.CENTER, activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }

                case "expensesSubmitIdFlag": {
                    try {
                        showTapTarget(expensesSubmitView, "expensesEditIdFlag", tapTargetModel.getExpensesSubmitText(), FocusGravity.CENTER, activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case "expensesEditIdFlag": {
                    try {
                        showTapTarget(activity.findViewById(R.id.start_btn), "expensesEditIdFlag", tapTargetModel.getRetryAllText(), FocusGravity.CENTER, activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case "expensesDeleteIdFlag": {
                    try {
                        showTapTarget(activity.findViewById(R.id.start_btn), "expensesDeleteIdFlag", tapTargetModel.getRetryAllText(), FocusGravity.CENTER, activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case "expensesRefreshIdFlag": {
                    try {
                        showTapTarget(activity.findViewById(R.id.start_btn), "expensesRefreshIdFlag", tapTargetModel.getRetryAllText(), FocusGravity.CENTER, activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case "expensesSaveIdFlag": {
                    try {
                        showTapTarget(activity.findViewById(R.id.start_btn), "expensesSaveIdFlag", tapTargetModel.getRetryAllText(), FocusGravity.CENTER, activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                // The reminder FAB and reminder save bubbles are single steps, and their flags
                // stop here.
                case "remindersFabIdFlag": {
                    break;
                }
                case "remindersSaveIdFlag": {
                    break;
                }

                case "checkInIdFlag": {
                    try {
                        showTapTarget(activity.findViewById(R.id.btn_m_here), "checkInIdFlag", tapTargetModel.getCheckInText(), FocusGravity.CENTER, activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case "resetIdFlag": {
                    try {
                        showTapTarget(activity.findViewById(R.id.reset), "resetIdFlag", tapTargetModel.getResetText(), FocusGravity.CENTER, activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case "saveIdFlag": {
                    try {
                        // Second step after the save-and-close bubble of setSaveCloseTapTarget:
                        // btn_finish, shown with the sync text.
                        showTapTarget(activity.findViewById(R.id.btn_finish), "syncIdFlag", tapTargetModel.getSyncText(), FocusGravity.CENTER, activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case "syncIdFlag": {
                    try {
                        showTapTarget(activity.findViewById(R.id.btn_finish), "syncIdFlag", tapTargetModel.getSyncText(), FocusGravity.CENTER, activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }

                case "productIdFlag": {
                    try {
                        showTapTarget(activity.findViewById(R.id.search), "productIdFlag", tapTargetModel.getProductText(), FocusGravity.CENTER, activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case "catalogIdFlag": {
                    try {
                        showTapTarget(activity.findViewById(R.id.search), "catalogIdFlag", tapTargetModel.getCatalogText(), FocusGravity.CENTER, activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case "calendarIdFlag": {
                    try {
                        showTapTarget(activity.findViewById(R.id.attendance_status), "calendarIdFlag", tapTargetModel.getCalendarText(), FocusGravity.CENTER, activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case "settingsIdFlag": {
                    try {
                        showTapTarget(activity.findViewById(R.id.structure_refresh), "settingsIdFlag", tapTargetModel.getSettingsText(), FocusGravity.CENTER, activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case "newBeatPlanMap": {
                    try {
                        // Second step of the chain from setNewBeatPlanMapTapTarget:
                        // newBeatPlanMapView, stored by setNewBeatPlanTapTargets, is shown with
                        // the connected text, and its flag leads into the connected, new and route
                        // steps below. If setNewBeatPlanTapTargets has not run, the field is null
                        // and that null becomes the target.
                        showTapTarget(newBeatPlanMapView, "newBeatPlanConnected", tapTargetModel.getNewBeatPlanConnectedText(), FocusGravity.CENTER, activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case "newBeatPlanFilters": {
                    break;
                }
                case "newBeatPlanAll": {
                    break;
                }
                case "newBeatPlanContact": {
                    try {
                        Timber.d("getNew_beat_plan_actions " + tapTargetModel.getNewBeatPlanActionText());
                        // Second and last step of setNewBeatTapTargets: the stored contactView
                        // with the action text. "newBeatPlanAction" has no case, so nothing
                        // follows.
                        showTapTarget(contactView, "newBeatPlanAction", tapTargetModel.getNewBeatPlanActionText(), FocusGravity.CENTER, activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case "newBeatPlanConnected": {
                    try {
                        Timber.d("BeatPlanContacts tapTargetModel.getNew_beat_plan_new() " + tapTargetModel.getNewBeatPlanNewText());
                        // Each of these three steps shows the view stored for its own name with
                        // the text of the next name, so the text runs one step ahead: the
                        // connected view gets the new text, the new view the route text, and the
                        // route view the all text.
                        showTapTarget(newBeatPlanConnectedView, "newBeatPlanNew", tapTargetModel.getNewBeatPlanNewText(), FocusGravity.CENTER, activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case "newBeatPlanNew": {
                    try {
                        Timber.d("BeatPlanContacts tapTargetModel.getNew_beat_plan_route_plan() " + tapTargetModel.getNewBeatPlanRouteText());
                        showTapTarget(newBeatPlanNewView, "newBeatPlanRoute", tapTargetModel.getNewBeatPlanRouteText(), FocusGravity.CENTER, activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case "newBeatPlanRoute": {
                    try {
                        Timber.d("BeatPlanContacts tapTargetModel.getNew_beat_plan_all() " + tapTargetModel.getNewBeatPlanAllText());
                        // Final step: "newBeatPlanAll" stops at its empty case, so a run begun by
                        // setNewBeatPlanTapTargets shows mapView, connectedView, newView and
                        // routeView, four bubbles.
                        showTapTarget(newBeatPlanRouteView, "newBeatPlanAll", tapTargetModel.getNewBeatPlanAllText(), FocusGravity.CENTER, activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case "newBeatPlanElipsis": {
                    break;
                }


                // Every flag without a case of its own arrives here and ends its chain.
                default: {
                    break;
                }
            }
        } catch (Exception e) {
            // Catches anything the inner blocks let through, such as the NullPointerException from
            // a null flag; the nested try only guards the printing.
            try {
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Starts the home chain on start_btn with the retry text under "RetryIdFlag", whose dismissal
     * moves on to the retry-all bubble.
     */
    public void setHomeSelfHelpStart(Activity context, View view, View mToolbar, String desc) {
        try {
            // Stored before the permission check, so the shared activity is replaced even when
            // self-help is off and no bubble is shown.
            activity = context;
            try {
                permissionGranted = rolesPermissions.isSelfHelpEnabled();
            } catch (NullPointerException e) {
                e.printStackTrace();
                permissionGranted = true;
            } catch (Exception e) {
                e.printStackTrace();
                permissionGranted = true;
            }
            if (permissionGranted) {
                loadTapTargets(dataManager.getTapTargets());
                try {
                    showTapTarget(context.findViewById(R.id.start_btn),
                            "RetryIdFlag", tapTargetModel.getRetryText(), FocusGravity.CENTER, context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a closing bubble with fixed text on the view passed in. It makes no permission check,
     * loads no texts and stores no activity.
     */
    public void showSelfHelpCompletedTapTarget(Activity activity, View mToolbar) {
        try {

            // The string "default" matches no case label, so dismissal reaches the default branch
            // of onUserClicked and nothing follows.
            showTapTarget(mToolbar, "default", "You have successfully learnt, how to use Self Help.", FocusGravity.CENTER, activity);
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * This shows a single bubble on the expenses FAB. "expensesFabIdFlag" ends right away in
     * onUserClicked(String).
     */
    public void setExpensesFabTapTarget(Activity activity, View expenses_fab) {
        try {
            this.activity = activity;
            try {
                permissionGranted = rolesPermissions.isSelfHelpEnabled();
            } catch (NullPointerException e) {
                e.printStackTrace();
                permissionGranted = true;
            } catch (Exception e) {
                e.printStackTrace();
                permissionGranted = true;
            }
            if (permissionGranted) {

                try {
                    // If getTapTargets() throws, the bubble is skipped along with the load,
                    // because both share this try block.
                    loadTapTargets(dataManager.getTapTargets());
                    showTapTarget(expenses_fab, "expensesFabIdFlag", tapTargetModel.getExpensesText(), FocusGravity.CENTER, activity);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Inflates menu_claim so the R.id.save item can be looked up through the activity, then shows
     * it under "expensesSaveIdFlag".
     */
    public void setExpensesSubmitTapTarget(Activity activity, Toolbar mToolbar) {
        try {
            this.activity = activity;
            try {
                permissionGranted = rolesPermissions.isSelfHelpEnabled();
            } catch (NullPointerException e) {
                e.printStackTrace();
                permissionGranted = true;
            } catch (Exception e) {
                e.printStackTrace();
                permissionGranted = true;
            }
            if (permissionGranted) {
                try {
                    loadTapTargets(dataManager.getTapTargets());

                    // Inflation comes after the load but before the lookup, because R.id.save is
                    // found through the activity only once the claim menu is in the toolbar.
                    mToolbar.inflateMenu(R.menu.menu_claim);
                    Timber.d("expensesss  " + tapTargetModel.getExpensesSaveText());

                    showTapTarget(activity.findViewById(R.id.save), "expensesSaveIdFlag", tapTargetModel.getExpensesSaveText(), FocusGravity.CENTER, activity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows btn_save_close with the save-and-close text under "saveIdFlag"; onUserClicked then
     * shows btn_finish with the sync text. It does not call loadTapTargets, so it depends on texts
     * from an earlier load.
     */
    public void setSaveCloseTapTarget(Activity activity, View close_fab, View save_fab, String desc) {
        try {
            this.activity = activity;
            try {
                permissionGranted = rolesPermissions.isSelfHelpEnabled();
            } catch (NullPointerException e) {
                e.printStackTrace();
                permissionGranted = true;
            } catch (Exception e) {
                e.printStackTrace();
                permissionGranted = true;
            }
            if (permissionGranted) {
                try {
                    // The anchor is looked up by id through the activity, not taken from the view
                    // arguments.
                    showTapTarget(activity.findViewById(R.id.btn_save_close),
                            "saveIdFlag", tapTargetModel.getSaveCloseText(), FocusGravity.CENTER, activity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The activity is not stored here. The flag "followUpFlag" has no case, so onUserClicked(String) needs no
     * stored views.
     */
    public void setFollowUpAddTapTarget(Activity activity, View followupAdd, String desc) {
        try {
            try {
                permissionGranted = rolesPermissions.isSelfHelpEnabled();
            } catch (NullPointerException e) {
                e.printStackTrace();
                permissionGranted = true;
            } catch (Exception e) {
                e.printStackTrace();
                permissionGranted = true;
            }
            if (permissionGranted) {
                // The load sits outside the inner try, so a failure in getTapTargets() goes to the
                // outer catch and no bubble is shown.
                loadTapTargets(dataManager.getTapTargets());
                try {

                    showTapTarget(followupAdd, "followUpFlag", tapTargetModel.getFollowupAddText(), FocusGravity.CENTER, activity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Single bubble on the meetings FAB. "meetingsnewFabIdFlag" has no case in onUserClicked, so
     * its dismissal reaches the default branch.
     */
    public void setMeetingsFabTapTarget(Activity activity, View meetings_fab) {

        try {
            this.activity = activity;
            try {
                permissionGranted = rolesPermissions.isSelfHelpEnabled();
            } catch (NullPointerException e) {
                e.printStackTrace();
                permissionGranted = true;
            } catch (Exception e) {
                e.printStackTrace();
                permissionGranted = true;
            }
            if (permissionGranted) {
                try {
                    loadTapTargets(dataManager.getTapTargets());
                    showTapTarget(meetings_fab, "meetingsnewFabIdFlag", tapTargetModel.getMeetingsNewText(), FocusGravity.CENTER, activity);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * This is the entry point for the new beat plan chain. The four anchor views are stored for
     * onUserClicked(String). menuView is accepted but not stored.
     */
    public void setNewBeatPlanTapTargets(Activity activity, View mapView, View connectedView,
                                         View newView, View routeView, View menuView) {
        this.activity = activity;

        // Views are stored before the permission check, so a later "newBeatPlanMap" step from
        // setNewBeatPlanMapTapTarget has them even if this call returns early.
        newBeatPlanConnectedView = connectedView;
        newBeatPlanNewView = newView;
        newBeatPlanRouteView = routeView;
        newBeatPlanMapView = mapView;
        try {
            // Assigns and tests in one expression: permissionGranted takes the check result, and
            // the method returns at once when it is false.
            if (!(permissionGranted = rolesPermissions.isSelfHelpEnabled())) {
                return;
            }
        } catch (NullPointerException e) {
            // A failed check here sets permissionGranted to true but still returns, so no bubble
            // appears, which differs from entry points such as setExpensesFabTapTarget that go on
            // to show it.
            e.printStackTrace();
            permissionGranted = true;
            return;
        } catch (Exception e) {
            e.printStackTrace();
            permissionGranted = true;
            return;
        }
        try {
            loadTapTargets(dataManager.getTapTargets());
            Timber.d("BeatPlanContacts setDashboardTapTarget sequence newBeatPlanTapTargets fragment 1111  " + tapTargetModel.getNewBeatPlanMapText());

            // Starts at the connected flag rather than "newBeatPlanMap", so the map case is
            // skipped and the run goes mapView, connectedView, newView, routeView.
            showTapTarget(mapView,
                    "newBeatPlanConnected", tapTargetModel.getNewBeatPlanConnectedText(), FocusGravity.CENTER, activity);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Stores the contact view for the second step, then shows view under "newBeatPlanContact". As
     * in setNewBeatPlanTapTargets, self-help being off or a failed check returns before any
     * bubble.
     */
    public void setNewBeatTapTargets(Activity activity, View view, View contact) {
        this.activity = activity;
        contactView = contact;
        try {
            if (!(permissionGranted = rolesPermissions.isSelfHelpEnabled())) {
                return;
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            permissionGranted = true;
            return;
        } catch (Exception e) {
            e.printStackTrace();
            permissionGranted = true;
            return;
        }
        try {
            loadTapTargets(dataManager.getTapTargets());
            Timber.d("BeatPlanContacts setDashboardTapTarget sequence newBeatPlanTapTargets fragment 1111  " + tapTargetModel.getNewBeatPlanContactText());

            showTapTarget(view,
                    "newBeatPlanContact", tapTargetModel.getNewBeatPlanContactText(), FocusGravity.CENTER, activity);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates menu_new_beatplan before reading map_view through the activity. Its flag
     * "newBeatPlanMap" leads into the chain whose views setNewBeatPlanTapTargets stores, so that
     * method must run first for later steps to have anchors.
     */
    public void setNewBeatPlanMapTapTarget(Activity activity, Toolbar my_menu) {
        this.activity = activity;
        try {
            if (!(permissionGranted = rolesPermissions.isSelfHelpEnabled())) {
                return;
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            permissionGranted = true;
            return;
        } catch (Exception e) {
            e.printStackTrace();
            permissionGranted = true;
            return;
        }
        try {
            // Inflation shares the try with the load and the bubble, so if it throws, nothing is
            // shown.
            my_menu.inflateMenu(R.menu.menu_new_beatplan);
            loadTapTargets(dataManager.getTapTargets());
            Timber.d("BeatPlanContacts setDashboardTapTarget sequence newBeatPlanTapTargets fragment 1111  " + tapTargetModel.getNewBeatPlanMapText());

            showTapTarget(activity.findViewById(R.id.map_view),
                    "newBeatPlanMap", tapTargetModel.getNewBeatPlanMapText(), FocusGravity.CENTER, activity);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the finish button for the second step, then shows detailView with the defer text
     * under "deferIdFlag". Example: two bubbles, detailView and then pending_finish_btn.
     */
    public void pendingFinishTaskTapTarget(Activity activity, View pending_finish_btn, View detailView, String desc) {
        try {
            Timber.d("task target for pendingFinishTaskTapTarget ");
            this.activity = activity;
            // Assigned before the permission check, so the field is replaced even when self-help
            // is off.
            pendingFinishView = pending_finish_btn;
            try {
                permissionGranted = rolesPermissions.isSelfHelpEnabled();
            } catch (NullPointerException e) {
                e.printStackTrace();
                permissionGranted = true;
            } catch (Exception e) {
                e.printStackTrace();
                permissionGranted = true;
            }
            if (permissionGranted) {
                loadTapTargets(dataManager.getTapTargets());
                Timber.d("task target for defer ");
                try {
                    showTapTarget(detailView, "deferIdFlag", tapTargetModel.getDeferText(), FocusGravity.CENTER, activity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No permission check and no load: the bubble appears whenever this runs and reads texts from
     * the most recent load. The two booleans and two views are saved for the "fabIdFlag" branch of
     * onUserClicked.
     */
    public void setFabTapTarget(Activity activity, boolean fabHasMenu, boolean fabShowing, View startView, View returnView,
                                View fabView, String desc) {
        try {
            this.activity = activity;
            this.fabHasMenu = fabHasMenu;
            this.fabShowing = fabShowing;
            this.startView = startView;
            this.returnView = returnView;

            try {
                // fabView itself is not stored; only the follow-up views are, since the first
                // bubble is built here at once.
                showTapTarget(fabView, "fabIdFlag", tapTargetModel.getFabText(), FocusGravity.CENTER, activity);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Single bubble on the reminders FAB; "remindersFabIdFlag" stops at its empty case.
     */
    public void setRemindersFABTapTarget(Activity activity, View fab_reminders) {

        try {
            this.activity = activity;
            try {
                permissionGranted = rolesPermissions.isSelfHelpEnabled();
            } catch (NullPointerException e) {
                e.printStackTrace();
                permissionGranted = true;
            } catch (Exception e) {
                e.printStackTrace();
                permissionGranted = true;
            }
            if (permissionGranted) {
                try {
                    loadTapTargets(dataManager.getTapTargets());

                    showTapTarget(fab_reminders, "remindersFabIdFlag", tapTargetModel.getRemindersFabText(), FocusGravity.CENTER, activity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the save item of the reminders menu under "remindersSaveIdFlag", which ends at its
     * empty case.
     */
    public void setReminderTapTarget(Activity activity, Toolbar mToolbar) {

        try {
            this.activity = activity;
            try {
                permissionGranted = rolesPermissions.isSelfHelpEnabled();
            } catch (NullPointerException e) {
                e.printStackTrace();
                permissionGranted = true;
            } catch (Exception e) {
                e.printStackTrace();
                permissionGranted = true;
            }
            if (permissionGranted) {
                try {

                    loadTapTargets(dataManager.getTapTargets());
                    // Inflating menu_reminders before the lookup is what makes save_reminder
                    // findable through the activity.
                    mToolbar.inflateMenu(R.menu.menu_reminders);
                    Timber.d("save_reminder  " + tapTargetModel.getReminderSaveText());

                    showTapTarget(activity.findViewById(R.id.save_reminder), "remindersSaveIdFlag", tapTargetModel.getReminderSaveText(), FocusGravity.CENTER, activity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the other methods that take a toolbar, this one inflates no menu, so R.id.reset must
     * already be among the activity's views for the bubble to have an anchor.
     */
    public void setResetTapTarget(Activity activity, Toolbar my_menu) {
        try {
            this.activity = activity;
            try {
                permissionGranted = rolesPermissions.isSelfHelpEnabled();
            } catch (NullPointerException e) {
                e.printStackTrace();
                permissionGranted = true;
            } catch (Exception e) {
                e.printStackTrace();
                permissionGranted = true;
            }
            if (permissionGranted) {
                loadTapTargets(dataManager.getTapTargets());
                Timber.d("resetTap target   ");
                try {

                    showTapTarget(activity.findViewById(R.id.reset), "resetIdFlag", tapTargetModel.getResetText(), FocusGravity.CENTER, activity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does not store the activity; "areaIdFlag" has no case, so onUserClicked needs no stored
     * state for this single bubble.
     */
    public void setAreaTapTarget(Activity activity, Toolbar mToolbar) {
        try {
            try {
                permissionGranted = rolesPermissions.isSelfHelpEnabled();
            } catch (NullPointerException e) {
                e.printStackTrace();
                permissionGranted = true;
            } catch (Exception e) {
                e.printStackTrace();
                permissionGranted = true;
            }
            if (permissionGranted) {

                loadTapTargets(dataManager.getTapTargets());
                try {
                    // attendance_detail_menu is inflated before assign_area is looked up through
                    // the activity.
                    mToolbar.inflateMenu(R.menu.attendance_detail_menu);
                    showTapTarget(activity.findViewById(R.id.assign_area), "areaIdFlag", tapTargetModel.getAssignAreaText(), FocusGravity.CENTER, activity);
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception ee) {
                        ee.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Leaves storing the activity and the search view to showToolbarTargets, which it calls after
     * the check and the load.
     */
    public void setBeatToolbarTapTargets(Activity activity, Toolbar mToolbar, View beat_search_view) {
        try {
            try {
                permissionGranted = rolesPermissions.isSelfHelpEnabled();
            } catch (NullPointerException e) {
                e.printStackTrace();
                permissionGranted = true;
            } catch (Exception e) {
                e.printStackTrace();
                permissionGranted = true;
            }
            if (permissionGranted) {
                loadTapTargets(dataManager.getTapTargets());
                try {
                    // The private showToolbarTargets reads tapTargetModel, so the load just above
                    // has to come first.
                    showToolbarTargets(activity, mToolbar, beat_search_view);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates menu_beat_plan and shows list_view under "beatlistIdFlag", which reaches the
     * default branch of onUserClicked.
     */
    public void setBeatListTapTarget(Activity activity, Toolbar mToolbar) {
        try {
            this.activity = activity;
            try {
                permissionGranted = rolesPermissions.isSelfHelpEnabled();
            } catch (NullPointerException e) {
                e.printStackTrace();
                permissionGranted = true;
            } catch (Exception e) {
                e.printStackTrace();
                permissionGranted = true;
            }
            if (permissionGranted) {

                loadTapTargets(dataManager.getTapTargets());
                try {
                    mToolbar.inflateMenu(R.menu.menu_beat_plan);
                    showTapTarget(activity.findViewById(R.id.list_view), "beatlistIdFlag", tapTargetModel.getBeatListText(), FocusGravity.CENTER, activity);
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception ee) {
                        ee.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * First step of the dashboard chain of search, attendance and planner; every anchor in it is
     * looked up through the stored activity.
     */
    public void setMenuSearchTapTarget(Activity activity, View menu_forms_title, View routetoday, View routereset, boolean getScheduled_report, boolean getBeat_plan_install) {

        try {
            Timber.d("setDashboardTapTarget sequence forms fragment 11");

            this.activity = activity;

            try {
                permissionGranted = rolesPermissions.isSelfHelpEnabled();
            } catch (NullPointerException e) {
                e.printStackTrace();
                permissionGranted = true;
            } catch (Exception e) {
                e.printStackTrace();
                permissionGranted = true;
            }
            if (permissionGranted) {
                try {
                    loadTapTargets(dataManager.getTapTargets());
                    Timber.d("setDashboardTapTarget sequence forms fragment 1111  " + tapTargetModel.getBeatPlanText());

                    // The flag "menuSearchIdTag" hands control to the attendance step once this
                    // bubble is dismissed.
                    showTapTarget(activity.findViewById(R.id.search), "menuSearchIdTag", tapTargetModel.getMenuSearchText(), FocusGravity.CENTER, activity);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setSchedulerMenuTapTarget(Activity activity, Toolbar followup_menu) {
        try {
            this.activity = activity;
            try {
                permissionGranted = rolesPermissions.isSelfHelpEnabled();
            } catch (NullPointerException e) {
                e.printStackTrace();
                permissionGranted = true;
            } catch (Exception e) {
                e.printStackTrace();
                permissionGranted = true;
            }
            if (permissionGranted) {

                loadTapTargets(dataManager.getTapTargets());
                // inflateMenu sits outside the inner try, so if it throws, the outer catch ends
                // the method and no bubble is shown.
                followup_menu.inflateMenu(R.menu.menu_scheduler_activity);

                try {

                    // The schedule item is shown with the follow-up text, and "followUpIdFlag"
                    // ends the chain.
                    showTapTarget(activity.findViewById(R.id.schedule), "followUpIdFlag", tapTargetModel.getFollowUpTargetText(), FocusGravity.CENTER, activity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts at "menuDrawerTag" rather than "menuProfileTag", giving two bubbles:
     * attendanceInfoView with the profile text, then the attendance control with the menu drawer
     * text.
     */
    public void setProfileTapTarget(Activity activity, View attendanceInfoView, String desc) {
        try {
            this.activity = activity;
            try {
                permissionGranted = rolesPermissions.isSelfHelpEnabled();
            } catch (NullPointerException e) {
                e.printStackTrace();
                permissionGranted = true;
            } catch (Exception e) {
                e.printStackTrace();
                permissionGranted = true;
            }
            if (permissionGranted) {
                loadTapTargets(dataManager.getTapTargets());
                try {

                    // The anchor is the view passed in, not one looked up by id, so the activity
                    // is only used by the next step.
                    showTapTarget(attendanceInfoView, "menuDrawerTag", tapTargetModel.getProfileText(), FocusGravity.CENTER, activity);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the scheduling chain of schedule_task, search and create_task, three bubbles in all,
     * each found through the stored activity.
     */
    public void setScheduleTaskTapTarget(Activity activity, boolean install_form, View view, View view1) {

        try {
            this.activity = activity;
            try {
                permissionGranted = rolesPermissions.isSelfHelpEnabled();
            } catch (NullPointerException e) {
                e.printStackTrace();
                permissionGranted = true;
            } catch (Exception e) {
                e.printStackTrace();
                permissionGranted = true;
            }
            if (permissionGranted) {
                loadTapTargets(dataManager.getTapTargets());
                try {

                    showTapTarget(activity.findViewById(R.id.schedule_task), "scheduleIdFlag", tapTargetModel.getScheduleTaskText(), FocusGravity.CENTER, activity);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows new_task_here under "scheduleNowIdFlag"; dismissal moves the focus to start_btn with
     * the reschedule text.
     */
    public void setScheduleTapTarget(Activity activity, View view, View new_task_here) {

        try {
            this.activity = activity;
            try {
                permissionGranted = rolesPermissions.isSelfHelpEnabled();
            } catch (NullPointerException e) {
                e.printStackTrace();
                permissionGranted = true;
            } catch (Exception e) {
                e.printStackTrace();
                permissionGranted = true;
            }
            if (permissionGranted) {
                loadTapTargets(dataManager.getTapTargets());
                // Logs the scheduler start text alongside the schedule-now text, but only the
                // schedule-now text is shown.
                Timber.d("getSchedulerStart " + tapTargetModel.getSchedulerStartText() + "desc  " + tapTargetModel.getScheduleNowText());
                try {

                    showTapTarget(new_task_here, "scheduleNowIdFlag", tapTargetModel.getScheduleNowText(), FocusGravity.CENTER, activity);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Inflates menu_settings, then shows structure_refresh with the settings text.
     */
    public void setSettingsTapTarget(Activity activity, Toolbar my_menu) {
        try {
            this.activity = activity;
            try {
                permissionGranted = rolesPermissions.isSelfHelpEnabled();
            } catch (NullPointerException e) {
                e.printStackTrace();
                permissionGranted = true;
            } catch (Exception e) {
                e.printStackTrace();
                permissionGranted = true;
            }
            if (permissionGranted) {

                loadTapTargets(dataManager.getTapTargets());
                try {
                    my_menu.inflateMenu(R.menu.menu_settings);
                    showTapTarget(activity.findViewById(R.id.structure_refresh), "settingsIdFlag", tapTargetModel.getSettingsText(), FocusGravity.CENTER, activity);
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception ee) {
                        ee.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes no load, like setSaveCloseTapTarget, so getCheckInText() returns the value from the
     * latest load; the parameter named mToolbar is simply the anchor view.
     */
    public void setCheckInTapTarget(Activity activity, View mToolbar, String desc) {

        try {
            this.activity = activity;
            try {
                permissionGranted = rolesPermissions.isSelfHelpEnabled();
            } catch (NullPointerException e) {
                e.printStackTrace();
                permissionGranted = true;
            } catch (Exception e) {
                e.printStackTrace();
                permissionGranted = true;
            }
            if (permissionGranted) {
                try {

                    showTapTarget(mToolbar,
                            "checkInIdFlag", tapTargetModel.getCheckInText(), FocusGravity.CENTER, activity);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // The screens call these by other names; each is one of the tap-target steps above.
    public void showToolbarSequence(Activity activity, Toolbar mToolbar, View beat_search_view) { setBeatToolbarTapTargets(activity, mToolbar, beat_search_view); }
    /**
     * Forwards to the beat list step, which anchors on list_view.
     */
    public void showMapViewTapTarget(Activity activity, Toolbar mToolbar) { setBeatListTapTarget(activity, mToolbar); }
    public void showAreaTarget(Activity activity, Toolbar mToolbar) { setAreaTapTarget(activity, mToolbar); }
    public void showExpensesFabTarget(Activity activity, View expenses_fab) { setExpensesFabTapTarget(activity, expenses_fab); }
    public void showMeetingsTarget(Activity activity, View meetings_fab) { setMeetingsFabTapTarget(activity, meetings_fab); }
    public void showDashboardFormsTarget(Activity activity, View menu_forms_title, View routetoday, View routereset, boolean getScheduled_report, boolean getBeat_plan_install) { setMenuSearchTapTarget(activity, menu_forms_title, routetoday, routereset, getScheduled_report, getBeat_plan_install); }
    public void showResetTarget(Activity activity, Toolbar my_menu) { setResetTapTarget(activity, my_menu); }
    public void showFinishTargets(Activity activity, View close_fab, View save_fab, String desc) { setSaveCloseTapTarget(activity, close_fab, save_fab, desc); }
    /**
     * Forwards to the new beat plan entry point, which stores the four anchor views before the
     * chain starts.
     */
    public void showTapTargets(Activity activity, View mapView, View connectedView, View newView, View routeView, View menuView) { setNewBeatPlanTapTargets(activity, mapView, connectedView, newView, routeView, menuView); }
    public void showNewBeatPlanContactTarget(Activity activity, View view, View contact) { setNewBeatTapTargets(activity, view, contact); }
    public void showNewBeatPlanMapTarget(Activity activity, Toolbar my_menu) { setNewBeatPlanMapTapTarget(activity, my_menu); }
    public void showRemindersSaveTarget(Activity activity, Toolbar mToolbar) { setReminderTapTarget(activity, mToolbar); }
    public void showRemindersFabTarget(Activity activity, View fab_reminders) { setRemindersFABTapTarget(activity, fab_reminders); }
    /**
     * Forwards to the reminders FAB step, not to setFabTapTarget; showFabTarget below is the one
     * that reaches setFabTapTarget.
     */
    public void showFabTapTarget(Activity activity, View fab_reminders) { setRemindersFABTapTarget(activity, fab_reminders); }
    public void showFollowUpTarget(Activity activity, View followupAdd, String desc) { setFollowUpAddTapTarget(activity, followupAdd, desc); }
    /**
     * showRetryTarget and showPendingFinishTarget both reach pendingFinishTaskTapTarget, so they
     * start the same defer-then-finish chain.
     */
    public void showRetryTarget(Activity activity, View pending_finish_btn, View detailView, String desc) { pendingFinishTaskTapTarget(activity, pending_finish_btn, detailView, desc); }
    public void showPendingFinishTarget(Activity activity, View pending_finish_btn, View detailView, String desc) { pendingFinishTaskTapTarget(activity, pending_finish_btn, detailView, desc); }
    public void showFabTarget(Activity activity, boolean fabHasMenu, boolean fabShowing, View startView, View returnView, View fabView, String desc) { setFabTapTarget(activity, fabHasMenu, fabShowing, startView, returnView, fabView, desc); }
    public void showSchedulerTarget(Activity activity, Toolbar followup_menu) { setSchedulerMenuTapTarget(activity, followup_menu); }
    public void showSettingsTapTarget(Activity activity, Toolbar my_menu) { setSettingsTapTarget(activity, my_menu); }
    /**
     * Shows the fixed completion bubble, with no permission check.
     */
    public void showDefaultTarget(Activity activity, View mToolbar) { showSelfHelpCompletedTapTarget(activity, mToolbar); }
    /**
     * showScheduleTargets and showScheduleTaskTarget forward identically, to the scheduling chain.
     */
    public void showScheduleTargets(Activity activity, boolean install_form, View view, View view1) { setScheduleTaskTapTarget(activity, install_form, view, view1); }
    public void showScheduleTaskTarget(Activity activity, boolean install_form, View view, View view1) { setScheduleTaskTapTarget(activity, install_form, view, view1); }
    /**
     * Starts the schedule-now chain of setScheduleTapTarget.
     */
    public void resumeScheduleTargets(Activity activity, View view, View new_task_here) { setScheduleTapTarget(activity, view, new_task_here); }
    /**
     * Entry for the task list chain, forwarding every argument unchanged to showFormsTapTargets.
     */
    public void showTaskListTour(Activity mActivity, Toolbar mToolbar, boolean isPendingAdded, boolean isDraftAdded, boolean isCompletedAdded, View pendingView, View draftView, View completedView, boolean isHomeTapTargets) { showFormsTapTargets(mActivity, mToolbar, isPendingAdded, isDraftAdded, isCompletedAdded, pendingView, draftView, completedView, isHomeTapTargets); }
}
