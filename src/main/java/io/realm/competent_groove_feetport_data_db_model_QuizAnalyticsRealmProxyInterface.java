/*
 * Exposes the get/set methods for one quiz analytics entry, which records how a single question
 * was answered within a quiz, level and topic. Counters and the question index are int and the two
 * timestamps are long. Being primitives, they cannot be null and read as 0 until set, while every
 * id and value is a nullable String.
 */
package io.realm;

/**
 * Accessor contract for the QuizAnalytics fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_QuizAnalyticsRealmProxyInterface {
    /**
     * synced_status is a primitive int, so a new entry reads 0 until it is set.
     */
    public int realmGet$synced_status();
    public void realmSet$synced_status(int value);
    public String realmGet$quiz_id();
    public void realmSet$quiz_id(String value);
    public String realmGet$location();
    public void realmSet$location(String value);
    public String realmGet$quiz_type();
    public void realmSet$quiz_type(String value);
    public String realmGet$level_id();
    public void realmSet$level_id(String value);
    public String realmGet$topic_id();
    public void realmSet$topic_id(String value);
    public String realmGet$qus_id();
    public void realmSet$qus_id(String value);
    /**
     * Both counts are plain int, and no method here increments them; a caller reads, adds and
     * writes back.
     */
    public int realmGet$options_selection_counts();
    public void realmSet$options_selection_counts(int value);
    public String realmGet$answer_id();
    public void realmSet$answer_id(String value);
    public int realmGet$answer_attempt_counts();
    public void realmSet$answer_attempt_counts(int value);
    public String realmGet$answer_value();
    public void realmSet$answer_value(String value);
    public String realmGet$quiz_qus_id();
    public void realmSet$quiz_qus_id(String value);
    /**
     * The open and attempt timestamps are long values with no unit declared here. Subtracting one
     * from the other only gives a duration if both were written in the same unit.
     */
    public long realmGet$question_open_timestamp();
    public void realmSet$question_open_timestamp(long value);
    public long realmGet$answer_attempt_timestamp();
    public void realmSet$answer_attempt_timestamp(long value);
    public int realmGet$ques_index();
    public void realmSet$ques_index(int value);
}
