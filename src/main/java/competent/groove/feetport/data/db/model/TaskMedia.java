/*
 * Records one media value attached to a task form: a column name and value, the form and task
 * identifiers, an interface type, and whether the value has been uploaded. row_unq_id is the
 * primary key, so each row identifier maps to at most one stored record. A new instance starts as
 * not uploaded. Accessors go through realmGet$/realmSet$ so that a managed proxy can back them
 * with the stored row.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_TaskMediaRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import io.realm.annotations.PrimaryKey;

public class TaskMedia extends RealmObject
        implements competent_groove_feetport_data_db_model_TaskMediaRealmProxyInterface {

private String col_name;
private String col_value;
private String form_id;
private String interface_type;
/**
 * Realm treats this field as the primary key and allows only one record per value, with null
 * counted as one value. On a new unmanaged instance it stays null until setRow_unq_id is called.
 */
@PrimaryKey
private String row_unq_id;
private String task_id;
private String task_unq_id;
/**
 * This flag is the only field given a constructor default, so every string field starts null on an
 * unmanaged instance.
 */
private boolean uploaded_status;

/**
 * The proxy's object context is injected first, so the default set below goes through a proxy that
 * already has its context.
 */
public TaskMedia() {
        if (this instanceof RealmObjectProxy) {
        ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Every new record starts as not uploaded, so a query for uploaded_status equal to false
        // matches it until setUploaded_status(true) is called.
        realmSet$uploaded_status(false);
        }

public String getCol_name() {
        return realmGet$col_name();
        }

public void setCol_name(String col_name) {
        realmSet$col_name(col_name);
        }

public String getCol_value() {
        return realmGet$col_value();
        }

public void setCol_value(String col_value) {
        realmSet$col_value(col_value);
        }

public String getForm_id() {
        return realmGet$form_id();
        }

public void setForm_id(String form_id) {
        realmSet$form_id(form_id);
        }

public String getInterface_type() {
        return realmGet$interface_type();
        }

public void setInterface_type(String interface_type) {
        realmSet$interface_type(interface_type);
        }

public String getRow_unq_id() {
        return realmGet$row_unq_id();
        }

public void setRow_unq_id(String row_unq_id) {
        realmSet$row_unq_id(row_unq_id);
        }

public String getTask_id() {
        return realmGet$task_id();
        }

public void setTask_id(String task_id) {
        realmSet$task_id(task_id);
        }

public String getTask_unq_id() {
        return realmGet$task_unq_id();
        }

public void setTask_unq_id(String task_unq_id) {
        realmSet$task_unq_id(task_unq_id);
        }

/**
 * This getter uses the isX naming for the boolean, unlike TaskData's is_required().
 */
public boolean isUploaded_status() {
        return realmGet$uploaded_status();
        }

public void setUploaded_status(boolean uploaded_status) {
        realmSet$uploaded_status(uploaded_status);
        }

@Override
public String realmGet$col_name() {
        return col_name;
        }

@Override
public String realmGet$col_value() {
        return col_value;
        }

@Override
public String realmGet$form_id() {
        return form_id;
        }

@Override
public String realmGet$interface_type() {
        return interface_type;
        }

@Override
public String realmGet$row_unq_id() {
        return row_unq_id;
        }

@Override
public String realmGet$task_id() {
        return task_id;
        }

@Override
public String realmGet$task_unq_id() {
        return task_unq_id;
        }

@Override
public boolean realmGet$uploaded_status() {
        return uploaded_status;
        }

@Override
public void realmSet$col_name(String col_name) {
        this.col_name = col_name;
        }

@Override
public void realmSet$col_value(String col_value) {
        this.col_value = col_value;
        }

@Override
public void realmSet$form_id(String form_id) {
        this.form_id = form_id;
        }

@Override
public void realmSet$interface_type(String interface_type) {
        this.interface_type = interface_type;
        }

@Override
public void realmSet$row_unq_id(String row_unq_id) {
        this.row_unq_id = row_unq_id;
        }

@Override
public void realmSet$task_id(String task_id) {
        this.task_id = task_id;
        }

@Override
public void realmSet$task_unq_id(String task_unq_id) {
        this.task_unq_id = task_unq_id;
        }

@Override
public void realmSet$uploaded_status(boolean uploaded_status) {
        this.uploaded_status = uploaded_status;
        }
}
