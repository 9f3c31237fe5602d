package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;

/**
 * Media settings of a form field: the orientation its photo is taken in.
 */
public class MediaSettings extends RealmObject {

    private String orientation;

    public String getOrientation() {
        return orientation;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }
}
