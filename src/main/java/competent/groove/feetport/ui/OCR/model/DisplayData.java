/*
 * Holds one label, value and type as strings with getters and setters; the label starts as
 * "Select" and the other two start empty rather than null.
 */
package competent.groove.feetport.ui.OCR.model;

public class DisplayData {
    private String label_name = "Select";
    private String value = "";
    private String type = "";

    public String getLabelName() {
        return label_name;
    }

    public void setLabelName(String label_name) {
        this.label_name = label_name;
    }
    public String getType() {
        return type;
    }
    public void setType(String type) {
        this.type = type;
    }
    public String getValue() {
        return value;
    }
    public void setValue(String value) {
        this.value = value;
    }

}
