/*
 * Stores one user role in Realm: name, label, from, to, icon, is_admin and position as strings,
 * plus a list of UserRolesActions. The constructor fills every string field with "", so a fresh
 * role returns "" rather than null from those getters until a setter changes them, while actions
 * stays null until setActions is called. As in the other models, accessors forward to realmGet$
 * and realmSet$, the only methods in this class that touch the fields, letting a Realm proxy
 * replace them with reads and writes of the stored row.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_UserRolesRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class UserRoles extends RealmObject
        implements competent_groove_feetport_data_db_model_UserRolesRealmProxyInterface {

    private String name;
    private String label;
    private String from;
    private String to;
    private String icon;
    /**
     * is_admin and position are held as strings; no parsing or range check happens on them here.
     */
    private String is_admin;
    private String position;
    /**
     * The only field without a default in the constructor, so getActions returns null on a new
     * unmanaged role.
     */
    private RealmList<UserRolesActions> actions;

    public UserRoles() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The defaults go through realmSet$ after the context injection above, so on a proxy
        // instance they pass through the proxy's override rather than being written straight to
        // the field.
        realmSet$name("");
        realmSet$label("");
        realmSet$from("");
        realmSet$to("");
        realmSet$icon("");
        realmSet$is_admin("");
        realmSet$position("");
    }

    public RealmList<UserRolesActions> getActions() {
        return realmGet$actions();
    }

    public void setActions(RealmList<UserRolesActions> actions) {
        realmSet$actions(actions);
    }

    public String getFrom() {
        return realmGet$from();
    }

    public void setFrom(String from) {
        realmSet$from(from);
    }

    public String getIcon() {
        return realmGet$icon();
    }

    public void setIcon(String icon) {
        realmSet$icon(icon);
    }

    public String getIs_admin() {
        return realmGet$is_admin();
    }

    public void setIs_admin(String is_admin) {
        realmSet$is_admin(is_admin);
    }

    public String getLabel() {
        return realmGet$label();
    }

    public void setLabel(String label) {
        realmSet$label(label);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getPosition() {
        return realmGet$position();
    }

    public void setPosition(String position) {
        realmSet$position(position);
    }

    public String getTo() {
        return realmGet$to();
    }

    public void setTo(String to) {
        realmSet$to(to);
    }

    /**
     * Returns the raw RealmList type, which getActions hands back as RealmList<UserRolesActions>
     * without a runtime check.
     */
    @Override
    public RealmList realmGet$actions() {
        return actions;
    }

    @Override
    public String realmGet$from() {
        return from;
    }

    @Override
    public String realmGet$icon() {
        return icon;
    }

    @Override
    public String realmGet$is_admin() {
        return is_admin;
    }

    @Override
    public String realmGet$label() {
        return label;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$position() {
        return position;
    }

    @Override
    public String realmGet$to() {
        return to;
    }

    @Override
    public void realmSet$actions(RealmList actions) {
        this.actions = actions;
    }

    @Override
    public void realmSet$from(String from) {
        this.from = from;
    }

    @Override
    public void realmSet$icon(String icon) {
        this.icon = icon;
    }

    @Override
    public void realmSet$is_admin(String is_admin) {
        this.is_admin = is_admin;
    }

    @Override
    public void realmSet$label(String label) {
        this.label = label;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$position(String position) {
        this.position = position;
    }

    @Override
    public void realmSet$to(String to) {
        this.to = to;
    }
}
