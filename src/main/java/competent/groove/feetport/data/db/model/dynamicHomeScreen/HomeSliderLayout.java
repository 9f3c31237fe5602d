/*
 * Holds styling settings that Gson parses and Realm stores: a text colour, two background gradient
 * colours, a background-image flag, a timer value, an auto-start flag, and a date position and
 * colour. Colours and position stay as the strings received, and the flags and timer are boxed, so
 * an absent key reads as null rather than false or 0.
 */
package competent.groove.feetport.data.db.model.dynamicHomeScreen;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_dynamicHomeScreen_HomeSliderLayoutRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class HomeSliderLayout extends RealmObject
        implements competent_groove_feetport_data_db_model_dynamicHomeScreen_HomeSliderLayoutRealmProxyInterface {
    @SerializedName("text_color")
    @Expose
    public String text_color;
    /**
     * Stored as two independent strings; nothing here requires both to be set or checks their
     * format.
     */
    @SerializedName("bg_color_grad_1")
    @Expose
    public String bg_color_grad_1;
    @SerializedName("bg_color_grad_2")
    @Expose
    public String bg_color_grad_2;
    /**
     * Null when the key is absent, and unboxing into a boolean throws NullPointerException, so
     * compare with Boolean.TRUE or null-check first.
     */
    @SerializedName("has_bg_image")
    @Expose
    public Boolean has_bg_image;
    /**
     * Integer with no unit or range enforced here; null, zero and negative values are all stored
     * as given.
     */
    @SerializedName("timer")
    @Expose
    public Integer timer;
    /**
     * Follows the same three-state Boolean rule as has_bg_image.
     */
    @SerializedName("auto_start")
    @Expose
    public Boolean auto_start;
    /**
     * Free-form string; no set of allowed positions is checked.
     */
    @SerializedName("date_position")
    @Expose
    public String date_position;
    @SerializedName("date_color")
    @Expose
    public String date_color;

    /**
     * Only Realm proxies take the branch; plain instances start with all eight fields null.
     */
    public HomeSliderLayout() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     *
     * @return
     *     The text_color
     */
    @Override
    public String realmGet$text_color() {
        return text_color;
    }

    /**
     *
     * @param text_color
     *     The text_color
     */
    @Override
    public void realmSet$text_color(String text_color) {
        this.text_color = text_color;
    }

    /**
     *
     * @return
     *     The bg_color_grad_1
     */
    @Override
    public String realmGet$bg_color_grad_1() {
        return bg_color_grad_1;
    }

    /**
     *
     * @param bg_color_grad_1
     *     The bg_color_grad_1
     */
    @Override
    public void realmSet$bg_color_grad_1(String bg_color_grad_1) {
        this.bg_color_grad_1 = bg_color_grad_1;
    }

    /**
     *
     * @return
     *     The bg_color_grad_2
     */
    @Override
    public String realmGet$bg_color_grad_2() {
        return bg_color_grad_2;
    }

    /**
     *
     * @param bg_color_grad_2
     *     The bg_color_grad_2
     */
    @Override
    public void realmSet$bg_color_grad_2(String bg_color_grad_2) {
        this.bg_color_grad_2 = bg_color_grad_2;
    }

    /**
     *
     * @return
     *     The has_bg_image
     */
    @Override
    public Boolean realmGet$has_bg_image() {
        return has_bg_image;
    }

    /**
     *
     * @param has_bg_image
     *     The has_bg_image
     */
    @Override
    public void realmSet$has_bg_image(Boolean has_bg_image) {
        this.has_bg_image = has_bg_image;
    }

    /**
     *
     * @return
     *     The timer
     */
    @Override
    public Integer realmGet$timer() {
        return timer;
    }

    /**
     *
     * @param timer
     *     The timer
     */
    @Override
    public void realmSet$timer(Integer timer) {
        // Accepts null, which clears the timer value.
        this.timer = timer;
    }

    /**
     *
     * @return
     *     The auto_start
     */
    @Override
    public Boolean realmGet$auto_start() {
        return auto_start;
    }

    /**
     *
     * @param auto_start
     *     The auto_start
     */
    @Override
    public void realmSet$auto_start(Boolean auto_start) {
        this.auto_start = auto_start;
    }

    /**
     *
     * @return
     *     The date_position
     */
    @Override
    public String realmGet$date_position() {
        return date_position;
    }

    /**
     *
     * @param date_position
     *     The date_position
     */
    @Override
    public void realmSet$date_position(String date_position) {
        this.date_position = date_position;
    }

    /**
     *
     * @return
     *     The date_color
     */
    @Override
    public String realmGet$date_color() {
        return date_color;
    }

    /**
     *
     * @param date_color
     *     The date_color
     */
    @Override
    public void realmSet$date_color(String date_color) {
        this.date_color = date_color;
    }

}
