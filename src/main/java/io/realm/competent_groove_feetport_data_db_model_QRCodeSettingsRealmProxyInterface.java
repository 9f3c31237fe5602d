/*
 * Exposes the get/set methods for a QR code settings record: a template, its type and sub type,
 * and two edit permissions, all held as String values that may be null.
 */
package io.realm;

/**
 * Accessor contract for the QRCodeSettings fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_QRCodeSettingsRealmProxyInterface {
    public String realmGet$auto_id();
    public void realmSet$auto_id(String value);
    public String realmGet$template_name();
    public void realmSet$template_name(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$sub_type();
    public void realmSet$sub_type(String value);
    /**
     * Both allow_edit_* values are strings, not booleans, so callers decide permission by
     * comparing text.
     */
    public String realmGet$allow_edit_result_data();
    public void realmSet$allow_edit_result_data(String value);
    public String realmGet$allow_edit_match_fields();
    public void realmSet$allow_edit_match_fields(String value);
}
