/*
 * Persists one catalogue item in Realm, keeping two kinds of data together. One is the server's
 * descriptive data: title, description, type, territory, links, page count, authorship and dates.
 * The other is local download state: progress, status, saved path and a download id. Every getter
 * and setter forwards to the matching realmGet$/realmSet$ accessor, which reads or writes the
 * private field. auto_id is the primary key, so stored records are matched by it. The flags and
 * the page count are strings, not booleans or numbers, so callers must interpret them.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_CataloguesRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class Catalogues extends RealmObject
        implements competent_groove_feetport_data_db_model_CataloguesRealmProxyInterface {

    /**
     * As Realm's primary key, one stored Catalogues may hold a given auto_id. A plain insert with
     * an existing id fails. An insert-or-update rewrites every field of that record from the
     * object passed in, including the download fields below.
     */
    @PrimaryKey
    private String auto_id;
    private String created_by;
    /**
     * Dates are java.util.Date and are null when unset.
     */
    private Date created_date;
    private String description;
    private String image_link;
    /**
     * This flag is stored as text and this class compares nothing, so what counts as true is left
     * to the caller.
     */
    private String is_downloadable;
    private String is_shareable;
    private String link;
    private String modified_by;
    private Date modified_date;
    /**
     * The page count is text; parse it before doing arithmetic, and handle empty or non-numeric
     * values.
     */
    private String no_of_pages;
    private String territory;
    private String title;
    private String type;

    /**
     * The fields from here on hold local download state, not server data. A new object starts with
     * progress 0, downloadId 0, and a null path and status. A downloadId of 0 therefore looks the
     * same as no id having been set.
     */
    private long download_progress;
    /**
     * Null until a caller records a saved path.
     */
    private String downloaded_path;
    /**
     * Free text; this class defines no set of allowed status values.
     */
    private String download_status;
    /**
     * Stored exactly as given; the setter checks no range.
     */
    private int downloadId;

    public Catalogues() {
        // Only a RealmObjectProxy instance gets its context injected. A plain new object is unmanaged and
        // holds only what the setters put in its fields.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getAuto_id() {
        return realmGet$auto_id();
    }

    public String getCreated_by() {
        return realmGet$created_by();
    }

    public Date getCreated_date() {
        return realmGet$created_date();
    }

    public String getDescription() {
        return realmGet$description();
    }

    /**
     * Returns 0 when the id was never set, because the field is a primitive int.
     */
    public int getDownloadId() {
        return realmGet$downloadId();
    }

    /**
     * The units and range of progress are whatever the caller wrote, because the setter does not
     * clamp the value.
     */
    public long getDownload_progress() {
        return realmGet$download_progress();
    }

    public String getDownload_status() {
        return realmGet$download_status();
    }

    public String getDownloaded_path() {
        return realmGet$downloaded_path();
    }

    public String getImage_link() {
        return realmGet$image_link();
    }

    public String getIs_downloadable() {
        return realmGet$is_downloadable();
    }

    public String getIs_shareable() {
        return realmGet$is_shareable();
    }

    public String getLink() {
        return realmGet$link();
    }

    public String getModified_by() {
        return realmGet$modified_by();
    }

    public Date getModified_date() {
        return realmGet$modified_date();
    }

    public String getNo_of_pages() {
        return realmGet$no_of_pages();
    }

    public String getTerritory() {
        return realmGet$territory();
    }

    public String getTitle() {
        return realmGet$title();
    }

    public String getType() {
        return realmGet$type();
    }

    public void setAuto_id(String auto_id) {
        realmSet$auto_id(auto_id);
    }

    public void setCreated_by(String created_by) {
        realmSet$created_by(created_by);
    }

    public void setCreated_date(Date date) {
        realmSet$created_date(date);
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public void setDownloadId(int downloadId) {
        realmSet$downloadId(downloadId);
    }

    /**
     * No range check is made, so a negative value, or one beyond any total, is stored unchanged.
     */
    public void setDownload_progress(long download_progress) {
        realmSet$download_progress(download_progress);
    }

    public void setDownload_status(String download_status) {
        realmSet$download_status(download_status);
    }

    public void setDownloaded_path(String downloaded_path) {
        realmSet$downloaded_path(downloaded_path);
    }

    public void setImage_link(String image_link) {
        realmSet$image_link(image_link);
    }

    public void setIs_downloadable(String is_downloadable) {
        realmSet$is_downloadable(is_downloadable);
    }

    public void setIs_shareable(String is_shareable) {
        realmSet$is_shareable(is_shareable);
    }

    public void setLink(String link) {
        realmSet$link(link);
    }

    public void setModified_by(String modified_by) {
        realmSet$modified_by(modified_by);
    }

    public void setModified_date(Date date) {
        realmSet$modified_date(date);
    }

    public void setNo_of_pages(String no_of_pages) {
        realmSet$no_of_pages(no_of_pages);
    }

    public void setTerritory(String territory) {
        realmSet$territory(territory);
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    /**
     * These are the proxy interface accessors. The getters above call them instead of reading the
     * fields, so overriding them changes what every getter returns.
     */
    public String realmGet$auto_id() {
        return this.auto_id;
    }

    public String realmGet$created_by() {
        return this.created_by;
    }

    public Date realmGet$created_date() {
        return this.created_date;
    }

    public String realmGet$description() {
        return this.description;
    }

    public int realmGet$downloadId() {
        return this.downloadId;
    }

    public long realmGet$download_progress() {
        return this.download_progress;
    }

    public String realmGet$download_status() {
        return this.download_status;
    }

    public String realmGet$downloaded_path() {
        return this.downloaded_path;
    }

    public String realmGet$image_link() {
        return this.image_link;
    }

    public String realmGet$is_downloadable() {
        return this.is_downloadable;
    }

    public String realmGet$is_shareable() {
        return this.is_shareable;
    }

    public String realmGet$link() {
        return this.link;
    }

    public String realmGet$modified_by() {
        return this.modified_by;
    }

    public Date realmGet$modified_date() {
        return this.modified_date;
    }

    public String realmGet$no_of_pages() {
        return this.no_of_pages;
    }

    public String realmGet$territory() {
        return this.territory;
    }

    public String realmGet$title() {
        return this.title;
    }

    public String realmGet$type() {
        return this.type;
    }

    public void realmSet$auto_id(String auto_id) {
        this.auto_id = auto_id;
    }

    public void realmSet$created_by(String created_by) {
        this.created_by = created_by;
    }

    public void realmSet$created_date(Date date) {
        this.created_date = date;
    }

    public void realmSet$description(String description) {
        this.description = description;
    }

    public void realmSet$downloadId(int downloadId) {
        this.downloadId = downloadId;
    }

    public void realmSet$download_progress(long download_progress) {
        this.download_progress = download_progress;
    }

    public void realmSet$download_status(String download_status) {
        this.download_status = download_status;
    }

    public void realmSet$downloaded_path(String downloaded_path) {
        this.downloaded_path = downloaded_path;
    }

    public void realmSet$image_link(String image_link) {
        this.image_link = image_link;
    }

    public void realmSet$is_downloadable(String is_downloadable) {
        this.is_downloadable = is_downloadable;
    }

    public void realmSet$is_shareable(String is_shareable) {
        this.is_shareable = is_shareable;
    }

    public void realmSet$link(String link) {
        this.link = link;
    }

    public void realmSet$modified_by(String modified_by) {
        this.modified_by = modified_by;
    }

    public void realmSet$modified_date(Date date) {
        this.modified_date = date;
    }

    public void realmSet$no_of_pages(String no_of_pages) {
        this.no_of_pages = no_of_pages;
    }

    public void realmSet$territory(String territory) {
        this.territory = territory;
    }

    public void realmSet$title(String title) {
        this.title = title;
    }

    public void realmSet$type(String type) {
        this.type = type;
    }
}
