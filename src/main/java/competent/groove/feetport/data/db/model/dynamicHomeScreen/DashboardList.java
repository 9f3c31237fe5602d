/*
 * DashboardList is a RealmList of DashboardListData rows whose toString wraps each row's text in a
 * JSON array.
 */
package competent.groove.feetport.data.db.model.dynamicHomeScreen;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

import org.json.JSONArray;

public class DashboardList extends RealmObject {
    @SerializedName("data")
    @Expose
    public RealmList<DashboardListData> data = null;

    @Override
    public String toString() {
        JSONArray dataList = new JSONArray();

        // A null data list makes this loop throw; an empty list gives {data:[]}.
        for (DashboardListData d : this.data) {
            dataList.put(d.toString());
        }

        return "{data:" + dataList+ "}";
    }
}
