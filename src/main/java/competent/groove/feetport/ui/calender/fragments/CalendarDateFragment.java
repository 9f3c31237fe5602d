/*
 * Shows a range-selection calendar that colours attendance days and lets the user pick dates for a
 * leave request. When the view is created, the fragment injects its presenter, attaches to it and
 * asks it to load data. The presenter calls back showAttendanceStats, which turns the stored
 * records into date strings and CalendarDay lists and then wires up the listeners and decorators.
 * Each tapped or ranged day is checked against today: a future day passes unless it already has
 * leave, a past day passes only if it is marked absent, and today is refused. Accepted dates live
 * in selectedDates and are mirrored into the shared AppConstants.pendingRequests array, which the
 * purpose tab reads when it submits.
 */
package competent.groove.feetport.ui.calender.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnRangeSelectedListener;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.model.GeoAttendanceMarked;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.calender.adapter.Refreshable;
import competent.groove.feetport.ui.calender.decorators.DayDecorator;
import competent.groove.feetport.ui.calender.views.AttendanceStatsView;
import competent.groove.feetport.ui.calender.presenter.CalendarDatePresenter;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DateUtils;

import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import timber.log.Timber;

public class CalendarDateFragment extends BaseFragment implements AttendanceStatsView, Refreshable {

    @BindView(R.id.calendarView)
    MaterialCalendarView calendarView;

    static {
        SimpleDateFormat.getDateInstance();
    }

    @Inject
    CalendarDatePresenter mPresenter;
    View rootView;
    /**
     * Raw date_for strings of absent records. The listeners match the formatted tapped day against
     * these with exact string equality, so both must have the same "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
     * shape.
     */
    ArrayList<String> absentDates = new ArrayList<>();
    /**
     * Date strings from both applied and approved leave records; a future day found here is
     * refused. Disapproved leave is not added, so such a day can be picked again.
     */
    ArrayList<String> leaveDates = new ArrayList<>();
    /**
     * Day lists handed to the DayDecorator instances in setupCalendar, one list per colour and
     * drawable.
     */
    List<CalendarDay> absentDays = new ArrayList<>();
    List<CalendarDay> presentDays = new ArrayList<>();
    List<CalendarDay> leaveAppliedDays = new ArrayList<>();
    List<CalendarDay> leaveApprovedDays = new ArrayList<>();
    List<CalendarDay> leaveDisapprovedDays = new ArrayList<>();
    List<CalendarDay> otherDays = new ArrayList<>();
    /**
     * Accepted day strings in the order they were picked. toggleSelectedDate removes a string on
     * its second toggle, so the list never holds duplicates.
     */
    List<String> selectedDates = new ArrayList<>();

    public CalendarDateFragment() {

    }

    @Override
    public void refresh() {

    }

    @Override
    public void reset() {

    }



    /**
     * Flips membership: with [A], toggling A gives [] and toggling B gives [A, B]. It then
     * rebuilds pendingRequests from the whole list, so the shared array always matches
     * selectedDates.
     */
    private void toggleSelectedDate(String formatted1) {

        int index = selectedDates.indexOf(formatted1);

        if (index == -1) {
            selectedDates.add(formatted1);
        } else {
            selectedDates.remove(formatted1);
        }
        AppConstants.pendingRequests = new JSONArray(selectedDates);
    }

