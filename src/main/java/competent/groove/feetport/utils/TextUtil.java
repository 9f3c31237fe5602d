package competent.groove.feetport.utils;

/**
 * Text for route plan rows.
 */
public class TextUtil {

    /** The separator put before the second priority value, as the row shows it. */
    public static String formatSeparator(String separator) {
        return FormMediaCounts.enlargeText(separator);
    }
}
