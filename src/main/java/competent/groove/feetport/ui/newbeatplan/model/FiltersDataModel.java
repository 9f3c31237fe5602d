/*
 * Holds one filter entry as five text values and one boolean, each with a plain getter and setter
 * that store and return values unchanged; the text values start as null.
 */
package competent.groove.feetport.ui.newbeatplan.model;

/**
 * Modal class for List Data
 */
public class FiltersDataModel {
    private String auto_id;
    private String description;
    private String icon_name;
    private String meta;
    private String title;
    /**
     * Defaults to false; its accessors drop the is prefix, so setAddedToBottom writes it and
     * isAddedToBottom reads it.
     */
    private boolean isAddedToBottom;

    public String getAutoId(){
        return auto_id;
    }

    public String getDescription(){
        return description;
    }

    public String getIconName() {
        return icon_name;
    }

    public String getMeta() {
        return meta;
    }

    public String getTitle() {
        return title;
    }

    public boolean isAddedToBottom() {
        return isAddedToBottom;
    }

    public void setAddedToBottom(boolean addedToBottom) {
        isAddedToBottom = addedToBottom;
    }

    public void setAutoId(String auto_id) {
        this.auto_id = auto_id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIconName(String icon_name) {
        this.icon_name = icon_name;
    }

    public void setMeta(String meta) {
        this.meta = meta;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
