/*
 * Accessors for a stored file's metadata, read through the AssignedQuizTopicsFile model. Every
 * column is a String except LastModified, which is kept as a Date.
 */
package io.realm;

import java.util.Date;

/**
 * Accessor contract for the AssignedQuizTopicsFile fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_AssignedQuizTopicsFileRealmProxyInterface {
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$label();
    public void realmSet$label(String value);
    public String realmGet$modified_at();
    public void realmSet$modified_at(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    /**
     * ETag, Key, Size, StorageClass and LastModified keep their capitalised spelling in the
     * accessor names, so code that refers to them must use it as written. Size is a String and
     * needs parsing before any numeric use.
     */
    public String realmGet$ETag();
    public void realmSet$ETag(String value);
    public String realmGet$Key();
    public void realmSet$Key(String value);
    public String realmGet$Size();
    public void realmSet$Size(String value);
    public String realmGet$StorageClass();
    public void realmSet$StorageClass(String value);
    public Date realmGet$LastModified();
    public void realmSet$LastModified(Date value);
}
