package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;

/**
 * Media settings of a form field: the orientation its photo is taken in, its quality ("1" half,
 * "3" 70%, else full size) and its stamp: overlay_coordinates ("true" leaves the photo unstamped, as
 * CameraPresenter reads it) and overlay_date ("date", "time" or "timestamp" across the top).
 */
public class MediaSettings extends RealmObject {

    private String orientation;
    private String quality;
    private String overlay_coordinates;
    private String overlay_date;

    public String getQuality() {
        return quality;
    }

    public String getOverlay_coordinates() {
        return overlay_coordinates;
    }

    public String getOverlay_date() {
        return overlay_date;
    }

    public String getOrientation() {
        return orientation;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }
}
