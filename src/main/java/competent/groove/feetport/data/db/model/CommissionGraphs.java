/*
 * Stores one commission summary in Realm. The total incentive, maximum incentive, from date, end
 * date and scheme are strings, and the per-item incentive rows are a list of
 * CommissionGraphsIncentives. Each public accessor forwards to its realmGet$ or realmSet$
 * counterpart. On an unmanaged instance that counterpart touches the private field, and a
 * Realm-managed proxy overrides it to reach the stored row. Because totals and dates are kept as
 * text, any arithmetic or date comparison needs parsing by the caller.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_CommissionGraphsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

@SuppressWarnings("all")
public class CommissionGraphs extends RealmObject implements competent_groove_feetport_data_db_model_CommissionGraphsRealmProxyInterface {

    /**
     * Amounts and dates are untyped strings. Nothing here checks that from_date comes before
     * end_date or that total_incentive stays within total_max_incentive.
     */
    private String total_incentive, total_max_incentive, from_date, end_date, scheme;
    /**
     * Null until setIncentives is called on an unmanaged instance, because no initializer creates
     * the list.
     */
    private RealmList<CommissionGraphsIncentives> incentives;

    /**
     * Only a Realm proxy subclass injects its Realm context here. A plain new instance keeps its
     * values in these fields.
     */
    public CommissionGraphs() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getTotal_incentive() {
        return realmGet$total_incentive();
    }

    public void setTotal_incentive(String total_incentive) {
        realmSet$total_incentive(total_incentive);
    }

    public String getTotal_max_incentive() {
        return realmGet$total_max_incentive();
    }

    public void setTotal_max_incentive(String total_max_incentive) {
        realmSet$total_max_incentive(total_max_incentive);
    }

    public String getFrom_date() {
        return realmGet$from_date();
    }

    public void setFrom_date(String from_date) {
        realmSet$from_date(from_date);
    }

    public String getEnd_date() {
        return realmGet$end_date();
    }

    public void setEnd_date(String end_date) {
        realmSet$end_date(end_date);
    }

    public String getScheme() {
        return realmGet$scheme();
    }

    public void setScheme(String scheme) {
        realmSet$scheme(scheme);
    }

    /**
     * On an unmanaged instance this returns the stored list itself, so edits made to it show up in
     * this object.
     */
    public RealmList<CommissionGraphsIncentives> getIncentives() {
        return realmGet$incentives();
    }

    public void setIncentives(RealmList<CommissionGraphsIncentives> incentives) {
        realmSet$incentives(incentives);
    }

    @Override
    public String realmGet$total_incentive() {
        return total_incentive;
    }

    @Override
    public void realmSet$total_incentive(String total_incentive) {
        this.total_incentive = total_incentive;
    }

    @Override
    public String realmGet$total_max_incentive() {
        return total_max_incentive;
    }

    @Override
    public void realmSet$total_max_incentive(String total_max_incentive) {
        this.total_max_incentive = total_max_incentive;
    }

    @Override
    public String realmGet$from_date() {
        return from_date;
    }

    @Override
    public void realmSet$from_date(String from_date) {
        this.from_date = from_date;
    }

    @Override
    public String realmGet$end_date() {
        return end_date;
    }

    @Override
    public void realmSet$end_date(String end_date) {
        this.end_date = end_date;
    }

    @Override
    public String realmGet$scheme() {
        return scheme;
    }

    @Override
    public void realmSet$scheme(String scheme) {
        this.scheme = scheme;
    }

    @Override
    public RealmList<CommissionGraphsIncentives> realmGet$incentives() {
        return incentives;
    }

    @Override
    public void realmSet$incentives(RealmList<CommissionGraphsIncentives> incentives) {
        this.incentives = incentives;
    }
}
