/*
 * Holds one tax line in Realm as three strings, amount, name and rate, each read and written only
 * through its realmGet$ and realmSet$ methods so a proxy can override them. Amount and rate stay
 * as text: no number parsing or arithmetic happens here, and a null or empty value is stored
 * unchanged.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_TaxValuesDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class TaxValuesData extends RealmObject
        implements competent_groove_feetport_data_db_model_TaxValuesDataRealmProxyInterface {

    private String amount;
    private String name;
    private String rate;

    /**
     * The context is injected for proxy instances only; a plain instance starts with all three
     * strings null.
     */
    public TaxValuesData() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getAmount() {
        return realmGet$amount();
    }

    public void setAmount(String amount) {
        realmSet$amount(amount);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getRate() {
        return realmGet$rate();
    }

    public void setRate(String rate) {
        realmSet$rate(rate);
    }

    @Override
    public String realmGet$amount() {
        return amount;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$rate() {
        return rate;
    }

    @Override
    public void realmSet$amount(String amount) {
        this.amount = amount;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$rate(String rate) {
        this.rate = rate;
    }
}
