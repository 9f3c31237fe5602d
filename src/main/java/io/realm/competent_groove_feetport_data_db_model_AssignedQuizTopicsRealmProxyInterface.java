/*
 * Accessors for an assigned quiz topic: descriptive String columns, a creation Date, and five
 * to-many links holding the topic's levels, points, videos, documents and images. A topic record
 * is the root that reaches its level and document records through these lists. Each list getter
 * returns a RealmList, the Realm type for a to-many link, rather than a plain Java list.
 */
package io.realm;

import competent.groove.feetport.data.db.model.AssignedQuizLevels;
import competent.groove.feetport.data.db.model.AssignedQuizTopicsDocs;
import competent.groove.feetport.data.db.model.AssignedQuizTopicsImages;
import competent.groove.feetport.data.db.model.AssignedQuizTopicsVideos;
import competent.groove.feetport.data.db.model.RealmString;
import java.util.Date;

/**
 * Accessor contract for the AssignedQuizTopics fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_AssignedQuizTopicsRealmProxyInterface {
    public String realmGet$image();
    public void realmSet$image(String value);
    /**
     * doc_count, media_count, link_count and levels_count are Strings stored alongside the lists.
     * Nothing in these accessors ties them to the actual sizes of those lists, so they can
     * disagree.
     */
    public String realmGet$doc_count();
    public void realmSet$doc_count(String value);
    public String realmGet$media_count();
    public void realmSet$media_count(String value);
    public String realmGet$time_to_read();
    public void realmSet$time_to_read(String value);
    public String realmGet$link_count();
    public void realmSet$link_count(String value);
    public String realmGet$levels_count();
    public void realmSet$levels_count(String value);
    public String realmGet$topic_name();
    public void realmSet$topic_name(String value);
    /**
     * is_public is held as a String, not a boolean, so any true/false test on it depends on the
     * stored text.
     */
    public String realmGet$is_public();
    public void realmSet$is_public(String value);
    public String realmGet$formatted_time_to_read();
    public void realmSet$formatted_time_to_read(String value);
    public String realmGet$topic_desc();
    public void realmSet$topic_desc(String value);
    public String realmGet$topic_id();
    public void realmSet$topic_id(String value);
    public Date realmGet$created_date();
    public void realmSet$created_date(Date value);
    public RealmList<AssignedQuizLevels> realmGet$levels();
    public void realmSet$levels(RealmList<AssignedQuizLevels> value);
    /**
     * points is a list of RealmString records rather than plain Strings, so each element is read
     * through its own model object.
     */
    public RealmList<RealmString> realmGet$points();
    public void realmSet$points(RealmList<RealmString> value);
    public RealmList<AssignedQuizTopicsVideos> realmGet$videos();
    public void realmSet$videos(RealmList<AssignedQuizTopicsVideos> value);
    public RealmList<AssignedQuizTopicsDocs> realmGet$docs();
    public void realmSet$docs(RealmList<AssignedQuizTopicsDocs> value);
    public RealmList<AssignedQuizTopicsImages> realmGet$images();
    public void realmSet$images(RealmList<AssignedQuizTopicsImages> value);
}
