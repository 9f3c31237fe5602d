/*
 * Screen contract for a meeting-scheduling screen. Single fields arrive as strings through
 * setters, and a whole NewMeetingSchedule can be shown at once or cleared. It repeats most setters
 * of MeetingDetailsView but has no end-date setter.
 */
package competent.groove.feetport.ui.meetings.view;

import com.google.gson.JsonObject;

import competent.groove.feetport.data.db.model.WorkFlow;
import competent.groove.feetport.data.db.model.scheduleMeeting.NewMeetingSchedule;
import competent.groove.feetport.ui.base.BaseView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

public interface MeetingScheduleView extends BaseView {

    public void setTitle(String val);

    public void showSchedule(NewMeetingSchedule schedule);

    public void setDescription(String val);

    public void setLocation(String val);

    public void setHost(String val);

    public void setInvitees(String val);

    public void setNotes(String val);

    public void setLabel(String val);

    public void clearSchedule();

    public void setKey(String val);

    /**
     * Meetings come as Gson JsonObjects, alongside two string-keyed maps, one to org.json arrays
     * and one to WorkFlow lists.
     */
    public void showMeetings(ArrayList<JsonObject> meetings, HashMap<String, JSONArray> modules, HashMap<String, ArrayList<WorkFlow>> docs);

    public void setRemark(String val);

    public void setStatus(String val);

    public void setOwner(String val);

    public void setDate(String val);
}
