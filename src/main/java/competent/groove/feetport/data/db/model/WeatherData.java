/*
 * Realm-persisted snapshot of weather readings: description, humidity, pressure, temperature,
 * wind_degree and wind_speed, all stored as Strings. Each public getter and setter forwards to a
 * realmGet$/realmSet$ pair. That pair reads or writes the backing field on an unmanaged instance,
 * and a Realm proxy subclass can override it for managed ones. No unit conversion or parsing
 * happens here; numeric readings stay in whatever text form the caller stored.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_WeatherDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class WeatherData extends RealmObject
        implements competent_groove_feetport_data_db_model_WeatherDataRealmProxyInterface {
    private String description;
    private String humidity;
    private String pressure;
    private String temperature;
    /**
     * wind_degree and wind_speed are set and read independently, so one can hold a value while the
     * other is still null.
     */
    private String wind_degree;
    private String wind_speed;

    /**
     * Unlike the role models, no defaults are set, so every field reads as null until it is
     * assigned.
     */
    public WeatherData() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getDescription() {
        return realmGet$description();
    }

    public String getHumidity() {
        return realmGet$humidity();
    }

    public String getPressure() {
        return realmGet$pressure();
    }

    /**
     * Returns the stored text unchanged. Callers that parse it as a number must handle both null
     * and non-numeric text.
     */
    public String getTemperature() {
        return realmGet$temperature();
    }

    public String getWind_degree() {
        return realmGet$wind_degree();
    }

    public String getWind_speed() {
        return realmGet$wind_speed();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public void setHumidity(String humidity) {
        realmSet$humidity(humidity);
    }

    public void setPressure(String pressure) {
        realmSet$pressure(pressure);
    }

    public void setTemperature(String temperature) {
        realmSet$temperature(temperature);
    }

    public void setWind_degree(String wind_degree) {
        realmSet$wind_degree(wind_degree);
    }

    public void setWind_speed(String wind_speed) {
        realmSet$wind_speed(wind_speed);
    }

    public String realmGet$description() {
        return this.description;
    }

    public String realmGet$humidity() {
        return this.humidity;
    }

    public String realmGet$pressure() {
        return this.pressure;
    }

    public String realmGet$temperature() {
        return this.temperature;
    }

    public String realmGet$wind_degree() {
        return this.wind_degree;
    }

    public String realmGet$wind_speed() {
        return this.wind_speed;
    }

    public void realmSet$description( String description) {
        this.description = description;
    }

    public void realmSet$humidity( String humidity) {
        this.humidity = humidity;
    }

    public void realmSet$pressure( String pressure) {
        this.pressure = pressure;
    }

    public void realmSet$temperature( String temperature) {
        this.temperature = temperature;
    }

    public void realmSet$wind_degree( String wind_degree) {
        this.wind_degree = wind_degree;
    }

    public void realmSet$wind_speed( String wind_speed) {
        this.wind_speed = wind_speed;
    }
}
