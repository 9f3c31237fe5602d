/*
 * Accessors for an archived attendance entry: id, lat_lon, state, selfie_url, timestamp and
 * attend_status, all held as Strings.
 */
package io.realm;

/**
 * Accessor contract for the GeoAttendanceArchive fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_GeoAttendanceArchiveRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    /**
     * lat_lon and timestamp are single Strings, not numbers or Dates, so any coordinate or time
     * use has to parse them first.
     */
    public String realmGet$lat_lon();
    public void realmSet$lat_lon(String value);
    public String realmGet$state();
    public void realmSet$state(String value);
    public String realmGet$selfie_url();
    public void realmSet$selfie_url(String value);
    public String realmGet$timestamp();
    public void realmSet$timestamp(String value);
    public String realmGet$attend_status();
    public void realmSet$attend_status(String value);
}
