/*
 * Accepts text as a web address when, once trimmed, all of it matches Android's WEB_URL pattern;
 * null fails.
 */
package competent.groove.feetport.utils;

import android.util.Patterns;

/**
 * Checks a web address.
 */
public class UrlValidator {

    public static boolean isValid(String url) {
        return url != null && Patterns.WEB_URL.matcher(url.trim()).matches();
    }

    public static boolean isValidUrl(String url) {
        return isValid(url);
    }
}
