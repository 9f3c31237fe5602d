/*
 * Describes one learning item attached to a quiz: its name, description, link, type and sub-type,
 * its position by order and page index, and reading-time figures beside the time already spent.
 * The valid flag and the validation string are set separately, and nothing here ties one to the
 * other. getTitle and getDisplayMode read the same fields as getName and getValidation, so each
 * pair always returns the same value.
 */
package competent.groove.feetport.ui.Quiz.model;

public class QuizLearningModel {
    private String description;
    private boolean enable_start_quiz;
    private boolean is_valid;
    private String link;
    private String name;
    private int order;
    private int page_index;
    private String quiz_id;
    private String sub_type;
    /**
     * time_spent and total_time_to_read are longs while time_to_read is a String, so the String
     * form and the numeric total are stored apart and nothing here keeps them in step.
     */
    private long time_spent;
    private String time_to_read;
    private long total_time_to_read;
    private String type;
    private String validation;

    /**
     * Both flags already default to false in Java; setting them here makes a new item start
     * invalid, with starting the quiz disabled.
     */
    public QuizLearningModel() {
        this.enable_start_quiz = false;
        this.is_valid = false;
    }

    public void setValidation(String validation) {
        this.validation = validation;
    }

    public String getDescription() {
        return this.description;
    }

    public String getLink() {
        return this.link;
    }

    public String getName() {
        return this.name;
    }

    public int getOrder() {
        return this.order;
    }

    public int getPageIndex() {
        return this.page_index;
    }

    public String getQuizId() {
        return this.quiz_id;
    }

    public String getSubType() {
        return this.sub_type;
    }

    public long getTimeSpent() {
        return this.time_spent;
    }

    public String getTimeToRead() {
        return this.time_to_read;
    }

    public long getTotalTimeToRead() {
        return this.total_time_to_read;
    }

    public String getType() {
        return this.type;
    }

    public String getValidation() {
        return this.validation;
    }

    public boolean isValid() {
        return this.is_valid;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnableStartQuiz(boolean enableStartQuiz) {
        this.enable_start_quiz = enableStartQuiz;
    }

    public void setValid(boolean valid) {
        this.is_valid = valid;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setPageIndex(int pageIndex) {
        this.page_index = pageIndex;
    }

    public void setQuizId(String quizId) {
        this.quiz_id = quizId;
    }

    public void setSubType(String subType) {
        this.sub_type = subType;
    }

    public void setTimeSpent(long timeSpent) {
        this.time_spent = timeSpent;
    }

    public void setTimeToRead(String timeToRead) {
        this.time_to_read = timeToRead;
    }

    public void setTotalTimeToRead(long totalTimeToRead) {
        this.total_time_to_read = totalTimeToRead;
    }

    public void setType(String type) {
        this.type = type;
    }

    /** The list's title is the document's name. */
    public String getTitle() {
        // An item whose setName was never called gives null here, just as getName does.
        return name;
    }

    /** The document's validation ("time_spent", ...) is how its list row shows it. */
    public String getDisplayMode() {
        // Returns null until setValidation runs, the same as getValidation.
        return validation;
    }
}
