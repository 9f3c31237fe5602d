/*
 * Turns the company's stored colour strings into Android colour ints and applies them to tab
 * layouts, toolbars and the window's status and navigation bars. Each colour read goes through the
 * injected DataManager's current company, fetched anew on each call. Most methods catch their own
 * failures and either return a fixed colour or leave the view partly or wholly unchanged. Variants
 * come from the two stored strings in two ways: darkenColor scales brightness by 0.8, and
 * replacing "#" with "#80" puts a half alpha byte in front of a six-digit value. The many one-line
 * methods at the end forward to these under other names.
 */
package competent.groove.feetport.utils.themecolors;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.tabs.TabLayout;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;

import javax.inject.Inject;

public class ModifyThemeColour {

    /**
     * The only state kept. Company colours are not cached, so a changed company shows up on the
     * next call.
     */
    DataManager mDataManager;

    /**
     * The Context and PrefsDataManager are accepted for injection but not stored.
     */
    @Inject
    public ModifyThemeColour(Context context,
                             DataManager dataManager, PrefsDataManager prefsDataManager) {
        mDataManager = dataManager;
    }

    /**
     * Scales the HSV value (brightness) by factor, so 0.8 turns a value of 1.0 into 0.8. The result is
     * always fully opaque, so any alpha in color is dropped. On failure it returns -1, which as ARGB
     * is opaque white.
     */
    public static int darkenColor(int color, double factor) {
        try {
            float[] hsv = new float[3];
            Color.colorToHSV(color, hsv);
            hsv[2] = (float) (hsv[2] * factor);
            return Color.HSVToColor(hsv);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }


    /**
     * The background gets the dark colour. Unselected tab text gets the primary colour at alpha
     * 0x80, so "#FF0000" becomes "#80FF0000"; selected text and the indicator get it opaque. A
     * stored value that already has eight hex digits gets ten with the prefix and fails to parse.
     * The setters called before a failure keep their effect.
     */
    @TargetApi(21)
    public void applyTabColors(TabLayout tabLayout) {


        try{
            String primaryDarkColor = mDataManager.getCompany().getPrimary_dark_color();
            String primaryColor = mDataManager.getCompany().getPrimary_color();

            tabLayout.setBackgroundColor(Color.parseColor(primaryDarkColor));
            tabLayout.setTabTextColors(Color.parseColor(primaryColor.replace("#","#80")), Color.parseColor(primaryColor));
            tabLayout.setSelectedTabIndicatorColor(Color.parseColor(primaryColor));


        }catch (Exception e){
            e.printStackTrace();
        }

    }



    /**
     * Same as applyTabColors, except that the background is the dark colour darkened by 0.8.
     */
    public void applyDarkerTabColors(TabLayout tabLayout) {


        try{
            String primaryDarkColor = mDataManager.getCompany().getPrimary_dark_color();
            String primaryColor = mDataManager.getCompany().getPrimary_color();

            tabLayout.setBackgroundColor(darkenColor(Color.parseColor(primaryDarkColor), 0.8));
            tabLayout.setTabTextColors(Color.parseColor(primaryColor.replace("#","#80")), Color.parseColor(primaryColor));
            tabLayout.setSelectedTabIndicatorColor(Color.parseColor(primaryColor));


        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * A doubled "#" is collapsed and parsed again, so "##FF0000" gives red. Any other unparsable
     * value, null included, gives opaque black.
     */
    public int parseColorOrDefault(String color){

        try{

            return Color.parseColor(color);

        }catch (Exception e){
            //if text has two # sign
            if (color != null && color.contains("##")){
                return Color.parseColor(color.replace("##", "#"));
            }

            return Color.parseColor("#000000");
        }

    }


    /**
     * Each "#" is replaced with suffix before parsing, so suffix normally carries its own "#":
     * with "#80", "#FF0000" gives "#80FF0000". For "##FF0000" the first parse of "#80#80FF0000"
     * fails, so "##" is collapsed before the replacement and the result is again "#80FF0000".
     * Anything else unparsable gives opaque black.
     */
    public int parseColorWithSuffix(String color, String suffix){

        try{

            return Color.parseColor(color.replace("#", suffix));

        }catch (Exception e){
            //if text has two # sign
            if (color.contains("##")){
                return Color.parseColor(color.replace("##", "#").replace("#", suffix));
            }

            return Color.parseColor("#000000");
        }

    }


    /**
     * Has the same doubled "#" recovery as parseColorOrDefault, but other failures return the
     * fixed ARGB value below instead of black.
     */
    public int parseColorWithFallback(String color){

        try{

            return Color.parseColor(color);

        }catch (Exception e){
            //if text has two # sign
            if (color.contains("##")){
                return Color.parseColor(color.replace("##", "#"));
            }

            return Color.parseColor("#C61A57B4");
        }

    }


    /**
     * Falls back to Color.BLUE when there is no company or its dark colour can't be parsed. Both
     * catch branches do the same.
     */
    public int getPrimaryDarkColorInt(){
        String primaryDarkColor = "";
        try{
            primaryDarkColor = mDataManager.getCompany().getPrimary_dark_color();
            return Color.parseColor(primaryDarkColor);
        }catch (NullPointerException e){
            e.printStackTrace();
            return Color.BLUE;
        }catch (Exception e){
            e.printStackTrace();
            return Color.BLUE;
        }

    }


    /**
     * Returns the stored string without parsing it, so the caller may get null or an invalid
     * value. "#000" is returned only when reading the company throws, for example when
     * getCompany() returns null.
     */
    public String getPrimaryDarkColor(){
        String primaryDarkColor = "#000";

        try{
            primaryDarkColor = mDataManager.getCompany().getPrimary_dark_color();
            return primaryDarkColor;
        }catch (Exception e){
            e.printStackTrace();
            return primaryDarkColor;
        }

    }


    /**
     * A "#RRGGBB" value becomes "#80RRGGBB". An eight-digit value gets ten digits, fails to parse
     * and gives opaque blue.
     */
    public int getPrimaryDarkColorTranslucent(){
        String primaryDarkColor = "";
        try{
            primaryDarkColor = mDataManager.getCompany().getPrimary_dark_color();
            return Color.parseColor(primaryDarkColor.replace("#","#80"));
        }catch (Exception e){
            e.printStackTrace();
            return Color.BLUE;
        }

    }


    /**
     * The fallback is Color.WHITE, unlike the blue used for the dark colour.
     */
    public int getPrimaryColorInt(){
        String primaryColor = "";
        try{
            primaryColor = mDataManager.getCompany().getPrimary_color();
            return Color.parseColor(primaryColor);
        }catch (NullPointerException e){
            e.printStackTrace();
            return Color.WHITE;
        }catch (Exception e){
            e.printStackTrace();
            return Color.WHITE;
        }

    }


    /**
     * Returns the string as stored once it parses, otherwise "#ffffff", so callers always get a
     * value that Color.parseColor accepts.
     */
    public String getPrimaryColor(){
        try{

            String primaryColor = mDataManager.getCompany().getPrimary_color();
            // parsed only to make sure the stored value is a valid colour
            Color.parseColor(primaryColor);
            return primaryColor;

        }catch (Exception e){
            e.printStackTrace();
            return "#ffffff";
        }

    }


    /**
     * The primary colour at alpha 0x80, with opaque blue on failure. getPrimaryLightColor returns
     * this.
     */
    public int getPrimaryColorTranslucent(){
        String primaryColor = "";
        try{
            primaryColor = mDataManager.getCompany().getPrimary_color();
            return Color.parseColor(primaryColor.replace("#","#80"));
        }catch (Exception e){
            e.printStackTrace();
            return Color.BLUE;
        }

    }


    /**
     * Adds a leading "#" when none is present, so "FF0000" and "#FF0000" both give red. There is
     * no catch here, so an unparsable value reaches the caller as Color.parseColor's
     * IllegalArgumentException.
     */
    public int parseHexColor(String mColor){

        return  Color.parseColor(!mColor.contains("#") ? "#" + mColor : mColor);

    }


    /**
     * Sets only the navigation bar, to the dark colour darkened by 0.8. It does so only from API
     * 21, where Window.setNavigationBarColor exists.
     */
    public void setNavigationBarColor2(Activity activity){
        try{
            String primaryDarkColor = mDataManager.getCompany().getPrimary_dark_color();
            int darkenedColorInt = darkenColor(Color.parseColor(primaryDarkColor), 0.8);
            if (Build.VERSION.SDK_INT >= 21) {
                if (Build.VERSION.SDK_INT >= 21) {
                    activity.getWindow().setNavigationBarColor(darkenedColorInt);
                }

            }
        }catch (Exception e){
            e.printStackTrace();
        }



    }



    /**
     * Colours the status bar with the darkened dark colour, and the navigation bar through
     * setNavigationBarColor2. Below API 21 nothing changes.
     */
    public void applySystemBarColors(Activity activity){
        try{
            String primaryDarkColor = mDataManager.getCompany().getPrimary_dark_color();
            // For "#3F51B5" the HSV value drops from about 0.71 to 0.57 while hue and saturation
            // are kept, so each channel scales by 0.8, giving about "#324191".
            int darkenedColorInt = darkenColor(Color.parseColor(primaryDarkColor), 0.8);
            if (Build.VERSION.SDK_INT >= 21) {
                Window window =activity.getWindow();
                int darkColor = Color.BLACK;
                // Status bar colours take effect only while the window draws system bar
                // backgrounds, so the flag is added. It is cleared only when both bars would be
                // opaque black, as with a stored "#000000", which darkening leaves black.
                if (darkenedColorInt == darkColor && window.getNavigationBarColor() == darkColor) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                } else {
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                }

                window.setStatusBarColor(darkenedColorInt);
                // The navigation bar gets the same darkened value, computed again inside
                // setNavigationBarColor2.
                setNavigationBarColor2(activity);
            }
        }catch (Exception e){
            e.printStackTrace();
        }



    }


    /**
     * Title text takes the primary colour and the background the dark colour. If either parse
     * fails, both are reset to the app's R.color.white and R.color.colorPrimary resources, so a
     * title colour set before the failure is overwritten.
     */
    @TargetApi(21)
    public void setupToolbarColors(Activity activity, Toolbar toolbar){
        try{
            String primaryDarkColor = mDataManager.getCompany().getPrimary_dark_color();
            String toolbarText = mDataManager.getCompany().getPrimary_color();
            toolbar.setTitleTextColor(Color.parseColor(toolbarText));
            toolbar.setBackgroundColor(Color.parseColor(primaryDarkColor));
        }catch (Exception e){
            e.printStackTrace();
            toolbar.setTitleTextColor(activity.getResources().getColor(R.color.white));
            toolbar.setBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));
        }


    }


