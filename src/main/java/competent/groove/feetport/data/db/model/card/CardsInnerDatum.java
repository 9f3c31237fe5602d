/*
 * CardsInnerDatum is the innermost card row, pairing a sec_group label with a value string; both
 * are Realm fields returned unchanged by their getters.
 */
package competent.groove.feetport.data.db.model.card;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class CardsInnerDatum extends RealmObject {

    @SerializedName("sec_group")
    @Expose
    public String sec_group;
    @SerializedName("value")
    @Expose
    public String value;

    public String realmGet$sec_group() {
        return sec_group;
    }

    public String realmGet$value() {
        return value;
    }
}
