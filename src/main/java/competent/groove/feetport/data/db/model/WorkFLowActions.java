/*
 * Realm-persisted description of one workflow action: id, action, action_label, icon and
 * order_stage, all Strings. WorkFlow holds a RealmList of these in its action field. The accessors
 * forward to realmGet$/realmSet$, which use the plain fields when the object is unmanaged and can
 * be overridden by a Realm proxy.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_WorkFLowActionsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class WorkFLowActions extends RealmObject
        implements competent_groove_feetport_data_db_model_WorkFLowActionsRealmProxyInterface {
    private String action;
    private String action_label;
    private String icon;
    /**
     * The id is plain text with no primary-key annotation, so nothing here stops two entries from
     * sharing the same id.
     */
    private String id;
    private String order_stage;

    /**
     * No defaults are assigned, so every field starts as null on an unmanaged instance.
     */
    public WorkFLowActions() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getAction() {
        return realmGet$action();
    }

    public String getAction_label() {
        return realmGet$action_label();
    }

    public String getIcon() {
        return realmGet$icon();
    }

    public String getId() {
        return realmGet$id();
    }

    /**
     * order_stage is a String, so comparing stages as text orders them lexically. For example,
     * "10" sorts before "9" unless the values are parsed to numbers first.
     */
    public String getOrder_stage() {
        return realmGet$order_stage();
    }

    public void setAction(String action) {
        realmSet$action(action);
    }

    public void setAction_label(String action_label) {
        realmSet$action_label(action_label);
    }

    public void setIcon(String icon) {
        realmSet$icon(icon);
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public void setOrder_stage(String order_stage) {
        realmSet$order_stage(order_stage);
    }

    public String realmGet$action() {
        return this.action;
    }

    public String realmGet$action_label() {
        return this.action_label;
    }

    public String realmGet$icon() {
        return this.icon;
    }

    public String realmGet$id() {
        return this.id;
    }

    public String realmGet$order_stage() {
        return this.order_stage;
    }

    public void realmSet$action( String action) {
        this.action = action;
    }

    public void realmSet$action_label( String action_label) {
        this.action_label = action_label;
    }

    public void realmSet$icon( String icon) {
        this.icon = icon;
    }

    public void realmSet$id( String id) {
        this.id = id;
    }

    public void realmSet$order_stage( String order_stage) {
        this.order_stage = order_stage;
    }
}
