/*
 * DashboardAccordion is a grouped entry with a primary_group label, a value and a RealmList of
 * DashboardAccordionData rows. Its toString renders all three as one compact text.
 */
package competent.groove.feetport.data.db.model.dynamicHomeScreen;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

import org.json.JSONArray;

public class DashboardAccordion extends RealmObject {
    @SerializedName("primary_group")
    @Expose
    public String primary_group;

    @SerializedName("data")
    @Expose
    public RealmList<DashboardAccordionData> data = null;

    @SerializedName("value")
    @Expose
    public String value;

    @Override
    public String toString() {
        JSONArray dataList = new JSONArray();

        // data must be non-null here, because the for-each loop dereferences it. Each row's
        // toString text is added as a string element, so the rows appear quoted inside the array.
        for (DashboardAccordionData d : this.data) {
            dataList.put(d.toString());
        }

        return "{" +
                "primaryGroup:'" + primary_group + '\'' +
                ", data:" + dataList +
                ", value:'" + value + '\'' +
                '}';
    }
}
