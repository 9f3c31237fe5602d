package competent.groove.feetport.utils;

/**
 * Text for list rows.
 */
public class StringUtils {

    /** The separator put between joined column values, as the list shows it. */
    public static String format(String separator) {
        return FormMediaCounts.enlargeText(separator);
    }
}
