/*
 * DashboardAnalytics groups DashboardAnalyticsData rows under a primary and a secondary group
 * label. Its toString builds one text line from both labels and the rows.
 */
package competent.groove.feetport.data.db.model.dynamicHomeScreen;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

import org.json.JSONArray;

public class DashboardAnalytics extends RealmObject {

    @SerializedName("primary_group")
    @Expose
    public String primary_group;

    @SerializedName("secondary_group")
    @Expose
    public String secondary_group;

    @SerializedName("data")
    @Expose
    public RealmList<DashboardAnalyticsData> data = null;

    @Override
    public String toString() {

        // Each row's toString result is added as a string, so with one row the data part reads
        // ["DashboardAnalyticsData{label='x', color='c', value='1'}"]. A null data list makes the
        // loop throw.
        JSONArray dataList = new JSONArray();

        for (DashboardAnalyticsData d : this.data) {
            dataList.put(d.toString());
        }

        return "{" +
                "primaryGroup:'" + primary_group + '\'' +
                ", secondaryGroup:'" + secondary_group + '\'' +
                ", data:" + dataList +
                '}';
    }
}
