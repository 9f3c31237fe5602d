/*
 * Accessors for one document attached to an assigned quiz topic. It has scalar String columns plus
 * a single link to an AssignedQuizTopicsFile record, which carries the file's own metadata.
 */
package io.realm;

import competent.groove.feetport.data.db.model.AssignedQuizTopicsFile;

/**
 * Accessor contract for the AssignedQuizTopicsDocs fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_AssignedQuizTopicsDocsRealmProxyInterface {
    /**
     * This is a single object link rather than a list, so each document points to at most one file
     * record. The getter can return null when no file is linked.
     */
    public AssignedQuizTopicsFile realmGet$file();
    public void realmSet$file(AssignedQuizTopicsFile value);
    public String realmGet$file_id();
    public void realmSet$file_id(String value);
    public String realmGet$formatted_time_to_read();
    public void realmSet$formatted_time_to_read(String value);
    public String realmGet$level_id();
    public void realmSet$level_id(String value);
    public String realmGet$min_time_to_read();
    public void realmSet$min_time_to_read(String value);
    public String realmGet$time_to_read();
    public void realmSet$time_to_read(String value);
    public String realmGet$validation();
    public void realmSet$validation(String value);
    public String realmGet$level_name();
    public void realmSet$level_name(String value);
}
