/*
 * Holds one stored search entry in Realm as four strings: an id, a canonical name and two unique
 * ids. Each public getter and setter calls the matching realmGet$ or realmSet$ method. On an
 * unmanaged instance those methods read or write the private field, and a Realm-managed proxy
 * overrides them so the same calls reach the stored row.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_CollectionSearchedDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

@SuppressWarnings("all")
public class CollectionSearchedData extends RealmObject implements competent_groove_feetport_data_db_model_CollectionSearchedDataRealmProxyInterface {
    /**
     * All four values are nullable strings, and nothing in this class checks their format or
     * whether they are empty.
     */
    private String id,canonical_name,coll_unq_id,task_unq_id;

    /**
     * Realm builds managed copies as RealmObjectProxy subclasses, and this check lets such a proxy
     * attach its Realm context while it is constructed. An instance created with new skips the
     * check and stays unmanaged.
     */
    public CollectionSearchedData() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getCanonical_name() {
        return realmGet$canonical_name();
    }

    public void setCanonical_name(String canonical_name) {
        realmSet$canonical_name(canonical_name);
    }

    public String getColl_unq_id() {
        return realmGet$coll_unq_id();
    }

    public void setColl_unq_id(String coll_unq_id) {
        realmSet$coll_unq_id(coll_unq_id);
    }

    public String getTask_unq_id() {
        return realmGet$task_unq_id();
    }

    public void setTask_unq_id(String task_unq_id) {
        realmSet$task_unq_id(task_unq_id);
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public String realmGet$canonical_name() {
        return canonical_name;
    }

    @Override
    public void realmSet$canonical_name(String canonical_name) {

        this.canonical_name = canonical_name;
    }

    @Override
    public String realmGet$coll_unq_id() {
        return coll_unq_id;
    }

    @Override
    public void realmSet$coll_unq_id(String coll_unq_id) {

        this.coll_unq_id = coll_unq_id;
    }

    @Override
    public String realmGet$task_unq_id() {
        return task_unq_id;
    }

    @Override
    public void realmSet$task_unq_id(String task_unq_id) {
        this.task_unq_id = task_unq_id;
    }
}
