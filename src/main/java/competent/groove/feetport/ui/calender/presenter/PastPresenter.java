/*
 * Builds the list of past and upcoming attendance rows for the attached calendar view from locally
 * stored records and company flags. loadPastAttendance takes one of two paths. With geo attendance
 * off and area mapping on, it makes PLANNED rows for archived past days that have geo-fencing
 * areas. With geo attendance on, it first stores placeholder records for archived days that lack
 * one, then turns stored records dated before today into rows with punch times, and puts the rows
 * from getUpcomingAttendance ahead of them. The holiday check sets the status of each placeholder,
 * and onAttach must run before loading because the result goes to the attached view.
 */
package competent.groove.feetport.ui.calender.presenter;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.GeoAttendanceMarked;
import competent.groove.feetport.data.db.model.HolidayCalendar;
import competent.groove.feetport.data.db.model.MyGeoFencingArea;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.ui.calender.HolidayChecker;
import competent.groove.feetport.ui.calender.RecurrenceLabels;
import competent.groove.feetport.ui.calender.views.AttendanceListView;
import competent.groove.feetport.ui.calender.model.AttendanceAdapterModel;
import competent.groove.feetport.ui.calender.model.GeoAttendanceMarkedModel;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DateUtils;

import io.realm.RealmList;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

import timber.log.Timber;

/**
 * Presenter for AttendanceListView; it keeps no cached data between calls, so every flag, record
 * and holiday lookup goes to DataManager again and reflects whatever was saved in between.
 */
public class PastPresenter extends BasePresenter<AttendanceListView> {

    /**
     * Filled by member injection after the constructor has run, so it is still null inside the
     * constructor.
     */
    @Inject
    ApiHeaders mApiHeaders;
    private DataManager dataManager;

    private final ApiService2 networkClient;


    /**
     * Constructor injection supplies the data layer and the network client; the data manager is
     * the source of every flag, record and holiday entry used below.
     */
    @Inject
    public PastPresenter(DataManager dataManager, ApiService2 networkClient) {
        this.dataManager = dataManager;
        this.networkClient = networkClient;
    }

