/*
 * Holds the accessors Realm uses for a HomeSliderLayout object, linked from a
 * DynamicHomeScreenBody through slider_layout.
 */
package io.realm;

/**
 * Accessor contract for the HomeSliderLayout fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_dynamicHomeScreen_HomeSliderLayoutRealmProxyInterface {
    public String realmGet$text_color();
    public void realmSet$text_color(String value);
    public String realmGet$bg_color_grad_1();
    public void realmSet$bg_color_grad_1(String value);
    public String realmGet$bg_color_grad_2();
    public void realmSet$bg_color_grad_2(String value);
    public Boolean realmGet$has_bg_image();
    public void realmSet$has_bg_image(Boolean value);
    /**
     * timer is a boxed Integer, and auto_start and has_bg_image are boxed Booleans, so each can be
     * null and needs a check before unboxing.
     */
    public Integer realmGet$timer();
    public void realmSet$timer(Integer value);
    public Boolean realmGet$auto_start();
    public void realmSet$auto_start(Boolean value);
    public String realmGet$date_position();
    public void realmSet$date_position(String value);
    public String realmGet$date_color();
    public void realmSet$date_color(String value);
}
