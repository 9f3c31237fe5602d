/*
 * Converts between the clock, Date values, epoch-millisecond strings and text in a set of fixed
 * patterns, in the device zone or in GMT/UTC. Each method builds its own SimpleDateFormat on every
 * call, so no formatter object is shared between calls or threads. The 'Z' in the server pattern
 * is a quoted literal, not a zone field, so the zone a string is read or written in comes only
 * from setTimeZone: GMT or UTC where it is set, the device default otherwise. Many methods catch
 * failures and return "", null or 0 instead of throwing. The one-line wrappers near the end
 * forward to the main methods under other names.
 */
package competent.groove.feetport.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import timber.log.Timber;

/**
 * Has no fields and every member is static, so calls need no set-up and can come in any order.
 */
public class DateUtils {

    //CURRENT
    // -- CURRENT SERVER TIME (GMT) [yyyy-MM-dd'T'HH:mm:ss.SSS'Z']
    /**
     * Current GMT date/time in server format: yyyy-MM-dd'T'HH:mm:ss.SSS'Z'
     */
    public static String getCurrentGmtDateTime() {
        // Starts empty so that a failure in the try block, also reset in the catch, returns ""
        // rather than a partial value.
        String string_date = "";
        try {
            Calendar c = Calendar.getInstance();
            // With the GMT zone set on the next line, the digits are the UTC wall clock. For
            // example, 15:30:00.000 on a UTC+5:30 device is written as "...T10:00:00.000Z".
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
            df.setTimeZone(TimeZone.getTimeZone("GMT"));
            string_date = df.format(c.getTime());
            Timber.d("createAssignedDate " + string_date);
        } catch (Exception e) {
            e.printStackTrace();
            string_date = "";
        }
        return string_date;
    }

