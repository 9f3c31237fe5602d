package competent.groove.feetport.ui.claimManagment.adapter;

/**
 * Receives a label together with its value as two strings.
 */
public interface ResultCallback {
    void onResult(String label, String value);
}
