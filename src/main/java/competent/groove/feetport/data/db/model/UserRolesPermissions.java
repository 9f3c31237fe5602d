/*
 * Realm-persisted triple of name, label and isPermit strings, used as the element type of
 * UserRolesActions.permission. Getters and setters delegate to realmGet$/realmSet$ so a managed
 * proxy can redirect them to the database. The constructor injects the proxy context when needed,
 * then sets all three fields to empty strings, so an unmanaged instance returns null only if a
 * caller explicitly stores null.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_UserRolesPermissionsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class UserRolesPermissions extends RealmObject
        implements competent_groove_feetport_data_db_model_UserRolesPermissionsRealmProxyInterface {
    private String isPermit;
    private String label;
    private String name;

    public UserRolesPermissions() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setName("");
        setLabel("");
        setIsPermit("");
    }

    public String getIsPermit() {
        return realmGet$isPermit();
    }

    public String getLabel() {
        return realmGet$label();
    }

    public String getName() {
        return realmGet$name();
    }

    public void setIsPermit(String isPermit) {
        realmSet$isPermit(isPermit);
    }

    public void setLabel(String label) {
        realmSet$label(label);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    /**
     * isPermit is kept as a String, not a boolean, so interpreting its value is left to callers.
     */
    public String realmGet$isPermit() {
        return this.isPermit;
    }

    public String realmGet$label() {
        return this.label;
    }

    public String realmGet$name() {
        return this.name;
    }

    public void realmSet$isPermit( String isPermit) {
        this.isPermit = isPermit;
    }

    public void realmSet$label( String label) {
        this.label = label;
    }

    public void realmSet$name( String name) {
        this.name = name;
    }
}
