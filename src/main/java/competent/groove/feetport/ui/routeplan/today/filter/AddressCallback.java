/*
 * Callback interface delivering one string result through onAddressResult.
 */
package competent.groove.feetport.ui.routeplan.today.filter;

public interface AddressCallback {
    void onAddressResult(String schedule);
}
