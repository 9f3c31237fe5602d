/*
 * Describes one primary group: its name, a list of Column labels and a list of InnerDatum
 * secondary groups. Gson fills these from JSON and Realm keeps them as lists.
 */
package competent.groove.feetport.data.db.model.accodian;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

public class Datum extends RealmObject {
    @SerializedName("primary_group")
    @Expose
    public String primary_group;
    @SerializedName("inner_data")
    @Expose
    public RealmList<InnerDatum> inner_data;
    @SerializedName("columns")
    @Expose
    public RealmList<Column> columns;
    /**
     * Starts both lists as null, so a Datum built in code without them has no lists, and readers
     * must check for null.
     */
    public Datum(){
        this.inner_data=null;
        this.columns=null;
    }

    public String realmGet$primary_group() {
        return primary_group;
    }

    public RealmList<Column> realmGet$columns() {
        return columns;
    }
}
