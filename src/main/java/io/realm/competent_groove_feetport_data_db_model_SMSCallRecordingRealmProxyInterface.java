/*
 * Exposes the get/set methods for an SMS and call recording setup: a collection name, a monitoring
 * flag, binding and display values as Strings, and an ordered list of capture fields. Data nests
 * three levels, from this record to SMSCallDataCaptureFields and then to their
 * SMSCallCaptureFieldsOptions.
 */
package io.realm;

import competent.groove.feetport.data.db.model.SMSCallDataCaptureFields;

/**
 * Accessor contract for the SMSCallRecording fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_SMSCallRecordingRealmProxyInterface {
    public String realmGet$collection();
    public void realmSet$collection(String value);
    /**
     * data_capture_fields holds SMSCallDataCaptureFields objects in order, each of which carries
     * its own options list.
     */
    public RealmList<SMSCallDataCaptureFields> realmGet$data_capture_fields();
    public void realmSet$data_capture_fields(RealmList<SMSCallDataCaptureFields> value);
    /**
     * is_allow_call_monitoring is a string rather than a boolean, so callers test it by text
     * comparison.
     */
    public String realmGet$is_allow_call_monitoring();
    public void realmSet$is_allow_call_monitoring(String value);
    public String realmGet$column_name();
    public void realmSet$column_name(String value);
    public String realmGet$module_binding();
    public void realmSet$module_binding(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$last_name();
    public void realmSet$last_name(String value);
    public String realmGet$picture();
    public void realmSet$picture(String value);
}
