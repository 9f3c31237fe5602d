package io.realm;

/**
 * Accessor contract for the UserRolesPermissions fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_UserRolesPermissionsRealmProxyInterface {
    public String realmGet$isPermit();
    public void realmSet$isPermit(String value);
    public String realmGet$label();
    public void realmSet$label(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
}
