/*
 * Gives Realm the accessors for a MeetingData object, linked from NewMeetingSchedule through
 * meeting_data.
 */
package io.realm;

/**
 * Accessor contract for the MeetingData fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_scheduleMeeting_MeetingDataRealmProxyInterface {
    public String realmGet$attachment();
    public void realmSet$attachment(String value);
    public String realmGet$col_id();
    public void realmSet$col_id(String value);
    public String realmGet$conference_by();
    public void realmSet$conference_by(String value);
    public String realmGet$conference_link();
    public void realmSet$conference_link(String value);
    public String realmGet$meeting_desc();
    public void realmSet$meeting_desc(String value);
    public String realmGet$meeting_title();
    public void realmSet$meeting_title(String value);
    /**
     * team_id is a RealmList of plain Strings, so it stores id values directly rather than links
     * to team objects.
     */
    public RealmList<String> realmGet$team_id();
    public void realmSet$team_id(RealmList<String> value);
}
