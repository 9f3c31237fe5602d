/*
 * Holds one image entry of an assigned quiz topic as a Realm-persisted record. It pairs a link to
 * a file record with identifiers, reading-time values and a level name, all kept as plain strings
 * with no parsing or checks. The class declares no primary key, so each insert adds a new row even
 * when file_id repeats.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;

public class AssignedQuizTopicsImages extends RealmObject {

    /**
     * Link to another stored record; it stays null on a new object until setFile is called.
     */
    public AssignedQuizTopicsFile file;
    private String file_id;
    private String level_id;
    private String formatted_time_to_read;
    public String min_time_to_read;

    public String validation;

    private String level_name;

    private String time_to_read;


    public AssignedQuizTopicsFile getFile() {
        return file;
    }

    public void setFile(AssignedQuizTopicsFile file) {
        this.file = file;
    }

    public String getFormatted_time_to_read() {
        return formatted_time_to_read;
    }

    public void setFormatted_time_to_read(String formatted_time_to_read) {
        this.formatted_time_to_read = formatted_time_to_read;
    }

    public String getMin_time_to_read() {
        return min_time_to_read;
    }

    public void setMin_time_to_read(String min_time_to_read) {
        this.min_time_to_read = min_time_to_read;
    }

    public String getFile_id() {
        return file_id;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    public String getLevel_id() {
        return level_id;
    }

    public void setLevel_id(String level_id) {
        this.level_id = level_id;
    }


    public String getValidation() {
        return validation;
    }

    public void setValidation(String validation) {
        this.validation = validation;
    }

    public String getTime_to_read() {
        return time_to_read;
    }

    public void setTime_to_read(String time_to_read) {
        this.time_to_read = time_to_read;
    }

    /**
     * This getter and setter pair is spelled with levels but reads and writes the level_name
     * field.
     */
    public String getLevels_name() {
        return level_name;
    }

    public void setLevels_name(String levels_name) {
        this.level_name = levels_name;
    }
}
