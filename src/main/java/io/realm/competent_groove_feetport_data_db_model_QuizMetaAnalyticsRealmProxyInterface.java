/*
 * Exposes the get/set methods for the per-quiz summary that sits beside the per-question
 * analytics. It holds status text, start, end and last-updated times as long, a question index as
 * int, and two calendar values as Date. The Date fields can be null, while the long and int fields
 * read 0 until set.
 */
package io.realm;

import java.util.Date;

/**
 * Accessor contract for the QuizMetaAnalytics fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_QuizMetaAnalyticsRealmProxyInterface {
    public String realmGet$quiz_id();
    public void realmSet$quiz_id(String value);
    public String realmGet$location();
    public void realmSet$location(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    /**
     * quiz_start_time and quiz_end_time are primitive longs, so an unfinished quiz shows 0 for the
     * end rather than null.
     */
    public long realmGet$quiz_start_time();
    public void realmSet$quiz_start_time(long value);
    public long realmGet$quiz_end_time();
    public void realmSet$quiz_end_time(long value);
    public String realmGet$topic_id();
    public void realmSet$topic_id(String value);
    public String realmGet$level_id();
    public void realmSet$level_id(String value);
    /**
     * next_date and notification_date are java.util.Date objects, not long values like the other
     * times, so they can be null and compare with Date methods.
     */
    public Date realmGet$next_date();
    public void realmSet$next_date(Date value);
    public String realmGet$completed_status();
    public void realmSet$completed_status(String value);
    public String realmGet$reading_status();
    public void realmSet$reading_status(String value);
    public long realmGet$last_updated();
    public void realmSet$last_updated(long value);
    /**
     * q_index is an int with no bound enforced here; callers must keep it within the question
     * count.
     */
    public int realmGet$q_index();
    public void realmSet$q_index(int value);
    public Date realmGet$notification_date();
    public void realmSet$notification_date(Date value);
}
