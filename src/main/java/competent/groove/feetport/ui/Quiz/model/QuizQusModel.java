/*
 * Carries one quiz question and the quiz settings that come with it: the question text and id, its
 * options both as a JSONArray and as a String-to-String map, the answer key, attempt and question
 * counts, frequency data, an end date kept as a String, and flags for skipping questions and
 * changing answers. Three fields have two setters each: the options array, the change-answer flag
 * and the quiz type. Nothing in this class validates or cross-checks any value.
 */
package competent.groove.feetport.ui.Quiz.model;

import java.util.HashMap;

import org.json.JSONArray;

public class QuizQusModel {
    private String answer_key;
    private String end_date;
    /**
     * for_freq_ques_limit and no_of_questions are ints, while no_of_attempts and show_no_of_ques
     * stay Strings; QuizListModel keeps for_freq_ques_limit as a String.
     */
    private int for_freq_ques_limit;
    private String frequency;
    private boolean is_allow_changing_answer;
    private boolean is_allow_skipping_ques;
    private String no_of_attempts;
    private int no_of_questions;
    /**
     * getOptionsMap returns the stored map itself, so a caller's edits to it change this model.
     */
    private HashMap<String, String> optionsMap;
    private String ques_id;
    private String question;
    /**
     * Written by both setQuestionOptionsList and setAnswersJson; the later call replaces the
     * earlier array.
     */
    private JSONArray questionOptionsList;
    private String quiz_id;
    private String quiz_type;
    private String show_correct_ans;
    private String show_no_of_ques;

    public void setQuestionOptionsList(JSONArray questionOptionsList) {
        this.questionOptionsList = questionOptionsList;
    }

    public void setQuizId(String quizId) {
        this.quiz_id = quizId;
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

    public String getAnswerKey() {
        return this.answer_key;
    }

    public String getEndDate() {
        return this.end_date;
    }

    public int getForFreqQuesLimit() {
        return this.for_freq_ques_limit;
    }

    public String getFrequency() {
        return this.frequency;
    }

    public String getNoOfAttempts() {
        return this.no_of_attempts;
    }

    public int getNoOfQuestions() {
        return this.no_of_questions;
    }

    public HashMap<String, String> getOptionsMap() {
        return this.optionsMap;
    }

    public String getQuesId() {
        return this.ques_id;
    }

    public String getQuestion() {
        return this.question;
    }

    public JSONArray getQuestionOptionsList() {
        return this.questionOptionsList;
    }

    public String getQuizId() {
        return this.quiz_id;
    }

    public String getQuizType() {
        return this.quiz_type;
    }

    public String getShowCorrectAns() {
        return this.show_correct_ans;
    }

    public String getShowNoOfQues() {
        return this.show_no_of_ques;
    }

    public boolean isAllowSkippingQues() {
        return this.is_allow_skipping_ques;
    }

    public void setAnswerKey(String answerKey) {
        this.answer_key = answerKey;
    }

    public void setEndDate(String endDate) {
        this.end_date = endDate;
    }

    public void setForFreqQuesLimit(int forFreqQuesLimit) {
        this.for_freq_ques_limit = forFreqQuesLimit;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setAllowChangingAnswer(boolean allowChangingAnswer) {
        this.is_allow_changing_answer = allowChangingAnswer;
    }

    public void setAllowSkippingQues(boolean allowSkippingQues) {
        this.is_allow_skipping_ques = allowSkippingQues;
    }

    public void setNoOfAttempts(String noOfAttempts) {
        this.no_of_attempts = noOfAttempts;
    }

    public void setNoOfQuestions(int noOfQuestions) {
        this.no_of_questions = noOfQuestions;
    }

    public void setOptionsMap(HashMap<String, String> optionsMap) {
        this.optionsMap = optionsMap;
    }

    public void setQuesId(String quesId) {
        this.ques_id = quesId;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setAnswersJson(JSONArray answersJson) {
        // Same field as setQuestionOptionsList, so getQuestionOptionsList returns whichever array
        // was set last.
        this.questionOptionsList = answersJson;
    }

    public void setAllowChangingAns(boolean allowChangingAns) {
        // Same flag as setAllowChangingAnswer; it stays false until either setter runs.
        this.is_allow_changing_answer = allowChangingAns;
    }

    public void setType(String type) {
        // Overwrites what setQuizType stored, and getQuizType reads it back.
        this.quiz_type = type;
    }

}
