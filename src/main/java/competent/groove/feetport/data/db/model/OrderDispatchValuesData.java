/*
 * Realm-stored key/value pair used as one element of OrderDispatchData's data list. It has no
 * primary key, so the same key may appear more than once.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;

public class OrderDispatchValuesData extends RealmObject {

    private String key;

    private String value;

    public OrderDispatchValuesData(){}

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
