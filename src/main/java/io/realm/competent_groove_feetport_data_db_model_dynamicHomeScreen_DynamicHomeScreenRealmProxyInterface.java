/*
 * Describes the accessors Realm uses for a DynamicHomeScreen object, which links down through its
 * menu list to each menu's body entries and on to their layout and data objects. Getters on a
 * managed instance read the stored row, and setters need an open write transaction.
 */
package io.realm;

import competent.groove.feetport.data.db.model.dynamicHomeScreen.ActionButtons;
import competent.groove.feetport.data.db.model.dynamicHomeScreen.DynamicHomeScreenMenu;

/**
 * Accessor contract for the DynamicHomeScreen fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_dynamicHomeScreen_DynamicHomeScreenRealmProxyInterface {
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public String realmGet$key();
    public void realmSet$key(String value);
    public String realmGet$label();
    public void realmSet$label(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$icon();
    public void realmSet$icon(String value);
    public String realmGet$color();
    public void realmSet$color(String value);
    public String realmGet$layout();
    public void realmSet$layout(String value);
    public RealmList<DynamicHomeScreenMenu> realmGet$menu();
    public void realmSet$menu(RealmList<DynamicHomeScreenMenu> value);
    public Integer realmGet$index();
    public void realmSet$index(Integer value);
    /**
     * action_buttons is a single linked object and may be null when none is stored.
     */
    public ActionButtons realmGet$action_buttons();
    public void realmSet$action_buttons(ActionButtons value);
}
