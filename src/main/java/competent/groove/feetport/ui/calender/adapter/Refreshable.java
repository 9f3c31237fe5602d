/*
 * Declares two no-argument hooks, refresh and reset, for implementers to define.
 */
package competent.groove.feetport.ui.calender.adapter;

public interface Refreshable {
    public void refresh();
    void reset();
}
