package competent.groove.feetport.smartlocation.service;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.BatteryManager;
import android.os.Build;
import android.os.IBinder;
import android.os.NetworkOnMainThreadException;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import androidx.core.app.NotificationCompat;

import com.permissioneverywhere.PermissionEverywhere;
import com.permissioneverywhere.PermissionResponse;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.MainActivity;
import competent.groove.feetport.R;
import competent.groove.feetport.callback.LocationCallback;
import competent.groove.feetport.injection.component.DaggerServiceComponent;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.BeatPlanMeta;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.LastLocationTrackingData;
import competent.groove.feetport.data.db.model.LocationTrackingData;
import competent.groove.feetport.data.db.model.WeatherData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.location.fetch.LocationTracker;
import competent.groove.feetport.signal.SignalStrengthCallback;
import competent.groove.feetport.smartlocation.api.TrackingApi;
import competent.groove.feetport.smartlocation.model.GsmCellLocation;
import competent.groove.feetport.smartlocation.model.LocationTrackingRequest;
import competent.groove.feetport.stickyNotification.StickyNotification;
import competent.groove.feetport.syncManager.service.SyncQueueManagerService;
import competent.groove.feetport.telephony.SignalStrengthMonitor;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.AppUtils;
import competent.groove.feetport.utils.BrandConfig;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.DeviceUtils;
import competent.groove.feetport.utils.LocationUtils2;
import competent.groove.feetport.utils.NotificationHelper;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class LocationService extends Service {
    /**
     * Set to this in onCreate and passed to the LocationUtils2 and notification helpers.
     */
    private Context context;
    /**
     * Guards trackingThread.start(): set on the first onStartCommand so later commands refresh
     * directly, because a Thread can be started only once.
     */
    private boolean running;
    private NotificationManager notificationManager;
    /**
     * Record built by the current pass; written by the location callback, battery receiver,
     * weather and cell steps, then saved in saveTrackingDetails. refreshTrackingData replaces it,
     * so callbacks still pending from an earlier pass write into whatever object the field holds
     * when they run.
     */
    LocationTrackingData trackingData;
    /**
     * Counterpart of trackingData for the last-location table; filled by fetchLastLocation's
     * callback and stored only from saveTrackingDetails through saveLastTrackingDetails.
     */
    LastLocationTrackingData lastTrackingData;
    /**
     * Battery percentage computed in batteryReceiver; stays 0 until the first battery broadcast is
     * handled.
     */
    int batteryLevel;
    /**
     * Latest value reported by the signal strength listener.
     */
    int signalStrength;
    /**
     * Reread at the start of each pass; decides whether a missing location shows the
     * location-disabled notification or cancels the attendance notification.
     */
    private boolean gpsMandatory;
    /**
     * Most recent start intent, kept so trackingRunnable can read its EXTRA_ACTION; the runnable
     * treats a null intent like one without an action.
     */
    Intent intent;
    @Inject
    DataManager mDataManager;
    @Inject
    PrefsDataManager mPrefsDataManager;

    @Inject
    TrackingApi mTrackingApi;
    /**
     * Created once in onCreate and started only by the first onStartCommand.
     */
    Thread trackingThread;
    /**
     * Listener currently registered with TelephonyManager, kept so it can be detached before a new
     * one is added and in onDestroy.
     */
    private SignalStrengthMonitor signalStrengthMonitor;

    /**
     * Asks for fine location permission through PermissionEverywhere on an AsyncTask background
     * thread. The outcome is only logged; refreshTrackingData does its own hasPermissions check,
     * so this call does not gate the pass that follows it.
     */
    private void requestLocationPermission() {
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                PermissionResponse permissionResult = null;
                try {
                    permissionResult = PermissionEverywhere.getPermission(getApplicationContext(),
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                            123,
                            "FieldTrack",
                            "FieldTrack needs a location permission",
                            R.drawable.ic_fp_logo
                    ).call();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return permissionResult.isGranted();
            }

            @Override
            protected void onPostExecute(Boolean granted) {
                super.onPostExecute(granted);
                Timber.d("location permission granted " + granted);
            }
        }.execute();
    }

    @Inject
    StickyNotification notification;

    /**
     * Body of trackingThread, run once per service instance. It requests permission, then
     * refreshes unless tracking is disabled (the service stops itself) or the start intent carries
     * the resetService action. Exceptions are logged and the thread ends; later passes come from
     * onStartCommand.
     */
    private Runnable trackingRunnable = new Runnable() {
        @Override
        public void run() {
            Timber.d("locationdefault log to test location service thread");

            requestLocationPermission();

            try {
                if (mPrefsDataManager.isTrackingEnabled()) {

                    Timber.d("locationdefault log to test location service thread intent   111111   " + intent);

                    if (intent != null) {
                        if (intent.getStringExtra(AppConstants.EXTRA_ACTION) != null) {
                            // a reset request only starts the thread, it does not refresh the data
                            if (!intent.getStringExtra(AppConstants.EXTRA_ACTION).equalsIgnoreCase("resetService")) {
                                refreshTrackingData();
                            }
                        } else {
                            refreshTrackingData();
                        }

                    } else {
                        refreshTrackingData();
                    }
                } else {
                    // Tracking is switched off in prefs, so the service ends itself without
                    // collecting anything.
                    stopSelf();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Handles the sticky ACTION_BATTERY_CHANGED broadcast, which Android delivers as soon as the
     * receiver is registered. It writes the battery percentage into both records, unregisters
     * itself so one registration leads to one pass through the save chain, and continues with
     * setWeatherData, also from the catch so a record is still saved when reading the battery
     * fails.
     */
    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                // Percentage from level over scale, computed in float to avoid integer division:
                // level 45 with scale 100 gives 45; level 3 with scale 4 gives 75.
                batteryLevel = (int) (((float) level / (float) scale) * 100.0f);

                Timber.d("locationdefault batteryLevel in reciever " + batteryLevel);

                trackingData.setBatteryStatus(batteryLevel + "");
                lastTrackingData.setBattery_status(batteryLevel + "");
                LocationService.this.unregisterReceiver(this);
                setWeatherData();
            } catch (Exception e) {
                e.printStackTrace();
                setWeatherData();
            }
        }
    };

    /**
     * Registers batteryReceiver for battery broadcasts; this registration is what starts the chain
     * ending in saveTrackingDetails. If registering throws, the exception is only logged and this
     * path saves no record.
     */
    private void registerBatteryReceiver() {
        try {
            IntentFilter batteryFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            LocationService.this.registerReceiver(batteryReceiver, batteryFilter);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Last step before saving: copies MCC, MNC, LAC and cell id from
     * LocationUtils2.getCellLocation into both records when a cell location is available, then
     * saves. A null cell location or a NullPointerException still leads to saveTrackingDetails, so
     * missing cell data does not block the record.
     */
    private void collectCellInfo() {
        try {
            Timber.d("locationdefault log to test location service getCellLocationParams");
            final GsmCellLocation gsmCellLocation = LocationUtils2.getCellLocation(context);

            if (gsmCellLocation != null) {
                trackingData.setMcc(gsmCellLocation.getMcc() + "");
                trackingData.setMnc(gsmCellLocation.getMnc() + "");
                trackingData.setLac(gsmCellLocation.getLac() + "");
                trackingData.setCellId(gsmCellLocation.getCellId() + "");

                lastTrackingData.setMcc(gsmCellLocation.getMcc() + "");
                lastTrackingData.setMnc(gsmCellLocation.getMnc() + "");
                lastTrackingData.setLac(gsmCellLocation.getLac() + "");
                lastTrackingData.setCell_id(gsmCellLocation.getCellId() + "");


            }
            saveTrackingDetails();
        } catch (NullPointerException ignored) {
            ignored.printStackTrace();
            saveTrackingDetails();
        }


    }

    /**
     * Starts a location request whose callback fills lastTrackingData, and returns that same
     * object at once, before the callback has run. Unlike fetchTrackingData's callback this one
     * triggers no save; lastTrackingData is stored later from saveTrackingDetails with whatever
     * values it holds by then.
     */
    private LastLocationTrackingData fetchLastLocation() {

        LocationTracker locationTracker = new LocationTracker(this,
                new LocationCallback() {
                    @Override
                    public void onLocationResult(LocationTrackingRequest location_data) {
                        Timber.d("locationdefault location_data  " + location_data);

                        if (location_data != null) {
                            lastTrackingData.setLatitude(location_data.getLatitude());
                            lastTrackingData.setLongitude(location_data.getLongitude());
                            lastTrackingData.setSpeed(location_data.getSpeed());

                            try {
                                // The nearby-customer lookup only runs when beat plans are on or
                                // form metadata exists; its failures are logged so they cannot
                                // stop the record from being filled.
                                if (isBeatPlan() || hasFormsMetaData()) {
                                    findNearByCustomers(location_data.getLatitude(), location_data.getLongitude());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            String location_name = location_data.getLocationName();
                            Timber.d("geocoder getLocation location name  " + location_name);
                            // Null geocoder results and the three geocoder error strings are
                            // stored as an empty name, so that error text is kept out of the saved
                            // record.
                            if (location_name == null) {
                                Timber.d("I am sending blank geo address for null");
                                lastTrackingData.setLocation_name("");
                            } else if (location_name.equalsIgnoreCase(context.getString(R.string.deviceLocationUtil_geocoder_invalid_latLong)) ||
                                    location_name.equalsIgnoreCase(context.getString(R.string.deviceLocationUtil_geocoder_address_not_found)) ||
                                    location_name.equalsIgnoreCase(context.getString(R.string.deviceLocationUtil_geocoder_not_available))) {

                                Timber.d("I am sending blank geo address for not null");
                                lastTrackingData.setLocation_name("");
                            } else {
                                Timber.d("I am sending geo address: ", location_name);
                                lastTrackingData.setLocation_name(location_name);
                            }

                        } else {

                            // Without a fix, zero coordinates and speed mark the record as having
                            // no location.
                            lastTrackingData.setLatitude("0.0");
                            lastTrackingData.setLongitude("0.0");
                            lastTrackingData.setSpeed("0");
                            lastTrackingData.setLocation_name("");
                        }
                    }
                });

        // start fetching the location
        locationTracker.retryLocation();

        // Returned before the callback runs; the caller gets the object the callback will later
        // fill in place.
        return lastTrackingData;
    }

    /**
     * Same pattern as fetchLastLocation for the main record, but here the callback also drives the
     * save: both of its branches end by starting the signal listener and registering the battery
     * receiver, whose broadcast leads to saveTrackingDetails. trackingData is returned immediately
     * and filled in place.
     */
    private LocationTrackingData fetchTrackingData() {

        LocationTracker locationTracker = new LocationTracker(this,
                new LocationCallback() {
                    @Override
                    public void onLocationResult(LocationTrackingRequest location_data) {
                        Timber.d("locationdefault location_data  " + location_data);

                        if (location_data == null) {
                            // With GPS mandatory, a missing fix raises the location-disabled
                            // notification; otherwise the attendance notification is cancelled.
                            if (gpsMandatory) {
                                Timber.d("location disable show notification");
                                NotificationHelper.showLocationDisabledNotification(context, 0);
                            } else {
                                try {
                                    notification.cancelAttendanceNotification(getApplicationContext());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }


                            // A null fix writes "0.0" here, while refreshTrackingData writes "0"
                            // when the permission or location mode check fails.
                            trackingData.setLatitude("0.0");
                            trackingData.setLongitude("0.0");
                            trackingData.setSpeed("0");
                            trackingData.setLocationName("");

                            listenSignalStrength();
                            registerBatteryReceiver();

                        } else {
                            trackingData.setLatitude(location_data.getLatitude());
                            trackingData.setLongitude(location_data.getLongitude());
                            trackingData.setSpeed(location_data.getSpeed());

                            try {
                                if (isBeatPlan() || hasFormsMetaData()) {
                                    findNearByCustomers(location_data.getLatitude(), location_data.getLongitude());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            String location_name = location_data.getLocationName();

                            Timber.d("geocoder getLocation location name  " + location_name);
                            if (location_name == null) {
                                Timber.d("I am sending blank geo address for null");
                                trackingData.setLocationName("");
                            } else if (location_name.equalsIgnoreCase(context.getString(R.string.deviceLocationUtil_geocoder_invalid_latLong)) ||
                                    location_name.equalsIgnoreCase(context.getString(R.string.deviceLocationUtil_geocoder_address_not_found)) ||
                                    location_name.equalsIgnoreCase(context.getString(R.string.deviceLocationUtil_geocoder_not_available))) {

                                Timber.d("I am sending blank geo address for not null");
                                trackingData.setLocationName("");
                            } else {
                                Timber.d("I am sending geo address: ", location_name);
                                trackingData.setLocationName(location_name);
                            }
                            Timber.d("locationdefault getLocation lat  " + location_data.getLatitude()
                                    + " longitude  " + location_data.getLongitude()
                                    + " speed  " + location_data.getSpeed() + " addresss  " + location_name);

                            // Started only after the fields above are set, so the save chain reads
                            // this fix's coordinates and address.
                            listenSignalStrength();
                            registerBatteryReceiver();

                            Timber.d("locationdefault batteryLevel  " + batteryLevel);

                            try {
                                // A fix was obtained, so the attendance notification is cleared.
                                notification.cancelAttendanceNotification(getApplicationContext());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });


        // with the hotspot on or in flight mode, collect signal and battery right away
        if (LocationUtils2.getHotspotStatus(context) == 1 || LocationUtils2.isFlightModeOn(context)) {
            // Starts the save chain without waiting for the location callback, so a record can be
            // saved before the fix arrives; the callback later runs these same two calls again.
            listenSignalStrength();
            registerBatteryReceiver();
        }


        // start fetching the location
        locationTracker.retryLocation();

        return trackingData;
    }


    /**
     * Each call registers a new listener in place of the previous one. Incoming values are saved
     * to prefs through saveSignalStrength.
     */
    private int listenSignalStrength() {
        // The return value is the signalStrength field as it stood before this call, since the new
        // listener reports asynchronously and its first value arrives later.
        try {
            Timber.d("locationdefault batteryLevel in getSignalStrength " + batteryLevel);
            SignalStrengthMonitor monitor = new SignalStrengthMonitor(new SignalStrengthCallback() {
                @Override
                public void onSignalStrengthChanged(int signal_value) {
                    signalStrength = signal_value;
                    Timber.d("locationdefault batteryLevel in getSignalStrength signal_value " + signalStrength);
                    mPrefsDataManager.saveSignalStrength(signal_value);
                }
            });

            TelephonyManager telephonyManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // LISTEN_NONE detaches the previous monitor so repeated passes do not leave several
            // listeners registered.
            if (signalStrengthMonitor != null) {
                telephonyManager.listen(signalStrengthMonitor, PhoneStateListener.LISTEN_NONE);
            }
            signalStrengthMonitor = monitor;
            telephonyManager.listen(signalStrengthMonitor, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return signalStrength;
    }


    /**
     * Starts one tracking pass. It rereads gpsMandatory, replaces both records with fresh objects,
     * then either requests a fix (location permission held and location mode equal to
     * AppConstants.listSpanThree) or writes zero coordinates directly. In the zero-coordinate
     * branches the signal and battery listeners are started right away, so a record is still saved
     * without a location.
     */
    private void refreshTrackingData() {

        gpsMandatory = mDataManager.isGpsMandatory();

        Timber.d("locationdefault log to test location service thread getTrackingData is_gps_mandatory " + gpsMandatory);

        // Fresh objects per pass, so values from the previous pass are not carried into this
        // record.
        trackingData = new LocationTrackingData();
        lastTrackingData = new LastLocationTrackingData();

        if (LocationUtils2.hasPermissions(LocationUtils2.LOCATION_PERMISSION, getApplicationContext())) {
            int location_mode = LocationUtils2.getLocationMode(this);
            Timber.d("location_mode  " + location_mode);
            if (location_mode == AppConstants.listSpanThree) {

                trackingData = fetchTrackingData();

                lastTrackingData = fetchLastLocation();


            } else {

                if (gpsMandatory) {
                    Timber.d("location disable show notification");
                    NotificationHelper.showLocationDisabledNotification(context, 0);
                } else {
                    try {
                        notification.cancelAttendanceNotification(getApplicationContext());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                Timber.d("location disable");
                // Coordinates are written as "0" to mark that no location was read, in both
                // records.
                trackingData.setLatitude("0");
                trackingData.setLongitude("0");
                trackingData.setSpeed("0");
                trackingData.setLocationName("");

                lastTrackingData.setLatitude("0");
                lastTrackingData.setLongitude("0");
                lastTrackingData.setSpeed("0");
                lastTrackingData.setLocation_name("");

                // Each call has its own try so a failure starting the signal listener still lets
                // the battery receiver register and the record be saved.
                try {
                    listenSignalStrength();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    registerBatteryReceiver();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {

            // Same handling as the location-mode branch above, here for when the location
            // permission is not held.
            if (gpsMandatory) {
                Timber.d("location disable show notification");
                NotificationHelper.showLocationDisabledNotification(context, 0);
            } else {
                try {
                    notification.cancelAttendanceNotification(getApplicationContext());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Timber.d("location disable");
            trackingData.setLatitude("0");
            trackingData.setLongitude("0");
            trackingData.setSpeed("0");
            trackingData.setLocationName("");

            lastTrackingData.setLatitude("0");
            lastTrackingData.setLongitude("0");
            lastTrackingData.setSpeed("0");
            lastTrackingData.setLocation_name("");

            try {
                listenSignalStrength();
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                registerBatteryReceiver();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fills the device-state fields of lastTrackingData and stores it with saveLastLocation. It
     * runs only from saveTrackingDetails after the main record was saved, and stores only when
     * both coordinates are non-null and the last-location pref is enabled; otherwise nothing is
     * written.
     */
    private void saveLastTrackingDetails() {
        try {
            Timber.d("locationdefault log to test location service insertTrackingDetails");
            // Uses DateUtils.getTimestamp, whereas the main record uses getTrackingTimestamp.
            lastTrackingData.setTimestamp(DateUtils.getTimestamp() + "");
            int location_mode = LocationUtils2.getLocationMode(this);
            lastTrackingData.setLocation_service(location_mode + "");

            if (LocationUtils2.isMockLocation(LocationUtils2.LOCATION_PERMISSION, context)) {
                lastTrackingData.setMock_location("1");
            } else {
                lastTrackingData.setMock_location("0");
            }
            // Concatenating the boolean stores "true" or "false", unlike the "1"/"0" flags around
            // it.
            lastTrackingData.setFlight_mode(LocationUtils2.isFlightModeOn(context) + "");

            lastTrackingData.setHostspot_status(LocationUtils2.getHotspotStatus(context) + "");

            if (LocationUtils2.isInternetAvailable(context)) {
                lastTrackingData.setInternet_avail("1");
            } else {
                lastTrackingData.setInternet_avail("0");
            }

            if (LocationUtils2.isLocationModeEnabled(context)) {
                lastTrackingData.setLocation_mode("1");
            } else {
                lastTrackingData.setLocation_mode("0");
            }

            lastTrackingData.setMobile_data_status(LocationUtils2.getMobileDataStatus(context) + "");

            if (LocationUtils2.isDeveloperModeOn(context)) {
                lastTrackingData.setDeveloper_mode("1");
            } else {
                lastTrackingData.setDeveloper_mode("0");
            }

            if (DeviceUtils.isBatteryOptimisationOn(context)) {
                lastTrackingData.setBattery_optimisation("true");
            } else {
                lastTrackingData.setBattery_optimisation("false");
            }

            try {
                lastTrackingData.setUser_id(mDataManager.getLoginUserId());
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // The value stored as signal strength is read from
                // mPrefsDataManager.getScrollSpeed, not from the signalStrength field.
                lastTrackingData.setSignal_strength(mPrefsDataManager.getScrollSpeed() + "");
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (lastTrackingData != null && lastTrackingData.getLatitude() != null && lastTrackingData.getLongitude() != null) {
                    if (mPrefsDataManager.isLastLocationEnabled()) {
                        mDataManager.saveLastLocation(lastTrackingData);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the device-state fields of trackingData, saves it, saves the last-location record and
     * starts the sync queue service. Each lookup that can fail has its own try so one failure
     * leaves the rest of the record intact.
     */
    private void saveTrackingDetails() {

        try {
            Timber.d("locationdefault log to test location service insertTrackingDetails");

            // Timestamp is taken at save time, after the location, battery, weather and cell steps
            // have finished.
            trackingData.setTimestamp(DateUtils.getTrackingTimestamp() + "");

            int location_mode = LocationUtils2.getLocationMode(this);
            trackingData.setLocationService(location_mode + "");

            if (LocationUtils2.isMockLocation(LocationUtils2.LOCATION_PERMISSION, context)) {
                trackingData.setMockLocation("1");
            } else {
                trackingData.setMockLocation("0");
            }

            // Stored as "true" or "false" from the boolean, while the neighbouring flags use "1"
            // and "0".
            trackingData.setFlightMode(LocationUtils2.isFlightModeOn(context) + "");

            trackingData.setHostspotStatus(LocationUtils2.getHotspotStatus(context) + "");


            if (LocationUtils2.isInternetAvailable(context)) {
                trackingData.setInternetAvail("1");
            } else {
                trackingData.setInternetAvail("0");
            }

            if (LocationUtils2.isLocationModeEnabled(context)) {
                trackingData.setLocationMode("1");
            } else {
                trackingData.setLocationMode("0");
            }

            trackingData.setMobileDataStatus(LocationUtils2.getMobileDataStatus(context) + "");

            if (LocationUtils2.isDeveloperModeOn(context)) {
                trackingData.setDeveloperMode("1");
            } else {
                trackingData.setDeveloperMode("0");
            }

            if (DeviceUtils.isBatteryOptimisationOn(context)) {
                trackingData.setBattery_optimisation("true");
            } else {
                trackingData.setBattery_optimisation("false");
            }


            try {
                trackingData.setUser_id(mDataManager.getLoginUserId());
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                trackingData.setSignalStrength(mPrefsDataManager.getScrollSpeed() + "");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // saveLastTrackingDetails runs only if saving the main record did not throw, since
            // both calls share this try.
            try {
                mDataManager.saveLocationTracking(trackingData);
                saveLastTrackingDetails();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Sync starts in its own try, so it runs even when the save above failed; the splash
            // pref decides how the sync service is started.
            try {
                SyncQueueManagerService.startSyncService(this, mPrefsDataManager.isSplashEnabled());
            } catch (Exception e) {
                e.printStackTrace();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the ongoing notification for startForeground. On Android O and later the channel is
     * created only if it does not exist yet and the builder is tied to that channel id; older
     * versions use the builder without a channel. The large icon is the bundled logo unless
     * getSearchHint returns a path to an existing file, which is decoded instead.
     */
    private Notification createForegroundNotification() {
        String channelId = "foreground_channel_id";
        // create the notification channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager.getNotificationChannel(channelId) == null) {
                CharSequence channelName = getString(R.string.app_name);
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
                notificationChannel.enableVibration(false);
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }

        Intent intent = new Intent(this, MainActivity.class);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new NotificationCompat.Builder(this, channelId);
        } else {
            builder = new NotificationCompat.Builder(this);
        }


        Bitmap icon1 = BitmapFactory.decodeResource(this.getApplicationContext().getResources(),
                R.drawable.ic_fp_logo);
        String logoUrl;
        try {
            // A null or empty value, a path to no file, or any exception here leaves the bundled
            // logo in place.
            logoUrl = mPrefsDataManager.getSearchHint();
            Timber.d("logo_url path  " + logoUrl);

            if (logoUrl != null) {
                if (logoUrl.length() != 0) {
                    File imgFile = new File(logoUrl);

                    if (imgFile.exists()) {
                        Timber.d("logo_url img exist  " + logoUrl);
                        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
                        icon1 = BitmapFactory.decodeFile(imgFile.getAbsolutePath(),
                                bmOptions);
                        Timber.d("logo_url bitmap  " + icon1);
                    }
                }
            }


        } catch (NetworkOnMainThreadException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        // Title uses the company name from DataManager and the text comes from the brand's
        // notification resource; setOngoing keeps the notification from being swiped away.
        builder.setContentTitle("Synced with " + mDataManager.getCompanyName())
                .setContentText(context.getResources().getString(BrandConfig.getNotificationTextRes()) + "")
                .setStyle(new NotificationCompat.BigTextStyle().bigText(context.getResources().getString(BrandConfig.getNotificationTextRes()) + ""))
                .setSmallIcon(R.drawable.swap_vertical)
                .setPriority(Notification.PRIORITY_MAX)
                .setCategory("service")
                .setOnlyAlertOnce(true)
                .setOngoing(true)
                .setAutoCancel(true)
                .setLargeIcon(icon1);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setColor(Color.WHITE);
        }

        return builder.build();
    }

    /**
     * Middle of the save chain: copies temperature and description from the first cached weather
     * entry into both records, when any exist, then calls collectCellInfo. The call is repeated in
     * the catch, so a failed weather lookup still leads to a saved record.
     */
    private void setWeatherData() {

        try {


            Timber.d("locationdefault batteryLevel in setWeatherData " + batteryLevel);

            ArrayList<WeatherData> results = mDataManager.getWeatherDataList();
            Timber.d("locationdefault setWeatherData in setWeatherData results " + results);
            if (results.size() > 0) {
                Timber.d("locationdefault setWeatherData in setWeatherData temp " + results.get(0)
                        .getTemperature());
                Timber.d("locationdefault setWeatherData in setWeatherData desc " + results.get(0)
                        .getDescription());
                try {
                    trackingData.setTemperature(results.get(0).getTemperature());
                    trackingData.setWeather(results.get(0).getDescription());

                    lastTrackingData.setTemperature(results.get(0).getTemperature());
                    lastTrackingData.setWeather(results.get(0).getDescription());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            collectCellInfo();
        } catch (Exception e) {
            e.printStackTrace();
            collectCellInfo();
        }
    }


    /**
     * Injection has to come first, because every other method uses the injected managers. The
     * service is promoted to the foreground only when the splash pref is set, using the
     * notification from createForegroundNotification.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        DaggerServiceComponent.builder().appComponent(((FPApplication)
                LocationService.this.getApplication()).getComponent())
                .build()
                .injectLocationService(LocationService.this);

        context = this;
        running = false;
        // The thread is built here but started only by the first onStartCommand.
        trackingThread = new Thread(trackingRunnable);

        notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        try {
            if (mPrefsDataManager.isSplashEnabled()) {
                int ONGOING_NOTIFICATION_ID = 8466503;
                startForeground(ONGOING_NOTIFICATION_ID, createForegroundNotification());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Detaches the signal listener and unregisters batteryReceiver. The receiver may already have
     * unregistered itself after its broadcast, in which case unregisterReceiver throws
     * IllegalArgumentException, which the catch absorbs.
     */
    @Override
    public void onDestroy() {
        running = false;
        try {
            if (signalStrengthMonitor != null) {
                TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                telephonyManager.listen(signalStrengthMonitor, PhoneStateListener.LISTEN_NONE);
                signalStrengthMonitor = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            unregisterReceiver(batteryReceiver);
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Keeps the intent for trackingRunnable. The first command starts trackingThread; later
     * commands request permission and refresh right here on the main thread when tracking is
     * enabled, without the resetService check the runnable applies. START_NOT_STICKY means the
     * system does not recreate the service after killing it unless new start intents are pending.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Timber.d("default log to check service called " + running);
        try {
            this.intent = intent;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!running) {
            running = true;
            trackingThread.start();
        } else {

            requestLocationPermission();

            try {
                if (mPrefsDataManager.isTrackingEnabled()) {
                    refreshTrackingData();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return START_NOT_STICKY;
    }

    /**
     * Starts the service; on Android O and later startForegroundService is used only when
     * isSplashEnabled is true. Because onCreate calls startForeground based on the splash pref,
     * passing true here needs that pref to be true as well, since Android requires a foreground
     * start to be promoted.
     */
    public static void startLocationService(Context context, Boolean isSplashEnabled) {
        Intent intent = new Intent(context, LocationService.class);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            context.startService(intent);
        } else {
            if (isSplashEnabled) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }

        }
    }


    /**
     * Start-only service: binding returns null, so clients cannot bind to it.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Sends a nearby-customers request when the current fix is farther than the configured travel
     * distance from the point stored as "lat,lng" in the header title pref. With no stored point
     * it stores the current one and sends nothing. Number parse errors and a stored value without
     * a comma end in the outer catch.
     */
    public void findNearByCustomers(String lat, String lng) {
        try {

            String user_lat_lang = mPrefsDataManager.getHeaderTitle();

            if (user_lat_lang == null) {
                mPrefsDataManager.setHeaderTitle(lat + "," + lng);
            } else {
                if (user_lat_lang.length() == 0) {
                    mPrefsDataManager.setHeaderTitle(lat + "," + lng);
                } else {

                    String[] user_lat_lang_array = user_lat_lang.split(",");
                    double radius = 0.0;
                    // radius stays 0 when travel_distance is null or not a number, so any nonzero
                    // distance sends a request.
                    String travel_distance = mDataManager.getLoginUserLogged().getNear_by_customers().getTravel_distance();
                    if (travel_distance != null) {
                        try {
                            radius = Double.parseDouble(travel_distance);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Distance between the stored point and the current fix as computed by
                    // AppUtils.distanceInMeters; with a travel distance of 500, a distance of 620
                    // sends the request and 300 does not.
                    double distance = AppUtils.distanceInMeters(Double.parseDouble(lat), Double.parseDouble(lng),
                            Double.parseDouble(user_lat_lang_array[0]), Double.parseDouble(user_lat_lang_array[1]));

                    Timber.d("findNearByCustomers distance  " + distance + " radius " + radius);

                    if (distance > radius) {
                        try {
                            JSONArray jsonArray = new JSONArray();

                            // If buildCollectionsArray returns null, org.json's put removes the
                            // collections key rather than storing a null value.
                            jsonArray = buildCollectionsArray();

                            JSONObject jsonObject = new JSONObject();

                            jsonObject.put("collections", jsonArray);
                            jsonObject.put("latitude", lat);
                            jsonObject.put("longitude", lng);

                            // The current point is passed as a "lat,lng" string together with the
                            // JSON body.
                            mTrackingApi.sendTrackingDataWithId(jsonObject, lat + "," + lng);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lists every beat plan collection with type "beatplan", followed by every form canonical name
     * with type "customers", in the order DataManager returns them. Any exception, including a
     * null list, makes it return null instead of a partial array.
     */
    public JSONArray buildCollectionsArray() {
        try {
            JSONArray collections_array = new JSONArray();
            //Beatplan
            ArrayList<BeatPlanMeta> beatPlanMetas = mDataManager.getBeatPlanMetaList();

            for (int i = 0; i < beatPlanMetas.size(); i++) {

                JSONObject jsonObjectBeatPlan = new JSONObject();
                jsonObjectBeatPlan.put("canonical_name", beatPlanMetas.get(i).getCollection() + "");
                jsonObjectBeatPlan.put("type", "beatplan");
                collections_array.put(jsonObjectBeatPlan);
            }

            //Customers
            ArrayList<FormsMetaData> formsMetaData = mDataManager.getFormsMetaDataAll();

            for (int i = 0; i < formsMetaData.size(); i++) {

                JSONObject jsonObjectCustomers = new JSONObject();
                jsonObjectCustomers.put("canonical_name", formsMetaData.get(i).getCanonical_name() + "");
                jsonObjectCustomers.put("type", "customers");
                collections_array.put(jsonObjectCustomers);
            }

            return collections_array;

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * True only when the user setting equals "1", ignoring case; a null setting or a lookup error
     * gives false.
     */
    public boolean isBeatPlan() {
        try {
            String ischeck_in_via_beat_plan = mDataManager.getUserSettings().getIs_beat_plan();
            if (ischeck_in_via_beat_plan != null) {
                return ischeck_in_via_beat_plan.equalsIgnoreCase("1");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * True when DataManager returns a non-null, non-empty form metadata list; a lookup error gives
     * false.
     */
    public boolean hasFormsMetaData() {
        try {
            ArrayList<FormsMetaData> formsMetaData = mDataManager.getFormsMetaDataAll();
            if (formsMetaData != null && formsMetaData.size() > 0) {
                return true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return false;
    }


}
