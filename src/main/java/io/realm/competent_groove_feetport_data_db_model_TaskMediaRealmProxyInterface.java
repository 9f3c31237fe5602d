/*
 * Exposes the get/set methods for a media item attached to a task: column name and value, form,
 * interface type, row and task ids as Strings, and an upload flag.
 */
package io.realm;

/**
 * Accessor contract for the TaskMedia fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_TaskMediaRealmProxyInterface {
    public String realmGet$col_name();
    public void realmSet$col_name(String value);
    public String realmGet$col_value();
    public void realmSet$col_value(String value);
    public String realmGet$form_id();
    public void realmSet$form_id(String value);
    public String realmGet$interface_type();
    public void realmSet$interface_type(String value);
    /**
     * row_unq_id, task_id and task_unq_id link to other records only by matching text.
     */
    public String realmGet$row_unq_id();
    public void realmSet$row_unq_id(String value);
    public String realmGet$task_id();
    public void realmSet$task_id(String value);
    public String realmGet$task_unq_id();
    public void realmSet$task_unq_id(String value);
    /**
     * uploaded_status is a primitive boolean, so new media reads false until a caller sets it
     * true.
     */
    public boolean realmGet$uploaded_status();
    public void realmSet$uploaded_status(boolean value);
}
