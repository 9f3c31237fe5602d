/*
 * Stores one conveyance option in Realm, keyed by auto_id, with a label, rate and speed held as
 * strings. The public accessors forward to realmGet$ and realmSet$ methods. An unmanaged instance
 * answers those methods from its fields, and a Realm-managed proxy overrides them to read or write
 * the stored row.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_ConveyanceRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import io.realm.annotations.PrimaryKey;

@SuppressWarnings("all")
public class Conveyance extends RealmObject implements competent_groove_feetport_data_db_model_ConveyanceRealmProxyInterface {
    /**
     * Realm keys stored rows by auto_id, so at most one Conveyance is stored per value. Calling
     * copyToRealmOrUpdate with an existing key replaces that row instead of adding a second one.
     */
    @PrimaryKey
    private String auto_id;
    /**
     * Rate and speed are text, so any fare or time calculation must parse them first.
     */
    private String label, rate, speed;

    /**
     * Only a Realm proxy subclass injects its Realm context here. A plain new instance stays
     * unmanaged.
     */
    public Conveyance() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getAuto_id() {
        return realmGet$auto_id();
    }

    public void setAuto_id(String auto_id) {
        realmSet$auto_id(auto_id);
    }

    public String getLabel() {
        return realmGet$label();
    }

    public void setLabel(String label) {
        realmSet$label(label);
    }

    public String getRate() {
        return realmGet$rate();
    }

    public void setRate(String rate) {
        realmSet$rate(rate);
    }

    public String getSpeed() {
        return realmGet$speed();
    }

    public void setSpeed(String speed) {
        realmSet$speed(speed);
    }

    @Override
    public String realmGet$auto_id() {
        return auto_id;
    }

    @Override
    public void realmSet$auto_id(String auto_id) {
        this.auto_id = auto_id;
    }

    @Override
    public String realmGet$label() {
        return label;
    }

    @Override
    public void realmSet$label(String label) {
        this.label = label;
    }

    @Override
    public String realmGet$rate() {
        return rate;
    }

    @Override
    public void realmSet$rate(String rate) {
        this.rate = rate;
    }

    @Override
    public String realmGet$speed() {
        return speed;
    }

    @Override
    public void realmSet$speed(String speed) {
        this.speed = speed;
    }
}
