package io.realm;

/**
 * Accessor contract for the TapTargets fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_TapTargetsRealmProxyInterface {
    public String realmGet$auto_id();
    public void realmSet$auto_id(String value);
    public String realmGet$module();
    public void realmSet$module(String value);
    public String realmGet$subject();
    public void realmSet$subject(String value);
    public String realmGet$action();
    public void realmSet$action(String value);
    public String realmGet$text();
    public void realmSet$text(String value);
}
