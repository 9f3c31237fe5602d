/*
 * Exposes the get/set methods for a user role: name, label, from, to, icon, admin flag and
 * position as Strings, with an ordered list of actions. Roles nest into UserRolesActions, which in
 * turn hold UserRolesPermissions.
 */
package io.realm;

import competent.groove.feetport.data.db.model.UserRolesActions;

/**
 * Accessor contract for the UserRoles fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_UserRolesRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$label();
    public void realmSet$label(String value);
    /**
     * from and to are independent strings, and no range check between them exists here.
     */
    public String realmGet$from();
    public void realmSet$from(String value);
    public String realmGet$to();
    public void realmSet$to(String value);
    public String realmGet$icon();
    public void realmSet$icon(String value);
    public String realmGet$is_admin();
    public void realmSet$is_admin(String value);
    public String realmGet$position();
    public void realmSet$position(String value);
    /**
     * actions is an ordered RealmList of UserRolesActions objects.
     */
    public RealmList<UserRolesActions> realmGet$actions();
    public void realmSet$actions(RealmList<UserRolesActions> value);
}
