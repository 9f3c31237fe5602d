/*
 * Realm-stored key/value pair held in OrderValuesMetaData's data list. It has no primary key, so
 * the same key may appear in several rows.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;

public class OrderValuesData extends RealmObject {

    private String key;
    private String value;

    public OrderValuesData(){}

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
