package competent.groove.feetport.utils.dialogs.callback;

/**
 * Callback receiving one chosen string value.
 */
public interface ItemCallback {
    void onItemSelected(String value);
}
