/*
 * Stores a call-recording configuration as a Realm object. It holds a collection name, a
 * monitoring flag kept as a string, a column name, a module binding, name, last name and picture
 * strings, and a RealmList of SMSCallDataCaptureFields. Each of those fields in turn holds its own
 * list of options. The public getters and setters delegate to the realmGet$ and realmSet$
 * accessors, which read and write the private fields.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_SMSCallRecordingRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class SMSCallRecording extends RealmObject
        implements competent_groove_feetport_data_db_model_SMSCallRecordingRealmProxyInterface {
    
    private String collection;
    /**
     * The capture fields for this record. The list may be null until setData_capture_fields is
     * called.
     */
    private RealmList<SMSCallDataCaptureFields> data_capture_fields;
    /**
     * Kept as a String rather than a Boolean, so callers must compare its text to tell allowed
     * from not allowed.
     */
    private String is_allow_call_monitoring;
    /**
     * A column name separate from each capture field's own column_name.
     */
    private String column_name;
    private String module_binding;
    private String name;
    private String last_name;
    private String picture;

    /**
     * If the instance is a RealmObjectProxy, its object context is injected on construction; a
     * plain instance skips this.
     */
    public SMSCallRecording() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getCollection() {
        return realmGet$collection();
    }

    public void setCollection(String collection) {
        realmSet$collection(collection);
    }

    /**
     * Returns the raw RealmList from realmGet$data_capture_fields under the typed signature, so
     * the element type is not checked here.
     */
    public RealmList<SMSCallDataCaptureFields> getData_capture_fields() {
        return realmGet$data_capture_fields();
    }

    /**
     * Stores the given list reference as is; the list is not copied.
     */
    public void setData_capture_fields(RealmList<SMSCallDataCaptureFields> data_capture_fields) {
        realmSet$data_capture_fields(data_capture_fields);
    }

    public String getIs_allow_call_monitoring() {
        return realmGet$is_allow_call_monitoring();
    }

    public void setIs_allow_call_monitoring(String is_allow_call_monitoring) {
        realmSet$is_allow_call_monitoring(is_allow_call_monitoring);
    }

    public String getColumn_name() {
        return realmGet$column_name();
    }

    public void setColumn_name(String column_name) {
        realmSet$column_name(column_name);
    }

    public String getModule_binding() {
        return realmGet$module_binding();
    }

    /**
     * The parameter name differs from the field, but the value goes into module_binding.
     */
    public void setModule_binding(String uniq_column_name) {
        realmSet$module_binding(uniq_column_name);
    }


    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getLast_name() {
        return realmGet$last_name();
    }

    public void setLast_name(String last_name) {
        realmSet$last_name(last_name);
    }

    public String getPicture() {
        return realmGet$picture();
    }

    public void setPicture(String picture) {
        realmSet$picture(picture);
    }

    @Override
    public String realmGet$collection() {
        return this.collection;
    }

    @Override
    public String realmGet$column_name() {
        return this.column_name;
    }

    /**
     * The accessor uses a raw RealmList, while the public getter and setter carry the element
     * type.
     */
    @Override
    public RealmList realmGet$data_capture_fields() {
        return this.data_capture_fields;
    }

    @Override
    public String realmGet$is_allow_call_monitoring() {
        return this.is_allow_call_monitoring;
    }

    @Override
    public String realmGet$last_name() {
        return this.last_name;
    }

    @Override
    public String realmGet$module_binding() {
        return this.module_binding;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public String realmGet$picture() {
        return this.picture;
    }

    @Override
    public void realmSet$collection(String collection) {
        this.collection = collection;
    }

    @Override
    public void realmSet$column_name(String column_name) {
        this.column_name = column_name;
    }

    @Override
    public void realmSet$data_capture_fields(RealmList data_capture_fields) {
        this.data_capture_fields = data_capture_fields;
    }

    @Override
    public void realmSet$is_allow_call_monitoring(String is_allow_call_monitoring) {
        this.is_allow_call_monitoring = is_allow_call_monitoring;
    }

    @Override
    public void realmSet$last_name(String last_name) {
        this.last_name = last_name;
    }

    @Override
    public void realmSet$module_binding(String module_binding) {
        this.module_binding = module_binding;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$picture(String picture) {
        this.picture = picture;
    }
}
