/*
 * Records one call or SMS log entry as a Realm object: a number, a timestamp string and a data
 * string. The timestamp is the primary key, so two entries saved with the same timestamp text
 * collide. Getters and setters forward to the realmGet$/realmSet$ accessors of the proxy
 * interface.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_CallSmsLogsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import io.realm.annotations.PrimaryKey;

public class CallSmsLogs extends RealmObject
        implements competent_groove_feetport_data_db_model_CallSmsLogsRealmProxyInterface {

    private String number;
    /**
     * Because it is the key, the timestamp must be unique per entry. A plain insert with an
     * existing value fails, and an insert-or-update overwrites the earlier entry.
     */
    @PrimaryKey
    private String timestamp;
    /**
     * Free-form text that this class stores without parsing.
     */
    private String callSmsLogsData;

    public CallSmsLogs() {
        // Only a RealmObjectProxy instance gets its context injected.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getCallSmsLogsData() {
        return realmGet$callSmsLogsData();
    }

    public String getNumber() {
        return realmGet$number();
    }

    public String getTimestamp() {
        return realmGet$timestamp();
    }

    public void setCallSmsLogsData(String callSmsLogsData) {
        realmSet$callSmsLogsData(callSmsLogsData);
    }

    public void setNumber(String number) {
        realmSet$number(number);
    }

    public void setTimestamp(String timestamp) {
        realmSet$timestamp(timestamp);
    }


    public String realmGet$callSmsLogsData() {
        return this.callSmsLogsData;
    }

    public String realmGet$number() {
        return this.number;
    }

    public String realmGet$timestamp() {
        return this.timestamp;
    }


    public void realmSet$callSmsLogsData(String callSmsLogsData) {
        this.callSmsLogsData = callSmsLogsData;
    }

    public void realmSet$number(String number) {
        this.number = number;
    }

    public void realmSet$timestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
