package competent.groove.feetport.utils.dialogs;

/**
 * value is the chosen value. isNew is "true" for newly typed text and "false" for list picks.
 */
public interface AutoCompleteCallback {
    void onValueSelected(String value, String isNew);
}
