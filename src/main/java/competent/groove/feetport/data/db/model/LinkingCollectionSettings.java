package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;

/**
 * Form setting that links a field of this form to a field of a target collection.
 */
public class LinkingCollectionSettings extends RealmObject {

    private String type;
    private String target_type;
    private String target_canonical_name;
    private String my_linked_field;
    private String target_linked_field;
    private String label;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTarget_type() {
        return target_type;
    }

    public void setTarget_type(String target_type) {
        this.target_type = target_type;
    }

    public String getTarget_canonical_name() {
        return target_canonical_name;
    }

    public void setTarget_canonical_name(String target_canonical_name) {
        this.target_canonical_name = target_canonical_name;
    }

    public String getMy_linked_field() {
        return my_linked_field;
    }

    public void setMy_linked_field(String my_linked_field) {
        this.my_linked_field = my_linked_field;
    }

    public String getTarget_linked_field() {
        return target_linked_field;
    }

    public void setTarget_linked_field(String target_linked_field) {
        this.target_linked_field = target_linked_field;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
