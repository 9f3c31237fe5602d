package competent.groove.feetport.ui.calender;

import competent.groove.feetport.data.db.model.HolidayCalendar;
import competent.groove.feetport.utils.DateUtils;

import io.realm.RealmList;

import timber.log.Timber;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Static helpers that decide whether a date string falls on a configured holiday. Matches are text
 * comparisons that ignore case, so a rule only fires when both sides are in the same date format.
 */
public class HolidayChecker {

    /**
     * Returns the English weekday name of the parsed date. Returns an empty string if parsing
     * throws; that never equals a weekday name, so callers simply find no match.
     */
    public static String getDayName(String date_time) {
        String day = "";
        try {
            Date date = DateUtils.parseIsoDateTime(date_time);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // The weekday comes from the device's default time zone, so a timestamp close to
            // midnight can land on a different day than it would in UTC.
            switch (calendar.get(Calendar.DAY_OF_WEEK)) {
                case Calendar.SUNDAY:
                    day = "Sunday";
                    break;
                case Calendar.MONDAY:
                    day = "Monday";
                    break;
                case Calendar.TUESDAY:
                    day = "Tuesday";
                    break;
                case Calendar.WEDNESDAY:
                    day = "Wednesday";
                    break;
                case Calendar.THURSDAY:
                    day = "Thursday";
                    break;
                case Calendar.FRIDAY:
                    day = "Friday";
                    break;
                case Calendar.SATURDAY:
                    day = "Saturday";
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return day;
    }

    /**
     * Returns the first date in the month of d_date whose weekday is day, moved on by weeks
     * weeks (0 the first, 1 the second, ...; -1 the last), in d_date's own
     * "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" form, or null if anything throws. An unrecognised day name
     * leaves the offset at 0, so the 1st is returned.
     */
    public static String getFirstWeekdayOfMonth(String d_date, String day, int weeks) {
        String required_date = null;
        try {
            Date date;
            Calendar calendar = Calendar.getInstance();
            // Formatted back in the pattern d_date is parsed with, so the result can equal d_date.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
            // The year, month and time come from d_date itself.
            calendar.setTime(DateUtils.parseIsoDateTime(d_date));
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            int month = calendar.get(Calendar.MONTH);
            //If the day is Sunday,Monday,Tuesday,Wednesday,Thursday,Friday,Saturday
            int dayofweek = 0;
            if (day.equalsIgnoreCase("Sunday")) {
                //1-sunday
                dayofweek = 1 - calendar.get(Calendar.DAY_OF_WEEK);
            } else if (day.equalsIgnoreCase("Monday")) {
                //2-monday
                dayofweek = 2 - calendar.get(Calendar.DAY_OF_WEEK);
            } else if (day.equalsIgnoreCase("Tuesday")) {
                //3-Tuesday
                dayofweek = 3 - calendar.get(Calendar.DAY_OF_WEEK);
            } else if (day.equalsIgnoreCase("Wednesday")) {
                //4-Wednesday
                dayofweek = 4 - calendar.get(Calendar.DAY_OF_WEEK);
            } else if (day.equalsIgnoreCase("Thursday")) {
                //5-Thursday
                dayofweek = 5 - calendar.get(Calendar.DAY_OF_WEEK);
            } else if (day.equalsIgnoreCase("Friday")) {
                //6-Friday
                dayofweek = 6 - calendar.get(Calendar.DAY_OF_WEEK);
            } else if (day.equalsIgnoreCase("Saturday")) {
                //7-Saturday
                dayofweek = 7 - calendar.get(Calendar.DAY_OF_WEEK);
            }
            Timber.d("getEveryFirst day " + dayofweek);
            // The offset is the target weekday minus the weekday of the 1st, in the range -6..6.
            // Adding 7 to a negative value keeps the result inside the first week. For example, if
            // the 1st is a Wednesday (4) and day is Monday (2), then 2 - 4 = -2, +7 = 5 days,
            // giving the 6th.
            if (dayofweek < 0) {
                calendar.add(Calendar.DATE, (dayofweek + 7));
            } else {
                calendar.add(Calendar.DATE, dayofweek);
            }
            // A fifth that the month lacks falls in the next month and so equals no date of this
            // one; the last is the fifth where the month has one, else the fourth.
            calendar.add(Calendar.DATE, 7 * (weeks < 0 ? 4 : weeks));
            if (weeks < 0 && calendar.get(Calendar.MONTH) != month) {
                calendar.add(Calendar.DATE, -7);
            }
            date = calendar.getTime();

            required_date = dateFormat.format(date);
            Timber.d("getEveryFirst " + required_date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return required_date;
    }

    /**
     * last_day is the length of d_date's month. The weekday of the last day of month is only
     * logged; the returned value is whatever getSpecificDate returns.
     */
    public static String getLastDateOfMonth(String d_date) {

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateUtils.parseIsoDateTime(d_date));
        int last_day = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        Timber.d("getLastDateOfMonth  last_day  " + last_day);

        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(DateUtils.parseIsoDateTime(d_date));
        calendar1.set(Calendar.DAY_OF_MONTH, calendar1.getActualMaximum(Calendar.DAY_OF_MONTH));
        int lastDay = calendar1.get(Calendar.DAY_OF_WEEK);
        Timber.d("getLastDateOfMonth  lastDay  " + lastDay);

        String date = getSpecificDate(last_day, d_date);
        return date;
    }

    // The given day of d_date's month, in d_date's own form; empty if anything throws.
    public static String getSpecificDate(int date, String d_date) {
        String s = "";
        try {
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat dateFormat = new SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
            Date selectedDate;
            calendar.setTime(DateUtils.parseIsoDateTime(d_date));
            calendar.set(Calendar.DAY_OF_MONTH, date);

            selectedDate = calendar.getTime();


            s = dateFormat.format(selectedDate);

            Timber.d("getSpecificDate day " + date + " date " + s);
        } catch (Exception e) {

        }
        return s;
    }


    /**
     * Check if the Date is Holiday or Not
     *
     * @param date                date to check
     * @param holidayCalendarList configured holidays
     * @return true if the date matches one of the holidays
     */
    public static boolean isHoliday(String date, RealmList<HolidayCalendar> holidayCalendarList) {
        try {
            boolean is_holiday = false;

            for (int i = 0; i < holidayCalendarList.size(); i++) {
                //check if the date is holiday or not
                Timber.d("is_holiday  " + holidayCalendarList.get(i).getTtype());
                // Etype is tested before Ttype, so a specific-date entry is judged only on S_date,
                // whatever its Ttype holds.
                if (holidayCalendarList.get(i).getEtype().equalsIgnoreCase(RecurrenceLabels.specificLabel)) {
                    // It is a single day Holiday
                    String specificDate = holidayCalendarList.get(i).getS_date();
                    Timber.d("is_holiday specific date  " + specificDate + " date " + date);
                    if (date.equalsIgnoreCase(specificDate)) {
                        return true;
                    }
                } else if (holidayCalendarList.get(i).getTtype().equalsIgnoreCase("Sunday")
                        || holidayCalendarList.get(i).getTtype().equalsIgnoreCase("Monday")
                        || holidayCalendarList.get(i).getTtype().equalsIgnoreCase("Tuesday")
                        || holidayCalendarList.get(i).getTtype().equalsIgnoreCase("Wednesday")
                        || holidayCalendarList.get(i).getTtype().equalsIgnoreCase("Thursday")
                        || holidayCalendarList.get(i).getTtype().equalsIgnoreCase("Friday")
                        || holidayCalendarList.get(i).getTtype().equalsIgnoreCase("Saturday")) {
                    //Check if it is a specific weekday holiday
                    String day = getDayName(date);
                    Timber.d("is_holiday  day " + day);
                    //day like Sunday,Monday,Tuesday,Wednesday,Thursday,Friday,Saturday
                    if (day.equalsIgnoreCase(holidayCalendarList.get(i).getTtype())) {
                        Timber.d("is_holiday  etype " + holidayCalendarList.get(i).getEtype());
                        if (holidayCalendarList.get(i).getEtype().equalsIgnoreCase(RecurrenceLabels.everyLabel)) {
                            return true;
                        } else if (holidayCalendarList.get(i).getEtype().equalsIgnoreCase(RecurrenceLabels.firstLabel)) {
                            // equalsIgnoreCase(null) is false, so a failed lookup never counts as
                            // a holiday.
                            String required_date = getFirstWeekdayOfMonth(date, day, 0);
                            Timber.d("is_holiday  date " + date + "  required_date  " + required_date);
                            if (date.equalsIgnoreCase(required_date)) {
                                return true;
                            }
                        } else if (holidayCalendarList.get(i).getEtype().equalsIgnoreCase(RecurrenceLabels.secondLabel)) {
                            String required_date = getFirstWeekdayOfMonth(date, day, 1);
                            Timber.d("is_holiday  date " + date + "  required_date  " + required_date);
                            if (date.equalsIgnoreCase(required_date)) {
                                return true;
                            }
                        } else if (holidayCalendarList.get(i).getEtype().equalsIgnoreCase(RecurrenceLabels.thirdLabel)) {
                            String required_date = getFirstWeekdayOfMonth(date, day, 2);
                            Timber.d("is_holiday  date " + date + "  required_date  " + required_date);
                            if (date.equalsIgnoreCase(required_date)) {
                                return true;
                            }
                        } else if (holidayCalendarList.get(i).getEtype().equalsIgnoreCase(RecurrenceLabels.fourthLabel)) {
                            String required_date = getFirstWeekdayOfMonth(date, day, 3);
                            Timber.d("is_holiday  date " + date + "  required_date  " + required_date);
                            if (date.equalsIgnoreCase(required_date)) {
                                return true;
                            }
                        } else if (holidayCalendarList.get(i).getEtype().equalsIgnoreCase(RecurrenceLabels.fifthLabel)) {
                            String required_date = getFirstWeekdayOfMonth(date, day, 4);
                            Timber.d("is_holiday  date " + date + "  required_date  " + required_date);
                            if (date.equalsIgnoreCase(required_date)) {
                                return true;
                            }
                        } else if (holidayCalendarList.get(i).getEtype().equalsIgnoreCase(RecurrenceLabels.lastLabel)) {
                            String required_date = getFirstWeekdayOfMonth(date, day, -1);
                            Timber.d("is_holiday  date " + date + "  required_date  " + required_date);
                            if (date.equalsIgnoreCase(required_date)) {
                                return true;
                            }
                        }
                    }
                } else if (holidayCalendarList.get(i).getTtype().equalsIgnoreCase(RecurrenceLabels.dayLabel)) {
                    //check all the holiday If it is a Day Label
                    if (holidayCalendarList.get(i).getEtype().equalsIgnoreCase(RecurrenceLabels.everyLabel)) {
                        //If it is a every day label
                        return true;
                    } else if (holidayCalendarList.get(i).getEtype().equalsIgnoreCase(RecurrenceLabels.lastLabel)) {
                        // It is a Last day Label
                        String last_day = getLastDateOfMonth(date);
                        if (date.equalsIgnoreCase(last_day)) {
                            return true;
                        }
                    } else {
                        //A specific day in every month
                        try {
                            // A numeric Etype is read as a day of the month. A non-numeric value
                            // throws here and is caught locally, so the remaining entries are
                            // still checked.
                            int s_date = Integer.parseInt(holidayCalendarList.get(i).getEtype());
                            String required_date = getSpecificDate(s_date, date);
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
            // Only reached when no entry matched; the flag is never set to true.
            return is_holiday;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;

    }
}
