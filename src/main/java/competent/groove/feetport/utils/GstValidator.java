package competent.groove.feetport.utils;

import java.util.regex.Pattern;

/**
 * Checks the form of a 15-character GST identification number: state code, PAN, entity number,
 * the letter Z and a check character.
 */
public class GstValidator {

    private static final Pattern GSTIN = Pattern.compile("^[0-9]{2}[A-Z]{5}[0-9]{4}[A-Z][1-9A-Z]Z[0-9A-Z]$");

    public static boolean isValid(String gstNumber) {
        return gstNumber != null && GSTIN.matcher(gstNumber.trim().toUpperCase()).matches();
    }
}
