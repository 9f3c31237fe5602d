/*
 * Holds one location-analysis record as Gson maps it: each public field is filled from the JSON
 * key named in its @SerializedName, and @Expose lets a Gson instance set to honour that annotation
 * read and write the field.
 */
package competent.groove.feetport.ui.dashboard.locationAnalysis.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LocationAnalysisData {

    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("task_id")
    @Expose
    public Integer taskId;
    /**
     * Boxed Double, so a missing or null coordinate stays null instead of turning into 0.0.
     */
    @SerializedName("latitude")
    @Expose
    public Double latitude;
    @SerializedName("longitude")
    @Expose
    public Double longitude;
    @SerializedName("date")
    @Expose
    public String date;
    @SerializedName("time")
    @Expose
    public String time;
    @SerializedName("location_name")
    @Expose
    public String locationName;
    @SerializedName("current_weather")
    @Expose
    public String currentWeather;
    @SerializedName("tablename")
    @Expose
    public String tablename;

}
