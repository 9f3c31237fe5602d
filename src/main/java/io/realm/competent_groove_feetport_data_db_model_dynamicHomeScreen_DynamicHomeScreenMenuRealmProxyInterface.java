/*
 * Gives Realm the accessors for a DynamicHomeScreenMenu object, whose body field holds the ordered
 * DynamicHomeScreenBody entries for one menu; a managed instance serves each call from its stored
 * row.
 */
package io.realm;

import competent.groove.feetport.data.db.model.dynamicHomeScreen.DynamicHomeScreenBody;

/**
 * Accessor contract for the DynamicHomeScreenMenu fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_dynamicHomeScreen_DynamicHomeScreenMenuRealmProxyInterface {
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public String realmGet$layout();
    public void realmSet$layout(String value);
    /**
     * index and is_header are boxed, so either may come back null and must be checked before
     * unboxing.
     */
    public Integer realmGet$index();
    public void realmSet$index(Integer value);
    public String realmGet$color();
    public void realmSet$color(String value);
    public Boolean realmGet$is_header();
    public void realmSet$is_header(Boolean value);
    public String realmGet$header_label();
    public void realmSet$header_label(String value);
    public RealmList<DynamicHomeScreenBody> realmGet$body();
    public void realmSet$body(RealmList<DynamicHomeScreenBody> value);
    public String realmGet$bg_color();
    public void realmSet$bg_color(String value);
}
