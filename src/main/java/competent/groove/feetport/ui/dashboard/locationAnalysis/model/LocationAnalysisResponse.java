/*
 * Wraps a location-analysis reply: a message, a status code and the list of LocationAnalysisData
 * records that Gson fills from the "data" array.
 */
package competent.groove.feetport.ui.dashboard.locationAnalysis.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LocationAnalysisResponse {

    @SerializedName("message")
    @Expose
    public String message;

    /**
     * Stays null, not empty, when the reply has no "data" key.
     */
    @SerializedName("data")
    @Expose
    public List<LocationAnalysisData> data = null;
    @SerializedName("status")
    @Expose
    public Integer status;

}
