/*
 * Realm model for one quiz level: its name, read-time values and per-type counts, all held as
 * strings. Each public getter or setter forwards to a realmGet$ or realmSet$ accessor. On a plain
 * instance that accessor reads or writes the field; a Realm proxy subclass overrides the accessors
 * so that a managed object reaches stored data instead. Code should therefore use the accessors
 * rather than the fields.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_AssignedQuizLevelsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class AssignedQuizLevels extends RealmObject
        implements competent_groove_feetport_data_db_model_AssignedQuizLevelsRealmProxyInterface {

    /**
     * These private fields are only touched by the realmGet$/realmSet$ pairs below; a managed
     * proxy serves its values from the database through its overridden accessors, not from these
     * fields.
     */
    private String auto_id;
    private String formatted_time_to_read;
    private String time_to_read;

    /**
     * The counts are strings, so callers must parse them before doing arithmetic; a null or
     * non-numeric value passes through here unchanged.
     */
    private String doc_count;
    private String video_count;
    private String image_count;
    private String levels_name;


    /**
     * A plain `new` instance is not a RealmObjectProxy, so the branch is skipped and the object
     * stays unmanaged until it is copied into a Realm.
     */
    public AssignedQuizLevels(){
        // Realm proxy subclasses get their object context injected on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }


    public String getAuto_id(){return realmGet$auto_id();}
    public String getDoc_count(){return realmGet$doc_count();}
    public String getFormatted_time_to_read(){return realmGet$formatted_time_to_read();}
    public String getImage_count(){return realmGet$image_count();}
    public String getLevels_name(){return realmGet$levels_name();}
    /**
     * Alias of getTime_to_read: both read the same time_to_read value, so either name returns the
     * same string.
     */
    public String getTime_required(){return realmGet$time_to_read();}
    public String getTime_to_read(){return realmGet$time_to_read();}
    public String getVideo_count(){return realmGet$video_count();}

    public void setAuto_id(String auto_id){realmSet$auto_id(auto_id);}
    public void setDoc_count(String doc_count){realmSet$doc_count(doc_count);}
    public void setFormatted_time_to_read(String formatted_time_to_read){realmSet$formatted_time_to_read(formatted_time_to_read);}
    public void setImage_count(String image_count){realmSet$image_count(image_count);}
    public void setLevels_name(String levels_name){realmSet$levels_name(levels_name);}
    /**
     * Writes time_to_read, the same slot that setTime_to_read writes, so a call to one overwrites
     * whatever the other set.
     */
    public void setTime_required(String time_to_read){realmSet$time_to_read(time_to_read);}
    public void setTime_to_read(String time_to_read){realmSet$time_to_read(time_to_read);}
    public void setVideo_count(String video_count){realmSet$video_count(video_count);}

    @Override public String realmGet$auto_id(){return auto_id;}
    @Override public String realmGet$doc_count(){return doc_count;}
    @Override public String realmGet$formatted_time_to_read(){return formatted_time_to_read;}
    @Override public String realmGet$image_count(){return image_count;}
    @Override public String realmGet$levels_name(){return levels_name;}
    @Override public String realmGet$time_to_read(){return time_to_read;}
    @Override public String realmGet$video_count(){return video_count;}

    @Override public void realmSet$auto_id(String auto_id){this.auto_id = auto_id;}
    @Override public void realmSet$doc_count(String doc_count){this.doc_count = doc_count;}
    @Override public void realmSet$formatted_time_to_read(String formatted_time_to_read){this.formatted_time_to_read = formatted_time_to_read;}
    @Override public void realmSet$image_count(String image_count){this.image_count = image_count;}
    @Override public void realmSet$levels_name(String levels_name){this.levels_name = levels_name;}
    @Override public void realmSet$time_to_read(String time_to_read){this.time_to_read = time_to_read;}
    @Override public void realmSet$video_count(String video_count){this.video_count = video_count;}

}
