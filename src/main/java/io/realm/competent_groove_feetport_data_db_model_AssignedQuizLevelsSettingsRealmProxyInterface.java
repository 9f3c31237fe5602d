package io.realm;

/**
 * Accessor contract for the AssignedQuizLevelsSettings fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_AssignedQuizLevelsSettingsRealmProxyInterface {
    public String realmGet$unlock_on_prev_complete();
    public void realmSet$unlock_on_prev_complete(String value);
}
