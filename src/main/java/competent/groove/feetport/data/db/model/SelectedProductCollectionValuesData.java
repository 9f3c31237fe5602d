package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;

/**<pre>
 * 1.Realm Class for Selected Product Collection Response
 * 2.It is an actual table(Variable=Column) which contains
 * the actual Selected Product Values from Collection.
 *
 * 3.It holds the values as Key value pairs.
 * </pre>
 */
public class SelectedProductCollectionValuesData extends RealmObject {

    /**
     * There is no primary key or index, so a list may hold the same key twice. Readers must decide
     * which pair wins.
     */
    private String value;

    private String key;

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
