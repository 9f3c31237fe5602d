package io.realm;

/**
 * Accessor contract for the WorkFLowActions fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_WorkFLowActionsRealmProxyInterface {
    public String realmGet$action();
    public void realmSet$action(String value);
    public String realmGet$action_label();
    public void realmSet$action_label(String value);
    public String realmGet$icon();
    public void realmSet$icon(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$order_stage();
    public void realmSet$order_stage(String value);
}
