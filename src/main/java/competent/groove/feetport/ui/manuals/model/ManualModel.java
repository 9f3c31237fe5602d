/*
 * Mutable holder for one manual item, with every value kept as a String and no parsing or checks
 * in any setter. Some fields start as empty strings and others have no initialiser and start null,
 * so a getter returns "" or null for an unset value depending on which group the field is in.
 * Callers that test for "no value" must handle both cases. Some setters have no matching getter
 * here, and the group declared after the setters has getters only.
 */
package competent.groove.feetport.ui.manuals.model;

public class ManualModel {
    /**
     * These fields and the other string fields given "" return an empty string before their setter
     * runs, unless a caller passes null in later.
     */
    private String type = "";
    private String label = "";
    private String prefix = "";
    private String Key = "";
    private String LastModified = "";
    private String ETag = "";
    private String Size = "";
    private String modified_at = "";
    private String link = "";
    private String title ="";
    private String description ="";
    private String image ="";
    /**
     * From url through model_type, and for file_label_name, there is no initialiser, so the
     * getters return null until the setter is called.
     */
    private String url;
    private String level_id;
    private String levels_name;
    private String file_id;
    private String is_share;
    private String is_internal_share;
    private String is_external_share;
    private String is_download;
    private String topic_id;
    private String local_path = "";
    private String model_type;
    private String validation = "";
    private String min_time_to_read = "";
    private String time_to_read = "";
    private String file_label_name;

    /**
     * The parameter name and the field name differ, but the value is stored unchanged.
     */
    public void setFileLabelName(String label_name) {
        this.file_label_name = label_name;
    }

    /**
     * Share and download flags are stored as raw strings, so whatever text the caller passes,
     * including null, comes back from the getter as is.
     */
    public void  setIsExternalShare(String is_external_share) {
        this.is_external_share = is_external_share;

    }

    public void  setIsInternalShare(String is_internal_share) {
        this.is_internal_share = is_internal_share;

    }

    public void  setIsShare(String is_share) {
        this.is_share = is_share;
    }

    /**
     * The capitalised field name Key shadows nothing else; this.Key is needed only because the
     * parameter has the same name.
     */
    public void setKey(String Key) {
        this.Key = Key;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLastModified(String LastModified) {
        this.LastModified = LastModified;
    }

    public void setLevelId(String level_id) {
        this.level_id = level_id;

    }

    public void setLevelsName(String levels_name) {
        this.levels_name = levels_name;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLocalPath(String local_path) {
        this.local_path = local_path;
    }

    /**
     * min_time_to_read starts as "" and is set here. Unlike time_to_read, it has no getter in this
     * class.
     */
    public void setMinTimeToRead(String min_time_to_read) {
        this.min_time_to_read = min_time_to_read;
    }

    public void setModelType(String model_type) {
        this.model_type = model_type;
    }

    public void setModifiedAt(String modified_at) {
        this.modified_at = modified_at;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setSize(String Size) {
        this.Size = Size;
    }

    public void setTimeToRead(String time_to_read) {
        this.time_to_read = time_to_read;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopicId(String topic_id) {
        this.topic_id = topic_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
            this.url = url;
    }

    public void setValidation(String validation) {
        this.validation = validation;
    }

    /**
     * description starts as "", so this returns null only if setDescription was called with null.
     */
    public String getDescription() {
        return description;
    }

    public String getFileId() {
        return file_id;
    }

    public String getImage() {
        return image;
    }

    /**
     * is_download has no initialiser, so this returns null when setIsDownload was never called.
     */
    public String getIsDownload() {
        return is_download;
    }

    public String getIsExternalShare(){
        return is_external_share;
    }

    public String getIsInternalShare(){
        return is_internal_share;
    }

    public String getIsShare(){
        return is_share;
    }

    public String getKey() {
        return this.Key;
    }

    public String getLabel() {
        return this.label;
    }

    public String getLevelId() {
        return this.level_id;
    }

    public String getLevelsName() {
        return this.levels_name;
    }

    public String getLink() {
        return this.link;
    }

    public String getLocalPath() {
        return this.local_path;
    }

    public String getModelType() {
        return this.model_type;
    }

    /**
     * Returns "" rather than null when setTimeToRead was never called.
     */
    public String getTimeToRead() {
        return this.time_to_read;
    }

    public String getTitle() {
        return this.title;
    }

    public String getTopicId() {
        return this.topic_id;
    }

    public String getType() {
        return this.type;
    }

    public String getUrl() {
        return this.url;
    }

    public String getValidation() {
        return this.validation;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * ETag is written here but not read anywhere in this class.
     */
    public void setETag(String ETag) {
       this.ETag = ETag;
    }

    /**
     * file_id is null until this runs, which is what getFileId returns before then.
     */
    public void setFileId(String file_id) {
        this.file_id = file_id;
    }

    public void setImage(String image) {
       this.image = image;
    }

    public void setIsDownload(String is_download) {
    this.is_download = is_download;
    }

    /**
     * These six fields are declared apart from the others and have no initialiser. Each getter
     * below returns null while its field is unassigned.
     */
    private String name;
    private String imageUrl;
    private String category;
    private String fileUrl;
    private String level;
    private String fileName;

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCategory() {
        return category;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getLevel() {
        return level;
    }

    public String getFileName() {
        return fileName;
    }
}
