/*
 * Mutable holder for one topic's display values: name, level count, time required, image, id, an
 * overall status and five per-level status strings. The snake_case fields start with defaults, so
 * an instance that was never filled reads empty strings, a count of 0 and "Pending" rather than
 * null. A second group of camelCase fields has getters only and no initial values. Nothing in this
 * class assigns them, so their getters return null.
 */
package competent.groove.feetport.ui.Quiz.newlearningmodule.model;

public class TopicModel {

    /**
     * These defaults make the getters non-null for a fresh instance, but a setter passed null
     * still stores null.
     */
    private String topic_name = "";
    private int level_count = 0;

    private String time_required = "";
    private String image = "";
    private String topic_id = "";
    /**
     * Has no setter, so getTopic_status returns "Pending" unless the field is changed from outside
     * this class's own methods.
     */
    private String topic_status = "Pending";

    public String getSet_level_one() {
        return set_level_one;
    }

    public String getSet_level_two() {
        return set_level_two;
    }

    public String getSet_level_three() {
        return set_level_three;
    }

    public String getSet_level_four() {
        return set_level_four;
    }

    public String getSet_level_five() {
        return set_level_five;
    }

    /**
     * Each of the five level statuses starts at "Pending" and changes only through its own setter.
     */
    private String set_level_one = "Pending";
    private String set_level_five = "Pending";
    private String set_level_two = "Pending";
    private String set_level_three = "Pending";
    private String set_level_four = "Pending";


    public void setSet_level_one(String set_level_one) {
        this.set_level_one = set_level_one;
    }

    public void setSet_level_five(String set_level_five) {
        this.set_level_five = set_level_five;

    }

    public void setSet_level_two(String set_level_two) {
        this.set_level_two = set_level_two;

    }

    public void setSet_level_three(String set_level_three) {
        this.set_level_three = set_level_three;

    }

    public void setSet_level_four(String set_level_four) {
        this.set_level_four = set_level_four;

    }

    public void setLevel_count(int level_count) {
        this.level_count = level_count;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setTime_required(String time_required) {
        this.time_required = time_required;
    }


    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public String getTopic_name() {
        return topic_name;
    }

    public void setTopic_name(String topic_name) {
        this.topic_name = topic_name;
    }

    public int getLevel_count() {
        return level_count;
    }

    public String getTime_required() {
        return time_required;
    }

    public String getImage() {
        return image;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public String getTopic_status() {
        return topic_status;
    }

    private String title;
    private String icon;
    private String category;
    private String time;
    private String levelOneStatus;
    private String levelTwoStatus;
    private String levelThreeStatus;
    private String levelFourStatus;
    private String levelFiveStatus;

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getCategory() {
        return category;
    }

    public String getTime() {
        return time;
    }

    /**
     * Reads the same field as getLevel_count, so both always agree; getTopicId below likewise
     * mirrors getTopic_id.
     */
    public int getLevelCount() {
        return level_count;
    }

    public String getLevelOneStatus() {
        return levelOneStatus;
    }

    public String getLevelTwoStatus() {
        return levelTwoStatus;
    }

    public String getLevelThreeStatus() {
        return levelThreeStatus;
    }

    public String getLevelFourStatus() {
        return levelFourStatus;
    }

    public String getLevelFiveStatus() {
        return levelFiveStatus;
    }

    public String getTopicId() {
        return topic_id;
    }
}
