/*
 * Holds one task's record as a Realm-persisted object: its ids, form and version references,
 * schedule and completion dates, creator and assignee names, workflow stage and state numbers,
 * location strings, progress counters, flags, and two lists of child records (TaskData and
 * TaskPageInfo). Each field has plain accessors that copy values with no checks or conversion, so
 * callers own every rule about what a value means. The constructor gives ten fields starting
 * values. All other fields keep Java defaults, so reference fields, both lists and the Integer
 * comment count start as null. The priority date is reachable under two accessor names, and the
 * m_here flag under two getters.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.Date;

/**
 * Class for Task MetaData
 */
public class TaskMetaData extends RealmObject {

    /**
     * Numeric id kept apart from the text unq_id; the two are set separately and nothing here
     * keeps them in step.
     */
    private long id;
    private String unq_id;
    /**
     * Starts at 0 through the constructor, the same value Java would give an int anyway.
     */
    private int queue;
    private String title;
    private String field_id;
    private String form_id;
    private String version;
    /**
     * Both coordinates are held in one string, and a new object starts at "0" rather than null, so
     * a caller cannot use null to tell that no position was set.
     */
    private String lat_long;
    private String scheduler_data;
    /**
     * A yes/no value held as text that starts at "0". Tests must compare strings, because it is
     * not an int or boolean like is_task_locked or is_kiosk.
     */
    private String is_completed;
    private Date f_scheduled_date;
    private String assigned_user_full_name;
    private String created_by_full_name;
    private String created_by_type;
    private long check_in_time;
    /**
     * Text flag like is_completed, also started at "0" by the constructor.
     */
    private String is_manual;
    private String modified_by_full_name;
    private String created_by;
    /**
     * Package-private, unlike most fields. On a Realm-managed object, stored values are read and
     * written through the accessors, so same-package code should use getData/setData rather than
     * touch this field directly.
     */
    RealmList<TaskData> data;
    private String finish_location;
    private Date f_completed_date;
    private int stage;
    private int state;
    private String beat_item_unq_id;
    private int next_state;
    private int shortest_route;
    private String action;
    /**
     * Boolean flag the constructor does not set, so it starts false.
     */
    private boolean is_kiosk;
    private String tags;
    private String location;
    private String state_name;
    private boolean is_meeting;
    private String ac_collection_data;
    /**
     * Boxed Integer, unlike the other counters, so it starts null and stays null until
     * setComments_count is called.
     */
    private Integer comments_count;
    private boolean is_task_viewed;
    private boolean is_task_saved;
    private String territory;
    /**
     * Package-private like data, finish_time and mark_complete_time. The same rule applies: go
     * through the accessors.
     */
    Date assign_date;
    private long sync_time;
    private long parent_id;
    /**
     * Set to 0.0 by the constructor, so a new task reads as zero distance rather than unknown.
     */
    private double distance;
    /**
     * Starts at 0 along with total_filled_fields. Any filled-to-total ratio must guard against a
     * zero total, or integer division throws and double division gives NaN.
     */
    private int total_fields;
    private int total_filled_fields;
    private int task_status;
    private int completed_stages;
    private String ocr_library_hits;
    /**
     * The only field with two accessor pairs, getPriority/setPriority and
     * getTask_priority/setTask_priority. A write through either pair is read by both.
     */
    private Date priority;
    private boolean is_m_here_enable;
    private Date meeting_end_time;
    /**
     * Never set by the constructor, so it is null on a fresh unmanaged instance until
     * setTaskPageInfo is called.
     */
    private RealmList<TaskPageInfo> taskPageInfo;
    private String process_time;
    private String start_time;
    Date finish_time;
    /**
     * Starts as an empty string, not "0" like the other text flags, so a check for "0" does not
     * match a new object.
     */
    private String is_location_enable;
    /**
     * Lock flag held as an int, starting at 0. Other flags here use String or boolean.
     */
    private int is_task_locked;
    private Date today_route;
    Date mark_complete_time;
    private boolean send_quotation;

    /**
     * Realm needs a public no-argument constructor. This one only seeds queue, is_manual,
     * is_completed, is_location_enable, is_task_locked, is_m_here_enable, lat_long, distance,
     * next_state and task_status through their setters.
     */
    public TaskMetaData() {
        setQueue(0);
        setIs_manual("0");
        setIs_completed("0");
        setIs_location_enable("");
        setIs_task_locked(0);
        setIs_m_here_enable(false);
        setLat_long("0");
        setDistance(0.0);
        setNext_state(0);
        setTask_status(0);

    }

    public String getAc_collection_data() {
        return ac_collection_data;
    }

