/*
 * Stores one string key and one string value as a Realm object. The realmGet$ and realmSet$
 * accessors read and write the two public fields directly, and RealmStringMapEntry$$Parcelable
 * moves entries through a Parcel by calling these accessors.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_RealmStringMapEntryRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class RealmStringMapEntry extends RealmObject
        implements competent_groove_feetport_data_db_model_RealmStringMapEntryRealmProxyInterface {
    public String key;
    public String value;
    /**
     * If the instance is a RealmObjectProxy, it has its object context injected on construction; a
     * plain instance skips this and only holds its fields.
     */
    public RealmStringMapEntry() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public String realmGet$value() {
        return value;
    }

    @Override
    public void realmSet$key(String key) {
        this.key = key;
    }

    @Override
    public void realmSet$value(String value) {
        this.value = value;
    }
}
