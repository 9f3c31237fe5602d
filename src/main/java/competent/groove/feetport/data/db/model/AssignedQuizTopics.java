/*
 * Realm model for one assigned quiz topic: descriptive strings, a creation Date, and RealmLists
 * linking its levels, point strings, videos, docs and images, with topic_id as primary key. Public
 * getters and setters forward to realmGet$/realmSet$ accessors. A Realm proxy subclass overrides
 * these so a managed object reads and writes stored data, while an unmanaged one uses the fields
 * directly. AssignedQuizTopics$$Parcelable writes and reads every one of these fields in a fixed
 * order, so a field added here needs matching lines there.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_AssignedQuizTopicsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class AssignedQuizTopics extends RealmObject
        implements competent_groove_feetport_data_db_model_AssignedQuizTopicsRealmProxyInterface {

    /**
     * Values such as doc_count, levels_count and is_public are plain strings; nothing in this
     * class parses them.
     */
    public String image, doc_count, media_count, time_to_read, link_count, levels_count, topic_name,
            is_public, formatted_time_to_read, topic_desc;
    /**
     * Realm keeps only one stored object per topic_id value; inserting a second object with the
     * same key into a Realm fails unless an update-style copy is used.
     */
    @PrimaryKey
    public String topic_id;

    /**
     * Stored as given; the parcel wrapper sends it as a Serializable.
     */
    public Date created_date;

    /**
     * The fields are public, but on a managed object only the accessors reach stored data; reading
     * levels or the other lists directly off a proxy does not give the stored contents.
     */
    public RealmList<AssignedQuizLevels> levels;
    public RealmList<RealmString> points;

    public RealmList<AssignedQuizTopicsVideos> videos;
    public RealmList<AssignedQuizTopicsDocs> docs;
    public RealmList<AssignedQuizTopicsImages> images;


    /**
     * On a plain new instance every RealmList field is null until a setter assigns one, so code
     * reading getLevels() or the other lists on a fresh object must handle null.
     */
    public AssignedQuizTopics(){
        // Realm proxy subclasses get their object context injected on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Date getCreated_date(){return realmGet$created_date();}
    public String getDoc_count(){return realmGet$doc_count();}
    public RealmList<AssignedQuizTopicsDocs> getDocs(){return realmGet$docs();}
    public String getFormatted_time_to_read(){return realmGet$formatted_time_to_read();}
    public String getImage(){return realmGet$image();}
    public RealmList<AssignedQuizTopicsImages> getImages(){return realmGet$images();}
    public String getIs_public(){return realmGet$is_public();}
    /**
     * Reads levels_count; the getter name drops the "s".
     */
    public String getLevel_count(){return realmGet$levels_count();}
    public RealmList<AssignedQuizLevels> getLevels(){return realmGet$levels();}
    public String getLink_count(){return realmGet$link_count();}
    public String getMedia_count(){return realmGet$media_count();}
    public RealmList<RealmString> getPoints(){return realmGet$points();}
    /**
     * The only getter for time_to_read here, since this class has no getTime_to_read;
     * setTime_required writes the same field.
     */
    public String getTime_required(){return realmGet$time_to_read();}
    public String getTopic_desc() {
        return realmGet$topic_desc();
    }
    public String getTopic_id(){return realmGet$topic_id();}
    public String getTopic_name(){return realmGet$topic_name();}
    public RealmList<AssignedQuizTopicsVideos> getVideos(){return realmGet$videos();}


    public void setCreated_date(Date created_date){realmSet$created_date(created_date);}
    public void setDoc_count(String doc_count){realmSet$doc_count(doc_count);}
    public void setDocs(RealmList<AssignedQuizTopicsDocs> docs){realmSet$docs(docs);}
    public void setFormatted_time_to_read(String formatted_time_to_read){realmSet$formatted_time_to_read(formatted_time_to_read);}
    public void setImage(String image){realmSet$image(image);}
    public void setImages(RealmList<AssignedQuizTopicsImages> images){realmSet$images(images);}
    public void setIs_public(String is_public){realmSet$is_public(is_public);}
    public void setLevel_count(String levels_count){realmSet$levels_count(levels_count);}
    public void setLevels(RealmList<AssignedQuizLevels> levels){realmSet$levels(levels);}
    public void setLink_count(String link_count){realmSet$link_count(link_count);}
    public void setMedia_count(String media_count){realmSet$media_count(media_count);}
    public void setPoints(RealmList<RealmString> points){realmSet$points(points);}
    public void setTime_required(String time_to_read){realmSet$time_to_read(time_to_read);}
    public void setTopic_desc(String topic_desc) {
        realmSet$topic_desc(topic_desc);
    }
    /**
     * Realm does not allow the primary key of an object it already manages to be changed, so
     * topic_id should be set before the object is copied into a Realm.
     */
    public void setTopic_id(String topic_id){realmSet$topic_id(topic_id);}
    public void setTopic_name(String topic_name){realmSet$topic_name(topic_name);}
    public void setVideos(RealmList<AssignedQuizTopicsVideos> videos){realmSet$videos(videos);}

    @Override public Date realmGet$created_date(){return created_date;}
    @Override public String realmGet$doc_count(){return doc_count;}
    /**
     * Returned raw; getDocs() hands it back as RealmList<AssignedQuizTopicsDocs> through an
     * unchecked conversion, so the element type is not checked here.
     */
    @Override public RealmList realmGet$docs(){return docs;}
    @Override public String realmGet$formatted_time_to_read(){return formatted_time_to_read;}
    @Override public String realmGet$image(){return image;}
    @Override public RealmList realmGet$images(){return images;}
    @Override public String realmGet$is_public(){return is_public;}
    @Override public RealmList realmGet$levels(){return levels;}
    @Override public String realmGet$levels_count(){return levels_count;}
    @Override public String realmGet$link_count(){return link_count;}
    @Override public String realmGet$media_count(){return media_count;}
    @Override public RealmList realmGet$points(){return points;}
    @Override public String realmGet$time_to_read(){return time_to_read;}
    @Override public String realmGet$topic_desc(){return topic_desc;}
    @Override public String realmGet$topic_id(){return topic_id;}
    @Override public String realmGet$topic_name(){return topic_name;}
    @Override public RealmList realmGet$videos(){return videos;}

    @Override public void realmSet$created_date(Date created_date){this.created_date = created_date;}
    @Override public void realmSet$doc_count(String doc_count){this.doc_count = doc_count;}
    @Override public void realmSet$docs(RealmList docs){this.docs = docs;}
    @Override public void realmSet$formatted_time_to_read(String formatted_time_to_read){this.formatted_time_to_read = formatted_time_to_read;}
    @Override public void realmSet$image(String image){this.image = image;}
    @Override public void realmSet$images(RealmList images){this.images = images;}
    @Override public void realmSet$is_public(String is_public){this.is_public = is_public;}
    @Override public void realmSet$levels(RealmList levels){this.levels = levels;}
    @Override public void realmSet$levels_count(String levels_count){this.levels_count = levels_count;}
    @Override public void realmSet$link_count(String link_count){this.link_count = link_count;}
    @Override public void realmSet$media_count(String media_count){this.media_count = media_count;}
    @Override public void realmSet$points(RealmList points){this.points = points;}
    @Override public void realmSet$time_to_read(String time_to_read){this.time_to_read = time_to_read;}
    @Override public void realmSet$topic_desc(String topic_desc){this.topic_desc = topic_desc;}
    @Override public void realmSet$topic_id(String topic_id){this.topic_id = topic_id;}
    @Override public void realmSet$topic_name(String topic_name){this.topic_name = topic_name;}
    @Override public void realmSet$videos(RealmList videos){this.videos = videos;}

}
