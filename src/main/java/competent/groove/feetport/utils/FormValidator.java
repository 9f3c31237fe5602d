package competent.groove.feetport.utils;

import java.util.regex.Pattern;

/**
 * Value checks for dynamic form fields. Each returns true when the text fits the field type.
 */
public class FormValidator {

    // Letters, spaces, dots, apostrophes and hyphens; an empty name passes (required is checked apart).
    private static final Pattern NAME = Pattern.compile("^[\\p{L} .'-]*$");
    private static final Pattern NUMERIC = Pattern.compile("^[-+]?\\d+(\\.\\d+)?$");
    private static final Pattern NUMBER = Pattern.compile("^[-+]?\\d+$");
    private static final Pattern PHONE = Pattern.compile("^\\+?\\d{7,15}$");
    private static final Pattern LOCATION = Pattern.compile("^\\s*[-+]?\\d{1,2}(\\.\\d+)?\\s*,\\s*[-+]?\\d{1,3}(\\.\\d+)?\\s*$");

    public static boolean isValidName(String value) {
        return value != null && NAME.matcher(value.trim()).matches();
    }

    /** A whole or decimal number. */
    public static boolean isValidNumeric(String value) {
        return value != null && NUMERIC.matcher(value.trim()).matches();
    }

    /** A whole number. */
    public static boolean isValidNumber(String value) {
        return value != null && NUMBER.matcher(value.trim()).matches();
    }

    /** 7 to 15 digits, an optional leading +; spaces, dashes and brackets are ignored. */
    public static boolean isValidPhone(String value) {
        return value != null && PHONE.matcher(value.replaceAll("[\\s()-]", "")).matches();
    }

    /** "latitude,longitude" within the earth's ranges. */
    public static boolean isValidLocation(String value) {
        if (value == null || !LOCATION.matcher(value).matches()) {
            return false;
        }
        String[] parts = value.split(",");
        double latitude = Double.parseDouble(parts[0].trim());
        double longitude = Double.parseDouble(parts[1].trim());
        return Math.abs(latitude) <= 90 && Math.abs(longitude) <= 180;
    }
}
