/*
 * Receives the adapter's per-item dispatch totals and quantities after each accepted edit, and a
 * notice when an entered quantity is above the item's quantity.
 */
package competent.groove.feetport.ui.dynamicform.order.callback;

import java.util.HashMap;

public interface DispatchCallback {
    void updateDispatchTotals(HashMap<String, Double> dispatchTotal, HashMap<String, String> dispatchQuantity);

    void onDispatchQuantityExceeded();
}
