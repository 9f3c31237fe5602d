/*
 * Realm-persisted record for one expense item inside a claim trip, keyed by auto_id. It holds
 * amounts, dates, places, location and address, GST details and odometer readings. It refers to
 * its trip by the string trip_id. Every field is public and also has a getter and setter, and none
 * of them validate or derive anything.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class ClaimTripItemData extends RealmObject {
    /**
     * Realm allows only one stored object per primary key value, and it will not let the key of an
     * already managed object be changed. getId and setId read and write this field.
     */
    @PrimaryKey
    public String auto_id;

    /**
     * The trip is held as a plain string, not a Realm link, so nothing in this class checks that a
     * matching ClaimTrips row exists.
     */
    public String trip_id;

    public String type;

    public String mode;

    /**
     * The claimed amount is a double, but approved_value below is a string, so any comparison
     * between them needs parsing first.
     */
    public double value;

    /**
     * This value is exposed through getTravel_bill_proof and setTravel_bill_proof, not through
     * accessors named after the field.
     */
    public String attachment;

    public String approved_value;

    /**
     * The from and to dates are stored independently, and nothing here enforces that from_date
     * comes before to_date.
     */
    public Date from_date;

    public Date to_date;

    public String from_place;

    public String to_place;

    public String status;

    public String merchant;

    public String country;

    public String city;

    public String state;

    public String sub_type;

    public String remarks;

    public String gst_value;

    public String approved_remarks;

    public String tags;

    public String attachment_type;

    /**
     * GST is flagged by a string, and the amount in gst_value is a string as well, so both are
     * interpreted by callers.
     */
    public String is_gst;

    public String mileage_type;

    /**
     * The start reading, the end reading and the distance are separate strings, and nothing in
     * this class computes distance from the two readings.
     */
    public String start_reading;

    public String end_reading;

    public String distance;

    /**
     * The creation time is set only through the setter or the public field, never automatically.
     */
    public Date created_date;

    public String address1;

    public String address2;

    public String postal_code;

    public String getTrip_id() {
        return trip_id;
    }

    public String getType() {
        return type;
    }

    public String getMode() {
        return mode;
    }

    public double getValue() {
        return value;
    }

    public Date getFrom_date() {
        return from_date;
    }

    public Date getTo_date() {
        return to_date;
    }

    public String getFrom_place() {
        return from_place;
    }

    public String getTo_place() {
        return to_place;
    }

    public String getStatus() {
        return status;
    }

    public String getMerchant() {
        return merchant;
    }

    public String getCountry() {
        return country;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getSub_type() {
        return sub_type;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getGst_value() {
        return gst_value;
    }

    public String getApproved_remarks() {
        return approved_remarks;
    }

    public String getTags() {
        return tags;
    }

    public String getAttachment_type() {
        return attachment_type;
    }

    public String getIs_gst() {
        return is_gst;
    }

    public String getMileage_type() {
        return mileage_type;
    }

    public String getStart_reading() {
        return start_reading;
    }

    public String getEnd_reading() {
        return end_reading;
    }

    public String getDistance() {
        return distance;
    }

    public Date getCreated_date() {
        return created_date;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getPostal_code() {
        return postal_code;
    }

    public String getApproved_value() {
        return approved_value;
    }

    /**
     * Returns the primary key auto_id under the general name getId.
     */
    public String getId() {
        return auto_id;
    }

    /**
     * Returns the attachment field under a different name.
     */
    public String getTravel_bill_proof() {
        return attachment;
    }

    public void setTrip_id(String trip_id) {
        this.trip_id = trip_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public void setFrom_date(Date from_date) {
        this.from_date = from_date;
    }

    public void setTo_date(Date to_date) {
        this.to_date = to_date;
    }

    public void setFrom_place(String from_place) {
        this.from_place = from_place;
    }

    public void setTo_place(String to_place) {
        this.to_place = to_place;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setMerchant(String merchant) {
        this.merchant = merchant;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setSub_type(String sub_type) {
        this.sub_type = sub_type;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setGst_value(String gst_value) {
        this.gst_value = gst_value;
    }

    public void setApproved_remarks(String approved_remarks) {
        this.approved_remarks = approved_remarks;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setAttachment_type(String attachment_type) {
        this.attachment_type = attachment_type;
    }

    public void setIs_gst(String is_gst) {
        this.is_gst = is_gst;
    }

    public void setMileage_type(String mileage_type) {
        this.mileage_type = mileage_type;
    }

    public void setStart_reading(String start_reading) {
        this.start_reading = start_reading;
    }

    public void setEnd_reading(String end_reading) {
        this.end_reading = end_reading;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setCreated_date(Date created_date) {
        this.created_date = created_date;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setPostal_code(String postal_code) {
        this.postal_code = postal_code;
    }

    public void setApproved_value(String approved_value) {
        this.approved_value = approved_value;
    }

    public void setTravel_bill_proof(String attachment) {
        this.attachment = attachment;
    }

    /**
     * Writes the primary key, so on an object that Realm already manages this call is refused.
     */
    public void setId(String auto_id) {
        this.auto_id = auto_id;
    }
}
