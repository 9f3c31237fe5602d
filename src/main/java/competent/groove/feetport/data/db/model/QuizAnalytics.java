/*
 * Records how a user interacted with one quiz question: the quiz, question and answer involved,
 * how many selections and attempts were made, when the question was opened and answered, and a
 * sync flag. quiz_qus_id is the primary key, so a second record with the same key cannot be stored
 * alongside the first. Public getters and setters delegate to realmGet$/realmSet$ accessors that
 * here only touch the Java fields, and the constructor injects the object context only for
 * RealmObjectProxy instances. The numeric columns are primitives, so an unset count, index or
 * timestamp reads as 0 rather than null.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_QuizAnalyticsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import io.realm.annotations.PrimaryKey;

public class QuizAnalytics extends RealmObject
        implements competent_groove_feetport_data_db_model_QuizAnalyticsRealmProxyInterface {

    /**
     * Sync marker stored as an int; a new object starts at 0, so whatever values callers use for
     * pending and done must allow for that default.
     */
    private int synced_status;
    private String quiz_id;
    private String location;
    private String quiz_type;
    private String level_id;
    private String topic_id;
    private String qus_id;
    /**
     * This count and answer_attempt_counts are ints, so incrementing past Integer.MAX_VALUE wraps
     * to a negative number.
     */
    private int options_selection_counts;
    private String answer_id;
    private int answer_attempt_counts;
    private String answer_value;
    /**
     * Primary key: Realm keeps at most one stored record per value, and none of the other id
     * fields are unique, so this field alone decides whether two records collide.
     */
    @PrimaryKey
    private String quiz_qus_id;
    /**
     * Both timestamps are longs with no unit enforced here; 0 means never set, and the gap between
     * them only means something if both were written with the same clock and unit.
     */
    private long question_open_timestamp;
    private long answer_attempt_timestamp;
    /**
     * Position stored as an int; an object whose setQues_index was never called reports 0, which
     * cannot be told apart from a real first position if indexing starts at 0.
     */
    private int ques_index;

    /**
     * Does no field setup, so strings stay null and numbers stay 0 until they are set.
     */
    public QuizAnalytics() {
        // Managed proxies need their object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Each getter below returns the value of its realmGet$ accessor, so on a managed proxy a read
     * follows that subclass's override.
     */
    public int getAnswer_attempt_counts() {
        return realmGet$answer_attempt_counts();
    }

    public long getAnswer_attempt_timestamp() {
        return realmGet$answer_attempt_timestamp();
    }

    public String getAnswer_id() {
        return realmGet$answer_id();
    }

    public String getAnswer_value() {
        return realmGet$answer_value();
    }

    public String getLevel_id() {
        return realmGet$level_id();
    }

    public String getLocation() {
        return realmGet$location();
    }

    public int getOptions_selection_counts() {
        return realmGet$options_selection_counts();
    }

    public int getQues_index() {
        return realmGet$ques_index();
    }

    public long getQuestion_open_timestamp() {
        return realmGet$question_open_timestamp();
    }

    public String getQuiz_id() {
        return realmGet$quiz_id();
    }

    public String getQuiz_qus_id() {
        return realmGet$quiz_qus_id();
    }

    public String getQuiz_type() {
        return realmGet$quiz_type();
    }

    public String getQus_id() {
        return realmGet$qus_id();
    }

    public int getSynced_status() {
        return realmGet$synced_status();
    }

    public String getTopic_id() {
        return realmGet$topic_id();
    }

    /**
     * Setters pass values to the realmSet$ accessors without validation, so negative counts, null
     * ids or out-of-order timestamps are stored exactly as given.
     */
    public void setAnswer_attempt_counts(int answer_attempt_counts) {
        realmSet$answer_attempt_counts(answer_attempt_counts);
    }

    public void setAnswer_attempt_timestamp(long answer_attempt_timestamp) {
        realmSet$answer_attempt_timestamp(answer_attempt_timestamp);
    }

    public void setAnswer_id(String answer_id) {
        realmSet$answer_id(answer_id);
    }

    public void setAnswer_value(String answer_value) {
        realmSet$answer_value(answer_value);
    }

    public void setLevel_id(String level_id) {
        realmSet$level_id(level_id);
    }

    public void setLocation(String location) {
        realmSet$location(location);
    }

    public void setOptions_selection_counts(int options_selection_counts) {
        realmSet$options_selection_counts(options_selection_counts);
    }

    public void setQues_index(int ques_index) {
        realmSet$ques_index(ques_index);
    }

    public void setQuestion_open_timestamp(long question_open_timestamp) {
        realmSet$question_open_timestamp(question_open_timestamp);
    }

    public void setQuiz_id(String quiz_id) {
        realmSet$quiz_id(quiz_id);
    }

    public void setQuiz_qus_id(String quiz_qus_id) {
        realmSet$quiz_qus_id(quiz_qus_id);
    }

    public void setQuiz_type(String quiz_type) {
        realmSet$quiz_type(quiz_type);
    }

    public void setQus_id(String qus_id) {
        realmSet$qus_id(qus_id);
    }

    public void setSynced_status(int synced_status) {
        realmSet$synced_status(synced_status);
    }

    public void setTopic_id(String topic_id) {
        realmSet$topic_id(topic_id);
    }

    /**
     * Accessor overrides: the only code that reads or assigns the backing fields directly.
     */
    @Override
    public int realmGet$answer_attempt_counts() {
        return answer_attempt_counts;
    }

    @Override
    public long realmGet$answer_attempt_timestamp() {
        return answer_attempt_timestamp;
    }

    @Override
    public String realmGet$answer_id() {
        return answer_id;
    }

    @Override
    public String realmGet$answer_value() {
        return answer_value;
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
    public int realmGet$options_selection_counts() {
        return options_selection_counts;
    }

    @Override
    public int realmGet$ques_index() {
        return ques_index;
    }

    @Override
    public long realmGet$question_open_timestamp() {
        return question_open_timestamp;
    }

    @Override
    public String realmGet$quiz_id() {
        return quiz_id;
    }

    @Override
    public String realmGet$quiz_qus_id() {
        return quiz_qus_id;
    }

    @Override
    public String realmGet$quiz_type() {
        return quiz_type;
    }

    @Override
    public String realmGet$qus_id() {
        return qus_id;
    }

    @Override
    public int realmGet$synced_status() {
        return synced_status;
    }

    @Override
    public String realmGet$topic_id() {
        return topic_id;
    }

    @Override
    public void realmSet$answer_attempt_counts(int answer_attempt_counts) {
        this.answer_attempt_counts = answer_attempt_counts;
    }

    @Override
    public void realmSet$answer_attempt_timestamp(long answer_attempt_timestamp) {
        this.answer_attempt_timestamp = answer_attempt_timestamp;
    }

    @Override
    public void realmSet$answer_id(String answer_id) {
        this.answer_id = answer_id;
    }

    @Override
    public void realmSet$answer_value(String answer_value) {
        this.answer_value = answer_value;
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
    public void realmSet$options_selection_counts(int options_selection_counts) {
        this.options_selection_counts = options_selection_counts;
    }

    @Override
    public void realmSet$ques_index(int ques_index) {
        this.ques_index = ques_index;
    }

    @Override
    public void realmSet$question_open_timestamp(long question_open_timestamp) {
        this.question_open_timestamp = question_open_timestamp;
    }

    @Override
    public void realmSet$quiz_id(String quiz_id) {
        this.quiz_id = quiz_id;
    }

    @Override
    public void realmSet$quiz_qus_id(String quiz_qus_id) {
        this.quiz_qus_id = quiz_qus_id;
    }

    @Override
    public void realmSet$quiz_type(String quiz_type) {
        this.quiz_type = quiz_type;
    }

    @Override
    public void realmSet$qus_id(String qus_id) {
        this.qus_id = qus_id;
    }

    @Override
    public void realmSet$synced_status(int synced_status) {
        this.synced_status = synced_status;
    }

    @Override
    public void realmSet$topic_id(String topic_id) {
        this.topic_id = topic_id;
    }
}
