/*
 * Describes one matching rule as three strings read from JSON: a collection column, a user field
 * and a type, all persisted through Realm.
 */
package competent.groove.feetport.data.db.model.dynamicHomeScreen;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class MatchCondition extends RealmObject {

    @SerializedName("collection_col")
    @Expose
    public String collection_col;

    @Override
    public String toString() {
        // Fields print under camelCase labels, for example {collectionCol:'a', userField:'b',
        // type:'c'}.
        return "{collectionCol:'" + collection_col + "', userField:'" + user_field + "', type:'" + type + "'}";
    }

    @SerializedName("type")
    @Expose
    public String type;
    @SerializedName("user_field")
    @Expose
    public String user_field;
}
