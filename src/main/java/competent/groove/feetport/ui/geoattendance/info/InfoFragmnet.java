/*
 * Shows the geo-attendance info tab: a greeting, the shift start time, absent dates and the latest
 * attendance punches. It also stops the user at two points, asking for a missed logout time with a
 * reason, or blocking mark-out before a minimum stay has passed. onCreateView must first inject
 * the dependencies, attach this fragment to the presenter and bind the views, and only then call
 * checkAttendanceState. After that, the InfoView callbacks can chain further requests.
 * showAttendanceState ends by asking for absent dates, showLastAttendance ends by asking for the
 * user name, and onDataLoaded asks for the last attendance. Every callback writes to the same
 * bound view fields, and most failures are caught and printed rather than thrown.
 */
package competent.groove.feetport.ui.geoattendance.info;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.clans.fab.FloatingActionButton;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.AssignedQuiz;
import competent.groove.feetport.data.db.model.GeoAttendanceMarked;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.Quiz.QuizQuestionActivity;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.dynamicform.FormCallback;
import competent.groove.feetport.ui.geoattendance.GeoAttendanceActivity;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.dialogs.CustomAlerts;
import competent.groove.feetport.utils.dialogs.callback.ActionCallback;
import competent.groove.feetport.utils.dialogs.callback.DialogInputCallback;
import competent.groove.feetport.utils.image.AzureSasUtils;
import competent.groove.feetport.utils.image.PicassoHelper;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import io.realm.RealmResults;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialIconView;

import org.json.JSONException;
import org.json.JSONObject;
import timber.log.Timber;

/**
 * The FormCallback methods onSuccess and onFailure have empty bodies, so form results reaching
 * this fragment change nothing on screen.
 */
public class  InfoFragmnet extends BaseFragment implements InfoView, FormCallback {
    /**
     * Clicking this FAB moves the activity's pager to its second page; see onClick.
     */
    @BindView(R.id.fab_next_tab)
    FloatingActionButton fab_next_tab;

    @BindView(R.id.text_name)
    TextView text_name;

    @BindView(R.id.text_leave_applied_dates)
    TextView text_leave_applied_dates;

    /**
     * Injected before any view is bound; every data request in this fragment goes through this
     * presenter.
     */
    @Inject
    InfoPresenter mPresenter;

    @BindView(R.id.ic_user_image)
    ImageView ic_user_image;

    @BindView(R.id.shift_start_time_tv)
    TextView shift_start_time_tv;

    @BindView(R.id.mark_in_tv)
    TextView mark_in_tv;

    @BindView(R.id.ic_open_calendar)
    RelativeLayout ic_open_calendar;

    @BindView(R.id.meeting_planned_tv)
    TextView meeting_planned_tv;

    @BindView(R.id.pending_task_tv)
    TextView pending_task_tv;

    @Inject
    ModifyThemeColour modifyThemeColour;

    @BindView(R.id.ic_pencil)
    MaterialIconView ic_pencil;

    @BindView(R.id.imgAttendence)
    ImageView imgAttendence;

    @BindView(R.id.ic_int_time)
    MaterialIconView ic_int_time;

    @BindView(R.id.ic_out_time)
    MaterialIconView ic_out_time;

    @BindView(R.id.imgToday)
    ImageView imgToday;

    @BindView(R.id.imgLearning)
    ImageView imgLearning;

    @Inject
    CustomTapTarget customTapTarget;

    /**
     * Shown only when showAbsentDates receives a non-zero size.
     */
    @BindView(R.id.mark_attendance_card)
    CardView mark_attendance_card;

    @BindView(R.id.text_last_attendance)
    TextView text_last_attendance;

    /**
     * text_in_time and text_out_time hold the first in/out pair of the latest punches. The second
     * pair goes to in_timings1 and out_timings1, and the third to in_timings2 and out_timings2.
     */
    @BindView(R.id.text_in_time)
    TextView text_in_time;

    @BindView(R.id.text_out_time)
    TextView text_out_time;

    @BindView(R.id.in_timings_layout1)
    LinearLayout in_timings_layout1;

    @BindView(R.id.in_timings1)
    TextView in_timings1;

    @BindView(R.id.out_timings1)
    TextView out_timings1;

    @BindView(R.id.in_timings_layout2)
    LinearLayout in_timings_layout2;

    @BindView(R.id.in_timings2)
    TextView in_timings2;

    @BindView(R.id.out_timings_layout2)
    LinearLayout out_timings_layout2;

