package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_GeoAttendanceArchiveRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class GeoAttendanceArchive extends RealmObject
        implements competent_groove_feetport_data_db_model_GeoAttendanceArchiveRealmProxyInterface {

    /**
     * Nothing in this class marks id as unique or checks it, so two records can carry the same id
     * unless callers prevent it.
     */
    private String id;
    /**
     * lat_lon is a single String; this class neither splits nor validates it.
     */
    private String lat_lon;
    private String state;
    private String selfie_url;
    /**
     * Kept as a String, so comparing two timestamps compares text, not numbers or dates. For
     * example, "9" sorts after "10".
     */
    private String timestamp;
    private String attend_status;

    /**
     * Plain construction skips the branch and leaves all six fields null.
     */
    public GeoAttendanceArchive() {
        // Realm proxies need their object context set up on construction.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getAttend_status() {
        return realmGet$attend_status();
    }

    public String getId() {
        return realmGet$id();
    }

    public String getLat_lon() {
        return realmGet$lat_lon();
    }

    public String getSelfie_url() {
        return realmGet$selfie_url();
    }

    public String getState() {
        return realmGet$state();
    }

    public String getTimestamp() {
        return realmGet$timestamp();
    }

    public void setAttend_status(String attend_status) {
        realmSet$attend_status(attend_status);
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public void setLat_lon(String lat_lon) {
        realmSet$lat_lon(lat_lon);
    }

    public void setSelfie_url(String selfie_url) {
        realmSet$selfie_url(selfie_url);
    }

    public void setState(String state) {
        realmSet$state(state);
    }

    public void setTimestamp(String timestamp) {
        realmSet$timestamp(timestamp);
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$lat_lon() {
        return lat_lon;
    }

    @Override
    public String realmGet$state() {
        return state;
    }

    @Override
    public String realmGet$selfie_url() {
        return selfie_url;
    }

    @Override
    public String realmGet$timestamp() {
        return timestamp;
    }

    @Override
    public String realmGet$attend_status() {
        return attend_status;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$lat_lon(String lat_lon) {
        this.lat_lon = lat_lon;
    }

    @Override
    public void realmSet$state(String state) {
        this.state = state;
    }

    @Override
    public void realmSet$selfie_url(String selfie_url) {
        this.selfie_url = selfie_url;
    }

    @Override
    public void realmSet$timestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public void realmSet$attend_status(String attend_status) {
        this.attend_status = attend_status;
    }
}
