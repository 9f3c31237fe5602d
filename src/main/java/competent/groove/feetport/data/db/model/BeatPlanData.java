/*
 * Describes one beat plan entry as a Realm record: identifiers for the plan and user, currency and
 * callout strings, a location with a distance, usage details and a list of value rows held in
 * data. Rows are keyed by unq_id rather than id, so several rows may share an id or beat_plan_id.
 * Most values are stored as strings without parsing, while the usage and access times are Dates.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class BeatPlanData extends RealmObject {

   /**
    * Not the primary key; it may repeat across rows, so a query by id can return more than one
    * record.
    */
   private  String id ;
   private String beat_user_id ;
   /**
    * Unique key for the row; a plain insert of a second object with the same unq_id fails, so
    * refreshing a row needs an update-style write.
    */
   @PrimaryKey
   private String unq_id;
   private String is_restrict ;
   private String beat_plan_id ;
   private String currency ;
   private String callout ;
   private  String collection_canonical_name;

   /**
    * Package-private list of child rows; on a managed object it reflects the stored list, and
    * setData replaces the whole list.
    */
   RealmList<BeatPlanValuesData> data;
   /**
    * Coordinates and distance are text, so any comparison or distance math must parse them first.
    */
   private String latitude ;
   private String longitude;
   private String distance ;
   private Date last_used_at ;
   private String last_used_by ;
   private String last_used_by_type ;
   /**
    * Stored as a Date, unlike the string fields, so it can be sorted and compared in Realm
    * queries.
    */
   private Date access_date;

    public Date getAccess_date() {
        return access_date;
    }

    public void setAccess_date(Date access_date) {
        this.access_date = access_date;
    }

    public String getBeat_plan_id() {
        return beat_plan_id;
    }

    public void setBeat_plan_id(String beat_plan_id) {
        this.beat_plan_id = beat_plan_id;
    }

    public String getBeat_user_id() {
        return beat_user_id;
    }

    public void setBeat_user_id(String beat_user_id) {
        this.beat_user_id = beat_user_id;
    }

    public String getCallout() {
        return callout;
    }

    public void setCallout(String callout) {
        this.callout = callout;
    }

    public String getCollection_canonical_name() {
        return collection_canonical_name;
    }

    public void setCollection_canonical_name(String collection_canonical_name) {
        this.collection_canonical_name = collection_canonical_name;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public RealmList<BeatPlanValuesData> getData() {
        return data;
    }

    public void setData(RealmList<BeatPlanValuesData> data) {
        this.data = data;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIs_restrict() {
        return is_restrict;
    }

    public void setIs_restrict(String is_restrict) {
        this.is_restrict = is_restrict;
    }

    public Date getLast_used_at() {
        return last_used_at;
    }

    public void setLast_used_at(Date last_used_at) {
        this.last_used_at = last_used_at;
    }

    public String getLast_used_by() {
        return last_used_by;
    }

    public void setLast_used_by(String last_used_by) {
        this.last_used_by = last_used_by;
    }

    public String getLast_used_by_type() {
        return last_used_by_type;
    }

    public void setLast_used_by_type(String last_used_by_type) {
        this.last_used_by_type = last_used_by_type;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getUnq_id() {
        return unq_id;
    }

    public void setUnq_id(String unq_id) {
        this.unq_id = unq_id;
    }
}
