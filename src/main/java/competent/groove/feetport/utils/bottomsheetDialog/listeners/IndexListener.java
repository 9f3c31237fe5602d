package competent.groove.feetport.utils.bottomsheetDialog.listeners;

/**
 * Callback receiving one chosen int index, returning nothing.
 */
public interface IndexListener {
    void onIndexChosen(int index);
}
