/*
 * Holds one quiz question together with an attempt at it: the question text and option list, the
 * expected answer and its id, the attempted answer value and id, the marks for a right and a wrong
 * answer, and two timestamps plus a time estimate. Callers fill it through setters and read it
 * back through getters; no method here derives, compares or validates values.
 */
package competent.groove.feetport.ui.Quiz.model;

import org.json.JSONArray;

public class QuizAnswersModel {
    /**
     * The expected answer and its id sit beside the attempted value and id below; nothing in this
     * class checks that they match.
     */
    private String answer;
    /**
     * The long timestamps start at 0 until set, and nothing here converts them, so they keep
     * whatever unit the caller stores.
     */
    private long answer_attempt_timestamp;
    private String answer_id;
    private String attempted_answer_id;
    private String attempted_answer_value;
    private String attempted_ques;
    /**
     * Mark values are doubles, so fractional marks such as 0.5 keep their value; both start at
     * 0.0.
     */
    private double correct_answer_marks;
    private String correct_qus;
    private String marks_obtained;
    private String question;
    private JSONArray questionOptionsList;
    private long question_open_timestamp;
    private long time_estimate;
    private String total_marks;
    private String total_ques;
    private String total_qus;
    private double wrong_answer_marks;

    public String getAnswer() {
        return this.answer;
    }

    public long getAnswerAttemptTimestamp() {
        return this.answer_attempt_timestamp;
    }

    public String getAnswerId() {
        return this.answer_id;
    }

    public String getAttemptedAnswerId() {
        return this.attempted_answer_id;
    }

    public String getAttemptedAnswerValue() {
        return this.attempted_answer_value;
    }

    public String getAttemptedQues() {
        return this.attempted_ques;
    }

    public double getCorrectAnswerMarks() {
        return this.correct_answer_marks;
    }

    public String getQuestion() {
        return this.question;
    }

    public long getQuestionOpenTimestamp() {
        return this.question_open_timestamp;
    }

    public long getTimeEstimate() {
        return this.time_estimate;
    }

    public double getWrongAnswerMarks() {
        return this.wrong_answer_marks;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setAnswerAttemptTimestamp(long answerAttemptTimestamp) {
        this.answer_attempt_timestamp = answerAttemptTimestamp;
    }

    public void setAnswerId(String answerId) {
        this.answer_id = answerId;
    }

    public void setAttemptedAnswerId(String attemptedAnswerId) {
        this.attempted_answer_id = attemptedAnswerId;
    }

    public void setAttemptedAnswerValue(String attemptedAnswerValue) {
        this.attempted_answer_value = attemptedAnswerValue;
    }

    public void setAttemptedQues(String attemptedQues) {
        this.attempted_ques = attemptedQues;
    }

    public void setCorrectAnswerMarks(double correctAnswerMarks) {
        this.correct_answer_marks = correctAnswerMarks;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    /**
     * Stores the caller's JSONArray reference, so later edits to that array are visible through
     * this model.
     */
    public void setQuestionOptionsList(JSONArray questionOptionsList) {
        this.questionOptionsList = questionOptionsList;
    }

    public void setQuestionOpenTimestamp(long questionOpenTimestamp) {
        this.question_open_timestamp = questionOpenTimestamp;
    }

    public void setTimeEstimate(long timeEstimate) {
        this.time_estimate = timeEstimate;
    }

    public void setTotalQues(String totalQues) {
        this.total_ques = totalQues;
    }

    public void setWrongAnswerMarks(double wrongAnswerMarks) {
        this.wrong_answer_marks = wrongAnswerMarks;
    }
}
