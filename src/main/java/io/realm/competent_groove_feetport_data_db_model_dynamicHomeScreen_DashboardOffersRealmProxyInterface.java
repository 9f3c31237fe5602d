/*
 * Lists the accessors Realm uses for a DashboardOffers object, from its text fields to the linked
 * OfferFields list; a managed instance serves each call from its stored row.
 */
package io.realm;

import competent.groove.feetport.data.db.model.dynamicHomeScreen.OfferFields;

/**
 * Accessor contract for the DashboardOffers fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_dynamicHomeScreen_DashboardOffersRealmProxyInterface {
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$details();
    public void realmSet$details(String value);
    /**
     * end_date and allow_share are Strings, so a date check or a test of the share flag needs
     * parsing by the caller.
     */
    public String realmGet$end_date();
    public void realmSet$end_date(String value);
    public String realmGet$category();
    public void realmSet$category(String value);
    public String realmGet$sub_category();
    public void realmSet$sub_category(String value);
    public String realmGet$allow_share();
    public void realmSet$allow_share(String value);
    public RealmList<OfferFields> realmGet$fields();
    public void realmSet$fields(RealmList<OfferFields> value);
}
