/*
 * Callback through which both adapters report a tapped row or link button, passing a string taken
 * from the tapped item.
 */
package competent.groove.feetport.ui.notificationCenter.fragments.listener;

public interface LinkClickListener {
    public void onLinkClick(String link);
}
