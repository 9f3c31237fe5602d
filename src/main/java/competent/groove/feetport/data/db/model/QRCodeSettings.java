/*
 * Holds one QR code template's settings as six string columns and no primary key, so Realm can
 * store several records with the same auto_id. Every public getter and setter forwards to the
 * matching realmGet$ or realmSet$ accessor, and the accessors here only read or assign the Java
 * fields; a RealmObjectProxy subclass can override them. The constructor does nothing beyond
 * injecting the object context when the instance is such a proxy.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_QRCodeSettingsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class QRCodeSettings  extends RealmObject
        implements competent_groove_feetport_data_db_model_QRCodeSettingsRealmProxyInterface {

    private String auto_id;
    private String template_name;
    private String type;
    private String sub_type;
    /**
     * Both allow_edit flags are strings rather than booleans, so callers must compare against
     * whatever string values they stored, and an unset flag reads as null.
     */
    private String allow_edit_result_data;
    private String allow_edit_match_fields;

    /**
     * Sets no defaults, unlike QuizMetaAnalytics, so all six fields start null on an unmanaged
     * instance.
     */
    public QRCodeSettings() {
        // Managed proxies need their object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Any getter returns null for a field that was never set, because every column here is a
     * reference type.
     */
    public String getAllow_edit_match_fields() {
        return realmGet$allow_edit_match_fields();
    }

    public String getAllow_edit_result_data() {
        return realmGet$allow_edit_result_data();
    }

    public String getAuto_id() {
        return realmGet$auto_id();
    }

    public String getSub_type() {
        return realmGet$sub_type();
    }

    public String getTemplate_name() {
        return realmGet$template_name();
    }

    public String getType() {
        return realmGet$type();
    }

    public void setAllow_edit_match_fields(String allow_edit_match_fields) {
        realmSet$allow_edit_match_fields(allow_edit_match_fields);
    }

    public void setAllow_edit_result_data(String allow_edit_result_data) {
        realmSet$allow_edit_result_data(allow_edit_result_data);
    }

    public void setAuto_id(String auto_id) {
        realmSet$auto_id(auto_id);
    }

    public void setSub_type(String sub_type) {
        realmSet$sub_type(sub_type);
    }

    public void setTemplate_name(String template_name) {
        realmSet$template_name(template_name);
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    /**
     * The accessor overrides below are the only code that reads or assigns the fields directly, so
     * changing how a column is stored means changing its get/set pair here.
     */
    @Override
    public String realmGet$allow_edit_match_fields() {
        return allow_edit_match_fields;
    }

    @Override
    public String realmGet$allow_edit_result_data() {
        return allow_edit_result_data;
    }

    @Override
    public String realmGet$auto_id() {
        return auto_id;
    }

    @Override
    public String realmGet$sub_type() {
        return sub_type;
    }

    @Override
    public String realmGet$template_name() {
        return template_name;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$allow_edit_match_fields(String allow_edit_match_fields) {
        this.allow_edit_match_fields = allow_edit_match_fields;
    }

    @Override
    public void realmSet$allow_edit_result_data(String allow_edit_result_data) {
        this.allow_edit_result_data = allow_edit_result_data;
    }

    @Override
    public void realmSet$auto_id(String auto_id) {
        this.auto_id = auto_id;
    }

    @Override
    public void realmSet$sub_type(String sub_type) {
        this.sub_type = sub_type;
    }

    @Override
    public void realmSet$template_name(String template_name) {
        this.template_name = template_name;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }
}
