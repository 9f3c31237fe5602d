/*
 * Screen contract for listing meetings given either as id strings or as org.json JSONObjects, each
 * time with the same pair of string-keyed maps to JSON arrays and WorkFlow lists.
 */
package competent.groove.feetport.ui.meetings.view;

import competent.groove.feetport.data.db.model.WorkFlow;
import competent.groove.feetport.ui.base.BaseView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public interface MeetingsListView extends BaseView {

    public void showMeetingIds(ArrayList<String> joined,HashMap<String, JSONArray> modules, HashMap<String, ArrayList<WorkFlow>> workFlows);

    public void showMeetingItems(ArrayList<JSONObject> meetings, HashMap<String, JSONArray> modules, HashMap<String, ArrayList<WorkFlow>> workFlows);
}