    /**
     * Current GMT time in epoch millis
     */
    public static Long getCurrentGmtMillis() {
        Date ct_date = null;
        try {
            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
            df.setTimeZone(TimeZone.getTimeZone("GMT"));
            // The string is only an intermediate step. Formatting and parsing with the same GMT
            // formatter, with milliseconds included, gives back the same instant.
            String string_date = df.format(c.getTime());

            ct_date = df.parse(string_date);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // A Date's millis count from the epoch and carry no zone, so this matches the current time
        // in millis when the call was made.
        return ct_date.getTime();

    }

    /**
     * Current time formatted and parsed back in GMT server format, null on failure.
     */
    public static Date getCurrentGmtDate() {
        Date ct_date = null;
        try {
            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
            df.setTimeZone(TimeZone.getTimeZone("GMT"));
            // Format and parse share one GMT formatter that keeps milliseconds, so the returned
            // Date is the current instant. On any exception the result stays null.
            ct_date = df.parse(df.format(c.getTime()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ct_date;
    }

    // -- CURRENT DEVICE TIME -------------------------------

    /** Current device time as epoch millis */
    public static long getCurrentMillis() {
        return System.currentTimeMillis();
    }

    /** Current device date-time */
    public static Date now() {
        // Same instant as getCurrentMillis, wrapped in a Date.
        return new Date(System.currentTimeMillis());
    }

    /** Current device date-time taken from the calendar */
    public static Date getCurrentDeviceDate() {
        Date time = null;
        try {
            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yy HH:mm:ss", Locale.ENGLISH);
            // Calendar.getInstance() starts at the current moment, so this is the same instant
            // that now() gives. The device zone matters only when the Date is later formatted.
            time = c.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String label = "//" + time.toString();
        return time;
    }

    // --- CURRENT TIME -------------------------------------

    /**
     * Logged variant that returns 12-hour time in "h:mm a".
     */
    public static String getCurrentTime12hLogged() {
        String date_str = "";
        Calendar c = Calendar.getInstance();
        // "h" prints the hour from 1 to 12 with no leading zero and "a" prints AM or PM in
        // English, so 13:05 local time gives "1:05 PM".
        SimpleDateFormat df = new SimpleDateFormat("h:mm a", Locale.ENGLISH);
        date_str = df.format(c.getTime());
        Timber.d("getCurrentTime " + date_str);
        return date_str;
    }

    /**
     * Formats a Date into 24-hour clock time string "HH:mm:ss".
     */
    public static String formatClockTime(Date date) {
        try {

            // "HH" is the 24-hour field, 00 to 23, so 13:05:09 local time is written as "13:05:09"
            // in the device zone.
            SimpleDateFormat format = new SimpleDateFormat(
                    "HH:mm:ss",
                    Locale.ENGLISH
            );
            // Any exception thrown while formatting is caught and turned into an empty string.
            return format.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    /** Returns current epoch seconds */
    public static long getEpochSeconds() {
        // Integer division drops the sub-second part, so 12,345 ms becomes 12 seconds.
        return System.currentTimeMillis() / 1000L;
    }

    // --- LABELS/FORMATTERS (DEVICE) -----------------------

    /** Formats current date as yyyyMMdd in GMT */
    public static String getCurrentDateShort() {
        String date_str = "";
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
        // The date fields come from the UTC day, which can differ from the device's day near
        // midnight. At 02:00 on a UTC+5:30 device it is still 20:30 of the previous day in UTC, so
        // the previous day's yyyyMMdd is returned.
        df.setTimeZone(TimeZone.getTimeZone("GMT"));
        date_str = df.format(c.getTime());
        Timber.d("getCurrentDate " + date_str);
        return date_str;
    }

    /** Formats current device date as dd MMM yy */
    public static String getCurrentDateLabel() {
        Calendar c = Calendar.getInstance();
        // English month abbreviations are used whatever the device language is, while the day
        // comes from the device zone.
        SimpleDateFormat df = new SimpleDateFormat("dd MMM yy", Locale.ENGLISH);
        return df.format(c.getTime());
    }

    /** Formats current device date as dd-MM-yy, empty on failure */
    public static String getCurrentDateNumeric() {
        String result = "";
        try {
            Calendar c = Calendar.getInstance();
            // Two-digit day, month and year in the device zone. Any exception leaves the initial
            // "".
            SimpleDateFormat df = new SimpleDateFormat("dd-MM-yy", Locale.ENGLISH);
            result = df.format(c.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Formats a Date into label string dd MMM yy.
     */
    public static String formatDateLabel(Date date) {
        try {
            // The other dd MMM yy parsers in this class read this output back, and getStartOfDay
            // and getEndOfDay parse it with a time appended. If this pattern changes, those
            // parsers have to change with it.
            SimpleDateFormat format = new SimpleDateFormat("dd MMM yy", Locale.ENGLISH);
            return format.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Converts label dd MMM yy into start-of-day format yyyy-MM-dd'T'00:00:00.000'Z' (device time zone).
     */
    public static String convertLabelToIsoStartOfDay(String dd_Mm_yy_date) {
        String new_date = "";
        // The label is read in the device zone with English month names. The two-digit year is
        // placed in the window SimpleDateFormat uses, 80 years before to 20 years after the time
        // the formatter was created.
        SimpleDateFormat curFormater = new SimpleDateFormat(
                "dd MMM yy", Locale.ENGLISH
        );
        try {
            Date dateObj = curFormater.parse(dd_Mm_yy_date);
            // The time part is quoted text, so only the year, month and day come from dateObj. The
            // result therefore always ends in "T00:00:00.000Z" and names the label's local day,
            // not a UTC moment.
            SimpleDateFormat postFormater = new SimpleDateFormat(
                    "yyyy-MM-dd'T'00:00:00.000'Z'", Locale.ENGLISH
            );
            new_date = postFormater.format(dateObj);
        } catch (ParseException e) {
            // Only a ParseException is caught here, and it leaves the result as "".
            e.printStackTrace();
        }
        return new_date;
    }

    /** Returns label for yesterday (dd MMM yy) */
    public static String getYesterdayLabel() {
        // The 86,400,000 product fits in an int before it is subtracted from the long clock value.
        // This moves back exactly 24 hours, not one calendar day, so the label can differ from the
        // previous calendar date if a clock change falls in between.
        Date yesterday = new Date(System.currentTimeMillis() - 24 * 60 * 60 * 1000);
        return new SimpleDateFormat("dd MMM yy", Locale.ENGLISH)
                .format(yesterday);
    }

    /** Returns the date exactly one day before now */
    public static Date getYesterdayDate() {
        // The L suffix makes the product a long, and for this size the value is the same as the
        // int product used by getYesterdayLabel.
        return new Date(System.currentTimeMillis() - 24 * 60 * 60 * 1000L);
    }

    /** Converts label dd MMM yy to yyyy-MM-dd'T'HH:mm:ss.SSS'Z' (device time zone) */
    public static String convertLabelToIsoDateTime(String dd_Mm_yy_date) {
        String new_date = "";
        SimpleDateFormat curFormater = new SimpleDateFormat(
                "dd MMM yy", Locale.ENGLISH
        );
        try {
            Date dateObj = curFormater.parse(dd_Mm_yy_date);
            // A label parsed with "dd MMM yy" has its time at 00:00:00.000 in the device zone, and
            // the output is written in that same zone. So for any label this gives the same string
            // as convertLabelToIsoStartOfDay.
            SimpleDateFormat postFormater = new SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH
            );
            new_date = postFormater.format(dateObj);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new_date;
    }

    // --- ISO FORMATTING/PARSING ---------------------------

    /**
     * Parses ISO string yyyy-MM-dd'T'HH:mm:ss.SSS'Z' using device default timezone.
     */
    public static Date parseIsoDateTime(String isoString) {
        try {
            // No zone is set, so the digits are read as device-local time even though the text
            // ends in Z. On a UTC+5:30 device, "...T10:00:00.000Z" becomes the instant 04:30 UTC.
            // parseGmtDate reads the same text as 10:00 UTC.
            SimpleDateFormat format = new SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH
            );
            // parse(String) matches from the start of the text, so anything after the pattern is
            // ignored. A failure is logged and returns null.
            return format.parse(isoString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Parses dd-MM-yyyy into a Date, null on failure.
     */
    public static Date parseDayMonthYear(String dateString) {
        try {
            // SimpleDateFormat is lenient by default, so out-of-range fields roll over instead of
            // failing. For example, day 32 of a 31-day month becomes the 1st of the next month.
            SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            return format.parse(dateString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Parses dd MMM yy h:mm a into a Date, null on failure.
     */
    public static Date parseDateTimeLabel(String dateString) {
        try {
            // The AM/PM marker must be English, and "h" treats 12 AM as midnight, so "12:10 AM" is
            // 00:10 local time.
            SimpleDateFormat format = new SimpleDateFormat("dd MMM yy h:mm a", Locale.ENGLISH);
            return format.parse(dateString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Parses dd-MMM-yy HH:mm:ss into a Date, null on failure.
     */
    public static Date parseDateTimeDashed(String dateString) {
        try {
            // This is the pattern getCurrentDateTime writes, so its output parses back exactly, to
            // the second, in the device zone.
            SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yy HH:mm:ss", Locale.ENGLISH);
            return format.parse(dateString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Parses ISO string into a Date, reading the value as GMT.
     */
    public static Date parseGmtDate(String isoDateTime) {
        Date currDate = null;
        try {
            Timber.d("convertStringToGMTDate  " + isoDateTime);
            SimpleDateFormat sdf_ct_date = new SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH
            );
            // With GMT set, the string's digits are taken as UTC, so "...T10:00:00.000Z" is 10:00
            // UTC on every device. Failures are logged and return null.
            sdf_ct_date.setTimeZone(TimeZone.getTimeZone("GMT"));

            currDate = sdf_ct_date.parse(isoDateTime);
            Timber.d("convertStringToGMTDate  ct_date " + currDate);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return currDate;
    }

    /**
     * Parses ISO string as GMT, then formats and parses it again in GMT.
     */
    public static Date parseGmtDateLogged(String isoDateTime) {
        Date currDate = null;
        try {
            Timber.d("convertStringToGMTDate  " + isoDateTime);
            SimpleDateFormat sdf_ct_date = new SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH
            );
            sdf_ct_date.setTimeZone(TimeZone.getTimeZone("GMT"));
            Date ct_date = sdf_ct_date.parse(isoDateTime);
            Timber.d("convertStringToGMTDate  ct_date " + ct_date);

            // A second GMT formatter with the same full pattern formats and then parses the first
            // result. Every field, milliseconds included, survives that round trip, so currDate is
            // the same instant as ct_date.
            SimpleDateFormat dateFormat = new SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH
            );
            dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            String currentDate = dateFormat.format(ct_date);
            currDate = dateFormat.parse(currentDate);
            Timber.d("convertStringToGMTDate  current_date " + currDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return currDate;
    }

    /**
     * Parses ISO date string without timezone, treating value as device default.
     */
    public static Date parseIsoDateNoGmt(String isoDateTime) {
        Date currDate = null;
        try {
            Timber.d("convertStringToGMTDate  " + isoDateTime);
            SimpleDateFormat sdf_ct_date = new SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH
            );
            // Like parseIsoDateTime, the digits are read in the device zone, and a parse failure
            // leaves currDate null.
            currDate = sdf_ct_date.parse(isoDateTime);
            Timber.d("convertStringToGMTDate  ct_date " + currDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return currDate;
    }

    /**
     * Parses "yyyy-MM-dd HH:mm" and converts to GMT string yyyy-MM-dd'T'HH:mm:ss.SSS'Z'.
     */
    public static String convertToGmtIso(String dateTimeStr) {
        String new_date = "";
        try {
            // The input has no seconds field, so seconds and milliseconds are zero, and it is read
            // as device-local time.
            SimpleDateFormat curFormater = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm", Locale.ENGLISH
            );
            // The inner catch handles a text that does not match the pattern. The outer catch
            // turns any other exception into the empty result.
            try {
                Date dateObj = curFormater.parse(dateTimeStr);
                SimpleDateFormat postFormater = new SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH
                );
                // Writing in GMT moves the clock by the device offset. On a UTC+5:30 device, a
                // local "15:30" becomes "...T10:00:00.000Z", and an early-morning local time can
                // move the date back by one day.
                postFormater.setTimeZone(TimeZone.getTimeZone("GMT"));
                new_date = postFormater.format(dateObj);
                Timber.d("logoutMissing date  " + new_date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
            new_date = "";
        }
        return new_date;
    }

    /** Returns ISO (GMT Z) start-of-day for the current date in GMT */
    public static String getStartOfTodayGmt() {
        Calendar c = Calendar.getInstance();
        // GMT decides the date digits and the zeros are literal text. At 02:00 on a UTC+5:30
        // device, the UTC day is still the previous one, so that earlier date is returned.
        SimpleDateFormat df = new SimpleDateFormat(
                "yyyy-MM-dd'T'00:00:00.000'Z'", Locale.ENGLISH
        );
        df.setTimeZone(TimeZone.getTimeZone("GMT"));
        return df.format(c.getTime());
    }

    /** Returns Date for ISO (GMT Z) start-of-day */
    public static Date getGmtStartOfToday() {
        Date result = null;
        try {
            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat(
                    "yyyy-MM-dd'T'00:00:00.000'Z'", Locale.ENGLISH
            );
            df.setTimeZone(TimeZone.getTimeZone("GMT"));
            // Formatting drops the time of day and parsing in GMT reads the literal zeros as UTC.
            // The result is UTC midnight of the current UTC day, which shows as 05:30 on a
            // UTC+5:30 device.
            result = df.parse(df.format(c.getTime()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /** Returns Date for device local start-of-day (00:00:00.000) */
    public static Date getLocalStartOfToday() {
        Date result = null;
        try {
            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat(
                    "yyyy-MM-dd'T'00:00:00.000'Z'", Locale.ENGLISH
            );
            // The same round trip without a zone reads the zeros as device time, which gives local
            // midnight of today. getTodayDate returns this value.
            result = df.parse(df.format(c.getTime()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /** Returns current device date-time as dd-MMM-yy HH:mm:ss */
    public static String getCurrentDateTime() {
        String result = "";
        try {
            Calendar c = Calendar.getInstance();
            // English month abbreviations in the device zone. parseDateTimeDashed reads this exact
            // form back.
            SimpleDateFormat df = new SimpleDateFormat(
                    "dd-MMM-yy HH:mm:ss", Locale.ENGLISH
            );
            result = df.format(c.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Current GMT date in compact numeric format dd-MM-yy.
     */
    public static String getCurrentDateCompact() {
        String date_str = "";
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yy", Locale.ENGLISH);
        // Same pattern as getCurrentDateNumeric, but in GMT, so near local midnight the two can
        // return different days.
        df.setTimeZone(TimeZone.getTimeZone("GMT"));
        date_str = df.format(c.getTime());
        Timber.d("getCurrentDate " + date_str);
        return date_str;
    }

    /**
     * Current GMT date as dd-MMM-yy.
     */
    public static String getCurrentDateDayMonthYear() {
        String date_str = "";
        Calendar c = Calendar.getInstance();
        // The day comes from the UTC date and the month is an English abbreviation.
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yy", Locale.ENGLISH);
        df.setTimeZone(TimeZone.getTimeZone("GMT"));
        date_str = df.format(c.getTime());
        Timber.d("getCurrentDate " + date_str);
        return date_str;
    }

    /**
     * Current device date as dd-MM-yyyy.
     */
    public static String getCurrentDateDashed() {
        // Locale.US with an all-numeric pattern gives ASCII digits in the device zone. This is the
        // form that parseDayMonthYear and formatDayMonthYear use.
        String result = new SimpleDateFormat(
                "dd-MM-yyyy", Locale.US
        ).format(new Date());
        return result;
    }

    // --- MISC FORMATTERS ----------------------------------

    /** Returns time elapsed text like "5 minute ago", "3 hours ago"; null if the date can't be parsed */
    public static String timeAgo(String date_str) {
        String s = null;
        try {

            // Only the day is read, in the device default locale and zone, so the date counts as
            // local midnight. A date equal to today, checked at 15:00 local time, gives a 15-hour
            // difference and "15 hours ago".
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                    "yyyy-MM-dd",
                    Locale.getDefault()
            );
            Date date = simpleDateFormat.parse(date_str);

            // getTime() returns the milliseconds since January 1, 1970, 00:00:00 GMT
            long difference = new Date().getTime() - date.getTime();

            // Calculate difference in seconds, minutes, hours and days
            long seconds = TimeUnit.MILLISECONDS.toSeconds(difference);
            // Each unit is truncated separately from the same difference, so for 90 minutes
            // minutes is 90 and hours is 1. The branches below pick the first unit that fits.
            long minutes = TimeUnit.MILLISECONDS.toMinutes(difference);
            long hours = TimeUnit.MILLISECONDS.toHours(difference);
            long days = TimeUnit.MILLISECONDS.toDays(difference);

            // Branches are ordered from small to large, so each one only sees differences too big
            // for the ones before it. A date later than now gives a negative difference, which
            // falls into this first branch as a negative count of seconds.
            if (seconds < 60) {
                if (seconds == 1) {
                    s = seconds + " second ago";
                } else {
                    s = seconds + " seconds ago";
                }
            } else if (minutes < 60) {
                if (minutes == 1) {
                    s = minutes + " minute ago";
                } else {
                    s = minutes + " minutes ago";
                }
            } else if (hours < 24) {
                if (hours == 1) {
                    s = hours + " hour ago";
                } else {
                    s = hours + " hours ago";
                }
            } else if (days >= 7) {
                if (days >= 365) {
                    long years = days / 365;
                    if (years == 1) {
                        s = years + " year ago";
                    } else {
                        s = years + " years ago";
                    }
                } else if (days >= 30) {
                    if (days / 30 == 1) {
                        s = (days / 30) + " month ago";
                    } else {
                        s = (days / 30) + " months ago";
                    }
                } else {
                    if (days / 7 == 1) {
                        s = (days / 7) + " week ago";
                    } else {
                        s = (days / 7) + " weeks ago";
                    }
                }
            } else {
                // Only 1 to 6 days reach this branch, because shorter spans were handled as hours.
                if (days == 1) {
                    s = days + " day ago";
                } else {
                    s = days + " days ago";
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
            s = null;
        }

        return s;
    }

    /**
     * Formats a Date as "MMM dd, yyyy" when it is at least a day old, else as "MMM dd, yyyy h:mm a".
     */
    public static String formatDisplayDateTime(Date date) {
        Timber.d("Date22 " + date);
        Timber.d("Date pass " + date.toString());
        Date currentDate = new Date();
        Timber.d("Date current " + currentDate.toString());
        // A date in the future gives a negative difference, so days is zero or below and the
        // time-of-day form is used.
        long difference = currentDate.getTime() - date.getTime();
        Timber.d("Date diff " + difference);

        long seconds = TimeUnit.MILLISECONDS.toSeconds(difference);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(difference);
        long hours = TimeUnit.MILLISECONDS.toHours(difference);
        long days = TimeUnit.MILLISECONDS.toDays(difference);
        Timber.d("Day=" + days + ", Hour=" + hours + ", Minute=" + minutes + ", Second=" + seconds);

        // One full day means at least 86,400,000 ms. So a Date 30 hours old gets the date only,
        // and one 3 hours old gets the date with "h:mm a".
        if (days >= 1) {
            // formatIsoDateTime writes device-local digits, and convertDateFormat reads them with
            // the same pattern and zone, so the instant is kept. The output uses the device locale
            // because convertDateFormat builds its output formatter without a Locale.
            return convertDateFormat(formatIsoDateTime(date), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MMM dd, yyyy");
        }
        return convertDateFormat(formatIsoDateTime(date), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MMM dd, yyyy h:mm a");
    }

    /** Returns two-digit day of month for an ISO string */
    public static String getDayOfMonthString(String gmtIso) {
        String days = "";
        // Parsing and formatting both use the device zone, so the result is the input's own dd
        // digits with the leading zero kept, such as "05". A parse failure gives "".
        SimpleDateFormat df = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH
        );
        try {
            Date date = df.parse(gmtIso);
            df = new SimpleDateFormat("dd", Locale.ENGLISH);
            days = df.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return days;
    }

    /** Returns numeric day-of-month for provided ISO start-of-day string */
    public static int getDayOfMonth(String gmtIso) {
        int result = 0;
        try {
            // The time part is quoted, so the input must contain exactly "00:00:00.000". Any other
            // time fails the parse and returns 0.
            SimpleDateFormat df = new SimpleDateFormat(
                    "yyyy-MM-dd'T'00:00:00.000'Z'", Locale.ENGLISH
            );
            Date d = df.parse(gmtIso);
            Calendar c = Calendar.getInstance();
            c.setTime(d);
            // Calendar.getInstance uses the same device zone as the parse, so
            // "...-05T00:00:00.000Z" gives the int 5.
            result = c.get(Calendar.DAY_OF_MONTH);
            Timber.d("day of month date  " + gmtIso + " day " + result);
        } catch (ParseException e) {
            e.printStackTrace();
            result = 0;
        }
        return result;
    }

    /** Returns abbreviated month for label dd MMM yy */
    public static String getMonthAbbreviation(String dd_Mm_yy_date) {
        String monthval = "";
        try {
            SimpleDateFormat curFormater = new SimpleDateFormat(
                    "dd MMM yy", Locale.ENGLISH
            );
            Date date = curFormater.parse(dd_Mm_yy_date);
            // "MMM" writes the English three-letter month of the parsed label. A parse failure is
            // caught below and returns "".
            SimpleDateFormat month_date = new SimpleDateFormat("MMM", Locale.ENGLISH);
            monthval = month_date.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            monthval = "";
        }
        return monthval;
    }

    /** Returns month-year for label dd MMM yy (MMM yyyy) */
    public static String getMonthYear(String dd_Mm_yy_date) {
        String monthyrval = "";
        try {
            SimpleDateFormat curFormater = new SimpleDateFormat(
                    "dd MMM yy", Locale.ENGLISH
            );
            Date date = curFormater.parse(dd_Mm_yy_date);
            // The two-digit year from the label is expanded by the parser's century window, and
            // "yyyy" then prints all four digits.
            SimpleDateFormat month_year = new SimpleDateFormat("MMM yyyy", Locale.ENGLISH);
            monthyrval = month_year.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            monthyrval = "";
        }
        return monthyrval;
    }

    /** Returns hour of day (0-23) of a "HH:mm:ss" string, 0 on failure */
    public static int getHourOfDay(String time) {
        try {
            // The time is parsed onto the base day in the device zone, and the Calendar below
            // reads it in the same zone, so the HH field comes back unchanged. Because parsing is
            // lenient, "25:00:00" rolls to 01:00 and returns 1.
            Date date = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).parse(time);
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            return c.get(Calendar.HOUR_OF_DAY);
        } catch (Exception e) {
            e.printStackTrace();
            // A return of 0 on failure cannot be told apart from a real midnight hour.
            return 0;
        }
    }

    /** Returns minute of a "HH:mm:ss" string, 0 on failure */
    public static int getMinuteOfTime(String time) {
        try {
            // Same lenient parse as getHourOfDay, so "10:75:00" rolls over to 11:15 and returns
            // 15.
            Date date = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).parse(time);
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            return c.get(Calendar.MINUTE);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /** Returns second of a "HH:mm:ss" string, 0 on failure */
    public static int getSecondOfTime(String time) {
        try {
            // A parse failure returns 0, the same value as a real ":00" second.
            Date date = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).parse(time);
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            return c.get(Calendar.SECOND);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /** Converts a "HH:mm:ss" time string to "h:mm a" */
    public static String formatShiftTime(String time) {
        String requiredtime = "";
        Timber.d("getDisplayShiftTime " + time);
        // The seconds are read and then dropped by the output pattern. "18:45:00" becomes "6:45
        // PM" and "00:15:00" becomes "12:15 AM". A parse failure leaves "".
        SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
        try {
            Date date = df.parse(time);
            SimpleDateFormat requiredFormat = new SimpleDateFormat("h:mm a", Locale.ENGLISH);
            requiredtime = requiredFormat.format(date);
            Timber.d("getDisplayShiftTime required_time " + requiredtime);
            Timber.d(requiredtime);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return requiredtime;
    }

    /** Converts UTC ISO string to dd MMM yyyy label string */
    public static String convertUtcToDisplayDate(String response_date) {
        String date = "";
        SimpleDateFormat UTCFormat = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH
        );
        // The string is read as UTC and written in the device zone. On a UTC+5:30 device,
        // "...T20:00:00.000Z" is 01:30 the next local day, so the label shows that next date.
        UTCFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date startDate = null;

        try {
            startDate = UTCFormat.parse(response_date);
            SimpleDateFormat currentFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
            Timber.d("UTCFormat date  " + startDate);
            date = currentFormat.format(startDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /** Converts UTC ISO string to dd MMM yyyy label string */
    public static String convertUtcToDisplayDateLong(String response_date) {
        String date = "";
        SimpleDateFormat UTCFormat = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH
        );
        // Same steps and patterns as convertUtcToDisplayDate, so for every input it returns the
        // same string.
        UTCFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date startDate = null;

        try {
            startDate = UTCFormat.parse(response_date);
            SimpleDateFormat currentFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
            Timber.d("UTCFormat date  " + startDate);
            date = currentFormat.format(startDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /** Converts UTC ISO string to dd MMM yy label string */
    public static String convertUtcToShortLabel(String response_date) {
        String date = "";
        SimpleDateFormat UTCFormat = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH
        );
        UTCFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date startDate = null;

        try {
            startDate = UTCFormat.parse(response_date);
            // Same UTC-to-device-zone conversion with a two-digit year. A parse failure returns
            // "".
            SimpleDateFormat currentFormat = new SimpleDateFormat(
                    "dd MMM yy", Locale.ENGLISH
            );
            Timber.d("UTCFormat date  " + startDate);
            date = currentFormat.format(startDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /** Converts UTC ISO string to display time (12h) in the device time zone */
    public static String convertUtcToTime12h(String response_date) {
        String time = "";
        SimpleDateFormat UTCFormat = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH
        );
        // UTC in, device zone out, so "...T10:00:00.000Z" shows as "3:30 PM" on a UTC+5:30 device.
        UTCFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date currentDate = null;
        try {
            currentDate = UTCFormat.parse(response_date);
            SimpleDateFormat sfOu = new SimpleDateFormat("h:mm a", Locale.ENGLISH);
            time = sfOu.format(currentDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /** Converts ISO string (device time zone) to time string HH:mm:ss */
    public static String convertIsoToTime(String isoTimestamp) {
        String time = "";
        // No zone is set on either formatter, so the digits are read and written in the same
        // device zone. "...T10:00:00.000Z" therefore gives "10:00:00" on every device.
        SimpleDateFormat timeFormat = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH
        );
        Date date = null;
        try {
            date = timeFormat.parse(isoTimestamp);
            SimpleDateFormat desiredTimeFormat = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
            time = desiredTimeFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /** Converts ISO string (device time zone) to "dd MMM, h:mm a", null on failure */
    public static String formatIsoAsDayMonthTime(String isoTimestamp) {
        // Both formatters use the device zone, so the output repeats the input's own clock digits.
        // "...T18:05:00.000Z" shows "6:05 PM".
        SimpleDateFormat isoFormat = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH
        );
        SimpleDateFormat displayFormat = new SimpleDateFormat("dd MMM, h:mm a", Locale.ENGLISH);
        String result;
        try {
            result = displayFormat.format(isoFormat.parse(isoTimestamp));
        } catch (Exception e) {
            e.printStackTrace();
            // Unlike its siblings that return "", a failure here returns null.
            result = null;
        }
        return result;
    }

    // --- ISO <-> LABEL ------------------------------------

    /** Converts yyyy-MM-dd to label dd MMM yy */
    public static String convertIsoDayToLabel(String gmtLabelFormat) {
        String new_date = "";
        // The four-digit year is cut to two digits, and an English month abbreviation replaces the
        // number. Both steps use the device zone, so the day does not shift.
        SimpleDateFormat curFormater = new SimpleDateFormat(
                "yyyy-MM-dd", Locale.ENGLISH
        );
        try {
            Date dateObj = curFormater.parse(gmtLabelFormat);
            SimpleDateFormat postFormater = new SimpleDateFormat(
                    "dd MMM yy", Locale.ENGLISH
            );
            new_date = postFormater.format(dateObj);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new_date;
    }

    /** Converts label dd MMM yy to day-only yyyy-MM-dd */
    public static String convertLabelToIsoDay(String dd_Mm_yy_date) {
        String new_date = "";
        // The reverse of convertIsoDayToLabel. The two-digit year is expanded by the parser's
        // century window, so very old or far-future labels come back in another century.
        SimpleDateFormat curFormater = new SimpleDateFormat(
                "dd MMM yy", Locale.ENGLISH
        );
        try {
            Date dateObj = curFormater.parse(dd_Mm_yy_date);
            SimpleDateFormat postFormater = new SimpleDateFormat(
                    "yyyy-MM-dd", Locale.ENGLISH
            );
            new_date = postFormater.format(dateObj);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new_date;
    }

    public static Date getDateDaysAgo(int daysAgo) {
        Calendar c = Calendar.getInstance();
        // This counts calendar days in the device zone and keeps the current time of day. Adding
        // to DAY_OF_YEAR rolls across month and year ends, and a negative argument moves forward
        // instead.
        c.add(Calendar.DAY_OF_YEAR, -daysAgo);
        return new Date(c.getTimeInMillis());
    }

    public static Date getDateThirtyDaysAgo() {
        return getDateDaysAgo(30);
    }

    public static Date getDateFifteenDaysAgo() {
        return getDateDaysAgo(15);
    }


    // ISO (device time) <-> Label / Date ---------------------------

    /**
     * Formats a Date as yyyy-MM-dd'T'HH:mm:ss.SSS'Z' (local/device time).
     */
    public static String formatIsoDateTime(Date date) {
        try {
            // A null date throws here, inside the try block, so it returns "" rather than
            // propagating.
            Timber.d("My Date : " + date.toString());
            // The digits are device-local time with a literal Z after them. Only parsers that also
            // read in the device zone, such as parseIsoDateTime or convertDateFormat with this
            // pattern, get back the same instant. parseGmtDate would shift it by the zone offset.
            SimpleDateFormat sdf = new SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
            return sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            Timber.d("My Date error");
            return "";
        }
    }

    /**
     * Formats day part only as yyyy-MM-dd (device time).
     */
    public static String formatIsoDay(Date date) {
        try {
            // Day only, in the device zone. Any exception returns "".
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            return sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Formats a Date as dd-MM-yyyy (device time).
     */
    public static String formatDayMonthYear(Date date) {
        try {
            // Same form that parseDayMonthYear reads back.
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            return sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Parses defined pattern string into Date, returns null on failure.
     */
    public static Date parseWithPatternOrNull(String dateString, String pattern) {
        try {
            // Constructing the formatter is inside the try block, so an invalid pattern also
            // returns null, with no logging.
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
            return format.parse(dateString);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Parses custom pattern string into Date, returns null if it can't be parsed.
     */
    public static Date parseWithPattern(String dateString, String pattern) {
        Date date = null;
        // Here the formatter is built outside the try block, so an invalid pattern throws
        // IllegalArgumentException to the caller. Only a ParseException becomes null.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        try {
            date = format.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Parses custom pattern string as UTC into Date, returns null on failure.
     */
    public static Date parseUtcWithPattern(String dateString, String pattern) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
            // With UTC set, any field the pattern lacks takes its value from the epoch base in
            // UTC, not in the device zone.
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return format.parse(dateString);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Re-formats a date string from one pattern to another (default locale), empty on failure.
     */
    public static String reformatDate(String dateString, String fromPattern, String toPattern) {
        // Neither formatter has a Locale, so month and day names must be in the device language to
        // parse and are written in it. An invalid fromPattern throws before the try block is
        // reached.
        SimpleDateFormat format = new SimpleDateFormat(fromPattern);
        String result;
        try {
            Date date = format.parse(dateString);
            result = new SimpleDateFormat(toPattern).format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }

    /**
     * Re-formats a UTC ISO string (yyyy-MM-dd'T'HH:mm:ss.SSS'Z') with toPattern in the device zone and
     * language, empty on failure.
     */
    public static String reformatUtcDate(String isoUtc, String toPattern) {
        // A null from parseUtcWithPattern, which covers parse failures and bad patterns, becomes
        // "". Otherwise the instant is written in the device zone and language.
        Date date = parseUtcWithPattern(isoUtc, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        return date == null ? "" : new SimpleDateFormat(toPattern).format(date);
    }

    /**
     * Re-formats a date string from one pattern to another.
     */
    public static String convertDateFormat(String dateString, String fromPattern, String toPattern) {
        // The input is parsed with English names, but the output formatter has no Locale, so it
        // writes in the device language. Only a ParseException returns "", and an invalid
        // toPattern still throws.
        SimpleDateFormat format = new SimpleDateFormat(fromPattern, Locale.ENGLISH);
        Date date = null;
        try {
            date = format.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        return new SimpleDateFormat(toPattern).format(date);
    }

    /**
     * Re-formats a date string from one pattern to another, the output in GMT; empty on failure.
     */
    public static String reformatDateToGmt(String dateString, String fromPattern, String toPattern) {
        // Read in the device zone with English names, written in GMT in the device language. On a
        // UTC+5:30 device, "15:30" with "HH:mm" on both sides becomes "10:00".
        SimpleDateFormat format = new SimpleDateFormat(fromPattern, Locale.ENGLISH);
        String result;
        try {
            Date date = format.parse(dateString);
            SimpleDateFormat gmtFormat = new SimpleDateFormat(toPattern);
            gmtFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            result = gmtFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }

    /**
     * Returns day-of-month string from label dd MMM yy.
     */
    public static String getDayOfMonthFromLabel(String dd_Mm_yy_date) {
        String days = "";
        try {
            SimpleDateFormat curFormater = new SimpleDateFormat(
                    "dd MMM yy", Locale.ENGLISH
            );
            // Going through Calendar drops the leading zero, so "05 ..." gives "5", unlike
            // getDayOfMonthString, which keeps "05".
            Date date = curFormater.parse(dd_Mm_yy_date);
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            days = c.get(Calendar.DAY_OF_MONTH) + "";
        } catch (Exception e) {
            e.printStackTrace();
            days = "";
        }
        return days;
    }

    /**
     * Formats epoch millis using a custom pattern (device timezone).
     */
    public static String formatMillis(String timestamp, String dateFormat) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(dateFormat, Locale.ENGLISH);
            Calendar cal = Calendar.getInstance();
            // A non-numeric timestamp throws NumberFormatException and an invalid pattern throws
            // IllegalArgumentException. The catch turns both into "".
            cal.setTimeInMillis(Long.parseLong(timestamp));
            return format.format(cal.getTime());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /** Formats epoch millis as "dd MMM yy" */
    public static String formatMillisAsDate(String timestamp) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(
                    "dd MMM yy", Locale.ENGLISH);
            Calendar cal = Calendar.getInstance();
            // The epoch-millis string is shown as its day in the device zone. Any failure returns
            // "".
            cal.setTimeInMillis(Long.parseLong(timestamp));
            return format.format(cal.getTime());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /** Formats epoch millis as "h:mm, dd MMM yy" */
    public static String formatMillisAsTimeDate(String timestamp) {
        try {
            // "h:mm" has no AM/PM marker, so 09:15 and 21:15 both print as "9:15".
            SimpleDateFormat format = new SimpleDateFormat(
                    "h:mm, dd MMM yy", Locale.ENGLISH);
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(Long.parseLong(timestamp));
            return format.format(cal.getTime());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /** Formats epoch millis as "h:mm a" */
    public static String formatMillisTimeAmPm(String timestamp) {
        try {
            // The output is the same as formatMillisTime for every input.
            SimpleDateFormat format = new SimpleDateFormat(
                    "h:mm a", Locale.ENGLISH);
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(Long.parseLong(timestamp));
            return format.format(cal.getTime());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /** Formats epoch millis as "h:mm a" */
    public static String formatMillisTime(String timestamp) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(
                    "h:mm a", Locale.ENGLISH);
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(Long.parseLong(timestamp));
            return format.format(cal.getTime());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /** Adds milliseconds to epoch millis, null on failure */
    public static Date addMilliseconds(long millis, int milliseconds) {
        try {
            Timber.d("different addMilliSeconds    ms " + milliseconds);
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(millis);
            // The offset is an int, so one call can add at most about 24.8 days' worth of
            // milliseconds. Negative values move back.
            cal.add(Calendar.MILLISECOND, milliseconds);
            return cal.getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Adds minutes to epoch millis, null on failure */
    public static Date addMinutes(long millis, int minutes) {
        try {
            Timber.d("different addMinutes  " + minutes);
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(millis);
            // Adding minutes moves the instant by the plain offset, so 90 adds 5,400,000 ms.
            cal.add(Calendar.MINUTE, minutes);
            return cal.getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Computes elapsed duration text between two Dates */
    public static String formatElapsedDuration(Date startDate, Date endDate) {
        // endDate minus startDate, so an end before the start gives a negative value.
        long different = endDate.getTime() - startDate.getTime();

        System.out.println("startDate : " + startDate);
        System.out.println("endDate : " + endDate);
        System.out.println("different : " + different);

        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        long daysInMilli = hoursInMilli * 24;

        // Each step divides off the largest unit and keeps the remainder for the next one. For
        // 90,061,000 ms, that is 1 day, then 1 hour from 3,661,000, then 1 minute from 61,000,
        // then 1 second.
        long elapsedDays = different / daysInMilli;
        different = different % daysInMilli;

        long elapsedHours = different / hoursInMilli;
        different = different % hoursInMilli;

        long elapsedMinutes = different / minutesInMilli;
        different = different % minutesInMilli;

        long elapsedSeconds = different / secondsInMilli;

        String diffString = "";
        // The largest non-zero unit picks the format, so the example above gives "1 d 1h 1m 1s".
        // Under one second, or a negative difference, leaves "".
        if (elapsedDays > 0) {
            diffString = elapsedDays + " d " + elapsedHours + "h " + elapsedMinutes + "m " + elapsedSeconds + "s";
        } else if (elapsedHours > 0) {
            diffString = elapsedHours + " h " + elapsedMinutes + " m " + elapsedSeconds + "s";
        } else if (elapsedMinutes > 0) {
            diffString = elapsedMinutes + " m " + elapsedSeconds + "s";
        } else if (elapsedSeconds > 0) {
            diffString = elapsedSeconds + "s";
        }
        System.out.printf(
                "%d d, %d h, %d ms, %d s%n",
                elapsedDays, elapsedHours, elapsedMinutes, elapsedSeconds);
        return diffString;
    }

    /** Elapsed duration between two dates, or the end date as "h:mm a EEE, dd MMM yy" when more than two days apart */
    public static String formatNextDate(Date startDate, Date endDate) {
        Timber.d("getNextDate start date " + startDate);
        Timber.d("getNextDate next date " + endDate);
        long different = endDate.getTime() - startDate.getTime();

        System.out.println("startDate : " + startDate);
        System.out.println("endDate : " + endDate);
        System.out.println("different : " + different);

        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        long daysInMilli = hoursInMilli * 24;

        // Same division into units as formatElapsedDuration.
        long elapsedDays = different / daysInMilli;
        different = different % daysInMilli;

        long elapsedHours = different / hoursInMilli;
        different = different % hoursInMilli;

        long elapsedMinutes = different / minutesInMilli;
        different = different % minutesInMilli;

        long elapsedSeconds = different / secondsInMilli;

        String diffString = "";
        if (elapsedDays > 0) {
            diffString = elapsedDays + " d " + elapsedHours + "h " + elapsedMinutes + "m " + elapsedSeconds + "s";
        } else if (elapsedHours > 0) {
            diffString = elapsedHours + " h " + elapsedMinutes + " m " + elapsedSeconds + "s";
        } else if (elapsedMinutes > 0) {
            diffString = elapsedMinutes + " m " + elapsedSeconds + "s";
        } else if (elapsedSeconds > 0) {
            diffString = elapsedSeconds + "s";
        }

        String date_str = "";
        // More than two days means at least 72 hours, so 60 hours still gives "2 d 12h 0m 0s"
        // while 75 hours gives the end date itself.
        if (elapsedDays > 2) {
            // No Locale is set, so weekday and month names use the device language in the device
            // zone.
            SimpleDateFormat simple = new SimpleDateFormat("h:mm a EEE, dd MMM yy");
            date_str = simple.format(endDate);
        } else {
            date_str = diffString;
        }
        return date_str;
    }

    /**
     * Returns a compact elapsed label between two Dates: days, hours (with minutes below two hours), minutes or seconds.
     */
    public static String formatShortElapsed(Date startDate, Date endDate) {
        long different = endDate.getTime() - startDate.getTime();

        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        long daysInMilli = hoursInMilli * 24;

        long elapsedDays = different / daysInMilli;
        different = different % daysInMilli;

        long elapsedHours = different / hoursInMilli;
        different = different % hoursInMilli;

        long elapsedMinutes = different / minutesInMilli;
        different = different % minutesInMilli;

        long elapsedSeconds = different / secondsInMilli;

        String date_str = "";
        // Days alone are shown once a full day has passed, so 30 hours gives "1 d".
        if (elapsedDays > 0) {
            date_str = elapsedDays + " d";
        } else if (elapsedHours > 0) {
            // Minutes are shown only when the hour count is exactly 1. For example, 95 minutes
            // gives "1 hr 35 m" and 150 minutes gives "2 hr " with a trailing space.
            if (elapsedHours < 2) {
                date_str = elapsedHours + " hr " + elapsedMinutes + " m";
            } else {
                date_str = elapsedHours + " hr ";
            }
        } else if (elapsedMinutes > 0) {
            date_str = elapsedMinutes + " m";
        } else if (elapsedSeconds > 0) {
            date_str = elapsedSeconds + " s";
        }
        return date_str;
    }

    /** Formats a duration in millis as days, hours and minutes */
    public static String formatDurationMillis(long different) {
        System.out.println("different : " + different);

        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        long daysInMilli = hoursInMilli * 24;

        // Seconds are never computed, so anything under one minute returns "".
        long elapsedDays = different / daysInMilli;
        different = different % daysInMilli;

        long elapsedHours = different / hoursInMilli;
        different = different % hoursInMilli;

        long elapsedMinutes = different / minutesInMilli;

        System.out.println("different elapsedDays : " + elapsedDays);
        System.out.println("different elapsedHours : " + elapsedHours);
        System.out.println("different elapsedMinutes : " + elapsedMinutes);

        String diffString = "";
        // 3,900,000 ms is 1 hour with 300,000 ms left, so it gives "1 hr 5 mins".
        if (elapsedDays > 0) {
            diffString = elapsedDays + " d " + elapsedHours + "hr " + elapsedMinutes + "mins ";
        } else if (elapsedHours > 0) {
            diffString = elapsedHours + " hr " + elapsedMinutes + " mins";
        } else if (elapsedMinutes > 0) {
            diffString = elapsedMinutes + " mins ";
        }
        return diffString;
    }

    /** Whole days from startDate to endDate */
    public static int getDaysBetween(Date startDate, Date endDate) {
        // The long division truncates toward zero before the float and int casts, so 47 hours
        // gives 1 and minus 47 hours gives -1.
        return (int) (float) ((endDate.getTime() - startDate.getTime()) / (24 * 60 * 60 * 1000L));
    }


    public static String getTimestampId() {
        Date date = new Date();
        // "SSSS" pads the milliseconds to four digits, so 123 ms is written as "0123" and the
        // result has 18 digits in the device zone. Two calls in the same millisecond return the
        // same string.
        SimpleDateFormat formerDate = new SimpleDateFormat(
                "yyyyMMddHHmmssSSSS", Locale.ENGLISH);
        return formerDate.format(date);
    }

    /** Millis from endDate to startDate (startDate - endDate), 0 on failure */
    public static long differenceMillis(Date startDate, Date endDate) {
        long diffInMillis = 0;
        try {
            // The order is start minus end, the reverse of millisBetween. A start 5,000 ms after
            // the end returns 5000.
            long difference = startDate.getTime() - endDate.getTime();

            TimeUnit days = TimeUnit.MILLISECONDS;
            int dayDifference = (int) days.toDays(difference);
            long hoursDifference = days.toHours(difference) - TimeUnit.DAYS.toHours(dayDifference);
            long minutesDifference = days.toMinutes(difference) - TimeUnit.HOURS.toMinutes(days.toHours(difference));
            long secondsDifference = days.toSeconds(difference) - TimeUnit.MINUTES.toSeconds(days.toMinutes(difference));

            // Only the raw difference is returned. A null argument is caught and leaves 0.
            diffInMillis = difference;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return diffInMillis;
    }

    public static long millisBetween(Date startDate, Date endDate) {
        long diffInMillis = 0;
        try {
            // The order is end minus start. A null argument is caught and returns 0.
            diffInMillis = endDate.getTime() - startDate.getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return 0L;
        }
        return diffInMillis;
    }

    /** Converts Date to epoch millis (0 on error) */
    public static long toMillis(Date date) {
        try {
            // A null date returns 0, the same value as the epoch instant itself.
            return date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return 0L;
        }
    }

    /**
     * Returns the Date offset from now by the given number of days.
     */
    public static Date getDatePlusDaysDate(int days) {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("dd MMM yy", Locale.ENGLISH);
        // Moves by calendar days in the device zone and keeps the time of day. A negative count
        // moves back.
        cal.add(Calendar.DAY_OF_YEAR, days);
        return new Date(cal.getTimeInMillis());
    }

    /**
     * Returns date offset from current date as dd MMM yy.
     */
    public static String getDatePlusDays(int daysPlus) {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("dd MMM yy", Locale.ENGLISH);
        // Calendar days in the device zone, written as an English dd MMM yy label.
        cal.add(Calendar.DAY_OF_YEAR, daysPlus);
        return format.format(new Date(cal.getTimeInMillis()));
    }

    /**
     * Returns date offset in dd-MM-yy format.
     */
    public static String getFormattedDatePlusDays(int daysPlus) {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yy", Locale.ENGLISH);
        // Same day shift written as dd-MM-yy.
        cal.add(Calendar.DAY_OF_YEAR, daysPlus);
        return format.format(new Date(cal.getTimeInMillis()));
    }

    /**
     * Returns current date offset by -daysMinus with label dd MMM yy.
     */
    public static String getDateMinusDays(int daysMinus) {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("dd MMM yy", Locale.ENGLISH);
        // The count is negated before adding, so 3 gives the label for three calendar days ago.
        cal.add(Calendar.DAY_OF_YEAR, -daysMinus);
        return format.format(new Date(cal.getTimeInMillis()));
    }

    /**
     * Returns ISO GMT start-of-day for N days ahead.
     */
    public static Date getStartOfDayPlusDays(int daysPlus) {
        try {
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat format = new SimpleDateFormat(
                    "yyyy-MM-dd'T'00:00:00.000'Z'", Locale.ENGLISH);
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            // The day is shifted on the local calendar first. Then the GMT formatter keeps only
            // the UTC date of that instant and reads the literal zeros back as UTC midnight. At
            // 02:00 on a UTC+5:30 device the shifted instant is still the previous UTC day, so
            // that day's midnight is returned.
            cal.add(Calendar.DAY_OF_YEAR, daysPlus);
            return format.parse(format.format(new Date(cal.getTimeInMillis())));
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns ISO GMT start-of-day for N days ago.
     */
    public static Date getStartOfDayMinusDays(int daysMinus) {
        try {
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat format = new SimpleDateFormat(
                    "yyyy-MM-dd'T'00:00:00.000'Z'", Locale.ENGLISH);
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            // Same steps as getStartOfDayPlusDays with the count negated, including the UTC-day
            // rule near local midnight.
            cal.add(Calendar.DAY_OF_YEAR, -daysMinus);
            return format.parse(format.format(new Date(cal.getTimeInMillis())));
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the given day at 00:00:00 (device time), null on failure.
     */
    public static Date getStartOfDay(Date date) {
        try {
            // A null date makes formatDateLabel return "". The text " 00:00:00" then fails to
            // parse, and the method returns null.
            String fromDate = formatDateLabel(date).concat(" ").concat("00:00:00");
            SimpleDateFormat format = new SimpleDateFormat("dd MMM yy HH:mm:ss", Locale.ENGLISH);
            Timber.d("fromDate " + format.parse(fromDate));
            // Parsing in the device zone gives local midnight with zero milliseconds. The label's
            // two-digit year passes through the parser's century window on the way.
            return format.parse(fromDate);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the given day at 23:59:59 (device time), null on failure.
     */
    public static Date getEndOfDay(Date date) {
        try {
            String toDate = formatDateLabel(date).concat(" ").concat("23:59:59");
            SimpleDateFormat format = new SimpleDateFormat("dd MMM yy HH:mm:ss", Locale.ENGLISH);
            Timber.d("to_date " + format.parse(toDate));
            // Milliseconds are zero, so the last 999 ms of the day fall after this value.
            return format.parse(toDate);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Formats Date to 12h time "h:mm a".
     */
    public static String formatTime12h(Date date) {
        String result = "";
        try {
            SimpleDateFormat format = new SimpleDateFormat("h:mm a", Locale.ENGLISH);
            // Device zone and English AM/PM. Any exception leaves "".
            result = format.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Formats Date to HH:mm:ss.
     */
    public static String formatTimeOfDay(Date date) {
        String result = "";
        try {
            SimpleDateFormat format = new SimpleDateFormat(
                    "HH:mm:ss", Locale.ENGLISH);
            // 24-hour time of day in the device zone. getHourOfDay, getMinuteOfTime and
            // getSecondOfTime read this form back.
            result = format.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Formats Date to dd-MM-yy.
     */
    public static String formatShortDateDashed(Date date) {
        String result = "";
        try {
            SimpleDateFormat format = new SimpleDateFormat("dd-MM-yy", Locale.ENGLISH);
            // Two-digit year in the device zone. Any exception leaves "".
            result = format.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Formats Date to label dd MMM yy.
     */
    public static String formatToLabel(Date date) {
        String result = "";
        try {
            SimpleDateFormat format = new SimpleDateFormat("dd MMM yy", Locale.ENGLISH);
            // Same pattern and zone as formatDateLabel. Any exception also gives "".
            result = format.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Re-formats a date string between patterns in the device zone and language, empty on failure.
     */
    public static String reformatDateLocale(String dateString, String fromPattern, String toPattern) {
        // Forwards unchanged, so it has the same device-language rules and the same exception when
        // a pattern is invalid.
        return reformatDate(dateString, fromPattern, toPattern);
    }

    /**
     * Reads a device-zone date string and writes it in GMT, empty on failure.
     */
    public static String reformatDateGmt(String dateString, String fromPattern, String toPattern) {
        // Forwards unchanged: the input is read in the device zone and the output written in GMT.
        return reformatDateToGmt(dateString, fromPattern, toPattern);
    }

    /**
     * Current GMT date/time in server format: yyyy-MM-dd'T'HH:mm:ss.SSS'Z'
     */
    public static String currentDateInGMTFormat() {
        // Same value as getCurrentGmtDateTime, "" on failure.
        return getCurrentGmtDateTime();
    }

    /**
     * The device's current date and time.
     */
    public static Date currentDateFormat() {
        // Returns the current instant, not a formatted value.
        return new Date();
    }

    /**
     * Formats the day of a Date as yyyy-MM-dd (device time), empty on failure.
     */
    public static String convertDateFormat(Date date) {
        try {
            // Overloads the three-argument convertDateFormat, and Java picks between them by
            // argument count. This one takes a Date and writes its day in the device zone.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // The callers name these by other names; each is one of the methods above.
    public static Date parseIsoDate(String isoString) { return parseIsoDateTime(isoString); }
    /**
     * Same as parseIsoDate: the digits are read in the device zone.
     */
    public static Date parseDate(String isoString) { return parseIsoDateTime(isoString); }
    public static String formatDate(Date date) { return formatDateLabel(date); }
    public static String getCurrentTimestamp() { return getTimestampId(); }
    /**
     * Local midnight of the given day, or null on failure.
     */
    public static Date startOfDay(Date date) { return getStartOfDay(date); }
    /**
     * 23:59:59.000 of the given day, or null on failure.
     */
    public static Date endOfDay(Date date) { return getEndOfDay(date); }
    public static Date getCurrentDate() { return getCurrentDeviceDate(); }
    public static Date getNowDate() { return now(); }
    public static String getTodayLabel() { return getCurrentDateLabel(); }
    /**
     * Forwards to the logged 12-hour form in the device zone.
     */
    public static String getCurrentTime12h() { return getCurrentTime12hLogged(); }
    public static long getTimestamp() { return getCurrentMillis(); }
    public static long getTrackingTimestamp() { return getCurrentMillis(); }
    public static String createAssignedDateString() { return getCurrentGmtDateTime(); }
    /**
     * formatDuration forwards to the same method, so the two give the same output.
     */
    public static String formatElapsedMinutes(long different) { return formatDurationMillis(different); }
    public static int daysBetween(Date startDate, Date endDate) { return getDaysBetween(startDate, endDate); }
    public static String formatShortDate(Date date) { return formatShortDateDashed(date); }
    public static String formatIsoDateTimeShort(String isoTimestamp) { return formatIsoAsDayMonthTime(isoTimestamp); }
    public static String getTodayDateString() { return getCurrentDateLabel(); }
    public static Date parseShortDateTime(String dateString) { return parseDateTimeLabel(dateString); }
    public static long currentTimeMillis() { return getCurrentMillis(); }
    public static String getDateAfterDays(int daysPlus) { return getDatePlusDays(daysPlus); }
    public static String formatTime(Date date) { return formatTime12h(date); }
    /**
     * The String overload expects "HH:mm:ss" text, while the Date overload formats an instant;
     * both produce "h:mm a".
     */
    public static String formatTime(String time) { return formatShiftTime(time); }
    public static String formatDuration(long different) { return formatDurationMillis(different); }
    public static String getCurrentDbDate() { return getCurrentGmtDateTime(); }
    public static String getCurrentDateTimeString() { return getCurrentDateTime(); }
    public static Date getYesterday() { return getYesterdayDate(); }
    public static Date getLast30DaysDate() { return getDateThirtyDaysAgo(); }
    public static Date getLast15DaysDate() { return getDateFifteenDaysAgo(); }
    /**
     * Returns local midnight of today, not the current time.
     */
    public static Date getTodayDate() { return getLocalStartOfToday(); }
    public static long getCurrentTimeMillis() { return getCurrentMillis(); }
    /**
     * Same output as formatDisplayDateTime, so a null date throws.
     */
    public static String formatRelativeDate(Date date) { return formatDisplayDateTime(date); }

    /**
     * Today as "dd MMM, yy" in the device language, the text the customer card compares a
     * reformatDate(..., "dd MMM, yy") result with.
     */
    public static String currentDate() {
        // No Locale is set, so the month abbreviation uses the device language and the day the
        // device zone, matching text produced by reformatDate, which also has no Locale.
        return new SimpleDateFormat("dd MMM, yy").format(new Date());
    }
}
