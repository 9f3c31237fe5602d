/*
 * Realm-persisted claim trip keyed by id. It holds the destinations, the date range, the claimed
 * and approved amounts, a stage number, a status string and a flag. It also keeps per-category
 * item counters for travel, stay, fuel, food and other. The counters are plain ints set through
 * their setters, and nothing in this class recounts them from item records.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class ClaimTrips extends RealmObject {
    /**
     * The primary key is unique per stored trip, and Realm refuses to change it once the object is
     * managed.
     */
    @PrimaryKey
    public String id;

    public String from_destination;

    public String to_destination;

    /**
     * The claimed total is stored as its own value here, not summed from item rows by this class.
     */
    public double amount;

    /**
     * Stage is a bare integer whose meaning is decided by callers.
     */
    public int stage;

    public Date from_date;

    public Date to_date;

    public String status;

    /**
     * Each category counter starts at zero and changes only when a caller sets it.
     */
    public int travel_counts;

    public int stay_counts;

    public int fuel_counts;

    public int food_counts;

    public int other_counts;

    /**
     * Defaults to zero through the constructor below.
     */
    public int flagged_status;

    /**
     * Unlike in ClaimTripItemData, the approved amount here is a double.
     */
    public double approved_value;

    public Date created_date;

    public Date modified_date;

    /**
     * This no-argument constructor also serves Realm, which needs one to create instances. Setting
     * flagged_status to zero matches the int default, so the statement only makes the starting
     * value explicit.
     */
    public ClaimTrips() {
        flagged_status = 0;
    }

    public String getFrom_destination() {
        return from_destination;
    }

    public String getTo_destination() {
        return to_destination;
    }

    public int getTravel_counts() {
        return travel_counts;
    }

    public int getStay_counts() {
        return stay_counts;
    }

    public int getFuel_counts() {
        return fuel_counts;
    }

    public int getFood_counts() {
        return food_counts;
    }

    public int getOther_counts() {
        return other_counts;
    }

    public String getStatus() {
        return status;
    }

    public int getStage() {
        return stage;
    }

    public String getId() {
        return id;
    }

    public Date getFrom_date() {
        return from_date;
    }

    public Date getTo_date() {
        return to_date;
    }

    public Date getModified_date() {
        return modified_date;
    }

    public double getApproved_value() {
        return approved_value;
    }

    public double getAmount() {
        return amount;
    }

    public void setTravel_counts(int travel_counts) {
        this.travel_counts = travel_counts;
    }

    public void setStay_counts(int stay_counts) {
        this.stay_counts = stay_counts;
    }

    public void setFuel_counts(int fuel_counts) {
        this.fuel_counts = fuel_counts;
    }

    public void setFood_counts(int food_counts) {
        this.food_counts = food_counts;
    }

    public void setOther_counts(int other_counts) {
        this.other_counts = other_counts;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public void setFrom_destination(String from_destination) {
        this.from_destination = from_destination;
    }

    public void setTo_destination(String to_destination) {
        this.to_destination = to_destination;
    }

    public void setFrom_date(Date from_date) {
        this.from_date = from_date;
    }

    public void setTo_date(Date to_date) {
        this.to_date = to_date;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setModified_date(Date modified_date) {
        this.modified_date = modified_date;
    }

    public void setApproved_value(double approved_value) {
        this.approved_value = approved_value;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    /**
     * The created and modified dates are caller-supplied, and no setter here updates modified_date
     * automatically.
     */
    public Date getCreated_date() {
        return created_date;
    }

    public void setCreated_date(Date created_date) {
        this.created_date = created_date;
    }

    public int getFlagged_status() {
        return flagged_status;
    }

    public void setFlagged_status(int flagged_status) {
        this.flagged_status = flagged_status;
    }
}
