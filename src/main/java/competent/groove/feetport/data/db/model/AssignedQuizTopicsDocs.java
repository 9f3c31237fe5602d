/*
 * Realm model for one document attached to a quiz topic: a link to its AssignedQuizTopicsFile plus
 * string fields for ids, level name, read times and a validation value. Getters and setters
 * forward to realmGet$/realmSet$, which a Realm proxy overrides for managed objects.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_AssignedQuizTopicsDocsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class AssignedQuizTopicsDocs extends RealmObject
        implements competent_groove_feetport_data_db_model_AssignedQuizTopicsDocsRealmProxyInterface {


    /**
     * A single link to a file object. It is null on a new instance until setFile assigns one, so
     * code calling getFile() and then reading from the result must check for that.
     */
    public AssignedQuizTopicsFile file;

    private String file_id;
    private String formatted_time_to_read;
    private String level_id;
    /**
     * min_time_to_read and validation are public while their neighbours are private; either way,
     * on a managed object only the accessors return stored values.
     */
    public String min_time_to_read;
    /**
     * All three time values are strings, so callers parse them before comparing; nothing here
     * keeps min_time_to_read below time_to_read.
     */
    private String time_to_read;
    public String validation;
    /**
     * Stored as level_name but exposed as getLevels_name/setLevels_name, the same accessor names
     * that AssignedQuizLevels uses for its levels_name field.
     */
    private String level_name;


    /**
     * A plain new instance stays unmanaged, with every field null until set.
     */
    public AssignedQuizTopicsDocs(){
        // Realm proxy subclasses get their object context injected on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public AssignedQuizTopicsFile getFile(){return realmGet$file();}
    public String getFile_id(){return realmGet$file_id();}
    public String getFormatted_time_to_read(){return realmGet$formatted_time_to_read();}
    public String getLevel_id(){return realmGet$level_id();}
    /**
     * Reads level_name despite the plural getter name.
     */
    public String getLevels_name(){return realmGet$level_name();}
    public String getMin_time_to_read(){return realmGet$min_time_to_read();}
    public String getTime_to_read(){return realmGet$time_to_read();}
    public String getValidation(){return realmGet$validation();}

    public void setFile(AssignedQuizTopicsFile file){realmSet$file(file);}
    public void setFile_id(String file_id){realmSet$file_id(file_id);}
    public void setFormatted_time_to_read(String formatted_time_to_read){realmSet$formatted_time_to_read(formatted_time_to_read);}
    public void setLevel_id(String level_id){realmSet$level_id(level_id);}
    public void setLevels_name(String level_name){realmSet$level_name(level_name);}
    public void setMin_time_to_read(String min_time_to_read){realmSet$min_time_to_read(min_time_to_read);}
    public void setTime_to_read(String time_to_read){realmSet$time_to_read(time_to_read);}
    public void setValidation(String validation){realmSet$validation(validation);}

    @Override public AssignedQuizTopicsFile realmGet$file(){return file;}
    @Override public String realmGet$file_id(){return file_id;}
    @Override public String realmGet$formatted_time_to_read(){return formatted_time_to_read;}
    @Override public String realmGet$level_id(){return level_id;}
    @Override public String realmGet$level_name(){return level_name;}
    @Override public String realmGet$min_time_to_read(){return min_time_to_read;}
    @Override public String realmGet$time_to_read(){return time_to_read;}
    @Override public String realmGet$validation(){return validation;}

    @Override public void realmSet$file(AssignedQuizTopicsFile file){this.file = file;}
    @Override public void realmSet$file_id(String file_id){this.file_id = file_id;}
    @Override public void realmSet$formatted_time_to_read(String formatted_time_to_read){this.formatted_time_to_read = formatted_time_to_read;}
    @Override public void realmSet$level_id(String level_id){this.level_id = level_id;}
    @Override public void realmSet$level_name(String level_name){this.level_name = level_name;}
    @Override public void realmSet$min_time_to_read(String min_time_to_read){this.min_time_to_read = min_time_to_read;}
    @Override public void realmSet$time_to_read(String time_to_read){this.time_to_read = time_to_read;}
    @Override public void realmSet$validation(String validation){this.validation = validation;}

}
