/*
 * Holds an analytics response in the same shape as Accordian: a uuid-keyed Realm record with
 * status, message, last_updated and a list of AnalaticsDatum groups, parsed by Gson. fulldata is a
 * separate string set through realmSet$fulldata, and the realmGet$ methods return their fields as
 * stored.
 */
package competent.groove.feetport.data.db.model.analatics;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Analatics extends RealmObject {
    @SerializedName("data")
    @Expose
    public RealmList<AnalaticsDatum> data;
    @SerializedName("uuid")
    @Expose
    @PrimaryKey
    public String uuid;
    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("last_updated")
    @Expose
    public String last_updated;
    @SerializedName("message")
    @Expose
    public String message;
    /**
     * Has no Gson annotations, so Gson skips it when it excludes unexposed fields.
     */
    public String fulldata;
    public Analatics(){
        this.data=null;
        this.fulldata=null;
    }

    public String realmGet$uuid() {
        return uuid;
    }

    public void realmSet$fulldata(String fulldata) {
        this.fulldata = fulldata;
    }

    public String realmGet$fulldata() {
        return fulldata;
    }

    public RealmList<AnalaticsDatum> realmGet$data() {
        return data;
    }

    public String realmGet$last_updated() {
        return last_updated;
    }
}
