package io.realm;

/**
 * Accessor contract for the FeedLayout fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_dynamicHomeScreen_FeedLayoutRealmProxyInterface {
    public Boolean realmGet$has_image();
    public void realmSet$has_image(Boolean value);
}
