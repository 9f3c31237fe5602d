/*
 * Exposes the get/set methods for a weather snapshot: description, humidity, pressure,
 * temperature, wind degree and wind speed, all as nullable Strings.
 */
package io.realm;

/**
 * Accessor contract for the WeatherData fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_WeatherDataRealmProxyInterface {
    public String realmGet$description();
    public void realmSet$description(String value);
    /**
     * Every reading is text, so numeric comparison means parsing, and units are not recorded here.
     */
    public String realmGet$humidity();
    public void realmSet$humidity(String value);
    public String realmGet$pressure();
    public void realmSet$pressure(String value);
    public String realmGet$temperature();
    public void realmSet$temperature(String value);
    public String realmGet$wind_degree();
    public void realmSet$wind_degree(String value);
    public String realmGet$wind_speed();
    public void realmSet$wind_speed(String value);
}
