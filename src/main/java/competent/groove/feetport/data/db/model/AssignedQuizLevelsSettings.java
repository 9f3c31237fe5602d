/*
 * Realm model with a single string setting, unlock_on_prev_complete, read and written through
 * forwarding accessors that a Realm proxy subclass overrides for managed objects.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_AssignedQuizLevelsSettingsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class AssignedQuizLevelsSettings extends RealmObject
        implements competent_groove_feetport_data_db_model_AssignedQuizLevelsSettingsRealmProxyInterface {


    /**
     * Kept as a string; nothing here checks or parses its value, so callers decide how to read it,
     * including null.
     */
    private String unlock_on_prev_complete;

    public AssignedQuizLevelsSettings() {
        // Realm proxy subclasses get their object context injected on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getUnlock_on_prev_complete() {
        return realmGet$unlock_on_prev_complete();
    }

    /**
     * Goes through realmSet$ so that a managed proxy stores the value; on a managed object Realm
     * requires an open write transaction for this call.
     */
    public void setUnlock_on_prev_complete(String unlock_on_prev_complete) {
        realmSet$unlock_on_prev_complete(unlock_on_prev_complete);
    }

    @Override
    public String realmGet$unlock_on_prev_complete() {
        return unlock_on_prev_complete;
    }

    @Override
    public void realmSet$unlock_on_prev_complete(String unlock_on_prev_complete) {
        this.unlock_on_prev_complete = unlock_on_prev_complete;
    }

}
