package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_ManualTaskMetaDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm row for a manual task: its form, field, territory, state, location and initiation date.
 * Every field is text, coordinates and f_initiate_date included. The getters and setters go through the realmGet$/realmSet$ pair.
 */
public class ManualTaskMetaData extends RealmObject
        implements competent_groove_feetport_data_db_model_ManualTaskMetaDataRealmProxyInterface {

    private String action_unq_id;
    private String unq_id;
    private String longitude;
    private String latitude;
    private String state;
    private String form_code;
    private String territory;
    private String field_id;
    private String form_canonical_name;
    private String f_initiate_date;

    public ManualTaskMetaData() {
        // Context injection runs only when this instance is also a RealmObjectProxy. An object made
        // with plain new skips it and stays unmanaged until it is copied into Realm.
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

    public String getUnq_id() {
        return realmGet$unq_id();
    }

    public void setUnq_id(String unq_id) {
        realmSet$unq_id(unq_id);
    }

    public String getLongitude() {
        return realmGet$longitude();
    }

    public void setLongitude(String longitude) {
        realmSet$longitude(longitude);
    }

    public String getLatitude() {
        return realmGet$latitude();
    }

    public void setLatitude(String latitude) {
        realmSet$latitude(latitude);
    }

    public String getState() {
        return realmGet$state();
    }

    public void setState(String state) {
        realmSet$state(state);
    }

    public String getForm_code() {
        return realmGet$form_code();
    }

    public void setForm_code(String form_code) {
        realmSet$form_code(form_code);
    }

    public String getTerritory() {
        return realmGet$territory();
    }

    public void setTerritory(String territory) {
        realmSet$territory(territory);
    }

    public String getField_id() {
        return realmGet$field_id();
    }

    public void setField_id(String field_id) {
        realmSet$field_id(field_id);
    }

    public String getForm_canonical_name() {
        return realmGet$form_canonical_name();
    }

    public void setForm_canonical_name(String form_canonical_name) {
        realmSet$form_canonical_name(form_canonical_name);
    }

    public String getF_initiate_date() {
        return realmGet$f_initiate_date();
    }

    public void setF_initiate_date(String f_initiate_date) {
        realmSet$f_initiate_date(f_initiate_date);
    }

    public String realmGet$action_unq_id() {
        return action_unq_id;
    }

    public void realmSet$action_unq_id(String action_unq_id) {
        this.action_unq_id = action_unq_id;
    }

    public String realmGet$unq_id() {
        return unq_id;
    }

    public void realmSet$unq_id(String unq_id) {
        this.unq_id = unq_id;
    }

    public String realmGet$longitude() {
        return longitude;
    }

    public void realmSet$longitude(String longitude) {
        this.longitude = longitude;
    }

    public String realmGet$latitude() {
        return latitude;
    }

    public void realmSet$latitude(String latitude) {
        this.latitude = latitude;
    }

    public String realmGet$state() {
        return state;
    }

    public void realmSet$state(String state) {
        this.state = state;
    }

    public String realmGet$form_code() {
        return form_code;
    }

    public void realmSet$form_code(String form_code) {
        this.form_code = form_code;
    }

    public String realmGet$territory() {
        return territory;
    }

    public void realmSet$territory(String territory) {
        this.territory = territory;
    }

    public String realmGet$field_id() {
        return field_id;
    }

    public void realmSet$field_id(String field_id) {
        this.field_id = field_id;
    }

    public String realmGet$form_canonical_name() {
        return form_canonical_name;
    }

    public void realmSet$form_canonical_name(String form_canonical_name) {
        this.form_canonical_name = form_canonical_name;
    }

    public String realmGet$f_initiate_date() {
        return f_initiate_date;
    }

    public void realmSet$f_initiate_date(String f_initiate_date) {
        this.f_initiate_date = f_initiate_date;
    }
}
