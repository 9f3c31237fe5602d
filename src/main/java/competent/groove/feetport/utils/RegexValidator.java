package competent.groove.feetport.utils;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import timber.log.Timber;

/**
 * Checks a field value against the regular expression the form defines for it.
 */
public class RegexValidator {

    /** True when no expression is set, or the whole value matches it. A broken expression passes. */
    public static boolean matchesRegex(String value, String regex) {
        if (regex == null || regex.trim().length() == 0) {
            return true;
        }
        try {
            return Pattern.compile(regex).matcher(value == null ? "" : value).matches();
        } catch (PatternSyntaxException e) {
            Timber.e(e, "matchesRegex bad expression " + regex);
            return true;
        }
    }
}
