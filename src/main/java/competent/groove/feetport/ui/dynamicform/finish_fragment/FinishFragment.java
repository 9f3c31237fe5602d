package competent.groove.feetport.ui.dynamicform.finish_fragment;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.OrderValuesMetaData;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.db.model.WorkFlow;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.fcm.service.NotificationActions;
import competent.groove.feetport.callback.LocationCallback;
import competent.groove.feetport.location.fetch.GeoLocationTracker;
import competent.groove.feetport.qrCodeReader.QrCodeReaderBuilder;
import competent.groove.feetport.qrCodeReader.ScanLauncher;
import competent.groove.feetport.qrCodeReader.ScanResult;
import competent.groove.feetport.smartlocation.model.LocationTrackingRequest;
import competent.groove.feetport.syncManager.service.SyncQueueManagerService;
import competent.groove.feetport.ui.base.BaseFragment;
import competent.groove.feetport.ui.dashboard.DashBoardStaticModulesActivity;
import competent.groove.feetport.ui.dynamicform.FormCallback;
import competent.groove.feetport.ui.dynamicform.TaskDynamicForm;
import competent.groove.feetport.ui.dynamicform.finish_fragment.contract.PaymentView;
import competent.groove.feetport.ui.dynamicform.finish_fragment.model.PaymentModel;
import competent.groove.feetport.ui.dynamicform.finish_fragment.presenter.FinishPresenter;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.dynamicform.presenter.RolesPermissions;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.ui.kiosk.KioskActivity;
import competent.groove.feetport.ui.newTask.TaskStageListActivity;
import competent.groove.feetport.ui.newTask.summary.NewCreateTaskActivity;
import competent.groove.feetport.ui.scheduler.model.SchedulerModel;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.AppUtils;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.DeviceUtils;
import competent.groove.feetport.utils.FormConstants;
import competent.groove.feetport.utils.LocationUtils2;
import competent.groove.feetport.utils.PiwikTracker;
import competent.groove.feetport.utils.dialogs.CustomAlerts;
import competent.groove.feetport.utils.dialogs.callback.ActionCallback;
import competent.groove.feetport.utils.shake.ShakeDetector;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

import timber.log.Timber;

public class FinishFragment extends BaseFragment implements PaymentView, FormCallback {
  @BindView(R.id.btn_save_close)
  Button btn_save_close;
  @BindView(R.id.btn_finish)
  Button btn_finish;

  @BindView(R.id.text_payment_currency)
  TextView text_payment_currency;
  @BindView(R.id.text_payment_amount)
  TextView text_payment_amount;

  /**
   * Unique id of the task on screen, read from preferences in onCreateView; almost every presenter
   * call and local database lookup here is keyed by it.
   */
  String taskUnqId;
  /**
   * Unique id of the task the user has started, refreshed in updateFinishButtons. The finish, OTP,
   * lock-on-score and payment controls are only enabled when it equals taskUnqId (case ignored);
   * null, empty or a different id leaves them disabled.
   */
  String startedTaskUnqId;

  @BindView(R.id.btn_payment)
  Button btn_payment;
  @BindView(R.id.btn_cash)
  Button btn_cash;
  @BindView(R.id.btn_print)
  Button btn_print;
  @BindView(R.id.text_scores)
  TextView text_scores;
  @BindView(R.id.card_score)
  CardView card_score;

  @BindView(R.id.card_score_range)
  CardView card_score_range;

  @Inject
  PrefsDataManager mPrefsDataManager;
  @Inject
  FinishPresenter mPresenter;
  @Inject
  CustomTapTarget customTapTarget;

  @BindView(R.id.score_range_title)
  TextView score_range_title;
  @BindView(R.id.score_range_image)
  ImageView score_range_image;
  @BindView(R.id.score_range_sub_title)
  TextView score_range_sub_title;
  /**
   * Closure type passed in by showSuccess: "sms" or "email" makes an OTP required, while "none" or
   * an empty value hides the OTP card. It goes with every sendOtp, generateQrOtp and validateOtp
   * call.
   */
  String closureType;

  @Inject
  FormData formSettings;

  @BindView(R.id.card_locked_on_otp)
  CardView card_locked_on_otp;


  @BindView(R.id.btn_lock_task_on_score)
  Button btn_lock_task_on_score;

  @BindView(R.id.generate_sms)
  Button generate_sms;
  /**
   * Label received with the closure settings in showSuccess and passed on unchanged to each OTP
   * request and validation.
   */
  String observeLabel;
  @BindView(R.id.closure_message_text)
  TextView closure_message_text;
  @BindView(R.id.closure_text)
  TextView closure_text;
  @BindView(R.id.card_sms)
  CardView card_sms;
  @BindView(R.id.btn_resend_sms)
  Button btn_resend_sms;
  @BindView(R.id.et_text_otp)
  EditText et_text_otp;
  @BindView(R.id.input_layout_otp)
  TextInputLayout input_layout_otp;
  @BindView(R.id.card_payment)
  CardView card_payment;
  @BindView(R.id.payment_text)
  TextView payment_text;
  @BindView(R.id.total_order)
  TextView total_order;
  @BindView(R.id.total_products)
  TextView total_products;
  @BindView(R.id.total_discount)
  TextView total_discount;
  @BindView(R.id.quotation_label)
  TextView quotation_label;

  @BindView(R.id.ch_quotation)
  CheckBox ch_quotation;
  /**
   * Raw form settings string from preferences, set in onCreateView; it is passed to isIAmHereOnce,
   * loadFinishSettings and submitFinish.
   */
  String formSettingsData = "";
  /**
   * Name of the form field whose value the presenter resolves to the quotation e-mail; when it
   * stays empty after setupFinishCards reads the settings, the quotation card is never shown.
   */
  String quotationField = "";
  @BindView(R.id.text_retry_timer)
  TextView text_retry_timer;
  @BindView(R.id.card_quotation)
  CardView card_quotation;
  @BindView(R.id.card_print)
  CardView card_print;
  @BindView(R.id.lnr_empty_wrapper)
  LinearLayout lnr_empty_wrapper;
  /**
   * Action to run once the device credential check passes: "finish" runs completeTask, "schedule"
   * runs scheduleTask, and any other value, including the initial empty string and "save", runs
   * saveAndClose. It must be set before checkDeviceSecurityIfPinned is called.
   */
  private String pendingAction = "";
  @BindView(R.id.lnr_finish_wrapper)
  LinearLayout lnr_finish_wrapper;
  @BindView(R.id.progressBar_scores)
  ProgressBar progressBar_scores;

  @BindView(R.id.text_completed_percentage)
  TextView text_completed_percentage;
  @BindView(R.id.text_completeness)
  TextView text_completeness;
  @BindView(R.id.progressBar_completeness)
  ProgressBar progressBar_completeness;
  @BindView(R.id.lnr_schedule_now)
  LinearLayout lnrScheduleNow;
  @BindView(R.id.bottom_sheet_layout)
  View mLayoutBottomSheet;
  @BindView(R.id.lnrSubmit)
  LinearLayout lnrSubmit;
  @BindView(R.id.lnrClose)
  LinearLayout lnrClose;
  @BindView(R.id.btn_lock_payment)
  Button btn_lock_payment;
  @BindView(R.id.text_payment_collected)
  EditText text_payment_collected;
  @BindView(R.id.text_collect_amount)
  TextView text_collect_amount;
  @BindView(R.id.collect_amount_layout)
  LinearLayout collect_amount_layout;

  @BindView(R.id.lnr_validations_data)
  LinearLayout lnr_validations_data;
  @BindView(R.id.card_validations)
  CardView card_validations;
  /**
   * OTP resend countdown handed over by the presenter through startTimer; it is cancelled once the
   * OTP is verified in finishPayment and again in onDestroyView so it does not tick against a dead
   * view.
   */
  public CountDownTimer retryTimer;
  @BindView(R.id.card_lockscore)
  CardView card_lockscore;
  /**
   * Set in setupFinishCards from the form settings; false hides every score card and loads the
   * closure settings directly.
   */
  boolean isMarksAllowed;
  /**
   * When true, the score stays hidden behind the lock-on-score card until the task is locked on
   * marks through updateScoreCards.
   */
  boolean isLockTaskOnMarks;
  @Inject
  DataManager mDataManager;
  @Inject
  PiwikTracker piwikTracker;
  @Inject
  ModifyThemeColour modifyThemeColour;
  @Inject
  RolesPermissions rolesPermissions;

  /**
   * Whether the score card may be shown at all; updateScoreCards reads it again after a lock.
   */
  boolean isMarksVisible;
  /**
   * True after showSuccess finds an "sms" or "email" closure type and false again once the OTP is
   * verified; while true, onLockModeValidated refuses to proceed to finish and shows the OTP
   * error.
   */
  boolean isOtpRequired;
  @Inject
  TaskData taskSettings;
  View rootView;
  /**
   * Payment settings last given to showPaymentDetails; null until the presenter answers
   * loadPaymentSettings. It is the model passed to the payment app, sendOtp and collectCash, and
   * its lock-on-success and lock-on-failure flags decide whether a payment result locks the task.
   */
  PaymentModel paymentData;
  /**
   * Set once the payment app answers with any status, once cash is recorded, or once the OTP is
   * verified; cleared when the collected amount is unlocked. While the payment card is visible,
   * finishing is refused until it is true.
   */
  boolean isPaymentDone = false;

