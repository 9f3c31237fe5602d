/*
 * Callback reporting an action label chosen for the list item at a position.
 */
package competent.groove.feetport.ui.newbeatplan.b;

public interface ItemActionListener {
    void onItemAction(String actionTxt, int position);
}
