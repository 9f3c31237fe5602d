package io.realm;

/**
 * Accessor contract for the TaskPageInfo fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_TaskPageInfoRealmProxyInterface {
    public String realmGet$label_name();
    public void realmSet$label_name(String value);
    public int realmGet$total_fields();
    public void realmSet$total_fields(int value);
    public int realmGet$total_filled_fields();
    public void realmSet$total_filled_fields(int value);
    public String realmGet$validate_mode();
    public void realmSet$validate_mode(String value);
}
