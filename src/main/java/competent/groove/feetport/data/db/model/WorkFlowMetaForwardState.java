/*
 * Realm-persisted id and label pair that WorkFlowMeta links to as its forward state. It has the
 * same shape as the backward state class, but Realm stores the two as separate types. Accessors
 * delegate to realmGet$/realmSet$ so a managed proxy can redirect them. Both fields remain null
 * until set.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_WorkFlowMetaForwardStateRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class WorkFlowMetaForwardState extends RealmObject
        implements competent_groove_feetport_data_db_model_WorkFlowMetaForwardStateRealmProxyInterface {
    private String id;
    private String label;

    public WorkFlowMetaForwardState() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getId() {
        return realmGet$id();
    }

    public String getLabel() {
        return realmGet$label();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public void setLabel(String label) {
        realmSet$label(label);
    }

    public String realmGet$id() {
        return this.id;
    }

    public String realmGet$label() {
        return this.label;
    }

    public void realmSet$id( String id) {
        this.id = id;
    }

    public void realmSet$label( String label) {
        this.label = label;
    }
}
