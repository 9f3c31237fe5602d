/*
 * Exposes the get/set methods for one task field value: key, value, new value, marks and
 * dependency action as Strings, a file size as long, and two flags as primitive booleans.
 */
package io.realm;

/**
 * Accessor contract for the TaskData fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_TaskDataRealmProxyInterface {
    public String realmGet$dependent_action();
    public void realmSet$dependent_action(String value);
    /**
     * file_size is a primitive long, so an entry with no file reads 0 rather than null.
     */
    public long realmGet$file_size();
    public void realmSet$file_size(long value);
    public String realmGet$highest_marks();
    public void realmSet$highest_marks(String value);
    /**
     * is_dependent_mandatory and is_required are primitive booleans that read false until set.
     */
    public boolean realmGet$is_dependent_mandatory();
    public void realmSet$is_dependent_mandatory(boolean value);
    public boolean realmGet$is_required();
    public void realmSet$is_required(boolean value);
    public String realmGet$key();
    public void realmSet$key(String value);
    public String realmGet$marks();
    public void realmSet$marks(String value);
    /**
     * new_value and value are separate strings, and no setter copies one into the other.
     */
    public String realmGet$new_value();
    public void realmSet$new_value(String value);
    public String realmGet$value();
    public void realmSet$value(String value);
}
