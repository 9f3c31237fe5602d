/*
 * Static checks on the device's location, network and radio state, each reading a system service
 * or a settings value and turning it into a boolean, an int code or a string code. Several methods
 * catch failures and map them to a sentinel (-1, "-1", null or false), while others let exceptions
 * reach the caller. The one-line methods at the top only forward to the longer methods below, so a
 * change in behaviour belongs in the target method. No state is kept between calls apart from the
 * two tag strings.
 */
package competent.groove.feetport.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import competent.groove.feetport.smartlocation.model.GsmCellLocation;

import java.lang.reflect.Method;
import timber.log.Timber;

public class LocationUtils2 {

    /**
     * Not final, but LOCATION_PERMISSION copies this value once at class initialization, so
     * reassigning it later leaves LOCATION_PERMISSION unchanged.
     */
    public static String libraryTag = "smart_location_lib";
    // The tag the location screens pass to the provider checks below.
    public static final String LOCATION_PERMISSION = libraryTag;

    // The names the screens call these checks by.
    public static int getLocationMode(Context context) { return isLocationProviderAvailable(context); }
    public static int getGpsStatus(Context context) { return getGpsProviderState(context); }
    public static boolean isMockLocationEnabled(Context context) { return isMockLocationAllowed(context); }
    public static GsmCellLocation getCellLocation(Context context) { return getGsmCellLocation(context); }
    public static int getHotspotStatus(Context context) { return getWifiApState(context); }
    public static boolean isFlightModeOn(Context context) { return isAirplaneModeOn(context); }
    public static boolean isMockLocation(String tag, Context context) { return isMockLocationSet(tag, context); }
    public static boolean isInternetAvailable(Context context) { return isNetworkAvailable(context); }
    /**
     * Both 0 (off) and -1 (error) from the mode check count as not enabled here.
     */
    public static boolean isLocationModeEnabled(Context context) { return isLocationProviderAvailable(context) > 0; }
    public static boolean isLocationAvailable(String tag, Context context) { return isGpsEnabledForTag(tag, context); }

    // True when the fine location permission is granted; the tag names the caller as in the checks above.
    public static boolean hasPermissions(String tag, Context context) {
        // Before API 23 permissions are granted at install time, so the short-circuit returns true
        // without calling checkSelfPermission, which Context only offers from API 23.
        return Build.VERSION.SDK_INT < 23 || context.checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }

    // True when the developer options switch is on. A missing setting counts as off.
    public static boolean isDeveloperModeOn(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0;
    }

    public static int getGpsProviderState(Context context) {

        // Stays 0 if the lookup throws, so an exception reports the provider as off; -1 is reached
        // only if printing the stack trace itself throws.
        int gps_enabled = 0;

        try {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER) ? 1 : 0;
            Timber.d("isGPSEnable  " + (gps_enabled==1 ? true : false));

        } catch (Exception ex) {
            try {
                ex.printStackTrace();
            } catch (Exception ex1) {
                ex1.printStackTrace();
                return -1;
            }
        }

