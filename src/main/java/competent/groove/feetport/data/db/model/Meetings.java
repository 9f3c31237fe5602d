package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * Realm row for one scheduled meeting. timestamp_id is the primary key and is required.
 */
public class Meetings extends RealmObject {

    @PrimaryKey
    private long timestamp_id;
    private Date meeting_date;
    private Date meeting_from_time;
    private Date meeting_to_time;
    private String meeting_title;
    private String meeting_coll_id;

    public long getTimestamp_id() {
        return timestamp_id;
    }

    public void setTimestamp_id(long timestamp_id) {
        this.timestamp_id = timestamp_id;
    }

    public Date getMeeting_date() {
        return meeting_date;
    }

    public void setMeeting_date(Date meeting_date) {
        this.meeting_date = meeting_date;
    }

    public Date getMeeting_from_time() {
        return meeting_from_time;
    }

    public void setMeeting_from_time(Date meeting_from_time) {
        this.meeting_from_time = meeting_from_time;
    }

    public Date getMeeting_to_time() {
        return meeting_to_time;
    }

    public void setMeeting_to_time(Date meeting_to_time) {
        this.meeting_to_time = meeting_to_time;
    }

    public String getMeeting_title() {
        return meeting_title;
    }

    public void setMeeting_title(String meeting_title) {
        this.meeting_title = meeting_title;
    }

    public String getMeeting_coll_id() {
        return meeting_coll_id;
    }

    public void setMeeting_coll_id(String meeting_coll_id) {
        this.meeting_coll_id = meeting_coll_id;
    }
}
