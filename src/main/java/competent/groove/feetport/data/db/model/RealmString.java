/*
 * Wraps a single string as a Realm object with one column. getValue and setValue go through the
 * realmGet$/realmSet$ accessors, which RealmString$$Parcelable also calls directly.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_RealmStringRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class RealmString extends RealmObject
        implements competent_groove_feetport_data_db_model_RealmStringRealmProxyInterface {

    /**
     * The field is public, but reads through getValue use the accessor, which a RealmObjectProxy
     * subclass can override.
     */
    public String value;

    public RealmString() {
        // Managed proxies need their object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getValue() {
        return realmGet$value();
    }

    public void setValue(String value) {
        realmSet$value(value);
    }

    @Override
    public String realmGet$value() {
        return value;
    }

    @Override
    public void realmSet$value(String value) {
        this.value = value;
    }
}
