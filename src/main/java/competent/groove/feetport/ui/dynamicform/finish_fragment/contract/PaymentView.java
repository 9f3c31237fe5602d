/*
 * Declares the callbacks a presenter uses to drive a payment or task-closing screen. They cover
 * progress indicators, titled alerts and dialogs, company branding and PaymentModel details, a
 * countdown timer, payment links and status, receipt data as a JSONArray, and attendance status.
 * Every implementer must supply the abstract methods. The default methods have empty bodies, so a
 * presenter can call them on any PaymentView: a view without an override simply ignores the call,
 * and new defaults can be added without touching existing implementers.
 */
package competent.groove.feetport.ui.dynamicform.finish_fragment.contract;

import android.graphics.Bitmap;
import android.os.CountDownTimer;

import competent.groove.feetport.ui.base.BaseView;
import competent.groove.feetport.ui.dynamicform.finish_fragment.model.PaymentModel;

import org.json.JSONArray;

public interface PaymentView extends BaseView {
    void showProgress();
    void hideProgress();

    /**
     * The five message methods share the same title and message signature. Which style of popup
     * each one shows is up to the implementing screen.
     */
    void showAlert(String title, String message);
    void showDialog(String title, String message);
    void showWarning(String title, String message);
    void showSuccess(String title, String message);
    void showMessage(String title, String message);

    void showCompanyLogo(Bitmap logo);
    void showPaymentDetails(PaymentModel model);
    void finishPayment();

    void setAmount(double amount);
    void showPaymentMode(String paymentMode);
    void showRetryCount(int count);
    void updateCount(int count);
    /**
     * Both startTimer and onTimerTick pass the CountDownTimer object along with their values. The
     * implementer therefore holds the running timer itself, not only the amount text or the whole
     * seconds left.
     */
    void startTimer(String amount, CountDownTimer timer);
    void showTitle(String title);
    void hideLoading();
    void showEmailError(String email);
    void openPaymentUrl(String paymentUrl, String successUrl);
    /**
     * Success or failure arrives as a boolean with a message, so a single method covers both
     * outcomes.
     */
    void showPaymentStatus(boolean status, String message);
    void showReceiptData(JSONArray printerData);

    void onAttendanceStatus(String type, String manualMarkedStatus);
    void hideLoading2();
    void onTimerTick(int secondsUntilFinished, CountDownTimer countDownTimer);

    // The callbacks below are handled by the task pages only (IamHereLocationFragment,
    // FinishFragment); the list screens that share this view leave them out.
    default void showOkDialog(String title, String message) {}
    default void setProgress(int progress) {}
    default void showPaymentUploadingDialog() {}
    default void showPayHereDialog() {}
    default void onOtpSent() {}
    default void onTaskFinished() {}
    default void onLockModeValidated(boolean valid, String lockMode) {}
    default void onFragmentPaused() {}
    default void onFragmentResumed() {}
    default void toggleMessage(boolean show, String message) {}
    default void showMarksCategory(String title, String description) {}
    default void hideMessage() {}
    default void showUrlMessage(String title, String url) {}
    default void showTextMessage(String title, String message) {}
    default void onClosureOtpVerified() {}
    default void onWorkflowMove(String stage, String message) {}
    default void onClosureTotpSent(String message) {}
    default void showScorePercentage(double percentage) {}
    default void showCompletionPercentage(int percentage) {}
    default void onCashPaymentInitiated(String message) {}
    default void onValidationResult(JSONArray result) {}
    default void showPaymentOptions(PaymentModel model) {}
    default void onClosureOtpSettings(String type, String value) {}
    default void onClosureOtpSent() {}
    default void showCategoryImage(Bitmap image) {}
    default void onTaskLocked(int lockStatus) {}
    default void onLocationEnableStatus(String status) {}
    default void showLoading3() {}

}
