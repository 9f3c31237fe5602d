/*
 * Holds one label, value and color entry from the layout list of AnalaticsDatum. It uses the same
 * JSON keys as AnalaticsDatum_ but is its own Realm class, and realmGet$color returns its color.
 */
package competent.groove.feetport.data.db.model.analatics;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class AnalaticsLayoutValue extends RealmObject {
    @SerializedName("label")
    @Expose
    public String label;
    @SerializedName("value")
    @Expose
    public String value;
    @SerializedName("color")
    @Expose
    public String color;
    public AnalaticsLayoutValue(){

    }

    public String realmGet$color() {
        return color;
    }
}
