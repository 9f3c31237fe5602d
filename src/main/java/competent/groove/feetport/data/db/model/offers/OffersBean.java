/*
 * Represents an offers response: a status, a message and a Realm list of OfferInnerDataList groups
 * from the data key. It is stored in Realm under the uuid primary key.
 */
package competent.groove.feetport.data.db.model.offers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class OffersBean extends RealmObject {

    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("message")
    @Expose
    public String message;

    @SerializedName("data")
    @Expose
    public RealmList<OfferInnerDataList> data = null;

    /**
     * Because uuid is the Realm primary key, its value must be unique among stored OffersBean
     * objects.
     */
    @SerializedName("uuid")
    @Expose
    @PrimaryKey
    public String uuid;
    /**
     * Unlike the other fields, fulldata has no Gson annotations. realmSet$fulldata assigns it.
     */
    public String fulldata;

    public String realmGet$uuid() {
        return uuid;
    }

    public void realmSet$fulldata(String fulldata) {
        this.fulldata = fulldata;
    }

    public RealmList<OfferInnerDataList> realmGet$data() {
        return data;
    }
}