    /**
     * Runs only from showAttendanceStats, after every day list is filled. Any exception is
     * printed, which can leave the calendar with only some of its listeners or decorators.
     */
    private void setupCalendar() {

        try {

            calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
                @Override
                public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {

                    Timber.d("ondateselectd date  " + date);

                    // Rebuilt from selectedDates on every tap, so a rejected tap keeps the
                    // current selection.
                    AppConstants.pendingRequests = new JSONArray(selectedDates);

                    // The literal 'Z' is only text, so the string shows the day in the device's
                    // default time zone. It is compared with stored strings and then parsed back
                    // for comparison with today's value.
                    SimpleDateFormat pp = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                    String formatted = pp.format(date.getDate());

                    Date dateToMatch = DateUtils.parseIsoDateTime(formatted);
                    Date todayDate = DateUtils.getLocalStartOfToday();
                    // True for a newly selected day. An exception in the checks is printed and
                    // leaves the selection as it was.
                    if (selected) {
                        try {

                            // Three-way split against todayDate. A later day is accepted unless it
                            // is in leaveDates, an earlier day needs to be absent, and a day equal
                            // to todayDate always gets the error snackbar.
                            if (dateToMatch.after(todayDate)) {
                                if (leaveDates.contains(formatted))
                                    showSnackbar2(getResources().getString(R.string.text_attendance_selection_leave_error));
                                else
                                    toggleSelectedDate(formatted);
                            } else if (dateToMatch.before(todayDate)) {
                                Timber.d("date " + formatted + " absentDates  " + absentDates);
                                // A past day is accepted only if its exact string is among the
                                // absent records; present, leave or unrecorded past days are
                                // refused.
                                if (absentDates.contains(formatted)) {

                                    List<CalendarDay> selectdays = new ArrayList<>();
                                    selectdays.add(date);
                                    toggleSelectedDate(formatted);

                                } else {
                                    showSnackbar2(getResources().getString(R.string.text_attendance_selection_error));

                                }
                            } else if (dateToMatch.equals(todayDate)) {
                                showSnackbar2(getResources().getString(R.string.text_attendance_selection_error));

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {

                        // On deselect, the date is removed from the list if it was selected.
                        if (selectedDates.contains(formatted)) {

                            toggleSelectedDate(formatted);
                        }
                    }
                }
            });

            // Each decorator pairs a colour and a drawable with one day list: absent, leave
            // applied, leave approved and leave disapproved.
            calendarView.addDecorator(new DayDecorator(R.color.lv_color_red, getContext(), R.drawable.cal_absent_drawable, absentDays));
            calendarView.addDecorator(new DayDecorator(R.color.lv_color_orange, getContext(), R.drawable.cal_leave_applied, leaveAppliedDays));
            calendarView.addDecorator(new DayDecorator(R.color.lv_color_yellow, getContext(), R.drawable.cal_leave_approved, leaveApprovedDays));
            calendarView.addDecorator(new DayDecorator(R.color.lv_color_maroon, getContext(), R.drawable.cal_leave_disapproved, leaveDisapprovedDays));

            // In range mode a picked span arrives whole at onRangeSelected, which applies the same
            // checks day by day.
            calendarView.setSelectionMode(MaterialCalendarView.SELECTION_MODE_RANGE);

            calendarView.setOnRangeSelectedListener(new OnRangeSelectedListener() {
                @Override
                public void onRangeSelected(MaterialCalendarView widget, List<CalendarDay> dates) {

                    // A range replaces the earlier selection completely: both stores are emptied
                    // before the days are checked. In a five-day span with two non-absent past
                    // days and three future days, two error snackbars appear and three days are
                    // selected.
                    AppConstants.pendingRequests = new JSONArray();
                    selectedDates.clear();

                    for (int i = 0; i < dates.size(); i++) {

                        SimpleDateFormat pp = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                        // eventDate and formatted1 hold the same string. One is used for list
                        // lookups and the other for toggling.
                        String eventDate = pp.format(dates.get(i).getDate());
                        String formatted1 = pp.format(dates.get(i).getDate());

                        Date dateToMatch = DateUtils.parseIsoDateTime(formatted1);
                        Date todayDate = DateUtils.getLocalStartOfToday();

                        if (dateToMatch.after(todayDate)) {
                            if (leaveDates.contains(eventDate))
                                showSnackbar2(getResources().getString(R.string.text_attendance_selection_leave_error));
                            else
                                toggleSelectedDate(formatted1);

                        } else if (dateToMatch.before(todayDate)) {
                            Timber.d("date " + eventDate + " absentDates  " + absentDates);
                            if (absentDates.contains(eventDate)) {

                                toggleSelectedDate(formatted1);

                            } else {
                                showSnackbar2(getResources().getString(R.string.text_attendance_selection_error));

                            }
                        } else if (dateToMatch.equals(todayDate)) {
                            showSnackbar2(getResources().getString(R.string.text_attendance_selection_error));

                        }
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Needs rootView from onCreateView and an attached activity for the colour lookup. The message
     * text is forced to white.
     */
    public void showSnackbar2(String message) {

        Snackbar snackbar = Snackbar.make(rootView, message, Snackbar.LENGTH_SHORT);
        View sbView = snackbar.getView();
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorWhite));
        snackbar.show();

    }

    /**
     * Presenter callback with six record sets. Each date_for is parsed, set on one reused Calendar
     * and turned into a CalendarDay. The lists are appended to and never cleared, so a repeated
     * call adds the same days again and runs setupCalendar again.
     */
    @Override
    public void showAttendanceStats(RealmResults<GeoAttendanceMarked> results, RealmResults<GeoAttendanceMarked> present_dates, RealmResults<GeoAttendanceMarked> leavesAppliedDates, RealmResults<GeoAttendanceMarked> leavesApprovedDates, RealmResults<GeoAttendanceMarked> leavesdisApprovedDates, RealmResults<GeoAttendanceMarked> otherDates) {

        try {
            CalendarDay day;
            Calendar calendar = Calendar.getInstance();

            for (int k = 0; k < results.size(); k++) {
                // The raw string is kept for matching in the listeners, and the CalendarDay is
                // kept for decorating.
                absentDates.add(results.get(k).getDate_for());
                calendar.setTime(DateUtils.parseIsoDateTime(results.get(k).getDate_for()));
                day = CalendarDay.from(calendar);
                absentDays.add(day);

            }

            for (int k = 0; k < present_dates.size(); k++) {
                calendar.setTime(DateUtils.parseIsoDateTime(present_dates.get(k).getDate_for()));
                day = CalendarDay.from(calendar);
                presentDays.add(day);
            }

            for (int k = 0; k < leavesAppliedDates.size(); k++) {
                leaveDates.add(leavesAppliedDates.get(k).getDate_for());
                calendar.setTime(DateUtils.parseIsoDateTime(leavesAppliedDates.get(k).getDate_for()));
                day = CalendarDay.from(calendar);
                leaveAppliedDays.add(day);
            }

            for (int k = 0; k < leavesApprovedDates.size(); k++) {
                leaveDates.add(leavesApprovedDates.get(k).getDate_for());
                calendar.setTime(DateUtils.parseIsoDateTime(leavesApprovedDates.get(k).getDate_for()));
                day = CalendarDay.from(calendar);
                leaveApprovedDays.add(day);
            }

            for (int k = 0; k < leavesdisApprovedDates.size(); k++) {
                calendar.setTime(DateUtils.parseIsoDateTime(leavesdisApprovedDates.get(k).getDate_for()));
                day = CalendarDay.from(calendar);
                leaveDisapprovedDays.add(day);
            }

            for (int k = 0; k < otherDates.size(); k++) {
                calendar.setTime(DateUtils.parseIsoDateTime(otherDates.get(k).getDate_for()));
                day = CalendarDay.from(calendar);
                otherDays.add(day);
            }

            // Runs after every loop. If any date fails to parse, the catch below skips this call
            // and the calendar gets no listeners or decorators.
            setupCalendar();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: binding sets calendarView, and injection must come before attachView and
        // loadCalendarData because the presenter's callback uses both the view and the presenter
        // field.
        rootView = inflater.inflate(R.layout.calander_dialog, container, false);
        ButterKnife.bind(this, rootView);
        activityComponent().inject(this);
        mPresenter.attachView(this);

        mPresenter.loadCalendarData();

        return rootView;
    }
}
