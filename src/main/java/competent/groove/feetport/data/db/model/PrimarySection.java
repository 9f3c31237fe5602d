/*
 * Realm-persisted, Gson-mapped pair of a key and a case value.
 */
package competent.groove.feetport.data.db.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class PrimarySection extends RealmObject{

    @SerializedName("case")
    public String _case;
    public String key;

    public PrimarySection(){}

    public String getKey() {
        return key;
    }

    public String get_case() {
        return _case;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void set_case(String _case) {
        this._case = _case;
    }
}
