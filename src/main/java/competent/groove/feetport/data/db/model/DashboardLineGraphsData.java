/*
 * Realm-persisted line graph series held as two parallel lists of RealmString entries, one for
 * labels and one for values; nothing here checks that the two lists have the same length.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmList;
import io.realm.RealmObject;

public class DashboardLineGraphsData extends RealmObject {
    public RealmList<RealmString> label;
    public RealmList<RealmString> values;

    public RealmList<RealmString> getLabel() {
        return label;
    }

    public void setLabel(RealmList<RealmString> label) {
        this.label = label;
    }

    public RealmList<RealmString> getValues() {
        return values;
    }

    public void setValues(RealmList<RealmString> values) {
        this.values = values;
    }
}
