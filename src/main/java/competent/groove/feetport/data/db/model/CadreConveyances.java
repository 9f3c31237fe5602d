/*
 * Persists one conveyance entry and its rate as a Realm object. Its getters and setters go through
 * the realmGet$/realmSet$ accessors of the proxy interface. CadreInfo keeps these entries in its
 * conveyances list.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_CadreConveyancesRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class CadreConveyances extends RealmObject
        implements competent_groove_feetport_data_db_model_CadreConveyancesRealmProxyInterface {

    /**
     * The rate is text, not a number, so callers must parse it and decide what an empty or
     * non-numeric value means.
     */
    private String rate;
    private String conveyance;

    public CadreConveyances() {
        // Only a RealmObjectProxy instance gets its context injected.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getConveyance() {
        return realmGet$conveyance();
    }

    public String getRate() {
        return realmGet$rate();
    }

    public void setConveyance(String conveyance) {
        realmSet$conveyance(conveyance);
    }

    public void setRate(String rate) {
        realmSet$rate(rate);
    }

    public String realmGet$conveyance() {
        return conveyance;
    }

    public String realmGet$rate() {
        return rate;
    }

    public void realmSet$conveyance(String conveyance) {
        this.conveyance = conveyance;
    }

    public void realmSet$rate(String rate) {
        this.rate = rate;
    }
}
