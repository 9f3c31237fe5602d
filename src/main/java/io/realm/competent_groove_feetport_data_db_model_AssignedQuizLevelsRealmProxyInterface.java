/*
 * Exposes each persisted column of a quiz level record as a getter/setter pair that a Realm model
 * class implements, so reads and writes of the level go through these accessors. Every value here
 * is a String, the counts and times included.
 */
package io.realm;

/**
 * Accessor contract for the AssignedQuizLevels fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_AssignedQuizLevelsRealmProxyInterface {
    public String realmGet$auto_id();
    public void realmSet$auto_id(String value);
    public String realmGet$formatted_time_to_read();
    public void realmSet$formatted_time_to_read(String value);
    public String realmGet$time_to_read();
    public void realmSet$time_to_read(String value);
    /**
     * doc_count, video_count and image_count are Strings, so callers must parse them before doing
     * any arithmetic.
     */
    public String realmGet$doc_count();
    public void realmSet$doc_count(String value);
    public String realmGet$video_count();
    public void realmSet$video_count(String value);
    public String realmGet$image_count();
    public void realmSet$image_count(String value);
    public String realmGet$levels_name();
    public void realmSet$levels_name(String value);
}
