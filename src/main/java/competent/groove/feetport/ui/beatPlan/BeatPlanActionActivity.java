/*
 * Shows a bottom sheet of actions for one beat plan item passed in the launching intent, and sends
 * the chosen action to the injected BeatActionPresenter. onCreate injects the dependencies,
 * attaches the presenter, binds the views and may block screenshots, then populateViews fills the
 * sheet from the item and decides which action rows are visible. The item stays in the actionData
 * field, which each click handler and each alert callback reads when it runs. The call, SMS and
 * WhatsApp rows open contact intents with the item's phone. The start, schedule and today rows
 * pass through location, GPS, attendance and restrict-type checks before asking the presenter to
 * start the task.
 */
package competent.groove.feetport.ui.beatPlan;

import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.customerDetail360.CustomerDetailData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.ui.beatPlan.model.BeatPlanItem;
import competent.groove.feetport.ui.beatPlan.presenter.BeatActionPresenter;
import competent.groove.feetport.ui.beatPlan.view.BeatActionView;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.AppUtils;
import competent.groove.feetport.utils.LocationUtils2;
import competent.groove.feetport.utils.ContactIntents.PhoneIntents;
import competent.groove.feetport.utils.dialogs.CustomAlerts;
import competent.groove.feetport.utils.dialogs.callback.ActionCallback;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * showProgress is the only callback here with an effect; the overridden showCustomerDetail and
 * showRestricted are empty, so calls to them change nothing on this screen.
 */
public class BeatPlanActionActivity extends BaseActivity implements BeatActionView {
    /**
     * Label whose text showProgress replaces with the given string resource, except when that
     * resource is the remove-from-queue one.
     */
    @BindView(R.id.add_to_today)
    TextView add_to_today;
    /**
     * Made visible and put in the expanded state in onCreate through bottomSheetBehavior.
     */
    @BindView(R.id.bottom_sheet)
    View bottomSheet;
    /**
     * The call and SMS rows are shown only when the item's phone is non-null and not blank after
     * trimming; otherwise they are GONE.
     */
    @BindView(R.id.lnr_layout_call)
    LinearLayout layoutCall;
    @BindView(R.id.lnr_layout_sms)
    LinearLayout layoutSms;
    /**
     * Needs the same non-blank phone as the call row, and also needs the com.whatsapp package to
     * be installed.
     */
    @BindView(R.id.lnr_layout_whatsapp)
    LinearLayout lnr_layout_whatsapp;
    /**
     * Visible only when the presenter's hasSchedulerActivities returns true for the item; if that
     * call throws, the layout's own visibility stays.
     */
    @BindView(R.id.lnr_layout_scheduleTask)
    LinearLayout lnr_layout_scheduleTask;
    /**
     * Attached to this activity in onCreate and used for the scheduler check, the start routine,
     * the attendance and location checks, and addToToday.
     */
    @Inject
    BeatActionPresenter mPresenter;
    /**
     * Its pinned flag decides whether the company's screenshot setting is checked at all; when
     * pinned, the window is never made secure here.
     */
    @Inject
    PrefsDataManager prefsDataManager;
    /**
     * Supplies the company record whose isDeleteScreenShot value can set FLAG_SECURE on the
     * window.
     */
    @Inject
    DataManager mDataManager;
    /**
     * Source of the primary dark colour for the callout, distance and divider backgrounds, and of
     * the primary colour for their texts.
     */
    @Inject
    ModifyThemeColour modifyThemeColour;
    /**
     * Built from bottomSheet in onCreate and set to expanded once; no other step in this class
     * changes its state.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * The three priority labels are filled from the item in populateViews; an exception there
     * leaves the later ones with their layout text.
     */
    @BindView(R.id.textPriority1)
    TextView textPriority1;
    @BindView(R.id.textPriority2)
    TextView textPriority2;
    @BindView(R.id.textPriority3)
    TextView textPriority3;
    /**
     * Hidden when the item's callout is null or empty, otherwise it shows the callout text.
     */
    @BindView(R.id.text_callout)
    TextView text_callout;
    /**
     * Shows the item's distance, or is left INVISIBLE so its space in the layout is kept.
     */
    @BindView(R.id.text_distance)
    TextView text_distance;
    /**
     * Besides showing the last date, its rendered text is read back to pick the text_last_met
     * label.
     */
    @BindView(R.id.text_last_date)
    TextView text_last_date;
    @BindView(R.id.text_last_met)
    TextView text_last_met;
    /**
     * Its background must be a GradientDrawable for the colour step to apply; any other drawable
     * makes the cast throw, and that step is skipped.
     */
    @BindView(R.id.view_divider)
    View view_divider;
    /**
     * Read from the intent in populateViews; when the extra is missing it stays null, each click
     * handler throws on its first use of it, the exception is caught, and the click does nothing.
     */
    BeatPlanItem actionData;
    @BindView(R.id.lnr_bottom)
    LinearLayout lnr_bottom;


