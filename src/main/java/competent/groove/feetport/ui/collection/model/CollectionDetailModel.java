/*
 * Holds five string values for one collection detail entry. Each value has a getter and setter in
 * camel case that maps onto a snake_case field, for example getColValue reads col_value. No value
 * is checked when it is set, and every field starts as null.
 */
package competent.groove.feetport.ui.collection.model;

public class CollectionDetailModel {

    private String col_value, icon_name, interface_id, label_name, sub_type;

    public String getColValue() {
        return col_value;
    }

    public void setColValue(String col_value) {
        this.col_value = col_value;
    }

    public String getIconName() {
        return icon_name;
    }

    public void setIconName(String icon_name) {
        this.icon_name = icon_name;
    }

    public String getInterfaceId() {
        return interface_id;
    }

    public void setInterfaceId(String interface_id) {
        this.interface_id = interface_id;
    }

    public String getLabelName() {
        return label_name;
    }

    public void setLabelName(String label_name) {
        this.label_name = label_name;
    }

    public String getSubType() {
        return sub_type;
    }

    public void setSubType(String sub_type) {
        this.sub_type = sub_type;
    }
}
