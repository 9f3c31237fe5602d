/*
 * Screen where the user picks how a schedule ends: either at a date and time chosen in dialogs, or
 * when a chosen form field compares to a typed value with one of four operators. The two radio
 * buttons switch which of these sections is visible. setupPickers attaches the date and time
 * listeners and asks the presenter for field labels. It runs from onCreateView if a visible hint
 * arrived earlier, and from every setUserVisibleHint call once the view exists. setFieldItems, the
 * TerminateView callback, fills the field spinner and the fixed operator list. The last picked
 * time is kept in timeValue.
 */
package competent.groove.feetport.ui.scheduler.fragments;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import competent.groove.feetport.R;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.calender.adapter.Refreshable;
import competent.groove.feetport.ui.scheduler.presenter.TerminatePresenter;
import competent.groove.feetport.ui.scheduler.views.TerminateView;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.KeyboardUtils;

import java.util.ArrayList;
import java.util.Calendar;

import javax.inject.Inject;

public class TerminateFragment extends BaseFragment implements Refreshable, TerminateView {

    /**
     * Filled by activityComponent().inject in onCreateView, so it is null before the view is
     * created.
     */
    @Inject TerminatePresenter mPresenter;

    @BindView(R.id.et_time) TextView et_time;
    @BindView(R.id.et_date) TextView et_date;
    @BindView(R.id.radio_time) RadioButton radioTime;
    @BindView(R.id.radio_value) RadioButton radio_value;
    @BindView(R.id.lnr_layout_time) LinearLayout lnr_layout_time;
    @BindView(R.id.lnr_layout_schedule_date) LinearLayout lnr_layout_schedule_date;
    @BindView(R.id.lnr_layout_values) LinearLayout lnr_layout_values;
    @BindView(R.id.et_field_value) EditText et_field_value;
    @BindView(R.id.spinner_field_items) Spinner spinnerFields;
    @BindView(R.id.spinner_operators) Spinner spinnerOperators;
    @BindView(R.id.spinner_values) Spinner spinnerValues;

    /**
     * Written by setUserVisibleHint and read by onCreateView. A visibility change that arrives before the view is
     * built still gets the pickers wired once the view exists.
     */
    private boolean needsSetup = false;

    /**
     * Last picked time as hour:minute:second text, with hour and minute zero-padded. It is empty
     * until the user sets a time.
     */
    String timeValue = "";

    /**
     * Can run more than once, from setUserVisibleHint and from onCreateView. Each call replaces the listeners on
     * both fields and requests the field labels again.
     */
    private void setupPickers() {
        try {
            setupTimeField();
            setupDateField();
            // The labels are delivered back through setFieldItems on this view. Calling this again
            // re-fills both spinners with new adapters.
            mPresenter.loadFieldLabels();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showDatePicker() {
        try {

            // The dialog opens on today's date in the device's default time zone.
            final java.util.Calendar c = java.util.Calendar.getInstance();
            int year = c.get(java.util.Calendar.YEAR);
            int month = c.get(java.util.Calendar.MONTH);
            int day = c.get(java.util.Calendar.DAY_OF_MONTH);

            DatePickerDialog datePicker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                    // The picker's month is zero-based, so 1 is added before padding. For example,
                    // 5 March 2025 arrives as monthOfYear 2 and gives mon "03", day "05" and
                    // dateValue "05-03-2025".
                    String mon = (monthOfYear + 1) < 10 ? "0" + (monthOfYear + 1) : (monthOfYear + 1) + "";
                    String day = dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth + "";

                    String dateValue = "" + day + "-" + mon + "-" + year;
                    // Only the reformatted text is shown; unlike the time, the raw date string is
                    // not kept in a field.
                    et_date.setText(DateUtils.reformatDate(dateValue, "dd-MM-yy", "dd MMM yy") + "");
                }
            }, year, month, day);
            // Its own try lets the dialog still open if setting the minimum date fails. Using the
            // current instant as the minimum keeps today selectable.
            try {
                //this is a method to disable past dates from calendar using Datepicker Dialog
                datePicker.getDatePicker().setMinDate(System.currentTimeMillis());
            } catch (Exception e) {
                e.printStackTrace();
            }
            datePicker.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupDateField() {
        try {

            // The focus listener opens the picker only when focus moves onto the field. The click
            // listener below covers taps made while the field already has focus.
            this.et_date.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    // The keyboard is hidden on every focus change, whether focus is gained or
                    // lost.
                    KeyboardUtils.hideKeyboard(getActivity());
                    if (b) {
                        KeyboardUtils.hideKeyboard(getActivity());
                        showDatePicker();

                    }
                    if (!b) {
                        KeyboardUtils.hideKeyboard(getActivity());
                    }
                }
            });

