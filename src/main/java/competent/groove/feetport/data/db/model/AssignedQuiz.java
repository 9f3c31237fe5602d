/*
 * Realm model of one assigned quiz, holding its schedule dates, scoring marks, answering and
 * display options, and the questions and documents attached to it. Every field is private and
 * reached only through a getter and setter pair. On a managed instance Realm intercepts these
 * accessors to read and write the database, so setters must run inside a write transaction on the
 * Realm's thread. On an unmanaged instance made with new, the accessors just change the fields.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class AssignedQuiz extends RealmObject {

    /**
     * auto_id is the primary key, so Realm throws when a second row with the same value is plainly
     * inserted, while an insert-or-update call overwrites the existing row.
     */
    @PrimaryKey
    private String auto_id;

    /**
     * level_id and topic_id are plain strings, not Realm links, so a quiz is matched to its level
     * or topic by string comparison in queries, and Realm does not check that those rows exist.
     */
    private String level_id;
    private String topic_id;
    private String quiz_name;
    private int no_of_questions;
    /**
     * Marks are doubles, so fractional values such as 0.5 are stored exactly.
     */
    private double correct_answer_marks;
    private double wrong_answer_marks;
    private String frequency;
    private String type;
    /**
     * no_of_attempts and for_freq_ques_limit are strings while no_of_questions is an int, so
     * arithmetic on them needs parsing first, and callers must handle null or non-numeric text.
     */
    private String no_of_attempts;
    private String for_freq_ques_limit;
    /**
     * Each Date holds a full instant, time_of_day included, so comparing only a clock time means
     * extracting it, for example with Calendar; null means the value was never set.
     */
    private Date start_date;
    private Date end_date;
    private Date time_of_day;
    private String is_show_before_attendance;
    /**
     * These two options are ints, not booleans, so callers compare them against specific numbers
     * rather than testing truth.
     */
    private int allow_skipping_ques;
    private int allow_changing_ans;
    private String show_no_of_ques;
    private String show_correct_ans;
    private String participants;
    /**
     * On an unmanaged instance these lists stay null until set, while a managed instance returns
     * live lists whose changes need a write transaction.
     */
    private RealmList<QuizQuestions> questions;
    private RealmList<AssignedQuizDocs> docs;


    public String getAuto_id() {
        return auto_id;
    }

    public void setAuto_id(String auto_id) {
        this.auto_id = auto_id;
    }

    public String getLevel_id() {
        return level_id;
    }

    public void setLevel_id(String level_id) {
        this.level_id = level_id;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public String getQuiz_name() {
        return quiz_name;
    }

    public void setQuiz_name(String quiz_name) {
        this.quiz_name = quiz_name;
    }

    public int getNo_of_questions() {
        return no_of_questions;
    }

    public void setNo_of_questions(int no_of_questions) {
        this.no_of_questions = no_of_questions;
    }

    public double getCorrect_answer_marks() {
        return correct_answer_marks;
    }

    public void setCorrect_answer_marks(double correct_answer_marks) {
        this.correct_answer_marks = correct_answer_marks;
    }

    public double getWrong_answer_marks() {
        return wrong_answer_marks;
    }

    public void setWrong_answer_marks(double wrong_answer_marks) {
        this.wrong_answer_marks = wrong_answer_marks;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNo_of_attempts() {
        return no_of_attempts;
    }

    public void setNo_of_attempts(String no_of_attempts) {
        this.no_of_attempts = no_of_attempts;
    }

    public String getFor_freq_ques_limit() {
        return for_freq_ques_limit;
    }

    public void setFor_freq_ques_limit(String for_freq_ques_limit) {
        this.for_freq_ques_limit = for_freq_ques_limit;
    }

    public Date getStart_date() {
        return start_date;
    }

    public void setStart_date(Date start_date) {
        this.start_date = start_date;
    }

    public Date getEnd_date() {
        return end_date;
    }

    public void setEnd_date(Date end_date) {
        this.end_date = end_date;
    }

    public Date getTime_of_day() {
        return time_of_day;
    }

    public void setTime_of_day(Date time_of_day) {
        this.time_of_day = time_of_day;
    }

    public String getIs_show_before_attendance() {
        return is_show_before_attendance;
    }

    public void setIs_show_before_attendance(String is_show_before_attendance) {
        this.is_show_before_attendance = is_show_before_attendance;
    }

    public int getAllow_skipping_ques() {
        return allow_skipping_ques;
    }

    public void setAllow_skipping_ques(int allow_skipping_ques) {
        this.allow_skipping_ques = allow_skipping_ques;
    }

    public int getAllow_changing_ans() {
        return allow_changing_ans;
    }

    public void setAllow_changing_ans(int allow_changing_ans) {
        this.allow_changing_ans = allow_changing_ans;
    }

    public String getShow_no_of_ques() {
        return show_no_of_ques;
    }

    public void setShow_no_of_ques(String show_no_of_ques) {
        this.show_no_of_ques = show_no_of_ques;
    }

    public String getShow_correct_ans() {
        return show_correct_ans;
    }

    public void setShow_correct_ans(String show_correct_ans) {
        this.show_correct_ans = show_correct_ans;
    }

    public String getParticipants() {
        return participants;
    }

    public void setParticipants(String participants) {
        this.participants = participants;
    }

    public RealmList<QuizQuestions> getQuestions() {
        return questions;
    }

    public void setQuestions(RealmList<QuizQuestions> questions) {
        this.questions = questions;
    }

    public RealmList<AssignedQuizDocs> getDocs() {
        return docs;
    }

    public void setDocs(RealmList<AssignedQuizDocs> docs) {
        this.docs = docs;
    }
}
