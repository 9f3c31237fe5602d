/*
 * DashboardCards is a flat card entry with primary and secondary group labels, a value, a color
 * and a width, all strings parsed from the JSON keys of the same name.
 */
package competent.groove.feetport.data.db.model.dynamicHomeScreen;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class DashboardCards extends RealmObject {
    @SerializedName("primary_group")
    @Expose
    public String primary_group;

    @SerializedName("secondary_group")
    @Expose
    public String secondary_group;


    @SerializedName("value")
    @Expose
    public String value;

    @SerializedName("color")
    @Expose
    public String color;

    @SerializedName("width")
    @Expose
    public String width;

    @Override
    public String toString() {
        // Keeps the primaryGroup, secondaryGroup and value shape used by the other dashboard types
        // and drops color and width. Null fields print as null.
        return "{" +
                "primaryGroup:'" + primary_group + '\'' +
                ", secondaryGroup:'" + secondary_group + '\'' +
                ", value:'" + value + '\'' +
                '}';
    }
}
