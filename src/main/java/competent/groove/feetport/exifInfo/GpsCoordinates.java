/*
 * Converts decimal degrees to the rational text form used by the EXIF GPS tags and picks
 * hemisphere letters from the sign.
 */
package competent.groove.feetport.exifInfo;

public class GpsCoordinates {

    /**
     * One builder is shared by every toDms call; each call clears it first and returns a new
     * String, so callers never hold its buffer.
     */
    private static StringBuilder dmsBuilder = new StringBuilder(20);

    // Rational degrees/minutes/seconds string as used by the EXIF GPS tags.
    public static final String toDms(double coord) {
        // The sign is dropped here and carried by latitudeRef and longitudeRef instead; zero
        // counts as N or E.
        coord = coord > 0 ? coord : -coord;

        int degree = (int) coord;
        double minutes = coord * 60 - degree * 60.0;
        int minute = (int) minutes;
        // Seconds are kept in thousandths and truncated, not rounded: 33.5 gives 33 degrees, 30
        // minutes and 0 seconds, so the result is "33/1,30/1,0/1000,".
        int second = (int) ((minutes * 60 - minute * 60.0) * 1000);

        dmsBuilder.setLength(0);
        dmsBuilder.append(degree).append("/1,");
        dmsBuilder.append(minute).append("/1,");
        dmsBuilder.append(second).append("/1000,");

        return dmsBuilder.toString();
    }

    public static String latitudeRef(double coord) {
        return coord < 0.0d ? "S" : "N";
    }

    public static String longitudeRef(double coord) {
        return coord < 0.0d ? "W" : "E";
    }

}
