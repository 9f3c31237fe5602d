/*
 * Declares the getter and setter pair through which Realm reads and writes each stored WorkFlow
 * field. A managed instance answers these calls from its database row. Setters must run inside a
 * write transaction, and the object may only be used on the thread of the Realm that loaded it.
 */
package io.realm;

import competent.groove.feetport.data.db.model.TaskMovementDetails;
import competent.groove.feetport.data.db.model.WorkFLowActions;
import competent.groove.feetport.data.db.model.WorkFlowMeta;
import competent.groove.feetport.data.db.model.WorkflowCanMoveTo;

/**
 * Accessor contract for the WorkFlow fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_WorkFlowRealmProxyInterface {
    /**
     * action, can_move_to and task_movement_to are ordered to-many relations returned as
     * RealmList.
     */
    public RealmList<WorkFLowActions> realmGet$action();
    public void realmSet$action(RealmList<WorkFLowActions> value);
    public String realmGet$auto_id();
    public void realmSet$auto_id(String value);
    public RealmList<WorkflowCanMoveTo> realmGet$can_move_to();
    public void realmSet$can_move_to(RealmList<WorkflowCanMoveTo> value);
    public String realmGet$label();
    public void realmSet$label(String value);
    public WorkFlowMeta realmGet$meta();
    public void realmSet$meta(WorkFlowMeta value);
    public RealmList<TaskMovementDetails> realmGet$task_movement_to();
    public void realmSet$task_movement_to(RealmList<TaskMovementDetails> value);
    public String realmGet$user_type();
    public void realmSet$user_type(String value);
    public String realmGet$w_id();
    public void realmSet$w_id(String value);
}
