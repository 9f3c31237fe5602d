/*
 * Realm-persisted pairing of a w_id string with a list of Integer allowed_states. The public API
 * uses different list types in each direction: getAllowedStates exposes the list as a
 * java.util.List, while setAllowedStates requires a RealmList. Both go through
 * realmGet$/realmSet$, so a managed proxy can take over storage.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_WfPermissionRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.List;

public class WfPermission extends RealmObject
        implements competent_groove_feetport_data_db_model_WfPermissionRealmProxyInterface {
    private RealmList<Integer> allowed_states;
    private String w_id;

    public WfPermission() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Explicitly clears the list, so getAllowedStates returns null on a new unmanaged object.
        // Callers must null-check before iterating.
        setAllowedStates(null);
    }

    public List<Integer> getAllowedStates() {
        return realmGet$allowed_states();
    }

    public String getWId() {
        return realmGet$w_id();
    }

    public void setAllowedStates(RealmList<Integer> list) {
        realmSet$allowed_states(list);
    }

    public void setWId(String w_id) {
        realmSet$w_id(w_id);
    }

    public RealmList realmGet$allowed_states() {
        return this.allowed_states;
    }

    public String realmGet$w_id() {
        return this.w_id;
    }

    public void realmSet$allowed_states( RealmList realmList) {
        this.allowed_states = realmList;
    }

    public void realmSet$w_id( String w_id) {
        this.w_id = w_id;
    }
}
