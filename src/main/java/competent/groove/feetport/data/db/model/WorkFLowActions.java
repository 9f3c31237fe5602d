package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_WorkFLowActionsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * One action within a WorkFlow. id and order_stage are strings, so comparing order_stage values as
 * text puts "10" before "9".
 */
public class WorkFLowActions extends RealmObject
        implements competent_groove_feetport_data_db_model_WorkFLowActionsRealmProxyInterface {
    private String action;
    private String action_label;
    private String icon;
    private String id;
    private String order_stage;

    /**
     * No defaults are set. All five fields are null until their setters run.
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

    public String getOrder_stage() {
        return realmGet$order_stage();
    }

    public void setAction(String str) {
        realmSet$action(str);
    }

    public void setAction_label(String str) {
        realmSet$action_label(str);
    }

    public void setIcon(String str) {
        realmSet$icon(str);
    }

    public void setId(String str) {
        realmSet$id(str);
    }

    public void setOrder_stage(String str) {
        realmSet$order_stage(str);
    }

    /**
     * The getters and setters call these accessors rather than the fields, so an override here
     * affects every read and write.
     */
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

    public void realmSet$action( String str) {
        this.action = str;
    }

    public void realmSet$action_label( String str) {
        this.action_label = str;
    }

    public void realmSet$icon( String str) {
        this.icon = str;
    }

    public void realmSet$id( String str) {
        this.id = str;
    }

    public void realmSet$order_stage( String str) {
        this.order_stage = str;
    }
}
