/*
 * DynamicContactDataResponse stores one contact-list reply: a uuid primary key, a status code, a
 * message and the RealmList of DynamicContactData rows, all reached through getters and setters.
 */
package competent.groove.feetport.data.db.model.dynamicContact;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class DynamicContactDataResponse extends RealmObject {
    /**
     * uuid is the only public field and is the Realm primary key, so two stored responses cannot
     * share a uuid. setUuid also writes it.
     */
    @SerializedName("uuid")
    @Expose
    @PrimaryKey
    public String uuid;


    @SerializedName("status")
    @Expose
    private Integer status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private RealmList<DynamicContactData> data = null;


    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public RealmList<DynamicContactData> getData() {
        return data;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setData(RealmList<DynamicContactData> data) {
        this.data = data;
    }

}
