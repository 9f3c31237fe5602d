/*
 * Builds and shows the app's modal dialogs: plain AlertDialog prompts with one or two buttons, and
 * custom-layout Dialog windows for picking a proof source, a date range, a stepped number, a
 * missed-attendance reason and time, a web page, topic details, a searchable list and a
 * profile-picture prompt. Each method builds its dialog, wires click listeners that close it and
 * report the user's choice through a callback interface, and shows it only while the activity is
 * not finishing, printing any exception instead of throwing. Static fields hold state shared
 * across calls: the last chosen date range, the stepped number, and the preferences store that
 * only the injected constructor sets. Instance methods rely on injected fields, so they work only
 * on an injected instance; the trailing one-line methods forward to these dialogs under other
 * names.
 */
package competent.groove.feetport.utils.dialogs;

import competent.groove.feetport.utils.dialogs.callback.AlertActionCallback;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnRangeSelectedListener;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.dynamicform.activity.model.ActivityStructure;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.DeviceUtils;
import competent.groove.feetport.utils.KeyboardUtils;
import competent.groove.feetport.utils.Logout;
import competent.groove.feetport.utils.dialogs.callback.ActionCallback;
import competent.groove.feetport.utils.dialogs.callback.DialogInputCallback;
import competent.groove.feetport.utils.dialogs.callback.DialogItemCallback;
import competent.groove.feetport.utils.dialogs.callback.ItemCallback;
import competent.groove.feetport.utils.image.AzureSasUtils;
import competent.groove.feetport.utils.image.PicassoHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialIconView;

import org.json.JSONArray;
import timber.log.Timber;

public class CustomAlerts {

    /**
     * Static although set from the constructor: every instance writes the same slot and static
     * methods read it. showAverageTimeDialog dereferences it, so until some instance has been
     * constructed it is null, that dialog's setup throws inside the outer catch, and nothing is
     * shown.
     */
    private static PrefsDataManager prefsDataManager;
    /**
     * Start of the last range picked in showDateSelectorDialog, as yyyy-MM-dd text. It survives
     * between dialogs, so pressing OK without touching the calendar reports the previous range, or
     * empty strings if no date was ever picked.
     */
    static String selectedStartDate = "";
    /**
     * End of that range; after a single-day tap it equals the start.
     */
    static String selectedEndDate = "";
    /**
     * Shared by showAverageTimeDialog, which seeds and steps it, and showAttachProofDialog, whose
     * OK button reports it. It keeps its value between calls and is 0 before any seed.
     */
    static int pickedValue;

    /**
     * Used only by showSearchableListDialog to load and filter the list items.
     */
    @Inject
    DialogPresenter mDialogPresenter;

    /**
     * Called from the OK button of showLogoutDialog.
     */
    @Inject Logout mLogout;

    /**
     * Read by showProfilePicUploadDialog for the company name; the static showAssignTopicDialog
     * takes its own DataManager argument instead.
     */
    @Inject
    DataManager mDataManager;

    @Inject
    public CustomAlerts(PrefsDataManager prefsDataManager){
        this.prefsDataManager = prefsDataManager;
    }

