package competent.groove.feetport.ui.claimManagment.adapter;

/**
 * Receives a trip id, an action key and, for edits, the destinations label.
 */
public interface TripActionListener {
    void onAction(String trip_id , String key , String destination);
}
