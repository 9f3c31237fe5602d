package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;

/**
 * One leave purpose the user may pick, as listed in the login user's settings. minimum_day, kept
 * as text, is the number of leave days from which a supporting document is asked for.
 */
public class LeavePurpose extends RealmObject {

    private String title;
    private String auto_id;
    private String minimum_day;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuto_id() {
        return auto_id;
    }

    public void setAuto_id(String auto_id) {
        this.auto_id = auto_id;
    }

    public String getMinimum_day() {
        return minimum_day;
    }

    public void setMinimum_day(String minimum_day) {
        this.minimum_day = minimum_day;
    }
}
