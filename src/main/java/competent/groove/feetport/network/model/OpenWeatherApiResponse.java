/*
 * Maps a weather reply onto nested objects that Gson fills field by field through the serialized
 * names: coordinates, a list of conditions, main readings, wind, clouds, a sys block and top-level
 * scalars. Only main, weather and wind can be reached from outside, through getters. The other
 * blocks are parsed but kept private with no accessors. Main and Wind each expose one value under
 * two getter names, and getWeather and getWeatherList return the same list.
 */
package competent.groove.feetport.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OpenWeatherApiResponse {

    @SerializedName("coord")
    @Expose
    private Coord coord;
    @SerializedName("weather")
    @Expose
    private List<Weather> weather = null;
    @SerializedName("base")
    @Expose
    private String base;
    @SerializedName("main")
    @Expose
    private Main main;
    @SerializedName("wind")
    @Expose
    private Wind wind;
    @SerializedName("clouds")
    @Expose
    private Clouds clouds;
    @SerializedName("dt")
    @Expose
    private Integer dt;
    @SerializedName("sys")
    @Expose
    private Sys sys;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("cod")
    @Expose
    private Integer cod;

    /**
     * Like the other getters, this returns the nested object as it was parsed, or null when the
     * reply lacks that key.
     */
    public Main getMain() {
        return main;
    }

    public List<Weather> getWeather() {
        return weather;
    }

    public Wind getWind() {
        return wind;
    }

    public class Clouds {

        @SerializedName("all")
        @Expose
        private Integer all;

    }

    public class Coord {

        @SerializedName("lon")
        @Expose
        private Double lon;
        @SerializedName("lat")
        @Expose
        private Double lat;

    }

    /**
     * Values are stored in whatever units the reply uses. Nothing in this class converts them.
     */
    public class Main {

        @SerializedName("temp")
        @Expose
        private Double temp;
        @SerializedName("pressure")
        @Expose
        private Double pressure;
        @SerializedName("humidity")
        @Expose
        private Integer humidity;
        @SerializedName("temp_min")
        @Expose
        private Double tempMin;
        @SerializedName("temp_max")
        @Expose
        private Double tempMax;
        @SerializedName("sea_level")
        @Expose
        private Double seaLevel;
        @SerializedName("grnd_level")
        @Expose
        private Double grndLevel;

        /**
         * Humidity is an Integer while the other readings are Doubles. A fractional humidity in
         * the reply, such as 65.5, makes Gson's integer parsing throw, and the whole response then
         * fails to parse.
         */
        public Integer getHumidity() {
            return humidity;
        }

        public Double getPressure() {
            return pressure;
        }

        public Double getTemp() {
            return temp;
        }

        public Double getTemperature() { // the answer's temp, under the name the weather client reads
            return temp;
        }
    }

    public class Sys {

        @SerializedName("message")
        @Expose
        private Double message;
        @SerializedName("country")
        @Expose
        private String country;
        @SerializedName("sunrise")
        @Expose
        private Integer sunrise;
        @SerializedName("sunset")
        @Expose
        private Integer sunset;

    }

    /**
     * One entry of the weather array. Only its description text can be reached from outside.
     */
    public class Weather {

        @SerializedName("id")
        @Expose
        private Integer id;
        @SerializedName("main")
        @Expose
        private String main;
        @SerializedName("description")
        @Expose
        private String description;
        @SerializedName("icon")
        @Expose
        private String icon;

        public String getDescription() {
            return description;
        }
    }

    public class Wind {

        @SerializedName("speed")
        @Expose
        private Double speed;
        @SerializedName("deg")
        @Expose
        private Double deg;

        public Double getDeg() {
            return deg;
        }

        public Double getSpeed() {
            return speed;
        }

        public Double getDegree() { // the answer's deg, under the name the weather client reads
            return deg;
        }
    }


    /**
     * Returns the same list as getWeather, so it is also null when the reply had no weather array.
     */
    public List<Weather> getWeatherList() {
        return weather;
    }
}
