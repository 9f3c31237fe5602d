/*
 * Realm model with thirty private String fields, each stored as a nullable column, holding one
 * location sample and its accompanying readings. It has no logic: each getter and setter only
 * reads or writes its own field, so values arrive and leave exactly as given. No field is marked
 * as a primary key, so Realm does not stop two rows with equal values.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;

/**
 * Realm row for the last location sample taken, with the device state at that moment. Every field
 * is text. It is a table of its own, apart from LocationTrackingData.
 */
public class LastLocationTrackingData extends RealmObject {

    /**
     * Coordinates are stored as text with no parsing or range check, so readers must parse them
     * and handle null or malformed values.
     */
    private String latitude;
    private String longitude;
    /**
     * time, date, create_datetime and timestamp are four independent columns; nothing here derives
     * one from another or keeps them consistent.
     */
    private String time;
    private String date;
    private String battery_status;
    private String location_name;
    private String weather;
    private String task_id;
    private String form_canonical_name;
    private String status;
    private String signal_strength;
    /**
     * cell_id, lac, mcc and mnc are plain strings; none is validated or combined in this class.
     */
    private String cell_id;
    private String lac;
    private String mcc;
    private String mnc;
    private String speed;
    private String temperature;
    private String create_datetime;
    private String location_service;
    private String mock_location;
    private String flight_mode;
    /**
     * Field names become column names, so renaming one, including hostspot_status as spelled,
     * changes the Realm schema and needs a migration.
     */
    private String hostspot_status;
    private String internet_avail;
    private String location_mode;
    private String mobile_data_status;
    private String developer_mode;
    private String network_strength;
    private String timestamp;
    /**
     * user_id is a bare string, not a Realm link, so no relation to a user row is kept.
     */
    private String user_id;
    private String battery_optimisation;

    /**
     * On a managed object, Realm routes getters and setters through its generated proxy. Read data
     * through them rather than the fields, and on the thread that owns the Realm.
     */
    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        // On a managed object this setter must run inside a write transaction. On an unmanaged
        // instance it only changes memory until the object is copied into Realm.
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getBattery_status() {
        return battery_status;
    }

    public void setBattery_status(String battery_status) {
        this.battery_status = battery_status;
    }

    public String getLocation_name() {
        return location_name;
    }

    public void setLocation_name(String location_name) {
        this.location_name = location_name;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public String getForm_canonical_name() {
        return form_canonical_name;
    }

    public void setForm_canonical_name(String form_canonical_name) {
        this.form_canonical_name = form_canonical_name;
    }

    /**
     * status is free text; no set of allowed values is enforced here.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSignal_strength() {
        return signal_strength;
    }

    public void setSignal_strength(String signal_strength) {
        this.signal_strength = signal_strength;
    }

    public String getCell_id() {
        return cell_id;
    }

    public void setCell_id(String cell_id) {
        this.cell_id = cell_id;
    }

    public String getLac() {
        return lac;
    }

    public void setLac(String lac) {
        this.lac = lac;
    }

    public String getMcc() {
        return mcc;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public String getMnc() {
        return mnc;
    }

    public void setMnc(String mnc) {
        this.mnc = mnc;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getCreate_datetime() {
        return create_datetime;
    }

    public void setCreate_datetime(String create_datetime) {
        this.create_datetime = create_datetime;
    }

    public String getLocation_service() {
        return location_service;
    }

    public void setLocation_service(String location_service) {
        this.location_service = location_service;
    }

    /**
     * Flags such as mock_location and flight_mode are kept as text rather than booleans, so their
     * encoding is up to the writer.
     */
    public String getMock_location() {
        return mock_location;
    }

    public void setMock_location(String mock_location) {
        this.mock_location = mock_location;
    }

    public String getFlight_mode() {
        return flight_mode;
    }

    public void setFlight_mode(String flight_mode) {
        this.flight_mode = flight_mode;
    }

    public String getHostspot_status() {
        return hostspot_status;
    }

    public void setHostspot_status(String hostspot_status) {
        this.hostspot_status = hostspot_status;
    }

    public String getInternet_avail() {
        return internet_avail;
    }

    public void setInternet_avail(String internet_avail) {
        this.internet_avail = internet_avail;
    }

    public String getLocation_mode() {
        return location_mode;
    }

    public void setLocation_mode(String location_mode) {
        this.location_mode = location_mode;
    }

    public String getMobile_data_status() {
        return mobile_data_status;
    }

    public void setMobile_data_status(String mobile_data_status) {
        this.mobile_data_status = mobile_data_status;
    }

    public String getDeveloper_mode() {
        return developer_mode;
    }

    public void setDeveloper_mode(String developer_mode) {
        this.developer_mode = developer_mode;
    }

    public String getNetwork_strength() {
        return network_strength;
    }

    public void setNetwork_strength(String network_strength) {
        this.network_strength = network_strength;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * Returns null until set, as every getter here does.
     */
    public String getBattery_optimisation() {
        return battery_optimisation;
    }

    public void setBattery_optimisation(String battery_optimisation) {
        this.battery_optimisation = battery_optimisation;
    }
}
