/*
 * Realm-persisted record describing one dashboard graph: its identifiers, name, description, type
 * and interval settings as text, plus a numeric timestamp and a selected position. Every field
 * goes through a plain getter and setter with no checks, so nulls and any string value are stored
 * as given. The class declares no primary key, so Realm will accept several rows with the same
 * auto_id.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;

public class DashboardGraphs extends RealmObject {

    private String auto_id;
    private String report_name;
    private String report_desc;
    /**
     * Both interval fields are strings, so any numeric use means the caller must parse them first.
     */
    private String refresh_interval;
    private String graph_type;
    private String is_dynamic_params;
    private String max_interval;
    /**
     * Stored as a long and 0 until set; this class fixes no unit for it.
     */
    private long api_time;
    private int selected_interval_pos;

    /**
     * Realm needs a public no-argument constructor to build instances; this one also sets the
     * selected interval position to 0 for a new graph.
     */
    public DashboardGraphs() {
        selected_interval_pos = 0;
    }

    public String getAuto_id() {
        return auto_id;
    }

    public void setAuto_id(String auto_id) {
        this.auto_id = auto_id;
    }

    public String getReport_name() {
        return report_name;
    }

    public void setReport_name(String report_name) {
        this.report_name = report_name;
    }

    public String getReport_desc() {
        return report_desc;
    }

    public void setReport_desc(String report_desc) {
        this.report_desc = report_desc;
    }

    public String getRefresh_interval() {
        return refresh_interval;
    }

    public void setRefresh_interval(String refresh_interval) {
        this.refresh_interval = refresh_interval;
    }

    public String getGraph_type() {
        return graph_type;
    }

    public void setGraph_type(String graph_type) {
        this.graph_type = graph_type;
    }

    public String getIs_dynamic_params() {
        return is_dynamic_params;
    }

    public void setIs_dynamic_params(String is_dynamic_params) {
        this.is_dynamic_params = is_dynamic_params;
    }

    public String getMax_interval() {
        return max_interval;
    }

    public void setMax_interval(String max_interval) {
        this.max_interval = max_interval;
    }

    public int getSelected_interval_pos() {
        return selected_interval_pos;
    }

    public void setSelected_interval_pos(int selected_interval_pos) {
        this.selected_interval_pos = selected_interval_pos;
    }

    public long getApi_time() {
        return api_time;
    }

    public void setApi_time(long api_time) {
        this.api_time = api_time;
    }
}
