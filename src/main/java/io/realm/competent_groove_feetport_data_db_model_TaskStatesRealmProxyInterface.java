package io.realm;

/**
 * Accessor contract for the TaskStates fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_TaskStatesRealmProxyInterface {
    public int realmGet$state();
    public void realmSet$state(int value);
}
