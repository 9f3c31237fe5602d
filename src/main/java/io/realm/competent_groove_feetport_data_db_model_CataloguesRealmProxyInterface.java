/*
 * Accessors for a catalogue entry: descriptive and audit String columns, created and modified
 * Dates, and four download-tracking columns. The download columns mix types: download_progress is
 * a long and downloadId an int, while download_status and downloaded_path are Strings.
 */
package io.realm;

import java.util.Date;

/**
 * Accessor contract for the Catalogues fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_CataloguesRealmProxyInterface {
    public String realmGet$auto_id();
    public void realmSet$auto_id(String value);
    public String realmGet$created_by();
    public void realmSet$created_by(String value);
    public Date realmGet$created_date();
    public void realmSet$created_date(Date value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$image_link();
    public void realmSet$image_link(String value);
    /**
     * is_downloadable and is_shareable are Strings rather than booleans, so any check on them is a
     * text comparison.
     */
    public String realmGet$is_downloadable();
    public void realmSet$is_downloadable(String value);
    public String realmGet$is_shareable();
    public void realmSet$is_shareable(String value);
    public String realmGet$link();
    public void realmSet$link(String value);
    public String realmGet$modified_by();
    public void realmSet$modified_by(String value);
    public Date realmGet$modified_date();
    public void realmSet$modified_date(Date value);
    public String realmGet$no_of_pages();
    public void realmSet$no_of_pages(String value);
    public String realmGet$territory();
    public void realmSet$territory(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    /**
     * download_progress is a primitive long and downloadId a primitive int, so neither column can
     * hold null. A record with no download yet therefore cannot be told apart by a null value in
     * these two columns.
     */
    public long realmGet$download_progress();
    public void realmSet$download_progress(long value);
    public String realmGet$downloaded_path();
    public void realmSet$downloaded_path(String value);
    public String realmGet$download_status();
    public void realmSet$download_status(String value);
    public int realmGet$downloadId();
    public void realmSet$downloadId(int value);
}
