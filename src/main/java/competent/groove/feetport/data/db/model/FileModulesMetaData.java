/*
 * Realm-persisted set of permission-style settings for a file module: personal contact, internal,
 * external and general sharing, download, template editing, and a permission type. Every setting
 * is stored as a String rather than a boolean, so callers decide what text counts as on or off,
 * and null means the value was never set. The class has no primary key; FileModules links to it
 * through its meta field.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;

public class FileModulesMetaData extends RealmObject {

    private String is_personal_contact;
    private String is_internal_share;
    private String is_external_share;
    private String is_share;
    private String is_download;
    /**
     * Free text like the flags; no set of allowed values is enforced here.
     */
    private String permission_type;
    private String is_edit_template;

    public String getIs_personal_contact() {
        return is_personal_contact;
    }

    public void setIs_personal_contact(String is_personal_contact) {
        this.is_personal_contact = is_personal_contact;
    }

    public String getIs_internal_share() {
        return is_internal_share;
    }

    public void setIs_internal_share(String is_internal_share) {
        this.is_internal_share = is_internal_share;
    }

    public String getIs_external_share() {
        return is_external_share;
    }

    public void setIs_external_share(String is_external_share) {
        this.is_external_share = is_external_share;
    }

    public String getIs_share() {
        return is_share;
    }

    public void setIs_share(String is_share) {
        this.is_share = is_share;
    }

    public String getIs_download() {
        return is_download;
    }

    public void setIs_download(String is_download) {
        this.is_download = is_download;
    }

    public String getPermission_type() {
        return permission_type;
    }

    public void setPermission_type(String permission_type) {
        this.permission_type = permission_type;
    }

    public String getIs_edit_template() {
        return is_edit_template;
    }

    public void setIs_edit_template(String is_edit_template) {
        this.is_edit_template = is_edit_template;
    }
}
