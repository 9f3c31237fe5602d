/*
 * Mutable holder for one beat plan entry. It holds outlet and owner identity, territory, route,
 * phone, visit time, distance text, notes, remarks, a tag, options, extra key-value pairs, three
 * priorities, a status label, and a further block of customer, location, task and form values. It
 * has no logic beyond getters and setters. Unlike BeatPlanItem it is not Parcelable, so it is
 * handed around as a plain object, for example in the list that BeatListView.showBeatPlans
 * receives.
 */
package competent.groove.feetport.ui.beatPlan.model;

import java.util.HashMap;
import java.util.List;

public class BeatPlanInfo {

    /**
     * All text fields start as null and nothing here trims or validates them, so callers must
     * handle null and blank values themselves.
     */
    private String outletId, beatName, ownerName, ownerId,
            territory, phone, visitTime, distanceText, lastVisited,notes,remarks;
    private String tag, routeName;
    /**
     * setExtras and setOptions store the caller's references, and the getters return those same
     * objects, so changes the caller makes afterwards show through.
     */
    private HashMap<String, String> extras;
    private List<String> options;
    /**
     * The three priorities can also be read through getPriority1, getPriority2 and getPriority3,
     * which return these same fields.
     */
    private String priorityOne, priorityTwo, priorityThree, statusLabel;

    public void setLastVisited(String lastVisited) {
        this.lastVisited = lastVisited;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setOutletId(String outletId) {
        this.outletId = outletId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setVisitTime(String visitTime) {
        this.visitTime = visitTime;
    }

    public void setDistanceText(String distanceText) {
        this.distanceText = distanceText;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTerritory(String territory) {
        this.territory = territory;
    }

    public void setBeatName(String beatName) {
        this.beatName = beatName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public void setNotes(String notes) { this.notes = notes;}

    public void setExtras(HashMap<String, String> extras) {
        this.extras = extras;
    }

    public String getTag() {
        return tag;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<String> getOptions() {
        return options;
    }

    public String getPriorityOne() {
        return priorityOne;
    }

    public String getPriorityTwo() {
        return priorityTwo;
    }

    public String getStatusLabel() {
        return statusLabel;
    }

    public String getPriorityThree() {
        return priorityThree;
    }

    public String getLastVisited() {
        return lastVisited;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getOutletId() {
        return outletId;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getVisitTime() {
        return visitTime;
    }

    public String getDistanceText() {
        return distanceText;
    }

    public String getPhone() {
        return phone;
    }

    public String getTerritory() {
        return territory;
    }

    public String getBeatName() {
        return beatName;
    }

    public String getRouteName() {
        return routeName;
    }

    public String getNotes() {
        return notes;
    }

    public HashMap<String, String> getExtras() {
        return extras;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setRemarks(String remarks) { this.remarks = remarks;}

    public void setOptions(List<String> options) {
        this.options = options;
    }


    public void setPriorityOne(String priorityOne) {
        this.priorityOne = priorityOne;
    }

    public void setPriorityTwo(String priorityTwo) {
        this.priorityTwo = priorityTwo;
    }

    public void setStatusLabel(String statusLabel) {
        this.statusLabel = statusLabel;
    }

    public void setPriorityThree(String priorityThree) {
        this.priorityThree = priorityThree;
    }

    /**
     * Of the fields from here down, only address has a setter in this class; the others are read
     * through getters only.
     */
    private String latitude;
    private String longitude;
    private String customerId;
    private String customerName;
    private String customerType;
    private String address;
    private String city;
    private String taskId;
    private String extraData;
    private String status;
    private String actionData;
    private String distance;
    private String callout;
    private String formData;
    private String additionalValue;
    private String lastMetDate;

    /**
     * Alias of getPriorityOne: both return priorityOne, so either name gives the same value.
     */
    public String getPriority1() {
        return priorityOne;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerType() {
        return customerType;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getExtraData() {
        return extraData;
    }

    public String getStatus() {
        return status;
    }

    public String getActionData() {
        return actionData;
    }

    /**
     * distance is a separate field from distanceText above, with its own getter. Setting one
     * leaves the other as it was.
     */
    public String getDistance() {
        return distance;
    }

    public String getCallout() {
        return callout;
    }

    public String getFormData() {
        return formData;
    }

    public String getAdditionalValue() {
        return additionalValue;
    }

    public String getPriority2() {
        return priorityTwo;
    }

    public String getPriority3() {
        return priorityThree;
    }

    /**
     * lastMetDate is separate from lastVisited, so setLastVisited does not change what this
     * returns.
     */
    public String getLastMetDate() {
        return lastMetDate;
    }
}
