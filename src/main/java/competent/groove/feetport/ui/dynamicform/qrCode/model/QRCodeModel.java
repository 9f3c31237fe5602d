/*
 * Holds one row of scanned QR data: the scanned value, the form field label it is matched to, the
 * labels offered for re-matching, and two flags saying whether the text and the spinner are
 * disabled. Both flags default to false, and labelsList stays null until set.
 */
package competent.groove.feetport.ui.dynamicform.qrCode.model;

import java.util.List;

public class QRCodeModel {
    /**
     * Defaults to the same "Select" text the presenter puts first in its generic label list.
     */
    private String label_name = "Select";
    private String value = "";
    private String type = "";
    private String value_to_display = "";

    private boolean is_text_disable = false;
    private boolean is_spinner_disable = false;

    public boolean isSpinnerDisable() {
        return is_spinner_disable;
    }

    public boolean isTextDisable() {
        return is_text_disable;
    }

    /**
     * Stored by reference, not copied; unmatched rows from the presenter all receive the same
     * shared generic list.
     */
    private List<String> labelsList;

    public void setSpinnerDisable(boolean is_spinner_disable) {
        this.is_spinner_disable = is_spinner_disable;
    }

    public void setTextDisable(boolean is_text_disable) {
        this.is_text_disable = is_text_disable;
    }

    public String getValueToDisplay() {
        return value_to_display;
    }

    public void setValueToDisplay(String value_to_display) {
        this.value_to_display = value_to_display;
    }

    public String getLabelName() {
        return label_name;
    }

    public void setLabelName(String label_name) {
        this.label_name = label_name;
    }

    public List<String> getLabelsList() {
        return labelsList;
    }

    public void setLabelsList(List<String> labelsList) {
        this.labelsList = labelsList;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
