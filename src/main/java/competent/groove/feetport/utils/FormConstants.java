/*
 * Shared form constants: interface ids, access ids and state ids as numeric strings, display and
 * lock mode keys, camera keys, and a few mutable runtime values. FormMediaCounts treats
 * interfaceId3 and interfaceId4 as access values and interfaceId40 as the field that ends a page
 * count.
 */
package competent.groove.feetport.utils;

public class FormConstants {


    /**
     * Some ids here match FormMediaCounts' field kinds: "5" images, "6" signature, "11" audio,
     * "51" collection, "79" location and "88" complex. FormMediaCounts compares against its own
     * copies, so changing a value here does not change its counts.
     */
    public static String interfaceId1 = "1";
    public static String interfaceId2 = "2";
    public static String interfaceId3 = "3";
    public static String interfaceId4 = "4";
    public static String interfaceId50 = "50";


    /**
     * Mutable flag; it is false in each new process until code sets it.
     */
    public static boolean isEnabledFlag = false;

    public static String accessId1 = "1";
    public static String accessId2 = "2";

    public static String stateId1 = "1";
    public static String stateId3 = "3";
    public static String stateId5 = "5";

    /**
     * Has no initializer, so it reads 0.0 until assigned.
     */
    public static double defaultRatio;

    public static String frontCameraKey = "front_camera";
    public static String backCameraKey = "back_camera";
    public static String transparentKey = "transparent";

    /**
     * Hold 1, 2 and 3, the same numbers as the lock modes below, so a bare int does not show which
     * set it came from.
     */
    public static int modeOne = 1;
    public static int modeTwo = 2;
    public static int modeThree = 3;
    // A task's lock modes, as setProgress of the finish page reads them.
    public static int lockModeOtp = 1;
    public static int lockModeMarks = 2;
    public static int lockModePayment = 3;
    public static String showKey = "show";
    public static String hideKey = "hide";
    /**
     * Same text as AppConstants.disabledKey, and searchKey matches AppConstants.searchKey, but the
     * two classes keep separate fields.
     */
    public static String disabledKey = "disabled";
    public static String editableKey = "editable";
    public static String populateKey = "populate";
    public static String searchKey = "search";
    public static String interfaceId41 = "41";
    public static String dateKey = "date";
    /**
     * interfaceId1Alt and interfaceId4Alt repeat the values of interfaceId1 and interfaceId4.
     */
    public static String interfaceId1Alt = "1";
    public static String timeKey = "time";
    public static String interfaceId4Alt = "4";
    public static String timestampKey = "timestamp";
    public static String interfaceId42 = "42";
    public static String currentDateKey = "current_date";
    public static String interfaceId43 = "43";
    public static String currentTimeKey = "current_time";
    public static String interfaceId78 = "78";
    public static String currentDateTimeKey = "current_datetime";
    public static String interfaceId40 = "40";
    public static String lockedKey = "locked";
    public static String interfaceId5 = "5";
    public static String openKey = "open";
    public static String interfaceId6 = "6";
    public static String unlockOnParentKey = "unlock_on_parent";
    public static String interfaceId11 = "11";
    public static String interfaceId48 = "48";
    public static String interfaceId49 = "49";
    public static String interfaceId47 = "47";
    public static String interfaceId46 = "46";
    public static String interfaceId51 = "51";
    public static String interfaceId79 = "79";
    public static String interfaceId17 = "17";
    public static String interfaceId44 = "44";
    public static String interfaceId86 = "86";
    public static String interfaceId45 = "45";
    public static String interfaceId87 = "87";
    public static String interfaceId89 = "89";
    public static String interfaceId90 = "90";
    public static String interfaceId53 = "53";
    public static String interfaceId52 = "52";
    public static String interfaceId88 = "88";

    /**
     * Have no initializer, so both read 0 until assigned.
     */
    public static int maxRetryCount;
    public static int minRetryCount;
}
