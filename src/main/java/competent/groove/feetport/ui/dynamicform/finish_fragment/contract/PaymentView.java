package competent.groove.feetport.ui.dynamicform.finish_fragment.contract;

import android.graphics.Bitmap;
import android.os.CountDownTimer;

import competent.groove.feetport.ui.base.BaseView;
import competent.groove.feetport.ui.dynamicform.finish_fragment.model.PaymentModel;

import org.json.JSONArray;

/**
 * Callbacks a payment screen must implement. Adding a method here obliges every implementing view
 * to handle it.
 */
public interface PaymentView extends BaseView {
    void showProgress();
    void hideProgress();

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
     * The timer arrives already built, together with the amount as text; the view does not create
     * its own.
     */
    void startTimer(String amount, CountDownTimer timer);
    void showTitle(String title);
    void hideLoading();
    void showEmailError(String email);
    void openPaymentUrl(String paymentUrl, String successUrl);
    void showPaymentStatus(boolean status, String message);
    void showReceiptData(JSONArray printerData);

    void onAttendanceStatus(String type, String manualMarkedStatus);
    void hideLoading2();
    void onTimerTick(int secondsUntilFinished, CountDownTimer countDownTimer);

}
