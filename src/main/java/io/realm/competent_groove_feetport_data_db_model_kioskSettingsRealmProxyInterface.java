/*
 * Declares the accessors Realm uses for a kioskSettings object. All six fields are Strings, so
 * each getter returns text or null, read from the stored row for a managed instance.
 */
package io.realm;

/**
 * Accessor contract for the kioskSettings fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_kioskSettingsRealmProxyInterface {
    public String realmGet$bg_color();
    public void realmSet$bg_color(String value);
    public String realmGet$logo();
    public void realmSet$logo(String value);
    public String realmGet$subtitle();
    public void realmSet$subtitle(String value);
    public String realmGet$text_color();
    public void realmSet$text_color(String value);
    public String realmGet$thankyou_text();
    public void realmSet$thankyou_text(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
}
