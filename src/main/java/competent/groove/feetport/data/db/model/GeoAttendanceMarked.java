/*
 * Holds one attendance record as a Realm model: an ID, the record's date and timestamp, the
 * attendance status, state, remarks, an out-of-fence flag, coordinates, a selfie link, a location
 * name, proof, a leave request ID, a missed-attendance request status and a date_for value. Every
 * field is a String, so no value is parsed or checked here. Callers use the public get/set pairs.
 * Each pair delegates to a realmGet$/realmSet$ accessor, which touches the Java field directly, so
 * a Realm-managed proxy can override that accessor and read or write the database row instead.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_GeoAttendanceMarkedRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class GeoAttendanceMarked extends RealmObject
        implements competent_groove_feetport_data_db_model_GeoAttendanceMarkedRealmProxyInterface {

    private String uid;

    private String id;
    private String current_date;
    private String timestamp;
    private String attend_status;
    private String state;
    private String remarks;
    /**
     * Kept as text rather than a boolean, so any test of this flag is a string comparison made by
     * the caller.
     */
    private String is_out_of_fence;
    /**
     * A single text value; nothing in this class splits or validates it as coordinates.
     */
    private String lat_lon;

    private String selfie_url;
    private String location_name;
    private String proof;
    private String created_at;
    private String leave_request_id;
    private String miss_attend_req_status;
    private String date_for;

    /**
     * Realm needs a public no-argument constructor. For a plain `new` instance the instanceof test
     * is false, so the object stays unmanaged and only holds its Java fields until it is copied
     * into a realm.
     */
    public GeoAttendanceMarked() {
        // managed proxies bind to their realm context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * There is no address field: this getter returns location_name. Renaming either the getter or
     * the field breaks that pairing.
     */
    public String getAddress() {
        return realmGet$location_name();
    }
    public String getAttend_status() {
        return realmGet$attend_status();
    }
    public String getCreated_at() {
        return realmGet$created_at();
    }
    public String getCurrent_date() {
        return realmGet$current_date();
    }
    public String getDate_for() {
        return realmGet$date_for();
    }
    public String getId() {
        return realmGet$id();
    }
    public String getIs_out_of_fence() {
        return realmGet$is_out_of_fence();
    }
    public String getLat_lon() {
        return realmGet$lat_lon();
    }
    public String getLeave_request_id() {
        return realmGet$leave_request_id();
    }
    public String getMiss_attend_req_status() {
        return realmGet$miss_attend_req_status();
    }
    public String getProof() {
        return realmGet$proof();
    }
    public String getRemarks() {
        return realmGet$remarks();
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
    public String getUid() {
        return realmGet$uid();
    }

    /**
     * Writes location_name, the same value getAddress returns, so setAddress("X") makes
     * getAddress() return "X".
     */
    public void setAddress(String location_name) {
        realmSet$location_name(location_name);
    }
    public void setAttend_status(String attend_status) {
        realmSet$attend_status(attend_status);
    }
    public void setCreated_at(String created_at) {
        realmSet$created_at(created_at);
    }
    public void setCurrent_date(String current_date) {
        realmSet$current_date(current_date);
    }
    public void setDate_for(String date_for) {
        realmSet$date_for(date_for);
    }
    public void setId(String id) {
        realmSet$id(id);
    }
    public void setIs_out_of_fence(String is_out_of_fence) {
        realmSet$is_out_of_fence(is_out_of_fence);
    }
    public void setLat_lon(String lat_lon) {
        realmSet$lat_lon(lat_lon);
    }
    public void setLeave_request_id(String leave_request_id) {
        realmSet$leave_request_id(leave_request_id);
    }
    public void setMiss_attend_req_status(String miss_attend_req_status) {
        realmSet$miss_attend_req_status(miss_attend_req_status);
    }
    public void setProof(String proof) {
        realmSet$proof(proof);
    }
    public void setRemarks(String remarks) {
        realmSet$remarks(remarks);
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
    public void setUid(String uid) {
        realmSet$uid(uid);
    }

    /**
     * On an unmanaged instance each realmGet$ method returns its plain field. A managed proxy
     * overrides these methods to read the stored row, which is why the public getters call them
     * instead of reading fields directly.
     */
    @Override
    public String realmGet$attend_status() {
        return attend_status;
    }
    @Override
    public String realmGet$created_at() {
        return created_at;
    }
    @Override
    public String realmGet$current_date() {
        return current_date;
    }
    @Override
    public String realmGet$date_for() {
        return date_for;
    }
    @Override
    public String realmGet$id() {
        return id;
    }
    @Override
    public String realmGet$is_out_of_fence() {
        return is_out_of_fence;
    }
    @Override
    public String realmGet$lat_lon() {
        return lat_lon;
    }
    @Override
    public String realmGet$leave_request_id() {
        return leave_request_id;
    }
    @Override
    public String realmGet$location_name() {
        return location_name;
    }
    @Override
    public String realmGet$miss_attend_req_status() {
        return miss_attend_req_status;
    }
    @Override
    public String realmGet$proof() {
        return proof;
    }
    @Override
    public String realmGet$remarks() {
        return remarks;
    }
    @Override
    public String realmGet$selfie_url() {
        return selfie_url;
    }
    @Override
    public String realmGet$state() {
        return state;
    }
    @Override
    public String realmGet$timestamp() {
        return timestamp;
    }
    @Override
    public String realmGet$uid() {
        return uid;
    }

    /**
     * On an unmanaged instance each realmSet$ method only assigns its field. On a managed proxy
     * the override writes to the database, and Realm allows that only inside an open write
     * transaction.
     */
    @Override
    public void realmSet$attend_status(String attend_status) {
        this.attend_status = attend_status;
    }
    @Override
    public void realmSet$created_at(String created_at) {
        this.created_at = created_at;
    }
    @Override
    public void realmSet$current_date(String current_date) {
        this.current_date = current_date;
    }
    @Override
    public void realmSet$date_for(String date_for) {
        this.date_for = date_for;
    }
    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }
    @Override
    public void realmSet$is_out_of_fence(String is_out_of_fence) {
        this.is_out_of_fence = is_out_of_fence;
    }
    @Override
    public void realmSet$lat_lon(String lat_lon) {
        this.lat_lon = lat_lon;
    }
    @Override
    public void realmSet$leave_request_id(String leave_request_id) {
        this.leave_request_id = leave_request_id;
    }
    @Override
    public void realmSet$location_name(String location_name) {
        this.location_name = location_name;
    }
    @Override
    public void realmSet$miss_attend_req_status(String miss_attend_req_status) {
        this.miss_attend_req_status = miss_attend_req_status;
    }
    @Override
    public void realmSet$proof(String proof) {
        this.proof = proof;
    }
    @Override
    public void realmSet$remarks(String remarks) {
        this.remarks = remarks;
    }
    @Override
    public void realmSet$selfie_url(String selfie_url) {
        this.selfie_url = selfie_url;
    }
    @Override
    public void realmSet$state(String state) {
        this.state = state;
    }
    @Override
    public void realmSet$timestamp(String timestamp) {
        this.timestamp = timestamp;
    }
    @Override
    public void realmSet$uid(String uid) {
        this.uid = uid;
    }
}
