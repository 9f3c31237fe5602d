/*
 * A Gson data object for one tracked point. Its fields are write-only from Java, with setters but
 * no getters, and Gson reads them by reflection when building the JSON. Each JSON key comes from
 * the @SerializedName annotation, not the Java field name. A field that is never set stays null,
 * and Gson's default settings leave null fields out of the output, so that key is simply absent.
 */
package competent.groove.feetport.smartlocation.model;

import com.google.gson.annotations.SerializedName;

/**
 * One tracked point as the tracking API takes it. DataManager.buildTrackingJson fills it from a
 * stored LocationTrackingData; Gson writes it with the same keys that model uses.
 */
public class TrackingData {

    /**
     * Renaming a Java field leaves the JSON untouched; changing the annotation string changes the
     * key that is sent.
     */
    @SerializedName("signal_strength")
    private String signalStrength;

    @SerializedName("latitude")
    private String latitude;

    @SerializedName("longitude")
    private String longitude;

    /**
     * Kept as text, so its format is whatever the caller writes.
     */
    @SerializedName("timestamp")
    private String timestamp;

    @SerializedName("location_name")
    private String locationName;

    @SerializedName("battery_status")
    private String batteryStatus;

    @SerializedName("weather")
    private String weather;

    @SerializedName("speed")
    private String speed;

    @SerializedName("temperature")
    private String temperature;

    /**
     * GsmCellLocation holds the cell values as ints, with -1 for unknown. Here they are text,
     * written by whoever fills this object.
     */
    @SerializedName("cell_id")
    private String cellId;

    @SerializedName("lac")
    private String lac;

    @SerializedName("mcc")
    private String mcc;

    @SerializedName("mnc")
    private String mnc;

    /**
     * Text here, while LocationTrackingRequest keeps the same fact as a boolean, so the caller
     * chooses the string form.
     */
    @SerializedName("mock_location")
    private String mockLocation;

    @SerializedName("flight_mode")
    private String flightMode;

    /**
     * The key is sent exactly as spelled in the annotation, which differs from the field name.
     * Changing either side of the annotation alters what the API receives.
     */
    @SerializedName("hostspot_status")
    private String hotspotStatus;

    @SerializedName("internet_avail")
    private String internetAvail;

    @SerializedName("location_mode")
    private String locationMode;

    @SerializedName("mobile_data_status")
    private String mobileDataStatus;

    @SerializedName("developer_mode")
    private String developerMode;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("battery_optimisation")
    private String batteryOptimisation;

    @SerializedName("location_service")
    private String locationService;

    /**
     * Every setter is a plain assignment with no check. An empty string is sent as "", while null
     * leaves the key out.
     */
    public void setSignalStrength(String signalStrength) {
        this.signalStrength = signalStrength;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setBatteryStatus(String batteryStatus) {
        this.batteryStatus = batteryStatus;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public void setCellId(String cellId) {
        this.cellId = cellId;
    }

    public void setLac(String lac) {
        this.lac = lac;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public void setMnc(String mnc) {
        this.mnc = mnc;
    }

    public void setMockLocation(String mockLocation) {
        this.mockLocation = mockLocation;
    }

    public void setFlightMode(String flightMode) {
        this.flightMode = flightMode;
    }

    public void setHotspotStatus(String hotspotStatus) {
        this.hotspotStatus = hotspotStatus;
    }

    public void setInternetAvail(String internetAvail) {
        this.internetAvail = internetAvail;
    }

    public void setLocationMode(String locationMode) {
        this.locationMode = locationMode;
    }

    public void setMobileDataStatus(String mobileDataStatus) {
        this.mobileDataStatus = mobileDataStatus;
    }

    public void setDeveloperMode(String developerMode) {
        this.developerMode = developerMode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setBatteryOptimisation(String batteryOptimisation) {
        this.batteryOptimisation = batteryOptimisation;
    }

    public void setLocationService(String locationService) {
        this.locationService = locationService;
    }
}
