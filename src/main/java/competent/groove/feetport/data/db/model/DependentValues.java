/*
 * Realm-persisted object holding a single label string, with no key or other fields.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;

public class DependentValues extends RealmObject {
    private String label;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
