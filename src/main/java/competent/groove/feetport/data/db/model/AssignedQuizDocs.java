/*
 * Realm model of one document attached to a quiz, carrying its kind, name, link, description,
 * order and reading time, plus progress fields such as time spent, current page and a validity
 * flag. It has no primary key, so Realm never merges duplicate rows. quiz_id ties a document to a
 * quiz only as a plain string, not as a Realm link, so lookups by quiz are string queries.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;

public class AssignedQuizDocs extends RealmObject {

    private String type;
    private String sub_type;
    /**
     * time_spent and time_to_read are longs, so large durations do not overflow an int.
     */
    private long time_spent;
    private String name;
    private long time_to_read;
    /**
     * order is a stored int, and a RealmList keeps insertion order, so sorting by this field must
     * be requested explicitly.
     */
    private int order;
    private String description;
    private String link;
    private boolean is_valid;
    private int page_index;
    private String validation;
    private String quiz_id;

    /**
     * Java's field defaults are already 0 and false, so these assignments spell out the same
     * starting state: a new document starts on page 0 and is not yet valid.
     */
    public AssignedQuizDocs() {
        page_index = 0;
        is_valid = false;

    }
    public String getValidation() {
        return validation;
    }

    public void setValidation(String validation) {
        this.validation = validation;
    }

    public String getQuiz_id() {
        return quiz_id;
    }

    public void setQuiz_id(String quiz_id) {
        this.quiz_id = quiz_id;
    }

    public long getTime_spent() {
        return time_spent;
    }

    public void setTime_spent(long time_spent) {
        this.time_spent = time_spent;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSub_type() {
        return sub_type;
    }

    public void setSub_type(String sub_type) {
        this.sub_type = sub_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getTime_to_read() {
        return time_to_read;
    }

    public void setTime_to_read(long time_to_read) {
        this.time_to_read = time_to_read;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {

        this.description = description;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public boolean isIs_valid() {
        return is_valid;
    }

    public void setIs_valid(boolean is_valid) {
        this.is_valid = is_valid;
    }

    public int getPage_index() {
        return page_index;
    }

    public void setPage_index(int page_index) {
        this.page_index = page_index;
    }
}
