/*
 * Stores check-in location settings that Gson reads from JSON and Realm keeps: coordinates and
 * radius as unparsed strings, plus a selfie value.
 */
package competent.groove.feetport.data.db.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class AttendanceIn extends RealmObject {

    /**
     * The JSON key long is a Java keyword, so the field is named _long and exposed through getLong
     * and setLong.
     */
    @SerializedName("long")
    private String _long;
    @SerializedName("lat")
    private String lat;
    @SerializedName("radius")
    private String radius;
    @SerializedName("selfie")
    private Integer selfie;

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLong() {
        return _long;
    }

    public void setLong(String _long) {
        this._long = _long;
    }

    public String getRadius() {
        return radius;
    }

    public void setRadius(String radius) {
        this.radius = radius;
    }

    public Integer getSelfie() {
        return selfie;
    }

    public void setSelfie(Integer selfie) {
        this.selfie = selfie;
    }

}
