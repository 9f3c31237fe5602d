/*
 * Holds one task field entry: a key with its current value and a pending new value, marks and
 * highest marks as strings, a file size, and flags saying whether the entry is required and
 * whether a dependent action is mandatory. The constructor sets defaults, so a fresh entry reads
 * as optional, with an empty pending value and no dependent action. Key, value, marks and
 * highest_marks stay null. Each public accessor goes through its realmGet$/realmSet$ method so
 * that a managed proxy can send it to the database.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_TaskDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class TaskData extends RealmObject implements competent_groove_feetport_data_db_model_TaskDataRealmProxyInterface {

private String dependent_action;
/**
 * Stored as a long that stays 0 because the constructor does not set it, and no unit is fixed
 * here.
 */
private long file_size;
private String highest_marks;
private boolean is_dependent_mandatory;
private boolean is_required;
private String key;
private String marks;
private String new_value;
private String value;


/**
 * The context is injected first so that a proxy has its object context before the default setters
 * below reach its overrides.
 */
public TaskData() {
        if (this instanceof RealmObjectProxy) {
        ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The defaults go through realmSet$ rather than direct field writes. Because new_value and
        // dependent_action start as the empty string, their getters return "" rather than null
        // unless a caller sets null explicitly.
        realmSet$new_value("");
        // Both flags are written as false explicitly. That is already a plain Java field's
        // default, but calling the setter also sends the value through a proxy's override.
        realmSet$is_required(false);
        realmSet$is_dependent_mandatory(false);
        realmSet$dependent_action("");
        }

public String getDependent_action() {
        return realmGet$dependent_action();
        }

public void setDependent_action(String dependent_action) {
        realmSet$dependent_action(dependent_action);
        }

public long getFile_size() {
        return realmGet$file_size();
        }

public void setFile_size(long file_size) {
        realmSet$file_size(file_size);
        }

public String getHighest_marks() {
        return realmGet$highest_marks();
        }

public void setHighest_marks(String highest_marks) {
        realmSet$highest_marks(highest_marks);
        }

/**
 * The boolean getters are named is_dependent_mandatory() and is_required(), matching the field
 * names rather than the usual isX form.
 */
public boolean is_dependent_mandatory() {
        return realmGet$is_dependent_mandatory();
        }

public void setIs_dependent_mandatory(boolean is_dependent_mandatory) {
        realmSet$is_dependent_mandatory(is_dependent_mandatory);
        }

public boolean is_required() {
        return realmGet$is_required();
        }

public void setIs_required(boolean is_required) {
        realmSet$is_required(is_required);
        }

public String getKey() {
        return realmGet$key();
        }

public void setKey(String key) {
        realmSet$key(key);
        }

public String getMarks() {
        return realmGet$marks();
        }

public void setMarks(String marks) {
        realmSet$marks(marks);
        }

public String getNew_value() {
        return realmGet$new_value();
        }

public void setNew_value(String new_value) {
        realmSet$new_value(new_value);
        }

public String getValue() {
        return realmGet$value();
        }

public void setValue(String value) {
        realmSet$value(value);
        }

@Override
public String realmGet$dependent_action() {
        return dependent_action;
        }

@Override
public long realmGet$file_size() {
        return file_size;
        }

@Override
public String realmGet$highest_marks() {
        return highest_marks;
        }

@Override
public boolean realmGet$is_dependent_mandatory() {
        return is_dependent_mandatory;
        }

@Override
public boolean realmGet$is_required() {
        return is_required;
        }

@Override
public String realmGet$key() {
        return key;
        }

@Override
public String realmGet$marks() {
        return marks;
        }

@Override
public String realmGet$new_value() {
        return new_value;
        }

@Override
public String realmGet$value() {
        return value;
        }

@Override
public void realmSet$dependent_action(String dependent_action) {
        this.dependent_action = dependent_action;
        }

@Override
public void realmSet$file_size(long file_size) {
        this.file_size = file_size;
        }

@Override
public void realmSet$highest_marks(String highest_marks) {
        this.highest_marks = highest_marks;
        }

@Override
public void realmSet$is_dependent_mandatory(boolean is_dependent_mandatory) {
        this.is_dependent_mandatory = is_dependent_mandatory;
        }

@Override
public void realmSet$is_required(boolean is_required) {
        this.is_required = is_required;
        }

@Override
public void realmSet$key(String key) {
        this.key = key;
        }

@Override
public void realmSet$marks(String marks) {
        this.marks = marks;
        }

@Override
public void realmSet$new_value(String new_value) {
        this.new_value = new_value;
        }

@Override
public void realmSet$value(String value) {
        this.value = value;
        }
}
