/*
 * Gives Realm the accessors for a HomeDataProvider object, which a DynamicHomeScreenBody reaches
 * through data_provider. In turn it holds an ordered items list and one linked HomeConfiguration.
 */
package io.realm;

import competent.groove.feetport.data.db.model.dynamicHomeScreen.HomeConfiguration;
import competent.groove.feetport.data.db.model.dynamicHomeScreen.HomeItems;

/**
 * Accessor contract for the HomeDataProvider fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_dynamicHomeScreen_HomeDataProviderRealmProxyInterface {
    public String realmGet$type();
    public void realmSet$type(String value);
    public RealmList<HomeItems> realmGet$items();
    public void realmSet$items(RealmList<HomeItems> value);
    public HomeConfiguration realmGet$configuration();
    public void realmSet$configuration(HomeConfiguration value);
}
