/*
 * Holds one response made of uuid, status, message, last_updated and a list of Datum groups. Gson
 * maps these fields from their JSON keys, and Realm stores the record with uuid as its primary
 * key. A separate fulldata string is written through realmSet$fulldata, and the realmGet$
 * accessors return their fields unchanged.
 */
package competent.groove.feetport.data.db.model.accodian;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Accordian extends RealmObject {
    @SerializedName("data")
    @Expose
    public RealmList<Datum> data ;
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
    public String fulldata;

    public Accordian() {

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

    public String realmGet$message() {
        return message;
    }

    public RealmList<Datum> realmGet$data() {
        return data;
    }

    public String realmGet$last_updated() {
        return last_updated;
    }
}
