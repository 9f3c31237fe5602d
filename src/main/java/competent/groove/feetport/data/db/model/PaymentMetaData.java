/*
 * Realm-persisted payment record for one task, holding the transaction id, a meta_data string,
 * status, remarks and type, all as Strings that are stored exactly as set.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class PaymentMetaData extends RealmObject {

    /**
     * Primary key, so Realm keeps at most one payment record per task_unq_id. Writing a second one
     * for the same task needs an update-or-insert call, or it fails as a duplicate.
     */
    @PrimaryKey
    private String task_unq_id;

    private String transaction_id;

    private String meta_data;

    private String status;

    private String remarks;

    private String type;

    /**
     * Public no-argument constructor that Realm requires to build objects when reading them back.
     */
    public PaymentMetaData(){}

    public String getMeta_data() {
        return meta_data;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getStatus() {
        return status;
    }

    public String getTask_unq_id() {
        return task_unq_id;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public String getType() {
        return type;
    }

    public void setMeta_data(String meta_data) {
        this.meta_data = meta_data;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTask_unq_id(String task_unq_id) {
        this.task_unq_id = task_unq_id;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    public void setType(String type) {
        this.type = type;
    }
}
