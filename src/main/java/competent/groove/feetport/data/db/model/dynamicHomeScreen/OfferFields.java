/*
 * Pairs a display label with a collection column name, both read from JSON and stored as a Realm
 * object.
 */
package competent.groove.feetport.data.db.model.dynamicHomeScreen;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class OfferFields extends RealmObject {

    @SerializedName("label")
    @Expose
    public String label;

    @SerializedName("collection_col")
    @Expose
    public String collection_col;
}
