package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;

/**
 * Form setting for reading text from a captured image: which template and library to use and the
 * separator the template uses.
 */
public class OCRSettings extends RealmObject {

    private String template;
    private String library;
    private String template_seperatar;
    private String ml;

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public String getLibrary() {
        return library;
    }

    public void setLibrary(String library) {
        this.library = library;
    }

    public String getTemplate_seperatar() {
        return template_seperatar;
    }

    public void setTemplate_seperatar(String template_seperatar) {
        this.template_seperatar = template_seperatar;
    }

    public String getMl() {
        return ml;
    }

    public void setMl(String ml) {
        this.ml = ml;
    }
}
