/*
 * Stores one key/value string pair from an offer's inner_data array, persisted by Realm. The plain
 * getters and setters assign values without checks.
 */
package competent.groove.feetport.data.db.model.offers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class OfferinnerData extends RealmObject {

    @SerializedName("key")
    @Expose
    private String key;
    @SerializedName("value")
    @Expose
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
