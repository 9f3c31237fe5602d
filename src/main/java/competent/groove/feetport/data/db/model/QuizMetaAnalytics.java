/*
 * Tracks one quiz's progress and scheduling in Realm: start and end times, status strings, a
 * current question index, a last-updated value and two Date fields. Unlike the other quiz models,
 * its constructor fills in defaults for topic_id, level_id and status, so those three start
 * non-null. All public accessors go through realmGet$/realmSet$ methods that here only read or
 * assign the fields. No field is a primary key, so nothing in this class stops two records from
 * having the same quiz_id.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_QuizMetaAnalyticsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class QuizMetaAnalytics extends RealmObject
        implements competent_groove_feetport_data_db_model_QuizMetaAnalyticsRealmProxyInterface {

    private String quiz_id;
    private String location;
    /**
     * The status flags are strings, and only status gets a default ("0"), so completed_status and
     * reading_status stay null until they are set.
     */
    private String status;
    private long quiz_start_time;
    private long quiz_end_time;
    private String topic_id;
    private String level_id;
    /**
     * Both Date fields default to null, so callers of getNext_date or getNotification_date must
     * handle null before comparing or formatting.
     */
    private Date next_date;
    private String completed_status;
    private String reading_status;
    /**
     * The long time fields default to 0, and nothing here keeps quiz_end_time at or after
     * quiz_start_time.
     */
    private long last_updated;
    /**
     * Question position as an int, 0 until it is set.
     */
    private int q_index;
    private Date notification_date;

    public QuizMetaAnalytics() {
        // Managed proxies need their object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The defaults are written through the public setters after context injection, so on a
        // proxy the overriding realmSet$ methods run with the context already in place; moving
        // these lines above the injection would call the setters first.
        setTopic_id("");
        setLevel_id("");
        // The starting status is the string "0", not an empty string like the two ids above it.
        setStatus("0");
    }

    /**
     * Never null on a new unmanaged instance because of the constructor default, but
     * setLevel_id(null) still stores null.
     */
    public String getLevel_id() {
        return realmGet$level_id();
    }

    public String getCompleted_status() {
        return realmGet$completed_status();
    }

    /**
     * Returns 0 until setLast_updated is called, because the constructor does not set it.
     */
    public long getLast_updated() {
        return realmGet$last_updated();
    }

    public String getLocation() {
        return realmGet$location();
    }

    public Date getNext_date() {
        return realmGet$next_date();
    }

    public Date getNotification_date() {
        return realmGet$notification_date();
    }

    public int getQ_index() {
        return realmGet$q_index();
    }

    public String getStatus() {
        return realmGet$status();
    }

    public long getQuiz_end_time() {
        return realmGet$quiz_end_time();
    }

    public long getQuiz_start_time() {
        return realmGet$quiz_start_time();
    }

    public String getQuiz_id() {
        return realmGet$quiz_id();
    }

    public String getReading_status() {
        return realmGet$reading_status();
    }

    public String getTopic_id() {
        return realmGet$topic_id();
    }

    /**
     * Setters store values as given, with no checks.
     */
    public void setCompleted_status(String completed_status) {
        realmSet$completed_status(completed_status);
    }

    public void setLast_updated(long last_updated) {
        realmSet$last_updated(last_updated);
    }

    public void setLevel_id(String level_id) {
        realmSet$level_id(level_id);
    }

    public void setLocation(String location) {
        realmSet$location(location);
    }

    public void setNext_date(Date next_date) {
        realmSet$next_date(next_date);
    }

    public void setNotification_date(Date notification_date) {
        realmSet$notification_date(notification_date);
    }

    public void setQ_index(int q_index) {
        realmSet$q_index(q_index);
    }

    public void setQuiz_end_time(long quiz_end_time) {
        realmSet$quiz_end_time(quiz_end_time);
    }

    public void setQuiz_id(String quiz_id) {
        realmSet$quiz_id(quiz_id);
    }

    public void setQuiz_start_time(long quiz_start_time) {
        realmSet$quiz_start_time(quiz_start_time);
    }

    public void setReading_status(String reading_status) {
        realmSet$reading_status(reading_status);
    }

    public void setStatus(String status) {
        realmSet$status(status);
    }

    public void setTopic_id(String topic_id) {
        realmSet$topic_id(topic_id);
    }

    /**
     * Accessor overrides: the only code that reads or writes the backing fields directly.
     */
    @Override
    public String realmGet$completed_status() {
        return completed_status;
    }

    @Override
    public long realmGet$last_updated() {
        return last_updated;
    }

    @Override
    public String realmGet$level_id() {
        return level_id;
    }

    @Override
    public String realmGet$location() {
        return location;
    }

    @Override
    public Date realmGet$next_date() {
        return next_date;
    }

    @Override
    public Date realmGet$notification_date() {
        return notification_date;
    }

    @Override
    public int realmGet$q_index() {
        return q_index;
    }

    @Override
    public long realmGet$quiz_end_time() {
        return quiz_end_time;
    }

    @Override
    public String realmGet$quiz_id() {
        return quiz_id;
    }

    @Override
    public long realmGet$quiz_start_time() {
        return quiz_start_time;
    }

    @Override
    public String realmGet$reading_status() {
        return reading_status;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public String realmGet$topic_id() {
        return topic_id;
    }

    @Override
    public void realmSet$completed_status(String completed_status) {
        this.completed_status = completed_status;
    }

    @Override
    public void realmSet$last_updated(long last_updated) {
        this.last_updated = last_updated;
    }

    @Override
    public void realmSet$level_id(String level_id) {
        this.level_id = level_id;
    }

    @Override
    public void realmSet$location(String location) {
        this.location = location;
    }

    @Override
    public void realmSet$next_date(Date next_date) {
        this.next_date = next_date;
    }

    @Override
    public void realmSet$notification_date(Date notification_date) {
        this.notification_date = notification_date;
    }

    @Override
    public void realmSet$q_index(int q_index) {
        this.q_index = q_index;
    }

    @Override
    public void realmSet$quiz_end_time(long quiz_end_time) {
        this.quiz_end_time = quiz_end_time;
    }

    @Override
    public void realmSet$quiz_id(String quiz_id) {
        this.quiz_id = quiz_id;
    }

    @Override
    public void realmSet$quiz_start_time(long quiz_start_time) {
        this.quiz_start_time = quiz_start_time;
    }

    @Override
    public void realmSet$reading_status(String reading_status) {
        this.reading_status = reading_status;
    }

    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }

    @Override
    public void realmSet$topic_id(String topic_id) {
        this.topic_id = topic_id;
    }
}