    // Sums the time between each OUT entry and the entry before it.
    private String computeTotalWorkTime(RealmResults<GeoAttendanceMarked> geoAttendanceMarkeds, GeoAttendanceMarkedModel geoAttendanceMarkedModel) {
        // Returns null if any timestamp fails to parse or any entry lacks a state or status, so
        // the caller then stores no time spent. Expects entries in punch order, each OUT right
        // after its IN: with IN 09:00, OUT 13:00, IN 14:00, OUT 18:00 the two pairs give 4 h + 4 h
        // = 28,800,000 ms before formatting.
        try {
            long time_diff = 0;
            // Becomes true once any entry of the day has MISSING_OUT status and is never reset, so
            // one such entry marks the whole day.
            boolean is_missing_out = false;
            for (int j = 0; j < geoAttendanceMarkeds.size(); j++) {
                if (geoAttendanceMarkeds.get(j).getState().equalsIgnoreCase("OUT")) {

                    Date out_date = DateUtils.parseIsoDateTime(geoAttendanceMarkeds.get(j).getCreated_at());
                    // Pairs the OUT with the entry just before it in the list, whatever that
                    // entry's state is.
                    Date in_date = DateUtils.parseIsoDateTime(geoAttendanceMarkeds.get(j - 1).getCreated_at());
                    time_diff = time_diff + (out_date.getTime() - in_date.getTime());
                }
                if (geoAttendanceMarkeds.get(j).getAttend_status().equalsIgnoreCase("MISSING_OUT")) {
                    is_missing_out = true;
                }
            }
            // Stored as the text "true" or "false"; if this setter fails, the failure is logged
            // and the total is still returned.
            try {
                geoAttendanceMarkedModel.setMissingOutColor("" + is_missing_out);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The sum is in milliseconds; DateUtils turns it into the displayed text.
            return DateUtils.formatElapsedMinutes(time_diff);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Read on each call, so isHoliday always sees the calendar as it is currently stored.
     */
    private RealmList<HolidayCalendar> getHolidayCalendars() {
        return dataManager.getHolidayCalendar();
    }

    /**
     * Must run before loadPastAttendance, which hands its finished list to the attached view.
     */
    public void onAttach(AttendanceListView attendanceListView) {

        super.attachView(attendanceListView);
    }

    /**
     * True only when the stored attendance mode is "1", ignoring case; null, any other value or a
     * failing lookup gives false. This flag chooses the branch taken in loadPastAttendance.
     */
    public boolean isGeoAttendanceEnabled() {
        boolean is_geo_attendance_enabled = false;
        try {
            String attendance_mode = dataManager.getAttendanceAllowed();

            if (attendance_mode != null && attendance_mode.equalsIgnoreCase("1")) {
                is_geo_attendance_enabled = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return is_geo_attendance_enabled;
    }

    /**
     * Returns start-of-day dates from after_date's day offset down to tomorrow, farthest first,
     * and leaves out today at offset 0. If daysBetween returns 3, the list holds today plus 3,
     * plus 2 and plus 1 days; a zero or negative count gives an empty list. Returns null on any
     * exception.
     */
    public ArrayList<Date> getDatesAfter(Date after_date) {
        try {
            ArrayList<Date> dates = new ArrayList<>();
            Date currentDate = DateUtils.getLocalStartOfToday();
            int days = DateUtils.daysBetween(currentDate, after_date);
            Timber.d("attendanceDates getAfterDays days  " + days + " after_date " + after_date);
            for (int i = days; i >= 0; i--) {
                if (i != 0) {
                    dates.add(DateUtils.getStartOfDayPlusDays(i));
                }
            }
            Timber.d("attendanceDates getAfterDays " + " " + dates);
            return dates;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * No exception handling here: a missing logged-in user makes the callers' catch blocks take
     * over, so getAttendanceDates returns an empty list and getDatesBefore returns null.
     */
    public int getArchDays() {
        return dataManager.getLoginUserLogged().getArch_days();
    }

    /**
     * Builds day labels for the archive window, skipping today: with archive days 5 the loop
     * covers offsets 1 to 4 and yields four labels. loadPastAttendance compares these labels by
     * string equality with labels from DateUtils.convertUtcToShortLabel, so both must share one
     * format for a stored day to be found.
     */
    public ArrayList<String> getAttendanceDates() {
        ArrayList<String> arrayListAttendanceDates = new ArrayList<>();
        try {
            String todayLabel = DateUtils.getTodayLabel();
            int archDays = getArchDays();
            for (int i = 0; i < archDays; i++) {
                // Offset 0 is today and is left out, so past rows cover earlier days only.
                if (i != 0) {
                    arrayListAttendanceDates.add(DateUtils.getDateMinusDays(i));
                }
            }
            Timber.d("attendanceDates  " + arrayListAttendanceDates);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayListAttendanceDates;
    }

    /**
     * An error at any stage is logged, and the view is not updated, because showAttendanceList is
     * the last step inside the outer try.
     */
    public void loadPastAttendance() {
        try {
            ArrayList<String> arrayListAttendanceDates = getAttendanceDates();
            ArrayList<AttendanceAdapterModel> tempList = new ArrayList<>();

            boolean is_geo_attendance_enabled = isGeoAttendanceEnabled();
            // Without geo attendance, rows come only from geo-fencing areas and only when area
            // mapping is on; otherwise tempList stays empty and the view receives an empty list.
            if (!is_geo_attendance_enabled) {
                boolean is_areamapping_enabled = isAreaMappingEnabled();
                if (is_areamapping_enabled) {
                    ArrayList<Date> pastDates = getDatesBefore();
                    Timber.d("pastDates  " + pastDates);
                    for (int i = 0; i < pastDates.size(); i++) {
                        AttendanceAdapterModel attendanceAdapterModel = new AttendanceAdapterModel();
                        try {
                            if (isAreaMappingEnabled()) {
                                ArrayList<MyGeoFencingArea> myGeoFencingAreaArrayList = dataManager.getGeoFencingAreasByDate(pastDates.get(i));
                                Timber.d("pastDates myGeoFencingArea  " + myGeoFencingAreaArrayList);
                                // A day with no areas leaves the model's time unset, so the check
                                // below drops that day.
                                if (myGeoFencingAreaArrayList.size() != 0) {
                                    String location_name = "";
                                    List<String> location_names = new ArrayList<>();
                                    for (int ii = 0; ii < myGeoFencingAreaArrayList.size(); ii++) {
                                        // Joins the area names, each followed by a comma, and
                                        // substring then removes the last comma: areas A and B
                                        // give "A,B," and are shown as "A,B".
                                        location_name = location_name.concat(myGeoFencingAreaArrayList.get(ii).getName()).concat(",");
                                        location_names.add(myGeoFencingAreaArrayList.get(ii).getName());
                                    }
                                    Timber.d("attendancelocatin  " + location_name);
                                    attendanceAdapterModel.setLocation("" + location_name.substring(0, (location_name.length() - 1)));
                                    attendanceAdapterModel.setLocationNames(location_names);
                                    Timber.d("attendancelocatin  11 " + attendanceAdapterModel.getLocation());

                                    try {
                                        // The pattern writes the date followed by a literal
                                        // midnight time and Z, using the formatter's default time
                                        // zone, so the string names the local calendar day and not
                                        // the true UTC instant of the Date.
                                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'00:00:00.000'Z'");
                                        String time = df.format(pastDates.get(i));
                                        String shortLabel = DateUtils.convertUtcToShortLabel(time);
                                        String month_of_date_label = DateUtils.getMonthYear(shortLabel);
                                        attendanceAdapterModel.setDate(DateUtils.getDayOfMonthFromLabel(shortLabel));
                                        attendanceAdapterModel.setMonth(month_of_date_label);
                                        // Rows from this path are always PLANNED; no stored
                                        // attendance status is read here.
                                        attendanceAdapterModel.setStatus("PLANNED");
                                        attendanceAdapterModel.setTime(time);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            // The time is set last in the try above, so a row whose labels failed
                            // to build has no time and is not added.
                            if (attendanceAdapterModel.getTime() != null) {
                                tempList.add(attendanceAdapterModel);
                            }


                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {

                ArrayList<GeoAttendanceMarkedModel> geoAttendanceMarkedModels = new ArrayList<>();

                // First pass: collects the short labels of stored records dated before the local
                // start of today, which are the past days that already have an entry.
                RealmResults<GeoAttendanceMarked> geoAttendanceMarkeds = dataManager.getGeoAttendanceDates();
                ArrayList<String> todayAndPreviousAttendanceDates = new ArrayList<>();
                Timber.d("getAttendancePastData attendanceList " + geoAttendanceMarkeds.size());
                for (int i = 0; i < geoAttendanceMarkeds.size(); i++) {
                    Date dateOfBeforeMonth = DateUtils.getLocalStartOfToday();
                    String date_for = geoAttendanceMarkeds.get(i).getDate_for();
                    Date date_for_date = DateUtils.parseIsoDateTime(date_for);
                    // before() leaves out records for today and for any later day.
                    if (date_for_date.before(dateOfBeforeMonth)) {
                        todayAndPreviousAttendanceDates.add(DateUtils.convertUtcToShortLabel(date_for));
                    }
                }

                // Each archived day missing from that set gets a placeholder record, so it is
                // present when the records are read again below.
                for (int i = 0; i < arrayListAttendanceDates.size(); i++) {
                    if (!todayAndPreviousAttendanceDates.contains(arrayListAttendanceDates.get(i))) {
                        saveAttendance(arrayListAttendanceDates.get(i));
                    }
                }

                // Queried again so that the placeholders just saved are included.
                RealmResults<GeoAttendanceMarked> attendanceFutureList = dataManager.getGeoAttendanceDates();
                Timber.d("attendanceFutureList  " + attendanceFutureList);
                for (int i = 0; i < attendanceFutureList.size(); i++) {
                    String date_for = attendanceFutureList.get(i).getDate_for();
                    Date date = DateUtils.getLocalStartOfToday();
                    Date selected_date = DateUtils.parseIsoDateTime(date_for);
                    Timber.d("date " + date + " selected_date " + selected_date);
                    // Pending records and all others are mapped almost the same way; only the
                    // pending path also computes time spent, the missing-out flag and the
                    // location.
                    if (attendanceFutureList.get(i).getAttend_status().equalsIgnoreCase(AppConstants.statusPending)) {
                        // Only days strictly before the local start of today are shown as past
                        // rows.
                        if (!selected_date.equals(date) && selected_date.before(date)) {
                            // All punches for the day, looked up by its date_for string; their
                            // order in the result decides which becomes an in time and which an
                            // out time.
                            RealmResults<GeoAttendanceMarked> geoAttendanceMarkedsByKeyAlt = dataManager.getGeoAttendanceByKeyAlt(date_for);
                            GeoAttendanceMarkedModel geoAttendanceMarkedModel = new GeoAttendanceMarkedModel();
                            try {
                                if (geoAttendanceMarkedsByKeyAlt.size() != 0) {
                                    Timber.d("attendancePastPrre " + geoAttendanceMarkedsByKeyAlt);

                                    // Up to two punches fill the first in/out pair; three or more
                                    // also fill the second pair from the third and fourth punch,
                                    // and punches after the fourth are not shown. With three
                                    // punches the day has an in, an out and a second in with no
                                    // second out.
                                    if (geoAttendanceMarkedsByKeyAlt.size() <= 2) {
                                        try {
                                            geoAttendanceMarkedModel.setInTime("" + DateUtils.convertUtcToTime12h(geoAttendanceMarkedsByKeyAlt.get(0).getCreated_at()));
                                            if (geoAttendanceMarkedsByKeyAlt.size() == 2) {
                                                geoAttendanceMarkedModel.setOutTime("" + DateUtils.convertUtcToTime12h(geoAttendanceMarkedsByKeyAlt.get(1).getCreated_at()));
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else if (geoAttendanceMarkedsByKeyAlt.size() > 2) {
                                        try {
                                            geoAttendanceMarkedModel.setInTime("" + DateUtils.convertUtcToTime12h(geoAttendanceMarkedsByKeyAlt.get(0).getCreated_at()));
                                            geoAttendanceMarkedModel.setOutTime("" + DateUtils.convertUtcToTime12h(geoAttendanceMarkedsByKeyAlt.get(1).getCreated_at()));
                                            geoAttendanceMarkedModel.setInTime1("" + DateUtils.convertUtcToTime12h(geoAttendanceMarkedsByKeyAlt.get(2).getCreated_at()));
                                            if (geoAttendanceMarkedsByKeyAlt.size() >= 4) {
                                                geoAttendanceMarkedModel.setOutTime1("" + DateUtils.convertUtcToTime12h(geoAttendanceMarkedsByKeyAlt.get(3).getCreated_at()));
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    // Runs after the times are set and also writes the missing-out
                                    // flag onto the same model.
                                    geoAttendanceMarkedModel.setTimeSpent(computeTotalWorkTime(geoAttendanceMarkedsByKeyAlt, geoAttendanceMarkedModel));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The raw date_for string is kept as the row's time and also feeds the
                            // day and month labels.
                            String time = date_for;
                            String shortLabel = DateUtils.convertUtcToShortLabel(time);
                            try {
                                String month_of_date_label = DateUtils.getMonthYear(shortLabel);
                                geoAttendanceMarkedModel.setDate(DateUtils.getDayOfMonthFromLabel(shortLabel));
                                geoAttendanceMarkedModel.setMonth(month_of_date_label);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Status, leave request id and address come from the record itself,
                            // not from its punches.
                            geoAttendanceMarkedModel.setStatus(attendanceFutureList.get(i).getAttend_status());
                            geoAttendanceMarkedModel.setLeaveRequestId(attendanceFutureList.get(i).getLeave_request_id());
                            geoAttendanceMarkedModel.setLocation(attendanceFutureList.get(i).getAddress());
                            geoAttendanceMarkedModel.setTime(time);
                            geoAttendanceMarkedModels.add(geoAttendanceMarkedModel);
                        }
                    } else {
                        // Non-pending records get the same time mapping but no time spent,
                        // missing-out flag or location; here a failing time conversion skips the
                        // remaining time slots for that day.
                        if (selected_date.before(date)) {
                            RealmResults<GeoAttendanceMarked> geoAttendanceMarkedsByKeyAlt = dataManager.getGeoAttendanceByKeyAlt(date_for);
                            GeoAttendanceMarkedModel geoAttendanceMarkedModel = new GeoAttendanceMarkedModel();
                            try {
                                if (geoAttendanceMarkedsByKeyAlt.size() != 0) {
                                    if (geoAttendanceMarkedsByKeyAlt.size() <= 2) {
                                        geoAttendanceMarkedModel.setInTime("" + DateUtils.convertUtcToTime12h(geoAttendanceMarkedsByKeyAlt.get(0).getCreated_at()));
                                        if (geoAttendanceMarkedsByKeyAlt.size() == 2) {
                                            geoAttendanceMarkedModel.setOutTime("" + DateUtils.convertUtcToTime12h(geoAttendanceMarkedsByKeyAlt.get(1).getCreated_at()));
                                        }
                                    } else if (geoAttendanceMarkedsByKeyAlt.size() > 2) {
                                        geoAttendanceMarkedModel.setInTime("" + DateUtils.convertUtcToTime12h(geoAttendanceMarkedsByKeyAlt.get(0).getCreated_at()));
                                        geoAttendanceMarkedModel.setOutTime("" + DateUtils.convertUtcToTime12h(geoAttendanceMarkedsByKeyAlt.get(1).getCreated_at()));
                                        geoAttendanceMarkedModel.setInTime1("" + DateUtils.convertUtcToTime12h(geoAttendanceMarkedsByKeyAlt.get(2).getCreated_at()));
                                        if (geoAttendanceMarkedsByKeyAlt.size() >= 4) {
                                            geoAttendanceMarkedModel.setOutTime1("" + DateUtils.convertUtcToTime12h(geoAttendanceMarkedsByKeyAlt.get(3).getCreated_at()));
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            String time = date_for;
                            String shortLabel = DateUtils.convertUtcToShortLabel(time);
                            try {
                                String month_of_date_label = DateUtils.getMonthYear(shortLabel);
                                geoAttendanceMarkedModel.setDate(DateUtils.getDayOfMonthFromLabel(shortLabel));
                                geoAttendanceMarkedModel.setMonth(month_of_date_label);
                                // The time is set inside this try, so a failing label conversion
                                // leaves this row without a time, although the row is still added.
                                geoAttendanceMarkedModel.setTime(time);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            geoAttendanceMarkedModel.setStatus(attendanceFutureList.get(i).getAttend_status());
                            geoAttendanceMarkedModel.setLeaveRequestId(attendanceFutureList.get(i).getLeave_request_id());
                            geoAttendanceMarkedModels.add(geoAttendanceMarkedModel);
                        }
                    }
                }
                // Upcoming rows go first, then past rows in the order of the stored records.
                tempList.clear();
                try {
                    // getUpcomingAttendance returns null only after an unexpected failure, and
                    // then no upcoming rows are added.
                    if (getUpcomingAttendance() != null) {
                        tempList.addAll(getUpcomingAttendance());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Copies each past model field by field into the adapter model used by the view;
                // rows from this path get no location names.
                for (int i = 0; i < geoAttendanceMarkedModels.size(); i++) {
                    AttendanceAdapterModel attendanceAdapterModel = new AttendanceAdapterModel();
                    attendanceAdapterModel.setDate(geoAttendanceMarkedModels.get(i).getDate());
                    attendanceAdapterModel.setMonth(geoAttendanceMarkedModels.get(i).getMonth());
                    attendanceAdapterModel.setStatus(geoAttendanceMarkedModels.get(i).getStatus());
                    attendanceAdapterModel.setTime(geoAttendanceMarkedModels.get(i).getTime());
                    attendanceAdapterModel.setLocation(geoAttendanceMarkedModels.get(i).getLocation());
                    attendanceAdapterModel.setInTime(geoAttendanceMarkedModels.get(i).getInTime());
                    attendanceAdapterModel.setOutTime1(geoAttendanceMarkedModels.get(i).getOutTime1());
                    attendanceAdapterModel.setInTime1(geoAttendanceMarkedModels.get(i).getInTime1());
                    attendanceAdapterModel.setLeaveRequestId(geoAttendanceMarkedModels.get(i).getLeaveRequestId());
                    attendanceAdapterModel.setOutTime(geoAttendanceMarkedModels.get(i).getOutTime());
                    attendanceAdapterModel.setTimeSpent(geoAttendanceMarkedModels.get(i).getTimeSpent());
                    attendanceAdapterModel.setMissingOutColor(geoAttendanceMarkedModels.get(i).getMissingOutColor());
                    tempList.add(attendanceAdapterModel);
                }
            }
            // Both branches end here with the single list built above.
            getAttachedView().showAttendanceList(tempList);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Start-of-day dates for offsets 1 to archive days minus 1, nearest first, with today left
     * out: with archive days 3 it returns yesterday and the day before. Returns null if the
     * archive setting cannot be read.
     */
    public ArrayList<Date> getDatesBefore() {
        try {
            ArrayList<Date> pastDates = new ArrayList<>();

            int days = getArchDays();
            Timber.d("attendanceDates getBeforeDays days  " + days);
            for (int i = 0; i <days; i++) {
                if (i != 0) {
                    pastDates.add(DateUtils.getStartOfDayMinusDays(i));
                }
            }
            Timber.d("attendanceDates getBeforeDays " + " " + pastDates);
            return pastDates;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Builds rows for days after today up to the latest known planned-area date or upcoming
     * attendance date. Returns an empty list when neither source has such a date, and null only if
     * an exception gets past the inner handlers.
     */
    public ArrayList<AttendanceAdapterModel> getUpcomingAttendance() {
        try {
            ArrayList<AttendanceAdapterModel> upcomingAttendances = new ArrayList<>();
            ArrayList<GeoAttendanceMarked> upcomingGeoAttendance = new ArrayList<>();
            RealmResults<MyGeoFencingArea> myGeoFencingAreas = null;
            if (isAreaMappingEnabled()) {
                // Fencing areas are fetched from the GMT start of today, while attendance records
                // below are compared with the local start of today.
                myGeoFencingAreas = dataManager.getGeoFencingAreas(DateUtils.getGmtStartOfToday());
            }
            if (isLeaveAndAttendanceEnabled()) {
                // Only records dated after the local start of today are kept; a record whose date
                // fails to parse is skipped without affecting the others.
                RealmResults<GeoAttendanceMarked> geoAttendanceList = dataManager.getGeoAttendanceForToday();
                if (geoAttendanceList != null) {
                    for (int i = 0; i < geoAttendanceList.size(); i++) {
                        try {
                            Date current_db_date = DateUtils.parseIsoDateTime(geoAttendanceList.get(i).getDate_for());
                            Date current_date = DateUtils.getLocalStartOfToday();
                            Timber.d("current_db_date  " + current_db_date+"current_date  "+current_date);

                            if (current_db_date.after(current_date)) {
                                upcomingGeoAttendance.add(geoAttendanceList.get(i));

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            Date fence_maxDate = null;
            try {
                if (myGeoFencingAreas != null && myGeoFencingAreas.size() != 0) {
                    // The last result is taken as the latest date, so this relies on the query
                    // returning areas in ascending date order.
                    fence_maxDate = myGeoFencingAreas.get(myGeoFencingAreas.size() - 1).getDate();
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            Date attend_maxDate = null;
            try {
                if (upcomingGeoAttendance.size() != 0) {
                    // As with the fencing areas, the last kept record is taken as the latest,
                    // which relies on the records being in ascending date order.
                    attend_maxDate = DateUtils.parseIsoDateTime(upcomingGeoAttendance.get(upcomingGeoAttendance.size() - 1).getDate_for());
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Later of the last geo-fencing date and the last upcoming attendance date
            Date maxDate=fence_maxDate;
            // When both dates are known the later one wins, and when only the attendance date is
            // known it is used. When neither or only the fence date is known, maxDate keeps
            // fence_maxDate, which may be null, and then no rows are built.
            if(attend_maxDate!=null&&fence_maxDate!=null){
                if(attend_maxDate.after(fence_maxDate)){
                    maxDate=attend_maxDate;
                }
            }else if(attend_maxDate!=null){
                if(fence_maxDate!=null){
                    maxDate=null;
                }else {
                    maxDate=attend_maxDate;
                }
            }
            if (maxDate!=null) {
                // Days from maxDate's offset down to tomorrow, farthest first.
                ArrayList<Date> datesafter = getDatesAfter(maxDate);
                for (int i = 0; i < datesafter.size(); i++) {
                    AttendanceAdapterModel attendanceAdapterModel = new AttendanceAdapterModel();
                    try {
                        // Area mapping gives a PLANNED row as in loadPastAttendance; a stored
                        // attendance record for the same day, looked up next, then overrides its
                        // date, month, status and time but keeps its location.
                        if (isAreaMappingEnabled()) {
                            ArrayList<MyGeoFencingArea> myGeoFencingAreaArrayList = dataManager.getGeoFencingAreasByDate(datesafter.get(i));
                            if (myGeoFencingAreaArrayList.size() != 0) {
                                String location_name = "";
                                List<String> location_names = new ArrayList<>();
                                for (int ii = 0; ii < myGeoFencingAreaArrayList.size(); ii++) {
                                    location_name = location_name.concat(myGeoFencingAreaArrayList.get(ii).getName()).concat(",");
                                    location_names.add(myGeoFencingAreaArrayList.get(ii).getName());
                                }
                                Timber.d("attendancelocatin  " + location_name);
                                attendanceAdapterModel.setLocation("" + location_name.substring(0, (location_name.length() - 1)));
                                attendanceAdapterModel.setLocationNames(location_names);
                                Timber.d("attendancelocatin  11 " + attendanceAdapterModel.getLocation());

                                try {
                                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'00:00:00.000'Z'");
                                    String time = df.format(datesafter.get(i));
                                    String shortLabel = DateUtils.convertUtcToShortLabel(time);
                                    String month_of_date_label = DateUtils.getMonthYear(shortLabel);
                                    attendanceAdapterModel.setDate(DateUtils.getDayOfMonthFromLabel(shortLabel));
                                    attendanceAdapterModel.setMonth(month_of_date_label);
                                    attendanceAdapterModel.setStatus("PLANNED");
                                    attendanceAdapterModel.setTime(time);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        if (isLeaveAndAttendanceEnabled()) {
                            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'00:00:00.000'Z'");
                            String time = df.format(datesafter.get(i));
                            // Looked up by the same midnight-Z string that becomes the row's time,
                            // so a stored ident only matches if it has exactly that form.
                            GeoAttendanceMarked geoAttendanceByIdent = dataManager.getGeoAttendanceByIdent("" + time);
                            try {
                                Timber.d("attendancelocatin  attendance " + geoAttendanceByIdent);
                                if (geoAttendanceByIdent != null) {
                                    String shortLabel = DateUtils.convertUtcToShortLabel(geoAttendanceByIdent.getDate_for());
                                    String month_of_date_label = DateUtils.getMonthYear(shortLabel);
                                    attendanceAdapterModel.setDate(DateUtils.getDayOfMonthFromLabel(shortLabel));
                                    attendanceAdapterModel.setMonth(month_of_date_label);
                                    // The stored status replaces PLANNED whenever a record exists
                                    // for the day.
                                    attendanceAdapterModel.setStatus(geoAttendanceByIdent.getAttend_status());
                                    attendanceAdapterModel.setTime(time);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Timber.d("attendanceAdapterModelList model " + attendanceAdapterModel + " status " + attendanceAdapterModel.getStatus() + " time " + attendanceAdapterModel.getTime());
                    // Days with neither areas nor a stored record have no time and are dropped.
                    if (attendanceAdapterModel.getTime() != null) {
                        upcomingAttendances.add(attendanceAdapterModel);
                    }
                }
            }
            Timber.d("attendanceAdapterModelList  " + upcomingAttendances);

            return upcomingAttendances;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Stores a placeholder attendance record for a day label from getAttendanceDates. Holidays get
     * statusHold and other days statusWaiting; if the holiday check throws, the status is an empty
     * string and the record is still saved.
     */
    public void saveAttendance(String date) {
        String statusAttendance;

            try {
                 // The label is turned into the same ISO date-time string that is later stored as
                 // created_at, and isHoliday compares that string with the calendar entries.
                 statusAttendance = isHoliday(DateUtils.convertLabelToIsoDateTime(date)) ? AppConstants.statusHold : AppConstants.statusWaiting;
            } catch (Exception e) {
                e.printStackTrace();
                statusAttendance="";
            }
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("id", "p_" + DateUtils.getCurrentMillis());
                jsonObject.put("attend_status", "" + statusAttendance);
                jsonObject.put("created_at", DateUtils.convertLabelToIsoDateTime(date));
                // date_for holds the label's ISO start of day, and this is the value
                // loadPastAttendance later reads back and uses to look up the day's punches.
                jsonObject.put("date_for", DateUtils.convertLabelToIsoStartOfDay(date));

                dataManager.saveOrderJson(jsonObject);

            } catch (Exception e) {
                e.printStackTrace();
            }

    }

    /**
     * True only when the company's area mapping flag is "1", ignoring case; a missing company or
     * flag gives false.
     */
    public boolean isAreaMappingEnabled() {
        boolean is_area_mapping_enabled = false;
        try {
            String is_area_mapping = dataManager.getCompany().getIs_area_mapping();
            if (is_area_mapping != null && is_area_mapping.equalsIgnoreCase("1")) {
                is_area_mapping_enabled = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return is_area_mapping_enabled;
    }

    /**
     * True only when the company's leave management flag is "1", ignoring case; a missing company
     * or flag gives false.
     */
    public boolean isLeaveManagementEnabled() {
        boolean is_leave_management_enabled = false;
        try {
            String is_leave_management = dataManager.getCompany().getIs_leave_management();
            if (is_leave_management != null && is_leave_management.equalsIgnoreCase("1")) {
                is_leave_management_enabled = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return is_leave_management_enabled;
    }

    /**
     * Needs both geo attendance and leave management; getUpcomingAttendance uses it to decide
     * whether stored attendance records are consulted.
     */
    public boolean isLeaveAndAttendanceEnabled() {
        boolean is_attendance_and_leave_enabled = false;
        try {
            if (isGeoAttendanceEnabled() && isLeaveManagementEnabled()) {
                is_attendance_and_leave_enabled = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return is_attendance_and_leave_enabled;
    }
    /**
     * Returns true at the first calendar entry that matches the given ISO date-time string, and
     * false when none match or the calendar cannot be read. HolidayChecker results are compared
     * with the date exactly as given, so both must share one string format.
     */
    public boolean isHoliday(String date) {
        try {

            RealmList<HolidayCalendar> holidayCalendars = getHolidayCalendars();
            for (int i = 0; i < holidayCalendars.size(); i++) {
                Timber.d("is_holiday  " + holidayCalendars.get(i).getTtype());
                // Entries of the specific kind are tested first and compare only their stored
                // date, so they never reach the weekday or day checks.
                if (holidayCalendars.get(i).getEtype().equalsIgnoreCase(RecurrenceLabels.specificLabel)) {
                    String s_date = holidayCalendars.get(i).getS_date();
                    Timber.d("is_holiday specific date  " + s_date+" date "+date);
                    if (date.equalsIgnoreCase(s_date)) {
                        return true;
                    }
                } else if (holidayCalendars.get(i).getTtype().equalsIgnoreCase("Sunday") || holidayCalendars.get(i).getTtype().equalsIgnoreCase("Monday")
                        || holidayCalendars.get(i).getTtype().equalsIgnoreCase("Tuesday")
                        || holidayCalendars.get(i).getTtype().equalsIgnoreCase("Wednesday")
                        || holidayCalendars.get(i).getTtype().equalsIgnoreCase("Thursday") || holidayCalendars.get(i).getTtype().equalsIgnoreCase("Friday")
                        || holidayCalendars.get(i).getTtype().equalsIgnoreCase("Saturday")) {
                    // A weekday entry applies only when the date falls on that day of the week;
                    // its recurrence type then decides which occurrence within the month counts.
                    String day = HolidayChecker.getDayName(date);
                    Timber.d("is_holiday  day " + day);
                    if (day.equalsIgnoreCase(holidayCalendars.get(i).getTtype())) {
                        Timber.d("is_holiday  etype " + holidayCalendars.get(i).getEtype());
                        if (holidayCalendars.get(i).getEtype().equalsIgnoreCase(RecurrenceLabels.everyLabel)) {
                            return true;
                        } else if (holidayCalendars.get(i).getEtype().equalsIgnoreCase(RecurrenceLabels.firstLabel)) {
                            // firstLabel to fifthLabel pass index 0 to 4 and lastLabel passes -1
                            // to HolidayChecker, and the date is a holiday when it equals the date
                            // returned for that index.
                            String required_date = HolidayChecker.getFirstWeekdayOfMonth(date, day, 0);
                            Timber.d("is_holiday  date " + date + "  required_date  " + required_date);
                            if (date.equalsIgnoreCase(required_date)) {
                                return true;
                            }
                        } else if (holidayCalendars.get(i).getEtype().equalsIgnoreCase(RecurrenceLabels.secondLabel)) {
                            String required_date = HolidayChecker.getFirstWeekdayOfMonth(date, day, 1);
                            Timber.d("is_holiday  date " + date + "  required_date  " + required_date);
                            if (date.equalsIgnoreCase(required_date)) {
                                return true;
                            }
                        } else if (holidayCalendars.get(i).getEtype().equalsIgnoreCase(RecurrenceLabels.thirdLabel)) {
                            String required_date = HolidayChecker.getFirstWeekdayOfMonth(date, day, 2);
                            Timber.d("is_holiday  date " + date + "  required_date  " + required_date);
                            if (date.equalsIgnoreCase(required_date)) {
                                return true;
                            }
                        } else if (holidayCalendars.get(i).getEtype().equalsIgnoreCase(RecurrenceLabels.fourthLabel)) {
                            String required_date = HolidayChecker.getFirstWeekdayOfMonth(date, day, 3);
                            Timber.d("is_holiday  date " + date + "  required_date  " + required_date);
                            if (date.equalsIgnoreCase(required_date)) {
                                return true;
                            }
                        } else if (holidayCalendars.get(i).getEtype().equalsIgnoreCase(RecurrenceLabels.fifthLabel)) {
                            String required_date = HolidayChecker.getFirstWeekdayOfMonth(date, day, 4);
                            Timber.d("is_holiday  date " + date + "  required_date  " + required_date);
                            if (date.equalsIgnoreCase(required_date)) {
                                return true;
                            }
                        } else if (holidayCalendars.get(i).getEtype().equalsIgnoreCase(RecurrenceLabels.lastLabel)) {
                            String required_date = HolidayChecker.getFirstWeekdayOfMonth(date, day, -1);
                            Timber.d("is_holiday  date " + date + "  required_date  " + required_date);
                            if (date.equalsIgnoreCase(required_date)) {
                                return true;
                            }
                        }
                    }
                } else if (holidayCalendars.get(i).getTtype().equalsIgnoreCase(RecurrenceLabels.dayLabel)) {
                    // A day entry with the every recurrence makes any date a holiday.
                    if (holidayCalendars.get(i).getEtype().equalsIgnoreCase(RecurrenceLabels.everyLabel)) {
                        return true;
                    }else if (holidayCalendars.get(i).getEtype().equalsIgnoreCase(RecurrenceLabels.lastLabel)) {
                        // Matches only the month's last date as computed by HolidayChecker.
                        String lastDateOfMonth = HolidayChecker.getLastDateOfMonth(date);
                        if(date.equalsIgnoreCase(lastDateOfMonth)){
                            return true;
                        }
                    }
                    else {
                        try {
                            // Any other recurrence is read as a day-of-month number; a non-numeric
                            // value throws, is logged, and the loop goes on to the next entry.
                            String required_date = HolidayChecker.getSpecificDate(Integer.parseInt(holidayCalendars.get(i).getEtype()), date);
                            if (date.equalsIgnoreCase(required_date)) {
                                return true;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                Timber.d("is_holiday  end ");

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when no entry matched or when an exception ended the scan early.
        return false;

    }

}
