/*
 * Accessors for a marked attendance entry: ids, dates and times, state and status, location and
 * proof details, and request references. Every column is a String.
 */
package io.realm;

/**
 * Accessor contract for the GeoAttendanceMarked fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_GeoAttendanceMarkedRealmProxyInterface {
    /**
     * uid and id are two separate identifier columns, and nothing in these accessors relates them.
     */
    public String realmGet$uid();
    public void realmSet$uid(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    /**
     * current_date, timestamp, created_at and date_for are all Strings, so ordering or comparing
     * them as times needs parsing.
     */
    public String realmGet$current_date();
    public void realmSet$current_date(String value);
    public String realmGet$timestamp();
    public void realmSet$timestamp(String value);
    public String realmGet$attend_status();
    public void realmSet$attend_status(String value);
    public String realmGet$state();
    public void realmSet$state(String value);
    public String realmGet$remarks();
    public void realmSet$remarks(String value);
    /**
     * is_out_of_fence is a String flag, not a boolean.
     */
    public String realmGet$is_out_of_fence();
    public void realmSet$is_out_of_fence(String value);
    public String realmGet$lat_lon();
    public void realmSet$lat_lon(String value);
    public String realmGet$selfie_url();
    public void realmSet$selfie_url(String value);
    public String realmGet$location_name();
    public void realmSet$location_name(String value);
    public String realmGet$proof();
    public void realmSet$proof(String value);
    public String realmGet$created_at();
    public void realmSet$created_at(String value);
    /**
     * leave_request_id is held as a String id, not as a link to another record.
     */
    public String realmGet$leave_request_id();
    public void realmSet$leave_request_id(String value);
    public String realmGet$miss_attend_req_status();
    public void realmSet$miss_attend_req_status(String value);
    public String realmGet$date_for();
    public void realmSet$date_for(String value);
}
