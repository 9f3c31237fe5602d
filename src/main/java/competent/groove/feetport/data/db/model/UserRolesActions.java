/*
 * Realm-persisted record of one action entry: eight String attributes plus a nested list of
 * UserRolesPermissions. Public getters and setters never touch the fields directly. They route
 * through realmGet$/realmSet$ accessors, so a managed Realm proxy subclass can redirect reads and
 * writes to the database, while an unmanaged instance just uses the plain fields. The constructor
 * seeds all eight String attributes with empty strings, so a freshly built, unpersisted instance
 * returns "" rather than null. The permission list is left null.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_UserRolesActionsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class UserRolesActions extends RealmObject
        implements competent_groove_feetport_data_db_model_UserRolesActionsRealmProxyInterface {
    private String icon;
    private String isPermit;
    private String is_admin;
    private String label;
    private String link;
    private String name;
    private String opened;
    /**
     * The constructor leaves this null, so getPermission returns null until setPermission is
     * called or Realm supplies a managed list; iterate only after a null check.
     */
    private RealmList<UserRolesPermissions> permission;
    private String position;

    public UserRolesActions() {
        // For a Realm proxy instance the object context is injected first, so the default-value
        // setter calls that follow go through an initialised proxy. A plain instance skips this.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Defaults are applied through the setters rather than by field writes, so they also pass
        // through the realmSet$ path that a proxy overrides.
        setName("");
        setLabel("");
        setLink("");
        setIcon("");
        setPosition("");
        setIs_admin("");
        setIsPermit("");
        setOpened("");
    }

    public String getIcon() {
        return realmGet$icon();
    }

    public String getIsPermit() {
        return realmGet$isPermit();
    }

    public String getIs_admin() {
        return realmGet$is_admin();
    }

    public String getLabel() {
        return realmGet$label();
    }

    public String getLink() {
        return realmGet$link();
    }

    public String getName() {
        return realmGet$name();
    }

    public String getOpened() {
        return realmGet$opened();
    }

    public RealmList<UserRolesPermissions> getPermission() {
        return realmGet$permission();
    }

    public String getPosition() {
        return realmGet$position();
    }

    public void setIcon(String icon) {
        realmSet$icon(icon);
    }

    public void setIsPermit(String isPermit) {
        realmSet$isPermit(isPermit);
    }

    public void setIs_admin(String is_admin) {
        realmSet$is_admin(is_admin);
    }

    public void setLabel(String label) {
        realmSet$label(label);
    }

    public void setLink(String link) {
        realmSet$link(link);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setOpened(String opened) {
        realmSet$opened(opened);
    }

    public void setPermission(RealmList<UserRolesPermissions> list) {
        realmSet$permission(list);
    }

    public void setPosition(String position) {
        realmSet$position(position);
    }

    /**
     * This plain field read is what getIcon delegates to on an unmanaged object. The same
     * getter/realmGet$ split repeats for every attribute below.
     */
    public String realmGet$icon() {
        return this.icon;
    }

    public String realmGet$isPermit() {
        return this.isPermit;
    }

    public String realmGet$is_admin() {
        return this.is_admin;
    }

    public String realmGet$label() {
        return this.label;
    }

    public String realmGet$link() {
        return this.link;
    }

    public String realmGet$name() {
        return this.name;
    }

    public String realmGet$opened() {
        return this.opened;
    }

    /**
     * Returns the raw RealmList type. getPermission hands it out as
     * RealmList<UserRolesPermissions> through an unchecked conversion, so element types are not
     * checked at this point.
     */
    public RealmList realmGet$permission() {
        return this.permission;
    }

    public String realmGet$position() {
        return this.position;
    }

    public void realmSet$icon( String icon) {
        this.icon = icon;
    }

    public void realmSet$isPermit( String isPermit) {
        this.isPermit = isPermit;
    }

    public void realmSet$is_admin( String is_admin) {
        this.is_admin = is_admin;
    }

    public void realmSet$label( String label) {
        this.label = label;
    }

    public void realmSet$link( String link) {
        this.link = link;
    }

    public void realmSet$name( String name) {
        this.name = name;
    }

    public void realmSet$opened( String opened) {
        this.opened = opened;
    }

    public void realmSet$permission( RealmList realmList) {
        this.permission = realmList;
    }

    public void realmSet$position( String position) {
        this.position = position;
    }
}
