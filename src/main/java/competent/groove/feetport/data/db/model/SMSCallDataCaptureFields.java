/*
 * Describes one capture field as a Realm object: its column name, label, icon, sub type and
 * category, a system flag, an interface id, and a RealmList of SMSCallCaptureFieldsOptions. The
 * public getters and setters delegate to the realmGet$ and realmSet$ accessors, which read and
 * write the private fields. SMSCallRecording keeps a RealmList of these objects.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_SMSCallDataCaptureFieldsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class SMSCallDataCaptureFields extends RealmObject
        implements competent_groove_feetport_data_db_model_SMSCallDataCaptureFieldsRealmProxyInterface {
    /**
     * Column name of this field. SMSCallRecording also has a column_name of its own, and the two
     * are stored separately.
     */
    private String column_name;
    private String icon;
    private String label_name;
    private String sub_type;
    /**
     * A boxed Boolean, so it can be null. A caller that unboxes getIs_system into a boolean throws
     * NullPointerException when the flag is unset.
     */
    private Boolean is_system;
    private String category;
    /**
     * A boxed Integer that may be null. Unboxing getInterface_id into an int fails the same way
     * when it is unset.
     */
    private Integer interface_id;
    /**
     * The options belonging to this field. The list may be null until setOptions is called.
     */
    private RealmList<SMSCallCaptureFieldsOptions> options;

    /**
     * If the instance is a RealmObjectProxy, its object context is injected on construction; a
     * plain instance skips this.
     */
    public SMSCallDataCaptureFields() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getColumn_name() {
        return realmGet$column_name();
    }

    public void setColumn_name(String column_name) {
        realmSet$column_name(column_name);
    }

    public String getIcon() {
        return realmGet$icon();
    }

    public void setIcon(String icon) {
        realmSet$icon(icon);
    }

    public String getLabel_name() {
        return realmGet$label_name();
    }

    public void setLabel_name(String label_name) {
        realmSet$label_name(label_name);
    }

    public String getSub_type() {
        return realmGet$sub_type();
    }

    public void setSub_type(String sub_type) {
        realmSet$sub_type(sub_type);
    }

    public Boolean getIs_system() {
        return realmGet$is_system();
    }

    public void setIs_system(Boolean is_system) {
        realmSet$is_system(is_system);
    }

    /**
     * Returns the raw RealmList from realmGet$options under the typed signature, so the element
     * type is not checked here.
     */
    public RealmList<SMSCallCaptureFieldsOptions> getOptions() {
        return realmGet$options();
    }

    /**
     * Stores the given list reference as is; the list is not copied.
     */
    public void setOptions(RealmList<SMSCallCaptureFieldsOptions> options) {
        realmSet$options(options);
    }

    public String getCategory() {
        return realmGet$category();
    }

    public void setCategory(String category) {
        realmSet$category(category);
    }

    public Integer getInterface_id() {
        return realmGet$interface_id();
    }

    public void setInterface_id(Integer interface_id) {
        realmSet$interface_id(interface_id);
    }

    @Override
    public String realmGet$category() {
        return this.category;
    }

    @Override
    public String realmGet$column_name() {
        return this.column_name;
    }

    @Override
    public String realmGet$icon() {
        return this.icon;
    }

    @Override
    public Integer realmGet$interface_id() {
        return this.interface_id;
    }

    @Override
    public Boolean realmGet$is_system() {
        return this.is_system;
    }

    @Override
    public String realmGet$label_name() {
        return this.label_name;
    }

    /**
     * The accessor uses a raw RealmList, while the public getter and setter carry the element
     * type.
     */
    @Override
    public RealmList realmGet$options() {
        return this.options;
    }

    @Override
    public String realmGet$sub_type() {
        return this.sub_type;
    }

    @Override
    public void realmSet$category(String category) {
        this.category = category;
    }

    @Override
    public void realmSet$column_name(String column_name) {
        this.column_name = column_name;
    }

    @Override
    public void realmSet$icon(String icon) {
        this.icon = icon;
    }

    @Override
    public void realmSet$interface_id(Integer interface_id) {
        this.interface_id = interface_id;
    }

    @Override
    public void realmSet$is_system(Boolean is_system) {
        this.is_system = is_system;
    }

    @Override
    public void realmSet$label_name(String label_name) {
        this.label_name = label_name;
    }

    @Override
    public void realmSet$options(RealmList options) {
        this.options = options;
    }

    @Override
    public void realmSet$sub_type(String sub_type) {
        this.sub_type = sub_type;
    }
}
