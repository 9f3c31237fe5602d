/*
 * Realm-persisted metadata attached to a WorkFlow through its meta field. It holds an icon string
 * and two single-object links, one to a WorkFlowMetaForwardState and one to a
 * WorkFlowMetaBackwardState. Getters and setters forward to realmGet$/realmSet$ so a managed proxy
 * can substitute database-backed access. The constructor sets no defaults, so both state links and
 * the icon are null on a new unmanaged instance.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_WorkFlowMetaRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class WorkFlowMeta extends RealmObject
        implements competent_groove_feetport_data_db_model_WorkFlowMetaRealmProxyInterface {
    private WorkFlowMetaBackwardState backward_state;
    private WorkFlowMetaForwardState forward_state;
    private String icon;

    public WorkFlowMeta() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The public name is camelCase, while the realmGet$/realmSet$ pair follows the stored field
     * name backward_state. Renaming the field therefore affects that accessor pair but not this
     * getter; forward_state follows the same pattern.
     */
    public WorkFlowMetaBackwardState getBackwardState() {
        return realmGet$backward_state();
    }

    public WorkFlowMetaForwardState getForwardState() {
        return realmGet$forward_state();
    }

    public String getIcon() {
        return realmGet$icon();
    }

    public void setBackwardState(WorkFlowMetaBackwardState workFlowMetaBackwardState) {
        realmSet$backward_state(workFlowMetaBackwardState);
    }

    public void setForwardState(WorkFlowMetaForwardState workFlowMetaForwardState) {
        realmSet$forward_state(workFlowMetaForwardState);
    }

    public void setIcon(String icon) {
        realmSet$icon(icon);
    }

    public WorkFlowMetaBackwardState realmGet$backward_state() {
        return this.backward_state;
    }

    public WorkFlowMetaForwardState realmGet$forward_state() {
        return this.forward_state;
    }

    public String realmGet$icon() {
        return this.icon;
    }

    public void realmSet$backward_state( WorkFlowMetaBackwardState workFlowMetaBackwardState) {
        this.backward_state = workFlowMetaBackwardState;
    }

    public void realmSet$forward_state( WorkFlowMetaForwardState workFlowMetaForwardState) {
        this.forward_state = workFlowMetaForwardState;
    }

    public void realmSet$icon( String icon) {
        this.icon = icon;
    }
}
