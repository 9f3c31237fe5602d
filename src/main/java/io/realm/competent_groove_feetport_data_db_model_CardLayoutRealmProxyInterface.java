/*
 * Accessors for a card's display settings, all held as Strings: size, label, text and background
 * colours, and the more-button's label and colours.
 */
package io.realm;

/**
 * Accessor contract for the CardLayout fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_CardLayoutRealmProxyInterface {
    public String realmGet$size();
    public void realmSet$size(String value);
    public String realmGet$label();
    public void realmSet$label(String value);
    /**
     * Colours are kept as Strings, and nothing in these accessors checks their format.
     */
    public String realmGet$item_primary_color();
    public void realmSet$item_primary_color(String value);
    public String realmGet$text_color();
    public void realmSet$text_color(String value);
    public String realmGet$header_text_color();
    public void realmSet$header_text_color(String value);
    public String realmGet$bg_color_grad_1();
    public void realmSet$bg_color_grad_1(String value);
    public String realmGet$bg_color_grad_2();
    public void realmSet$bg_color_grad_2(String value);
    /**
     * more_button_label, button_text_color and button_bg_color form the button's own group of
     * settings, separate from the card's text and header colours.
     */
    public String realmGet$more_button_label();
    public void realmSet$more_button_label(String value);
    public String realmGet$button_text_color();
    public void realmSet$button_text_color(String value);
    public String realmGet$button_bg_color();
    public void realmSet$button_bg_color(String value);
}
