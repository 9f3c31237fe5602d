/*
 * Lists the accessors Realm uses for a MeetingTask object, linked from NewMeetingSchedule through
 * task.
 */
package io.realm;

/**
 * Accessor contract for the MeetingTask fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_scheduleMeeting_MeetingTaskRealmProxyInterface {
    public String realmGet$activity();
    public void realmSet$activity(String value);
    public String realmGet$activity_code();
    public void realmSet$activity_code(String value);
    /**
     * activity_id, id, mobile_user and stage are boxed Integers, so each may be null and must be
     * checked before unboxing; the remaining fields are Strings.
     */
    public Integer realmGet$activity_id();
    public void realmSet$activity_id(Integer value);
    public String realmGet$company();
    public void realmSet$company(String value);
    public String realmGet$company_domain();
    public void realmSet$company_domain(String value);
    public Integer realmGet$id();
    public void realmSet$id(Integer value);
    public Integer realmGet$mobile_user();
    public void realmSet$mobile_user(Integer value);
    public Integer realmGet$stage();
    public void realmSet$stage(Integer value);
    public String realmGet$state();
    public void realmSet$state(String value);
}
