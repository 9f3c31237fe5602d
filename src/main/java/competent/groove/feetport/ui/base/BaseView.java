/*
 * Callbacks a screen offers for loading state, errors, audit logging and network failures.
 */
package competent.groove.feetport.ui.base;

public interface BaseView {

    void showLoading();

    void hideLoading();

    void showError(int messageId);

    void showError(String message);

    void writeAuditLogs(String event);

    void handleRetrofitError(Throwable throwable);

}
