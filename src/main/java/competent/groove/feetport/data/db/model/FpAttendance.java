package competent.groove.feetport.data.db.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_FpAttendanceRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class FpAttendance extends RealmObject
        implements competent_groove_feetport_data_db_model_FpAttendanceRealmProxyInterface {

    /**
     * The annotation fixes the JSON key, so renaming the Java field alone keeps the key the same.
     * is_bio and is_self are boxed Integers, so a missing key leaves them null rather than 0; the
     * String flags are null in that case too.
     */
    @SerializedName("is_bio")
    private Integer is_bio;
    @SerializedName("is_voice")
    private String is_voice;
    @SerializedName("is_geo")
    private String is_geo;
    @SerializedName("mandatoryGeoFence")
    private String mandatoryGeoFence;
    @SerializedName("is_self")
    private Integer is_self;
    @SerializedName("is_facial")
    private String is_facial;
    @SerializedName("is_nfc")
    private String is_nfc;
    /**
     * Gson builds each nested object from the JSON object under its key, and leaves the field null
     * when the key is absent.
     */
    @SerializedName("attend_in")
    private AttendanceIn attend_in;
    @SerializedName("attend_out")
    private AttendanceOut attend_out;

    /**
     * Gson calls this no-arg constructor to create an instance, then sets the private fields by
     * reflection, so deserialization does not go through the realmSet$ methods.
     */
    public FpAttendance() {
        // Realm proxies need their object context set up on construction.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public AttendanceIn getAttend_in() {
        return realmGet$attend_in();
    }

    public AttendanceOut getAttend_out() {
        return realmGet$attend_out();
    }

    /**
     * May return null, as can getIs_self. Unboxing either result into an int throws
     * NullPointerException in that case.
     */
    public Integer getIs_bio() {
        return realmGet$is_bio();
    }

    public String getIs_facial() {
        return realmGet$is_facial();
    }

    public String getIs_geo() {
        return realmGet$is_geo();
    }

    public String getIs_nfc() {
        return realmGet$is_nfc();
    }

    public Integer getIs_self() {
        return realmGet$is_self();
    }

    public String getIs_voice() {
        return realmGet$is_voice();
    }

    public String getMandatoryGeoFence() {
        return realmGet$mandatoryGeoFence();
    }

    public void setAttend_in(AttendanceIn attend_in) {
        realmSet$attend_in(attend_in);
    }

    public void setAttend_out(AttendanceOut attend_out) {
        realmSet$attend_out(attend_out);
    }

    public void setIs_bio(Integer is_bio) {
        realmSet$is_bio(is_bio);
    }

    public void setIs_facial(String is_facial) {
        realmSet$is_facial(is_facial);
    }

    public void setIs_geo(String is_geo) {
        realmSet$is_geo(is_geo);
    }

    public void setIs_nfc(String is_nfc) {
        realmSet$is_nfc(is_nfc);
    }

    /**
     * Accepts null, which is stored as is rather than turned into 0.
     */
    public void setIs_self(Integer is_self) {
        realmSet$is_self(is_self);
    }

    public void setIs_voice(String is_voice) {
        realmSet$is_voice(is_voice);
    }

    public void setMandatoryGeoFence(String mandatoryGeoFence) {
        realmSet$mandatoryGeoFence(mandatoryGeoFence);
    }

    @Override
    public Integer realmGet$is_bio() {
        return is_bio;
    }

    @Override
    public String realmGet$is_voice() {
        return is_voice;
    }

    @Override
    public String realmGet$is_geo() {
        return is_geo;
    }

    @Override
    public Integer realmGet$is_self() {
        return is_self;
    }

    @Override
    public String realmGet$is_facial() {
        return is_facial;
    }

    @Override
    public String realmGet$is_nfc() {
        return is_nfc;
    }

    @Override
    public AttendanceIn realmGet$attend_in() {
        return attend_in;
    }

    @Override
    public AttendanceOut realmGet$attend_out() {
        return attend_out;
    }

    @Override
    public void realmSet$is_bio(Integer is_bio) {
        this.is_bio = is_bio;
    }

    @Override
    public void realmSet$is_voice(String is_voice) {
        this.is_voice = is_voice;
    }

    @Override
    public void realmSet$is_geo(String is_geo) {
        this.is_geo = is_geo;
    }

    @Override
    public void realmSet$is_self(Integer is_self) {
        this.is_self = is_self;
    }

    @Override
    public void realmSet$is_facial(String is_facial) {
        this.is_facial = is_facial;
    }

    @Override
    public void realmSet$is_nfc(String is_nfc) {
        this.is_nfc = is_nfc;
    }

    @Override
    public void realmSet$attend_in(AttendanceIn attend_in) {
        this.attend_in = attend_in;
    }

    @Override
    public void realmSet$attend_out(AttendanceOut attend_out) {
        this.attend_out = attend_out;
    }

    /**
     * This accessor pair follows the same pattern as the others: mandatoryGeoFence is read and
     * written as a String, with no check on its contents.
     */
    @Override
    public String realmGet$mandatoryGeoFence() {
        return mandatoryGeoFence;
    }

    @Override
    public void realmSet$mandatoryGeoFence(String mandatoryGeoFence) {
        this.mandatoryGeoFence = mandatoryGeoFence;
    }
}
