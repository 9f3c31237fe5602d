/*
 * Realm-persisted record for one file module entry, keyed by auto_id, with module identifiers,
 * label, type, a creation Date and a linked FileModulesMetaData holding its permission settings.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class FileModules extends RealmObject {
    /**
     * auto_id must be unique among stored FileModules; module_id is a separate field with no
     * uniqueness rule.
     */
    @PrimaryKey
    private String auto_id;
    private String module_id;
    private String module;
    private String label;
    private String type;
    /**
     * Kept as a java.util.Date, unlike the text dates in FollowUpMetaData.
     */
    private Date created_at;
    /**
     * A link to another Realm object, null until set; the linked metadata is stored as its own
     * row.
     */
    private FileModulesMetaData meta;

    /**
     * Empty public constructor that Realm needs to create instances.
     */
    public FileModules() {
    }

    public String getAuto_id() {
        return auto_id;
    }

    public void setAuto_id(String auto_id) {
        this.auto_id = auto_id;
    }

    public String getModule_id() {
        return module_id;
    }

    public void setModule_id(String module_id) {
        this.module_id = module_id;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Date getCreated_at() {
        return created_at;
    }

    public void setCreated_at(Date created_at) {
        this.created_at = created_at;
    }

    public FileModulesMetaData getMeta() {
        return meta;
    }

    public void setMeta(FileModulesMetaData meta) {
        this.meta = meta;
    }
}
