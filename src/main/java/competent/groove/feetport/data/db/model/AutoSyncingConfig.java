/*
 * Holds auto-sync settings that Gson reads from JSON and Realm stores: an interval and a flag
 * value, both as boxed integers.
 */
package competent.groove.feetport.data.db.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class AutoSyncingConfig extends RealmObject {

    @SerializedName("auto_sync_interval")
    private Integer auto_sync_interval ;

    @SerializedName("is_auto_sync")
    private Integer is_auto_sync ;

    public Integer getAuto_sync_interval() {
        return auto_sync_interval;
    }

    public void setAuto_sync_interval(Integer auto_sync_interval) {
        this.auto_sync_interval = auto_sync_interval;
    }

    public Integer getIs_auto_sync() {
        return is_auto_sync;
    }

    public void setIs_auto_sync(Integer is_auto_sync) {
        this.is_auto_sync = is_auto_sync;
    }
}
