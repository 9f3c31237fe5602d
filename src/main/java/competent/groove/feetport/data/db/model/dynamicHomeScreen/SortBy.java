/*
 * Carries a sort key and an order string read from JSON. toString prints them as {key:'...',
 * order:'...'}, and absent values show as 'null'.
 */
package competent.groove.feetport.data.db.model.dynamicHomeScreen;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class SortBy extends RealmObject {

    @Override
    public String toString() {
        return "{key:'" + key + "', order:'" + order + "'}";
    }

    @SerializedName("key")
    @Expose
    public String key;
    @SerializedName("order")
    @Expose
    public String order;
}
