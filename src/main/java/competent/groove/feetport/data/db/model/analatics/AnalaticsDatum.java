/*
 * Describes one analytics primary group: its name, a max_value string, a list of
 * AnalaticsLayoutValue entries and a list of AnalaticsInnerDatum secondary groups. Gson fills
 * these from JSON, and the realmGet$ accessors return them unchanged.
 */
package competent.groove.feetport.data.db.model.analatics;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

public class AnalaticsDatum extends RealmObject {
    @SerializedName("primary_group")
    @Expose
    public String primary_group;
    @SerializedName("layout")
    @Expose
    public RealmList<AnalaticsLayoutValue> layout;
    /**
     * Kept as the string sent, so any numeric use must parse it first.
     */
    @SerializedName("max_value")
    @Expose
    public String max_value;
    @SerializedName("inner_data")
    @Expose
    public RealmList<AnalaticsInnerDatum> inner_data;

    /**
     * Starts both lists as null, so a missing key leaves them null.
     */
    public AnalaticsDatum(){

        this.inner_data=null;
        this.layout=null;
    }

    public String realmGet$primary_group() {
        return primary_group;
    }

    public RealmList<AnalaticsInnerDatum> realmGet$inner_data() {
        return inner_data;
    }

    public RealmList<AnalaticsLayoutValue> realmGet$layout() {
        return layout;
    }

    public String realmGet$max_value() {
        return max_value;
    }
}
