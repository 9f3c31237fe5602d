/*
 * Accessors for attendance settings: flag columns plus single links to one AttendanceIn and one
 * AttendanceOut record.
 */
package io.realm;

import competent.groove.feetport.data.db.model.AttendanceIn;
import competent.groove.feetport.data.db.model.AttendanceOut;

/**
 * Accessor contract for the FpAttendance fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_FpAttendanceRealmProxyInterface {
    /**
     * is_bio and is_self are boxed Integers while the other is_ flags are Strings, so callers must
     * read them differently. The Integer getters can also return null.
     */
    public Integer realmGet$is_bio();
    public void realmSet$is_bio(Integer value);
    public String realmGet$is_voice();
    public void realmSet$is_voice(String value);
    public String realmGet$is_geo();
    public void realmSet$is_geo(String value);
    public String realmGet$mandatoryGeoFence();
    public void realmSet$mandatoryGeoFence(String value);
    public Integer realmGet$is_self();
    public void realmSet$is_self(Integer value);
    public String realmGet$is_facial();
    public void realmSet$is_facial(String value);
    public String realmGet$is_nfc();
    public void realmSet$is_nfc(String value);
    /**
     * attend_in and attend_out are single links, so each record holds at most one AttendanceIn and
     * one AttendanceOut record.
     */
    public AttendanceIn realmGet$attend_in();
    public void realmSet$attend_in(AttendanceIn value);
    public AttendanceOut realmGet$attend_out();
    public void realmSet$attend_out(AttendanceOut value);
}