    /**
     * Like setupToolbarColors, but the background is darkened by 0.8, matching the bars set by
     * applySystemBarColors.
     */
    @TargetApi(21)
    public void setupToolbarDarkenedColors(Activity activity, Toolbar toolbar){
        try{
            String primaryDarkColor = mDataManager.getCompany().getPrimary_dark_color();
            String toolbarText = mDataManager.getCompany().getPrimary_color();
            toolbar.setTitleTextColor(Color.parseColor(toolbarText));
            toolbar.setBackgroundColor(darkenColor(Color.parseColor(primaryDarkColor), 0.8));
        }catch (Exception e){
            e.printStackTrace();
            toolbar.setTitleTextColor(activity.getResources().getColor(R.color.white));
            toolbar.setBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));
        }


    }

    // The screens name the theme colours by their use; each is one of the company colours above.
    public int getActiveColour() { return getPrimaryDarkColorInt(); }
    public int getAccentColor() { return getPrimaryDarkColorInt(); }
    public int getAccentColour() { return getPrimaryDarkColorInt(); }
    public int getThemeColour() { return getPrimaryDarkColorInt(); }
    public int getThemeColor() { return getPrimaryDarkColorInt(); }
    public int getHighlightColour() { return getPrimaryDarkColorInt(); }
    public int getTabActiveColor() { return getPrimaryDarkColorInt(); }
    public int getFabColor() { return getPrimaryDarkColorInt(); }
    public int getTextColour() { return getPrimaryDarkColorInt(); }
    public int getTextColor() { return getPrimaryDarkColorInt(); }
    public int getBackgroundColor() { return getPrimaryDarkColorInt(); }
    public int getBottomBarColour() { return getPrimaryDarkColorInt(); }
    public int getBottomBarColor() { return getPrimaryDarkColorInt(); }
    public int getHeaderColor() { return getPrimaryDarkColorInt(); }
    public int getButtonBackgroundColor() { return getPrimaryDarkColorInt(); }
    public int getActionBackgroundColour() { return getPrimaryDarkColorInt(); }
    /**
     * These return the dark colour at half alpha, falling back to opaque blue.
     */
    public int getSecondaryColor() { return getPrimaryDarkColorTranslucent(); }
    public int getSecondaryColorInt() { return getPrimaryDarkColorTranslucent(); }
    public int getUnselectedColour() { return getPrimaryDarkColorTranslucent(); }
    public int getInactiveColour() { return getPrimaryDarkColorTranslucent(); }
    public int getDisabledColour() { return getPrimaryDarkColorTranslucent(); }
    public int getDisabledTextColour() { return getPrimaryDarkColorTranslucent(); }
    public int getNormalColour() { return getPrimaryDarkColorTranslucent(); }
    public int getTabInactiveColor() { return getPrimaryDarkColorTranslucent(); }
    /**
     * These return the opaque primary colour, with white as the fallback.
     */
    public int getPrimaryColour() { return getPrimaryColorInt(); }
    public int getIconColor() { return getPrimaryColorInt(); }
    public int getIconColour() { return getPrimaryColorInt(); }
    public int getToolbarIconColour() { return getPrimaryColorInt(); }
    public int getToolbarIconColor() { return getPrimaryColorInt(); }
    public int getActionIconColour() { return getPrimaryColorInt(); }
    public int getFabIconColor() { return getPrimaryColorInt(); }
    public int getButtonIconColor() { return getPrimaryColorInt(); }
    /**
     * Returns the half-alpha primary colour, not a lightened shade.
     */
    public int getPrimaryLightColor() { return getPrimaryColorTranslucent(); }

    public int getColour(String color) { return parseColorOrDefault(color); }

    /**
     * These six, and applyActivityColour at the end, all run applySystemBarColors.
     */
    public void applyTheme(Activity activity) { applySystemBarColors(activity); }
    public void applyActivityTheme(Activity activity) { applySystemBarColors(activity); }
    public void themeActivity(Activity activity) { applySystemBarColors(activity); }
    public void applyWindowTheme(Activity activity) { applySystemBarColors(activity); }
    public void applyThemeColour(Activity activity) { applySystemBarColors(activity); }
    public void applyActivityColours(Activity activity) { applySystemBarColors(activity); }
    /**
     * The toolbar names all use the undarkened setupToolbarColors. setupToolbarDarkenedColors has
     * no alias here.
     */
    public void themeToolbar(Activity activity, Toolbar toolbar) { setupToolbarColors(activity, toolbar); }
    public void setToolbarTheme(Activity activity, Toolbar toolbar) { setupToolbarColors(activity, toolbar); }
    public void setToolbarColour(Activity activity, Toolbar toolbar) { setupToolbarColors(activity, toolbar); }
    public void applyToolbarTheme(Activity activity, Toolbar toolbar) { setupToolbarColors(activity, toolbar); }
    public void applyToolbarColours(Activity activity, Toolbar toolbar) { setupToolbarColors(activity, toolbar); }
    public void applyToolbarColour(Activity activity, Toolbar toolbar) { setupToolbarColors(activity, toolbar); }
    public void themeTabLayout(TabLayout tabLayout) { applyTabColors(tabLayout); }
    /**
     * An instance method that forwards to parseColorOrDefault. The class's own parsing calls are
     * written as Color.parseColor, so they still reach the Android method.
     */
    public int parseColor(String color) { return parseColorOrDefault(color); }
    public int getCompanyDarkColor() { return getPrimaryDarkColorInt(); }
    public void applyActivityColour(Activity activity) { applySystemBarColors(activity); }

}
