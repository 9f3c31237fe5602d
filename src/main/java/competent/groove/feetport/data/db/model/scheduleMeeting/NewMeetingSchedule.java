/*
 * Represents one scheduled meeting or task entry, keyed by uuid, that Gson fills from JSON and
 * Realm stores. Besides text fields for timing and recurrence (start date and time, end time,
 * frequency, every, repeat, minutes before, next and sent timestamps), it links to four other
 * objects. These are a MeetingCollection, a MeetingData, an MMeetingData and a MeetingTask, each
 * deserialized from a nested JSON object. Public getters and setters forward to
 * realmGet$/realmSet$ methods, which alone touch the fields, so a RealmObjectProxy subclass
 * overriding them redirects every access. No method here computes anything from the timing fields;
 * they stay as the strings given.
 */
package competent.groove.feetport.data.db.model.scheduleMeeting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_scheduleMeeting_NewMeetingScheduleRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import io.realm.annotations.PrimaryKey;

public class NewMeetingSchedule extends RealmObject implements
        competent_groove_feetport_data_db_model_scheduleMeeting_NewMeetingScheduleRealmProxyInterface {

    @Expose
    @SerializedName("col_id")
    private String col_id;
    /**
     * A link to a separate MeetingCollection object; it is null when the JSON has no collection
     * key.
     */
    @Expose
    @SerializedName("collection")
    private MeetingCollection collection;
    @Expose
    @SerializedName("collection_unq_id")
    private String collection_unq_id;
    @Expose
    @SerializedName("every")
    private String every;
    @Expose
    @SerializedName("frequency")
    private String frequency;
    /**
     * Boxed Boolean, so three states are possible: true, false, and null when the key is absent.
     * Unboxing null throws.
     */
    @Expose
    @SerializedName("is_meeting")
    private Boolean is_meeting;
    /**
     * Unlike is_meeting, this flag is a String, so comparisons must be on its text; Gson's string
     * reading turns a JSON boolean or number into its text form.
     */
    @Expose
    @SerializedName("is_stop")
    private String is_stop;
    /**
     * m_meeting_data and meeting_data link to two different meeting types, each filled only from
     * its own JSON key, so one being set says nothing about the other.
     */
    @Expose
    @SerializedName("m_meeting_data")
    private MMeetingData m_meeting_data;
    @Expose
    @SerializedName("meeting_data")
    private MeetingData meeting_data;
    /**
     * Text, not a number: a value such as "15" must be parsed before it can be subtracted from a
     * start time.
     */
    @Expose
    @SerializedName("minute_before")
    private String minute_before;
    /**
     * Timestamps are kept as strings, so ordering or arithmetic needs parsing by the caller.
     * Lexical order is not numeric order when lengths differ; for example, "99" sorts after "100".
     */
    @Expose
    @SerializedName("next_timestamp")
    private String next_timestamp;
    @Expose
    @SerializedName("repeat")
    private String repeat;
    @Expose
    @SerializedName("schedule_for")
    private String schedule_for;
    @Expose
    @SerializedName("send_to_mobile_timestamp")
    private String send_to_mobile_timestamp;
    @Expose
    @SerializedName("start_date")
    private String start_date;
    @Expose
    @SerializedName("start_time")
    private String start_time;
    @Expose
    @SerializedName("task")
    private MeetingTask task;
    @Expose
    @SerializedName("task_state_name")
    private String task_state_name;
    @Expose
    @SerializedName("to_time")
    private String to_time;
    /**
     * Realm primary key: no two stored schedules may share a uuid, and Realm does not allow
     * changing it on a managed object, so setUuid only suits objects not yet stored.
     */
    @Expose
    @SerializedName("uuid")
    @PrimaryKey
    private String uuid;


    /**
     * realm$injectObjectContext runs only for a RealmObjectProxy instance. Otherwise every field and link
     * starts null.
     */
    public NewMeetingSchedule() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public MeetingCollection getCollection() {
        return realmGet$collection();
    }

    public String getCollectionUnqId() {
        return realmGet$collection_unq_id();
    }

    public String getEvery() {
        return realmGet$every();
    }

    public String getFrequency() {
        return realmGet$frequency();
    }

    /**
     * May return null; Boolean.TRUE.equals(getIsMeeting()) avoids the NullPointerException from
     * unboxing.
     */
    public Boolean getIsMeeting() {
        return realmGet$is_meeting();
    }

    public String getIsStop() {
        return realmGet$is_stop();
    }

    /**
     * On a plain instance this returns the linked object itself, not a copy, so edits to it are
     * seen through this schedule.
     */
    public MeetingData getMeetingData() {
        return realmGet$meeting_data();
    }

    public String getMinuteBefore() {
        return realmGet$minute_before();
    }

    public String getNextTimestamp() {
        return realmGet$next_timestamp();
    }

    public String getRepeat() {
        return realmGet$repeat();
    }

    public String getScheduleFor() {
        return realmGet$schedule_for();
    }

    public String getSendToMobileTimestamp() {
        return realmGet$send_to_mobile_timestamp();
    }

    public String getStartDate() {
        return realmGet$start_date();
    }

    public String getStartTime() {
        return realmGet$start_time();
    }

    public MeetingTask getTask() {
        return realmGet$task();
    }

    public String getTaskStateName() {
        return realmGet$task_state_name();
    }

    public String getToTime() {
        return realmGet$to_time();
    }

    /**
     * Returns the primary key as given; no uuid is generated here, so a schedule built in code has
     * a null uuid until setUuid is called.
     */
    public String getUuid() {
        return realmGet$uuid();
    }

    /**
     * Reads the m_meeting_data link, which is separate from getMeetingData, which reads
     * meeting_data.
     */
    public MMeetingData getmMeetingData() {
        return realmGet$m_meeting_data();
    }

    public void setCollection(MeetingCollection collection) {
        realmSet$collection(collection);
    }

    public void setCollectionUnqId(String collection_unq_id) {
        realmSet$collection_unq_id(collection_unq_id);
    }

    public void setEvery(String every) {
        realmSet$every(every);
    }

    public void setFrequency(String frequency) {
        realmSet$frequency(frequency);
    }

    public void setIsMeeting(Boolean is_meeting) {
        realmSet$is_meeting(is_meeting);
    }

    public void setIsStop(String is_stop) {
        realmSet$is_stop(is_stop);
    }

    /**
     * Replaces the meeting_data link; passing null detaches it on a plain instance and leaves the
     * previous MeetingData object itself untouched.
     */
    public void setMeetingData(MeetingData meeting_data) {
        realmSet$meeting_data(meeting_data);
    }

    public void setMinuteBefore(String minute_before) {
        realmSet$minute_before(minute_before);
    }

    public void setNextTimestamp(String next_timestamp) {
        realmSet$next_timestamp(next_timestamp);
    }

    public void setRepeat(String repeat) {
        realmSet$repeat(repeat);
    }

    public void setScheduleFor(String schedule_for) {
        realmSet$schedule_for(schedule_for);
    }

    public void setSendToMobileTimestamp(String send_to_mobile_timestamp) {
        realmSet$send_to_mobile_timestamp(send_to_mobile_timestamp);
    }

    public void setStartDate(String start_date) {
        realmSet$start_date(start_date);
    }

    public void setStartTime(String start_time) {
        realmSet$start_time(start_time);
    }

    /**
     * Sets the MeetingTask link; the plain realmSet$task shares the task object rather than
     * copying it.
     */
    public void setTask(MeetingTask task) {
        realmSet$task(task);
    }

    public void setTaskStateName(String task_state_name) {
        realmSet$task_state_name(task_state_name);
    }

    public void setToTime(String to_time) {
        realmSet$to_time(to_time);
    }

    public void setUuid(String uuid) {
        realmSet$uuid(uuid);
    }

    public void setmMeetingData(MMeetingData m_meeting_data) {
        realmSet$m_meeting_data(m_meeting_data);
    }

    @Override
    public String realmGet$col_id() {
        return this.col_id;
    }

    /**
     * Link getters return the object reference itself; nothing here creates a default
     * MeetingCollection when the link is null.
     */
    @Override
    public MeetingCollection realmGet$collection() {
        return this.collection;
    }

    @Override
    public String realmGet$collection_unq_id() {
        return this.collection_unq_id;
    }

    @Override
    public String realmGet$every() {
        return this.every;
    }

    @Override
    public String realmGet$frequency() {
        return this.frequency;
    }

    @Override
    public Boolean realmGet$is_meeting() {
        return this.is_meeting;
    }

    @Override
    public String realmGet$is_stop() {
        return this.is_stop;
    }

    @Override
    public MMeetingData realmGet$m_meeting_data() {
        return this.m_meeting_data;
    }

    @Override
    public MeetingData realmGet$meeting_data() {
        return this.meeting_data;
    }

    @Override
    public String realmGet$minute_before() {
        return this.minute_before;
    }

    @Override
    public String realmGet$next_timestamp() {
        return this.next_timestamp;
    }

    @Override
    public String realmGet$repeat() {
        return this.repeat;
    }

    @Override
    public String realmGet$schedule_for() {
        return this.schedule_for;
    }

    @Override
    public String realmGet$send_to_mobile_timestamp() {
        return this.send_to_mobile_timestamp;
    }

    @Override
    public String realmGet$start_date() {
        return this.start_date;
    }

    @Override
    public String realmGet$start_time() {
        return this.start_time;
    }

    @Override
    public MeetingTask realmGet$task() {
        return this.task;
    }

    @Override
    public String realmGet$task_state_name() {
        return this.task_state_name;
    }

    @Override
    public String realmGet$to_time() {
        return this.to_time;
    }

    @Override
    public String realmGet$uuid() {
        return this.uuid;
    }

    /**
     * The write half of col_id; like the other realmSet$ methods, it is a bare assignment that
     * accepts null.
     */
    @Override
    public void realmSet$col_id(String col_id) {
        this.col_id = col_id;
    }

    @Override
    public void realmSet$collection(MeetingCollection collection) {
        this.collection = collection;
    }

    @Override
    public void realmSet$collection_unq_id(String collection_unq_id) {
        this.collection_unq_id = collection_unq_id;
    }

    @Override
    public void realmSet$every(String every) {
        this.every = every;
    }

    @Override
    public void realmSet$frequency(String frequency) {
        this.frequency = frequency;
    }

    @Override
    public void realmSet$is_meeting(Boolean is_meeting) {
        this.is_meeting = is_meeting;
    }

    @Override
    public void realmSet$is_stop(String is_stop) {
        this.is_stop = is_stop;
    }

    /**
     * Stores the given MMeetingData reference directly; the plain object keeps no back link from
     * MMeetingData to this schedule.
     */
    @Override
    public void realmSet$m_meeting_data(MMeetingData m_meeting_data) {
        this.m_meeting_data = m_meeting_data;
    }

    @Override
    public void realmSet$meeting_data(MeetingData meeting_data) {
        this.meeting_data = meeting_data;
    }

    @Override
    public void realmSet$minute_before(String minute_before) {
        this.minute_before = minute_before;
    }

    @Override
    public void realmSet$next_timestamp(String next_timestamp) {
        this.next_timestamp = next_timestamp;
    }

    @Override
    public void realmSet$repeat(String repeat) {
        this.repeat = repeat;
    }

    @Override
    public void realmSet$schedule_for(String schedule_for) {
        this.schedule_for = schedule_for;
    }

    @Override
    public void realmSet$send_to_mobile_timestamp(String send_to_mobile_timestamp) {
        this.send_to_mobile_timestamp = send_to_mobile_timestamp;
    }

    @Override
    public void realmSet$start_date(String start_date) {
        this.start_date = start_date;
    }

    @Override
    public void realmSet$start_time(String start_time) {
        this.start_time = start_time;
    }

    @Override
    public void realmSet$task(MeetingTask task) {
        this.task = task;
    }

    @Override
    public void realmSet$task_state_name(String task_state_name) {
        this.task_state_name = task_state_name;
    }

    @Override
    public void realmSet$to_time(String to_time) {
        this.to_time = to_time;
    }

    /**
     * A bare assignment of the primary key field; Realm enforces uniqueness when the object is
     * stored, not here.
     */
    @Override
    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }
}
