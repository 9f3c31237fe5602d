/*
 * Realm-persisted OCR configuration made of four free-form strings. ClaimManagementSettings keeps
 * a list of these records, and nothing here validates the strings.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;

public class ClaimOCRSettings extends RealmObject {
    private String library;

    private String ml;

    /**
     * The field name is used exactly as spelled, and Realm takes its schema property name from it,
     * so renaming it changes the stored schema.
     */
    private String template_seperatar;

    private String template;

    public String getLibrary() {
        return library;
    }

    public String getMl() {
        return ml;
    }

    public String getTemplate() {
        return template;
    }

    public String getTemplate_seperatar() {
        return template_seperatar;
    }

    public void setLibrary(String library) {
        this.library = library;
    }

    public void setMl(String ml) {
        this.ml = ml;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public void setTemplate_seperatar(String template_seperatar) {
        this.template_seperatar = template_seperatar;
    }
}
