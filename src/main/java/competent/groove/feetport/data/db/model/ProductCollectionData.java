/*
 * Persists one Realm record that pairs a string key with a single string payload. The public
 * getters and setters delegate to the realmGet$/realmSet$ accessors, which here only read and
 * assign the Java fields, so a RealmObjectProxy subclass that overrides those accessors decides
 * where values really live.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_ProductCollectionDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import io.realm.annotations.PrimaryKey;

public class ProductCollectionData extends RealmObject
        implements competent_groove_feetport_data_db_model_ProductCollectionDataRealmProxyInterface {

    /**
     * Primary key, so within one Realm at most one stored record holds any given value of this
     * field.
     */
    @PrimaryKey
    private String unq_id;
    private String data;

    public ProductCollectionData() {
        // Managed proxies need their object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getData() {
        return realmGet$data();
    }

    public String getUnq_id() {
        return realmGet$unq_id();
    }

    public void setData(String data) {
        realmSet$data(data);
    }

    public void setUnq_id(String unq_id) {
        realmSet$unq_id(unq_id);
    }

    @Override
    public String realmGet$data() {
        return data;
    }

    @Override
    public String realmGet$unq_id() {
        return unq_id;
    }

    @Override
    public void realmSet$data(String data) {
        this.data = data;
    }

    @Override
    public void realmSet$unq_id(String unq_id) {
        this.unq_id = unq_id;
    }
}
