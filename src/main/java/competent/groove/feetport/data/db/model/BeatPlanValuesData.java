/*
 * Stores one key/value string pair as a Realm object, with getters and setters forwarding to the
 * realmGet$/realmSet$ accessors of the proxy interface. There is no primary key, so several stored
 * objects may share a key, and a lookup by key can return more than one.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_BeatPlanValuesDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class BeatPlanValuesData extends RealmObject
        implements competent_groove_feetport_data_db_model_BeatPlanValuesDataRealmProxyInterface {

    /**
     * Either field may be null or empty; nothing here enforces a value.
     */
    private String key;
    private String value;

    public BeatPlanValuesData() {
        // Only a RealmObjectProxy instance gets its context injected. A plain new object stays unmanaged.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getKey() {
        return realmGet$key();
    }

    public String getValue() {
        return realmGet$value();
    }

    public void setKey(String key) {
        realmSet$key(key);
    }

    public void setValue(String value) {
        realmSet$value(value);
    }

    public String realmGet$key() {
        return key;
    }

    public String realmGet$value() {
        return value;
    }

    public void realmSet$key(String key) {
        this.key = key;
    }

    public void realmSet$value(String value) {
        this.value = value;
    }
}
