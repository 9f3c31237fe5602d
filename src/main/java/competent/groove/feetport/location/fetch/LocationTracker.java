/*
 * Works like GeoLocationTracker, minus the geocoding. Each fix becomes a LocationTrackingRequest
 * with only coordinates, speed and the mock-provider flag filled in, and the address parts are set
 * to empty strings. Errors and null locations are reported through the same callback as "0"
 * coordinates with "no address found". requestLocation registers the listener, and retryLocation
 * just calls it again.
 */
package competent.groove.feetport.location.fetch;

import android.content.Context;
import android.location.Location;
import android.os.Build;

import competent.groove.feetport.callback.LocationCallback;
import competent.groove.feetport.location2.DeviceLocationListener;
import competent.groove.feetport.location2.DeviceLocationUtil;
import competent.groove.feetport.smartlocation.model.LocationTrackingRequest;
import timber.log.Timber;

public class LocationTracker  {
    private String latitude, longitude, address, speed;
    private DeviceLocationUtil locationProvider;
    /**
     * Reused by onLocationFailed when it already exists, so a failure after a success rewrites the
     * coordinates, address and speed of the last request handed to the callback.
     */
    LocationTrackingRequest request;
    /**
     * Keeps its last value between fixes, since only API 18 and up reassign it.
     */
    private boolean mockLocation = false;
    private LocationCallback callback;

    /**
     * Initializes and sets up require objects
     *
     * @param activity Current context
     */
    public LocationTracker(Context activity, LocationCallback callback) {
        this.callback = callback;
        try {
            // A throw here leaves locationProvider null, and the NullPointerException in
            // requestLocation is then caught and printed.
            locationProvider = new DeviceLocationUtil(activity);

        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }

    /**
     * This method is called if location could'nt be fetched
     */
    private void onLocationFailed(String result) {
        try {

            Timber.d("locationFailed result " + result);
            latitude = "0";
            longitude = "0";
            speed = "0";
            address = "no address found";
            if (request == null) {
                request = new LocationTrackingRequest();
            }
            // The "0" coordinates are how callers spot a failed fix, since the callback runs for
            // failures as well.
            request.setLatitude("0");
            request.setLongitude(longitude);
            request.setAddress(address);
            request.setSpeed(speed);
            callback.onLocationResult(request);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    /**
     * This method is called if location is fetched
     */
    private void onLocationFetched(Location location) {
        try {
            request = new LocationTrackingRequest();
            Timber.d("show location  " + location);
            try {
                // API 17 is JELLY_BEAN_MR1, so this needs 18 or higher. A null location throws
                // inside, the catch absorbs it, and the null branch then reports the failure.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    Timber.d("fab_donemockloaction isMockPrvider  " + location.isFromMockProvider());
                    mockLocation = location.isFromMockProvider();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (location != null) {
                // Coordinates and speed are stored as Java double and float text, for example
                // "12.5".
                latitude = location.getLatitude() + "";
                longitude = location.getLongitude() + "";
                speed = location.getSpeed() + "";

                request.setLatitude(latitude);
                request.setLongitude(longitude);
                request.setSpeed(speed);
                request.setMockLocation(mockLocation);

                // Each "" + "" is just an empty string, so city, pincode, sector, street, country
                // and state are all "". The address and full address are never set on this path.
                request.setCity("" + "");

                request.setPincode("" + "");

                try {
                    request.setSector("" + "");
                } catch (Exception e) {
                }


                request.setStreet("" + "");


                try {
                    String country = "" + "";
                    request.setCountry("" + country);
                } catch (Exception e) {
                    e.printStackTrace();
                }


                try {
                    String state = "" + "";
                    request.setState("" + state);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }

                Timber.d("locationFetched locationFetched  " + request.getLatitude() + request.getLongitude() + request.getAddress() + request.getCity() + request.getPincode() + request.getSector() + request.getStreet());
                // Only successful fixes reach here; the else branch reports null locations through
                // onLocationFailed.
                callback.onLocationResult(request);
            } else {
                onLocationFailed("location null ");

            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Starts request
     */
    public void requestLocation() {
        try {
            // Each call passes a new listener to startLocationUpdates, and both handlers wrap
            // their work in try blocks.
            locationProvider.startLocationUpdates(new DeviceLocationListener() {
                @Override
                public void onError(String result) {
                    try {

                        onLocationFailed(result);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }

                @Override
                public void onLocationReceived(Location location) {
                    try {

                        onLocationFetched(location);

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    /**
     * Requests the location again
     */
    public void retryLocation() {
        try {
            // Makes the same startLocationUpdates call as requestLocation, with a fresh listener
            // each time.
            requestLocation();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



}
