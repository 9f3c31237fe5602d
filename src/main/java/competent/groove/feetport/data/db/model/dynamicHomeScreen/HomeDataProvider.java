/*
 * Pairs a type string with a list of HomeItems and the HomeConfiguration that goes with them, as
 * one record Gson fills from the keys "type", "items" and "configuration" and Realm stores through
 * the accessor pairs.
 */
package competent.groove.feetport.data.db.model.dynamicHomeScreen;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_dynamicHomeScreen_HomeDataProviderRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class HomeDataProvider extends RealmObject
        implements competent_groove_feetport_data_db_model_dynamicHomeScreen_HomeDataProviderRealmProxyInterface {

    @SerializedName("type")
    @Expose
    public String type;
    @SerializedName("items")
    @Expose
    public RealmList<HomeItems> items;
    @SerializedName("configuration")
    @Expose
    public HomeConfiguration configuration;

    /**
     * The proxy branch lets a Realm proxy attach its context first; items is then set to null, so
     * callers must null-check the list before iterating.
     */
    public HomeDataProvider() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$items(null);
    }

    /**
     *
     * @return
     *     The type
     */
    @Override
    public String realmGet$type() {
        return type;
    }

    /**
     *
     * @param type
     *     The type
     */
    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    /**
     *
     * @return
     *     The items
     */
    @Override
    public RealmList<HomeItems> realmGet$items() {
        return items;
    }

    /**
     *
     * @param items
     *     The items
     */
    @Override
    public void realmSet$items(RealmList items) {
        // This setter takes a raw RealmList, matching the proxy interface, while the getter
        // returns the list typed as RealmList<HomeItems>.
        this.items = items;
    }

    /**
     *
     * @return
     *     The configuration
     */
    @Override
    public HomeConfiguration realmGet$configuration() {
        return configuration;
    }

    /**
     *
     * @param configuration
     *     The configuration
     */
    @Override
    public void realmSet$configuration(HomeConfiguration configuration) {
        this.configuration = configuration;
    }

}
