package competent.groove.feetport.utils;

/**
 * Values kept in memory between screens for one run.
 */
public class SharedPrefsHelper {

    /** A customer search text handed to the customers list; empty when none. */
    public static String packagename = "";
}
