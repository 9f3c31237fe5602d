/*
 * Realm model recording a validation outcome for a quiz document, keyed to it by file_id, level_id
 * and topic_id strings. It also holds a time_of_stay string, a validation_status string and a
 * boolean status. With no primary key, each save adds a new row unless callers query and update an
 * existing one.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;

public class AssignedQuizDocsValidation extends RealmObject {


    public String getFile_id() {
        return file_id;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    private String file_id;

    private String level_id;
    private String topic_id;
    private String quiz_id;
    private String quiz_status;
    /**
     * time_of_stay is a string, so any duration arithmetic needs parsing and must cope with null
     * or non-numeric text.
     */
    private String time_of_stay;
    private String validation_status;
    private String document_status;

    private boolean status;

    /**
     * status starts false, which is also Java's default for a boolean field, so a new record stays
     * unset until setStatus(true) is called.
     */
    public AssignedQuizDocsValidation() {
        status = false;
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


    public String getTime_of_stay() {
        return time_of_stay;
    }

    public void setTime_of_stay(String time_of_stay) {
        this.time_of_stay = time_of_stay;
    }

    public String getValidation_status() {
        return validation_status;
    }

    public void setValidation_status(String validation_status) {
        this.validation_status = validation_status;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
