/*
 * Stores one kiosk activity setting as a Realm model. It keys the row by activity_code and pairs
 * it with an activity name, a state ID and name, a territory code and name, a form ID and a
 * canonical name. All fields are text. Because activity_code is the primary key, each code maps to
 * at most one row, and insert-or-update replaces that row in full. Public accessors delegate to
 * realmGet$/realmSet$, so managed proxies can read and write the database.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_KioskActivitiesSettingsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import io.realm.annotations.PrimaryKey;

public class KioskActivitiesSettings extends RealmObject
        implements competent_groove_feetport_data_db_model_KioskActivitiesSettingsRealmProxyInterface {

    private String state_id;
    private String state_name;
    private String territory_code;
    private String territory_name;
    /**
     * Primary key: two settings with the same activity_code cannot both exist in a realm, and a
     * plain copy of an existing code is rejected by Realm.
     */
    @PrimaryKey
    private String activity_code;
    private String activity_name;
    /**
     * Stored as text; nothing here checks that it refers to an existing form.
     */
    private String form_id;
    private String canonical_name;

    /**
     * No field gets a default, so a plain instance has a null activity_code until setActivity_code
     * runs.
     */
    public KioskActivitiesSettings() {
        // managed proxies bind to their realm context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getActivity_code() {
        return realmGet$activity_code();
    }

    public String getActivity_name() {
        return realmGet$activity_name();
    }

    public String getCanonical_name() {
        return realmGet$canonical_name();
    }

    public String getForm_id() {
        return realmGet$form_id();
    }

    public String getState_id() {
        return realmGet$state_id();
    }

    public String getState_name() {
        return realmGet$state_name();
    }

    public String getTerritory_code() {
        return realmGet$territory_code();
    }

    public String getTerritory_name() {
        return realmGet$territory_name();
    }

    /**
     * Call this before the object is managed. Once the object is in a realm, Realm refuses to
     * change its primary key, so changing the code means deleting the row and inserting a new one.
     */
    public void setActivity_code(String activity_code) {
        realmSet$activity_code(activity_code);
    }

    public void setActivity_name(String activity_name) {
        realmSet$activity_name(activity_name);
    }

    public void setCanonical_name(String canonical_name) {
        realmSet$canonical_name(canonical_name);
    }

    public void setForm_id(String form_id) {
        realmSet$form_id(form_id);
    }

    public void setState_id(String state_id) {
        realmSet$state_id(state_id);
    }

    public void setState_name(String state_name) {
        realmSet$state_name(state_name);
    }

    public void setTerritory_code(String territory_code) {
        realmSet$territory_code(territory_code);
    }

    public void setTerritory_name(String territory_name) {
        realmSet$territory_name(territory_name);
    }

    /**
     * On a managed proxy this read comes from the stored row, so it reflects the key the row was
     * saved under.
     */
    @Override
    public String realmGet$activity_code() {
        return activity_code;
    }

    @Override
    public String realmGet$activity_name() {
        return activity_name;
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
    public String realmGet$state_id() {
        return state_id;
    }

    @Override
    public String realmGet$state_name() {
        return state_name;
    }

    @Override
    public String realmGet$territory_code() {
        return territory_code;
    }

    @Override
    public String realmGet$territory_name() {
        return territory_name;
    }

    /**
     * On a managed proxy the override is used instead of this assignment, and Realm does not let
     * it change an existing key.
     */
    @Override
    public void realmSet$activity_code(String activity_code) {
        this.activity_code = activity_code;
    }

    @Override
    public void realmSet$activity_name(String activity_name) {
        this.activity_name = activity_name;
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
    public void realmSet$state_id(String state_id) {
        this.state_id = state_id;
    }

    @Override
    public void realmSet$state_name(String state_name) {
        this.state_name = state_name;
    }

    /**
     * On a managed object this write, like every realmSet$ write, must run inside an open write
     * transaction.
     */
    @Override
    public void realmSet$territory_code(String territory_code) {
        this.territory_code = territory_code;
    }

    @Override
    public void realmSet$territory_name(String territory_name) {
        this.territory_name = territory_name;
    }
}
