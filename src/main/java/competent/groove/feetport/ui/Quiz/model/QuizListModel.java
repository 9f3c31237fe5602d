/*
 * Holds one row of a quiz list: id, name, type and status, question and participant counts, start,
 * end and next dates, a progress number, attachment flags for link, PDF and video, and a String
 * category. Nine fields have two setters each, such as setQuizStatus and setStatus, and both
 * setters write the same field, so whichever runs last wins. The String isPending and the boolean
 * is_pending are separate fields, and getIsPending reads only the String.
 */
package competent.groove.feetport.ui.Quiz.model;

import java.util.Date;

public class QuizListModel {
    /**
     * Dates are stored and returned as the same mutable java.util.Date objects, so changing a
     * returned Date also changes this row.
     */
    private Date end_date;
    private String for_freq_ques_limit;
    private String frequency;
    private boolean is_link;
    private boolean is_pdf;
    private boolean is_pending;
    private boolean is_video;
    /**
     * Starts as a String rather than null, so getIsPending returns non-null unless a setter stores
     * null.
     */
    private String isPending = "";
    private Date next_date;
    /**
     * Progress starts at 0; no range is enforced, so any int the caller passes is kept as it is.
     */
    private int progress;
    private String quiz_date;
    private String quiz_header = "One Time Quiz";
    private String quiz_id;
    private String quiz_name;
    private String quiz_participants;
    private String quiz_questions;
    private String quiz_status;
    private String quiz_type;
    private String show_correct_ans;
    private String show_no_of_ques;
    private Date start_date;

    public void setQuizId(String quizId) {
        this.quiz_id = quizId;
    }

    public void setQuizName(String quizName) {
        this.quiz_name = quizName;
    }

    public void setQuizParticipants(String quizParticipants) {
        this.quiz_participants = quizParticipants;
    }

    public void setQuizQuestions(String quizQuestions) {
        this.quiz_questions = quizQuestions;
    }

    public void setQuizStatus(String quizStatus) {
        this.quiz_status = quizStatus;
    }

    public void setQuizType(String quizType) {
        this.quiz_type = quizType;
    }

    public void setShowCorrectAns(String showCorrectAns) {
        this.show_correct_ans = showCorrectAns;
    }

    public void setShowNoOfQues(String showNoOfQues) {
        this.show_no_of_ques = showNoOfQues;
    }

    public void setStartDate(Date startDate) {
        this.start_date = startDate;
    }

    public Date getEndDate() {
        return this.end_date;
    }

    public String getIsPending() {
        return this.isPending;
    }

    public Date getNextDate() {
        return this.next_date;
    }

    public int getProgress() {
        return this.progress;
    }

    public String getQuizDate() {
        return this.quiz_date;
    }

    public String getQuizId() {
        return this.quiz_id;
    }

    public String getQuizName() {
        return this.quiz_name;
    }

    public String getQuizParticipants() {
        return this.quiz_participants;
    }

    public String getQuizQuestions() {
        return this.quiz_questions;
    }

    public String getQuizStatus() {
        return this.quiz_status;
    }

    public String getQuizType() {
        return this.quiz_type;
    }

    public String getShowNoOfQues() {
        return this.show_no_of_ques;
    }

    public Date getStartDate() {
        return this.start_date;
    }

    public boolean isLink() {
        return this.is_link;
    }

    public boolean isPdf() {
        return this.is_pdf;
    }

    public boolean isVideo() {
        return this.is_video;
    }

    public void setEndDate(Date endDate) {
        this.end_date = endDate;
    }

    public void setForFreqQuesLimit(String forFreqQuesLimit) {
        this.for_freq_ques_limit = forFreqQuesLimit;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setIsPending(String isPending) {
        this.isPending = isPending;
    }

    public void setLink(boolean link) {
        this.is_link = link;
    }

    public void setPdf(boolean pdf) {
        this.is_pdf = pdf;
    }

    public void setVideo(boolean video) {
        this.is_video = video;
    }

    public void setNextDate(Date nextDate) {
        this.next_date = nextDate;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setQuizDate(String quizDate) {
        this.quiz_date = quizDate;
    }

    /**
     * The loader's names for the fields above: the category is the list's section header (isPending).
     */
    public void setQuizCategory(String quizCategory) {
        // For example, setIsPending("A") followed by setQuizCategory("B") leaves getIsPending
        // returning "B".
        this.isPending = quizCategory;
    }

    public boolean isPdfAttached() {
        // Reads the same flag as isPdf, so setPdf and setHasPdf both change what it returns.
        return is_pdf;
    }

    public boolean isLinkAttached() {
        // Same flag as isLink, written by both setLink and setHasLink.
        return is_link;
    }

    public void setHasLink(boolean hasLink) {
        this.is_link = hasLink;
    }

    public void setHasPdf(boolean hasPdf) {
        this.is_pdf = hasPdf;
    }

    public void setHasVideo(boolean hasVideo) {
        // Writes is_video, the same field setVideo writes, which isVideo reads back.
        this.is_video = hasVideo;
    }

    public void setDateLabel(String dateLabel) {
        // Replaces any value from setQuizDate; quiz_date is a String, unlike the Date fields.
        this.quiz_date = dateLabel;
    }

    public void setStatus(String status) {
        this.quiz_status = status;
    }

    public void setNoOfQuestions(String noOfQuestions) {
        this.quiz_questions = noOfQuestions;
    }

    public void setParticipants(String participants) {
        this.quiz_participants = participants;
    }

    public void setType(String type) {
        this.quiz_type = type;
    }
}
