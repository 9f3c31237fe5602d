/*
 * Shows date, date-and-time and time picker dialogs bound to an EditText, seeding each picker from
 * the field's current text when that text parses. On confirmation it writes the choice back in the
 * layout named by a pattern string. The chosen values are first assembled into a fixed,
 * zero-padded string, parsed with the matching SimpleDateFormat and then reformatted in the target
 * layout. The date picker can also be bounded by keywords such as today or this_month, or by a
 * date string handed to DateUtils. KeyboardUtils hides the soft keyboard after each dialog is
 * shown and in its set and cancel handlers.
 */
package competent.groove.feetport.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;

import competent.groove.feetport.R;
import timber.log.Timber;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTimePickers {

    /**
     * Opens a DatePickerDialog seeded from the EditText's text, optionally bounded by minDate and
     * maxDate, and writes the picked day back in the layout chosen by pattern. A null minDate or
     * maxDate leaves that side unbounded. view must be an EditText: a failed cast before the
     * dialog is built is printed by the outer catch, and then no dialog appears.
     */
    public static void showDatePicker(final View view, final String pattern, final Activity activity, String minDate, String maxDate) {
        try {

            // The seed values default to today and are replaced only if the field's text parses
            // below.
            final Calendar c = Calendar.getInstance();
            int mYear = c.get(Calendar.YEAR);
            int mMonth = c.get(Calendar.MONTH);
            int mDay = c.get(Calendar.DAY_OF_MONTH);

            //if required date is not empty, showing required data
            if (((EditText) view).getText().length() != 0) {
                try {
                    Timber.d("dateformat getRequiredDate  required_date gettext  " + ((EditText) view).getText());

                    final String required_date = "" + ((EditText) view).getText().toString();

                    Date d;
                    // Any pattern other than D-M-YY, compared without case, is read as dd-MM-yyyy
                    // here. A null pattern throws, is caught below, and the seed stays today.
                    if (pattern.equalsIgnoreCase("DD-MM-YYYY") || !pattern.equalsIgnoreCase("D-M-YY"))
                        d = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).parse(required_date);
                    else
                        d = new SimpleDateFormat("d-M-y", Locale.ENGLISH).parse(required_date);
                    Timber.d("dateformat getRequiredDate  required_date d " + d);
                    // The parsed date is formatted to dd-MM-yyyy and parsed again, so c holds
                    // midnight of that day whichever pattern read the text.
                    String new_date = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(d);
                    Timber.d("dateformat getRequiredDate  required_date new_date " + new_date);
                    Date d1 = new SimpleDateFormat(
                            "dd-MM-yyyy"
                            , Locale.ENGLISH).parse(new_date);
                    Timber.d("dateformat getRequiredDate  required_date d1 " + d1);
                    // Calendar.MONTH is zero-based, which is what DatePickerDialog expects, so
                    // mMonth needs no adjustment before it is passed in.
                    c.setTime(d1);
                    mYear = c.get(Calendar.YEAR);
                    mMonth = c.get(Calendar.MONTH);
                    mDay = c.get(Calendar.DAY_OF_MONTH);
                    Timber.d("dateformat getRequiredDate  required_date mYear " + mYear);
                    Timber.d("dateformat getRequiredDate  required_date mMonth " + mMonth);
                    Timber.d("dateformat getRequiredDate  required_date mDay " + mDay);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Launch Date Picker Dialog
            DatePickerDialog datePickerDialog = new DatePickerDialog(activity,
                    new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view1, int year,
                                              int monthOfYear, int dayOfMonth) {

                            // onDateSet gets a zero-based month, so it is shifted up by one and
                            // then padded to two digits along with the day. Day 5 of month index 2
                            // gives "05" and "03".
                            String month = "";
                            monthOfYear = monthOfYear + 1;
                            if (monthOfYear < 10)
                                month = "0".concat(monthOfYear + "");
                            else
                                month = monthOfYear + "";
                            String day = "";

                            if (dayOfMonth < 10)
                                day = "0".concat(dayOfMonth + "");
                            else
                                day = dayOfMonth + "";
                            try {
                                Timber.d("dateformat  " + pattern);
                                String parsedate_pattern = "dd-MM-yyyy";
                                // A null or empty pattern, or DD-MM-YYYY, gives padded dd-MM-yyyy
                                // output. D-M-YY gives unpadded d-M-y. Any other pattern keeps the
                                // dd-MM-yyyy default.
                                if (pattern == null || pattern.length() == 0 || pattern.equalsIgnoreCase("DD-MM-YYYY"))
                                    parsedate_pattern = "dd-MM-yyyy";
                                else if (pattern.equalsIgnoreCase("D-M-YY"))
                                    parsedate_pattern = "d-M-y";


                                // The string is always built in dd-MM-yyyy order and parsed with
                                // that same format, so only the output format varies. With D-M-YY,
                                // the padded "05" and "03" come out as "5" and "3".
                                String date = day + "-" + month + "-" + year;
                                Timber.d("dateformat date " + date);
                                try {
                                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                                    Date value = simpleDateFormat.parse(date);
                                    Timber.d("dateformat getRequiredDate  value" + value);

                                    simpleDateFormat = new SimpleDateFormat(parsedate_pattern, Locale.ENGLISH);
                                    String required_date = simpleDateFormat.format(value);
                                    Timber.d("dateformat getRequiredDate  required_date" + required_date);
                                    ((EditText) view).setText(required_date);
                                } catch (ParseException e) {

                                    // A ParseException leaves the field's text unchanged.
                                    e.printStackTrace();
                                }

                            } catch (Exception e) {

                                e.printStackTrace();

                            }
                            // Runs whether the field was updated or a failure was caught above.
                            KeyboardUtils.hideKeyboard(activity);
                        }

                    }, mYear, mMonth, mDay);

            // Cancelling only hides the keyboard; the field keeps whatever text it had.
            datePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {

                    KeyboardUtils.hideKeyboard(activity);
                }
            });
            if (minDate != null) {

                try {
                    // Starts at the current moment. That value is also kept for "today" and for a
                    // date string that fails to parse.
                    long startDate = System.currentTimeMillis();
                    if (minDate.equalsIgnoreCase("today"))

                    {
                        startDate = System.currentTimeMillis();

                    } else if (minDate.equalsIgnoreCase("yesterday")) {

                        Calendar calendar = Calendar.getInstance();
                        calendar.add(Calendar.DAY_OF_YEAR, -1);
                        startDate = calendar.getTimeInMillis();
                    } else if (minDate.equalsIgnoreCase("this_week")) {

                        Calendar calendar = Calendar.getInstance();
                        // Keyword bounds keep the current time of day and move only the day
                        // fields. The first day of the week comes from the Calendar's locale, for
                        // example Sunday or Monday.
                        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek()); //this will set the start of the week inthe current calendar.
                        startDate = calendar.getTimeInMillis();


                    } else if (minDate.equalsIgnoreCase("this_month")) {

                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.DAY_OF_MONTH, 1); //this will set the start of the Month inthe current calendar.
                        startDate = calendar.getTimeInMillis();


                    } else if (minDate.equalsIgnoreCase("last_month")) {


                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.DAY_OF_MONTH, 1); //this will set the start of the MOnth inthe current calendar.
                        // If today is in month index 0, stepping back from day 1 lands in month
                        // index 11 of the previous year, so the bound still reaches the first day
                        // of the previous month across the year change.
                        calendar.add(Calendar.DATE, -1); //go to last day of prevous moth
                        calendar.set(Calendar.DAY_OF_MONTH, 1); //set firs day of month.
                        startDate = calendar.getTimeInMillis();


                    } else if (minDate.equalsIgnoreCase("this_year")) {

                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.DAY_OF_YEAR, 1); //this will set the start of the YEAR inthe current calendar.
                        startDate = calendar.getTimeInMillis();


                    } else {
                        // otherwise the value is a date string
                        try {
                            String dateString = minDate;

                            Calendar calendar = Calendar.getInstance();
                            // Any other text goes to DateUtils.parseDayMonthYear. If that throws,
                            // the exception is ignored and startDate keeps the current moment.
                            calendar.setTime(DateUtils.parseDayMonthYear(dateString));
                            startDate = calendar.getTimeInMillis();


                        } catch (Exception ignored) {

                        }
                    }


                    // setMinDate takes epoch milliseconds. A failure here is printed, and the
                    // dialog is still shown below because the show call sits in a separate try.
                    datePickerDialog.getDatePicker().setMinDate(startDate);//min date value

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            //to set the max date value
            try {
                if (maxDate != null) {
                    try {
                        // Apart from "today" and a date string, each upper bound is pushed to
                        // 23:59:59 of its last day so the bound covers that whole day. "today"
                        // keeps the current moment.
                        long endDate = System.currentTimeMillis();

                        if (maxDate.equalsIgnoreCase("today"))

                        {
                            endDate = System.currentTimeMillis();

                        } else if (maxDate.equalsIgnoreCase("tomorrow")) {

                            Calendar calendar = Calendar.getInstance();
                            calendar.add(Calendar.DAY_OF_YEAR, 1);
                            calendar.set(Calendar.HOUR_OF_DAY, 23);
                            calendar.set(Calendar.MINUTE, 59);
                            calendar.set(Calendar.SECOND, 59);
                            endDate = calendar.getTimeInMillis();
                        } else if (maxDate.equalsIgnoreCase("this_week")) {

                            Calendar calendar = Calendar.getInstance();
                            // Calendar numbers Sunday as 1 and Monday as 2. A Wednesday is 4, so
                            // (4+5)%7 steps back 2 days to Monday, and adding 6 lands on Sunday.
                            calendar.add(Calendar.DAY_OF_MONTH, -((calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7)); //go to Monday, then six days on to the end of the week
                            calendar.add(Calendar.DAY_OF_WEEK, 6);
                            calendar.set(Calendar.HOUR_OF_DAY, 23);
                            calendar.set(Calendar.MINUTE, 59);
                            calendar.set(Calendar.SECOND, 59);
                            endDate = calendar.getTimeInMillis();


                        } else if (maxDate.equalsIgnoreCase("this_month")) {

                            Calendar calendar = Calendar.getInstance();
                            // getActualMaximum gives the real length of the current month, such as
                            // 28, 29, 30 or 31, so the bound is that month's final day.
                            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)); //this will set the end of the Month inthe current calendar.
                            calendar.set(Calendar.HOUR_OF_DAY, 23);
                            calendar.set(Calendar.MINUTE, 59);
                            calendar.set(Calendar.SECOND, 59);
                            endDate = calendar.getTimeInMillis();


                        } else if (maxDate.equalsIgnoreCase("next_month")) {


                            Calendar calendar = Calendar.getInstance();
                            // Adding one month from day 31 clamps to the next month's last valid
                            // day. The set below then pins it to that month's actual last day,
                            // such as 30.
                            calendar.add(Calendar.MONTH, 1); //go to next month
                            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)); //this will set the Last day of the Month inthe current calendar.
                            calendar.set(Calendar.HOUR_OF_DAY, 23);
                            calendar.set(Calendar.MINUTE, 59);
                            calendar.set(Calendar.SECOND, 59);
                            endDate = calendar.getTimeInMillis();


                        } else if (maxDate.equalsIgnoreCase("this_year")) {

                            Calendar calendar = Calendar.getInstance();
                            // The actual maximum DAY_OF_YEAR is 365, or 366 in a leap year, so the
                            // bound is the last day of the current year.
                            calendar.set(Calendar.DAY_OF_YEAR, calendar.getActualMaximum(Calendar.DAY_OF_YEAR)); //this will set the end of the YEAR inthe current calendar.
                            calendar.set(Calendar.HOUR_OF_DAY, 23);
                            calendar.set(Calendar.MINUTE, 59);
                            calendar.set(Calendar.SECOND, 59);
                            endDate = calendar.getTimeInMillis();


                        } else {
                            // otherwise the value is a date string
                            try {
                                String dateString = maxDate;

                                Calendar calendar = Calendar.getInstance();
                                // If parsing throws, endDate keeps the current moment, as with the
                                // lower bound.
                                calendar.setTime(DateUtils.parseDayMonthYear(dateString));
                                endDate = calendar.getTimeInMillis();


                            } catch (Exception ignored) {

                            }
                        }


                        // Like the lower bound, a failure here is printed and does not stop the
                        // dialog from showing.
                        datePickerDialog.getDatePicker().setMaxDate(endDate);//max date value

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }


                // Shown even if either bound failed, since each bound has its own catch.
                datePickerDialog.show();
                KeyboardUtils.hideKeyboard(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Shows an AlertDialog built from the date_time_picker layout, which holds a DatePicker, a
     * TimePicker and set and cancel buttons. The pickers are seeded from the EditText's text, and
     * the chosen date and time are written back in the layout chosen by pattern. Unlike the other
     * two methods, it has no catch around the whole body, so a view that is not an EditText throws
     * to the caller.
     */
    public static void showDateTimePicker(final View view, final String pattern, final Activity activity) {

        // Read once when the dialog opens. It decides whether the time picker is seeded from c in
        // both branches below.
        final boolean is24Hour = DateFormat.is24HourFormat(activity);
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        View dv = View.inflate(activity, R.layout.date_time_picker, null);
        final DatePicker datePicer = (DatePicker) dv.findViewById(R.id.date_picker);
        final TimePicker timePicer = (TimePicker) dv.findViewById(R.id.time_picker);
        final Calendar c = Calendar.getInstance();



        if (((EditText) view).getText().length()!=0){
            try {
                String dateString = "" + ((EditText) view).getText().toString();
                if (!is24Hour)
                    Timber.d("dateString *******  " + dateString);
                // "DD-MM-YYYY HH:mm:ss" and "DD-MM-YYYY hh:mm:ss A" select day-first forms;
                // anything else reads yyyy-MM-dd HH:mm:ss. A null pattern throws here and the
                // catch leaves the pickers as they are.
                String parsedate_pattern = "yyyy-MM-dd HH:mm:ss";
                if (pattern.equalsIgnoreCase("DD-MM-YYYY HH:mm:ss"))
                    parsedate_pattern = "dd-MM-yyyy HH:mm:ss";
                else if (pattern.equalsIgnoreCase("DD-MM-YYYY hh:mm:ss A"))
                    parsedate_pattern = "dd-MM-yyyy hh:mm:ss a";

                // Locale.US keeps the AM/PM marker in English when reading the 12-hour form.
                SimpleDateFormat sdf = new SimpleDateFormat(parsedate_pattern+"" , Locale.US);

                Date d;

                         d= sdf.parse(dateString);

                Timber.d("dateformat getRequiredDate  required_date d " + d);
                // Formatting and reparsing keeps the same instant at whole-second precision, so c
                // matches the time in the text.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                String new_date = simpleDateFormat.format(d);
                Timber.d("dateformat getRequiredDate  required_date new_date " + new_date);
                Date d1 = simpleDateFormat.parse(new_date);
                Timber.d("dateformat getRequiredDate  required_date d1 " + d1);
                c.setTime(d1);

                // updateDate also takes a zero-based month, so c's MONTH passes straight through.
                datePicer.updateDate(c.get(Calendar.YEAR),
                        c.get(Calendar.MONTH),
                        c.get(Calendar.DAY_OF_MONTH));

                // in 12-hour mode the time is only taken from the existing text
                if (!is24Hour) {
                    timePicer.setCurrentHour(c.get(Calendar.HOUR_OF_DAY));
                    timePicer.setCurrentMinute(c.get(Calendar.MINUTE));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }





        // In 24-hour mode the time picker is seeded from c. That is the parsed text when it
        // parsed, and the current time when it did not or the field was empty.
        if (is24Hour) {
            timePicer.setIs24HourView(true);

            timePicer.setCurrentHour(c.get(Calendar.HOUR_OF_DAY));
            timePicer.setCurrentMinute(c.get(Calendar.MINUTE));
        }

        // The cancel button dismisses the dialog without touching the field.
        dv.findViewById(R.id.date_time_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Timber.d("alertDialogcancel fixed ");
                dialog.dismiss();
                KeyboardUtils.hideKeyboard(activity);

            }
        });

        dv.findViewById(R.id.date_time_set).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getMonth is zero-based, so an index below 9 gets a leading zero after adding
                // one: index 8 becomes "09" and index 9 becomes "10". Day, hour and minute are
                // padded below 10. getCurrentHour is 0 to 23, so hour 14 stays "14" here.
                String minute = "";
                String hour = "" + timePicer.getCurrentHour();
                String month = "", day = "";
                if (datePicer.getMonth() < 9)
                    month = "0".concat(String.valueOf(datePicer.getMonth() + 1));
                else
                    month = String.valueOf(datePicer.getMonth() + 1);

                if (datePicer.getDayOfMonth() < 10)
                    day = "0".concat(String.valueOf(datePicer.getDayOfMonth()));
                else
                    day = String.valueOf(datePicer.getDayOfMonth());

                if (timePicer.getCurrentHour()<10)
                    hour = "0".concat(String.valueOf(timePicer.getCurrentHour()));
                else
                    hour = String.valueOf(timePicer.getCurrentHour());
                if (timePicer.getCurrentMinute() < 10)
                    minute = "0".concat(String.valueOf(timePicer.getCurrentMinute()));
                else
                    minute = String.valueOf(timePicer.getCurrentMinute());


                if (timePicer.getCurrentMinute()== 0)
                    minute = "00";

                if (timePicer.getCurrentHour()== 0)
                    hour = "00";

                try {

                    Timber.d("dateformat  " + pattern);
                    String date;

                    // A null or empty pattern writes the canonical yyyy-MM-dd HH:mm:00 string as
                    // it is. Otherwise the string is parsed with that layout and reformatted.
                    if (pattern!=null && pattern.length()!=0 ) {

                            date = datePicer.getYear() + "-" + month + "-" + day +" " + hour + ":" +minute + ":" + "00";
                        Timber.d("dateformat date " + date);

                        // The two day-first patterns are matched without case. The 12-hour one
                        // turns hour 14, minute 5 into "02:05:00 PM", because seconds are always
                        // 00. Any other pattern keeps the canonical layout.
                        String parsedate_pattern = "yyyy-MM-dd HH:mm:ss";
                        if (pattern.equalsIgnoreCase("DD-MM-YYYY HH:mm:ss"))
                            parsedate_pattern = "dd-MM-yyyy HH:mm:ss";
                        else if (pattern.equalsIgnoreCase("DD-MM-YYYY hh:mm:ss A"))
                            parsedate_pattern = "dd-MM-yyyy hh:mm:ss a";


                        try {
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                            Date value = simpleDateFormat.parse(date);
                            Timber.d("dateformat getRequiredDate  value" + value);

                            simpleDateFormat = new SimpleDateFormat(parsedate_pattern, Locale.ENGLISH);
                            String required_date = simpleDateFormat.format(value);
                            Timber.d("dateformat getRequiredDate  required_date" + required_date);
                            ((EditText) view).setText(required_date);
                        } catch (ParseException e) {

                            // A ParseException leaves the field unchanged. Any other exception
                            // reaches the outer catch, which writes the canonical string instead.
                            e.printStackTrace();
                        }

                      }
                    else
                    {
                        ((EditText) view).setText(datePicer.getYear() + "-" + month + "-" + day +" " + hour + ":" +minute + ":" + "00");

                    }




                }catch (Exception e)
                {
                    e.printStackTrace();

                    ((EditText) view).setText(datePicer.getYear() + "-" + month + "-" + day +" " + hour + ":" +minute + ":" + "00");

                }




                // Reached after every branch above, including the fallback, so the dialog always
                // closes on set.
                dialog.dismiss();
                KeyboardUtils.hideKeyboard(activity);
            }
        });



        // The inflated view is attached before show so the dialog displays the pickers and
        // buttons.
        dialog.setView(dv);

        dialog.show();
        KeyboardUtils.hideKeyboard(activity);
    }


    /**
     * Opens a TimePickerDialog seeded from the field's text, or from the current time, and writes
     * the chosen time back in the layout chosen by pattern. As in the date picker, failures before
     * the dialog appears are printed by the outer catch.
     */
    public static void showTimePicker(final View view, final String pattern, final Activity activity) {
        try {
            // Hour and minute default to now and are replaced only when the text parses.
            final Calendar c = Calendar.getInstance();
            int mHour = c.get(Calendar.HOUR_OF_DAY);
            int mMinute = c.get(Calendar.MINUTE);


            if (((EditText) view).getText().length()!=0){
                try {
                    String dateString = "" + ((EditText) view).getText().toString();
                    // parse() reads only a leading HH:mm, so trailing seconds are ignored. A
                    // 12-hour pattern is read with its AM/PM marker. Unparseable text leaves the
                    // current time.
                    SimpleDateFormat sdf = new SimpleDateFormat("hh:mm:ss A".equalsIgnoreCase(pattern) ? "hh:mm:ss a" : "HH:mm", Locale.US);
                    c.setTime(sdf.parse(dateString));
                    mHour = c.get(Calendar.HOUR_OF_DAY);
                    mMinute = c.get(Calendar.MINUTE);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }


            // Launch Time Picker Dialog
            TimePickerDialog timePickerDialog = new TimePickerDialog(activity,
                    new TimePickerDialog.OnTimeSetListener() {

                        // The dialog is created with is24HourView false, so it shows a 12-hour
                        // clock, but hourOfDay still arrives as 0 to 23.
                        @Override
                        public void onTimeSet(TimePicker view1, int hourOfDay,
                                              int minute) {
                            try {

                                Timber.d("dateformat  " + pattern);
                                String date;

                                // Matching ignores case, so "hh:mm" selects 24-hour HH:mm and
                                // "hh:mm:ss" selects HH:mm:ss. Only "hh:mm:ss A" gives a 12-hour
                                // clock with AM/PM. Unknown patterns fall back to HH:mm.
                                String parsedate_pattern = "HH:mm:ss";
                                if (pattern == null || pattern.length() == 0 || pattern.equalsIgnoreCase("HH:mm"))
                                    parsedate_pattern = "HH:mm";
                                else if (pattern.equalsIgnoreCase("HH:mm:ss"))
                                    parsedate_pattern = "HH:mm:ss";
                                else if (pattern.equalsIgnoreCase("hh:mm:ss A"))
                                    parsedate_pattern = "hh:mm:ss a";
                                else
                                    parsedate_pattern = "HH:mm";


                                // The string is built unpadded, so hour 9, minute 5 gives "9:5".
                                // Parsing with HH:mm accepts the single digits and formatting pads
                                // them. HH:mm then writes "09:05", and hh:mm:ss a writes "09:05:00
                                // AM".
                                date = hourOfDay + ":" + minute ;
                                Timber.d("dateformat date " + date);

                                try {
                                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
                                    Date value = simpleDateFormat.parse(date);
                                    Timber.d("dateformat getRequiredDate  value" + value);

                                    simpleDateFormat = new SimpleDateFormat(parsedate_pattern, Locale.ENGLISH);
                                    String required_date = simpleDateFormat.format(value);
                                    Timber.d("dateformat getRequiredDate  required_date" + required_date);
                                    ((EditText) view).setText(required_date);
                                } catch (ParseException e) {

                                    e.printStackTrace();
                                }

                            } catch (Exception e) {

                                // The fallback writes the unpadded form, for example "9:5".
                                e.printStackTrace();


                                ((EditText) view).setText(hourOfDay + ":" + minute);
                            }
                            KeyboardUtils.hideKeyboard(activity);
                        }
                    }, mHour, mMinute, false);


            // Cancelling only hides the keyboard; the field keeps its text.
            timePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {

                    KeyboardUtils.hideKeyboard(activity);
                }
            });
            timePickerDialog.show();
            KeyboardUtils.hideKeyboard(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



}