        return gps_enabled;
    }


    public static boolean isGpsEnabled(Context context) {

        // True only for state 1; both 0 and -1 give false.
        return getGpsProviderState(context) == 1;

    }


    public static boolean isGpsEnabledForTag(String tag, Context context) {
        return getGpsProviderState(context) == 1;
    }

    // Returns the location mode: 0 off, 1 gps only, 2 network only, 3 both, -1 on error
    public static int isLocationProviderAvailable(Context context) {

        try {
            int locationMode = 0;
            String locationProviders;

            // From API 19 the single LOCATION_MODE setting is read directly; older releases only
            // expose a comma-separated list of allowed providers, which is parsed below.
            if (Build.VERSION.SDK_INT >= 19) {
                try {
                    // A missing setting returns -1 rather than 0, so callers can tell an
                    // unreadable mode from one that is switched off.
                    locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);

                } catch (Settings.SettingNotFoundException e) {
                    e.printStackTrace();
                    return -1;
                }

            } else {
                locationProviders = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
                // Matches by substring: "gps,network" contains both and yields 3, "network" alone
                // yields 2, and an empty or null list leaves the mode at 0.
                if (!TextUtils.isEmpty(locationProviders)) {
                    if (locationProviders.contains("gps") && locationProviders.contains("network")) {
                        locationMode = 3;
                    } else if (locationProviders.contains("gps")) {
                        locationMode = 1;
                    } else if (locationProviders.contains("network")) {
                        locationMode = 2;
                    }
                }
            }

            return locationMode;

        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }


    }

    /**
     * Returns null on any failure: a SecurityException, a cell location that is not GSM (the cast
     * throws), a null location, or an operator string shorter than four characters.
     */
    public static GsmCellLocation getGsmCellLocation(Context context) {
        GsmCellLocation gsmCellLocation = new GsmCellLocation();

        try {
            TelephonyManager telephonyManager = (TelephonyManager)
                    context.getSystemService(Context.TELEPHONY_SERVICE);

            // Returns the current cell location of the device.
            android.telephony.gsm.GsmCellLocation cellLocation =
                    (android.telephony.gsm.GsmCellLocation)
                            telephonyManager.getCellLocation();

            int cid = cellLocation.getCid();
            int lac = cellLocation.getLac();
            // The operator string is split after its third character, so for "310260" the mcc
            // becomes 310 and the mnc 260.
            int mcc = Integer.valueOf(telephonyManager.getNetworkOperator().substring(0,
                    3));
            int mnc = Integer.valueOf(telephonyManager.getNetworkOperator().substring(3));

            gsmCellLocation.setCid(cid);
            gsmCellLocation.setLac(lac);
            gsmCellLocation.setMcc(mcc);
            gsmCellLocation.setMnc(mnc);

        }catch(SecurityException ex){
            ex.printStackTrace();
            return null;
        }
        catch (Exception ex) {

            ex.printStackTrace();
            return null;
        }

        return gsmCellLocation;
    }

    public static int getWifiApState(Context context) {


        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            // The method is found by name through reflection; getMethod sees only public methods,
            // so a WifiManager without a public method of this name ends in the catch with -1.
            Method method = wifiManager.getClass().getMethod("getWifiApState");
            // Only a state equal to 13 maps to 1 and every other value maps to 0; a null result
            // would throw on unboxing and give -1.
            int actualState = (Integer) method.invoke(wifiManager, (Object[]) null);
            // Here, we get the actual state.


            return ((actualState == 13) ? 1 : 0);

        } catch (Exception ex) {

            ex.printStackTrace();

            return -1;

        }
    }

    public static boolean isMockLocationSet(String tag, Context context) {


        return isMockLocationAllowed(context);
    }

    public static boolean isMockLocationAllowed(Context context) {

        final String isMockLocation = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ALLOW_MOCK_LOCATION);


        // A null setting or the text "0" means not allowed; any other value, such as "1", counts
        // as allowed.
        if (isMockLocation != null && !isMockLocation.equals("0")) return true;
        else return false;

    }

    /**
     * True when the active network is connected or connecting. No connectivity service means
     * offline.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) return false;
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // isConnectedOrConnecting also counts a network that is still connecting, unlike
        // isNetworkConnected below, which needs the CONNECTED state.
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    public static boolean isNetworkConnected(Context context) {

        try {
            ConnectivityManager connectivityManager = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);


            if (connectivityManager == null) return false;

            // Scans every network rather than only the active one and returns true at the first in
            // CONNECTED state; a null or empty array gives false.
            NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception ex) {

            ex.printStackTrace();
            // Any exception during the scan is reported as connected, the opposite of the false
            // returned when the service is absent.
            return true;
        }

        return false;

    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static boolean isAirplaneModeOn(Context context) {

        try {
            boolean result = false;

            // Before API 17 the airplane flag lives in Settings.System and from 17 in
            // Settings.Global; both reads default to 0, so a missing value reads as off.
            if (Build.VERSION.SDK_INT < 17) {


                result = (Settings.System.getInt(context.getContentResolver(),
                        Settings.System.AIRPLANE_MODE_ON, 0) != 0);

            } else {

                result = (Settings.Global.getInt(context.getContentResolver(),
                        Settings.Global.AIRPLANE_MODE_ON, 0) != 0);

            }

            return result;

        } catch (Exception e) {
            // An exception falls through to the final return, so a failure reads as airplane mode
            // off.
            e.printStackTrace();
        }

        return false;

    }

    public static String getMobileDataStatus(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);


        try {

            // The method is looked up on the runtime class with getDeclaredMethod, which finds
            // non-public methods but not inherited ones, and is made accessible before it is
            // invoked.
            Class cmClass = Class.forName(connectivityManager.getClass().getName());
            Method method = cmClass.getDeclaredMethod("getMobileDataEnabled");

            method.setAccessible(true); // Make the method callable

            // get the setting for "mobile data"
            return (boolean) method.invoke(connectivityManager) ? "1" : "0";
        } catch (Exception e) {
            // A null service, a missing method or a failed invoke all return "-1"; otherwise the
            // result is "1" for enabled and "0" for disabled, as strings rather than ints.
            return "-1";
        }

    }

    // Stub check that always reports false.
    public static boolean alwaysFalse(Context context) {
        return false;
    }


}
