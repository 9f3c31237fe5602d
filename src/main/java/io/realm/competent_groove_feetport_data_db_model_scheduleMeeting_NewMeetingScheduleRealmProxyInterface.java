/*
 * Declares the accessors Realm uses for a NewMeetingSchedule object, which ties one schedule to
 * four linked objects: a MeetingCollection, an MMeetingData, a MeetingData and a MeetingTask. The
 * other fields hold timing, repetition and state as text plus one Boolean, so callers parse dates
 * and counts themselves. A managed instance serves each call from its stored row under Realm's
 * transaction and thread rules.
 */
package io.realm;

import competent.groove.feetport.data.db.model.scheduleMeeting.MMeetingData;
import competent.groove.feetport.data.db.model.scheduleMeeting.MeetingCollection;
import competent.groove.feetport.data.db.model.scheduleMeeting.MeetingData;
import competent.groove.feetport.data.db.model.scheduleMeeting.MeetingTask;

/**
 * Accessor contract for the NewMeetingSchedule fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_scheduleMeeting_NewMeetingScheduleRealmProxyInterface {
    public String realmGet$col_id();
    public void realmSet$col_id(String value);
    public MeetingCollection realmGet$collection();
    public void realmSet$collection(MeetingCollection value);
    public String realmGet$collection_unq_id();
    public void realmSet$collection_unq_id(String value);
    public String realmGet$every();
    public void realmSet$every(String value);
    public String realmGet$frequency();
    public void realmSet$frequency(String value);
    /**
     * is_meeting is a nullable Boolean while is_stop is a String, so the two flags are tested in
     * different ways.
     */
    public Boolean realmGet$is_meeting();
    public void realmSet$is_meeting(Boolean value);
    public String realmGet$is_stop();
    public void realmSet$is_stop(String value);
    public MMeetingData realmGet$m_meeting_data();
    public void realmSet$m_meeting_data(MMeetingData value);
    public MeetingData realmGet$meeting_data();
    public void realmSet$meeting_data(MeetingData value);
    /**
     * minute_before, every and repeat are Strings, so any arithmetic with them needs a numeric
     * parse that can fail.
     */
    public String realmGet$minute_before();
    public void realmSet$minute_before(String value);
    /**
     * next_timestamp and send_to_mobile_timestamp are text, and comparing them as strings orders
     * them correctly only if both share one fixed-width format.
     */
    public String realmGet$next_timestamp();
    public void realmSet$next_timestamp(String value);
    public String realmGet$repeat();
    public void realmSet$repeat(String value);
    public String realmGet$schedule_for();
    public void realmSet$schedule_for(String value);
    public String realmGet$send_to_mobile_timestamp();
    public void realmSet$send_to_mobile_timestamp(String value);
    public String realmGet$start_date();
    public void realmSet$start_date(String value);
    public String realmGet$start_time();
    public void realmSet$start_time(String value);
    public MeetingTask realmGet$task();
    public void realmSet$task(MeetingTask value);
    public String realmGet$task_state_name();
    public void realmSet$task_state_name(String value);
    public String realmGet$to_time();
    public void realmSet$to_time(String value);
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
}
