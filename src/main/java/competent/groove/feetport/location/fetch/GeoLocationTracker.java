/*
 * Gets device locations through DeviceLocationUtil and turns each one into a
 * LocationTrackingRequest filled with coordinates, speed, a mock-provider flag and several
 * geocoded address parts. It then hands that request to the LocationCallback. requestLocation,
 * onResume and onRefresh start updates with a listener that guards each call. startLocationUpdates
 * first sets the request configuration and then asks for a single fix. Both listeners route fixes
 * to onLocationFetched and errors to onLocationFailed. On an error or a null location, the
 * callback still fires, with "0" coordinates and the text "no address found". Almost every step
 * swallows exceptions and prints them, so a failure can end with no callback at all.
 */
package competent.groove.feetport.location.fetch;

import android.content.Context;
import android.location.Location;
import android.os.Build;

import competent.groove.feetport.callback.LocationCallback;
import competent.groove.feetport.location2.DeviceLocationListener;
import competent.groove.feetport.location2.DeviceLocationUtil;
import competent.groove.feetport.geocoder2.AddressGeocoder;
import competent.groove.feetport.smartlocation.model.LocationTrackingRequest;
import timber.log.Timber;

public class GeoLocationTracker {
    /**
     * Scratch copies of the last result. The address field is assigned only on the failure path.
     */
    private String latitude, longitude, address, speed;
    private DeviceLocationUtil locationProvider;
    /**
     * Replaced on every successful fix but reused on failure. A failure after a success therefore
     * overwrites latitude, longitude, address and speed on the object already passed to the
     * callback, while its city, pincode and other parts keep their earlier values.
     */
    LocationTrackingRequest request;
    /**
     * Carries over between fixes: it is only reassigned on API levels above 17, so on older
     * devices it stays false.
     */
    private boolean mockLocation = false;
    private LocationCallback callback;
    private AddressGeocoder geocoder;

    /**
     * Initializes and sets up require objects
     *
     * @param activity Current context
     */
    public GeoLocationTracker(Context activity, LocationCallback callback) {
        this.callback = callback;
        // If either constructor throws, the matching field stays null. Later calls then hit a
        // NullPointerException, which their own catch blocks print.
        try {
            locationProvider = new DeviceLocationUtil(activity);
            geocoder = new AddressGeocoder(activity);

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
            // Failure values are the string "0" for coordinates and speed, not empty or null.
            latitude = "0";
            longitude = "0";
            speed = "0";
            address = "no address found";
            if (request == null) {
                request = new LocationTrackingRequest();
            }
            request.setLatitude("0");
            request.setLongitude(longitude);
            request.setAddress(address);
            request.setSpeed(speed);
            // The callback fires on failure too, so receivers must check the zero coordinates to
            // tell it apart from a real fix.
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
            // A new object per fix keeps requests given to earlier callbacks from being changed by
            // this one.
            request = new LocationTrackingRequest();
            Timber.d("show location  " + location);
            try {
                // JELLY_BEAN_MR1 is API 17, so the mock check runs on API 18 and up. A null
                // location throws here and the inner catch absorbs it, so control still reaches
                // the null branch below.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    Timber.d("fab_donemockloaction isMockPrvider  " + location.isFromMockProvider());
                    mockLocation = location.isFromMockProvider();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (location != null) {
                // String concatenation gives Java's double text, for example 12.5 becomes "12.5".
                latitude = location.getLatitude() + "";
                longitude = location.getLongitude() + "";
                speed = location.getSpeed() + "";

                request.setLatitude(latitude);
                request.setLongitude(longitude);
                request.setSpeed(speed);
                request.setMockLocation(mockLocation);

                // address line
                try {
                    // Each getAddressElement call runs its own geocoder lookup, nine per fix in
                    // all. Appending "" turns a null field into the text "null", and geocoder
                    // error messages are stored as if they were address text.
                    String addressLine = geocoder.getAddressElement(5, location) + "";
                    request.setAddress(addressLine + "");
                    request.setFullAddress(addressLine + "");

                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                // sub admin area
                String city = geocoder.getAddressElement(10, location) + "";
                request.setCity(city + "");

                // postal code
                String pincode = geocoder.getAddressElement(7, location) + "";
                request.setPincode(pincode + "");
                request.setZipcode(pincode + "");

                // sub thoroughfare, the house number
                String houseNumber = geocoder.getAddressElement(11, location) + "";
                request.setHouseNumber(houseNumber + "");

                // locality and thoroughfare
                try {
                    // Joins locality and thoroughfare with a comma, for example "Locality,Street".
                    // If the locality lookup returns null, concat throws, the catch ignores it
                    // silently, and sector stays unset.
                    String sector = "" + geocoder.getAddressElement(1, location).concat(",").concat(geocoder.getAddressElement(9, location));
                    request.setSector(sector + "");
                } catch (Exception e) {
                }


                // feature name
                String street = geocoder.getAddressElement(4, location) + "";
                request.setStreet(street + "");


                // country name
                try {
                    String country = geocoder.getAddressElement(3, location) + "";
                    request.setCountry(country + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // admin area
                try {
                    String state = geocoder.getAddressElement(0, location) + "";
                    request.setState(state + "");
                } catch (Exception exception) {
                    exception.printStackTrace();
                }

                Timber.d("locationFetched locationFetched  " + request.getLatitude() + request.getLongitude() + request.getAddress() + request.getCity() + request.getPincode() + request.getSector() + request.getStreet());
                // Reached only if nothing above threw outside the guarded blocks.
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
            // Uses startLocationUpdates, while the public startLocationUpdates method below uses
            // startSingleLocationUpdate. Each call registers a new listener object.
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
     * Sets intervals and priority (100, high accuracy), then fetches the location
     */
    public void startLocationUpdates() {
        try {
            locationProvider.setRequestConfig(10000L, 5000L, 100);
            // Unlike requestLocation, this listener does not wrap its calls in try blocks. It
            // relies on the catch blocks inside onLocationFailed and onLocationFetched.
            locationProvider.startSingleLocationUpdate(new DeviceLocationListener() {
                @Override
                public void onError(String result) {
                    onLocationFailed(result);

                }

                @Override
                public void onLocationReceived(Location location) {
                    onLocationFetched(location);


                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }

    /**
     * Requests the location again
     */
    public void onResume() {
        try {
            // Behaves exactly like onRefresh. Each call starts updates again with a new listener.
            requestLocation();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the location again
     */
    public void onRefresh() {
        try {
            requestLocation();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



}