  /**
   * The host activity, cast in saveAndClose; exactly one of these two fields is expected to be
   * set, and it decides where the user goes next.
   */
  TaskDynamicForm taskDynamicForm;
  NewCreateTaskActivity newCreateTaskActivity;
  /**
   * Obtained in checkDeviceSecurity; startDeviceCredentialConfirm uses it, so that method must
   * only be called after checkDeviceSecurity has set it.
   */
  private KeyguardManager keyguardManager;
  /**
   * Together with isVisibleHintReceived, lets onCreateView refresh the screen when the visibility
   * hint came before the view existed; setUserVisibleHint sets both fields.
   */
  private boolean isDataLoaded = false;
  private boolean isVisibleHintReceived = false;
  /**
   * True when the finish button started the flow and false for save and close; it is passed to
   * submitFinish to tell the two apart.
   */
  Boolean isFinishAction = false;
  /**
   * Leaves a started task open for later instead of finishing it: stops screen pinning if active,
   * marks the task unsaved unless the form allows check-in only once, clears the open task id,
   * moves the task to stage 2 with its location, starts the sync service, and sends "defer" to the
   * notification service when task notifications are on. Each step has its own catch so one
   * failure does not stop the rest.
   */
  private void deferTask() {

    try {
      // stopLockTask exists from API 21, so the pinning check only runs on those versions.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        Timber.d("pinScreen lockmode ****  " + AppUtils.isLockTaskModeActive(getActivity()));
        if (AppUtils.isLockTaskModeActive(getActivity())) {
          getActivity().stopLockTask();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    // Starts empty so the stage update below still runs, with an empty id, when the task data
    // cannot be read.
    String task_unq_id = "";
    try {
      task_unq_id = taskSettings.getTaskData().getUnq_id();
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      if (!formSettings.isIAmHereOnce(formSettingsData)) {
        mPresenter.updateTaskSaved(false, task_unq_id);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    // Clearing the open task id means no task is treated as open in the form any more once the
    // user has left it.
    mPrefsDataManager.setOpenTaskId("");
    mPresenter.updateTaskStage(2, task_unq_id);
    mPresenter.updateTaskStageAndLocation(taskSettings.getTaskData());
    SyncQueueManagerService.startSyncService(getActivity(), mPrefsDataManager.isSplashEnabled());
    try {
      if (mPrefsDataManager.isTaskNotificationEnabled()) {
        Intent notification = new Intent(getActivity(), NotificationActions.class);
        notification.putExtra(AppConstants.paramKey, "defer");
        // ContextCompat picks startForegroundService on API 26 and up and plain startService
        // below, so the same call works on both.
        ContextCompat.startForegroundService(getActivity(), notification);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    SyncQueueManagerService.startSyncService(getActivity(), mPrefsDataManager.isSplashEnabled());
    Timber.d("actionDefeeeer 11112222");

  }

  /**
   * Asks the user to confirm the screen lock credentials configured on the device.
   *
   * @param requestCode set activity request code
   */
  private void startDeviceCredentialConfirm(int requestCode) {

    try {
      // The platform returns a null intent when no secure lock is set; then nothing is started and
      // onActivityResult never resumes pendingAction.
      Intent deviceCredentialsIntent =
          keyguardManager.createConfirmDeviceCredentialIntent(null, null);

      if (deviceCredentialsIntent != null) {
        // The result comes back to onActivityResult under the same request code, and code 1 there
        // stops pinning and runs pendingAction.
        startActivityForResult(deviceCredentialsIntent, requestCode);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * check if device is secured with pin/pattern or password
   */
  private void checkDeviceSecurity() {
    try {
      // Stored in the field so startDeviceCredentialConfirm can build its intent from it.
      keyguardManager = (KeyguardManager) getActivity().getSystemService(Context.KEYGUARD_SERVICE);
      // On API 21 and below no credential screen is asked for; the pending action runs at once,
      // with the same choice onActivityResult makes.
      if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
        Timber.d("not supported on lollipop and pre lolipop devices");
        if (pendingAction.equalsIgnoreCase("finish")) {
          completeTask();

        } else if (pendingAction.equalsIgnoreCase("schedule")) {
          scheduleTask();
        } else {
          saveAndClose("");

        }
      } else if (keyguardManager.isKeyguardSecure()) {
        // Request code 1 ties this check to the branch in onActivityResult that resumes
        // pendingAction once the user has confirmed.
        startDeviceCredentialConfirm(1);
      } else {
        Timber.d("device is not secured with any password or pin");
        // With no screen lock set, the user is asked to turn on device security, and the pending
        // action runs when the dialog's action fires, without any credential check.
        CustomAlerts.showInfoDialog(getActivity(), "", getResources().getString(R.string.text_enable_seurity), new ActionCallback() {
          @Override
          public void onAction() {
            if (pendingAction.equalsIgnoreCase("finish")) {
              completeTask();

            } else if (pendingAction.equalsIgnoreCase("schedule")) {
              scheduleTask();
            } else {
              saveAndClose("");

            }
          }
        });

      }
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * Starts the validation chain: the presenter's answer arrives in onValidationResult, which hands
   * it to showReceiptData, and that decides whether the remaining cards are drawn.
   */
  private void checkValidations() {
    try {

      mPresenter.validateForm();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Draws the quotation and score cards once validation has passed. It reads the three marks
   * flags, sets up the quotation card when a quotation field is configured, then either hides all
   * score cards and loads the closure settings at once, or shows the score or lock-on-score card
   * and asks the presenter for total marks, score percentage and marks category. On the marks path
   * the closure settings are loaded later by setAmount, which handles the score percentage
   * callback. Every failure is only logged, so a bad setting leaves the cards as they were.
   */
  private void setupFinishCards() {
    try {
      String form_settins_data = mPrefsDataManager.getFormSettingsData();
      isMarksAllowed = mPresenter.isMarksAllowed(form_settins_data);
      isLockTaskOnMarks = mPresenter.isLockTaskOnMarks(form_settins_data);
      isMarksVisible = mPresenter.isMarksVisible(form_settins_data);
      Timber.d("finish_fragment on create is_marks_allowed " + isMarksAllowed + " is_visible_marks  " + isMarksVisible + " lock task " + isLockTaskOnMarks);
      try {
        // Reset before reading so a quotation field from an earlier call cannot keep the card
        // visible.
        quotationField = "";
        String quotationLabel = "" + getString(R.string.text_send_quotation);
        // Expected to hold quotation_field and quotation_label; a missing key throws inside the
        // inner try, which keeps whatever was read so far, and an empty label falls back to the
        // default text.
        JSONObject jsonObject = mPresenter.getQuotationSettings();
        if (jsonObject != null) {

          try {
            quotationField = jsonObject.getString("quotation_field");
            quotationLabel = jsonObject.getString("quotation_label");
            if (quotationLabel.length() == 0) {
              quotationLabel = "" + getString(R.string.text_send_quotation);
            }
          } catch (Exception e) {


          }


        }
        if (quotationField != null) {
          if (quotationField.trim().length() != 0) {
            card_quotation.setVisibility(View.VISIBLE);
            quotation_label.setText("" + quotationLabel);
            try {
              ArrayList<OrderValuesMetaData> orderValuesMetaDataArrayList = mPresenter.getOrderValues();
              // Shows the number of order lines, so three lines show "3".
              total_products.setText("" + orderValuesMetaDataArrayList.size());
              if (orderValuesMetaDataArrayList.size() != 0) {
                // The order total comes from the first line only, as its price unit followed by
                // total_order_all_items; a unit of "$" and a total of "250" show "$250".
                total_order.setText("" + orderValuesMetaDataArrayList.get(0).getPrice_unit().concat("" + orderValuesMetaDataArrayList.get(0).getTotal_order_all_items()));
                // Discounts are summed over all lines, skipping null or empty values; "5", "" and
                // "2.5" give 7.5, shown after the global currency symbol. A value that is not a
                // number throws, and the catch leaves the discount text unchanged.
                double discount_value = 0;
                for (int i = 0; i < orderValuesMetaDataArrayList.size(); i++) {
                  if (orderValuesMetaDataArrayList.get(i).getDiscount_amount() != null) {
                    if (orderValuesMetaDataArrayList.get(i).getDiscount_amount().length() != 0) {
                      discount_value = discount_value + Double.parseDouble(orderValuesMetaDataArrayList.get(i).getDiscount_amount());
                    }
                  }
                }
                total_discount.setText(AppConstants.currencySymbol + discount_value);
              }

            } catch (Exception e) {
              e.printStackTrace();

            }

            // With an e-mail found for the field, the box starts checked and sending is turned on;
            // a null or empty e-mail leaves it unchecked and sending off.
            String email = mPresenter.getQuotationEmail(quotationField);
            if (email != null) {
              if (email.length() != 0) {
                ch_quotation.setText(getResources().getString(R.string.send_quotation_to) + " " + email);
                mPresenter.setSendQuotation(true);
                ch_quotation.setChecked(true);


              } else {
                ch_quotation.setChecked(false);
                mPresenter.setSendQuotation(false);
                ch_quotation.setChecked(false);
              }
            } else {
              ch_quotation.setChecked(false);
              mPresenter.setSendQuotation(false);
              ch_quotation.setChecked(false);
            }

            // Checking the box looks the e-mail up again; when there is none, the box unchecks
            // itself, which calls this listener again with false, resets the label and turns
            // sending off, and the error names the quotation field.
            ch_quotation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
              @Override
              public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                  String email = mPresenter.getQuotationEmail(quotationField);
                  if (email != null) {
                    if (email.length() != 0) {

                      ch_quotation.setText(getResources().getString(R.string.send_quotation_to) + " " + email);
                      mPresenter.setSendQuotation(b);


                    } else {
                      ch_quotation.setChecked(false);
                      showError(getString(R.string.error_quotaion_email) + " " + quotationField);
                      mPresenter.setSendQuotation(false);

                    }

                  } else {
                    ch_quotation.setChecked(false);
                    showError(getString(R.string.error_quotaion_email) + " " + quotationField);
                    mPresenter.setSendQuotation(false);

                  }

                } else {
                  ch_quotation.setText("" + getResources().getString(R.string.send_quotation_to));
                  mPresenter.setSendQuotation(b);

                }

              }
            });

          }
        }

      } catch (Exception e) {
        e.printStackTrace();
      }
      // Marks turned off: no score card is shown and the flow goes straight on to the closure
      // settings.
      if (!isMarksAllowed) {
        card_score.setVisibility(View.GONE);
        card_score_range.setVisibility(View.GONE);
        card_lockscore.setVisibility(View.GONE);
        mPresenter.loadClosureSettings(taskUnqId);
      } else {
        if (isMarksVisible) {


          // Lock on marks: the lock card is shown and its button is enabled only for the started
          // task in state 3 after check-in. The score and range cards stay hidden until the lock
          // succeeds and updateScoreCards or setProgress shows them.
          if (isLockTaskOnMarks) {
            card_lockscore.setVisibility(View.VISIBLE);
            try {
              if (startedTaskUnqId != null) {
                if (!startedTaskUnqId.isEmpty()) {
                  if (startedTaskUnqId.equalsIgnoreCase(taskUnqId)) {
                    if (taskSettings.getTaskState() == 3) {
                      if (taskSettings.isTaskCheckedIn()) {
                        btn_lock_task_on_score.setEnabled(true);
                        btn_lock_task_on_score.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

                      } else {
                        btn_lock_task_on_score.setEnabled(false);
                        btn_lock_task_on_score.setBackgroundColor(getResources().getColor(R.color.colorDisable));

                      }
                    } else {
                      btn_lock_task_on_score.setEnabled(false);
                      btn_lock_task_on_score.setBackgroundColor(getResources().getColor(R.color.colorDisable));

                    }
                  } else {
                    btn_lock_task_on_score.setEnabled(false);
                    btn_lock_task_on_score.setBackgroundColor(getResources().getColor(R.color.colorDisable));

                  }
                } else {
                  btn_lock_task_on_score.setEnabled(false);
                  btn_lock_task_on_score.setBackgroundColor(getResources().getColor(R.color.colorDisable));

                }
              } else {
                btn_lock_task_on_score.setEnabled(false);
                btn_lock_task_on_score.setBackgroundColor(getResources().getColor(R.color.colorDisable));
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
            card_score.setVisibility(View.GONE);
            card_score_range.setVisibility(View.GONE);
          } else {
            card_lockscore.setVisibility(View.GONE);
            card_score.setVisibility(View.VISIBLE);
          }
          // The total is shown as the double it is, so 42 marks show "42.0"; the percentage and
          // category requests answer through showScorePercentage and showMarksCategory.
          double total_marks = mPresenter.getTotalMarks(taskUnqId);
          Timber.d("finish_fragment on create total_marks " + total_marks);
          text_scores.setText("" + total_marks);
          try {
            mPresenter.calculateScorePercentage(total_marks);
          } catch (Exception e) {
            e.printStackTrace();
          }
          mPresenter.loadMarksCategory(taskUnqId);

        } else {
          card_score.setVisibility(View.GONE);
          card_score_range.setVisibility(View.GONE);
          card_lockscore.setVisibility(View.GONE);
          mPresenter.loadClosureSettings(taskUnqId);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * Only greys the finish button's tint and disables the quotation checkbox; callers pair it with
   * setEnabled(false) themselves.
   */
  private void disableFinishButton() {
    try {
      Timber.d("enable disableButton finish buttons");
      // Tint lists need API 21, so older versions get a flat background colour instead.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        ColorStateList diableColorStateList = AppCompatResources.getColorStateList(getActivity(), R.color.colorDisable);
        btn_finish.setBackgroundTintList(diableColorStateList);
      } else {
        btn_finish.setBackgroundColor(getResources().getColor(R.color.colorDisable));

      }
      ch_quotation.setEnabled(false);
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * Sets both bottom buttons from the task state. Finish and save-close are enabled together only
   * when this is the started task, in state 3, and checked in. In state 0 finish is enabled and
   * save-close disabled whatever the started task is. Every other combination, including state 3
   * without check-in or for a task other than the started one, disables both.
   */
  private void updateFinishButtons() {
    try {
      // Read again on each call so a task started elsewhere since the last refresh is picked up.
      startedTaskUnqId = mPrefsDataManager.getStartedTaskId();
      if (startedTaskUnqId != null) {
        if (!startedTaskUnqId.isEmpty()) {
          if (startedTaskUnqId.equalsIgnoreCase(taskUnqId)) {
            if (taskSettings.getTaskState() == 3) {
              if (taskSettings.isTaskCheckedIn()) {
                btn_finish.setEnabled(true);
                enableFinishButton();
                btn_save_close.setEnabled(true);
                enableSaveCloseButton();
                Timber.d("enable finish buttons 11 ");


              } else {
                btn_finish.setEnabled(false);
                disableFinishButton();
                btn_save_close.setEnabled(false);
                disableSaveCloseButton();
                Timber.d("enable finish buttons 11 3");

              }

            } else if (taskSettings.getTaskState() == 0) {
              btn_save_close.setEnabled(false);
              disableSaveCloseButton();
              btn_finish.setEnabled(true);
              enableFinishButton();
              Timber.d("enable finish buttons 11 2");


            } else {
              btn_finish.setEnabled(false);
              disableFinishButton();
              btn_save_close.setEnabled(false);
              disableSaveCloseButton();
              Timber.d("enable finish buttons 11 3");

            }

          } else {
            if (taskSettings.getTaskState() == 0) {
              btn_save_close.setEnabled(false);
              disableSaveCloseButton();
              btn_finish.setEnabled(true);
              enableFinishButton();
              Timber.d("enable finish buttons 11 4");


            } else {
              btn_finish.setEnabled(false);
              disableFinishButton();
              btn_save_close.setEnabled(false);
              disableSaveCloseButton();
              Timber.d("enable finish buttons 11 5");

            }

          }

        } else {
          if (taskSettings.getTaskState() == 0) {
            btn_save_close.setEnabled(false);
            disableSaveCloseButton();
            btn_finish.setEnabled(true);
            Timber.d("enable finish buttons 11 6 ");

            enableFinishButton();
          } else {
            btn_finish.setEnabled(false);
            disableFinishButton();
            btn_save_close.setEnabled(false);
            disableSaveCloseButton();
            Timber.d("enable finish buttons 11 7 ");

          }

        }
      } else {
        if (taskSettings.getTaskState() == 0) {
          btn_save_close.setEnabled(false);
          disableSaveCloseButton();
          btn_finish.setEnabled(true);
          Timber.d("enable finish buttons 11 6 ");

          enableFinishButton();

        } else {
          btn_finish.setEnabled(false);
          disableFinishButton();
          btn_save_close.setEnabled(false);
          disableSaveCloseButton();
          Timber.d("enable finish buttons 11 7 ");

        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * Greys the save-close tint and disables the quotation checkbox; setEnabled is left to the
   * caller.
   */
  private void disableSaveCloseButton() {
    try {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        ColorStateList diableColorStateList = AppCompatResources.getColorStateList(getActivity(), R.color.colorDisable);
        btn_save_close.setBackgroundTintList(diableColorStateList);
      } else {
        btn_save_close.setBackgroundColor(getResources().getColor(R.color.colorDisable));

      }
      ch_quotation.setEnabled(false);
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * Sets the green finish tint and enables the quotation checkbox; it does not call setEnabled, so
   * callers that need the button clickable must do that as well.
   */
  private void enableFinishButton() {
    try {
      Timber.d("enable finish buttons");
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        ColorStateList diableColorStateList = AppCompatResources.getColorStateList(getActivity(), R.color.search_green_btn);
        btn_finish.setBackgroundTintList(diableColorStateList);
      } else {
        btn_finish.setBackgroundColor(getResources().getColor(R.color.search_green_btn));

      }

      ch_quotation.setEnabled(true);
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * Sets the save-later tint and enables the quotation checkbox; enabling the button itself is up
   * to the caller.
   */
  private void enableSaveCloseButton() {
    try {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        ColorStateList diableColorStateList = AppCompatResources.getColorStateList(getActivity(), R.color.colorSubmitLater);
        btn_save_close.setBackgroundTintList(diableColorStateList);
      } else {
        btn_save_close.setBackgroundColor(getResources().getColor(R.color.colorSubmitLater));

      }

      ch_quotation.setEnabled(true);

    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * Rebuilds the bottom bar for the current task state each time the screen is shown, then updates
   * button enablement and starts validation, which draws the rest of the cards. State 1 shows only
   * the schedule-now bar. State 0 hides save-close and the completeness views. Other states show
   * them; online tasks and offline tasks at stage 5 get the close bar, and other offline tasks get
   * the submit bar with labels from the workflow.
   */
  private void refreshTaskState() {
    try {
      hideKeyboard();
      // Online tasks replace the task settings with the JSON passed in the taskData argument.
      // requireArguments throws when the fragment has no arguments; the catch then skips this
      // layout step, but the second try below still runs.
      if (requireArguments().getBoolean("isOnline")) {
        taskSettings.setTaskData(true, new Gson().fromJson(requireArguments().getString("taskData"), TaskMetaData.class));
      }
      if (taskSettings.getTaskState() == 1) {
        lnrScheduleNow.setVisibility(View.VISIBLE);
        mLayoutBottomSheet.setVisibility(View.GONE);
      } else {
        lnrScheduleNow.setVisibility(View.GONE);
        mLayoutBottomSheet.setVisibility(View.VISIBLE);
        if (taskSettings.getTaskState() == 0) {
          btn_save_close.setVisibility(View.GONE);
          text_completeness.setVisibility(View.GONE);
          text_completed_percentage.setVisibility(View.GONE);
          progressBar_completeness.setVisibility(View.GONE);
        } else {
          // Kiosk tasks never get the save-close button.
          if (taskSettings.getTaskData().isIs_kiosk()) {
            btn_save_close.setVisibility(View.GONE);
          } else {
            if (rolesPermissions.canMoveBackward()) {
              btn_save_close.setVisibility(View.VISIBLE);
            } else {
              btn_save_close.setVisibility(View.VISIBLE);
            }
          }

          text_completeness.setVisibility(View.VISIBLE);
          text_completed_percentage.setVisibility(View.VISIBLE);
          progressBar_completeness.setVisibility(View.VISIBLE);

          if (rolesPermissions.canMoveForward()) {
            btn_finish.setVisibility(View.VISIBLE);
          } else {
            btn_finish.setVisibility(View.VISIBLE);
          }

          if (requireArguments().getBoolean("isOnline")) {
            lnrClose.setVisibility(View.VISIBLE);
            lnrSubmit.setVisibility(View.GONE);
          } else {
            // Offline tasks are read from the local database by unique id; at stage 5 only the
            // close bar is offered.
            TaskMetaData taskMetaData = mDataManager.getTaskByUnqId(taskUnqId);
            if (taskMetaData.getStage() == 5) {
              lnrClose.setVisibility(View.VISIBLE);
              lnrSubmit.setVisibility(View.GONE);
            } else {
              lnrClose.setVisibility(View.GONE);
              lnrSubmit.setVisibility(View.VISIBLE);
              // The workflow is looked up by the task's state as a string; a forward or backward
              // state, when present, relabels finish or save-close with its label.
              WorkFlow workFlow = mDataManager.getWorkFlowByState("" + taskMetaData.getState());
              if (workFlow.getMeta().getForwardState() != null) {
                btn_finish.setText(workFlow.getMeta().getForwardState().getLabel());
              }
              if (workFlow.getMeta().getBackwardState() != null) {
                btn_save_close.setText(workFlow.getMeta().getBackwardState().getLabel());
              }


            }
          }
        }

      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Kept apart from the layout step so button enablement and validation still run when the
    // layout step failed.
    try {
      updateFinishButtons();
      try {
        Timber.d("checkValidations 11");
        checkValidations();
      } catch (Exception e) {
        e.printStackTrace();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * Entry point used when screen pinning is on and the form requires the screen PIN; below API 21
   * nothing happens, so the pending action is not run there.
   */
  private void checkDeviceSecurityIfPinned() {
    try {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        checkDeviceSecurity();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * Hands a payment or print request to an external app. When the package in
   * AppConstants.printPackage is installed and its activity resolves, the model is serialised with
   * Gson, put as JSON text in the paramKey extra and started with request code 2000, which
   * onActivityResult reads. When the package is missing, payment_app_url is opened instead; an
   * installed package whose activity does not resolve leads to no action.
   */
  private void launchSwipePayment(final PaymentModel paymentModel) {
    try {
      Timber.d("mSwipePayment " + DeviceUtils.isAppInstalled(getActivity().getApplicationContext(),
          AppConstants.printPackage));
      if (DeviceUtils.isAppInstalled(getActivity().getApplicationContext(),
          AppConstants.printPackage)) {
        try {

          Intent intent = new Intent();
          intent.setComponent(new ComponentName(AppConstants.printPackage,
              AppConstants.printActivityClass));

          if (getActivity().getPackageManager().resolveActivity(intent,
              0) != null) {
            String paymentJson = new Gson().toJson(paymentModel);

            JSONObject json = new JSONObject(paymentJson);


            intent.putExtra(AppConstants.paramKey,
                "" + json);
            startActivityForResult(intent, 2000);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }

      } else {
        DeviceUtils.openUrl(getActivity().getApplicationContext(),
            getString(R.string.payment_app_url));
      }

    } catch (Exception e) {
      try {
        e.printStackTrace();
      } catch (Exception e1) {
        e1.printStackTrace();
      }
    }

  }

  /**
   * Leaves the form. Unless the argument is "completed", which only onTaskFinished passes, the
   * task is deferred first. The target follows the host's back action: "route_plan" opens the
   * activities tab of the dashboard, "collection_task" just closes, any other non-empty action
   * opens the kiosk screen for kiosk tasks or else the task list. With no back action, state 0
   * just closes and other states go to the kiosk screen or the task list with the task id. The
   * argument goes to the task list as the paramKey extra.
   */
  private void saveAndClose(String accountEmail) {
    try {
      Timber.d("saveClose info param *****   " + accountEmail);
      Timber.d("saveClose info isIs_task_viewed *****   " + taskSettings.getTaskData().isIs_task_viewed());
      try {
        // The spinner is shown only for the deferral below and hidden again before navigation.
        showLoading();
      } catch (Exception e) {
        e.printStackTrace();
      }

      try {
        if (!accountEmail.equalsIgnoreCase("completed")) {
          deferTask();
        }
      } catch (Exception e) {
        e.printStackTrace();
      }

      try {
        // The host is either a TaskDynamicForm or a NewCreateTaskActivity; a ClassCastException on
        // the first cast leads to the second, and the two large branches below mirror each other
        // for the two hosts.
        taskDynamicForm = (TaskDynamicForm) getActivity();
      } catch (Exception e) {
        e.printStackTrace();
        try {
          newCreateTaskActivity = (NewCreateTaskActivity) getActivity();

        } catch (Exception e1) {
          e1.printStackTrace();
        }
      }
      hideLoading();
      if (taskDynamicForm != null) {


        Timber.d("saveClose back intent  " + taskDynamicForm.backIntentAction);
        if (taskDynamicForm.backIntentAction != null) {
          if (taskDynamicForm.backIntentAction.length() != 0) {


            if (taskDynamicForm.backIntentAction.equalsIgnoreCase("route_plan")) {
              Intent resultIntent = new Intent(getActivity(), DashBoardStaticModulesActivity.class);
              // These extras open the dashboard on its activities section with the first tab
              // selected.
              resultIntent.putExtra("key", "activities");
              resultIntent.putExtra("title", "Activities");
              resultIntent.putExtra("selectedTab", 0);
              startActivity(resultIntent);
              getActivity().finish();

            } else if (taskDynamicForm.backIntentAction.equalsIgnoreCase("collection_task")) {

              getActivity().finish();

            } else {
              if (taskSettings.getTaskData().isIs_kiosk()) {
                Intent intent = new Intent(getActivity(), KioskActivity.class);
                intent.addFlags(
                    (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                intent.putExtra(AppConstants.param1Key,
                    "" + taskSettings.getTaskData().getUnq_id());
                intent.putExtra(AppConstants.paramKey,
                    "syncData");
                startActivity(intent);
                getActivity().finish();



              } else {
                Intent intent = new Intent(getActivity(), TaskStageListActivity.class);
                intent.addFlags(
                    (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                intent.putExtra(AppConstants.paramKey,
                    "" + accountEmail);


                startActivity(intent);
                getActivity().finish();

              }



            }
          } else {
            if (taskSettings.getTaskData().isIs_kiosk()) {
              Intent mIntent = new Intent(getActivity(), KioskActivity.class);
              mIntent.addFlags(
                  (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
              mIntent.putExtra(AppConstants.paramKey,
                  "syncData");
              mIntent.putExtra(AppConstants.param1Key,
                  "" + taskSettings.getTaskData().getUnq_id());
              startActivity(mIntent);
              getActivity().finish();
            } else {

              Intent resultIntent = new Intent(getActivity(), TaskStageListActivity.class);


              resultIntent.addFlags(
                  (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));


              resultIntent.putExtra(AppConstants.paramKey,
                  "" + accountEmail);


              startActivity(resultIntent);
              getActivity().finish();
            }




          }

        } else {
          // With no back action, a task in state 0 simply closes its screen instead of opening
          // another one.
          if (taskSettings.getTaskState() == 0) {
            getActivity().finish();
          } else {
            if (taskSettings.getTaskData().isIs_kiosk()) {
              Intent mIntent = new Intent(getActivity(), KioskActivity.class);
              mIntent.addFlags(
                  (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
              mIntent.putExtra(AppConstants.paramKey,
                  "syncData");
              mIntent.putExtra(AppConstants.param1Key,
                  "" + taskSettings.getTaskData().getUnq_id());
              startActivity(mIntent);
              getActivity().finish();

            } else {

              Intent resultIntent = new Intent(getActivity(), TaskStageListActivity.class);


              resultIntent.addFlags(
                  (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));


              resultIntent.putExtra(AppConstants.paramKey,
                  "" + accountEmail);

              // Only the paths without a back action pass the task id along as param1Key.
              resultIntent.putExtra(AppConstants.param1Key,
                  "" + taskSettings.getTaskData().getUnq_id());


              startActivity(resultIntent);
              getActivity().finish();

            }



          }

        }
      } else {
        // Reached when the host is not a TaskDynamicForm; getIntentAction plays the part that
        // backIntentAction plays above, with the same targets.
        Timber.d("saveClose back intent  " + newCreateTaskActivity.getIntentAction());
        if (newCreateTaskActivity.getIntentAction() != null) {
          if (newCreateTaskActivity.getIntentAction().length() != 0) {


            if (newCreateTaskActivity.getIntentAction().equalsIgnoreCase("route_plan")) {
              Intent resultIntent = new Intent(getActivity(), DashBoardStaticModulesActivity.class);
              resultIntent.putExtra("key", "activities");
              resultIntent.putExtra("title", "Activities");
              resultIntent.putExtra("selectedTab", 0);
              startActivity(resultIntent);
              getActivity().finish();

            } else if (newCreateTaskActivity.getIntentAction().equalsIgnoreCase("collection_task")) {

              getActivity().finish();

            } else {

              if (taskSettings.getTaskData().isIs_kiosk()) {
                Intent intent = new Intent(getActivity(), KioskActivity.class);
                intent.addFlags(
                    (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                intent.putExtra(AppConstants.param1Key,
                    "" + taskSettings.getTaskData().getUnq_id());
                intent.putExtra(AppConstants.paramKey,
                    "syncData");
                startActivity(intent);
                getActivity().finish();

              } else {
                Intent resultIntent = new Intent(getActivity(), TaskStageListActivity.class);


                resultIntent.addFlags(
                    (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));


                resultIntent.putExtra(AppConstants.paramKey,
                    "" + accountEmail);


                startActivity(resultIntent);
                getActivity().finish();


              }

            }
          } else {
            if (taskSettings.getTaskData().isIs_kiosk()) {
              Intent mIntent = new Intent(getActivity(), KioskActivity.class);
              mIntent.addFlags(
                  (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
              mIntent.putExtra(AppConstants.paramKey,
                  "syncData");
              mIntent.putExtra(AppConstants.param1Key,
                  "" + taskSettings.getTaskData().getUnq_id());
              startActivity(mIntent);
              getActivity().finish();
            } else {

              Intent resultIntent = new Intent(getActivity(), TaskStageListActivity.class);


              resultIntent.addFlags(
                  (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));


              resultIntent.putExtra(AppConstants.paramKey,
                  "" + accountEmail);


              startActivity(resultIntent);
              getActivity().finish();
            }

          }

        } else {
          if (taskSettings.getTaskState() == 0) {
            getActivity().finish();
          } else {
            if (taskSettings.getTaskData().isIs_kiosk()) {
              Intent mIntent = new Intent(getActivity(), KioskActivity.class);
              mIntent.addFlags(
                  (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
              mIntent.putExtra(AppConstants.paramKey,
                  "syncData");
              mIntent.putExtra(AppConstants.param1Key,
                  "" + taskSettings.getTaskData().getUnq_id());
              startActivity(mIntent);
              getActivity().finish();
            } else {

              Intent resultIntent = new Intent(getActivity(), TaskStageListActivity.class);


              resultIntent.addFlags(
                  (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));


              resultIntent.putExtra(AppConstants.paramKey,
                  "" + accountEmail);

              resultIntent.putExtra(AppConstants.param1Key,
                  "" + taskSettings.getTaskData().getUnq_id());


              startActivity(resultIntent);
              getActivity().finish();
            }




          }

        }

      }


    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Hides every closure card except the validation card, so only the validation errors remain
   * visible while the form has errors.
   */
  private void hideAllCards() {
    card_score.setVisibility(View.GONE);
    card_lockscore.setVisibility(View.GONE);
    card_locked_on_otp.setVisibility(View.GONE);
    card_sms.setVisibility(View.GONE);
    card_payment.setVisibility(View.GONE);
    card_quotation.setVisibility(View.GONE);
    card_print.setVisibility(View.GONE);
    lnr_empty_wrapper.setVisibility(View.GONE);
    card_score_range.setVisibility(View.GONE);
  }

  /**
   * Final gate before submitFinish. When the finish geofence is on, location is enabled in
   * preferences and GPS is on, one location result is compared with a reference point: with source
   * "checkin" it is the latitude and longitude JSON stored in the task's is_location_enable, and
   * with source "collection" it is the "lat,lng" text passed as param1Key. Inside the radius, or
   * when the geofence is not mandatory, the finish is submitted; otherwise an error is shown. A
   * disabled geofence, location turned off in preferences, or a missing or unknown source submits
   * directly, while GPS off shows the enable-GPS prompt.
   */
  private void checkGeofenceAndFinish() {
    try{
    if (formSettings.isFinishGeofenceEnabled()) {
      if (mPrefsDataManager.isLocationEnabled()) {
        if (LocationUtils2.isGpsEnabled(getActivity().getApplicationContext())) {
          showLoading();
          Timber.d("mHere btnmhere");
          // The tracker is started by onResume below, and its callback receives the location
          // result, which may be null.
          GeoLocationTracker geoLocationTracker = new GeoLocationTracker(getActivity(), new LocationCallback() {
            @Override
            public void onLocationResult(LocationTrackingRequest locationResult) {

              if (locationResult != null) {
                Double current_latitude = Double.parseDouble(locationResult.getLatitude());
                Double current_longitude = Double.parseDouble(locationResult.getLongitude());
                hideLoading();
                Timber.d("Geofencing current_latitude  " + current_latitude + " current_longitude " + current_longitude);
                try {
                  Timber.d("Geofencing finishGeoFenceSource  " + formSettings.getFinishGeofenceSource());
                  if (formSettings.getFinishGeofenceSource() != null) {
                    if (formSettings.getFinishGeofenceSource().length() != 0) {

                      if (formSettings.getFinishGeofenceSource().equalsIgnoreCase("checkin")) {
                        String is_location_enable = taskSettings.getTaskData().getIs_location_enable();
                        JSONObject jsonObject = new JSONObject(is_location_enable);
                        String latitude = jsonObject.getString("latitude");
                        String longitude = jsonObject.getString("longitude");
                        Timber.d("Geofencing locationn  " + latitude + " longitude " + longitude);
                        double distance = 0;
                        double radius = formSettings.getFinishGeofenceRadius();
                        try {
                          // Distance in metres between the current fix and the check-in point,
                          // compared with the radius from the form settings in the same unit.
                          distance = AppUtils.distanceInMeters(current_latitude, current_longitude, Double.parseDouble(latitude), Double.parseDouble(longitude));
                        } catch (Exception e) {
                          e.printStackTrace();
                          // A failed distance counts as infinitely far, so it is always outside
                          // the radius: with radius 200 the check fails, and the error appears
                          // only when the geofence is mandatory.
                          distance = Double.POSITIVE_INFINITY;
                          hideLoading();
                        }
                        Timber.d("Geofencing distance " + distance + " radius " + radius);
                        // 150 m against a radius of 200 m submits; 250 m against 200 m submits
                        // only when the geofence is optional.
                        if (distance <= radius) {
                          mPresenter.submitFinish(formSettingsData, taskUnqId, AppConstants.actionFinish, isFinishAction);
                        } else {
                          if (formSettings.isFinishGeofenceMandatory()) {
                            showError("" + getString(R.string.finish_geofence));
                          } else {
                            mPresenter.submitFinish(formSettingsData, taskUnqId, AppConstants.actionFinish, isFinishAction);
                          }
                        }


                      } else {
                        if (formSettings.getFinishGeofenceSource().equalsIgnoreCase("collection")) {
                          // The collection reference point only applies when the fragment was
                          // opened with paramKey "collection"; any other opening submits without a
                          // distance check.
                          Bundle bundle = getArguments();
                          Timber.d("Geofencing bundle " + bundle);
                          if (bundle != null) {
                            Timber.d("Geofencing bundle param " + bundle.getString(AppConstants.paramKey));
                            if (bundle.getString(AppConstants.paramKey) != null) {
                              if (bundle.getString(AppConstants.paramKey).equalsIgnoreCase("collection")) {
                                String location = bundle.getString(AppConstants.param1Key);
                                Timber.d("Geofencing location " + location);
                                if (location.length() != 0) {
                                  // The text is split on the comma, so "10.5,20.25" gives latitude
                                  // 10.5 and longitude 20.25.
                                  String latlng[] = location.split(",");
                                  double latitude = Double.parseDouble(latlng[0]);
                                  double longitude = Double.parseDouble(latlng[1]);

                                  double distance = 0;
                                  double radius = formSettings.getFinishGeofenceRadius();
                                  try {
                                    distance = AppUtils.distanceInMeters(current_latitude, current_longitude, latitude, longitude);
                                  } catch (Exception e) {
                                    e.printStackTrace();
                                    hideLoading();
                                  }
                                  Timber.d("Geofencing distance " + distance + " radius " + radius);
                                  if (distance <= radius) {
                                    mPresenter.submitFinish(formSettingsData, taskUnqId, AppConstants.actionFinish, isFinishAction);
                                  } else {
                                    if (formSettings.isFinishGeofenceMandatory()) {
                                      showError("" + getString(R.string.finish_geofence));
                                    } else {
                                      mPresenter.submitFinish(formSettingsData, taskUnqId, AppConstants.actionFinish, isFinishAction);
                                    }
                                  }
                                } else {
                                  // An empty collection location means there is nothing to measure
                                  // against; a mandatory geofence then reports that no coordinates
                                  // could be fetched.
                                  if (formSettings.isFinishGeofenceMandatory()) {
                                    showError(getString(R.string.error_fetch_coordinates));
                                  } else {
                                    mPresenter.submitFinish(formSettingsData, taskUnqId, AppConstants.actionFinish, isFinishAction);
                                  }
                                }


                              } else {
                                mPresenter.submitFinish(formSettingsData, taskUnqId, AppConstants.actionFinish, isFinishAction);
                              }
                            } else {
                              mPresenter.submitFinish(formSettingsData, taskUnqId, AppConstants.actionFinish, isFinishAction);
                            }
                          } else {
                            mPresenter.submitFinish(formSettingsData, taskUnqId, AppConstants.actionFinish, isFinishAction);
                          }

                        } else {
                          mPresenter.submitFinish(formSettingsData, taskUnqId, AppConstants.actionFinish, isFinishAction);

                        }
                      }
                    } else {
                      mPresenter.submitFinish(formSettingsData, taskUnqId, AppConstants.actionFinish, isFinishAction);

                    }
                  } else {
                    mPresenter.submitFinish(formSettingsData, taskUnqId, AppConstants.actionFinish, isFinishAction);

                  }
                } catch (Exception e) {
                  e.printStackTrace();
                  hideLoading();
                }


              } else {
                // No location result: a mandatory geofence blocks with the coordinates error, an
                // optional one submits anyway.
                hideLoading();
                try {
                  if (formSettings.isFinishGeofenceMandatory()) {
                    showError(getString(R.string.error_fetch_coordinates));
                  } else {
                    mPresenter.submitFinish(formSettingsData, taskUnqId, AppConstants.actionFinish, isFinishAction);
                  }
                } catch (Exception e) {
                  e.printStackTrace();
                  hideLoading();
                }
              }

            }
          });
          geoLocationTracker.onResume();
        } else {
          try {
            // GPS is off, so the user is prompted to turn it on and the finish is not submitted on
            // this tap.
            showGpsAction(getResources().getString(R.string.enable_gps));
          } catch (Exception e) {
            e.printStackTrace();
            hideLoading();
          }
        }

      } else {
        mPresenter.submitFinish(formSettingsData, taskUnqId, AppConstants.actionFinish, isFinishAction);
      }
    } else {

      mPresenter.submitFinish(formSettingsData, taskUnqId, AppConstants.actionFinish, isFinishAction);

    }
    } catch (Exception error){
      error.printStackTrace();
    }
  }

  /**
   * Shows the score after a lock: the score card when marks are visible, the range card only when
   * the category title has text, and never the lock card again. It then asks the presenter to lock
   * the task with the given lock mode constant.
   */
  private void updateScoreCards(int paymentmode) {
    try {
      if (isMarksVisible) {
        card_score.setVisibility(View.VISIBLE);
        if (score_range_title.getText() != null) {
          if (score_range_title.getText().toString().length() != 0) {
            card_score_range.setVisibility(View.VISIBLE);

          } else {
            card_score_range.setVisibility(View.GONE);
          }
        } else {
          card_score_range.setVisibility(View.GONE);
        }
      } else {
        card_score.setVisibility(View.GONE);
        card_score_range.setVisibility(View.GONE);
      }
      card_lockscore.setVisibility(View.GONE);
      mPresenter.lockTask(taskUnqId, paymentmode);
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  @Override
  public void onFragmentPaused() {
    Timber.d("framentlifecycle onPause Fragment finish");
  }

  /**
   * Receives the marks category title and description; a non-empty title fills the range card,
   * which is shown at once unless the task locks on marks, where it waits for the lock. An empty
   * title hides the card.
   */
  @Override
  public void showAlert(String title, String message) {
    try {
      Timber.d("updateMarksCategoriesText title " + title);
      if (!title.equalsIgnoreCase("")) {
        if (!isLockTaskOnMarks) {
          card_score_range.setVisibility(View.VISIBLE);
        }
        score_range_title.setText(title);
        score_range_sub_title.setText(message);


      } else {
        card_score_range.setVisibility(View.GONE);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * Records the finish: sends a tracking event, then calls finishTask with 5 and 1, or
   * finishTaskWithScore when the message parses as an int, so "80" passes 80. A value such as
   * "80.5" fails the parse and falls back to finishTask. The open task id and notification action
   * are then cleared so neither points at the finished task.
   */
  @Override
  public void showDialog(String message, String message2) {
    try {
      showLoading();
      try {
        piwikTracker.trackEvent(getActivity(), getResources().getString(R.string.piwik_title_task), getResources().getString(R.string.action_finish_task));
      } catch (Exception e) {
        e.printStackTrace();
      }

      if (message.length() == 0) {

        mPresenter.finishTask(5, 1, taskUnqId);
      } else {
        try {
          int total_score = Integer.parseInt(message);
          mPresenter.finishTaskWithScore(5, 1, taskUnqId, total_score);
        } catch (Exception e) {
          e.printStackTrace();
          mPresenter.finishTask(5, 1, taskUnqId);
        }

      }

      mPrefsDataManager.setOpenTaskId("");
      mPrefsDataManager.setNotificationAction("");

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * On each resume of the form page the finish tap targets are shown once, and the screen is then
   * rebuilt with refreshTaskState.
   */
  @Override
  public void onFragmentResumed() {
    Timber.d("framentlifecycle onResume Fragment finish");

    try {
      if (!mPrefsDataManager.isFinishTapTargetShown()) {

        // Looked up again from rootView before being given to the tap target so it points at this
        // layout's button.
        btn_save_close = (Button) rootView.findViewById(R.id.btn_save_close);
        customTapTarget.showFinishTargets(getActivity(), btn_save_close,
            btn_finish, "");
        mPrefsDataManager.setFinishTapTargetShown(true);
        // Tap targets count as completed only once the form, task and finish sets have all been
        // shown; the finish flag was set just above, so this depends on the other two.
        if (mPrefsDataManager.isFormTapTargetShown()) {
          if (mPrefsDataManager.isTaskTapTargetShown()) {
            if (mPrefsDataManager.isFinishTapTargetShown()) {
              mPrefsDataManager.setTapTargetsCompleted(true);
            }
          }
        }
      }


    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      refreshTaskState();
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * Shows a confirm dialog; confirming goes on through hideProgress to the version check and the
   * geofence check, so dismissing the dialog any other way leaves the task unfinished.
   */
  @Override
  public void showMessage(String title, String content) {
    try {
      CustomAlerts.showConfirmDialog(getActivity(), title, content, new ActionCallback() {
        @Override
        public void onAction() {
          try {
            hideProgress();
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      });
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * Applies the lock mode the presenter reads back. OTP shows the score and OTP-locked cards,
   * hides the SMS card and marks the OTP as no longer required; marks shows the score card;
   * payment greys both payment buttons. Any other value changes nothing.
   */
  @Override
  public void setProgress(int lock_mode) {
    Timber.d("finish_fragment on create lock_mode " + lock_mode);
    if (lock_mode == FormConstants.lockModeOtp) {
      card_score.setVisibility(View.VISIBLE);
      card_lockscore.setVisibility(View.GONE);
      // The range card only makes sense with a category title, so an empty title keeps it hidden.
      if (score_range_title.getText() != null) {
        if (score_range_title.getText().toString().length() != 0) {
          card_score_range.setVisibility(View.VISIBLE);

        } else {
          card_score_range.setVisibility(View.GONE);
        }
      } else {
        card_score_range.setVisibility(View.GONE);
      }
      card_locked_on_otp.setVisibility(View.VISIBLE);
      card_sms.setVisibility(View.GONE);

      isOtpRequired = false;

    } else if (lock_mode == FormConstants.lockModeMarks) {
      card_score.setVisibility(View.VISIBLE);
      card_lockscore.setVisibility(View.GONE);
      if (score_range_title.getText() != null) {
        if (score_range_title.getText().toString().length() != 0) {
          card_score_range.setVisibility(View.VISIBLE);

        } else {
          card_score_range.setVisibility(View.GONE);
        }
      } else {
        card_score_range.setVisibility(View.GONE);
      }

    } else if (lock_mode == FormConstants.lockModePayment) {
      btn_cash.setEnabled(false);
      btn_cash.setTextColor(getResources().getColor(R.color.colorDisable));
      btn_payment.setEnabled(false);
      btn_payment.setTextColor(getResources().getColor(R.color.colorDisable));
    }

  }

  /**
   * Goes on to the geofence check and submit only when the task has no version or its version
   * equals the current form's version, case ignored; a task saved with version "2" while the form
   * is at "3" gets the update message instead.
   */
  @Override
  public void hideProgress() {
    try {
      if (taskSettings.getTaskData().getVersion() != null) {
        if (taskSettings.getTaskData().getVersion().equalsIgnoreCase(formSettings.getFormData().getVersion())) {
          checkGeofenceAndFinish();
        } else {
          showError(getResources().getString(R.string.version_update_message));
        }
      } else {
        checkGeofenceAndFinish();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * Handles the validation result. With errors on a task that is not locked, it lists each error,
   * hides the other cards and greys both buttons. Otherwise, with no errors or on a locked task,
   * it hides the validation card, sets the buttons by task state, runs any finish or save
   * requested from a notification, and then draws the finish cards.
   */
  @Override
  public void showReceiptData(JSONArray validationArray) {
    try {
      Timber.d("validateData validationArray   " + validationArray.length());
      int i;
      if (validationArray.length() > 0) {
        if (!taskSettings.isTaskLocked()) {
          try {
            // Clearing the notification action here stops a later, error-free pass from finishing
            // the task on its own.
            if (mPrefsDataManager.getNotificationAction().equalsIgnoreCase("notification")) {
              mPrefsDataManager.setNotificationAction("");
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
          card_validations.setVisibility(View.VISIBLE);
          hideAllCards();
          btn_finish.setEnabled(false);
          disableFinishButton();
          btn_save_close.setEnabled(false);
          disableSaveCloseButton();
          try {
            // Old rows are removed first so repeated validation does not pile up duplicates.
            if (lnr_validations_data.getChildCount() > 0) {
              lnr_validations_data.removeAllViews();
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
          for (i = 0; i < validationArray.length(); i++) {


            final LayoutInflater inflater = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);


            // Inflated without a parent, so the layout's root parameters are not applied before it
            // is added.
            View v = inflater.inflate(R.layout.layout_validation_text, null);

            lnr_validations_data.addView(v);

            TextView textView = v.findViewById(R.id.text_label);

            TextView error_msg_text = v.findViewById(R.id.text_error);


            // Each entry needs label_name and error_msg; a missing key throws and the outer catch
            // stops adding the remaining rows.
            final JSONObject jsonObject = validationArray.getJSONObject(i);
            textView.setText("" + jsonObject.getString("label_name"));

            error_msg_text.setText("" + jsonObject.getString("error_msg"));


          }


        } else {
          try {
            card_validations.setVisibility(View.GONE);
            if (taskSettings.getTaskState() == 3) {
              if (taskSettings.isTaskCheckedIn()) {
                btn_finish.setEnabled(true);
                enableFinishButton();
                btn_save_close.setEnabled(true);
                enableSaveCloseButton();
                try {
                  Timber.d("actionFinish " + mPrefsDataManager.getNotificationAction());
                  // A screen opened from a notification action carries "notification" to finish at
                  // once or "notification_save" to save and close, using the same pinning rule as
                  // the buttons.
                  if (mPrefsDataManager.getNotificationAction().equalsIgnoreCase("notification")) {
                    pendingAction = "finish";
                    try {
                      if (taskSettings.getTaskState() == 3) {

                        if (AppUtils.isLockTaskModeActive(getActivity())) {
                          // Only the first form settings entry is read; a value of "true" for lock
                          // on screen PIN means pinned tasks need the device credential before
                          // leaving.
                          if (formSettings.getFormData().getForm_settings().get(0).getGeneral().getIs_lock_task_on_screen_pin().equalsIgnoreCase("true")) {
                            checkDeviceSecurityIfPinned();
                          } else {
                            completeTask();
                          }
                        } else {
                          completeTask();
                        }
                      } else {
                        completeTask();
                      }
                    } catch (Exception e) {
                      e.printStackTrace();
                    }
                  } else if (mPrefsDataManager.getNotificationAction().equalsIgnoreCase("notification_save")) {


                    pendingAction = "save";
                    try {


                      if (taskSettings.getTaskState() == 3) {

                        if (AppUtils.isLockTaskModeActive(getActivity())) {
                          if (formSettings.getFormData().getForm_settings().get(0).getGeneral().getIs_lock_task_on_screen_pin().equalsIgnoreCase("true")) {
                            checkDeviceSecurityIfPinned();
                          } else {
                            saveAndClose("");
                          }
                        } else {
                          saveAndClose("");
                        }
                      } else {
                        saveAndClose("");
                      }
                    } catch (Exception e) {
                      e.printStackTrace();
                    }



                  }
                } catch (Exception e) {
                  e.printStackTrace();
                }

              }
            } else if (taskSettings.getTaskState() == 0) {
              btn_finish.setEnabled(true);
              enableFinishButton();
              btn_save_close.setEnabled(false);
              disableSaveCloseButton();
            }
            // Drawn only on this path, so the score, quotation and closure cards never appear
            // while validation errors are shown.
            setupFinishCards();
          } catch (Exception e) {
            e.printStackTrace();
          }

        }

      } else {
        card_validations.setVisibility(View.GONE);
        if (taskSettings.getTaskState() == 3) {
          if (taskSettings.isTaskCheckedIn()) {
            btn_finish.setEnabled(true);
            enableFinishButton();
            btn_save_close.setEnabled(true);
            enableSaveCloseButton();
            try {
              Timber.d("actionFinish " + mPrefsDataManager.getNotificationAction());
              if (mPrefsDataManager.getNotificationAction().equalsIgnoreCase("notification")) {
                pendingAction = "finish";
                try {

                  if (taskSettings.getTaskState() == 3) {

                    if (AppUtils.isLockTaskModeActive(getActivity())) {
                      if (formSettings.getFormData().getForm_settings().get(0).getGeneral().getIs_lock_task_on_screen_pin().equalsIgnoreCase("true")) {
                        checkDeviceSecurityIfPinned();
                      } else {
                        completeTask();
                      }
                    } else {
                      completeTask();
                    }
                  } else {
                    completeTask();
                  }
                } catch (Exception e) {
                  e.printStackTrace();
                }
              } else if (mPrefsDataManager.getNotificationAction().equalsIgnoreCase("notification_save")) {


                pendingAction = "save";
                try {


                  if (taskSettings.getTaskState() == 3) {

                    if (AppUtils.isLockTaskModeActive(getActivity())) {
                      if (formSettings.getFormData().getForm_settings().get(0).getGeneral().getIs_lock_task_on_screen_pin().equalsIgnoreCase("true")) {
                        checkDeviceSecurityIfPinned();
                      } else {
                        saveAndClose("");
                      }
                    } else {
                      saveAndClose("");
                    }
                  } else {
                    saveAndClose("");
                  }
                } catch (Exception e) {
                  e.printStackTrace();
                }



              }
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        } else if (taskSettings.getTaskState() == 0) {
          btn_finish.setEnabled(true);
          enableFinishButton();
          btn_save_close.setEnabled(false);
          disableSaveCloseButton();

        }

        setupFinishCards();
      }

    } catch (Exception excp) {
      excp.printStackTrace();
    }

  }

  /**
   * Applies the closure settings: "sms" or "email" fills the OTP card with the closure texts and
   * the matching button labels and makes the OTP required, while "none" or empty hides the card.
   * It then enables the OTP button, asks for payment settings, and shows the empty placeholder
   * when no card is visible.
   */
  @Override
  public void showSuccess(String closure_type, String observe_label) {
    closureType = closure_type;
    observeLabel = observe_label;
    Timber.d("is_otp_required closure_type" + closure_type);
    if (closure_type.equalsIgnoreCase("none") || closure_type.length() == 0) {
      card_sms.setVisibility(View.GONE);

    } else {

      if (closure_type.equalsIgnoreCase("sms")) {

        isOtpRequired = true;
        closure_message_text.setText(formSettings.getClosureMessage());
        closure_text.setText(formSettings.getClosureText());
        generate_sms.setText(getResources().getString(R.string.closure_generate_sms));
        btn_resend_sms.setText(getResources().getString(R.string.resemd_sms));
        card_sms.setVisibility(View.VISIBLE);
      } else if (closure_type.equalsIgnoreCase("email")) {
        isOtpRequired = true;
        closure_message_text.setText(formSettings.getClosureMessage());
        closure_text.setText(formSettings.getClosureText());
        generate_sms.setText(getResources().getString(R.string.closure_generate_email));
        btn_resend_sms.setText(getResources().getString(R.string.resemd_email));
        card_sms.setVisibility(View.VISIBLE);

      }


    }
    Timber.d("is_otp_required is_otp_required" + isOtpRequired);

    if (startedTaskUnqId != null) {
      if (!startedTaskUnqId.isEmpty()) {
        if (startedTaskUnqId.equalsIgnoreCase(taskUnqId)) {
          if (taskSettings.getTaskState() == 3) {
            if (taskSettings.isTaskCheckedIn()) {
              // The OTP button is enabled only for the started, checked-in task in state 3 with no
              // enabled payment, so payment comes first. On the first pass paymentData is still
              // null because payment settings are only requested below; showPaymentDetails
              // disables the button later if payment is on.
              if (paymentData != null && paymentData.getIsPaymentEnabled().equalsIgnoreCase("true")) {
                generate_sms.setEnabled(false);
              } else {
                generate_sms.setEnabled(true);
              }

            } else {
              generate_sms.setEnabled(false);
            }
          } else {
            generate_sms.setEnabled(false);
          }
        } else {
          generate_sms.setEnabled(false);
        }
      } else {
        generate_sms.setEnabled(false);
      }
    } else {
      generate_sms.setEnabled(false);
    }
    mPresenter.loadPaymentSettings(taskUnqId);


    try {
      Timber.d("lnr_finish_wrapper   " + lnr_finish_wrapper.getChildCount());
      // The empty placeholder shows only when all nine cards checked here are hidden; any visible
      // card hides it.
      if (card_score.getVisibility() != View.VISIBLE) {
        if (card_lockscore.getVisibility() != View.VISIBLE) {
          if (card_locked_on_otp.getVisibility() != View.VISIBLE) {
            if (card_sms.getVisibility() != View.VISIBLE) {
              if (card_payment.getVisibility() != View.VISIBLE) {
                if (card_print.getVisibility() != View.VISIBLE) {
                  if (card_validations.getVisibility() != View.VISIBLE) {
                    if (card_score_range.getVisibility() != View.VISIBLE) {
                      if (card_quotation.getVisibility() != View.VISIBLE) {
                        lnr_empty_wrapper.setVisibility(View.VISIBLE);

                      } else {
                        lnr_empty_wrapper.setVisibility(View.GONE);
                      }
                    } else {
                      lnr_empty_wrapper.setVisibility(View.GONE);
                    }

                  } else {
                    lnr_empty_wrapper.setVisibility(View.GONE);
                  }

                } else {
                  lnr_empty_wrapper.setVisibility(View.GONE);
                }

              } else {
                lnr_empty_wrapper.setVisibility(View.GONE);
              }

            } else {
              lnr_empty_wrapper.setVisibility(View.GONE);
            }

          } else {
            lnr_empty_wrapper.setVisibility(View.GONE);
          }

        } else {
          lnr_empty_wrapper.setVisibility(View.GONE);
        }

      } else {
        lnr_empty_wrapper.setVisibility(View.GONE);
      }
    } catch (Exception e) {
      e.printStackTrace();

    }
  }

  /**
   * Finishes the task from the screen's state. A checked-in task in state 3 may first have to wait
   * out the minimum time since check-in; it then needs location mode 1 when GPS is mandatory, asks
   * the presenter to check the lock mode for "finish", and stops the notification service. A task
   * in state 0 checks the lock mode for "collection_task", and any other state only saves and
   * closes.
   */
  public void completeTask() {
    try {
      Timber.d("finish");
      if (taskSettings.getTaskState() == 3 && taskSettings.isTaskCheckedIn()) {
        if (formSettings.isMinimumFinishTimeRequired()) {
          long currentDate = DateUtils.getCurrentMillis();
          long checkinTime = taskSettings.getTaskData().getCheck_in_time();
          // Elapsed time since check-in in whole minutes, truncated: 95 minutes and 50 seconds
          // count as 95.
          long milliseconds = currentDate - checkinTime;
          long minutes = TimeUnit.MILLISECONDS.toMinutes(milliseconds);
          Timber.d("finishtimee time_minutes  " + minutes);
          long minutes_time = formSettings.getMinimumFinishTime();
          Timber.d("finishtimee minimum_finish_time_required  " + minutes_time);

          // The earliest finish time is check-in plus the required minutes, so a check-in at 10:00
          // with 90 minutes gives 11:30, formatted by formatTime12h.
          Calendar calendar = Calendar.getInstance();
          calendar.setTimeInMillis(checkinTime);
          calendar.add(Calendar.MINUTE, (int) minutes_time);
          Date currenTimeZone = calendar.getTime();
          Timber.d("finishtimee minimum_finish_time_required  d1  " + currenTimeZone);
          String earliestFinishTime = DateUtils.formatTime12h(currenTimeZone);


          if (milliseconds > minutes) {
            // Splits the required minutes for the message: 90 gives 1 and 30, shown as "1 hour. 30
            // mins "; 120 gives "2 hours. " with no minutes part; 45 gives only "45 mins ".
            long hours1 = minutes_time / 60;
            long minutes1 = minutes_time % 60;

            String text_hour = "";
            String text_minutes = "";
            if (hours1 <= 0) {
              text_hour = "";
            } else if (hours1 <= 1) {
              text_hour = hours1 + " hour. ";
            } else {
              text_hour = hours1 + " hours. ";
            }

            if (minutes1 <= 0) {
              text_minutes = "";
            } else {
              text_minutes = minutes1 + " mins ";
            }
            String message = mDataManager.getCompanyName() + " has made it mandatory to spend a minimum of " + text_hour + text_minutes + "at every location. You can finish after " + earliestFinishTime;

            // Blocks with the message while the elapsed minutes are below the required minutes,
            // for example 45 of 90; dismissing the alert only hides the spinner, so the user must
            // tap finish again later.
            if (minutes_time > minutes) {

              CustomAlerts.showAlertDialog(getActivity(), "", "" + message, "OK", new ActionCallback() {
                @Override
                public void onAction() {
                  try {
                    hideLoading();
                  } catch (Exception e) {
                    e.printStackTrace();
                  }
                }
              });
            } else {
              try {
                Timber.d("finish  ifff");
                if (mDataManager.isGpsMandatory()) {
                  // getLocationMode must return 1 when GPS is mandatory; any other mode shows the
                  // enable-GPS prompt and stops the finish.
                  if (LocationUtils2.getLocationMode(getActivity()) == 1) {
                    mPresenter.checkLockMode(taskUnqId, "finish");

                  } else {
                    showGpsAction(getResources().getString(R.string.enable_gps));
                  }
                } else {
                  mPresenter.checkLockMode(taskUnqId, "finish");

                }
              } catch (Exception e) {
                e.printStackTrace();
                // A failure here also skips stopping the notification service, since the finish
                // did not go ahead.
                return;
              }
              try {

                Intent mintent = new Intent(getActivity(), NotificationActions.class);
                mintent.putExtra(AppConstants.paramKey, "today");
                getActivity().stopService(mintent);

              } catch (Exception e) {
                e.printStackTrace();
              }
            }


          } else {
            try {
              Timber.d("finish  ifff");
              if (mDataManager.isGpsMandatory()) {
                if (LocationUtils2.getLocationMode(getActivity()) == 1) {
                  mPresenter.checkLockMode(taskUnqId, "finish");

                } else {
                  showGpsAction(getResources().getString(R.string.enable_gps));
                }
              } else {
                mPresenter.checkLockMode(taskUnqId, "finish");

              }
            } catch (Exception e) {
              e.printStackTrace();
              return;
            }
            try {

              Intent mintent = new Intent(getActivity(), NotificationActions.class);
              mintent.putExtra(AppConstants.paramKey, "today");
              getActivity().stopService(mintent);

            } catch (Exception e) {
              e.printStackTrace();
            }
          }


        } else {
          try {
            Timber.d("finish  ifff");
            if (mDataManager.isGpsMandatory()) {
              if (LocationUtils2.getLocationMode(getActivity()) == 1) {
                mPresenter.checkLockMode(taskUnqId, "finish");

              } else {
                showGpsAction(getResources().getString(R.string.enable_gps));
              }
            } else {
              mPresenter.checkLockMode(taskUnqId, "finish");

            }
            // On this path the notification service is only stopped when task notifications are
            // enabled in preferences.
            try {
              if (mPrefsDataManager.isTaskNotificationEnabled()) {
                Intent mintent = new Intent(getActivity(), NotificationActions.class);
                mintent.putExtra(AppConstants.paramKey, "today");
                getActivity().stopService(mintent);
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      } else if (taskSettings.getTaskState() == 0) {
        // State 0 tasks run the collection gate, whose answer makes onLockModeValidated call
        // updateTaskState.
        mPresenter.checkLockMode(taskUnqId, "collection_task");
      } else {
        Timber.d("finish elseeee");
        saveAndClose("");

      }
    } catch (SecurityException e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Stores the payment settings and draws the payment card. When payment is enabled, the card
   * shows the text and, when the amount is neither empty nor the text "null", the currency and
   * amount; the lock-on-score button, the OTP button and both bottom buttons are greyed. For the
   * started, checked-in task in state 3 only print and quotation stay usable, while every other
   * case also disables print, quotation and the lock-payment button. Disabled payment hides the
   * card.
   */
  @Override
  public void showPaymentDetails(PaymentModel paymentModel) {

    try {
      Timber.d("paymentData " + paymentModel.getIsPaymentEnabled());
      paymentData = paymentModel;
      if (paymentModel.getIsPaymentEnabled().equalsIgnoreCase("true")) {
        card_payment.setVisibility(View.VISIBLE);
        payment_text.setText("" + paymentModel.getPaymentText());
        try {
          Timber.d("paymentamunt " + paymentModel.getAmount());
          if (paymentModel.getAmount() != null && paymentModel.getAmount().length() != 0 && !paymentModel.getAmount().equalsIgnoreCase("null")) {
            text_payment_currency.setText(AppConstants.currencySymbol);

            text_payment_amount.setText("" + paymentModel.getAmount());
          }

        } catch (Exception e) {
          e.printStackTrace();
        }


        btn_lock_task_on_score.setEnabled(false);
        btn_lock_task_on_score.setBackgroundColor(getResources().getColor(R.color.colorDisable));

        generate_sms.setEnabled(false);

        disableFinishButton();
        disableSaveCloseButton();
        if (startedTaskUnqId != null) {
          if (!startedTaskUnqId.isEmpty()) {
            if (startedTaskUnqId.equalsIgnoreCase(taskUnqId)) {
              if (taskSettings.getTaskState() == 3) {
                if (taskSettings.isTaskCheckedIn()) {
                  Timber.d("is_payment_done " + isPaymentDone);

                  Timber.d("paymentData digital " + paymentModel.isDigitalPayment());
                  Timber.d("paymentData cash " + paymentModel.isCashPayment());

                  btn_cash.setEnabled(false);
                  btn_cash.setTextColor(getResources().getColor(R.color.colorDisable));
                  generate_sms.setEnabled(false);
                  generate_sms.setTextColor(getResources().getColor(R.color.colorDisable));
                  btn_payment.setEnabled(false);
                  btn_payment.setTextColor(getResources().getColor(R.color.colorDisable));
                  btn_print.setEnabled(true);
                  btn_print.setTextColor(getResources().getColor(R.color.colorPrimary));
                  ch_quotation.setEnabled(true);


                } else {
                  btn_payment.setEnabled(false);
                  btn_payment.setTextColor(getResources().getColor(R.color.colorDisable));
                  btn_cash.setEnabled(false);
                  btn_cash.setTextColor(getResources().getColor(R.color.colorDisable));
                  btn_print.setEnabled(false);
                  btn_print.setTextColor(getResources().getColor(R.color.colorDisable));
                  ch_quotation.setEnabled(false);

                  btn_lock_payment.setEnabled(false);
                }

              } else {
                btn_payment.setEnabled(false);
                btn_payment.setTextColor(getResources().getColor(R.color.colorDisable));
                btn_cash.setEnabled(false);
                btn_cash.setTextColor(getResources().getColor(R.color.colorDisable));
                btn_print.setEnabled(false);
                btn_print.setTextColor(getResources().getColor(R.color.colorDisable));
                ch_quotation.setEnabled(false);
                btn_lock_payment.setEnabled(false);
              }

            } else {
              btn_payment.setEnabled(false);
              btn_payment.setTextColor(getResources().getColor(R.color.colorDisable));
              btn_cash.setEnabled(false);
              btn_cash.setTextColor(getResources().getColor(R.color.colorDisable));
              btn_print.setEnabled(false);
              btn_print.setTextColor(getResources().getColor(R.color.colorDisable));
              ch_quotation.setEnabled(false);
              btn_lock_payment.setEnabled(false);
            }
          } else {
            btn_payment.setEnabled(false);
            btn_payment.setTextColor(getResources().getColor(R.color.colorDisable));
            btn_cash.setEnabled(false);
            btn_cash.setTextColor(getResources().getColor(R.color.colorDisable));
            btn_print.setEnabled(false);
            btn_print.setTextColor(getResources().getColor(R.color.colorDisable));
            ch_quotation.setEnabled(false);
            btn_lock_payment.setEnabled(false);
          }
        } else {

          btn_payment.setEnabled(false);
          btn_payment.setTextColor(getResources().getColor(R.color.colorDisable));
          btn_cash.setEnabled(false);
          btn_cash.setTextColor(getResources().getColor(R.color.colorDisable));
          btn_print.setEnabled(false);
          btn_print.setTextColor(getResources().getColor(R.color.colorDisable));
          btn_lock_payment.setEnabled(false);
          ch_quotation.setEnabled(false);
        }


      } else {
        card_payment.setVisibility(View.GONE);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * Handles the two results this screen asks for: code 2000 from the payment app and code 1 from
   * the device credential screen. After either, unless the first block threw, the lock-on-score
   * and OTP buttons are enabled again.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    try {
      hideKeyboard();
      if (requestCode == 2000) {
        if (resultCode == Activity.RESULT_OK) {
          // fetch the message String
          if (data != null) {
            try {
              String info = data.getStringExtra(AppConstants.paramKey);

              if (info != null) {

                JSONObject response = new JSONObject(info);


                Timber.d("response json   " + response);

                // "success" greys both payment buttons and shows the success text, "error" shows
                // the remarks and the failure text, and any other status changes neither. In every
                // case the response is saved with the started task id and counts as a payment
                // attempt.
                String type = response.getString("status");
                if (type.equalsIgnoreCase("success")) {
                  btn_payment.setEnabled(false);
                  btn_payment.setTextColor(getResources().getColor(R.color.colorDisable));
                  payment_text.setText(getResources().getString(R.string.text_payment_success));

                  btn_cash.setEnabled(false);
                  btn_cash.setTextColor(getResources().getColor(R.color.colorDisable));
                } else if (type.equalsIgnoreCase("error")) {
                  showError("" + response.getString("remarks"));
                  payment_text.setText(getResources().getString(R.string.text_payment_failed));
                }
                isPaymentDone = true;
                response.put("task_unq_id", startedTaskUnqId);
                mPresenter.savePaymentResponse(response);

                // Whether a payment result locks the task depends on its outcome: an error locks
                // only with lock-on-failure set, a success only with lock-on-success set.
                if (type.equalsIgnoreCase("error")) {
                  if (paymentData.isLockOnFailure()) {
                    updateScoreCards(FormConstants.lockModePayment);
                  }
                } else {
                  if (type.equalsIgnoreCase("success")) {
                    if (paymentData.isLockOnSuccess()) {
                      updateScoreCards(FormConstants.lockModePayment);
                    }
                  }

                }
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        }

      } else if (requestCode == 9371) {
        Timber.d("onActivityResult REQUEST_CODE_UNLOCK");
      } else if (requestCode == 1) {
        if (resultCode == Activity.RESULT_OK) {
          // If the user entered a valid KeyguardManager credential, stop screen pinnig.
          Timber.d("onActivityResult REQUEST_CODE_CONFIRM_DEVICE_CREDENTIALS RESULT_OK");
          try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
              Timber.d("onActivityResult pinScreen lockmode ****  " + AppUtils.isLockTaskModeActive(getActivity()));
              if (AppUtils.isLockTaskModeActive(getActivity())) {
                // Kiosk tasks stay pinned after the credential check; others leave lock task mode
                // before the pending action runs.
                if (!taskSettings.getTaskData().isIs_kiosk()) {
                  getActivity().stopLockTask();
                }
              }
            }
          } catch (Exception e) {
            e.printStackTrace();
          }


          // "finish" and "schedule" are resumed after the credential check. Every other pending
          // action saves and closes.
          if (pendingAction.equalsIgnoreCase("finish")) {
            completeTask();
          } else if (pendingAction.equalsIgnoreCase("schedule")) {
            scheduleTask();
          } else {
            saveAndClose("");
          }

        } else {
          Timber.d(
              "onActivityResult REQUEST_CODE_CONFIRM_DEVICE_CREDENTIALS");

        }
      }
    } catch (Exception e) {
      e.printStackTrace();
      return;
    }
    // Also runs for codes other than 2000 and 1, and a null data intent throws inside this block,
    // where the catch only logs it.
    try {
      btn_lock_task_on_score.setEnabled(true);
      btn_lock_task_on_score.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

      generate_sms.setEnabled(true);
      Timber.d("Finish on activity result info " + data.getStringExtra(AppConstants.paramKey));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Starts a scheduled task: the task's scheduler_data JSON is read into a SchedulerModel and its
   * start and end times are parsed as timestamps with milliseconds and a literal Z. Only when the
   * presenter accepts that window is the task started; missing or unreadable scheduler data shows
   * an error, and a rejected window shows nothing here.
   */
  public void scheduleTask() {
    SchedulerModel schedulerData = null;
    try {

      schedulerData = new Gson().fromJson(taskSettings.getTaskData().getScheduler_data(),
          SchedulerModel.class);
    } catch (Exception e1) {
      e1.printStackTrace();
    }
    try {
      if (schedulerData != null) {
        Date startTime = DateUtils.
            parseWithPattern(schedulerData.getStartTime(),
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        Date endTime = DateUtils
            .parseWithPattern(schedulerData.getEndTime(),
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        if (mPresenter.isValidSchedule(startTime, endTime)) {


          mPresenter.startScheduledTask(taskUnqId);
        }
      } else {
        showError("Please select valid data/time of schedule");
      }


    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * Answers a QR-based OTP request by opening the back-camera scanner, whose result is matched as
   * the OTP. The OTP button is then relabelled "ReScan" with its own listener; that listener
   * replaces the click binding ButterKnife set, so later taps rescan instead of going through
   * checkLockMode.
   */
  @Override
  public void showTitle(String message) {
    try {
      hideLoading();
      try {
        Timber.d("scanQrcode scanBarcode");
        QrCodeReaderBuilder scanner = new QrCodeReaderBuilder();
        scanner.setActivity(getActivity());
        scanner.setAutoFocusEnabled(true);
        scanner.setBeepEnabled(true);
        scanner.useBackCamera();
        scanner.useCenterTracker();
        scanner.setScanText("Scanning Qrcode...");
        scanner.setResultListener(new ScanLauncher.ScanListener() {
          @Override
          public void onScanCompleted(ScanResult scanResult) {
            matchScannedOtp(scanResult);
          }
        });
        scanner.build().startScan();
        try {

          generate_sms.setText("ReScan");
          generate_sms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              try {


                Timber.d("scanQrcode scanBarcode ReScan");
                QrCodeReaderBuilder scanner = new QrCodeReaderBuilder();
                scanner.setActivity(getActivity());
                scanner.setAutoFocusEnabled(true);
                scanner.setBeepEnabled(true);
                scanner.useBackCamera();
                scanner.useCenterTracker();
                scanner.setScanText("Scanning Qrcode...");
                scanner.setResultListener(new ScanLauncher.ScanListener() {
                  @Override
                  public void onScanCompleted(ScanResult scanResult) {
                    matchScannedOtp(scanResult);
                  }
                });
                scanner.build().startScan();
              } catch (Exception e) {
                e.printStackTrace();
              }
            }
          });
        } catch (Exception e) {
          e.printStackTrace();
        }
      } catch (Exception e) {
        e.printStackTrace();
      }

      Timber.d("open t otp scanner ");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * The scanned QR code is the closure OTP, matched as a typed one is.
   */
  private void matchScannedOtp(ScanResult scanResult) {
    showLoading();
    // The local numeric task id is sent next to the unique id, read from the database at the
    // moment of the scan.
    mPresenter.validateOtp(taskUnqId, "" + mDataManager.getTaskByUnqId(taskUnqId).getId(), observeLabel, scanResult.getQRCode(), closureType);
  }

  /**
   * Receives the attendance status; only "attendance_marked" or "attendance_not_required" lets the
   * flow continue elsewhere, and any other status hides the spinner and asks the user to mark
   * attendance.
   */
  @Override
  public void openPaymentUrl(String status, String message) {
    try {
      if (!status.equalsIgnoreCase("attendance_marked") && !status.equalsIgnoreCase("attendance_not_required")) {
        hideLoading();
        showMarkAttendanceAction(getResources().getString(R.string.text_task_attendance_mandatory_error));
      }

    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * The attendance answer of the presenter goes on as openPaymentUrl does.
   */
  @Override
  public void onAttendanceStatus(String type, String manualMarkedStatus) {
    openPaymentUrl(type, manualMarkedStatus);
  }

  /**
   * The lock read back from the task is applied as setProgress applies a lock.
   */
  @Override
  public void onTaskLocked(int lockStatus) {
    setProgress(lockStatus);
  }

  // The presenter's callbacks below go on to the handlers above that do the same work.
  @Override
  public void onValidationResult(JSONArray result) {
    showReceiptData(result);
  }

  @Override
  public void showCompletionPercentage(int percentage) {
    showRetryCount(percentage);
  }

  @Override
  public void showScorePercentage(double percentage) {
    setAmount(percentage);
  }

  @Override
  public void showMarksCategory(String title, String description) {
    showAlert(title, description);
  }

  @Override
  public void showCategoryImage(Bitmap image) {
    showCompanyLogo(image);
  }

  @Override
  public void showPaymentOptions(PaymentModel model) {
    showPaymentDetails(model);
  }

  @Override
  public void onClosureOtpSettings(String type, String value) {
    showSuccess(type, value);
  }

  @Override
  public void onClosureOtpSent() {
    onOtpSent();
  }

  @Override
  public void onClosureOtpVerified() {
    finishPayment();
  }

  @Override
  public void onClosureTotpSent(String message) {
    showTitle(message);
  }

  @Override
  public void onCashPaymentInitiated(String message) {
    showPaymentMode(message);
  }

  @Override
  public void showUrlMessage(String title, String url) {
    showWarning(title, url);
  }

  @Override
  public void showTextMessage(String title, String message) {
    showMessage(title, message);
  }

  /**
   * No closure message for this state: the finish flow goes on at once.
   */
  @Override
  public void hideMessage() {
    hideProgress();
  }

  /**
   * The target state of the workflow move goes on as the stage id of the finish record.
   */
  @Override
  public void onWorkflowMove(String stage, String message) {
    showDialog(stage, message);
  }

  /**
   * The presenter's call once the finish record is saved.
   */
  @Override
  public void hideLoading2() {
    onTaskFinished();
  }

  /**
   * Shows the shared loading spinner whenever the presenter starts a slow step.
   */
  @Override
  public void showProgress() {
    showLoading();
  }

  @Override
  public void onTimerTick(int secondsUntilFinished, CountDownTimer countDownTimer) {

  }

  @Override
  public void showPaymentStatus(boolean status, String message) {

  }

  @Override
  public void updateCount(int count) {

  }

  @Override
  public void onSuccess() {

  }

  @Override
  public void onFailure() {

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

  }

  /**
   * Shows the score percentage truncated to an int, so 67.9 fills the bar to 67, and colours it
   * with the form's progress and background colours as parsed by Color.parseColor; a colour that
   * fails to parse keeps the default tint. It then asks for the closure settings, continuing the
   * card chain.
   */
  @Override
  public void setAmount(double calculatePercentage) {
    Timber.d("finish_fragment on create calculatePercentage " + calculatePercentage);
    progressBar_scores.setProgress((int) calculatePercentage);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

      try {
        progressBar_scores.setProgressTintList(ColorStateList.valueOf(Color.parseColor(formSettings.getScoreProgressColor())));
        progressBar_scores
            .setProgressBackgroundTintList(ColorStateList.valueOf(Color.parseColor(formSettings.getScoreBackgroundColor())));
      } catch (Exception e) {
        e.printStackTrace();
      }

    }
    mPresenter.loadClosureSettings(taskUnqId);

  }

  /**
   * Called when the OTP has been sent: shows the OTP input, greys both payment buttons and turns
   * the generate button into a validate button. "Generate SMS" and "validate SMS" both become
   * "validate SMS", and any other label becomes "validate email". The presenter's OTP timer then
   * reports back through startTimer.
   */
  @Override
  public void onOtpSent() {
    hideLoading();
    input_layout_otp.setVisibility(View.VISIBLE);
    generate_sms.setEnabled(true);
    generate_sms.setTextColor(getResources().getColor(R.color.colorPrimaryDark));

    btn_cash.setEnabled(false);
    btn_cash.setTextColor(getResources().getColor(R.color.colorDisable));
    btn_payment.setEnabled(false);
    btn_payment.setTextColor(getResources().getColor(R.color.colorDisable));


    // Labels decide the OTP phase: onLockModeValidated only validates the typed code once the
    // label is no longer a generate label.
    if (generate_sms.getText().toString().equalsIgnoreCase(getString(R.string.closure_generate_sms) + "")) {

      generate_sms.setText(getString(R.string.closure_validate_sms) + "");
    } else {
      if (generate_sms.getText().toString().equalsIgnoreCase(getString(R.string.closure_validate_sms) + "")) {

        generate_sms.setText(getString(R.string.closure_validate_sms) + "");
      } else {

        generate_sms.setText(getString(R.string.closure_validate_email) + "");
      }

    }
    mPresenter.startOtpTimer();
    try {
      piwikTracker.trackEvent(getActivity(), getResources().getString(R.string.piwik_title_task), getResources().getString(R.string.action_otp_validated));
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      showError(getResources().getString(R.string.enter_otp_message));
    } catch (Exception e) {
      e.printStackTrace();
    }


  }

  /**
   * Shows form completeness, so 75 fills the bar to 75 and reads "75%", then asks the presenter
   * for the finish settings.
   */
  @Override
  public void showRetryCount(int calculatePercentage) {
    Timber.d("finish_fragment on create total compltenes " + calculatePercentage);

    progressBar_completeness.setProgress(calculatePercentage);
    text_completed_percentage.setText(calculatePercentage + "%");
    mPresenter.loadFinishSettings(formSettingsData, taskUnqId);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    // The view is inflated first so ButterKnife can bind to it, and injection comes before
    // anything that reads an injected field.
    rootView = inflater.inflate(R.layout.fragment_finish, container, false);
    activityComponent().inject(this);
    ButterKnife.bind(this, rootView);
    // Attaching the view lets the presenter's callbacks reach this fragment; refreshTaskState
    // relies on it.
    mPresenter.onAttach(this);
    taskUnqId = mPrefsDataManager.getCurrentTaskId();

    formSettingsData = mPrefsDataManager.getFormSettingsData();

    Timber.d("Activityfragment finish_fragment on create");
    // A visibility hint that arrived before the view existed could not refresh the screen, so the
    // refresh is done here instead.
    if (!isDataLoaded) {
      if (isVisibleHintReceived) {
        refreshTaskState();
      }

    }
    try {
      // Sets the app-wide currency symbol that the discount, amount and payment texts use; a
      // failure keeps the previous symbol.
      AppConstants.currencySymbol = formSettings.getCurrencySymbol();
    } catch (Exception e) {
    }


    return rootView;
  }

  /**
   * Sets the marks category image; runOnUiThread lets the presenter call this from any thread, and
   * a null bitmap keeps the old image.
   */
  @Override
  public void showCompanyLogo(final Bitmap companyLogo) {
    try {
      getActivity().runOnUiThread(new Runnable() {
        @Override
        public void run() {


          if (companyLogo != null) {
            score_range_image.setImageBitmap(companyLogo);
          }
        }
      });
    } catch (Exception e) {
      e.printStackTrace();
    }

  }


  @Override
  public void onDestroyView() {
    super.onDestroyView();
    try {
      if (retryTimer != null) {
        // Stops the OTP countdown so it cannot update views that are gone.
        retryTimer.cancel();
      }
    } catch (NullPointerException e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Runs once the finish is saved: leaves lock task mode unless the task is a kiosk task, clears
   * the task cache, and passes "completed" to saveAndClose so the task is not deferred again.
   */
  @Override
  public void onTaskFinished() {
    try {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        Timber.d("pinScreen lockmode ****  " + AppUtils.isLockTaskModeActive(getActivity()));
        if (AppUtils.isLockTaskModeActive(getActivity())) {
          if (!taskSettings.getTaskData().isIs_kiosk()) {
            getActivity().stopLockTask();
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      hideLoading();
      mPresenter.clearTaskCache();
      saveAndClose("completed");
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * Runs the gate the presenter allowed. "marks" locks on score; "otp" either validates the typed
   * code or, while the button still shows a generate label, requests an OTP as a QR code or by SMS
   * or email; "payment" opens the payment app; "cash_payment" records cash; "collection_task"
   * updates the task state. Any other mode is the finish itself, refused while payment is pending
   * on a visible payment card or an OTP is still required.
   */
  @Override
  public void onLockModeValidated(boolean validate, String lockMode) {
    Timber.d("isValidationRequired  validate   " + validate + " lock mode  " + lockMode);
    if (lockMode.equalsIgnoreCase("marks")) {
      updateScoreCards(FormConstants.lockModeMarks);
    } else if (lockMode.equalsIgnoreCase("otp")) {
      showLoading();
      String taskId = "" + mDataManager.getTaskByUnqId(taskUnqId).getId();
      // A validate label means an OTP was already sent, so the typed code is checked; a generate
      // label asks for a new one.
      if (!generate_sms.getText().toString().equalsIgnoreCase("" + getString(R.string.closure_generate_sms))
          && !generate_sms.getText().toString().equalsIgnoreCase("" + getString(R.string.closure_generate_email))) {
        mPresenter.validateOtp(taskUnqId, taskId, observeLabel, "" + et_text_otp.getText(), closureType);
      } else {
        try {
          piwikTracker.trackEvent(getActivity(), getResources().getString(R.string.piwik_title_task), getResources().getString(R.string.action_request_otp));
        } catch (Exception e) {
          e.printStackTrace();
        }
        if (formSettings.isQrOtpEnabled()) {
          try {
            mPresenter.generateQrOtp(taskUnqId, taskId, observeLabel, closureType);
          } catch (Exception e) {
            e.printStackTrace();
          }
        } else {
          mPresenter.sendOtp(paymentData, taskUnqId, taskId, observeLabel, closureType);
        }
      }
    } else if (lockMode.equalsIgnoreCase("payment")) {
      try {
        launchSwipePayment(paymentData);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else if (lockMode.equalsIgnoreCase("cash_payment")) {
      try {
        mPresenter.collectCash(paymentData, taskUnqId);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else if (lockMode.equalsIgnoreCase("collection_task")) {
      try {
        mPresenter.updateTaskState(0, 1, taskUnqId);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else if (card_payment.getVisibility() == View.VISIBLE) {
      if (!isPaymentDone) {
        showError(getString(R.string.error_payment_validation_required));
      } else {
        try {
          Timber.d("is_otp_required " + isOtpRequired);
          if (isOtpRequired) {
            showError(getString(R.string.error_otp_validation_required));
          } else {
            try {
              mPresenter.proceedToFinish();
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    } else {
      Timber.d("is_otp_required " + isOtpRequired);
      if (isOtpRequired) {
        showError(getString(R.string.error_otp_validation_required));
      } else {
        try {
          mPresenter.proceedToFinish();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
  }

  /**
   * Routes the bound buttons; finish, save-close and schedule-now set pendingAction first so a
   * device credential check can resume the right action.
   */
  @OnClick(value = {R.id.btnClose, R.id.btnScheduleNow, R.id.btn_finish, R.id.btn_save_close, R.id.generate_sms, R.id.btn_payment, R.id.btn_cash, R.id.btn_resend_sms, R.id.btn_lock_payment, R.id.btn_lock_task_on_score, R.id.btn_print})
  void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_print:
        try {
          PaymentModel paymentModel = new PaymentModel();
          // Print sends a fixed test text through the same external app path as a payment, typed
          // "print".
          paymentModel.setPrintText("Demo Printer Test String ******  ");
          paymentModel.setTitle("FeetPort");
          paymentModel.setSubTitle("");
          paymentModel.setType("print");
          launchSwipePayment(paymentModel);
        } catch (Exception e) {
          e.printStackTrace();
        }

        break;
      case R.id.btn_lock_task_on_score:
        try {
          // Asks to lock on marks; the answer arrives in onLockModeValidated as "marks".
          mPresenter.checkLockMode(taskUnqId, "marks");
        } catch (Exception e) {
          e.printStackTrace();
        }

        break;
      case R.id.btn_lock_payment:
        try {
          Timber.d("btn_lock_payment " + btn_lock_payment.getText().toString());
          // The lock-payment button cycles through three labels: collect shows the amount field
          // and waits for input, lock checks the amount and opens the allowed payment buttons, and
          // unlock reopens the amount for editing and clears the payment result.
          if (btn_lock_payment.getText().toString().equalsIgnoreCase("" + getActivity().getResources().getString(R.string.text_collect))) {
            collect_amount_layout.setVisibility(View.VISIBLE);
            btn_lock_payment.setText(getActivity().getResources().getString(R.string.text_lock_payment));
            btn_lock_payment.setEnabled(false);
            btn_lock_payment.setTextColor(getActivity().getResources().getColor(R.color.colorDisable));

          } else if (btn_lock_payment.getText().toString().equalsIgnoreCase("" + getActivity().getResources().getString(R.string.text_unlock_payment))) {

            text_payment_collected.setEnabled(true);
            text_collect_amount.setEnabled(true);

            btn_lock_payment.setText(getActivity().getResources().getString(R.string.text_lock_payment));
            text_payment_collected.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            text_collect_amount.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            isPaymentDone = false;
            btn_payment.setEnabled(false);
            btn_payment.setTextColor(getResources().getColor(R.color.colorDisable));
            btn_cash.setEnabled(false);
            btn_cash.setTextColor(getResources().getColor(R.color.colorDisable));
          } else if (btn_lock_payment.getText().toString().equalsIgnoreCase("" + getActivity().getResources().getString(R.string.text_lock_payment))) {
            try {
              if (("" + text_payment_amount.getText()) != null) {


                // The collected amount may not exceed the total: with a total of 500, 600 shows
                // the error and 450 is accepted. Text that is not a number throws and the catch
                // leaves everything unchanged.
                double total_amount = Double.parseDouble("" + text_payment_amount.getText());
                double collected_amount = Double.parseDouble("" + text_payment_collected.getText());
                if (collected_amount > total_amount) {
                  showError("Collected Amount should be less than " + total_amount);
                } else {
                  // Each payment button is enabled only when the payment settings allow that
                  // method; the OTP button is greyed too when digital payment is off.
                  if (!paymentData.isDigitalPayment()) {
                    btn_payment.setEnabled(false);
                    btn_payment.setTextColor(getResources().getColor(R.color.colorDisable));

                    generate_sms.setEnabled(false);

                    generate_sms.setTextColor(getResources().getColor(R.color.colorDisable));


                  } else {

                    btn_payment.setEnabled(true);
                    btn_payment.setTextColor(getResources().getColor(R.color.colorGreen));
                  }
                  if (!paymentData.isCashPayment()) {
                    btn_cash.setEnabled(false);
                    btn_cash.setTextColor(getResources().getColor(R.color.colorDisable));


                  } else {

                    btn_cash.setEnabled(true);
                    btn_cash.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                  }
                  try {
                    text_payment_collected.setEnabled(false);
                    text_collect_amount.setEnabled(false);
                    btn_lock_payment.setText(getActivity().getResources().getString(R.string.text_unlock_payment));
                    text_payment_collected.setTextColor(getResources().getColor(R.color.colorDisable));
                    text_collect_amount.setTextColor(getResources().getColor(R.color.colorDisable));
                  } catch (Exception e) {
                    e.printStackTrace();
                  }

                }
              }
            } catch (Exception e) {
              e.printStackTrace();
            }


          }
          text_payment_collected.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
              // The lock button becomes usable as soon as any amount is typed and is disabled
              // again when the field is emptied.
              if (s.toString().length() != 0) {
                btn_lock_payment.setEnabled(true);
                btn_lock_payment.setTextColor(getResources().getColor(R.color.colorPrimaryDark));

              } else {
                if (s.toString().trim().length() == 0) {
                  btn_lock_payment.setEnabled(false);
                  btn_lock_payment.setTextColor(getResources().getColor(R.color.colorDisable));

                }

              }
            }
          });

        } catch (Exception e) {
          e.printStackTrace();
        }

        break;

      case R.id.btn_resend_sms:
        try {
          // Resend swaps the resend button for the countdown text until startTimer reports "done".
          showLoading();
          String taskId = "" + mDataManager.getTaskByUnqId(taskUnqId).getId();
          mPresenter.sendOtp(paymentData, taskUnqId, taskId, observeLabel, closureType);
          btn_resend_sms.setVisibility(View.GONE);
          text_retry_timer.setVisibility(View.VISIBLE);
        } catch (Exception e) {
          e.printStackTrace();
        }
        try {
          piwikTracker.trackEvent(getActivity(), getResources().getString(R.string.piwik_title_task), getResources().getString(R.string.action_request_otp));
        } catch (Exception e) {
          e.printStackTrace();
        }
        break;
      case R.id.btn_cash:

        try {
          // Cash goes through the lock check first; the lock-payment button is greyed so the
          // amount cannot change while cash is recorded.
          mPresenter.checkLockMode(taskUnqId, "cash_payment");
          btn_lock_payment.setEnabled(false);
          btn_lock_payment.setTextColor(getResources().getColor(R.color.colorDisable));
        } catch (Exception e) {
          try {
            e.printStackTrace();
          } catch (Exception e1) {
            e1.printStackTrace();
          }
        }

        break;
      case R.id.btn_payment:
        try {
          mPresenter.checkLockMode(taskUnqId, "payment");
        } catch (Exception e) {
          e.printStackTrace();
        }
        break;
      case R.id.btnScheduleNow:
        try {
          pendingAction = "schedule";
          try {
            // Only a task in state 1 checks pinning before scheduling; other states schedule
            // directly.
            if (taskSettings.getTaskState() == 1) {

              if (AppUtils.isLockTaskModeActive(getActivity())) {
                if (formSettings.getFormData().getForm_settings().get(0).getGeneral().getIs_lock_task_on_screen_pin().equalsIgnoreCase("true")) {
                  checkDeviceSecurityIfPinned();
                } else {
                  scheduleTask();
                }
              } else {
                scheduleTask();
              }
            } else {
              scheduleTask();
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
        break;
      case R.id.btnClose:
        // Online tasks just close; offline ones return to the task list with the task id.
        if (requireArguments().getBoolean("isOnline")) {
          requireActivity().finish();
        } else {
          Intent resultIntent = new Intent(getActivity(), TaskStageListActivity.class);
          resultIntent.addFlags(
              (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
          resultIntent.putExtra(AppConstants.paramKey,
              "");
          resultIntent.putExtra(AppConstants.param1Key,
              "" + taskSettings.getTaskData().getUnq_id());
          startActivity(resultIntent);
          getActivity().finish();
        }
        break;
      case R.id.generate_sms:
        try {
          mPresenter.checkLockMode(taskUnqId, "otp");
        } catch (Exception e) {
          e.printStackTrace();
        }
        break;
      case R.id.btn_finish:
        try {
          pendingAction = "finish";
          // Marks this as a true finish for submitFinish, unlike save-close.
          isFinishAction = true;
          try {
            // Only a task in state 3 can require the credential check; other states go straight to
            // completeTask.
            if (taskSettings.getTaskState() == 3) {

              if (AppUtils.isLockTaskModeActive(getActivity())) {
                if (formSettings.getFormData().getForm_settings().get(0).getGeneral().getIs_lock_task_on_screen_pin().equalsIgnoreCase("true")) {
                  checkDeviceSecurityIfPinned();
                } else {
                  completeTask();
                }
              } else {
                completeTask();
              }
            } else {
              completeTask();
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        } catch (Exception e) {
          e.printStackTrace();
        }

        break;
      case R.id.btn_save_close:
        try {
          pendingAction = "save";
          isFinishAction = false;
          TaskMetaData taskMetaData = mDataManager.getTaskByUnqId(taskUnqId);
          WorkFlow workFlow = mDataManager.getWorkFlowByState("" + taskMetaData.getState());
          // A workflow with a backward state moves the task through completeTask and its lock
          // gates; without one, the task is saved and closed.
          if (workFlow.getMeta().getBackwardState() != null) {

            try {


              if (taskSettings.getTaskState() == 3) {

                if (AppUtils.isLockTaskModeActive(getActivity())) {
                  if (formSettings.getFormData().getForm_settings().get(0).getGeneral().getIs_lock_task_on_screen_pin().equalsIgnoreCase("true")) {
                    checkDeviceSecurityIfPinned();
                  } else {
                    completeTask();
                  }
                } else {
                  completeTask();
                }
              } else {
                completeTask();
              }
            } catch (Exception e) {
              e.printStackTrace();
            }

          } else {

            try {


              if (taskSettings.getTaskState() == 3) {

                if (AppUtils.isLockTaskModeActive(getActivity())) {
                  if (formSettings.getFormData().getForm_settings().get(0).getGeneral().getIs_lock_task_on_screen_pin().equalsIgnoreCase("true")) {
                    checkDeviceSecurityIfPinned();
                  } else {
                    // A task not yet saved asks for confirmation first; confirming saves and
                    // closes and marks the started task as saved, so later saves skip the dialog.
                    if (!taskSettings.getTaskData().isIs_task_saved()) {
                      CustomAlerts.showSaveTaskAlert(getActivity(), new ActionCallback() {
                        @Override
                        public void onAction() {
                          try {
                            saveAndClose("");
                            mPresenter.markTaskSaved(startedTaskUnqId);
                          } catch (Exception e) {
                            e.printStackTrace();
                          }
                        }
                      });
                    } else {
                      saveAndClose("");
                    }
                  }
                } else {
                  if (!taskSettings.getTaskData().isIs_task_saved()) {
                    CustomAlerts.showSaveTaskAlert(getActivity(), new ActionCallback() {
                      @Override
                      public void onAction() {
                        try {
                          saveAndClose("");
                          mPresenter.markTaskSaved(startedTaskUnqId);
                        } catch (Exception e) {
                          e.printStackTrace();
                        }
                      }
                    });
                  } else {
                    saveAndClose("");
                  }
                }
              } else {

                // A task in state 5 is saved and closed without the confirmation dialog.
                if (taskSettings.getTaskState() == 5) {
                  saveAndClose("");
                } else {
                  if (!taskSettings.getTaskData().isIs_task_saved()) {
                    CustomAlerts.showSaveTaskAlert(getActivity(), new ActionCallback() {
                      @Override
                      public void onAction() {
                        try {
                          saveAndClose("");
                          mPresenter.markTaskSaved(startedTaskUnqId);
                        } catch (Exception e) {
                          e.printStackTrace();
                        }
                      }
                    });
                  } else {
                    saveAndClose("");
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

        break;

    }
  }

  /**
   * Receives each tick of the OTP countdown: "done" hides the countdown and shows the resend
   * button, and any other value is shown after the retry text. While the OTP is not yet locked, it
   * also shows the input and relabels the generate button the way onOtpSent does.
   */
  @Override
  public void startTimer(String time, CountDownTimer initTimer) {
    try {
      retryTimer = initTimer;
      if (time.equalsIgnoreCase("done")) {
        text_retry_timer.setVisibility(View.GONE);
        btn_resend_sms.setVisibility(View.VISIBLE);
      } else {
        text_retry_timer.setText(getString(R.string.retry_timer).concat(" " + time));

      }
      if (card_locked_on_otp.getVisibility() != View.VISIBLE) {
        input_layout_otp.setVisibility(View.VISIBLE);
        if (generate_sms.getText().toString().equalsIgnoreCase(getString(R.string.closure_generate_sms) + "")) {

          generate_sms.setText(getString(R.string.closure_validate_sms) + "");
        } else {
          if (generate_sms.getText().toString().equalsIgnoreCase(getString(R.string.closure_validate_sms) + "")) {

            generate_sms.setText(getString(R.string.closure_validate_sms) + "");
          } else {

            generate_sms.setText(getString(R.string.closure_validate_email) + "");
          }

        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Refreshes the screen each time it becomes visible with its view created; a hint that arrives
   * before the view exists only sets the flags so onCreateView does the refresh. The current
   * screen key is stored on every call.
   */
  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    try {
      Timber.d("Activityfragment finish fragment setUserVisibleHint  " + isVisible());
      if (isVisibleToUser) {
        if (getView() != null) {
          isDataLoaded = false;
          isVisibleHintReceived = true;
          refreshTaskState();
        }
      } else {
        isVisibleHintReceived = true;
        isDataLoaded = false;

      }

    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      mPrefsDataManager.setCurrentScreen(AppConstants.taskClosureDetailsKey);
    } catch (Exception e) {

    }

  }

  /**
   * Records a cash payment: greys both payment buttons, saves a "cash" record with the started
   * task id and the presenter's data, and locks the task when lock-on-success is set. The
   * lock-on-score and OTP buttons are enabled again afterwards.
   */
  @Override
  public void showPaymentMode(String response_data) {
    try {
      btn_cash.setEnabled(false);
      btn_cash.setTextColor(getResources().getColor(R.color.colorDisable));
      btn_payment.setEnabled(false);
      btn_payment.setTextColor(getResources().getColor(R.color.colorDisable));
      JSONObject response = new JSONObject();
      isPaymentDone = true;
      response.put("task_unq_id", startedTaskUnqId);
      response.put("meta_data", response_data);
      response.put("type", "cash");
      mPresenter.savePaymentResponse(response);
      if (paymentData.isLockOnSuccess()) {
        updateScoreCards(FormConstants.lockModePayment);
      }
      btn_lock_task_on_score.setEnabled(true);
      btn_lock_task_on_score.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

      generate_sms.setEnabled(true);
    } catch (Exception e) {
      e.printStackTrace();
    }


  }

  @Override
  public void onResume() {
    super.onResume();
    try {
      Timber.d("onresume ****** finish ");

      // Shake detection runs only while this fragment is resumed; onPause stops it.
      ShakeDetector.start();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  /**
   * Runs once the closure OTP is verified: locks the task in OTP mode, shows the locked card
   * instead of the OTP card, stops the countdown, colours the finish button and counts the gate as
   * passed so onLockModeValidated lets the finish go ahead.
   */
  @Override
  public void finishPayment() {
    try {
      hideLoading();
      Timber.d("otpvalidated");
      updateScoreCards(FormConstants.lockModeOtp);

      try {
        showError(getResources().getString(R.string.complete_task_message));
      } catch (Exception e) {
        e.printStackTrace();
      }
      card_locked_on_otp.setVisibility(View.VISIBLE);
      card_sms.setVisibility(View.GONE);
      isOtpRequired = false;
      if (retryTimer != null) {
        retryTimer.cancel();
      }
      enableFinishButton();
      isPaymentDone = true;
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Shows an info dialog with the given text; its action continues the finish through
   * hideProgress, like showMessage.
   */
  @Override
  public void showWarning(String title, String faqs) {
    try {
      CustomAlerts.showInfoDialog(getActivity(), title, faqs, new ActionCallback() {
        @Override
        public void onAction() {
          try {
            hideProgress();
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      });
    } catch (Exception e) {
      e.printStackTrace();
    }

  }


  @Override
  public void onPause() {
    super.onPause();
    try {

      ShakeDetector.stop();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void showEmailError(String errorMessage) {

  }


}