    /**
     * One-button alert labelled btn_title. It is not cancelable, so back press and outside taps
     * are ignored and the button is the only way out. The "" + prefix turns a null label into the
     * four letters null rather than failing.
     */
    public static void showMessageDialog(Activity activity,String title, String message, String btn_title, ActionCallback callback) {
        try {

            AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
            dialog.setTitle(title);
            dialog.setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton("" + btn_title,
                            (dialog1, id) -> {
                                // Closes before running the callback, so the dialog is already
                                // gone when the callback opens another dialog or finishes the
                                // activity.
                                dialog1.cancel();
                                callback.onAction();
                            });
            AlertDialog alert = dialog.create();
            // A closing activity simply gets no dialog and therefore no callback.
            if(!activity.isFinishing())
             alert.show();
        } catch (WindowManager.BadTokenException e) {
            // Thrown when the activity's window has gone between the check and show; it is
            // printed, not rethrown, so callers never learn the dialog failed to appear.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Title-less dialog offering two proof sources. Each source row reports a fixed key, camera or
     * attachment, as onInput's first argument with an empty second argument, then closes itself;
     * the dialog object is passed along as the third argument.
     */
    public static void showAttachProofDialog(Activity activity, DialogInputCallback callback)
    {
        try {
            final Dialog dialog = new Dialog(activity);
            try {
                // requestWindowFeature has to run before setContentView; if it fails, only the
                // default title bar remains and setup carries on.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialog.setContentView(R.layout.layout_attach_proof_dialog);
            TextView ok = (TextView) dialog.findViewById(R.id.btn_ok);
            TextView cancel = (TextView) dialog.findViewById(R.id.btn_cancel);
            LinearLayout camera = (LinearLayout) dialog.findViewById(R.id.layout_camera);
            LinearLayout picker = (LinearLayout) dialog.findViewById(R.id.layout_attachment);

            camera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Unlike OK, the callback runs before cancel here, so the dialog is still
                        // showing while the caller reacts.
                        callback.onInput("camera", "", dialog);
                        dialog.cancel();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            picker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        callback.onInput("attachment", "", dialog);
                        dialog.cancel();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Cancel only dismisses; the callback hears nothing.
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        dialog.dismiss();
                        // Reports the shared pickedValue as text, e.g. 15 becomes "15": whatever
                        // showAverageTimeDialog last left there, or 0 if that dialog never ran.
                        callback.onInput("" + pickedValue, "", dialog);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Cancelable, so back press or an outside tap also closes it, again without a
            // callback.
            dialog.setCancelable(true);
            if(!activity.isFinishing())
                dialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Two-button alert whose negative button, labelled no_label, reports the key yes and whose
     * positive button, labelled yes_label, reports create_new. Callers must match on these keys,
     * not on the labels. The second argument is empty and the dialog argument is null.
     */
    public static void showCreateOrYesDialog(Activity activity,String title, String message,String no_label, String yes_label, DialogInputCallback callback) {
        try {

            AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
            dialog.setTitle("" + title);
            dialog.setMessage(message)
                    .setCancelable(false)
                    .setNegativeButton("" + no_label,
                            (dialog1, id) -> {
                                dialog1.cancel();
                                callback.onInput("yes", "", null);
                            })
                    .setPositiveButton("" + yes_label,
                            (dialog1, id) -> {
                                dialog1.cancel();
                                callback.onInput("create_new", "", null);
                            });
            AlertDialog alert = dialog.create();
            if(!activity.isFinishing())
             alert.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calendar dialog that reports a date range. The calendar listeners write the shared
     * selectedStartDate and selectedEndDate as the user taps; OK then dismisses and passes start
     * and end as onInput's first two arguments.
     */
    public static void showDateSelectorDialog(Activity activity, DialogInputCallback callback) {
        try {
            final Dialog dialog = new Dialog(activity);
            try {
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialog.setContentView(R.layout.custom_date_selector_dialog);
            dialog.setTitle(activity.getResources().getString(R.string.text_select_date));

            TextView ok = (TextView) dialog.findViewById(R.id.btn_ok);

            MaterialCalendarView mcv = (MaterialCalendarView) dialog.findViewById(R.id.calendarView);
            // A single tap sets both ends to the same day, so a one-day pick is reported with
            // start equal to end.
            mcv.setOnDateChangedListener(new OnDateSelectedListener() {
                @Override
                public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                    try {
                        //yyyy-MM-dd
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                        String dateString = format.format(date.getDate());
                        Timber.d("selectedDate ****  " + dateString);
                        selectedStartDate = dateString;
                        selectedEndDate = dateString;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Range mode lets a second tap complete a span; the range listener below then
            // overwrites what the single-tap listener stored.
            mcv.setSelectionMode(MaterialCalendarView.SELECTION_MODE_RANGE);
            mcv.setOnRangeSelectedListener(new OnRangeSelectedListener() {
                @Override
                public void onRangeSelected(MaterialCalendarView widget, List<CalendarDay> dates) {
                    try {
                        // An empty list leaves the earlier values in place. Otherwise the first
                        // and last entries become start and end; for a three-day span the first
                        // and third days are reported and the middle day is not.
                        if (dates.size() != 0) {
                            //yyyy-MM-dd
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                            String startDate = format.format(dates.get(0).getDate());
                            String endDate = format.format(dates.get(dates.size() - 1).getDate());
                            selectedStartDate = startDate;
                            selectedEndDate = endDate;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            });

            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The values read here are whatever the listeners last stored, which may
                        // come from an earlier opening of this dialog.
                        dialog.dismiss();
                        callback.onInput(selectedStartDate, selectedEndDate, dialog);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            dialog.setCancelable(true);
            if(!activity.isFinishing())
             dialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Stepper dialog for one whole number. The title text selects the seed, the unit label and the
     * upper limit; minus and plus step the shared pickedValue and redraw it; OK dismisses and
     * reports it as onInput's first argument. It needs prefsDataManager to have been set by an
     * earlier injected construction.
     */
    public static void showAverageTimeDialog(Activity activity, String title, DialogInputCallback callback) {
        try {
            final Dialog dialog = new Dialog(activity);
            try {
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialog.setContentView(R.layout.layout_edit_route_average_time);
            TextView ok = (TextView) dialog.findViewById(R.id.btn_ok);
            final TextView cancel = (TextView) dialog.findViewById(R.id.btn_cancel);
            final TextView text_title = (TextView) dialog.findViewById(R.id.text_title);
            final TextView text_unit = (TextView) dialog.findViewById(R.id.text_unit);
            final MaterialIconView minus = (MaterialIconView) dialog.findViewById(R.id.ic_minus);
            final MaterialIconView plus = (MaterialIconView) dialog.findViewById(R.id.ic_plus);
            final TextView value = (TextView) dialog.findViewById(R.id.text_average_value);

            // Matched case-insensitively against fixed English phrases; any other title is shown
            // verbatim with the minutes unit and the Average time seed.
            if (title.equalsIgnoreCase("Average speed")) {

                // Seeds from the page-size preference. Text that is not a whole number throws
                // NumberFormatException, which the outer catch prints, and no dialog appears.
                pickedValue = Integer.parseInt(prefsDataManager.getPageSize());
                // Title and unit come from string resources, so the English title passed in only
                // selects the branch here.
                text_title.setText("" + activity.getResources().getString(R.string.title_average_transport_speed));
                text_unit.setText("" + activity.getResources().getString(R.string.kms_unit));
            } else if (title.equalsIgnoreCase("Average time")) {
                // Average time and the fallback branch both seed from the page-limit preference;
                // only the displayed title differs.
                pickedValue = Integer.parseInt(prefsDataManager.getPageLimit());
                text_title.setText("" + activity.getResources().getString(R.string.title_average_task_time));
                text_unit.setText("" + activity.getResources().getString(R.string.mins_unit));

            } else {
                pickedValue = Integer.parseInt(prefsDataManager.getPageLimit());
                text_title.setText("" + title);
                text_unit.setText("" + activity.getResources().getString(R.string.mins_unit));
            }
            // Showing the seed up front means OK with no taps returns the stored preference value
            // unchanged.
            value.setText("" + pickedValue);

            minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        // Floor is 1: from 2 a tap gives 1, and later taps leave it at 1, though
                        // the colours still change.
                        if (pickedValue > 1) {
                            pickedValue--;
                            value.setText("" + pickedValue);
                        }

                        // The tapped control takes the colorBlackOpacity50 colour and the other
                        // colorBlackOpacity70, marking which direction was pressed last.
                        minus.setColor(activity.getResources().getColor(R.color.colorBlackOpacity50));
                        plus.setColor(activity.getResources().getColor(R.color.colorBlackOpacity70));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            plus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ceiling is 100 for Average speed and 360 for every other title; e.g. at 359
                    // one tap gives 360, and further taps leave it there.
                    if (title.equalsIgnoreCase("Average speed")) {
                        if (pickedValue < 100) {
                            pickedValue++;
                            value.setText("" + pickedValue);
                        }
                    } else {
                        if (pickedValue < 360) {
                            pickedValue++;
                            value.setText("" + pickedValue);
                        }
                    }
                    plus.setColor(activity.getResources().getColor(R.color.colorBlackOpacity50));
                    minus.setColor(activity.getResources().getColor(R.color.colorBlackOpacity70));
                }
            });
            // Both controls start in the same colour until one of them is tapped.
            plus.setColor(activity.getResources().getColor(R.color.colorBlackOpacity70));
            minus.setColor(activity.getResources().getColor(R.color.colorBlackOpacity70));
            // Cancel does not restore pickedValue, so steps taken before cancelling stay in the
            // shared field and are what showAttachProofDialog's OK later reports.
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        dialog.dismiss();
                        callback.onInput("" + pickedValue, "", dialog);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            dialog.setCancelable(true);
            if(!activity.isFinishing())
              dialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Yes/No alert with a fixed Alert title that closes and then reports yes or no through
     * ItemCallback. Not cancelable, so the only ways out are the two buttons, each of which
     * reports.
     */
    public static void showAlertYesNoDialog(Activity activity, String message, ItemCallback callback) {
        try {

            AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
            dialog.setTitle("Alert");
            dialog.setMessage(message)
                    .setCancelable(false)
                    .setNegativeButton("" + activity.getResources().getString(R.string.dialog_button_no),
                            (dialog1, id) -> {
                                dialog1.cancel();
                                callback.onItemSelected("no");
                            })
                    .setPositiveButton("" + activity.getResources().getString(R.string.dialog_button_yes),
                            (dialog1, id) -> {
                                dialog1.cancel();
                                callback.onItemSelected("yes");
                            });
            AlertDialog alert = dialog.create();
            if(!activity.isFinishing())
            alert.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Non-cancelable form asking for a reason and a time. The subtitle shows lastAttendance
     * converted by DateUtils; the time field opens a TimePickerDialog on focus or click. OK passes
     * reason and time to onInput without closing, so the callback owns validation and must dismiss
     * the dialog it receives.
     */
    public static void showMissingAttendanceDialog(Activity activity,String lastAttendance, DialogInputCallback callback) {
        try {
            final Dialog dialog = new Dialog(activity);
            try {
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialog.setContentView(R.layout.dialog_logout_miissing);

            TextView ok = (TextView) dialog.findViewById(R.id.btn_ok);
            EditText reason = (EditText) dialog.findViewById(R.id.et_reason);
            TextView time = (TextView) dialog.findViewById(R.id.et_time);
            // TYPE_NULL keeps the soft keyboard from opening on the time field, so its text
            // arrives only from the picker.
            time.setInputType(InputType.TYPE_NULL);
            TextView text_title = (TextView) dialog.findViewById(R.id.text_title);
            TextView text_sub_title = (TextView) dialog.findViewById(R.id.text_sub_title);
            // This conversion is outside any local try; if it throws, the rest of the setup is
            // skipped, the outer catch prints it and nothing is shown.
            String lastAttendanceString = DateUtils.convertUtcToShortLabel(lastAttendance);
            Timber.d("getLastAttendance custom date alert " + lastAttendanceString+" time "+lastAttendance);
            text_sub_title.setText(""+lastAttendanceString);
            try {
                String converttedTime=DateUtils.convertIsoToTime(lastAttendance);
                int hours=DateUtils.getHourOfDay(converttedTime);
                int mins=DateUtils.getMinuteOfTime(converttedTime);
                int seconds=DateUtils.getSecondOfTime(converttedTime);
            } catch (Exception e) {
                e.printStackTrace();
            }

            time.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                              @Override
                                              public void onFocusChange(View v, boolean hasFocus) {
                                                  // Acts only when focus is gained; losing focus does
                                                  // nothing.
                                                  if(hasFocus) {
                                                      try {
                                                          // Hides any keyboard left open from the reason field
                                                          // before the picker appears.
                                                          KeyboardUtils.hideKeyboard(activity);
                                                          // The picker starts at the current device time, not
                                                          // at lastAttendance.
                                                          Calendar mcurrentTime = Calendar.getInstance();
                                                          int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                                                          int minute = mcurrentTime.get(Calendar.MINUTE);
                                                          // false asks for the 12-hour clock face, but
                                                          // onTimeSet still receives the hour of day from 0 to
                                                          // 23, so the field ends up in 24-hour HH:mm form.
                                                          TimePickerDialog mTimePicker = new TimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
                                                              @Override
                                                              public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                                                                  // Pads each part below 10 with a leading zero: 9 and
                                                                  // 5 give 09:05, 14 and 7 give 14:07, 9 and 30 give
                                                                  // 09:30, 14 and 30 give 14:30.
                                                                  if (selectedHour < 10 && selectedMinute >= 10)
                                                                      time.setText("0" + selectedHour + ":" + selectedMinute);
                                                                  else if (selectedHour >= 10 && selectedMinute < 10)
                                                                      time.setText("" + selectedHour + ":0" + selectedMinute);
                                                                  else if (selectedHour < 10 && selectedMinute < 10)
                                                                      time.setText("0" + selectedHour + ":0" + selectedMinute);
                                                                  else
                                                                      time.setText("" + selectedHour + ":" + selectedMinute);

                                                              }
                                                          }, hour, minute, false);
                                                          mTimePicker.show();

                                                      } catch (Exception e) {
                                                          e.printStackTrace();
                                                      }
                                                  }
                                              }
                                          });
                // The click path repeats the focus path, so tapping a field that already has
                // focus, where no focus change fires, still opens a picker.
                time.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            KeyboardUtils.hideKeyboard(activity);
                            Calendar mcurrentTime = Calendar.getInstance();
                            int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                            int minute = mcurrentTime.get(Calendar.MINUTE);
                            TimePickerDialog mTimePicker = new TimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
                                @Override
                                public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                                    if (selectedHour < 10 && selectedMinute >= 10)
                                        time.setText("0" + selectedHour + ":" + selectedMinute);
                                    else if (selectedHour >= 10 && selectedMinute < 10)
                                        time.setText("" + selectedHour + ":0" + selectedMinute);
                                    else if (selectedHour < 10 && selectedMinute < 10)
                                        time.setText("0" + selectedHour + ":0" + selectedMinute);
                                    else
                                        time.setText("" + selectedHour + ":" + selectedMinute);

                                }
                            }, hour, minute, false);
                            mTimePicker.show();

                        } catch (Exception e) {
                            try {
                                e.printStackTrace();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                });

            ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reason text goes first and time text second; "" + turns each
                        // CharSequence into a String. The dialog is not dismissed here.
                        callback.onInput("" + reason.getText(), "" + time.getText(), dialog);
                    }
                });

            // Back press cannot skip the form; the dialog ends only when the callback closes the
            // one passed to it.
            dialog.setCancelable(false);
            if(!activity.isFinishing())
             dialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Untitled single-button alert with the save_close_dialog message; OK closes it and runs the
     * callback.
     */
    public static void showSaveCloseDialog(Activity activity, ActionCallback callback) {
        try {
            AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
            dialog.setTitle("");
            dialog.setMessage("" + activity.getResources().getString(R.string.save_close_dialog))
                    .setCancelable(false)
                    .setPositiveButton("" + activity.getResources().getString(R.string.dialog_button_ok),
                            (dialog1, id) -> {
                                dialog1.cancel();
                                callback.onAction();
                            });
            AlertDialog alert = dialog.create();
            if(!activity.isFinishing())
             alert.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Caller-titled OK alert; eight of the forwarding methods at the end lead here.
     */
    public static void showOkDialog(Activity activity,String title, String message, ActionCallback callback) {
        try {

            AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
            dialog.setTitle(title);
            dialog.setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton("" + activity.getResources().getString(R.string.dialog_button_ok),
                            (dialog1, id) -> {
                                dialog1.cancel();
                                callback.onAction();
                            });
            AlertDialog alert = dialog.create();
            if(!activity.isFinishing())
            alert.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads url into a WebView inside a title-less dialog, with a progress bar that hides once
     * loading reports 100. The OK text and the close icon both dismiss and run the callback, and
     * back press is disabled, so each exit the user has runs the callback.
     */
    public static void showWebViewDialog(Activity activity, String title, String url, ActionCallback callback) {
        try {
            final Dialog dialog = new Dialog(activity);
            try {
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialog.setContentView(R.layout.dilaog_webview);
            final ProgressBar progressIndicator = (ProgressBar) dialog.findViewById(R.id.progress_indicator);
            WebView webView = (WebView) dialog.findViewById(R.id.webView);
            TextView titleText = (TextView) dialog.findViewById(R.id.text_title);
            ImageView close =(MaterialIconView) dialog.findViewById(R.id.ic_close);
            // A missing title view only prints the NullPointerException; the page still loads.
            try {
                titleText.setText(""+title);
            }catch (NullPointerException e){
                e.printStackTrace();
            }catch (Exception e){
                e.printStackTrace();
            }

            webView.setWebChromeClient(new WebChromeClient() {
                public void onProgressChanged(WebView view, int progress) {
                    super.onProgressChanged(view, progress);
                    // Only the exact value 100 hides the bar; any lower progress leaves it
                    // visible.
                    if (progress == 100) {
                        progressIndicator.setVisibility(View.GONE);
                    }
                }
            });

            // Loading starts before the dialog is shown; the chrome client is attached first so it
            // sees progress from this load.
            webView.loadUrl(url);

            TextView ok = (TextView) dialog.findViewById(R.id.btn_ok);

            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    callback.onAction();
                }
            });
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    callback.onAction();
                }
            });

            dialog.setCancelable(false);
            if(!activity.isFinishing())
             dialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Yes/No alert that reports OK for yes and Cancel for no as onInput's first argument, with an
     * empty second argument and a null dialog.
     */
    public static void showConfirmYesNoDialog(Activity activity, String title,String message, DialogInputCallback callback) {
        try {

            AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
            dialog.setTitle(title);
            dialog.setMessage(message)
                    .setCancelable(false)
                    .setNegativeButton("" + activity.getResources().getString(R.string.dialog_button_no),
                            (dialog1, id) -> {
                                dialog1.cancel();
                                callback.onInput("Cancel", "", null);
                            })
                    .setPositiveButton("" + activity.getResources().getString(R.string.dialog_button_yes),
                            (dialog1, id) -> {
                                dialog1.cancel();
                                callback.onInput("OK", "", null);
                            });
            AlertDialog alert = dialog.create();
            if(!activity.isFinishing())
             alert.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancel only closes; OK closes and runs the callback, so the callback fires only on
     * confirmation.
     */
    public static void showOkCancelDialog(Activity activity,String title, String message, ActionCallback callback) {
        try {

            AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
            dialog.setTitle(title);
            dialog.setMessage(message)
                    .setCancelable(false)
                    .setNegativeButton("" + activity.getResources().getString(R.string.dialog_button_cancel),
                            (dialog1, id) -> {
                                dialog1.cancel();
                            })
                    .setPositiveButton("" + activity.getResources().getString(R.string.dialog_button_ok),
                            (dialog1, id) -> {
                                dialog1.cancel();
                                callback.onAction();
                            });
            AlertDialog alert = dialog.create();
            if(!activity.isFinishing())
             alert.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * OK alert with no callback; when close is true, OK also finishes the calling activity. Here
     * the single general catch also covers BadTokenException.
     */
    public static void showFinishDialog(Activity activity,String title, String message, boolean close) {
        try {
            AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
            dialog.setTitle(title);
            dialog.setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton("" + activity.getResources().getString(R.string.dialog_button_ok),
                            (dialog1, id) -> {
                                // finish() is requested before cancel(); the same click still
                                // closes the dialog.
                                if (close)
                                    activity.finish();
                                dialog1.cancel();
                            });
            AlertDialog alert = dialog.create();
            if(!activity.isFinishing())
            alert.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No only closes; Yes closes and runs the callback.
     */
    public static void showYesNoDialog(Activity activity,String title, String message, ActionCallback callback) {
        try {

            AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
            dialog.setTitle(title);
            dialog.setMessage(message)
                    .setCancelable(false)
                    .setNegativeButton("" + activity.getResources().getString(R.string.dialog_button_no),
                            (dialog1, id) -> {
                                dialog1.cancel();
                            })
                    .setPositiveButton("" + activity.getResources().getString(R.string.dialog_button_yes),
                            (dialog1, id) -> {
                                dialog1.cancel();
                                callback.onAction();
                            });
            AlertDialog alert = dialog.create();
            if(!activity.isFinishing())
             alert.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Untitled alert with a Cancel button and a positive button labelled btn_title; only the
     * positive button runs the callback.
     */
    public static void showCancelPositiveDialog(Activity activity,String btn_title, String message, ActionCallback callback) {
        try {

            AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
            dialog.setTitle("");
            dialog.setMessage(message)
                    .setCancelable(false)
                    .setNegativeButton("" + activity.getResources().getString(R.string.dialog_button_cancel),
                            (dialog1, id) -> {
                                dialog1.cancel();
                            })
                    .setPositiveButton("" + btn_title,
                            (dialog1, id) -> {
                                dialog1.cancel();
                                callback.onAction();
                            });
            AlertDialog alert = dialog.create();
            if(!activity.isFinishing())
             alert.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Single-button alert whose Download button closes it and opens the app's store page through
     * DeviceUtils. Not cancelable, so that button is the only way to leave it.
     */
    public static void showDownloadDialog(Activity activity, String message) {
        try {

            AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
            dialog.setTitle(""+activity.getResources().getString(R.string.dialog_title_alert));
            dialog.setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton("" + activity.getResources().getString(R.string.dialog_button_download),
                            (dialog1, id) -> {
                                dialog1.cancel();
                                DeviceUtils.openPlayStorePage(activity);
                            });
            AlertDialog alert = dialog.create();
            if(!activity.isFinishing())
            alert.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as showDownloadDialog under the Update label; both send the user to the store page
     * and offer no other exit.
     */
    public static void showUpdateDialog(Activity activity, String message) {
        try {

            AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
            dialog.setTitle(""+activity.getResources().getString(R.string.dialog_title_alert));
            dialog.setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton("" + activity.getResources().getString(R.string.dialog_button_update),
                            (dialog1, id) -> {
                                dialog1.cancel();
                                DeviceUtils.openPlayStorePage(activity);
                            });
            AlertDialog alert = dialog.create();
            if(!activity.isFinishing())
            alert.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Full-width detail dialog for a topic: title, description, an image resolved through
     * AzureSasUtils against the given DataManager's company, one inflated row per parentValues
     * entry, and count rows for docs, images and videos. Cancel and Add topic each close it and
     * report cancel or add_topic along with the dialog.
     */
    public static void showAssignTopicDialog(Activity activity, String title,String description,String image,ArrayList<String> parentValues,String docs, String images, String videos, DataManager mDataManager,DialogItemCallback callback) {
        try {
            final Dialog dialog = new Dialog(activity);
            try {
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            } catch (Exception e) {
                e.printStackTrace();
            }

            dialog.setContentView(R.layout.assign_topic_dialog);
            try {
                // Width fills the screen and height fits the content; a failure only prints and
                // the default size stays.
                dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            } catch (Exception e) {
                e.printStackTrace();
            }

            Button addTopic = (Button) dialog.findViewById(R.id.button_add_topic);
            Button cancel = (Button) dialog.findViewById(R.id.button_cancel);

            TextView titleText =  dialog.findViewById(R.id.title);
            TextView DescriptionText =  dialog.findViewById(R.id.description);
            ImageView imageView =(ImageView) dialog.findViewById(R.id.image);
            LinearLayout parentLayout = (LinearLayout) dialog.findViewById(R.id.layout_points);
            LinearLayout docsLayout = (LinearLayout) dialog.findViewById(R.id.layout_docs);
            LinearLayout videoLayout = (LinearLayout) dialog.findViewById(R.id.layout_videos);
            LinearLayout imageLayout = (LinearLayout) dialog.findViewById(R.id.layout_images);

            TextView docsCount= (TextView) dialog.findViewById(R.id.docs);
            TextView imageCount= (TextView) dialog.findViewById(R.id.images);
            TextView videoCount= (TextView) dialog.findViewById(R.id.videos);

            // A second name for the same dialog object, used by the listeners and the show call
            // below.
            Dialog Dialog=dialog;

            // One try covers all content binding: a failure part way, such as a null docs string,
            // leaves later rows in their layout defaults, yet the buttons are still wired and the
            // dialog still shown.
            try{
                titleText.setText(""+title);
                DescriptionText.setText(description);
                try {
                    // The image step has its own try, so a bad URL or a missing company skips only
                    // the picture.
                    final String imageUrl = AzureSasUtils.resolveFileUrl(image, mDataManager.getCompany());
                    PicassoHelper.loadImage("" + imageUrl, imageView, activity);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Hides the points area when the list has no entries; a null list throws here and
                // lands in the binding catch.
                if(parentValues.size() ==0) {
                    parentLayout.setVisibility(View.GONE);
                }else{
                    parentLayout.setVisibility(View.VISIBLE);
                }
                try {

                    // Each entry inflates one assign_topic_points row, appends it in list order
                    // and sets its text; a failing row ends the loop but keeps rows already added.
                    for(int i = 0;i<parentValues.size();i++) {
                        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        // Inflated with a null parent, so the row root's own layout parameters are
                        // not applied before addView.
                        View view = inflater.inflate(R.layout.assign_topic_points, null);
                        parentLayout.addView(view);
                        TextView pointText = (TextView)view.findViewById(R.id.title_text);
                        pointText.setText(""+parentValues.get(i));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Hidden only for the exact text 0; e.g. 3 shows "3 Docs", while an empty string
                // shows the row with " Docs". The images and videos rows follow the same rule.
                if(docs.equalsIgnoreCase("0")){
                    docsLayout.setVisibility(View.GONE);
                }else {
                    docsLayout.setVisibility(View.VISIBLE);
                    docsCount.setText("" + docs + " " + "Docs");
                }

                if(images.equalsIgnoreCase("0")){
                    imageLayout.setVisibility(View.GONE);
                }else {
                    imageLayout.setVisibility(View.VISIBLE);
                    imageCount.setText("" + images + " " + "Images");
                }

                if(videos.equalsIgnoreCase("0")){
                    videoLayout.setVisibility(View.GONE);
                }else {
                    videoLayout.setVisibility(View.VISIBLE);
                    videoCount.setText("" + videos + " " + "Videos");
                }

            }catch (Exception e){
                e.printStackTrace();
            }

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Cancelled before the callback, so the dialog handed to it is already
                        // closed.
                        Dialog.cancel();
                        callback.onItemSelected("cancel",Dialog);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            addTopic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Dialog.cancel();
                        // add_topic is the key callers test; the button label plays no part.
                        callback.onItemSelected("add_topic",Dialog);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            Dialog.setCancelable(false);
            if(!activity.isFinishing())
              Dialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Instance method because it needs the injected mLogout; OK closes the alert and calls logout.
     * Not cancelable, so OK is the only exit.
     */
    public void showLogoutDialog(Activity activity, String message) {
        try {

            AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
            dialog.setTitle(""+activity.getResources().getString(R.string.dialog_title_alert));
            dialog.setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton("" + activity.getResources().getString(R.string.dialog_button_ok),
                            (dialog1, id) -> {
                                dialog1.cancel();
                                try {
                                    // A logout failure is printed only; the alert is already
                                    // closed either way.
                                    mLogout.logout();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            });
            AlertDialog alert = dialog.create();
            if(!activity.isFinishing())
            alert.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Searchable picker: the presenter fills the RecyclerView from structure and responseData,
     * working with the progress bar and add button it is given, and reports a chosen item's value
     * and id. These are forwarded to onInput with the still-open dialog for the caller to close.
     */
    public void showSearchableListDialog(ActivityStructure structure, JSONArray responseData, Activity activity,
                                         DialogInputCallback callback) {
        try {
            final Dialog dialog = new Dialog(activity);
            try {
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialog.setContentView(R.layout.searchable_list_dialog);

            TextView lblTitle = (TextView) dialog.findViewById(R.id.txt_title);
            // structure supplies the heading; a null structure throws here and the outer catch
            // prints it without showing anything.
            lblTitle.setText(structure.getLabelName());

            EditText txtSearch = (EditText) dialog.findViewById(R.id.txt_search);

            ProgressBar progressBarDialgo = (ProgressBar) dialog.findViewById(R.id.progress);
            RecyclerView rvItems = (RecyclerView) dialog.findViewById(R.id.rv_items);
            Button add = (Button) dialog.findViewById(R.id.add);

            // The layout manager is set before the presenter fills the list, since a RecyclerView
            // without one lays out no items.
            rvItems.setLayoutManager(new LinearLayoutManager(activity));
            // The first request uses the search field's initial text. Selections from this first
            // list, like selections after typing, pass the item id.
            mDialogPresenter.prepareAutoCompleteRequest(activity, progressBarDialgo, add, rvItems, structure,
                    txtSearch.getText().toString(), responseData, new AutoCompleteCallback() {
                        @Override
                        public void onValueSelected(String value, String id) {
                            // Value goes first and id second; the dialog stays open.
                            callback.onInput("" + value, "" + id, dialog);
                        }
                    });

            txtSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        mDialogPresenter.prepareAutoCompleteRequest(activity, progressBarDialgo, add, rvItems, structure,
                                txtSearch.getText().toString(), responseData, new AutoCompleteCallback() {
                                    @Override
                                    public void onValueSelected(String value, String id) {
                                        callback.onInput("" + value, "" + id, dialog);
                                    }
                                });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Cancelable, so back press closes it with no callback.
            dialog.setCancelable(true);
            if(!activity.isFinishing())
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Non-cancelable prompt whose text joins the injected company's name with the
     * upload_profile_pic_text string; its single button closes it and runs the callback.
     */
    public void showProfilePicUploadDialog(Activity activity, String title, String message, ActionCallback callback) {
        try {

            final Dialog dialog = new Dialog(activity);
            try {
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            } catch (Exception e) {
                e.printStackTrace();
            }

            dialog.setContentView(R.layout.layout_profile_pic_upload);
            try {
                dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            } catch (Exception e) {
                e.printStackTrace();
            }

            Button button = (Button) dialog.findViewById(R.id.button);
            TextView textView = (TextView) dialog.findViewById(R.id.upload_profile_pic_text);
                // If the company lookup throws, the text view keeps the layout's text and the
                // dialog still opens.
                try {
                    textView.setText(mDataManager.getCompany().getCompany_name() + " " + activity.getResources().getString(R.string.upload_profile_pic_text));
                }catch (Exception e){
                    e.printStackTrace();
                }

            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        dialog.cancel();
                        callback.onAction();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // The button is the only way to close it, so each close runs the callback.
            dialog.setCancelable(false);
            if(!activity.isFinishing())
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // The screens call these by other names; each is one of the dialogs above.
    public static void showConfirmDialog(Activity activity, String title, String message, String no_label, String yes_label, AlertActionCallback callback) { showCreateOrYesDialog(activity, title, message, no_label, yes_label, callback::onAction); }
    /**
     * Forwards unchanged to showAssignTopicDialog.
     */
    public static void showTopicDetailsDialog(Activity activity, String title, String description, String image, ArrayList<String> parentValues, String docs, String images, String videos, DataManager mDataManager, DialogItemCallback callback) { showAssignTopicDialog(activity, title, description, image, parentValues, docs, images, videos, mDataManager, callback); }
    /**
     * Overloads are picked by callback type: a DialogInputCallback gets the OK and Cancel keys of
     * showConfirmYesNoDialog.
     */
    public static void showConfirmDialog(Activity activity, String title, String message, DialogInputCallback callback) { showConfirmYesNoDialog(activity, title, message, callback); }
    /**
     * An ActionCallback gets showYesNoDialog, where only Yes runs the callback.
     */
    public static void showConfirmDialog(Activity activity, String title, String message, ActionCallback callback) { showYesNoDialog(activity, title, message, callback); }
    /**
     * Adding btn_title switches to the single-button showMessageDialog, so there is no No path.
     */
    public static void showConfirmDialog(Activity activity, String title, String message, String btn_title, ActionCallback callback) { showMessageDialog(activity, title, message, btn_title, callback); }
    /**
     * Both this and the next name open the same Yes/No alert as the ActionCallback
     * showConfirmDialog.
     */
    public static void showConfirmAlert(Activity activity, String title, String message, ActionCallback callback) { showYesNoDialog(activity, title, message, callback); }
    public static void showConfirmationDialog(Activity activity, String title, String message, ActionCallback callback) { showYesNoDialog(activity, title, message, callback); }
    /**
     * From here to showErrorDialog each name opens the same OK alert; only the name differs.
     */
    public static void showActionAlert(Activity activity, String title, String message, ActionCallback callback) { showOkDialog(activity, title, message, callback); }
    public static void showInfoAlert(Activity activity, String title, String message, ActionCallback callback) { showOkDialog(activity, title, message, callback); }
    public static void showInfoDialog(Activity activity, String title, String message, ActionCallback callback) { showOkDialog(activity, title, message, callback); }
    public static void showOkAlert(Activity activity, String title, String message, ActionCallback callback) { showOkDialog(activity, title, message, callback); }
    public static void showMessageAlert(Activity activity, String title, String message, ActionCallback callback) { showOkDialog(activity, title, message, callback); }
    public static void showAlertDialog(Activity activity, String title, String message, ActionCallback callback) { showOkDialog(activity, title, message, callback); }
    public static void showSuccessDialog(Activity activity, String title, String message, ActionCallback callback) { showOkDialog(activity, title, message, callback); }
    public static void showErrorDialog(Activity activity, String title, String message, ActionCallback callback) { showOkDialog(activity, title, message, callback); }
    /**
     * These three, with the btn_title showConfirmDialog overload, open the alert with one
     * custom-labelled button.
     */
    public static void showSingleButtonAlert(Activity activity, String title, String message, String btn_title, ActionCallback callback) { showMessageDialog(activity, title, message, btn_title, callback); }
    public static void showAlertWithButton(Activity activity, String title, String message, String btn_title, ActionCallback callback) { showMessageDialog(activity, title, message, btn_title, callback); }
    public static void showAlertDialog(Activity activity, String title, String message, String btn_title, ActionCallback callback) { showMessageDialog(activity, title, message, btn_title, callback); }
    /**
     * Save-and-close prompt with its fixed message.
     */
    public static void showSaveTaskAlert(Activity activity, ActionCallback callback) { showSaveCloseDialog(activity, callback); }
    /**
     * Store-page update prompt; no callback.
     */
    public static void showUpdateAppDialog(Activity activity, String message) { showUpdateDialog(activity, message); }
    /**
     * These three pass close through, so true finishes the activity on OK.
     */
    public static void showMessage(Activity activity, String title, String message, boolean close) { showFinishDialog(activity, title, message, close); }
    public static void showInfoAlert(Activity activity, String title, String message, boolean close) { showFinishDialog(activity, title, message, close); }
    public static void showAlert(Activity activity, String title, String message, boolean close) { showFinishDialog(activity, title, message, close); }
    /**
     * Shows url in the web dialog with a blank title; the empty lambda lets OK and the close icon
     * just dismiss.
     */
    public static void showImagePreview(Activity activity, String url) { showWebViewDialog(activity, "", url, () -> { }); }
    /**
     * Instance forwarders to showProfilePicUploadDialog; they need an injected instance for the
     * company name.
     */
    public void showProfilePicDialog(Activity activity, String title, String message, ActionCallback callback) { showProfilePicUploadDialog(activity, title, message, callback); }
    public void showUploadDialog(Activity activity, String title, String message, ActionCallback callback) { showProfilePicUploadDialog(activity, title, message, callback); }
}
