package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_WeatherDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * A weather reading with every value stored as a string, including numeric ones such as humidity,
 * pressure, temperature and wind speed. Parse these before doing arithmetic.
 */
public class WeatherData extends RealmObject
        implements competent_groove_feetport_data_db_model_WeatherDataRealmProxyInterface {
    private String description;
    private String humidity;
    private String pressure;
    private String temperature;
    private String wind_degree;
    private String wind_speed;

    /**
     * Unlike the role models, this constructor sets no defaults. Every getter returns null on a
     * new instance until its setter has been called.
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

    public String getTemperature() {
        return realmGet$temperature();
    }

    public String getWind_degree() {
        return realmGet$wind_degree();
    }

    public String getWind_speed() {
        return realmGet$wind_speed();
    }

    public void setDescription(String str) {
        realmSet$description(str);
    }

    public void setHumidity(String str) {
        realmSet$humidity(str);
    }

    public void setPressure(String str) {
        realmSet$pressure(str);
    }

    public void setTemperature(String str) {
        realmSet$temperature(str);
    }

    public void setWind_degree(String str) {
        realmSet$wind_degree(str);
    }

    public void setWind_speed(String str) {
        realmSet$wind_speed(str);
    }

    /**
     * The public getters and setters route through these accessors, so overriding an accessor
     * changes both paths.
     */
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

    public void realmSet$description( String str) {
        this.description = str;
    }

    public void realmSet$humidity( String str) {
        this.humidity = str;
    }

    public void realmSet$pressure( String str) {
        this.pressure = str;
    }

    public void realmSet$temperature( String str) {
        this.temperature = str;
    }

    public void realmSet$wind_degree( String str) {
        this.wind_degree = str;
    }

    public void realmSet$wind_speed( String str) {
        this.wind_speed = str;
    }
}
