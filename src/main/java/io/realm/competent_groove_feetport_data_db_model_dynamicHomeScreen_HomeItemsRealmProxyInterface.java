/*
 * Defines the accessors Realm uses for one HomeItems entry held in a HomeDataProvider's items
 * list; a managed entry serves each getter from its stored row.
 */
package io.realm;

import competent.groove.feetport.data.db.model.dynamicHomeScreen.ItemLink;
import competent.groove.feetport.data.db.model.dynamicHomeScreen.ItemsShortcuts;

/**
 * Accessor contract for the HomeItems fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_dynamicHomeScreen_HomeItemsRealmProxyInterface {
    /**
     * link holds any number of ItemLink entries as an ordered to-many relation.
     */
    public RealmList<ItemLink> realmGet$link();
    public void realmSet$link(RealmList<ItemLink> value);
    public String realmGet$image();
    public void realmSet$image(String value);
    public String realmGet$date();
    public void realmSet$date(String value);
    public String realmGet$label();
    public void realmSet$label(String value);
    public String realmGet$details();
    public void realmSet$details(String value);
    public String realmGet$text();
    public void realmSet$text(String value);
    public String realmGet$channel();
    public void realmSet$channel(String value);
    public String realmGet$vid();
    public void realmSet$vid(String value);
    public String realmGet$thumbnail();
    public void realmSet$thumbnail(String value);
    /**
     * views is stored as a String, so numeric use needs parsing, and the caller must handle a
     * failed parse.
     */
    public String realmGet$views();
    public void realmSet$views(String value);
    public ItemsShortcuts realmGet$shortcut();
    public void realmSet$shortcut(ItemsShortcuts value);
    /**
     * show and is_gif are boxed Booleans and can be null, so unboxing either without a check can
     * throw.
     */
    public Boolean realmGet$show();
    public void realmSet$show(Boolean value);
    public Boolean realmGet$is_gif();
    public void realmSet$is_gif(Boolean value);
    public String realmGet$created_at();
    public void realmSet$created_at(String value);
}
