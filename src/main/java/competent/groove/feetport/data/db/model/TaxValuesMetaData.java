/*
 * Groups tax totals in Realm: total, rate, is_tax and total_tax as strings, plus a detail list of
 * TaxValuesData rows. Each accessor forwards to its realmGet$ or realmSet$ method, the only code
 * in this class that touches the backing fields, so a Realm proxy can substitute reads and writes
 * of the stored row.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_TaxValuesMetaDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class TaxValuesMetaData extends RealmObject
        implements competent_groove_feetport_data_db_model_TaxValuesMetaDataRealmProxyInterface {

    private String total;
    private String rate;
    /**
     * is_tax and total_tax are text like the other fields; no flag parsing is done here, and
     * nothing checks total_tax against the detail entries.
     */
    private String is_tax;
    private String total_tax;
    /**
     * detail has package-private access, unlike the private fields above, and is null on a new
     * unmanaged instance until setDetail is called.
     */
    RealmList<TaxValuesData> detail;

    public TaxValuesMetaData() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RealmList<TaxValuesData> getDetail() {
        return realmGet$detail();
    }

    public void setDetail(RealmList<TaxValuesData> detail) {
        realmSet$detail(detail);
    }

    public String getIs_tax() {
        return realmGet$is_tax();
    }

    public void setIs_tax(String is_tax) {
        realmSet$is_tax(is_tax);
    }

    public String getRate() {
        return realmGet$rate();
    }

    public void setRate(String rate) {
        realmSet$rate(rate);
    }

    public String getTotal() {
        return realmGet$total();
    }

    public void setTotal(String total) {
        realmSet$total(total);
    }

    public String getTotal_tax() {
        return realmGet$total_tax();
    }

    public void setTotal_tax(String total_tax) {
        realmSet$total_tax(total_tax);
    }

    /**
     * Returns the raw RealmList type; getDetail hands it back as RealmList<TaxValuesData> without
     * a runtime check.
     */
    @Override
    public RealmList realmGet$detail() {
        return detail;
    }

    @Override
    public String realmGet$is_tax() {
        return is_tax;
    }

    @Override
    public String realmGet$rate() {
        return rate;
    }

    @Override
    public String realmGet$total() {
        return total;
    }

    @Override
    public String realmGet$total_tax() {
        return total_tax;
    }

    @Override
    public void realmSet$detail(RealmList detail) {
        this.detail = detail;
    }

    @Override
    public void realmSet$is_tax(String is_tax) {
        this.is_tax = is_tax;
    }

    @Override
    public void realmSet$rate(String rate) {
        this.rate = rate;
    }

    @Override
    public void realmSet$total(String total) {
        this.total = total;
    }

    @Override
    public void realmSet$total_tax(String total_tax) {
        this.total_tax = total_tax;
    }
}
