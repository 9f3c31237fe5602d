/*
 * Groups AnalaticsDatum_ entries under a secondary group name inside an AnalaticsDatum. Gson fills
 * both fields from JSON, and the realmGet$ accessors return them.
 */
package competent.groove.feetport.data.db.model.analatics;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

public class AnalaticsInnerDatum extends RealmObject {
    @SerializedName("secondary_group")
    @Expose
    public String secondary_group;
    @SerializedName("data")
    @Expose
    public RealmList<AnalaticsDatum_> data;

    /**
     * Leaves data null until it is parsed or set, so callers must check for null.
     */
    public AnalaticsInnerDatum(){
        this.data=null;
    }

    public String realmGet$secondary_group() {
        return secondary_group;
    }

    public RealmList<AnalaticsDatum_> realmGet$data() {
        return data;
    }
}
