/*
 * Exposes the get/set methods for one location tracking record, which holds a position, the device
 * and network conditions around it, and the task and form it belongs to. Every value is a String,
 * even where the content looks numeric or on/off. Callers therefore parse or compare text, and any
 * field may hold null.
 */
package io.realm;

/**
 * Accessor contract for the LocationTrackingData fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_LocationTrackingDataRealmProxyInterface {
    public String realmGet$taskId();
    public void realmSet$taskId(String value);
    public String realmGet$formCanonicalName();
    public void realmSet$formCanonicalName(String value);
    /**
     * date, time, timestamp and createDatetime are four separate strings. No setter here derives
     * one from another, so keeping them in step is the caller's job.
     */
    public String realmGet$date();
    public void realmSet$date(String value);
    public String realmGet$time();
    public void realmSet$time(String value);
    /**
     * hostspotStatus, flightMode, mockLocation, locationMode and developerMode are kept as text
     * rather than boolean, so a reader compares them against whatever string values the writer
     * used.
     */
    public String realmGet$hostspotStatus();
    public void realmSet$hostspotStatus(String value);
    public String realmGet$flightMode();
    public void realmSet$flightMode(String value);
    public String realmGet$mockLocation();
    public void realmSet$mockLocation(String value);
    public String realmGet$locationMode();
    public void realmSet$locationMode(String value);
    public String realmGet$developerMode();
    public void realmSet$developerMode(String value);
    /**
     * latitude and longitude are text, so any distance or map work must parse them first, and that
     * parse fails if a field is null or empty.
     */
    public String realmGet$latitude();
    public void realmSet$latitude(String value);
    public String realmGet$longitude();
    public void realmSet$longitude(String value);
    public String realmGet$speed();
    public void realmSet$speed(String value);
    public String realmGet$batteryStatus();
    public void realmSet$batteryStatus(String value);
    public String realmGet$mobileDataStatus();
    public void realmSet$mobileDataStatus(String value);
    public String realmGet$locationName();
    public void realmSet$locationName(String value);
    public String realmGet$weather();
    public void realmSet$weather(String value);
    /**
     * status is free text with no fixed set of values declared here.
     */
    public String realmGet$status();
    public void realmSet$status(String value);
    public String realmGet$timestamp();
    public void realmSet$timestamp(String value);
    public String realmGet$locationService();
    public void realmSet$locationService(String value);
    public String realmGet$signalStrength();
    public void realmSet$signalStrength(String value);
    public String realmGet$internetAvail();
    public void realmSet$internetAvail(String value);
    public String realmGet$temperature();
    public void realmSet$temperature(String value);
    public String realmGet$battery_optimisation();
    public void realmSet$battery_optimisation(String value);
    /**
     * lac, cellId, mcc and mnc are stored as strings, so digit sequences round-trip unchanged,
     * including any leading zeros.
     */
    public String realmGet$lac();
    public void realmSet$lac(String value);
    /**
     * user_id ties the record to a user only by matching text; no link to a user object is
     * declared.
     */
    public String realmGet$user_id();
    public void realmSet$user_id(String value);
    public String realmGet$network_strength();
    public void realmSet$network_strength(String value);
    public String realmGet$cellId();
    public void realmSet$cellId(String value);
    public String realmGet$createDatetime();
    public void realmSet$createDatetime(String value);
    public String realmGet$mcc();
    public void realmSet$mcc(String value);
    public String realmGet$mnc();
    public void realmSet$mnc(String value);
}
