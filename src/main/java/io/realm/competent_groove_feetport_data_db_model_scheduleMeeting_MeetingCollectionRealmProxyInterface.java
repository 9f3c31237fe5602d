package io.realm;

/**
 * Accessor contract for the MeetingCollection fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_scheduleMeeting_MeetingCollectionRealmProxyInterface {
    public String realmGet$col_id();
    public void realmSet$col_id(String value);
    public String realmGet$collection();
    public void realmSet$collection(String value);
    public RealmList<String> realmGet$team_id();
    public void realmSet$team_id(RealmList<String> value);
}
