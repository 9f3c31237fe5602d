/*
 * Holds one column label, read from the JSON key "label" and stored as a Realm object, and
 * realmGet$label returns it.
 */
package competent.groove.feetport.data.db.model.accodian;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class Column extends RealmObject {
    @SerializedName("label")
    @Expose
    public String label;
    public Column(){

    }

    public String realmGet$label() {
        return label;
    }
}
