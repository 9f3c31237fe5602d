/*
 * DashboardAccordionData is one row of a DashboardAccordion, holding label, color, value and width
 * strings.
 */
package competent.groove.feetport.data.db.model.dynamicHomeScreen;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class DashboardAccordionData extends RealmObject{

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
        // Only label and value are printed. For label a and value 5 this returns {label='a',
        // value='5'}, which the parent then embeds as a quoted string.
        return "{" +
                "label='" + label + '\'' +
                ", value='" + value + '\'' +
                '}';
    }
}
