/*
 * Wraps a single int state in a Realm row, read and written through getState and setState, which
 * forward to realmGet$state and realmSet$state so a proxy can override them.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_TaskStatesRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class TaskStates extends RealmObject
        implements competent_groove_feetport_data_db_model_TaskStatesRealmProxyInterface {
    public int state;

    public TaskStates() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getState() {
        return realmGet$state();
    }

    public void setState(int state) {
        realmSet$state(state);
    }

    @Override
    public int realmGet$state() {
        return state;
    }

    @Override
    public void realmSet$state(int state) {
        this.state = state;
    }
}
