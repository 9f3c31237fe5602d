/*
 * Holds one incentive row for a commission graph as seven Realm string values: incentive, maximum
 * incentive, achieved, quantity, target, category and product name. CommissionGraphs keeps these
 * rows in its incentives list. The public accessors forward to realmGet$ and realmSet$ methods, so
 * the same calls work on a plain instance and on a Realm-managed proxy that overrides those
 * methods.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_CommissionGraphsIncentivesRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

@SuppressWarnings("all")
public class CommissionGraphsIncentives extends RealmObject implements competent_groove_feetport_data_db_model_CommissionGraphsIncentivesRealmProxyInterface {

    /**
     * All the numeric-looking values are strings and any of them may be null. Comparing achieved
     * against target, or incentive against max_incentive, therefore needs parsing first.
     */
    private String incentive, max_incentive, achieved, quantity, target, category, product_name;

    /**
     * Only a Realm proxy subclass injects its Realm context here. A plain new instance stays
     * unmanaged.
     */
    public CommissionGraphsIncentives() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getIncentive() {
        return realmGet$incentive();
    }

    public void setIncentive(String incentive) {
        realmSet$incentive(incentive);
    }

    public String getMax_incentive() {
        return realmGet$max_incentive();
    }

    public void setMax_incentive(String max_incentive) {
        realmSet$max_incentive(max_incentive);
    }

    public String getAchieved() {
        return realmGet$achieved();
    }

    public void setAchieved(String achieved) {
        realmSet$achieved(achieved);
    }

    /**
     * This accessor pair is spelled getQunatity and setQunatity, yet it reads and writes the
     * quantity field through realmGet$quantity and realmSet$quantity. Callers must use this
     * spelling.
     */
    public String getQunatity() {
        return realmGet$quantity();
    }

    public void setQunatity(String qunatity) {
        realmSet$quantity(qunatity);
    }

    public String getTarget() {
        return realmGet$target();
    }

    public void setTarget(String target) {
        realmSet$target(target);
    }

    public String getCategory() {
        return realmGet$category();
    }

    public void setCategory(String category) {
        realmSet$category(category);
    }

    public String getProduct_name() {
        return realmGet$product_name();
    }

    public void setProduct_name(String product_name) {
        realmSet$product_name(product_name);
    }

    @Override
    public String realmGet$incentive() {
        return incentive;
    }

    @Override
    public void realmSet$incentive(String incentive) {
        this.incentive = incentive;
    }

    @Override
    public String realmGet$max_incentive() {
        return max_incentive;
    }

    @Override
    public void realmSet$max_incentive(String max_incentive) {
        this.max_incentive = max_incentive;
    }

    @Override
    public String realmGet$achieved() {
        return achieved;
    }

    @Override
    public void realmSet$achieved(String achieved) {
        this.achieved = achieved;
    }

    /**
     * The Realm-facing accessors use the name quantity, matching the stored field rather than the
     * public getQunatity spelling.
     */
    @Override
    public String realmGet$quantity() {
        return quantity;
    }

    @Override
    public void realmSet$quantity(String quantity) {
        this.quantity = quantity;
    }

    @Override
    public String realmGet$target() {
        return target;
    }

    @Override
    public void realmSet$target(String target) {
        this.target = target;
    }

    @Override
    public String realmGet$category() {
        return category;
    }

    @Override
    public void realmSet$category(String category) {
        this.category = category;
    }

    @Override
    public String realmGet$product_name() {
        return product_name;
    }

    @Override
    public void realmSet$product_name(String product_name) {
        this.product_name = product_name;
    }
}
