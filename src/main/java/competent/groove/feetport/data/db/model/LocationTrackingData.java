/*
 * Defines a Realm-persisted record of one location-tracking sample, carrying task and form
 * identifiers, coordinates, speed, device and network states, battery, weather and timestamps.
 * Every value is held as a String. Public get/set methods delegate to realmGet$/realmSet$ methods,
 * which read and write the Java fields directly, so a Realm proxy subclass can substitute
 * database-backed access without callers changing. The same fields carry Gson @SerializedName
 * keys, so one class serves both as the local database row and as the JSON shape exchanged
 * elsewhere.
 */
package competent.groove.feetport.data.db.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_LocationTrackingDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Extending RealmObject registers this as a Realm model, and implementing the proxy interface
 * requires the public realmGet$/realmSet$ pair for each persisted field, which the accessors
 * further down provide.
 */
public class LocationTrackingData extends RealmObject
        implements competent_groove_feetport_data_db_model_LocationTrackingDataRealmProxyInterface {
    /**
     * Gson reads and writes this field under the JSON key "task_id" rather than the Java name, and
     * the other fields below follow the same per-field mapping.
     */
    @SerializedName("task_id")
    private String taskId;

    @SerializedName("form_canonical_name")
    private String formCanonicalName;

    /**
     * Runs for plain instances created with new, and also when Gson builds an instance through
     * this no-argument constructor during deserialization.
     */
    public LocationTrackingData() {
        // Only a Realm proxy subclass passes this check, and that is when the object context gets
        // injected; a plain instance skips it and stays unmanaged, keeping its values only in its
        // own fields.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads through realmGet$taskId() rather than the field, so a proxy subclass that overrides it
     * can supply the value; every other getter here uses the same indirection.
     */
    public String getTaskId() {
        return realmGet$taskId();
    }

    /**
     * Passes the value unchanged, with no validation or trimming, so null or empty text is stored
     * as given. Every setter in the class follows this pattern.
     */
    public void setTaskId(String taskId) {
        realmSet$taskId(taskId);
    }

    public String getFormCanonicalName() {
        return realmGet$formCanonicalName();
    }

    public void setFormCanonicalName(String formCanonicalName) {
        realmSet$formCanonicalName(formCanonicalName);
    }

    public String getDate() {
        return realmGet$date();
    }

    public void setDate(String date) {
        realmSet$date(date);
    }

    public String getTime() {
        return realmGet$time();
    }

    public void setTime(String time) {
        realmSet$time(time);
    }

    /**
     * The accessor keeps the spelling of its field, and Gson maps it to "hostspot_status", so
     * renaming either side changes the stored column or the JSON key.
     */
    public String getHostspotStatus() {
        return realmGet$hostspotStatus();
    }

    public void setHostspotStatus(String hostspotStatus) {
        realmSet$hostspotStatus(hostspotStatus);
    }

    public String getFlightMode() {
        return realmGet$flightMode();
    }

    public void setFlightMode(String flightMode) {
        realmSet$flightMode(flightMode);
    }

    public String getMockLocation() {
        return realmGet$mockLocation();
    }

    public void setMockLocation(String mockLocation) {
        realmSet$mockLocation(mockLocation);
    }

    public String getLocationMode() {
        return realmGet$locationMode();
    }

    public void setLocationMode(String locationMode) {
        realmSet$locationMode(locationMode);
    }

    public String getDeveloperMode() {
        return realmGet$developerMode();
    }

    public void setDeveloperMode(String developerMode) {
        realmSet$developerMode(developerMode);
    }

    /**
     * Coordinates are kept as text and never parsed here: setLatitude("12.5") stores the string
     * "12.5", and callers must convert before doing any arithmetic.
     */
    public String getLatitude() {
        return realmGet$latitude();
    }

    public void setLatitude(String latitude) {
        realmSet$latitude(latitude);
    }

    public String getLongitude() {
        return realmGet$longitude();
    }

    public void setLongitude(String longitude) {
        realmSet$longitude(longitude);
    }

    /**
     * Speed is free text as well, with no unit attached or checked by this class.
     */
    public String getSpeed() {
        return realmGet$speed();
    }

    public void setSpeed(String speed) {
        realmSet$speed(speed);
    }

    public String getBatteryStatus() {
        return realmGet$batteryStatus();
    }

    public void setBatteryStatus(String batteryStatus) {
        realmSet$batteryStatus(batteryStatus);
    }

    public String getMobileDataStatus() {
        return realmGet$mobileDataStatus();
    }

    public void setMobileDataStatus(String mobileDataStatus) {
        realmSet$mobileDataStatus(mobileDataStatus);
    }

    public String getLocationName() {
        return realmGet$locationName();
    }

    public void setLocationName(String locationName) {
        realmSet$locationName(locationName);
    }

    public String getWeather() {
        return realmGet$weather();
    }

    public void setWeather(String weather) {
        realmSet$weather(weather);
    }

    public String getStatus() {
        return realmGet$status();
    }

    public void setStatus(String status) {
        realmSet$status(status);
    }

    /**
     * The timestamp, date, time and createDatetime fields are independent; setting one never
     * updates or derives the others, so a caller that wants them consistent has to set each one
     * itself.
     */
    public String getTimestamp() {
        return realmGet$timestamp();
    }

    public void setTimestamp(String timestamp) {
        realmSet$timestamp(timestamp);
    }

    public String getLocationService() {
        return realmGet$locationService();
    }

    public void setLocationService(String locationService) {
        realmSet$locationService(locationService);
    }

    public String getSignalStrength() {
        return realmGet$signalStrength();
    }

    public void setSignalStrength(String signalStrength) {
        realmSet$signalStrength(signalStrength);
    }

    public String getInternetAvail() {
        return realmGet$internetAvail();
    }

    public void setInternetAvail(String internetAvail) {
        realmSet$internetAvail(internetAvail);
    }

    public String getTemperature() {
        return realmGet$temperature();
    }

    public void setTemperature(String temperature) {
        realmSet$temperature(temperature);
    }

    /**
     * Accessor names with underscores mirror the underscored field names, and the proxy interface
     * expects matching realmGet$/realmSet$ names, so they have to change together.
     */
    public String getBattery_optimisation() {
        return realmGet$battery_optimisation();
    }

    public void setBattery_optimisation(String battery_optimisation) {
        realmSet$battery_optimisation(battery_optimisation);
    }

    public String getLac() {
        return realmGet$lac();
    }

    public void setLac(String lac) {
        realmSet$lac(lac);
    }

    public String getUser_id() {
        return realmGet$user_id();
    }

    public void setUser_id(String user_id) {
        realmSet$user_id(user_id);
    }

    public String getNetwork_strength() {
        return realmGet$network_strength();
    }

    public void setNetwork_strength(String network_strength) {
        realmSet$network_strength(network_strength);
    }

    /**
     * The Java name cellId is mapped to the JSON key "cell_id" by the annotation on its field
     * below.
     */
    public String getCellId() {
        return realmGet$cellId();
    }

    public void setCellId(String cellId) {
        realmSet$cellId(cellId);
    }

    public String getCreateDatetime() {
        return realmGet$createDatetime();
    }

    public void setCreateDatetime(String createDatetime) {
        realmSet$createDatetime(createDatetime);
    }

    public String getMnc() {
        return realmGet$mnc();
    }

    public void setMnc(String mnc) {
        realmSet$mnc(mnc);
    }

    @SerializedName("date")
    private String date;

    @SerializedName("time")
    private String time;

    @SerializedName("hostspot_status")
    private String hostspotStatus;

    @SerializedName("flight_mode")
    private String flightMode;

    @SerializedName("mock_location")
    private String mockLocation;

    @SerializedName("location_mode")
    private String locationMode;

    @SerializedName("developer_mode")
    private String developerMode;

    @SerializedName("latitude")
    private String latitude;

    @SerializedName("longitude")
    private String longitude;

    @SerializedName("speed")
    private String speed;

    @SerializedName("battery_status")
    private String batteryStatus;

    @SerializedName("mobile_data_status")
    private String mobileDataStatus;

    @SerializedName("location_name")
    private String locationName;

    @SerializedName("weather")
    private String weather;

    @SerializedName("status")
    private String status;

    @SerializedName("timestamp")
    private String timestamp;

    @SerializedName("location_service")
    private String locationService;

    @SerializedName("signal_strength")
    private String signalStrength;

    @SerializedName("internet_avail")
    private String internetAvail;

    @SerializedName("temperature")
    private String temperature;

    /**
     * The JSON key and the field name match exactly here, so the annotation leaves the name
     * unchanged.
     */
    @SerializedName("battery_optimisation")
    private String battery_optimisation;

    @SerializedName("lac")
    private String lac;

    @SerializedName("user_id")
    private String user_id;

    @SerializedName("network_strength")
    private String network_strength;

    /**
     * Here the key differs from the field name, so JSON input must use "cell_id" for Gson to fill
     * cellId.
     */
    @SerializedName("cell_id")
    private String cellId;

    @SerializedName("create_datetime")
    private String createDatetime;

    /**
     * Like mnc below it, this field is declared but its accessors are placed at the end of the
     * class.
     */
    @SerializedName("mcc")
    private String mcc;

    @SerializedName("mnc")
    private String mnc;

    /**
     * The base realmGet$ methods return the plain field values, which is the path taken by
     * unmanaged instances, including ones built by Gson.
     */
    public String realmGet$taskId() {
        return taskId;
    }

    public String realmGet$formCanonicalName() {
        return formCanonicalName;
    }

    public String realmGet$date() {
        return date;
    }

    public String realmGet$time() {
        return time;
    }

    public String realmGet$hostspotStatus() {
        return hostspotStatus;
    }

    public String realmGet$flightMode() {
        return flightMode;
    }

    public String realmGet$mockLocation() {
        return mockLocation;
    }

    public String realmGet$locationMode() {
        return locationMode;
    }

    public String realmGet$developerMode() {
        return developerMode;
    }

    public String realmGet$latitude() {
        return latitude;
    }

    public String realmGet$longitude() {
        return longitude;
    }

    public String realmGet$speed() {
        return speed;
    }

    public String realmGet$batteryStatus() {
        return batteryStatus;
    }

    public String realmGet$mobileDataStatus() {
        return mobileDataStatus;
    }

    public String realmGet$locationName() {
        return locationName;
    }

    public String realmGet$weather() {
        return weather;
    }

    public String realmGet$status() {
        return status;
    }

    public String realmGet$timestamp() {
        return timestamp;
    }

    public String realmGet$locationService() {
        return locationService;
    }

    public String realmGet$signalStrength() {
        return signalStrength;
    }

    public String realmGet$internetAvail() {
        return internetAvail;
    }

    public String realmGet$temperature() {
        return temperature;
    }

    public String realmGet$battery_optimisation() {
        return battery_optimisation;
    }

    public String realmGet$lac() {
        return lac;
    }

    public String realmGet$user_id() {
        return user_id;
    }

    public String realmGet$network_strength() {
        return network_strength;
    }

    public String realmGet$cellId() {
        return cellId;
    }

    public String realmGet$createDatetime() {
        return createDatetime;
    }

    public String realmGet$mnc() {
        return mnc;
    }

    /**
     * The base realmSet$ methods assign straight to the fields, so an unmanaged instance holds its
     * values only in memory until something persists it.
     */
    public void realmSet$taskId(String taskId) {
        this.taskId = taskId;
    }

    public void realmSet$formCanonicalName(String formCanonicalName) {
        this.formCanonicalName = formCanonicalName;
    }

    public void realmSet$date(String date) {
        this.date = date;
    }

    public void realmSet$time(String time) {
        this.time = time;
    }

    public void realmSet$hostspotStatus(String hostspotStatus) {
        this.hostspotStatus = hostspotStatus;
    }

    public void realmSet$flightMode(String flightMode) {
        this.flightMode = flightMode;
    }

    public void realmSet$mockLocation(String mockLocation) {
        this.mockLocation = mockLocation;
    }

    public void realmSet$locationMode(String locationMode) {
        this.locationMode = locationMode;
    }

    public void realmSet$developerMode(String developerMode) {
        this.developerMode = developerMode;
    }

    public void realmSet$latitude(String latitude) {
        this.latitude = latitude;
    }

    public void realmSet$longitude(String longitude) {
        this.longitude = longitude;
    }

    public void realmSet$speed(String speed) {
        this.speed = speed;
    }

    public void realmSet$batteryStatus(String batteryStatus) {
        this.batteryStatus = batteryStatus;
    }

    public void realmSet$mobileDataStatus(String mobileDataStatus) {
        this.mobileDataStatus = mobileDataStatus;
    }

    public void realmSet$locationName(String locationName) {
        this.locationName = locationName;
    }

    public void realmSet$weather(String weather) {
        this.weather = weather;
    }

    public void realmSet$status(String status) {
        this.status = status;
    }

    public void realmSet$timestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void realmSet$locationService(String locationService) {
        this.locationService = locationService;
    }

    public void realmSet$signalStrength(String signalStrength) {
        this.signalStrength = signalStrength;
    }

    public void realmSet$internetAvail(String internetAvail) {
        this.internetAvail = internetAvail;
    }

    public void realmSet$temperature(String temperature) {
        this.temperature = temperature;
    }

    public void realmSet$battery_optimisation(String battery_optimisation) {
        this.battery_optimisation = battery_optimisation;
    }

    public void realmSet$lac(String lac) {
        this.lac = lac;
    }

    public void realmSet$user_id(String user_id) {
        this.user_id = user_id;
    }

    public void realmSet$network_strength(String network_strength) {
        this.network_strength = network_strength;
    }

    public void realmSet$cellId(String cellId) {
        this.cellId = cellId;
    }

    public void realmSet$createDatetime(String createDatetime) {
        this.createDatetime = createDatetime;
    }

    /**
     * The realmSet$ block ends with mnc; the mcc pair is declared further below.
     */
    public void realmSet$mnc(String mnc) {
        this.mnc = mnc;
    }

    /**
     * Follows the same delegation as the other getters: it returns whatever realmGet$mcc() yields,
     * and that is the raw field for an unmanaged object.
     */
    public String getMcc() {
        return realmGet$mcc();
    }

    /**
     * Stores the given text through realmSet$mcc with no checks, so null is accepted.
     */
    public void setMcc(String mcc) {
        realmSet$mcc(mcc);
    }

    /**
     * Base read of mcc, the counterpart of every other realmGet$ method above.
     */
    public String realmGet$mcc() {
        return mcc;
    }

    /**
     * Base write of mcc, the last of the field setters the proxy interface requires.
     */
    public void realmSet$mcc(String mcc) {
        this.mcc = mcc;
    }
}
