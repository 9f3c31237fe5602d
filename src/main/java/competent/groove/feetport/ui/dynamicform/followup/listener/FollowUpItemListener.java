/*
 * Receives the unique id and date of a tapped follow-up row.
 */
package competent.groove.feetport.ui.dynamicform.followup.listener;

public interface FollowUpItemListener {
    void onItemClick(String unqId, String date);
}
