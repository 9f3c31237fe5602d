/*
 * Realm-persisted single graph point pairing a text label with a float value; despite the plural
 * name, values holds one number.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;

public class DashboardGraphsData extends RealmObject {
    private String label;
    private float values;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public float getValues() {
        return values;
    }

    public void setValues(float values) {
        this.values = values;
    }
}
