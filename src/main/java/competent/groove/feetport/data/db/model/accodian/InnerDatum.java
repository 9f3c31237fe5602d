/*
 * Pairs a secondary group name with its AnalaticsDatum_ entries, using that analytics type as the
 * leaf under Datum. Gson fills both fields from JSON and Realm stores them.
 */
package competent.groove.feetport.data.db.model.accodian;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import competent.groove.feetport.data.db.model.analatics.AnalaticsDatum_;

import io.realm.RealmList;
import io.realm.RealmObject;

public class InnerDatum extends RealmObject {

    @SerializedName("secondary_group")
    @Expose
    public String secondary_group;
    @SerializedName("data")
    @Expose
    public RealmList<AnalaticsDatum_> data;

    /**
     * Leaves data null until it is parsed or set.
     */
    public InnerDatum(){
        this.data=null;
    }
}
