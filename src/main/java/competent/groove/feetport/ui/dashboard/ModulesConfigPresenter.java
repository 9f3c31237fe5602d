/*
 * Answers the shortcuts screen's questions about which modules and actions are available. It reads
 * company flags and stored records through DataManager, and role checks through the injected
 * RolesPermissions. Most checks wrap their lookup in try/catch and report false (or 0) when
 * anything throws, so missing data shows up as a disabled feature. checkAttendanceStatus is the
 * one method that drives the view: it combines today's marked attendance, the attendance limit and
 * the holiday calendar, then either opens geo attendance or shows a message.
 */
package competent.groove.feetport.ui.dashboard;

import android.content.Context;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.GeoAttendanceMarked;
import competent.groove.feetport.data.db.model.HolidayCalendar;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.calender.HolidayChecker;
import competent.groove.feetport.ui.dashboard.shortcuts.view.ShortcutView;
import competent.groove.feetport.ui.dynamicform.presenter.RolesPermissions;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DateUtils;

import io.realm.RealmList;
import io.realm.RealmResults;

import javax.inject.Inject;
import timber.log.Timber;

public class ModulesConfigPresenter extends BasePresenter<ShortcutView> {


    DataManager dataManager;
    Context context;
    /**
     * Set by field injection after the constructor returns, so it is still null while the
     * constructor runs. Role-based methods only work once injection is done.
     */
    @Inject
    RolesPermissions rolesPermissions;

    @Inject
    public ModulesConfigPresenter(Context context, DataManager dataManager, PrefsDataManager prefsDataManager) {
        this.context = context;
        this.dataManager = dataManager;
    }

    /**
     * Only forwards to BasePresenter.attachView. checkAttendanceStatus relies on the view obtained
     * through getAttachedView().
     */
    public void attachView14(ShortcutView view) {
        super.attachView(view);
    }



