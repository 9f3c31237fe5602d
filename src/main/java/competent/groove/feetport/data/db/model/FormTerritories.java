/*
 * Realm-persisted territory entry of four strings; Lombok generates the setters, and since each
 * getter is written by hand below, Lombok adds no getter here.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class FormTerritories extends RealmObject {

    private String code;
    private String name;
    private String hierarchy;
    private String activity;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getHierarchy() {
        return hierarchy;
    }

    public String getActivity() {
        return activity;
    }
}
