/*
 * Realm-persisted key and value pair, both strings, serving as the element type of the data list
 * in FollowUpMetaData.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;

public class FollowUpData extends RealmObject {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
