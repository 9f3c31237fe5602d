/*
 * Holds two customer preference values, travel_distance and customers_nearby, as Realm strings.
 * The getters and setters forward to realmGet$ and realmSet$. Those methods use the private fields
 * on an unmanaged instance and are overridden by a Realm-managed proxy.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_CustomerPreferencesRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

@SuppressWarnings("all")
public class CustomerPreferences extends RealmObject  implements competent_groove_feetport_data_db_model_CustomerPreferencesRealmProxyInterface{
    /**
     * Both values are unparsed strings with no default, so each one is null until it is set.
     */
    private String travel_distance, customers_nearby;

    /**
     * Only a Realm proxy subclass injects its Realm context here. An instance created with new
     * stays unmanaged.
     */
    public CustomerPreferences() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getTravel_distance() {
        return realmGet$travel_distance();
    }

    public void setTravel_distance(String travel_distance) {
        realmSet$travel_distance(travel_distance);
    }

    public String getCustomers_nearby() {
        return realmGet$customers_nearby();
    }

    public void setCustomers_nearby(String customers_nearby) {
        realmSet$customers_nearby(customers_nearby);
    }

    @Override
    public String realmGet$travel_distance() {
        return travel_distance;
    }

    @Override
    public void realmSet$travel_distance(String travel_distance) {
        this.travel_distance = travel_distance;
    }

    @Override
    public String realmGet$customers_nearby() {
        return customers_nearby;
    }

    @Override
    public void realmSet$customers_nearby(String customers_nearby) {
        this.customers_nearby = customers_nearby;
    }
}