    /**
     * Falls back to 0 when the stored value is null, blank or not an integer. For example, "3"
     * gives 3, while "3a" gives 0 after the NumberFormatException is caught. " 3" also gives 0: it
     * passes the trimmed blank check, but parseInt receives the untrimmed text and fails.
     */
    public int getMaxAttendanceAllowed() {
        int max_attendance_allowed = 0;
        try {
            String max_attendance = dataManager.getMaxAttendanceAllowed();
            if (max_attendance != null && max_attendance.trim().length() != 0) {
                max_attendance_allowed = Integer.parseInt(max_attendance);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return max_attendance_allowed;
    }

    private RealmList<HolidayCalendar> getHolidayCalendars() {
        return dataManager.getHolidayCalendar();
    }

    /**
     * Delegates to HolidayChecker with the stored calendar. Any exception, including one from
     * reading the calendar, yields false, so the date is then treated as a working day.
     */
    public boolean isHoliday(String selectedDate) {
        try {
            RealmList<HolidayCalendar> totalHolidays = getHolidayCalendars();
            return HolidayChecker.isHoliday(selectedDate, totalHolidays);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    // Looks at today's marked attendance and tells the view whether attendance may be marked now.
    public void checkAttendanceStatus() {
        try {
            int max_attendance_allowed = getMaxAttendanceAllowed();
            // The start of today in GMT is both the key for today's geo attendance records and the
            // date checked against the holiday calendar.
            String current_date = DateUtils.getStartOfTodayGmt();

            Timber.d("getAttendanceStatus current_date  " + current_date);
            RealmResults<GeoAttendanceMarked> markedAttendanceList = dataManager.getGeoAttendanceByKey(current_date);
            Timber.d("getAttendanceStatus markedAttendanceList size " + markedAttendanceList.size());

            Timber.d("getAttendanceStatus markedAttendanceList " + markedAttendanceList);
            // No record yet today: a holiday blocks marking with a message; otherwise geo
            // attendance opens.
            if (markedAttendanceList.size() == 0) {
                if (isHoliday(current_date)) {
                    getAttachedView().showMessage(context.getResources().getString(R.string.text_attendance_holiday_error));
                } else {
                    getAttachedView().openGeoAttendance();
                }
            } else {
                // Only the first record's status picks the branch, while the size of the whole
                // list is what gets compared with the limit.
                GeoAttendanceMarked attendanceMarked = markedAttendanceList.get(0);
                String attendance_status = attendanceMarked.getAttend_status();
                Timber.d("getAttendanceStatus attend_status  " + attendance_status);
                // Statuses are compared ignoring case. A null status throws inside this block and
                // lands in the outer catch, so the view gets no call.
                if (attendance_status.equalsIgnoreCase(AppConstants.statusActive)) {
                    getAttachedView().showMessage(context.getResources().getString(R.string.text_attendance_marked_error));
                } else if (attendance_status.equalsIgnoreCase(AppConstants.statusHold)) {
                    getAttachedView().showMessage(context.getResources().getString(R.string.text_attendance_holiday_error));
                } else if (attendance_status.equalsIgnoreCase(AppConstants.statusPending)) {
                    // With a limit of 0 (unset or unparsable), a pending record leads to no view
                    // call at all. With a limit of 2, one record today opens geo attendance, and
                    // two records show the max-attendance error.
                    if (max_attendance_allowed != 0) {
                        Timber.d("getAttendanceStatus max_attendance_allowed  " + max_attendance_allowed);
                        if (max_attendance_allowed > markedAttendanceList.size()) {
                            getAttachedView().openGeoAttendance();

                        } else {
                            Timber.d("getAttendanceStatus else error   " + max_attendance_allowed);
                            getAttachedView().showError5(context.getResources().getString(R.string.text_max_attendance_allowed_error));
                        }
                    }

                } else {
                    // Any status other than active, hold or pending falls back to the same holiday
                    // check as the no-record case.
                    if (isHoliday(current_date)) {
                        getAttachedView().showMessage(context.getResources().getString(R.string.text_attendance_holiday_error));
                    } else {
                        getAttachedView().openGeoAttendance();
                    }
                }
            }
        } catch (Exception e) {
            // Any exception is only printed, so the user sees nothing in that case.
            e.printStackTrace();
        }
    }

    /**
     * Company flags count as enabled only when the string equals "1", ignoring case. A null flag,
     * "0", or a null company (whose NullPointerException is caught) all give false.
     */
    public boolean isAreaMappingEnabled() {
        try {
            String is_area_mapping = dataManager.getCompany().getIs_area_mapping();
            return is_area_mapping != null && is_area_mapping.equalsIgnoreCase("1");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public boolean isGeoTrackingEnabled() {
        try {
            // Unlike the company flags, this value is not null-checked first. A null value throws,
            // the exception is caught, and the result is still false.
            return dataManager.getAttendanceAllowed().equalsIgnoreCase("1");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public boolean isBeatPlanEnabled() {
        try {
            String is_beat_plan = dataManager.getCompany().getIs_beat_plan();
            return is_beat_plan != null && is_beat_plan.equalsIgnoreCase("1");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean isClaimManagementEnabled() {
        try {
            String is_claim_management = dataManager.getCompany().getIs_claim_management();
            Timber.d("is_claim_management  " + is_claim_management);
            return is_claim_management != null && is_claim_management.equalsIgnoreCase("1");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean isLeaveManagementEnabled() {
        try {
            String leave_management = dataManager.getCompany().getIs_leave_management();

            return leave_management != null && leave_management.equalsIgnoreCase("1");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * True when the forms metadata list has at least one entry. An empty list or a failed read
     * gives false.
     */
    public boolean hasWorkRecords() {

        try {
            if (dataManager.getFormsMetaDataList().size() != 0) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return false;
    }

    /**
     * Same rule as hasWorkRecords, but it reads DataManager.getFormsMetaDataResults() instead of
     * the list.
     */
    public boolean hasBeatRecords() {

        try {
            if (dataManager.getFormsMetaDataResults().size() != 0) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return false;
    }

    /**
     * There is no try/catch here, so an exception from RolesPermissions reaches the caller. Either
     * one of the two permissions is enough to return true.
     */
    public boolean hasRoles() {
        return rolesPermissions.canViewBirdEyeView() ||
                rolesPermissions.canViewLocTrack();
    }

    /**
     * The result depends on DataManager.getGraphsAnalytics() having any entry; it is false when
     * that collection is empty or the read throws.
     */
    public boolean hasSavedLeaveRecords() {
        try {
            if (dataManager.getGraphsAnalytics().size() != 0) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Passes RolesPermissions' kiosk flag straight through after logging it. If RolesPermissions
     * throws, the result is false.
     */
    public boolean isKioskMode() {
        try {
            boolean is_kiosk = rolesPermissions.isKioskModeEnabled();
            Timber.d("is_kiosk  " + is_kiosk);
            return is_kiosk;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns RolesPermissions' self-help flag with the same logging and the same
     * false-on-exception fallback as isKioskMode.
     */
    public boolean isTapTargetShown() {
        try {
            boolean is_tap_target = rolesPermissions.isSelfHelpEnabled();
            Timber.d("is_tap_target ppp " + is_tap_target);
            return is_tap_target;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean isQuizAllowed() {
        try {
            String isQuiz = dataManager.getCompany().getIs_quiz_allowed();
            Timber.d("isQuizAllowed  " + isQuiz);
            return isQuiz != null && isQuiz.equalsIgnoreCase("1");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    public boolean isReminderEnabled() {
        try {
            String isReminder = dataManager.getCompany().getIs_reminder();
            Timber.d("isReminder  " + isReminder);
            return isReminder != null && isReminder.equalsIgnoreCase("1");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Requires both the web-user and the subscriber permission. Like hasRoles, it lets exceptions
     * propagate to the caller.
     */
    public boolean canUseRolePermissions() {
        return rolesPermissions.canViewWebUser() &&
                rolesPermissions.canViewSubscriber();
    }
}
