package competent.groove.feetport.location2;

import android.location.Location;

/**
 * Receives the fixes DeviceLocationUtil gets, or why it got none.
 */
public interface DeviceLocationListener {

    void onLocationReceived(Location location);

    void onError(String result);
}
