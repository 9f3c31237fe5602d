/*
 * Computes the great-circle distance between two latitude/longitude points with the spherical law
 * of cosines.
 */
package competent.groove.feetport.geo;

public class GeoDistance {
    // Great-circle distance between two coordinates, in kilometres.
    public static double distanceKm(double lat1, double lng1, double lat2, double lng2) {

        // Stays 0 if anything below throws.
        double dist = 0;
        try {
            double longitude1 = lng1;
            double longitude2 = lng2;
            double latitude1 = lat1;
            double latitude2 = lat2;
            double longDiff = longitude1 - longitude2;
            dist = Math.sin(toRadians(latitude1)) * Math.sin(toRadians(latitude2)) + Math.cos(toRadians(latitude1)) * Math.cos(toRadians(latitude2)) * Math.cos(toRadians(longDiff));
            // Rounding can push the cosine slightly past 1 for identical or very close points,
            // where acos would return NaN; clamping makes identical points give 0.
            dist = Math.acos(Math.max(-1.0, Math.min(1.0, dist)));
            // The central angle in degrees is multiplied by 60, 1.1515 and 1.609344 (kilometres
            // per mile); one degree of arc, such as (0,0) to (0,1), gives about 111.19 km.
            dist = toDegrees(dist) * 60 * 1.1515 * 1.609344;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dist;
    }

    private static double toRadians(double deg) {
        return (deg * Math.PI / 180.0);
    }

    private static double toDegrees(double rad) {
        return (rad * 180.0 / Math.PI);
    }
}
