package io.realm;

/**
 * Accessor contract for the SMSCallCaptureFieldsOptions fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_SMSCallCaptureFieldsOptionsRealmProxyInterface {
    public String realmGet$label();
    public void realmSet$label(String value);
    public String realmGet$value();
    public void realmSet$value(String value);
    public String realmGet$icon();
    public void realmSet$icon(String value);
}
