/*
 * Holds the settings for one payment step as plain mutable fields: amount, company details,
 * contact fields, colours, gateway credentials, print options, retry limit and lock-on-result
 * flags. Two naming styles sit side by side, snake_case fields with one group of setters and
 * camelCase fields with another, and only some fields have getters. A few setters from different
 * groups write the same field, so the last call wins. Others that look alike write separate
 * fields, so a caller must read through the getter that matches the setter it used. No method
 * validates, parses or converts a value.
 */
package competent.groove.feetport.ui.dynamicform.finish_fragment.model;

public class PaymentModel {

    /**
     * amount_field and amount_value are separate from the camelCase amount declared further down.
     * getAmountValue and getAmount return different fields.
     */
    private String amount_field;
    private String amount_value;
    private String company_description;
    private String company_logo;
    private String company_name;
    private String email_field;
    private String email_value;
    private String label;
    private String mobile_field;
    private String mobile_value;
    /**
     * Held as text rather than a boolean. getIsPayment and getIsPaymentEnabled both return this
     * same field, so callers compare its string value.
     */
    private String is_payment;
    private String merchant_id;
    private String merchant_pwd;
    /**
     * The colour pair here is separate from primaryDarkColor and primaryColor below, and each pair
     * is filled only by its own setters.
     */
    private String primary_dark;
    private String primary_light;
    /**
     * Separate from razorpayKey: setRazorpayApiKey fills this field and setRazorpayKey fills the
     * other one.
     */
    private String razorpay_api_key;
    private String payment_mode;
    private String print_company_logo;
    private String print_title;
    private String printer_data;

    /**
     * Separate from paymentMaxRetry. setMaxRetry and setPaymentMaxRetry each write only their own
     * field, and both start at 0.
     */
    private int max_retry;
    /**
     * Written by both setIsCashPayment and setCashPayment, so whichever runs last decides what
     * isCashPayment returns.
     */
    private boolean is_cash_payment;
    /**
     * Written by setIsDigitalPayment and also by setUpiAllowed. For example,
     * setIsDigitalPayment(true) followed by setUpiAllowed(false) leaves isDigitalPayment returning
     * false.
     */
    private boolean is_digital_payment;
    /**
     * These two flags are independent of lockOnPaymentFail and lockOnPaymentSuccess. A model
     * filled only through setLockOnPaymentFail(true) still returns false from isLockTaskOnError.
     */
    private boolean lock_task_on_error;
    private boolean lock_task_on_success;


    public void setMerchantPwd(String merchant_pwd) {
        this.merchant_pwd = merchant_pwd;
    }

    public void setMobileField(String mobile_field) {
        this.mobile_field = mobile_field;
    }

    public void setMobileValue(String mobile_value) {
        this.mobile_value = mobile_value;
    }

    public void setPaymentMode(String payment_mode) {
        this.payment_mode = payment_mode;
    }

    public void setPrimaryDark(String primary_dark) {
        this.primary_dark = primary_dark;
    }

    public void setPrimaryLight(String primary_light) {
        this.primary_light = primary_light;
    }

    public void setPrintCompanyLogo(String print_company_logo) {
        this.print_company_logo = print_company_logo;
    }

    public void setPrintTitle(String print_title) {
        this.print_title = print_title;
    }

    public void setPrinterData(String printer_data) {
        this.printer_data = printer_data;
    }

    public void setRazorpayApiKey(String razorpay_api_key) {
        this.razorpay_api_key = razorpay_api_key;
    }

    public String getAmountField() {
        return amount_field;
    }

    public String getAmountValue() {
        return amount_value;
    }

    public String getEmailField() {
        return email_field;
    }

    public String getIsPayment() {
        return is_payment;
    }

    public String getLabel() {
        return label;
    }

    public String getMobileField() {
        return mobile_field;
    }

    public String getMobileValue() {
        return mobile_value;
    }

    public boolean isCashPayment() {
        return is_cash_payment;
    }

    public boolean isDigitalPayment() {
        return is_digital_payment;
    }

    public boolean isLockTaskOnError() {
        return lock_task_on_error;
    }

    public boolean isLockTaskOnSuccess() {
        return lock_task_on_success;
    }

    public void setAmountField(String amount_field) {
        this.amount_field = amount_field;
    }

    public void setAmountValue(String amount_value) {
        this.amount_value = amount_value;
    }

