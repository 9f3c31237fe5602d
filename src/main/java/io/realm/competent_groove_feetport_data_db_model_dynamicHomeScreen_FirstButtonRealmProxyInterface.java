package io.realm;

import competent.groove.feetport.data.db.model.dynamicHomeScreen.ButtonProperties;

/**
 * Accessor contract for the FirstButton fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_dynamicHomeScreen_FirstButtonRealmProxyInterface {
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$icon();
    public void realmSet$icon(String value);
    public ButtonProperties realmGet$properties();
    public void realmSet$properties(ButtonProperties value);
}