    /**
     * Like every setter here, this is a bare assignment with no validation. On a Realm-managed
     * instance it must run inside a write transaction, or Realm throws IllegalStateException.
     */
    public void setAc_collection_data(String ac_collection_data) {
        this.ac_collection_data = ac_collection_data;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }


    public long getId() {
        return id;
    }

    public void setId(long id) {

        this.id = id;

    }

    public int getQueue() {
        return queue;
    }

    public void setQueue(int queue) {

        this.queue = queue;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getField_id() {
        return field_id;
    }

    public void setField_id(String field_id) {
        this.field_id = field_id;
    }

    public String getForm_id() {
        return form_id;
    }

    public void setForm_id(String form_id) {
        this.form_id = form_id;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getLat_long() {
        return lat_long;
    }

    public void setLat_long(String lat_long) {
        this.lat_long = lat_long;
    }

    public String getScheduler_data() {
        return scheduler_data;
    }

    public void setScheduler_data(String scheduler_data) {
        this.scheduler_data = scheduler_data;
    }

    public String getIs_completed() {
        return is_completed;
    }

    public void setIs_completed(String is_completed) {
        this.is_completed = is_completed;
    }

    public Date getF_scheduled_date() {
        return f_scheduled_date;
    }

    public void setF_scheduled_date(Date f_scheduled_date) {
        this.f_scheduled_date = f_scheduled_date;
    }

    public String getAssigned_user_full_name() {
        return assigned_user_full_name;
    }

    public void setAssigned_user_full_name(String assigned_user_full_name) {
        this.assigned_user_full_name = assigned_user_full_name;
    }

    public String getCreated_by_full_name() {
        return created_by_full_name;
    }

    public void setCreated_by_full_name(String created_by_full_name) {
        this.created_by_full_name = created_by_full_name;
    }

    public String getCreated_by_type() {
        return created_by_type;
    }

    public void setCreated_by_type(String created_by_type) {
        this.created_by_type = created_by_type;
    }

    public long getCheck_in_time() {
        return check_in_time;
    }

    public void setCheck_in_time(long check_in_time) {
        this.check_in_time = check_in_time;
    }

    public String getIs_manual() {
        return is_manual;
    }

    public void setIs_manual(String is_manual) {
        this.is_manual = is_manual;
    }

    /**
     * Returns whatever list was last given to setData; on a new unmanaged instance that is null,
     * so callers iterating it must check first.
     */
    public RealmList<TaskData> getData() {
        return data;
    }

    public void setData(RealmList<TaskData> data) {
        this.data = data;
    }

    public String getFinish_location() {
        return finish_location;
    }

    public void setFinish_location(String finish_location) {
        this.finish_location = finish_location;
    }

    public Date getF_completed_date() {
        return f_completed_date;
    }

    public void setF_completed_date(Date f_completed_date) {
        this.f_completed_date = f_completed_date;
    }

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getBeat_item_unq_id() {
        return beat_item_unq_id;
    }

    public void setBeat_item_unq_id(String beat_item_unq_id) {
        this.beat_item_unq_id = beat_item_unq_id;
    }

    public int getNext_state() {
        return next_state;
    }

    public void setNext_state(int next_state) {
        this.next_state = next_state;
    }

    public int getShortest_route() {
        return shortest_route;
    }

    public void setShortest_route(int shortest_route) {
        this.shortest_route = shortest_route;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public boolean isIs_kiosk() {
        return is_kiosk;
    }

    public void setIs_kiosk(boolean is_kiosk) {
        this.is_kiosk = is_kiosk;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getState_name() {
        return state_name;
    }

    public void setState_name(String state_name) {
        this.state_name = state_name;
    }

    public boolean isIs_meeting() {
        return is_meeting;
    }

    public void setIs_meeting(boolean is_meeting) {
        this.is_meeting = is_meeting;
    }

    /**
     * May return null. Assigning the result to an int auto-unboxes it and throws
     * NullPointerException.
     */
    public Integer getComments_count() {
        return comments_count;
    }

    public void setComments_count(Integer comments_count) {
        this.comments_count = comments_count;
    }

    public boolean isIs_task_viewed() {
        return is_task_viewed;
    }

    public void setIs_task_viewed(boolean is_task_viewed) {
        this.is_task_viewed = is_task_viewed;
    }

    public boolean isIs_task_saved() {
        return is_task_saved;
    }

    public void setIs_task_saved(boolean is_task_saved) {
        this.is_task_saved = is_task_saved;
    }

    public String getTerritory() {
        return territory;
    }

    public void setTerritory(String territory) {
        this.territory = territory;
    }

    public Date getAssign_date() {
        return assign_date;
    }

    public void setAssign_date(Date assign_date) {
        this.assign_date = assign_date;
    }


    public long getSync_time() {
        return sync_time;
    }

    public void setSync_time(long sync_time) {
        this.sync_time = sync_time;
    }

    public long getParent_id() {
        return parent_id;
    }

    public void setParent_id(long parent_id) {
        this.parent_id = parent_id;
    }

    public String getUnq_id() {
        return unq_id;
    }

    public void setUnq_id(String unq_id) {
        this.unq_id = unq_id;
    }

    /**
     * Returns 0.0 on a new task because the constructor seeds it.
     */
    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public int getTotal_fields() {
        return total_fields;
    }

    public void setTotal_fields(int total_fields) {
        this.total_fields = total_fields;
    }

    /**
     * Only a stored number: nothing here ties it to total_fields or keeps it at or below that
     * value.
     */
    public int getTotal_filled_fields() {
        return total_filled_fields;
    }

    public void setTotal_filled_fields(int total_filled_fields) {
        this.total_filled_fields = total_filled_fields;
    }

    public int getTask_status() {
        return task_status;
    }

    public void setTask_status(int task_status) {
        this.task_status = task_status;
    }

    public int getCompleted_stages() {
        return completed_stages;
    }

    public void setCompleted_stages(int completed_stages) {
        this.completed_stages = completed_stages;
    }

    public String getOcr_library_hits() {
        return ocr_library_hits;
    }

    public void setOcr_library_hits(String ocr_library_hits) {
        this.ocr_library_hits = ocr_library_hits;
    }

    /**
     * Reads the same priority field as getPriority.
     */
    public Date getTask_priority() {
        return priority;
    }

    public void setTask_priority(Date priority) {
        this.priority = priority;
    }

    public Date getPriority() {
        return priority;
    }

    /**
     * Overwrites the value that getTask_priority also returns.
     */
    public void setPriority(Date priority) {
        this.priority = priority;
    }

    public Date getToday_route() {
        return today_route;
    }

    public void setToday_route(Date today_route) {
        this.today_route = today_route;
    }

    /**
     * Returns the same field as isIs_m_here_enable below. The constructor starts it false.
     */
    public boolean is_m_here_enable() {
        return is_m_here_enable;
    }

    public boolean isIs_m_here_enable() {
        return is_m_here_enable;
    }

    public void setIs_m_here_enable(boolean is_m_here_enable) {
        this.is_m_here_enable = is_m_here_enable;
    }

    public Date getMeeting_end_time() {
        return meeting_end_time;
    }

    public void setMeeting_end_time(Date meeting_end_time) {
        this.meeting_end_time = meeting_end_time;
    }

    /**
     * Null until set on a fresh unmanaged object, like getData.
     */
    public RealmList<TaskPageInfo> getTaskPageInfo() {
        return taskPageInfo;
    }

    public void setTaskPageInfo(RealmList<TaskPageInfo> taskPageInfo) {
        this.taskPageInfo = taskPageInfo;
    }

    public String getProcess_time() {
        return process_time;
    }

    public void setProcess_time(String process_time) {
        this.process_time = process_time;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public Date getFinish_time() {
        return finish_time;
    }

    public void setFinish_time(Date finish_time) {
        this.finish_time = finish_time;
    }

    public String getIs_location_enable() {
        return is_location_enable;
    }

    public void setIs_location_enable(String is_location_enable) {
        this.is_location_enable = is_location_enable;
    }

    /**
     * Returns 0 on a new task through the constructor. Callers compare an int here, not the "0"
     * strings used by is_completed and is_manual.
     */
    public int getIs_task_locked() {
        return is_task_locked;
    }

    public void setIs_task_locked(int is_task_locked) {
        this.is_task_locked = is_task_locked;
    }

    public String getCreated_by() {
        return created_by;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public String getModified_by_full_name() {
        return modified_by_full_name;
    }

    public void setModified_by_full_name(String modified_by_full_name) {
        this.modified_by_full_name = modified_by_full_name;
    }

    public Date getMark_complete_time() {
        return mark_complete_time;
    }

    public void setMark_complete_time(Date mark_complete_time) {
        this.mark_complete_time = mark_complete_time;
    }

    /**
     * Not seeded by the constructor, so it reads false until setSend_quotation(true) is called.
     */
    public boolean isSend_quotation() {
        return send_quotation;
    }

    public void setSend_quotation(boolean send_quotation) {
        this.send_quotation = send_quotation;
    }



}