    /**
     * The presenter is attached before ButterKnife.bind, so the bound view fields are still null
     * at that moment; the bottom sheet steps that follow need bind to have run first.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_beat_action);
        // Injection must come before attaching the presenter and before the prefs and data manager
        // reads below, which would otherwise see null fields.
        activityComponent().inject(this);
        mPresenter.onViewAttached(BeatPlanActionActivity.this);
        ButterKnife.bind(this);
        bottomSheet.setVisibility(View.VISIBLE);
        // init the bottom sheet behavior
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // change the state of the bottom sheet
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        // Screenshot blocking applies only when the app is not pinned and the company's
        // isDeleteScreenShot equals "1" ignoring case; a null or any other value leaves the window
        // as it is. An exception from these reads, for example a null company, is caught and only
        // skips this rule.
        try {
            if (!prefsDataManager.isPinned()) {
                if (mDataManager.getCompany().getIsDeleteScreenShot() != null) {
                    // check if we have to hide screenshot in this screen or not
                    if (mDataManager.getCompany().getIsDeleteScreenShot().equalsIgnoreCase("1")) {
                        try {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                // FLAG_SECURE keeps the window content out of screenshots and off
                                // non-secure displays.
                                getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                }
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Runs after the screenshot rule has finished or failed, so a failure there never stops
        // the sheet from being filled.
        populateViews();
    }

    /**
     * Fills the sheet from the intent's BeatPlanItem. Each group of steps has its own try block,
     * so a failure in one group still lets the later groups run. When the extra is missing,
     * nothing is filled, every row keeps its layout state and updateAssignedViewState is not
     * called.
     */
    private void populateViews() {
        try {
            // Stored in the field, not a local, because the click handlers and the alert callbacks
            // read the same item later.
            actionData = getIntent().getParcelableExtra(AppConstants.paramKey);
            Timber.d("action data model " + actionData);
            if (actionData != null) {
                try {
                    // Priority two and three are trimmed, so a null in either throws. That skips
                    // the remaining setText calls in this block, including last date.
                    // A null priority one or last date is shown as empty text.
                    textPriority1.setText(actionData.getPriorityOne() != null ? "" + actionData.getPriorityOne() : "");
                    textPriority2.setText("" + actionData.getPriorityTwo().trim());
                    textPriority3.setText("" + actionData.getPriorityThree().trim());
                    text_last_date.setText(actionData.getLastDate() != null ? "" + actionData.getLastDate() : "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //check if ths action required scheduler activities or not
                try {
                    // hasSchedulerActivities is called twice, once for this log line and once for
                    // the decision below.
                    Timber.d("action data model isSchedulerExist  " + mPresenter.hasSchedulerActivities(actionData));
                    if (mPresenter.hasSchedulerActivities(actionData)) {
                        lnr_layout_scheduleTask.setVisibility(View.VISIBLE);
                    } else {
                        lnr_layout_scheduleTask.setVisibility(View.GONE);
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                // Default label, kept if the check below throws.
                text_last_met.setText("" + getResources().getString(R.string.text_no_meeting));

                try {
                    // Reads back the text set on text_last_date above. A null last date was
                    // rendered as empty text, so it selects the no-meeting label.
                    if (text_last_date.getText().toString().trim().length() == 0) {
                        text_last_met.setText("" + getResources().getString(R.string.text_no_meeting));
                    } else {
                        text_last_met.setText("" + getResources().getString(R.string.text_last_date));
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                try {
                    // A null highlighted value takes the else branch.
                    if ("true".equalsIgnoreCase(actionData.getHighlighted())) {

                        // Both branches set the same colours, primary dark on the backgrounds and
                        // primary on the texts, so the highlighted value does not change what is
                        // drawn. Each cast sits in its own try, so a view with a different
                        // background type is skipped without stopping the other views.
                        try {
                            GradientDrawable gradientDrawable = (GradientDrawable) text_callout.getBackground();
                            gradientDrawable.setColor(modifyThemeColour.getPrimaryDarkColorInt());
                            text_callout.setTextColor(modifyThemeColour.getPrimaryColorInt());
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                        try {
                            GradientDrawable gradientDrawable = (GradientDrawable) text_distance.getBackground();
                            gradientDrawable.setColor(modifyThemeColour.getPrimaryDarkColorInt());
                            text_distance.setTextColor(modifyThemeColour.getPrimaryColorInt());
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                        try {
                            GradientDrawable gradientDrawable = (GradientDrawable) view_divider.getBackground();
                            gradientDrawable.setColor(modifyThemeColour.getPrimaryDarkColorInt());
                            text_last_date.setTextColor(modifyThemeColour.getPrimaryColorInt());
                            text_last_met.setTextColor(modifyThemeColour.getPrimaryColorInt());
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    } else {

                        // Same three colour steps as the highlighted branch, each caught on its
                        // own.
                        try {
                            GradientDrawable gradientDrawable = (GradientDrawable) text_callout.getBackground();
                            gradientDrawable.setColor(modifyThemeColour.getPrimaryDarkColorInt());
                            text_callout.setTextColor(modifyThemeColour.getPrimaryColorInt());
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                        try {
                            GradientDrawable gradientDrawable = (GradientDrawable) text_distance.getBackground();
                            gradientDrawable.setColor(modifyThemeColour.getPrimaryDarkColorInt());
                            text_distance.setTextColor(modifyThemeColour.getPrimaryColorInt());
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                        try {
                            GradientDrawable gradientDrawable = (GradientDrawable) view_divider.getBackground();
                            gradientDrawable.setColor(modifyThemeColour.getPrimaryDarkColorInt());
                            text_last_date.setTextColor(modifyThemeColour.getPrimaryColorInt());
                            text_last_met.setTextColor(modifyThemeColour.getPrimaryColorInt());

                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                    // Example: a callout of "" hides the view, a null callout hides it too, and
                    // any non-empty text, even spaces, is shown; GONE removes the view from the
                    // layout.
                    if (actionData.getCallout() != null) {
                        if (actionData.getCallout().length() == 0) {
                            text_callout.setVisibility(View.GONE);
                        } else {
                            text_callout.setText("" + actionData.getCallout());
                            text_callout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        text_callout.setVisibility(View.GONE);
                    }
                    // Example: a distance of "" or null makes the view INVISIBLE, leaving an empty
                    // gap where a value would be; any non-empty text is shown as it stands.
                    if (actionData.getDistance() != null) {
                        if (actionData.getDistance().length() != 0) {
                            text_distance.setText("" + actionData.getDistance());
                            text_distance.setVisibility(View.VISIBLE);
                        } else {
                            text_distance.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        text_distance.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                //PHONE NUMBER VISIOBILITY
                try {
                    {
                        // A null phone and a phone that trims to empty both hide all three contact
                        // rows. For example, a phone of three spaces hides them, while any other
                        // text shows call and SMS and leaves WhatsApp to the package check.
                        if (actionData.getPhone() == null) {
                            layoutCall.setVisibility(View.GONE);
                            layoutSms.setVisibility(View.GONE);
                            lnr_layout_whatsapp.setVisibility(View.GONE);
                        } else {
                            if (actionData.getPhone() != null) {
                                if (actionData.getPhone().trim().isEmpty()) {
                                    layoutCall.setVisibility(View.GONE);
                                    layoutSms.setVisibility(View.GONE);
                                    lnr_layout_whatsapp.setVisibility(View.GONE);
                                } else {
                                    layoutCall.setVisibility(View.VISIBLE);
                                    layoutSms.setVisibility(View.VISIBLE);
                                    // Checked each time the sheet is filled, so installing or
                                    // removing that package only takes effect the next time the
                                    // activity populates.
                                    if (AppUtils.isPackageInstalled("com.whatsapp", BeatPlanActionActivity.this)) {
                                        lnr_layout_whatsapp.setVisibility(View.VISIBLE);
                                    } else {
                                        lnr_layout_whatsapp.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The same theme colours are applied again outside the highlighted block. The
                // views therefore get them even when that block threw before reaching its colour
                // steps.
                try {
                    GradientDrawable gradientDrawable = (GradientDrawable) text_callout.getBackground();
                    gradientDrawable.setColor(modifyThemeColour.getPrimaryDarkColorInt());
                    text_callout.setTextColor(modifyThemeColour.getPrimaryColorInt());
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                try {
                    GradientDrawable gradientDrawable = (GradientDrawable) text_distance.getBackground();
                    gradientDrawable.setColor(modifyThemeColour.getPrimaryDarkColorInt());
                    text_distance.setTextColor(modifyThemeColour.getPrimaryColorInt());
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                try {
                    GradientDrawable gradientDrawable = (GradientDrawable) view_divider.getBackground();
                    gradientDrawable.setColor(modifyThemeColour.getPrimaryDarkColorInt());

                    text_last_date.setTextColor(modifyThemeColour.getPrimaryColorInt());
                    text_last_met.setTextColor(modifyThemeColour.getPrimaryColorInt());
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                // Runs last, after the sheet is filled, and only when the intent carried an item.
                mPresenter.updateAssignedViewState(actionData.getBeatId());
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void showCustomerDetail(CustomerDetailData customerDetail) {

    }

    /**
     * Takes a string resource id. The remove-from-queue id is taken as confirmation, and the
     * task-added-to-today message is shown through showError without changing the label. Any other
     * id becomes the add_to_today text. An unknown id makes getString throw in the log line; the
     * exception is caught and nothing changes.
     */
    @Override
    public void showProgress(int resId) {
        try {
            Timber.d("setQueueText  " + getString(resId));
            if (resId == R.string.action_remove_queue) {
                showError(R.string.task_added_to_today);
            } else {
                add_to_today.setText(getString(resId));
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Handles the six action rows. The contact rows pass the phone exactly as stored, untrimmed,
     * to PhoneIntents. The start, schedule and today rows share one start routine: a non-empty
     * visit id calls getCollectionTerritories, and a null or empty one calls
     * getCustomerCollectionActivitiesList, both with the customer id, the item and "start".
     */
    @OnClick(value = {R.id.lnr_layout_call, R.id.lnr_layout_sms, R.id.lnr_layout_start_task, R.id.lnr_layout_today, R.id.lnr_layout_whatsapp,R.id.lnr_layout_scheduleTask})
    void onClick(View v) {
        switch (v.getId()) {

            case R.id.lnr_layout_sms:
                try {
                    String contactNumber = actionData.getPhone();
                    Timber.d("sms nummber " + contactNumber);
                    PhoneIntents.sendSms(BeatPlanActionActivity.this, contactNumber);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }

                break;
            case R.id.lnr_layout_call:
                try {
                    String contactNumber = actionData.getPhone();
                    Timber.d("phone nummber " + contactNumber);
                    PhoneIntents.makeCall(BeatPlanActionActivity.this, contactNumber);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }

                break;
            case R.id.lnr_layout_whatsapp:
                try {
                    String contactNumber = actionData.getPhone();
                    Timber.d("phone nummber " + contactNumber);
                    PhoneIntents.openWhatsApp(BeatPlanActionActivity.this, contactNumber);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }

                break;

            // Uses the same checks and the same start routine as the start-task row.
            case R.id.lnr_layout_scheduleTask: {
                try {
                    Timber.d("starttask" + actionData.getTaskName());
                    Timber.d("starttask restrivt type" + actionData.getRestrictType());
                    // With location enabled, the GPS provider state must be 1 and then attendance
                    // must be marked or not required. With location disabled, the GPS state is not
                    // read and only the attendance check applies.
                    if (mPresenter.isLocationEnabled()) {
                        // Any other GPS provider state shows the enable-GPS snackbar, and no task
                        // is started.
                        if (LocationUtils2.getGpsProviderState(this) == 1) {
                            // A null attendance status shows the attendance prompt.
                            if ("attendance_marked".equalsIgnoreCase(mPresenter.getAttendanceStatus()) || "attendance_not_required".equalsIgnoreCase(mPresenter.getAttendanceStatus())) {
                                // When the restrict type equals AppConstants.alertKey, the task
                                // starts only from the alert's onAction callback. Any other value,
                                // or null, starts it at once.
                                if (AppConstants.alertKey.equalsIgnoreCase(actionData.getRestrictType())) {
                                    Timber.d("starttask iff " + actionData.getTaskName());
                                    CustomAlerts.showActionAlert(this, "", getResources().getString(R.string.beat_task_restrict_alert), new ActionCallback() {
                                        @Override
                                        public void onAction() {
                                            if (actionData.getVisitId() != null) {
                                                // Only length is checked, with no trim: an empty
                                                // visit id falls to the activities list like null,
                                                // while a visit id of spaces still goes to
                                                // getCollectionTerritories.
                                                if (actionData.getVisitId().length() != 0) {
                                                    mPresenter.getCollectionTerritories(actionData.getCustomerId(), actionData, "start");
                                                } else {
                                                    mPresenter.getCustomerCollectionActivitiesList(actionData.getCustomerId(), actionData, "start");
                                                }
                                            } else {
                                                mPresenter.getCustomerCollectionActivitiesList(actionData.getCustomerId(), actionData, "start");
                                            }
                                        }
                                    });
                                } else {
                                    Timber.d("starttask else" + actionData.getTaskName());
                                    if (actionData.getVisitId() != null) {
                                        if (actionData.getVisitId().length() != 0) {
                                            mPresenter.getCollectionTerritories(actionData.getCustomerId(), actionData, "start");
                                        } else {
                                            mPresenter.getCustomerCollectionActivitiesList(actionData.getCustomerId(), actionData, "start");
                                        }
                                    } else {
                                        mPresenter.getCustomerCollectionActivitiesList(actionData.getCustomerId(), actionData, "start");
                                    }
                                }
                            } else {
                                // Any status other than the two accepted ones ends here, and no
                                // task is started.
                                showMarkAttendanceAction(getResources().getString(R.string.text_task_attendance_mandatory_error));
                            }
                        } else {
                            showSnackBarGpsAction(getResources().getString(R.string.enable_gps));
                        }
                    } else if ("attendance_marked".equalsIgnoreCase(mPresenter.getAttendanceStatus()) || "attendance_not_required".equalsIgnoreCase(mPresenter.getAttendanceStatus())) {
                        if (AppConstants.alertKey.equalsIgnoreCase(actionData.getRestrictType())) {
                            Timber.d("starttask iff " + actionData.getTaskName());
                            CustomAlerts.showActionAlert(this, "", getResources().getString(R.string.beat_task_restrict_alert), new ActionCallback() {
                                @Override
                                public void onAction() {
                                    if (actionData.getVisitId() != null) {
                                        if (actionData.getVisitId().length() != 0) {
                                            mPresenter.getCollectionTerritories(actionData.getCustomerId(), actionData, "start");
                                        } else {
                                            mPresenter.getCustomerCollectionActivitiesList(actionData.getCustomerId(), actionData, "start");
                                        }
                                    } else {
                                        mPresenter.getCustomerCollectionActivitiesList(actionData.getCustomerId(), actionData, "start");
                                    }
                                }
                            });
                        } else {
                            Timber.d("starttask else" + actionData.getTaskName());
                            if (actionData.getVisitId() != null) {
                                if (actionData.getVisitId().length() != 0) {
                                    mPresenter.getCollectionTerritories(actionData.getCustomerId(), actionData, "start");
                                } else {
                                    mPresenter.getCustomerCollectionActivitiesList(actionData.getCustomerId(), actionData, "start");
                                }
                            } else {
                                mPresenter.getCustomerCollectionActivitiesList(actionData.getCustomerId(), actionData, "start");
                            }
                        }
                    } else {
                        showMarkAttendanceAction(getResources().getString(R.string.text_task_attendance_mandatory_error));
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
            break;
            // Same flow as the schedule-task row: the location and GPS gate, the attendance gate,
            // then the restrict-type alert or an immediate start.
            case R.id.lnr_layout_start_task: {
                try {
                    Timber.d("starttask" + actionData.getTaskName());
                    Timber.d("starttask restrivt type" + actionData.getRestrictType());
                    if (mPresenter.isLocationEnabled()) {
                        if (LocationUtils2.getGpsProviderState(BeatPlanActionActivity.this) == 1) {
                            if ("attendance_marked".equalsIgnoreCase(mPresenter.getAttendanceStatus()) || "attendance_not_required".equalsIgnoreCase(mPresenter.getAttendanceStatus())) {
                                if (AppConstants.alertKey.equalsIgnoreCase(actionData.getRestrictType())) {
                                    Timber.d("starttask iff " + actionData.getTaskName());
                                    CustomAlerts.showActionAlert(this, "", getResources().getString(R.string.beat_task_restrict_alert), new ActionCallback() {
                                        @Override
                                        public void onAction() {
                                            if (actionData.getVisitId() != null) {
                                                if (actionData.getVisitId().length() != 0) {
                                                    mPresenter.getCollectionTerritories(actionData.getCustomerId(), actionData, "start");
                                                } else {
                                                    mPresenter.getCustomerCollectionActivitiesList(actionData.getCustomerId(), actionData, "start");
                                                }
                                            } else {
                                                mPresenter.getCustomerCollectionActivitiesList(actionData.getCustomerId(), actionData, "start");
                                            }
                                        }
                                    });
                                } else {
                                    Timber.d("starttask else" + actionData.getTaskName());
                                    if (actionData.getVisitId() != null) {
                                        if (actionData.getVisitId().length() != 0) {
                                            mPresenter.getCollectionTerritories(actionData.getCustomerId(), actionData, "start");
                                        } else {
                                            mPresenter.getCustomerCollectionActivitiesList(actionData.getCustomerId(), actionData, "start");
                                        }
                                    } else {
                                        mPresenter.getCustomerCollectionActivitiesList(actionData.getCustomerId(), actionData, "start");
                                    }
                                }
                            } else {
                                showMarkAttendanceAction(getResources().getString(R.string.text_task_attendance_mandatory_error));
                            }
                        } else {
                            showSnackBarGpsAction(getResources().getString(R.string.enable_gps));
                        }
                    } else if ("attendance_marked".equalsIgnoreCase(mPresenter.getAttendanceStatus()) || "attendance_not_required".equalsIgnoreCase(mPresenter.getAttendanceStatus())) {
                        if (AppConstants.alertKey.equalsIgnoreCase(actionData.getRestrictType())) {
                            Timber.d("starttask iff " + actionData.getTaskName());
                            CustomAlerts.showActionAlert(this, "", getResources().getString(R.string.beat_task_restrict_alert), new ActionCallback() {
                                @Override
                                public void onAction() {
                                    if (actionData.getVisitId() != null) {
                                        if (actionData.getVisitId().length() != 0) {
                                            mPresenter.getCollectionTerritories(actionData.getCustomerId(), actionData, "start");
                                        } else {
                                            mPresenter.getCustomerCollectionActivitiesList(actionData.getCustomerId(), actionData, "start");
                                        }
                                    } else {
                                        mPresenter.getCustomerCollectionActivitiesList(actionData.getCustomerId(), actionData, "start");
                                    }
                                }
                            });
                        } else {
                            Timber.d("starttask else" + actionData.getTaskName());
                            if (actionData.getVisitId() != null) {
                                if (actionData.getVisitId().length() != 0) {
                                    mPresenter.getCollectionTerritories(actionData.getCustomerId(), actionData, "start");
                                } else {
                                    mPresenter.getCustomerCollectionActivitiesList(actionData.getCustomerId(), actionData, "start");
                                }
                            } else {
                                mPresenter.getCustomerCollectionActivitiesList(actionData.getCustomerId(), actionData, "start");
                            }
                        }
                    } else {
                        showMarkAttendanceAction(getResources().getString(R.string.text_task_attendance_mandatory_error));
                    }


                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
            break;
            // Unlike the start and schedule rows, this row skips the location, GPS and attendance
            // checks and goes straight to the restrict-type choice.
            case R.id.lnr_layout_today:
                try {
                    {
                        if (AppConstants.alertKey.equalsIgnoreCase(actionData.getRestrictType())) {
                            Timber.d("starttask iff " + actionData.getTaskName());
                            CustomAlerts.showActionAlert(this, "", getResources().getString(R.string.beat_task_restrict_alert), new ActionCallback() {
                                @Override
                                public void onAction() {
                                    if (actionData.getVisitId() != null) {
                                        if (actionData.getVisitId().length() != 0) {
                                            mPresenter.getCollectionTerritories(actionData.getCustomerId(), actionData, "start");
                                        } else {
                                            mPresenter.getCustomerCollectionActivitiesList(actionData.getCustomerId(), actionData, "start");
                                        }
                                    } else {
                                        mPresenter.getCustomerCollectionActivitiesList(actionData.getCustomerId(), actionData, "start");
                                    }
                                }
                            });
                        } else {
                            Timber.d("starttask else" + actionData.getTaskName());
                            if (actionData.getVisitId() != null) {
                                if (actionData.getVisitId().length() != 0) {
                                    mPresenter.getCollectionTerritories(actionData.getCustomerId(), actionData, "start");
                                } else {
                                    mPresenter.getCustomerCollectionActivitiesList(actionData.getCustomerId(), actionData, "start");
                                }
                            } else {
                                mPresenter.getCustomerCollectionActivitiesList(actionData.getCustomerId(), actionData, "start");
                            }
                        }
                        // Called after either branch returns and does not depend on onAction, so
                        // it is requested even when the alert branch has only shown a dialog. An
                        // exception in the branch above skips it.
                        mPresenter.addToToday("", "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
        }
    }
    @Override
    public void showRestricted(boolean isRestricted) {

    }

}