    public void setCompanyDescription(String company_description) {
        this.company_description = company_description;
    }

    public void setCompanyLogo(String company_logo) {
        this.company_logo = company_logo;
    }

    public void setCompanyName(String company_name) {
        this.company_name = company_name;
    }

    public void setEmailField(String email_field) {
        this.email_field = email_field;
    }

    public void setEmailValue(String email_value) {
        this.email_value = email_value;
    }


    public void setIsCashPayment(boolean is_cash_payment) {
        this.is_cash_payment = is_cash_payment;
    }

    public void setIsDigitalPayment(boolean is_digital_payment) {
        this.is_digital_payment = is_digital_payment;
    }


    public void setIsPayment(String is_payment) {
        this.is_payment = is_payment;
    }

    public void setLabel(String label) {
        this.label = label;
    }


    public void setLockTaskOnError(boolean lock_task_on_error) {
        this.lock_task_on_error = lock_task_on_error;
    }

    public void setLockTaskOnSuccess(boolean lock_task_on_success) {
        this.lock_task_on_success = lock_task_on_success;
    }

    public void setMaxRetry(int max_retry) {
        this.max_retry = max_retry;
    }

    public void setMerchantId(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    /**
     * This group repeats many of the settings above under camelCase names. Setting a value here
     * does not change its snake_case counterpart, and the reverse is also true.
     */
    private String amount;
    private String printText;
    private String title;
    private String subTitle;
    private String type;
    private String mobile;
    private String logoUrl;
    private String primaryDarkColor;
    private String primaryColor;
    private String mswipeUsername;
    private String mswipePassword;
    private String razorpayKey;
    private String appDescription;
    private String paymentBtnLabel;
    private int paymentMaxRetry;
    private String paymentWay;
    private boolean lockOnPaymentFail;
    private boolean lockOnPaymentSuccess;
    /**
     * Separate from email_field and email_value. setEmail writes only this field.
     */
    private String email;

    /**
     * Returns the same field as getIsPayment, so the two getters always agree.
     */
    public String getIsPaymentEnabled() {
        return is_payment;
    }

    /**
     * Returns the label set through setPaymentBtnLabel, not the snake_case label that getLabel
     * returns.
     */
    public String getPaymentText() {
        return paymentBtnLabel;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * Reads lockOnPaymentFail, the field set by setLockOnPaymentFail, not the one behind
     * isLockTaskOnError.
     */
    public boolean isLockOnFailure() {
        return lockOnPaymentFail;
    }

    public boolean isLockOnSuccess() {
        return lockOnPaymentSuccess;
    }

    public void setPrintText(String printText) {
        this.printText = printText;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setPrimaryDarkColor(String primaryDarkColor) {
        this.primaryDarkColor = primaryDarkColor;
    }

    public void setPrimaryColor(String primaryColor) {
        this.primaryColor = primaryColor;
    }

    public void setMswipeUsername(String mswipeUsername) {
        this.mswipeUsername = mswipeUsername;
    }

    public void setMswipePassword(String mswipePassword) {
        this.mswipePassword = mswipePassword;
    }

    public void setRazorpayKey(String razorpayKey) {
        this.razorpayKey = razorpayKey;
    }

    public void setAppDescription(String appDescription) {
        this.appDescription = appDescription;
    }

    public void setPaymentBtnLabel(String paymentBtnLabel) {
        this.paymentBtnLabel = paymentBtnLabel;
    }

    public void setPaymentMaxRetry(int paymentMaxRetry) {
        this.paymentMaxRetry = paymentMaxRetry;
    }

    /**
     * Writes is_digital_payment; the class has no UPI field of its own.
     */
    public void setUpiAllowed(boolean upiAllowed) {
        this.is_digital_payment = upiAllowed;
    }

    public void setPaymentWay(String paymentWay) {
        this.paymentWay = paymentWay;
    }

    public void setCashPayment(boolean is_cash_payment) {
        this.is_cash_payment = is_cash_payment;
    }

    public void setLockOnPaymentFail(boolean lockOnPaymentFail) {
        this.lockOnPaymentFail = lockOnPaymentFail;
    }

    public void setLockOnPaymentSuccess(boolean lockOnPaymentSuccess) {
        this.lockOnPaymentSuccess = lockOnPaymentSuccess;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
