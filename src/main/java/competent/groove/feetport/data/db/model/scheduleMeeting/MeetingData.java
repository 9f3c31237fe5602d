/*
 * Carries a meeting's title, description, attachment, conference details, collection id and list
 * of team ids as a Realm-storable object that Gson fills from the matching JSON keys. Public
 * getters and setters only forward to realmGet$/realmSet$ methods, and only those read or write
 * the fields, so a RealmObjectProxy subclass overriding them redirects every access. team_id is a
 * RealmList<String> that the constructor sets to null; the scalar fields start null as well.
 */
package competent.groove.feetport.data.db.model.scheduleMeeting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_scheduleMeeting_MeetingDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.List;

public class MeetingData extends RealmObject implements
        competent_groove_feetport_data_db_model_scheduleMeeting_MeetingDataRealmProxyInterface {

    @Expose
    @SerializedName("attachment")
    private String attachment;
    @Expose
    @SerializedName("col_id")
    private String col_id;
    @Expose
    @SerializedName("conference_by")
    private String conference_by;
    @Expose
    @SerializedName("conference_link")
    private String conference_link;
    @Expose
    @SerializedName("meeting_desc")
    private String meeting_desc;
    @Expose
    @SerializedName("meeting_title")
    private String meeting_title;
    /**
     * Holds strings only; Gson fills it from a JSON array, and an absent key leaves the null set
     * by the constructor.
     */
    @Expose
    @SerializedName("team_id")
    private RealmList<String> team_id;


    public MeetingData() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Placed after the context injection, so on a proxy this setter call runs with the context
        // already injected; on a plain instance it only keeps the list null.
        realmSet$team_id(null);
    }

    public String getAttachment() {
        return realmGet$attachment();
    }

    public String getColId() {
        return realmGet$col_id();
    }

    public String getConferenceBy() {
        return realmGet$conference_by();
    }

    public String getConferenceLink() {
        return realmGet$conference_link();
    }

    public String getMeetingDesc() {
        return realmGet$meeting_desc();
    }

    public String getMeetingTitle() {
        return realmGet$meeting_title();
    }

    /**
     * An unchecked conversion from the raw RealmList that realmGet$team_id returns. It may return
     * null, so callers that iterate it must check first.
     */
    public List<String> getTeamId() {
        return realmGet$team_id();
    }

    public void setAttachment(String attachment) {
        realmSet$attachment(attachment);
    }

    public void setColId(String col_id) {
        realmSet$col_id(col_id);
    }

    public void setConferenceBy(String conference_by) {
        realmSet$conference_by(conference_by);
    }

    public void setConferenceLink(String conference_link) {
        realmSet$conference_link(conference_link);
    }

    public void setMeetingDesc(String meeting_desc) {
        realmSet$meeting_desc(meeting_desc);
    }

    public void setMeetingTitle(String meeting_title) {
        realmSet$meeting_title(meeting_title);
    }

    /**
     * The plain realmSet$team_id stores this reference, not a copy, so later changes to the
     * caller's list show through getTeamId on an unmanaged object.
     */
    public void setTeamId(RealmList<String> team_id) {
        realmSet$team_id(team_id);
    }

    @Override
    public String realmGet$attachment() {
        return this.attachment;
    }

    @Override
    public String realmGet$col_id() {
        return this.col_id;
    }

    @Override
    public String realmGet$conference_by() {
        return this.conference_by;
    }

    /**
     * Returned exactly as stored; no URL check happens anywhere in this class.
     */
    @Override
    public String realmGet$conference_link() {
        return this.conference_link;
    }

    @Override
    public String realmGet$meeting_desc() {
        return this.meeting_desc;
    }

    @Override
    public String realmGet$meeting_title() {
        return this.meeting_title;
    }

    /**
     * Raw RealmList return type, matching the raw parameter of realmSet$team_id below.
     */
    @Override
    public RealmList realmGet$team_id() {
        return this.team_id;
    }

    @Override
    public void realmSet$attachment(String attachment) {
        this.attachment = attachment;
    }

    @Override
    public void realmSet$col_id(String col_id) {
        this.col_id = col_id;
    }

    @Override
    public void realmSet$conference_by(String conference_by) {
        this.conference_by = conference_by;
    }

    @Override
    public void realmSet$conference_link(String conference_link) {
        this.conference_link = conference_link;
    }

    @Override
    public void realmSet$meeting_desc(String meeting_desc) {
        this.meeting_desc = meeting_desc;
    }

    @Override
    public void realmSet$meeting_title(String meeting_title) {
        this.meeting_title = meeting_title;
    }

    @Override
    public void realmSet$team_id(RealmList team_id) {
        this.team_id = team_id;
    }
}
