/*
 * Holds one beat plan's header as a Realm object: a name, activity, collection, duration and
 * restriction type as strings, plus a start date. Each public getter and setter forwards to the
 * matching realmGet$/realmSet$ accessor of the proxy interface, and that accessor reads or writes
 * the private field. Callers and the proxy interface therefore share one path to the data. auto_id
 * is the primary key that identifies a stored record.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_BeatPlanMetaRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class BeatPlanMeta extends RealmObject
        implements competent_groove_feetport_data_db_model_BeatPlanMetaRealmProxyInterface {

    private String activity;
    /**
     * As Realm's primary key, one stored BeatPlanMeta may hold a given auto_id. A plain insert
     * with an id that already exists fails, and an insert-or-update replaces the stored record
     * that has that id.
     */
    @PrimaryKey
    private String auto_id;
    private String beat_name;
    private String collection;
    /**
     * Duration and the other string fields are stored as text and nothing here parses or checks
     * them, so a caller that needs a number must convert the value and handle empty or malformed
     * text itself.
     */
    private String duration;
    private String restrict_type;
    /**
     * Null when no start date has been set.
     */
    private Date start_date;

    public BeatPlanMeta() {
        // Context injection runs only when this instance is also a RealmObjectProxy. An object made with plain
        // new skips it and stays unmanaged until it is copied into Realm.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Getters read through realmGet$ rather than the field, so an override of an accessor decides
     * what callers see.
     */
    public String getActivity() {
        return realmGet$activity();
    }

    public String getAuto_id() {
        return realmGet$auto_id();
    }

    public String getBeat_name() {
        return realmGet$beat_name();
    }

    public String getCollection() {
        return realmGet$collection();
    }

    public String getDuration() {
        return realmGet$duration();
    }

    public String getRestrict_type() {
        return realmGet$restrict_type();
    }

    public Date getStart_date() {
        return realmGet$start_date();
    }

    public void setActivity(String activity) {
        realmSet$activity(activity);
    }

    public void setAuto_id(String auto_id) {
        realmSet$auto_id(auto_id);
    }

    public void setBeat_name(String beat_name) {
        realmSet$beat_name(beat_name);
    }

    public void setCollection(String collection) {
        realmSet$collection(collection);
    }

    public void setDuration(String duration) {
        realmSet$duration(duration);
    }

    public void setRestrict_type(String restrict_type) {
        realmSet$restrict_type(restrict_type);
    }

    public void setStart_date(Date start_date) {
        realmSet$start_date(start_date);
    }

    /**
     * These are the raw accessors the proxy interface requires; on this class they touch only the
     * private fields.
     */
    public String realmGet$activity() {
        return activity;
    }

    public String realmGet$auto_id() {
        return auto_id;
    }

    public String realmGet$beat_name() {
        return beat_name;
    }

    public String realmGet$collection() {
        return collection;
    }

    public String realmGet$duration() {
        return duration;
    }

    public String realmGet$restrict_type() {
        return restrict_type;
    }

    public Date realmGet$start_date() {
        return start_date;
    }

    public void realmSet$activity(String activity) {
        this.activity = activity;
    }

    public void realmSet$auto_id(String auto_id) {
        this.auto_id = auto_id;
    }

    public void realmSet$beat_name(String beat_name) {
        this.beat_name = beat_name;
    }

    public void realmSet$collection(String collection) {
        this.collection = collection;
    }

    public void realmSet$duration(String duration) {
        this.duration = duration;
    }

    public void realmSet$restrict_type(String restrict_type) {
        this.restrict_type = restrict_type;
    }

    public void realmSet$start_date(Date date) {
        this.start_date = date;
    }
}
