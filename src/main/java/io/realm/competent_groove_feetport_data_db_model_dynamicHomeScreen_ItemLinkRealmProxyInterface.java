package io.realm;

/**
 * Accessor contract for the ItemLink fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_dynamicHomeScreen_ItemLinkRealmProxyInterface {
    public String realmGet$cannonical_name();
    public void realmSet$cannonical_name(String value);
    public String realmGet$section();
    public void realmSet$section(String value);
}
