/*
 * Holds one meeting's text details (activity, address, attachment, date, description, reminder,
 * team, title, video and end time) plus a numeric id, as a Realm-storable object that Gson can
 * fill from JSON. Each public getX/setX method only calls a realmGet$/realmSet$ method, and only
 * those methods touch the fields. A RealmObjectProxy subclass can therefore override them so that
 * the same public calls reach stored data instead of these fields. No method checks or converts
 * values: strings are kept exactly as given, and any field may be null.
 */
package competent.groove.feetport.data.db.model.scheduleMeeting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_scheduleMeeting_MMeetingDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class MMeetingData extends RealmObject implements
        competent_groove_feetport_data_db_model_scheduleMeeting_MMeetingDataRealmProxyInterface {

    @Expose
    @SerializedName("activity")
    private String activity;
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("attachment")
    private String attachment;
    @Expose
    @SerializedName("collection_unq_id")
    private String collection_unq_id;
    /**
     * Kept as text; nothing here parses or validates the date, so whatever format the JSON carries
     * is stored unchanged.
     */
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("desc")
    private String desc;
    /**
     * Boxed Integer rather than int, so an absent or JSON null id stays null, and callers that
     * unbox it need a null check.
     */
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("reminder")
    private String reminder;
    @Expose
    @SerializedName("team")
    private String team;
    /**
     * Like date, time_to is free text; comparing it with date or with another time needs parsing
     * first.
     */
    @Expose
    @SerializedName("time_to")
    private String time_to;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("unq_id")
    private String unq_id;
    @Expose
    @SerializedName("video")
    private String video;


    /**
     * realm$injectObjectContext runs only when this instance is a RealmObjectProxy. For any other instance the
     * constructor only leaves every field null.
     */
    public MMeetingData() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads through realmGet$activity rather than the field so that a proxy override of the
     * accessor takes effect; every getter and setter below follows the same pattern.
     */
    public String getActivity() {
        return realmGet$activity();
    }

    public String getAddress() {
        return realmGet$address();
    }

    public String getAttachment() {
        return realmGet$attachment();
    }

    public String getCollectionUnqId() {
        return realmGet$collection_unq_id();
    }

    public String getDate() {
        return realmGet$date();
    }

    public String getDesc() {
        return realmGet$desc();
    }

    /**
     * Returns the boxed value unchanged, null included.
     */
    public Integer getId() {
        return realmGet$id();
    }

    public String getName() {
        return realmGet$name();
    }

    public String getReminder() {
        return realmGet$reminder();
    }

    public String getTeam() {
        return realmGet$team();
    }

    public String getTimeTo() {
        return realmGet$time_to();
    }

    public String getTitle() {
        return realmGet$title();
    }

    public String getUnqId() {
        return realmGet$unq_id();
    }

    public String getVideo() {
        return realmGet$video();
    }

    /**
     * Setters accept null and any text, and the plain realmSet$ methods just assign, so the last
     * call wins.
     */
    public void setActivity(String activity) {
        realmSet$activity(activity);
    }

    public void setAddress(String address) {
        realmSet$address(address);
    }

    public void setAttachment(String attachment) {
        realmSet$attachment(attachment);
    }

    public void setCollectionUnqId(String collection_unq_id) {
        realmSet$collection_unq_id(collection_unq_id);
    }

    public void setDate(String date) {
        realmSet$date(date);
    }

    public void setDesc(String desc) {
        realmSet$desc(desc);
    }

    public void setId(Integer id) {
        realmSet$id(id);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setReminder(String reminder) {
        realmSet$reminder(reminder);
    }

    public void setTeam(String team) {
        realmSet$team(team);
    }

    public void setTimeTo(String time_to) {
        realmSet$time_to(time_to);
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public void setUnqId(String unq_id) {
        realmSet$unq_id(unq_id);
    }

    public void setVideo(String video) {
        realmSet$video(video);
    }

    /**
     * A plain field read; the realmGet$/realmSet$ methods implement the Realm proxy interface and
     * are the only code here that reads or writes the fields.
     */
    @Override
    public String realmGet$activity() {
        return this.activity;
    }

    @Override
    public String realmGet$address() {
        return this.address;
    }

    @Override
    public String realmGet$attachment() {
        return this.attachment;
    }

    @Override
    public String realmGet$collection_unq_id() {
        return this.collection_unq_id;
    }

    @Override
    public String realmGet$date() {
        return this.date;
    }

    @Override
    public String realmGet$desc() {
        return this.desc;
    }

    @Override
    public Integer realmGet$id() {
        return this.id;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public String realmGet$reminder() {
        return this.reminder;
    }

    @Override
    public String realmGet$team() {
        return this.team;
    }

    @Override
    public String realmGet$time_to() {
        return this.time_to;
    }

    @Override
    public String realmGet$title() {
        return this.title;
    }

    @Override
    public String realmGet$unq_id() {
        return this.unq_id;
    }

    @Override
    public String realmGet$video() {
        return this.video;
    }

    @Override
    public void realmSet$activity(String activity) {
        this.activity = activity;
    }

    @Override
    public void realmSet$address(String address) {
        this.address = address;
    }

    @Override
    public void realmSet$attachment(String attachment) {
        this.attachment = attachment;
    }

    @Override
    public void realmSet$collection_unq_id(String collection_unq_id) {
        this.collection_unq_id = collection_unq_id;
    }

    @Override
    public void realmSet$date(String date) {
        this.date = date;
    }

    @Override
    public void realmSet$desc(String desc) {
        this.desc = desc;
    }

    /**
     * Assigns the boxed reference as given; passing null clears the id on a plain instance.
     */
    @Override
    public void realmSet$id(Integer id) {
        this.id = id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$reminder(String reminder) {
        this.reminder = reminder;
    }

    @Override
    public void realmSet$team(String team) {
        this.team = team;
    }

    @Override
    public void realmSet$time_to(String time_to) {
        this.time_to = time_to;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$unq_id(String unq_id) {
        this.unq_id = unq_id;
    }

    /**
     * Like the other setters, there is no trimming or empty-string handling: an empty string is
     * stored as an empty string, which stays distinct from null.
     */
    @Override
    public void realmSet$video(String video) {
        this.video = video;
    }
}
