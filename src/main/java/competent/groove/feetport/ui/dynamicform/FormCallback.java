/*
 * Declares a two-outcome callback, success or failure, which passes no data.
 */
package competent.groove.feetport.ui.dynamicform;

public interface FormCallback {

	void onSuccess();

	void onFailure();

}
