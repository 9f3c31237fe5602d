/*
 * Realm-persisted pair that stores a check-in field name and its value as two plain strings, with
 * nothing here checking or linking either of them.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;

public class ChecknAddressFields extends RealmObject {
    private String checkin_value;

    private String checkin_field;


    public String getCheckin_value() {
        return checkin_value;
    }

    public String getCheckin_field() {
        return checkin_field;
    }

    public void setCheckin_value(String checkin_value) {
        this.checkin_value = checkin_value;
    }

    public void setCheckin_field(String checkin_field) {
        this.checkin_field = checkin_field;
    }
}
