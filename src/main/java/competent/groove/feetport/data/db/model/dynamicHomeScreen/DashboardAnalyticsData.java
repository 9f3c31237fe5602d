/*
 * DashboardAnalyticsData is one row under DashboardAnalytics, with label, color, value and width
 * strings.
 */
package competent.groove.feetport.data.db.model.dynamicHomeScreen;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class DashboardAnalyticsData extends RealmObject{

    @SerializedName("label")
    @Expose
    public String label;

    @SerializedName("color")
    @Expose
    public String color;

    @SerializedName("value")
    @Expose
    public String value;

    @SerializedName("width")
    @Expose
    public String width;

    @Override
    public String toString() {
        // Unlike the accordion row, this starts with the class name and includes color, but it
        // still leaves width out.
        return "DashboardAnalyticsData{" +
                "label='" + label + '\'' +
                ", color='" + color + '\'' +
                ", value='" + value + '\'' +
                '}';
    }
}
