/*
 * Lists the accessors Realm uses for an MMeetingData object, which a NewMeetingSchedule links to
 * through m_meeting_data. A managed instance reads each field from its stored row, and setters
 * need an open write transaction on the Realm's thread.
 */
package io.realm;

/**
 * Accessor contract for the MMeetingData fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_scheduleMeeting_MMeetingDataRealmProxyInterface {
    public String realmGet$activity();
    public void realmSet$activity(String value);
    public String realmGet$address();
    public void realmSet$address(String value);
    public String realmGet$attachment();
    public void realmSet$attachment(String value);
    public String realmGet$collection_unq_id();
    public void realmSet$collection_unq_id(String value);
    /**
     * date and time_to are kept as text, so ordering or comparing them as times needs parsing
     * first.
     */
    public String realmGet$date();
    public void realmSet$date(String value);
    public String realmGet$desc();
    public void realmSet$desc(String value);
    /**
     * id is the only numeric field here and is a boxed Integer that can be null; every other field
     * is a String.
     */
    public Integer realmGet$id();
    public void realmSet$id(Integer value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$reminder();
    public void realmSet$reminder(String value);
    public String realmGet$team();
    public void realmSet$team(String value);
    public String realmGet$time_to();
    public void realmSet$time_to(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$unq_id();
    public void realmSet$unq_id(String value);
    public String realmGet$video();
    public void realmSet$video(String value);
}