            et_date.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    KeyboardUtils.hideKeyboard(getActivity());
                    showDatePicker();

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupTimeField() {
        try {
            // Same focus-plus-click pattern as the date field, each path opening its own
            // TimePickerDialog.
            this.et_time.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b) {
                        try {
                            KeyboardUtils.hideKeyboard(getActivity());

                            final Calendar c = Calendar.getInstance();
                            int hour = c.get(Calendar.HOUR_OF_DAY);
                            int minute = c.get(Calendar.MINUTE);
                            // Seconds are taken when the dialog opens, not when a time is chosen,
                            // because the dialog offers no seconds.
                            final int seconds = c.get(Calendar.SECOND);
                            TimePickerDialog mTimePicker = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
                                @Override
                                public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {

                                    try {
                                        // The four branches pad hour and minute separately;
                                        // seconds are appended without padding. Picking 9:05 with
                                        // 42 seconds gives "09:05:42", 14:30 gives "14:30:42", and
                                        // 7 seconds gives "09:05:7".
                                        if (selectedHour < 10 && selectedMinute < 10) {
                                            timeValue = "0" + selectedHour + ":0" + selectedMinute + ":" + seconds;
                                        } else if (selectedHour < 10 && selectedMinute >= 10) {
                                            timeValue = "0" + selectedHour + ":" + selectedMinute + ":" + seconds;
                                        } else if (selectedHour >= 10 && selectedMinute < 10) {
                                            timeValue = "" + selectedHour + ":0" + selectedMinute + ":" + seconds;
                                        } else {
                                            timeValue = "" + selectedHour + ":" + selectedMinute + ":" + seconds;
                                        }

                                        // formatShiftTime produces only the displayed text; the
                                        // 24-hour value stays in timeValue.
                                        et_time.setText("" + DateUtils.formatShiftTime(timeValue));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }, hour, minute, false);
                            mTimePicker.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (!b) {
                        KeyboardUtils.hideKeyboard(getActivity());
                    }
                }
            });

            // Repeats the focus path's dialog and formatting for taps on a field that already has
            // focus.
            et_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        KeyboardUtils.hideKeyboard(getActivity());

                        final Calendar c = Calendar.getInstance();
                        int hour = c.get(Calendar.HOUR_OF_DAY);
                        int minute = c.get(Calendar.MINUTE);
                        final int seconds = c.get(Calendar.SECOND);
                        TimePickerDialog mTimePicker = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                                try {
                                    if (selectedHour < 10 && selectedMinute < 10) {
                                        timeValue = "0" + selectedHour + ":0" + selectedMinute + ":" + seconds;
                                    } else if (selectedHour < 10 && selectedMinute >= 10) {
                                        timeValue = "0" + selectedHour + ":" + selectedMinute + ":" + seconds;
                                    } else if (selectedHour >= 10 && selectedMinute < 10) {
                                        timeValue = "" + selectedHour + ":0" + selectedMinute + ":" + seconds;
                                    } else {
                                        timeValue = "" + selectedHour + ":" + selectedMinute + ":" + seconds;
                                    }

                                    et_time.setText("" + DateUtils.formatShiftTime(timeValue));
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        }, hour, minute, false);
                        mTimePicker.show();
                    } catch (Exception e) {
                        try {
                            e.printStackTrace();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself; parent
        // only supplies the layout params.
        View view = inflater.inflate(R.layout.fragment_terminate, parent, false);
        // Order matters here: inject sets mPresenter, bind sets the view fields, and only then can
        // attachView and setupPickers use them without null references.
        activityComponent().inject(this);
        ButterKnife.bind(this, view);
        mPresenter.attachView(this);

        // Covers the case where setUserVisibleHint ran before the view existed.
        if (needsSetup) setupPickers();

        return view;
    }

    /**
     * The two radio buttons are kept mutually exclusive by hand. Time shows the date and time
     * sections and hides the value section, and value does the reverse.
     */
    @OnClick void onClick(View view) {
        switch (view.getId()) {
            case R.id.radio_time:

                try {
                    radioTime.setChecked(true);
                    radio_value.setChecked(false);
                    lnr_layout_schedule_date.setVisibility(View.VISIBLE);
                    lnr_layout_time.setVisibility(View.VISIBLE);
                    lnr_layout_values.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.radio_value:

                try {
                    radioTime.setChecked(false);
                    radio_value.setChecked(true);
                    lnr_layout_schedule_date.setVisibility(View.GONE);
                    lnr_layout_time.setVisibility(View.GONE);
                    lnr_layout_values.setVisibility(View.VISIBLE);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            // The flag follows the latest hint, so a hint of false that arrives before the view
            // exists cancels an earlier true. Once the view exists, setupPickers runs on every
            // hint, whether true or false.
            this.needsSetup = isVisibleToUser;
            // The pickers can only be wired once the view has been created
            if (getView() != null) setupPickers();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No extra work on resume; pickers are wired only through the visibility path.
     */
    @Override public void onResume() {
        super.onResume();
    }

    /**
     * reset and refresh are required by Refreshable but do nothing on this screen.
     */
    @Override public void reset() {
    }

    @Override public void refresh() {
    }

    @Override
    public void setFieldItems(ArrayList<String> fieldItems) {
        try {
            // A new adapter each call replaces the old one, so the spinner shows exactly the
            // fieldItems list in the order given.
            ArrayAdapter<String> adapterFieldItems = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, fieldItems);
            spinnerFields.setAdapter(adapterFieldItems);

            // The operator labels are fixed, four entries in this order, and spinner positions 0
            // to 3 follow that order.
            ArrayList<String> operators = new ArrayList<>();
            operators.add("Equal to");
            operators.add("Not equal to");
            operators.add("Less than");
            operators.add("Greater than");

            ArrayAdapter<String> adapterOperators = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, operators);
            spinnerOperators.setAdapter(adapterOperators);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
