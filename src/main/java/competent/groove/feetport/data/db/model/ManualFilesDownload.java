package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;

import java.util.Date;

/**
 * Realm row for one manual file offered for download: where it comes from, where it was saved
 * locally, and whether it may be downloaded or shared. The flags are text, not booleans.
 */
public class ManualFilesDownload extends RealmObject {

    private String file_url;
    private String local_path;
    private String file_type;
    private Date file_modified_date;
    private String type;
    private String label;
    private String prefix;
    private String Key;
    private String LastModified;
    private String ETag;
    private String Size;
    private String modified_at;
    private String link;
    private String title;
    private String description;
    private String image;
    private String is_download;
    private String is_internal_share;
    private String is_external_share;
    private String is_share;
    private String module_type;
    private String domain;

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public String getLocal_path() {
        return local_path;
    }

    public void setLocal_path(String local_path) {
        this.local_path = local_path;
    }

    public String getFile_type() {
        return file_type;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }

    public Date getFile_modified_date() {
        return file_modified_date;
    }

    public void setFile_modified_date(Date file_modified_date) {
        this.file_modified_date = file_modified_date;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getKey() {
        return Key;
    }

    public void setKey(String Key) {
        this.Key = Key;
    }

    public String getLastModified() {
        return LastModified;
    }

    public void setLastModified(String LastModified) {
        this.LastModified = LastModified;
    }

    public String getETag() {
        return ETag;
    }

    public void setETag(String ETag) {
        this.ETag = ETag;
    }

    public String getSize() {
        return Size;
    }

    public void setSize(String Size) {
        this.Size = Size;
    }

    public String getModified_at() {
        return modified_at;
    }

    public void setModified_at(String modified_at) {
        this.modified_at = modified_at;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIs_download() {
        return is_download;
    }

    public void setIs_download(String is_download) {
        this.is_download = is_download;
    }

    public String getIs_internal_share() {
        return is_internal_share;
    }

    public void setIs_internal_share(String is_internal_share) {
        this.is_internal_share = is_internal_share;
    }

    public String getIs_external_share() {
        return is_external_share;
    }

    public void setIs_external_share(String is_external_share) {
        this.is_external_share = is_external_share;
    }

    public String getIs_share() {
        return is_share;
    }

    public void setIs_share(String is_share) {
        this.is_share = is_share;
    }

    public String getModule_type() {
        return module_type;
    }

    public void setModule_type(String module_type) {
        this.module_type = module_type;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }
}
