/*
 * Realm-persisted target entry listed in WorkFlow.can_move_to, pairing a boxed Integer auto_id
 * with a label. Accessors forward to realmGet$/realmSet$ so a managed proxy can replace plain
 * field access.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_WorkflowCanMoveToRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class WorkflowCanMoveTo extends RealmObject
        implements competent_groove_feetport_data_db_model_WorkflowCanMoveToRealmProxyInterface {
    /**
     * A boxed Integer, so it can be null, and it is null on every new unmanaged instance. Unboxing
     * getAutoId() into an int without a check throws NullPointerException.
     */
    private Integer auto_id;
    private String label;

    public WorkflowCanMoveTo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Integer getAutoId() {
        return realmGet$auto_id();
    }

    public String getLabel() {
        return realmGet$label();
    }

    public void setAutoId(Integer num) {
        realmSet$auto_id(num);
    }

    public void setLabel(String label) {
        realmSet$label(label);
    }

    public Integer realmGet$auto_id() {
        return this.auto_id;
    }

    public String realmGet$label() {
        return this.label;
    }

    public void realmSet$auto_id( Integer num) {
        this.auto_id = num;
    }

    public void realmSet$label( String label) {
        this.label = label;
    }
}