    @BindView(R.id.out_timings2)
    TextView out_timings2;

    /**
     * Wrapper around every timing row; showLastAttendance hides it when the punch list is null or
     * empty.
     */
    @BindView(R.id.lnr_wrppaer_timings)
    LinearLayout lnr_wrppaer_timings;

    @BindView(R.id.lnr_timingsLayout1)
    LinearLayout lnr_timingsLayout1;

    @BindView(R.id.lnr_timingsLayout2)
    LinearLayout lnr_timingsLayout2;

    @Inject
    PrefsDataManager mPrefsDataManager;
    @Inject
    DataManager mDataManager;

    /**
     * True only after a visible hint arrived while the fragment was resumed.
     */
    private boolean visibleToUser = false;
    /**
     * True when a visible hint arrived before the fragment was resumed; cleared by a later resumed
     * visible hint or by a hidden one.
     */
    private boolean pendingVisibility = false;
    /**
     * Set by the first visible hint and never reset; until then, hidden hints leave the other two
     * flags alone.
     */
    private boolean visibilityInitialized = false;
    /**
     * Exceptions from the presenter are printed, not rethrown, so onCreateView still returns its
     * view when the state check fails.
     */
    private void refreshAttendance() {
        try {
           mPresenter.checkAttendanceState();
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception se) {
                se.printStackTrace();
            }
        }
    }

    @Override
    public void showUserName(String username) {
        try {
            // An empty name returns early and leaves the greeting label as the layout set it. A
            // null name throws inside the try and is only printed.
            if (username.length() == 0) {
                return;
            } else {
                // Only the first character is upper-cased and the rest is kept, so "user" becomes
                // "Hi User".
                username = username
                        .substring(0, 1).toUpperCase() + username.substring(1);
                text_name.setText("Hi " + username);
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception se) {
                se.printStackTrace();
            }
        }
    }

    @Override
    public void showAbsentDates(String present_dates, int size) {
        // The visibility of the card depends only on size, while the text is set in both cases,
        // even when the card is hidden.
        if (size == 0) {
            mark_attendance_card.setVisibility(View.GONE);
        } else {
            mark_attendance_card.setVisibility(View.VISIBLE);
        }
        text_leave_applied_dates.setText("" + present_dates);

    }

    /**
     * Failures while requesting the last attendance are printed and otherwise ignored.
     */
    @Override
    public void onDataLoaded() {
        try {
            mPresenter.loadLastAttendance();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showLogo(String logo_url) {
        try {
            // The stored logo value is resolved against the current company into a loadable URL
            // before Picasso puts it into the user image view.
            String actual_url = AzureSasUtils.resolveFileUrl(logo_url, mDataManager.getCompany());
            PicassoHelper.loadImage(actual_url, ic_user_image, getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailure() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters here: injection fills mPresenter and the data managers before they are
        // used. ButterKnife.bind must run before any bound view field is touched below.
        View view = inflater.inflate(R.layout.fragment_geo_info, container, false);
        activityComponent().inject(this);
        mPresenter.attachView(this);
        ButterKnife.bind(this, view);
        try {
            // Stores the geo-attendance key as the current sort value in preferences; the
            // read-back only feeds a log line.
            mPrefsDataManager.setSortedBy(AppConstants.geoAttendanceKey);
            Timber.d("oncreategeoAAA "+mPrefsDataManager.getSortedBy());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The login user's shift start is formatted by DateUtils and placed after a fixed prefix.
        String shift_start_time = mDataManager.getLoginUser().getShift_start();
        shift_start_time_tv.setText("Your shift started at " + DateUtils.formatShiftTime(shift_start_time));

        String secondaryEmail = mPrefsDataManager.getSecondaryEmail();
        // The stored label replaces the default mark prompt unless it is "IN" or empty.
        if (!secondaryEmail.equals("IN") && !secondaryEmail.equals("")) {
            mark_in_tv.setText("You are yet to Mark "+secondaryEmail);
        }
        try {
            // Pressed and normal colours are the same dark gray, so pressing the FAB shows no
            // colour change.
            fab_next_tab.setColorPressed(getActivity().getResources().getColor(R.color.dark_gray_color_for_buttons));
            fab_next_tab.setColorNormal(getActivity().getResources().getColor(R.color.dark_gray_color_for_buttons));
        } catch (Exception e) {
            e.printStackTrace();

        }

        try {
            // All four icons take the theme's primary dark colour. SRC_IN keeps each drawable's
            // shape and alpha but replaces its colour.
            ic_pencil.setColor(modifyThemeColour.getPrimaryDarkColorInt());
            imgAttendence.getDrawable().setColorFilter(modifyThemeColour.getPrimaryDarkColorInt(), PorterDuff.Mode.SRC_IN);
            imgToday.getDrawable().setColorFilter(modifyThemeColour.getPrimaryDarkColorInt(), PorterDuff.Mode.SRC_IN);
            imgLearning.getDrawable().setColorFilter(modifyThemeColour.getPrimaryDarkColorInt(), PorterDuff.Mode.SRC_IN);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (visibleToUser) {

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs last, once views are bound and tinted, so the callbacks it triggers can write to
        // them.
        refreshAttendance();


        return view;
    }

    /**
     * Both actions cast getActivity() to GeoAttendanceActivity. If that cast fails, the exception is
     * printed and the click does nothing. The FAB moves the pager to index 1.
     */
    @OnClick({R.id.fab_next_tab,R.id.rel_leave_calendar})
    public void onClick(View view) {
        // Each case catches its own exception, so a failed cast on one button does not affect the
        // other.
        switch (view.getId()) {
            case R.id.fab_next_tab:
                try {
                    ((GeoAttendanceActivity) getActivity()).viewPager.setCurrentItem(1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.rel_leave_calendar:
                try {
                    ((GeoAttendanceActivity) getActivity()).showCalendarDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * stringInt is a string resource for the attendance state and marked_date is the label shown
     * after it. lastAttendance lists the day's punches in the order they are shown. The method
     * first handles a missed logout, then writes the label and fills up to three in/out pairs, and
     * finally asks for the user name.
     */
    @Override
    public void showLastAttendance(int stringInt, String marked_date, boolean islogoutMiss, RealmResults<GeoAttendanceMarked> lastAttendance) {
        try {
            Timber.d("getLastAttendance marked_date " + marked_date + " in time  logout missing  " + islogoutMiss);
            Timber.d("getLastAttendance lastAttendance " + lastAttendance + " in time  logout missing  " + islogoutMiss);


            if (lastAttendance != null && lastAttendance.size() != 0) {
                text_last_attendance.setVisibility(View.VISIBLE);
                ic_int_time.setVisibility(View.VISIBLE);

                ic_out_time.setVisibility(View.VISIBLE);

                // The missed-logout prompt uses the first punch's time, while the data saved for
                // it goes with the last punch record.
                String created_at = lastAttendance.get(0).getCreated_at();

                GeoAttendanceMarked attendanceMarked = lastAttendance.get(lastAttendance.size() - 1);

                Timber.d("getlast " + "attendanceMarked  " + attendanceMarked);
                if (islogoutMiss) {
                    // The flag must equal "1", ignoring case, to show the input dialog. Otherwise
                    // only a message naming the first punch's date and the last punch's time is
                    // shown.
                    boolean is_missing_attendance_dialog_needed =
                            mDataManager.getLoginUserLogged().getIs_missing_attendance_dialog()
                                    .equalsIgnoreCase("1");
                    if (is_missing_attendance_dialog_needed) {
                        // Ask for the missed logout time and a reason, then submit it
                        CustomAlerts.showMissingAttendanceDialog(getActivity(), created_at, new DialogInputCallback() {
                            @Override
                            public void onInput(String reasonText, String inputText, Dialog dialog) {


                                // Both checks run, so missing both fields shows both errors, and
                                // the dialog stays open until both are filled.
                                if (reasonText.length() == 0 || inputText.length() == 0) {
                                    if (reasonText.length() == 0) {
                                        showError(getString(R.string.validation_reason_required));
                                    }
                                    if (inputText.length() == 0) {
                                        showError(getString(R.string.validation_timings_required));
                                    }
                                } else {

                                    // The dialog is dismissed only after the data is handed to the
                                    // presenter. If converting the date or building the JSON fails,
                                    // the dialog stays open and an error is shown.
                                    try {
                                        // The day label becomes an ISO day, the typed time is
                                        // appended after a space, and that local date-time is
                                        // converted to a GMT ISO timestamp.
                                        String missed_date = DateUtils.convertLabelToIsoDay(marked_date);
                                        String date_time_text = missed_date + " " + inputText;
                                        Timber.d("created_at  " + date_time_text);
                                        String missed_date_in_time = DateUtils.convertToGmtIso(date_time_text);
                                        Timber.d("created_at  logout missing date  " + missed_date_in_time);
                                        JSONObject jsonObject = new JSONObject();
                                        // date_for carries the ISO day, time_for the GMT timestamp
                                        // and remarks the typed reason.
                                        jsonObject.put("date_for", "" + missed_date);
                                        jsonObject.put("time_for", missed_date_in_time);
                                        jsonObject.put("remarks", reasonText);

                                        mPresenter.saveGeofencingData(jsonObject, attendanceMarked);
                                        dialog.dismiss();

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        showError("Could not read the entered time");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        showError("Could not read the entered time");
                                    }
                                }
                            }
                        });

                    } else {
                        // The message is built as text1, space, first punch's short date, space,
                        // text2, space, last punch's 12-hour time.
                        String logoutMissDate = DateUtils.convertUtcToShortLabel(created_at);
                        String logoutMissTime = DateUtils.convertUtcToTime12h(attendanceMarked.getCreated_at());
                        Timber.d("missingAlert  " + logoutMissDate + " missing time " + logoutMissTime);
                        String s = getString(R.string.missing_logout_text1).concat(" ").concat(logoutMissDate)
                                .concat(" ")
                                .concat(getString(R.string.missing_logout_text2).concat(" ").concat(logoutMissTime));
                        showError(s);
                    }
                }
            }


            try {
                // The label is set even when the list is null or empty, but those cases hide it
                // just below.
                String markedState = getString(stringInt);
                String lastMarked = markedState.concat(" ").concat(marked_date);
                text_last_attendance.setText(lastMarked);
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Fill the in/out time slots; up to six punches are shown
            try {
                // Slots are chosen by count. One punch shows only the first in-time, two adds the
                // first out-time, three adds the second in, four adds the second out, five adds
                // the third in, and six adds the third out. Punches past the sixth are not shown.
                if (lastAttendance != null) {
                    if (lastAttendance.size() == 0) {
                        lnr_wrppaer_timings.setVisibility(View.GONE);
                        text_last_attendance.setVisibility(View.GONE);
                    } else {
                        // With at most two punches, the second row and the second-pair layout are
                        // hidden.
                        if (lastAttendance.size() <= 2) {
                            lnr_timingsLayout2.setVisibility(View.GONE);
                            in_timings_layout1.setVisibility(View.GONE);

                            String intime = DateUtils.convertUtcToTime12h
                                    (lastAttendance.get(0).getCreated_at());
                            text_in_time.setText("" + intime);

                            if (lastAttendance.size() == 2) {
                                GeoAttendanceMarked outtimefrom = lastAttendance.get(1);

                                String outime = DateUtils.convertUtcToTime12h(outtimefrom.getCreated_at());
                                text_out_time.setText("" + outime);
                                ic_out_time.setVisibility(View.VISIBLE);
                                text_out_time.setVisibility(View.VISIBLE);
                            } else {
                                ic_out_time.setVisibility(View.GONE);
                                text_out_time.setVisibility(View.GONE);
                            }
                        } else if (lastAttendance.size() > 2) {
                            if (lastAttendance.size() <= 4) {
                                GeoAttendanceMarked intimeFrom = lastAttendance.get(0);
                                String intime = DateUtils.convertUtcToTime12h(intimeFrom.getCreated_at());
                                text_in_time.setText("" + intime);

                                GeoAttendanceMarked outtimefrom = lastAttendance.get(1);
                                String outime = DateUtils.convertUtcToTime12h(outtimefrom.getCreated_at());
                                text_out_time.setText("" + outime);


                                in_timings_layout1.setVisibility(View.VISIBLE);

                                GeoAttendanceMarked secondIn = lastAttendance.get(2);

                                String secondInTime = DateUtils.convertUtcToTime12h(secondIn.getCreated_at());
                                in_timings1.setText("" + secondInTime);

                                // With exactly four punches, the third pair's layouts are hidden
                                // and the second row shows only the second pair.
                                if (lastAttendance.size() == 4) {
                                    lnr_timingsLayout2.setVisibility(View.VISIBLE);
                                    GeoAttendanceMarked secondOut = lastAttendance.get(3);

                                    String secondOutTime = DateUtils.convertUtcToTime12h(secondOut.getCreated_at());
                                    out_timings1.setText("" + secondOutTime);

                                    in_timings_layout2.setVisibility(View.GONE);
                                    out_timings_layout2.setVisibility(View.GONE);
                                }

                            } else if (lastAttendance.size() > 4) {
                                GeoAttendanceMarked intimeFrom = lastAttendance.get(0);
                                String intime = DateUtils.convertUtcToTime12h(intimeFrom.getCreated_at());
                                text_in_time.setText("" + intime);

                                GeoAttendanceMarked outtimefrom = lastAttendance.get(1);
                                String outime = DateUtils.convertUtcToTime12h(outtimefrom.getCreated_at());
                                text_out_time.setText("" + outime);


                                in_timings_layout1.setVisibility(View.VISIBLE);

                                GeoAttendanceMarked secondIn = lastAttendance.get(2);

                                String secondInTime = DateUtils.convertUtcToTime12h(secondIn.getCreated_at());
                                in_timings1.setText("" + secondInTime);

                                lnr_timingsLayout2.setVisibility(View.VISIBLE);
                                GeoAttendanceMarked secondOut = lastAttendance.get(3);

                                String secondOutTime = DateUtils.convertUtcToTime12h(secondOut.getCreated_at());
                                out_timings1.setText("" + secondOutTime);


                                in_timings_layout2.setVisibility(View.VISIBLE);

                                GeoAttendanceMarked thirdIn = lastAttendance.get(4);
                                String thirdInTime = DateUtils.convertUtcToTime12h(thirdIn.getCreated_at());
                                in_timings2.setText("" + thirdInTime);

                                // The third out-slot is hidden first and shown again only when a
                                // sixth punch exists.
                                out_timings_layout2.setVisibility(View.GONE);
                                if (lastAttendance.size() >= 6) {
                                    out_timings_layout2.setVisibility(View.VISIBLE);
                                    GeoAttendanceMarked thirdOut = lastAttendance.get(5);
                                    String thirdOutTime = DateUtils.convertUtcToTime12h(thirdOut.getCreated_at());
                                    out_timings2.setText("" + thirdOutTime);
                                }
                            }
                        }
                    }
                } else {
                    // A null list is treated like an empty one: no timings and no label.
                    lnr_wrppaer_timings.setVisibility(View.GONE);
                    text_last_attendance.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Because the inner blocks catch their own failures, the name request still runs when
            // the timing display fails.
            mPresenter.loadUserName();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * A true hint sets visibleToUser only when isResumed() also holds; otherwise it marks visibility as
     * pending. A false hint clears both flags, but only after some true hint has been seen. An
     * early false hint leaves the flags untouched.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The base class records the hint before the local flags are updated.
        super.setUserVisibleHint(isVisibleToUser);
        try {
            if (isVisibleToUser && isResumed()) {
                visibleToUser = true;
                pendingVisibility = false;
                visibilityInitialized = true;
                Timber.d("FormsFragment setUserVisibleHint 111 ");

            } else if (isVisibleToUser) {
                visibleToUser = false;
                pendingVisibility = true;
                visibilityInitialized = true;
                Timber.d("FormsFragment setUserVisibleHint 222 ");

            } else if (!isVisibleToUser && visibilityInitialized) {
                {
                    pendingVisibility = false;
                    visibleToUser = false;
                    Timber.d("FormsFragment setUserVisibleHint 333 ");

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null record skips the title, quiz and minimum-time handling and goes straight to
     * requesting absent dates. A failed activity cast jumps to the outer catch and skips that
     * request too.
     */
    @Override
    public void showAttendanceState(GeoAttendanceMarked attendanceMarked, String attendanceMarkedState) {
        try {
            GeoAttendanceActivity geoAttendanceActivity = ((GeoAttendanceActivity) getActivity());
            if (attendanceMarked != null) {
                Timber.d("attendancemarked state  " + attendanceMarkedState);

                // Fetched once, before branching: a pending quiz opens the quiz screen for both IN
                // and OUT, and in the OUT case it takes precedence over the minimum-time check.
                AssignedQuiz assigned_quiz_for_checkin = mPresenter.getPendingQuiz();

                if (attendanceMarkedState.equalsIgnoreCase("IN")) {
                    geoAttendanceActivity.toolbar.setTitle("" + getResources().getString(R.string.text_mark_in));
                    try {
                        if (assigned_quiz_for_checkin != null) {
                            try {
                                // The quiz's auto id and name are passed as the two parameter
                                // extras that the quiz screen reads.
                                Intent starter = new Intent(getActivity(), QuizQuestionActivity.class);
                                starter.putExtra(AppConstants.paramKey, assigned_quiz_for_checkin.getAuto_id());
                                starter.putExtra(AppConstants.param1Key, assigned_quiz_for_checkin.getQuiz_name());
                                startActivity(starter);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                } else {
                    geoAttendanceActivity.toolbar.setTitle("" + getResources().getString(R.string.text_mark_out));
                    try {
                        if (assigned_quiz_for_checkin != null) {
                            try {
                                Intent starter = new Intent(getActivity(), QuizQuestionActivity.class);
                                starter.putExtra(AppConstants.paramKey, assigned_quiz_for_checkin.getAuto_id());
                                starter.putExtra(AppConstants.param1Key, assigned_quiz_for_checkin.getQuiz_name());
                                startActivity(starter);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                // Block logout until the company's minimum logged-in time has passed
                                if (mPresenter.isMinimumTimeToOut()) {
                                    // The minimum stay, in minutes, counted from the recorded
                                    // in-time.
                                    long outminTime = mPresenter.getMinimumTimeInMin();
                                    if (attendanceMarked != null) {
                                        try {
                                            String created_at = attendanceMarked.getCreated_at();
                                            // created_at is parsed as UTC with milliseconds and a
                                            // literal Z, such as a value ending in ".000Z". A
                                            // parse failure lands in the catch below and no block
                                            // is shown.
                                            Date attendance_in_date = DateUtils.parseUtcWithPattern(created_at,
                                                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                                            Date current_date = new Date();
                                            // Elapsed time since the in-time; toMinutes truncates,
                                            // so 3 h 59 min 50 s counts as 239 minutes.
                                            long duration = (current_date.getTime() - attendance_in_date.getTime());
                                            long time_minutes = TimeUnit.MILLISECONDS
                                                    .toMinutes(duration);
                                            Timber.d("attendancemarked in " + "attendance_in_date  " + attendance_in_date);
                                            Timber.d("attendancemarked in " + "current_date  " + current_date);
                                            Timber.d("attendancemarked in " + "duration  " + duration);
                                            Timber.d("attendancemarked in " + "time_minutes  " + time_minutes);
                                            Timber.d("attendancemarked out " + "time  " + outminTime);


                                            Calendar calendar = Calendar.getInstance();
                                            calendar.setTime(attendance_in_date);
                                            // The earliest logout time is in-time plus the
                                            // minimum, so 9:00 AM plus 240 minutes is formatted as
                                            // 1:00 PM.
                                            calendar.add(Calendar.MINUTE, (int) outminTime);
                                            String gmTTime = DateUtils.formatTime12h(calendar.getTime());


                                            // Strictly greater: with 240 required, 239 elapsed
                                            // minutes blocks logout, while 240 does not.
                                            if (outminTime > time_minutes) {
                                                // The minimum is split into parts for the message:
                                                // 90 gives "1 hour. 30 mins. ", 120 gives "2 hours.
                                                // " and 45 gives "45 mins. ".
                                                long hours = outminTime / 60L;
                                                long minutes = outminTime % 60L;

                                                String hour = "";
                                                if (hours > 0) {
                                                    if (hours > 1) {
                                                        hour = hours + " hours. ";
                                                    } else {
                                                        hour = hours + " hour. ";
                                                    }
                                                }
                                                String min = "";
                                                if (minutes > 0) {
                                                    min = minutes + " mins. ";
                                                }

                                                // The message reads: company name, the
                                                // mandatory-stay sentence, the duration parts, then
                                                // the earliest logout time.
                                                String company_name = mDataManager.getCompanyName();
                                                String messsage = company_name + " has made it mandatory to stay logged in for minimum of "
                                                        + hour + min + "You can logout after " + gmTTime;

                                                // The OK action ends with finish() on getActivity(), so
                                                // dismissing this message never continues into
                                                // marking out.
                                                CustomAlerts.showMessageDialog(getActivity(), "", ""
                                                                + messsage
                                                        , "OK", new ActionCallback() {
                                                            @Override
                                                            public void onAction() {
                                                                try {
                                                                    // Any loading indicator is hidden before the
                                                                    // activity closes.
                                                                    hideLoading();
                                                                    getActivity().finish();
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }
                                                            }
                                                        }
                                                );

                                            }


                                        } catch (Exception e) {
                                            e.printStackTrace();

                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();

                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            }
            // Runs after every branch above that completes, including when attendanceMarked is
            // null.
            mPresenter.showAbsentDates();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The update dialog is shown every time onResume runs while the presenter reports that an update is
     * required.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            boolean app_update_required = mPresenter.isAppUpdateRequired();
            if (app_update_required) {
                // The wording comes from a string resource; CustomAlerts displays it against the
                // current activity.
                String message = getString(R.string.update_app_about_to_expire_version_message);
                CustomAlerts.showUpdateDialog(getActivity(), message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
