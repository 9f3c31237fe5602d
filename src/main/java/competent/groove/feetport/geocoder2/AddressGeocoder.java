/*
 * Turns a device Location into one text part of its street address through the Android Geocoder.
 * Each call asks the geocoder for at most one address and picks one field from it by an integer
 * index. Lookup failures, empty results and unknown indexes are not thrown to the caller. They
 * come back as localized message strings, in the same return value as real address text.
 */
package competent.groove.feetport.geocoder2;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import competent.groove.feetport.R;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import timber.log.Timber;

public class AddressGeocoder {
    private Geocoder geocoder;
    private Context context;

    /**
     * This is geocoder constructor for fetch location
     */
    public AddressGeocoder(Context context) {
        this.context = context;
        // Locale.ENGLISH asks the geocoder for English place names, whatever the device locale is.
        geocoder = new Geocoder(this.context, Locale.ENGLISH);
    }

    /**
     * Returns one element of the first address found for the location, selected by index
     */
    public String getAddressElement(int element, Location location) {
        List<Address> addressList = null;
        String addressValue = null;

        try {
            // This is a synchronous lookup, and the 1 limits the result to a single candidate
            // address.
            addressList = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            Timber.d("getAddressElement addressList " + addressList);
        } catch (IOException e) {
            // Geocoder throws IOException when the backend service or network is unavailable, and
            // the caller gets a message string in place of address text.
            return context.getString(R.string.deviceLocationUtil_geocoder_not_available);
        } catch (IllegalArgumentException e) {
            // Raised when latitude is outside -90..90 or longitude is outside -180..180.
            return context.getString(R.string.deviceLocationUtil_geocoder_invalid_latLong);
        }

        // No match gives the not-found message, so a caller cannot tell this from a real value by
        // type alone.
        if (addressList == null || addressList.size() == 0) {
            return context.getString(R.string.deviceLocationUtil_geocoder_address_not_found);
        } else {
            Address address = addressList.get(0);
            // Index map: 0 admin area, 1 locality, 2 country code, 3 country name, 4 feature name,
            // 5 first address line, 6 phone, 7 postal code, 8 premises, 9 thoroughfare, 10
            // sub-admin area, 11 sub-thoroughfare.
            switch (element) {
                case 5:
                    addressValue = address.getAddressLine(0);
                    break;

                case 0:
                    addressValue = address.getAdminArea();
                    break;

                case 2:
                    addressValue = address.getCountryCode();
                    break;
                case 3:
                    addressValue = address.getCountryName();
                    break;
                case 4:
                    addressValue = address.getFeatureName();
                    break;

                case 1:
                    addressValue = address.getLocality();
                    break;

                case 6:
                    addressValue = address.getPhone();
                    break;

                case 7:
                    addressValue = address.getPostalCode();
                    break;

                case 8:
                    addressValue = address.getPremises();
                    break;

                case 9:
                    addressValue = address.getThoroughfare();
                    break;

                case 10:
                    addressValue = address.getSubAdminArea();
                    break;

                case 11:
                    addressValue = address.getSubThoroughfare();
                    break;

                // Any other index, for example 12 or -1, returns the invalid-element message, not
                // null.
                default:
                    addressValue = context.getString(R.string.deviceLocationUtil_geocoder_invalid_element);

            }

            // May be null when the found address lacks the chosen field, since the Address getters
            // return null for missing parts.
            return addressValue;
        }
    }

}
