/*
 * Picks a location provider, then registers a ForwardingListener with the platform LocationManager
 * that passes each fix, and each provider-disabled event, on to a DeviceLocationListener. The
 * continuous registration is kept in updatesListener so stopLocationUpdates can remove it. A
 * single-fix registration is not kept anywhere; it removes itself on its first fix. The interval
 * and priority are read only when a start method runs, so setRequestConfig has to come before the
 * start it should affect. Failures reach the caller through onError, never as exceptions.
 */
package competent.groove.feetport.location2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import timber.log.Timber;

/**
 * Gets device locations from the platform location manager. Priority 100 (high accuracy) asks
 * the GPS provider and falls back to the network provider; any other priority asks the network
 * provider first. Fixes arrive on the main thread.
 */
public class DeviceLocationUtil {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private final Context context;
    private final LocationManager locationManager;
    /**
     * With these defaults, startLocationUpdates asks for min(10000, 5000) = 5000 ms between fixes.
     */
    private long interval = 10000L;
    private long fastestInterval = 5000L;
    private int priority = PRIORITY_HIGH_ACCURACY;
    private ForwardingListener updatesListener;

    public DeviceLocationUtil(Context context) {
        this.context = context;
        // getSystemService can return null. enabledProvider and stopLocationUpdates both check for
        // that, so with no manager the start methods report "Location provider not available".
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** Update interval and fastest interval in milliseconds, and the priority (100 = high accuracy). */
    public void setRequestConfig(long interval, long fastestInterval, int priority) {
        this.interval = interval;
        this.fastestInterval = fastestInterval;
        this.priority = priority;
    }

    /** Opens the system location settings for the user to switch location on. */
    public void requestLocationSettings(int requestCode) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Only an activity can receive the result through onActivityResult, so requestCode is used
        // only on this branch. A non-activity context needs FLAG_ACTIVITY_NEW_TASK to start an
        // activity.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /** Reports every fix from now on, at most once per fastest interval; updates started before stop. */
    @SuppressLint("MissingPermission")
    public void startLocationUpdates(final DeviceLocationListener listener) {
        // Removing first keeps at most one continuous registration, so a second call replaces the
        // first listener rather than adding to it.
        stopLocationUpdates();
        String provider = enabledProvider();
        if (provider == null) {
            listener.onError("Location provider not available");
            return;
        }
        try {
            ForwardingListener forwarding = new ForwardingListener(listener, false);
            // The smaller of the two intervals becomes the platform's minimum time. For example,
            // interval 10000 and fastest 3000 give 3000 ms. A minimum distance of 0 lets a fix
            // through even when the device has not moved.
            locationManager.requestLocationUpdates(provider, Math.min(interval, fastestInterval), 0f,
                    forwarding, Looper.getMainLooper());
            // Stored only after the request succeeds. On a SecurityException, updatesListener
            // stays null from the stop above.
            updatesListener = forwarding;
        } catch (SecurityException e) {
            Timber.e(e, "startLocationUpdates");
            listener.onError("Location permission not granted");
        }
    }

    /** Stops the updates started by startLocationUpdates. */
    public void stopLocationUpdates() {
        if (updatesListener != null && locationManager != null) {
            locationManager.removeUpdates(updatesListener);
        }
        updatesListener = null;
    }

    /** Reports one fresh fix, then stops listening. */
    @SuppressLint("MissingPermission")
    public void startSingleLocationUpdate(final DeviceLocationListener listener) {
        // This registration is not stored in updatesListener, so stopLocationUpdates does not
        // cancel it. Each call adds its own listener.
        String provider = enabledProvider();
        if (provider == null) {
            listener.onError("Location provider not available");
            return;
        }
        try {
            // A minimum time of 0 ms and distance of 0 m let the first fix the provider produces
            // come straight through.
            locationManager.requestLocationUpdates(provider, 0L, 0f,
                    new ForwardingListener(listener, true), Looper.getMainLooper());
        } catch (SecurityException e) {
            Timber.e(e, "startSingleLocationUpdate");
            listener.onError("Location permission not granted");
        }
    }

    private String enabledProvider() {
        if (locationManager == null) {
            return null;
        }
        // Priority 100 tries gps first and then network. Any other value, for example 102, tries
        // network first and then gps. When neither is enabled, the result is null.
        String first = priority == PRIORITY_HIGH_ACCURACY ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        String second = priority == PRIORITY_HIGH_ACCURACY ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
        if (locationManager.isProviderEnabled(first)) return first;
        if (locationManager.isProviderEnabled(second)) return second;
        return null;
    }

    private class ForwardingListener implements LocationListener {
        private final DeviceLocationListener listener;
        private final boolean once;

        ForwardingListener(DeviceLocationListener listener, boolean once) {
            this.listener = listener;
            this.once = once;
        }

        @Override
        public void onLocationChanged(Location location) {
            // Removing before forwarding means a listener that starts a new single update from
            // onLocationReceived is left with only that new registration.
            if (once) {
                locationManager.removeUpdates(this);
            }
            listener.onLocationReceived(location);
        }

        /**
         * Empty bodies are needed because older API levels declare these callbacks abstract in
         * LocationListener.
         */
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        /**
         * The error is reported but the registration is left in place, including for a single-fix
         * listener.
         */
        @Override
        public void onProviderDisabled(String provider) {
            listener.onError("Location provider disabled: " + provider);
        }
    }
}
