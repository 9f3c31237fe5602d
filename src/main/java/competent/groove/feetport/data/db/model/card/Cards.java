/*
 * Cards stores one card response in Realm, keyed by uuid, with last_updated, status, message and a
 * list of CardsDatum groups, each holding CardsInnerDatum rows. The realmGet$ and realmSet$
 * methods read and write the public fields directly.
 */
package competent.groove.feetport.data.db.model.card;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Cards extends RealmObject {

    @SerializedName("uuid")
    @Expose
    @PrimaryKey
    public String uuid;

    @SerializedName("last_updated")
    @Expose
    public String last_updated;

    @SerializedName("status")
    @Expose
    public Integer status;

    @SerializedName("message")
    @Expose
    public String message;

    @SerializedName("data")
    @Expose
    public RealmList<CardsDatum> data = null;

    public String fulldata;

    public String realmGet$uuid() {
        return uuid;
    }

    public void realmSet$fulldata(String fulldata) {
        this.fulldata = fulldata;
    }

    public String realmGet$fulldata() {
        return fulldata;
    }

    public RealmList<CardsDatum> realmGet$data() {
        return data;
    }

    public String realmGet$last_updated() {
        return last_updated;
    }
}
