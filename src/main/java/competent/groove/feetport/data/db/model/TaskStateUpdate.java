/*
 * Stores one task state change as a Realm row: several ids, a territory, a position as latitude
 * and longitude strings, the state and stage numbers, a timestamp and a form_id. Public getters
 * and setters only forward to the realmGet$ and realmSet$ pair for each field, which is the one
 * place in this class where the fields are read or written. Keeping that single path lets a Realm
 * proxy subclass override the pair and serve the stored row, so a change to a field must be made
 * in its field, its pair and its accessors together.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_TaskStateUpdateRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class TaskStateUpdate extends RealmObject
        implements competent_groove_feetport_data_db_model_TaskStateUpdateRealmProxyInterface {
    private long id;
    private String action_unq_id;
    private String territory;
    /**
     * Latitude and longitude are kept as the strings given, with no parsing or range check, so a
     * null or non-numeric value is stored as is.
     */
    private String latitude;
    private String longitude;
    /**
     * stage_action_id is only stored and returned here; nothing in this class links it to another
     * row.
     */
    private long stage_action_id;
    private String unq_id;
    /**
     * state and stage are bare ints with no set of allowed values checked, so any int, including a
     * negative one, is accepted.
     */
    private int state;
    private String canonical_name;
    private int stage;
    /**
     * The timestamp is stored exactly as passed in; this class applies no unit or time-zone
     * conversion.
     */
    private long timestamp;
    private String form_id;

    public TaskStateUpdate() {
        // The object context is injected only when this instance is a RealmObjectProxy; a plain
        // new TaskStateUpdate skips it and works on its own fields.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getAction_unq_id() {
        return realmGet$action_unq_id();
    }

    public void setAction_unq_id(String action_unq_id) {
        realmSet$action_unq_id(action_unq_id);
    }

    public String getCanonical_name() {
        return realmGet$canonical_name();
    }

    public void setCanonical_name(String canonical_name) {
        realmSet$canonical_name(canonical_name);
    }

    public String getForm_id() {
        return realmGet$form_id();
    }

    public void setForm_id(String form_id) {
        realmSet$form_id(form_id);
    }

    public long getId() {
        return realmGet$id();
    }

    public void setId(long id) {
        realmSet$id(id);
    }

    public String getLatitude() {
        return realmGet$latitude();
    }

    public void setLatitude(String latitude) {
        realmSet$latitude(latitude);
    }

    public String getLongitude() {
        return realmGet$longitude();
    }

    public void setLongitude(String longitude) {
        realmSet$longitude(longitude);
    }

    public int getStage() {
        return realmGet$stage();
    }

    public void setStage(int stage) {
        realmSet$stage(stage);
    }

    public long getStage_action_id() {
        return realmGet$stage_action_id();
    }

    public void setStage_action_id(long stage_action_id) {
        realmSet$stage_action_id(stage_action_id);
    }

    public int getState() {
        return realmGet$state();
    }

    public void setState(int state) {
        realmSet$state(state);
    }

    public String getTerritory() {
        return realmGet$territory();
    }

    public void setTerritory(String territory) {
        realmSet$territory(territory);
    }

    public long getTimestamp() {
        return realmGet$timestamp();
    }

    public void setTimestamp(long timestamp) {
        realmSet$timestamp(timestamp);
    }

    public String getUnq_id() {
        return realmGet$unq_id();
    }

    public void setUnq_id(String unq_id) {
        realmSet$unq_id(unq_id);
    }

    @Override
    public String realmGet$action_unq_id() {
        return action_unq_id;
    }

    @Override
    public String realmGet$canonical_name() {
        return canonical_name;
    }

    @Override
    public String realmGet$form_id() {
        return form_id;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$latitude() {
        return latitude;
    }

    @Override
    public String realmGet$longitude() {
        return longitude;
    }

    @Override
    public int realmGet$stage() {
        return stage;
    }

    @Override
    public long realmGet$stage_action_id() {
        return stage_action_id;
    }

    @Override
    public int realmGet$state() {
        return state;
    }

    @Override
    public String realmGet$territory() {
        return territory;
    }

    @Override
    public long realmGet$timestamp() {
        return timestamp;
    }

    @Override
    public String realmGet$unq_id() {
        return unq_id;
    }

    @Override
    public void realmSet$action_unq_id(String action_unq_id) {
        this.action_unq_id = action_unq_id;
    }

    @Override
    public void realmSet$canonical_name(String canonical_name) {
        this.canonical_name = canonical_name;
    }

    @Override
    public void realmSet$form_id(String form_id) {
        this.form_id = form_id;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$latitude(String latitude) {
        this.latitude = latitude;
    }

    @Override
    public void realmSet$longitude(String longitude) {
        this.longitude = longitude;
    }

    @Override
    public void realmSet$stage(int stage) {
        this.stage = stage;
    }

    @Override
    public void realmSet$stage_action_id(long stage_action_id) {
        this.stage_action_id = stage_action_id;
    }

    @Override
    public void realmSet$state(int state) {
        this.state = state;
    }

    @Override
    public void realmSet$territory(String territory) {
        this.territory = territory;
    }

    @Override
    public void realmSet$timestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public void realmSet$unq_id(String unq_id) {
        this.unq_id = unq_id;
    }
}
