package io.realm;

/**
 * Accessor contract for the WfPermission fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_WfPermissionRealmProxyInterface {
    public RealmList<Integer> realmGet$allowed_states();
    public void realmSet$allowed_states(RealmList<Integer> value);
    public String realmGet$w_id();
    public void realmSet$w_id(String value);
}
