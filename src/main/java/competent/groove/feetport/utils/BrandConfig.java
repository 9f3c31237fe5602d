package competent.groove.feetport.utils;

import competent.groove.feetport.R;

/**
 * The one brand this build is. Callers ask it for the brand's name, colours and art, and for the
 * flags that switch brand-specific screens. This build is the default brand: it is no
 * white-label, alternate or partner build, and it hides nothing.
 */
public class BrandConfig {

    private static final String APP_NAME = "FeetPort";
    private static final String PRIMARY_COLOR_HEX = "#1A57B4";

    public static String getAppName() {
        return APP_NAME;
    }

    public static String getPrimaryColorHex() {
        return PRIMARY_COLOR_HEX;
    }

    public static int getLauncherIconResId() {
        return R.mipmap.ic_launcher;
    }

    public static int getLogoWithTextResId() {
        return R.drawable.ic_fp_logo_new;
    }

    public static int getSplashLogoResId() {
        return R.drawable.ic_fp_logo;
    }

    public static int getSyncNotificationTitleResId() {
        return R.string.text_syncing;
    }

    public static int getNotificationTextRes() {
        return R.string.text_syncing;
    }

    public static String getSignUpTermsHtml() {
        return "By continuing you agree to the <b>Terms of Use</b> and the <b>Privacy Policy</b> of "
                + APP_NAME + ".";
    }

    public static boolean isWhiteLabel() {
        return false;
    }

    public static boolean isWhiteLabelBuild() {
        return false;
    }

    public static boolean isAlternateBrand() {
        return false;
    }

    public static boolean isPartnerBrand() {
        return false;
    }

    public static boolean isPartnerBuild() {
        return false;
    }

    public static boolean isBmOnMove() {
        return false;
    }

    public static boolean isLightTheme() {
        return false;
    }

    public static boolean isAttendanceHidden() {
        return false;
    }

    public static boolean isDistanceHidden() {
        return false;
    }

    public static boolean isShowAllHidden() {
        return false;
    }
}
