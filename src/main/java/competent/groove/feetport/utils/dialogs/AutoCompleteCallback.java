package competent.groove.feetport.utils.dialogs;

/**
 * str is the chosen value. str2 is "true" for newly typed text and "false" for list picks.
 */
public interface AutoCompleteCallback {
    void onValueSelected(String str, String str2);
}
