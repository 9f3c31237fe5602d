/*
 * Stores two counts from JSON, records_on_api and records_on_view, as a Realm object.
 */
package competent.groove.feetport.data.db.model.dynamicHomeScreen;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class LimitRecords extends RealmObject {

    /**
     * The type is a boxed Integer, so a key missing from the JSON stays null rather than becoming
     * zero, and toString then prints null.
     */
    @SerializedName("records_on_api")
    @Expose
    public Integer records_on_api;
    @SerializedName("records_on_view")
    @Expose
    public Integer records_on_view;

    @Override
    public String toString() {
        return "{recordsOnApi:" + records_on_api + ", recordsOnView:" + records_on_view + '}';
    }
}
