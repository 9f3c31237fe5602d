/*
 * Holds one label, value and color entry, the leaf of both AnalaticsInnerDatum and InnerDatum
 * lists. realmGet$value returns the value string.
 */
package competent.groove.feetport.data.db.model.analatics;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class AnalaticsDatum_ extends RealmObject {
    @SerializedName("label")
    @Expose
    public String label;
    /**
     * Stored as text, so callers must parse it to use it as a number.
     */
    @SerializedName("value")
    @Expose
    public String value;
    @SerializedName("color")
    @Expose
    public String color;
    public AnalaticsDatum_(){

    }

    public String realmGet$value() {
        return value;
    }
}
