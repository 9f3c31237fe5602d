package io.realm;

/**
 * Accessor contract for the WorkflowCanMoveTo fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_WorkflowCanMoveToRealmProxyInterface {
    public Integer realmGet$auto_id();
    public void realmSet$auto_id(Integer value);
    public String realmGet$label();
    public void realmSet$label(String value);
}
