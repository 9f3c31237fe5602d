/*
 * Exposes the get/set methods for workflow metadata: an icon string and two single links, one to a
 * WorkFlowMetaBackwardState and one to a WorkFlowMetaForwardState.
 */
package io.realm;

import competent.groove.feetport.data.db.model.WorkFlowMetaBackwardState;
import competent.groove.feetport.data.db.model.WorkFlowMetaForwardState;

/**
 * Accessor contract for the WorkFlowMeta fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_WorkFlowMetaRealmProxyInterface {
    /**
     * Each state is a single object link rather than a list, and either may be null.
     */
    public WorkFlowMetaBackwardState realmGet$backward_state();
    public void realmSet$backward_state(WorkFlowMetaBackwardState value);
    public WorkFlowMetaForwardState realmGet$forward_state();
    public void realmSet$forward_state(WorkFlowMetaForwardState value);
    public String realmGet$icon();
    public void realmSet$icon(String value);
}
