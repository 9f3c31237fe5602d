/*
 * Holds one Realm row of per-page form progress: a label_name, a total field count, a filled field
 * count and a validate_mode string. Each public getter and setter forwards to the matching
 * realmGet$ or realmSet$ method, and only those methods in this class touch the backing fields, so
 * a Realm proxy subclass can override them to read and write the stored row instead of the plain
 * fields.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_TaskPageInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class TaskPageInfo extends RealmObject
        implements competent_groove_feetport_data_db_model_TaskPageInfoRealmProxyInterface {

    private String label_name;
    /**
     * Both counts are plain ints stored independently with no range check between them; on a new
     * unmanaged instance each starts at 0 until set.
     */
    private int total_fields;
    private int total_filled_fields;
    private String validate_mode;

    public TaskPageInfo() {
        // A proxy instance gets its Realm object context here, before any accessor on it is used.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getLabel_name() {
        return realmGet$label_name();
    }

    public void setLabel_name(String label_name) {
        realmSet$label_name(label_name);
    }

    public int getTotal_fields() {
        return realmGet$total_fields();
    }

    public void setTotal_fields(int total_fields) {
        realmSet$total_fields(total_fields);
    }

    public int getTotal_filled_fields() {
        return realmGet$total_filled_fields();
    }

    public void setTotal_filled_fields(int total_filled_fields) {
        realmSet$total_filled_fields(total_filled_fields);
    }

    public String getValidate_mode() {
        return realmGet$validate_mode();
    }

    public void setValidate_mode(String validate_mode) {
        realmSet$validate_mode(validate_mode);
    }

    @Override
    public String realmGet$label_name() {
        return label_name;
    }

    @Override
    public int realmGet$total_fields() {
        return total_fields;
    }

    @Override
    public int realmGet$total_filled_fields() {
        return total_filled_fields;
    }

    @Override
    public String realmGet$validate_mode() {
        return validate_mode;
    }

    @Override
    public void realmSet$label_name(String label_name) {
        this.label_name = label_name;
    }

    @Override
    public void realmSet$total_fields(int total_fields) {
        this.total_fields = total_fields;
    }

    @Override
    public void realmSet$total_filled_fields(int total_filled_fields) {
        this.total_filled_fields = total_filled_fields;
    }

    @Override
    public void realmSet$validate_mode(String validate_mode) {
        this.validate_mode = validate_mode;
    }
}
