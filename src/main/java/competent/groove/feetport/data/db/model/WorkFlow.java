/*
 * Realm-persisted workflow definition. It ties together the identifiers auto_id and w_id, a label
 * and a user_type with three lists (action, can_move_to, task_movement_to) and a single
 * WorkFlowMeta. The public getters and setters go through realmGet$/realmSet$ accessors, the
 * methods a Realm proxy subclass overrides when the object is managed. The nested types hang off
 * this class: meta leads to the forward and backward state objects, can_move_to holds
 * WorkflowCanMoveTo entries, and action holds WorkFLowActions.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_WorkFlowRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class WorkFlow extends RealmObject implements competent_groove_feetport_data_db_model_WorkFlowRealmProxyInterface {
    /**
     * Package-private rather than private, so other classes in this package can read or assign the
     * list directly and bypass the realmGet$/realmSet$ accessors. The same holds for can_move_to
     * and task_movement_to.
     */
    RealmList<WorkFLowActions> action;
    private String auto_id;
    RealmList<WorkflowCanMoveTo> can_move_to;
    private String label;
    /**
     * A public field, so any class can read or replace it without going through getMeta or
     * setMeta.
     */
    public WorkFlowMeta meta;
    RealmList<TaskMovementDetails> task_movement_to;
    private String user_type;
    private String w_id;

    /**
     * No defaults are set. All three lists and meta start null on an unmanaged instance, so
     * callers iterating getAction, getCan_move_to or getTask_movement_to must null-check first.
     */
    public WorkFlow() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RealmList<WorkFLowActions> getAction() {
        return realmGet$action();
    }

    public String getAuto_id() {
        return realmGet$auto_id();
    }

    public RealmList<WorkflowCanMoveTo> getCan_move_to() {
        return realmGet$can_move_to();
    }

    public String getLabel() {
        return realmGet$label();
    }

    public WorkFlowMeta getMeta() {
        return realmGet$meta();
    }

    public RealmList<TaskMovementDetails> getTask_movement_to() {
        return realmGet$task_movement_to();
    }

    public String getUser_type() {
        return realmGet$user_type();
    }

    public String getW_id() {
        return realmGet$w_id();
    }

    public void setAction(RealmList<WorkFLowActions> list) {
        realmSet$action(list);
    }

    public void setAuto_id(String auto_id) {
        realmSet$auto_id(auto_id);
    }

    public void setCan_move_to(RealmList<WorkflowCanMoveTo> list) {
        realmSet$can_move_to(list);
    }

    public void setLabel(String label) {
        realmSet$label(label);
    }

    public void setMeta(WorkFlowMeta workFlowMeta) {
        realmSet$meta(workFlowMeta);
    }

    public void setTask_movement_to(RealmList<TaskMovementDetails> list) {
        realmSet$task_movement_to(list);
    }

    public void setUser_type(String user_type) {
        realmSet$user_type(user_type);
    }

    public void setW_id(String w_id) {
        realmSet$w_id(w_id);
    }

    /**
     * Raw RealmList. getAction returns it as RealmList<WorkFLowActions> through an unchecked
     * conversion, so a list holding other element types would not be caught here.
     */
    public RealmList realmGet$action() {
        return this.action;
    }

    public String realmGet$auto_id() {
        return this.auto_id;
    }

    public RealmList realmGet$can_move_to() {
        return this.can_move_to;
    }

    public String realmGet$label() {
        return this.label;
    }

    public WorkFlowMeta realmGet$meta() {
        return this.meta;
    }

    public RealmList realmGet$task_movement_to() {
        return this.task_movement_to;
    }

    public String realmGet$user_type() {
        return this.user_type;
    }

    public String realmGet$w_id() {
        return this.w_id;
    }

    public void realmSet$action( RealmList realmList) {
        this.action = realmList;
    }

    public void realmSet$auto_id( String auto_id) {
        this.auto_id = auto_id;
    }

    public void realmSet$can_move_to( RealmList realmList) {
        this.can_move_to = realmList;
    }

    public void realmSet$label( String label) {
        this.label = label;
    }

    public void realmSet$meta( WorkFlowMeta workFlowMeta) {
        this.meta = workFlowMeta;
    }

    public void realmSet$task_movement_to( RealmList realmList) {
        this.task_movement_to = realmList;
    }

    public void realmSet$user_type( String user_type) {
        this.user_type = user_type;
    }

    public void realmSet$w_id( String w_id) {
        this.w_id = w_id;
    }
}
