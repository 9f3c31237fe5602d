/*
 * Callback for choosing an order, or for an order's count changing at a list position.
 */
package competent.groove.feetport.ui.collection.listener;

public interface OrderListener {
    void onOrderSelected(String orderId);
    void onOrderCountChanged(String orderId , int position);
}
