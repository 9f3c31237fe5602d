/*
 * Holds one template's id, name and scanner text through plain getters and setters. It also has a
 * scannerType value that has a getter but no setter in this class.
 */
package competent.groove.feetport.ui.dynamicform.activity.model;

public class TemplateConfigModel{


    private String auto_id;
    private String template_name;
    private String template_scanner;

    public String getAutoId() {
        return auto_id;
    }

    public String getTemplateName() {
        return template_name;
    }

    public String getTemplateScanner() {
        return template_scanner;
    }

    public void setAutoId(String auto_id) {
        this.auto_id = auto_id;
    }

    public void setTemplateName(String template_name) {
        this.template_name = template_name;
    }

    public void setTemplateScanner(String template_scanner) {
        this.template_scanner = template_scanner;
    }

    /**
     * Not assigned anywhere in this class, so on a plain new instance it reads null.
     */
    private String scannerType;

    public String getScannerType() {
        return scannerType;
    }
}
