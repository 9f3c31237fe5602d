/*
 * Exposes the get/set methods for one data capture field used in SMS and call recording: its
 * column, label, icon, sub type and category as Strings, a system flag and an interface id as
 * boxed values, and a list of options.
 */
package io.realm;

import competent.groove.feetport.data.db.model.SMSCallCaptureFieldsOptions;

/**
 * Accessor contract for the SMSCallDataCaptureFields fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_SMSCallDataCaptureFieldsRealmProxyInterface {
    public String realmGet$column_name();
    public void realmSet$column_name(String value);
    public String realmGet$icon();
    public void realmSet$icon(String value);
    public String realmGet$label_name();
    public void realmSet$label_name(String value);
    public String realmGet$sub_type();
    public void realmSet$sub_type(String value);
    /**
     * is_system is a boxed Boolean and interface_id a boxed Integer, so each can be null. Null is
     * distinct from false or 0, and unboxing a null throws a NullPointerException.
     */
    public Boolean realmGet$is_system();
    public void realmSet$is_system(Boolean value);
    public String realmGet$category();
    public void realmSet$category(String value);
    public Integer realmGet$interface_id();
    public void realmSet$interface_id(Integer value);
    /**
     * options is a RealmList of SMSCallCaptureFieldsOptions, giving the ordered choices for this
     * field.
     */
    public RealmList<SMSCallCaptureFieldsOptions> realmGet$options();
    public void realmSet$options(RealmList<SMSCallCaptureFieldsOptions> value);
}
