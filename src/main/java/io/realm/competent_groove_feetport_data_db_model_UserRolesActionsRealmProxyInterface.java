/*
 * Exposes the get/set methods for one action within a user role: icon, permit, admin, label, link,
 * name, opened and position as Strings, plus a list of UserRolesPermissions.
 */
package io.realm;

import competent.groove.feetport.data.db.model.UserRolesPermissions;

/**
 * Accessor contract for the UserRolesActions fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_UserRolesActionsRealmProxyInterface {
    public String realmGet$icon();
    public void realmSet$icon(String value);
    /**
     * isPermit, is_admin and opened are strings, not booleans, so callers compare them as text.
     */
    public String realmGet$isPermit();
    public void realmSet$isPermit(String value);
    public String realmGet$is_admin();
    public void realmSet$is_admin(String value);
    public String realmGet$label();
    public void realmSet$label(String value);
    public String realmGet$link();
    public void realmSet$link(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$opened();
    public void realmSet$opened(String value);
    /**
     * permission is an ordered RealmList of UserRolesPermissions objects.
     */
    public RealmList<UserRolesPermissions> realmGet$permission();
    public void realmSet$permission(RealmList<UserRolesPermissions> value);
    /**
     * position is text, so sorting by it is lexical unless parsed: "10" sorts before "9".
     */
    public String realmGet$position();
    public void realmSet$position(String value);
}
