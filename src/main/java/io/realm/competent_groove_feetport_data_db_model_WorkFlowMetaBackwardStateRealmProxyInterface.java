package io.realm;

/**
 * Accessor contract for the WorkFlowMetaBackwardState fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_WorkFlowMetaBackwardStateRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$label();
    public void realmSet$label(String value);
}
