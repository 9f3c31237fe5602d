/*
 * Carries one row of list or map data as mutable text fields, each read and written through its
 * own getter and setter, plus an optional string-to-string map held in valuesData. Nothing is
 * parsed, computed or validated: every setter stores its argument as given, null included, and the
 * matching getter returns that same reference. The first block of fields starts as empty strings.
 * The map and the block declared after setCallState start as null. Callers must therefore handle
 * both empty and null values, depending on the field.
 */
package competent.groove.feetport.ui.newbeatplan.model;

import java.util.HashMap;

/**
 * Modal class for list and map data
 */
public class DataModel {

    /**
     * A getter in this block called before its setter returns an empty string rather than null; a
     * setter given null replaces that default, and the getter then returns null.
     */
    private String id = "";
    private String col1 = "";
    private String col2 = "";
    private String percentage_time = "";
    private String created = "";
    private String created_date = "";
    private String last_used = "";
    private String contacted = "";
    private String contacted_date = "";
    private String stage = "";
    /**
     * Distance, latitude and longitude are kept as text exactly as set; for example
     * setLatitude("12.5") stores the String "12.5", so any numeric parsing and its error handling
     * belong to callers.
     */
    private String distance = "";
    private String latitude = "";
    private String longitude = "";
    private String assigned_activity = "";
    private String icon_name = "";
    private String color = "";
    private String phone_number = "";
    private String address = "";
    private String email = "";
    /**
     * Starts as null, unlike the string fields above, so getValuesData returns null until
     * setValuesData has been called.
     */
    private HashMap<String, String> valuesData;

    /**
     * The call pair and the sms pair below are stored independently; nothing here keeps a state
     * and its timestamp in step, so setting one leaves the other at its previous value.
     */
    private String call_state = "";
    private String call_timestamp = "";

    private String sms_state = "";
    private String sms_timestamp = "";

    /**
     * Setter and getter names are camelCase while the fields are snake_case: setCallTimestamp
     * writes call_timestamp, which getCallTimestamp returns.
     */
    public void setCallTimestamp(String call_timestamp) {
        this.call_timestamp = call_timestamp;
    }

    public void setCol1(String col1) {
        this.col1 = col1;
    }

    public void setCol2(String col2) {
        this.col2 = col2;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setContacted(String contacted) {
        this.contacted = contacted;
    }

    public void setContactedDate(String contacted_date) {
        this.contacted_date = contacted_date;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setCreatedDate(String created_date) {
        this.created_date = created_date;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastUsed(String last_used) {
        this.last_used = last_used;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setPercentageTime(String percentage_time) {
        this.percentage_time = percentage_time;
    }

    public void setPhoneNumber(String phone_number) {
        this.phone_number = phone_number;
    }

    public void setSmsState(String sms_state) {
        this.sms_state = sms_state;
    }

    public void setSmsTimestamp(String sms_timestamp) {
        this.sms_timestamp = sms_timestamp;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    /**
     * Keeps the caller's map object itself, not a copy, so later changes to that map are visible
     * through getValuesData.
     */
    public void setValuesData(HashMap<String, String> valuesData) {
        this.valuesData = valuesData;
    }

    public String getAddress() {
        return address;
    }

    public String getAssignedActivity() {
        return assigned_activity;
    }

    public String getCallState() {
        return call_state;
    }

    public String getCallTimestamp() {
        return call_timestamp;
    }

    public String getCol1() {
        return col1;
    }

    public String getCol2() {
        return col2;
    }

    public String getColor() {
        return color;
    }

    public String getContacted() {
        return contacted;
    }

    public String getContactedDate() {
        return contacted_date;
    }

    public String getCreated() {
        return created;
    }

    public String getCreatedDate() {
        return created_date;
    }

    public String getDistance() {
        return distance;
    }

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    public String getLastUsed() {
        return last_used;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getPercentageTime() {
        return percentage_time;
    }

    public String getPhoneNumber() {
        return phone_number;
    }

    public String getSmsState() {
        return sms_state;
    }

    public String getSmsTimestamp() {
        return sms_timestamp;
    }

    public String getStage() {
        return stage;
    }

    /**
     * Returns the stored map itself, so a caller that edits it changes this model; the result is
     * null until setValuesData is called.
     */
    public HashMap<String, String> getValuesData() {
        return valuesData;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAssignedActivity(String assigned_activity) {
        this.assigned_activity = assigned_activity;
    }

    public void setCallState(String call_state) {
        this.call_state = call_state;
    }

    /**
     * This block has no initializer, so each of its fields is null by default and its getter
     * returns null until the field is assigned.
     */
    private String name;
    private String stageColor;
    private String storeName;
    private String percentage;
    private String createdDays;
    private String lastContactedDays;
    private String lastUsedDays;
    private String mobile;
    private String contactName;
    private String phone;
    private String alternatePhone;
    private String whatsapp;
    private String landline;
    private String customerCode;
    private String customerType;
    private String createdAt;
    private String website;
    private String city;
    private String state;
    private String contactId;
    private String status;

    public String getName() {
        return name;
    }

    public String getStageColor() {
        return stageColor;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getPercentage() {
        return percentage;
    }

    public String getCreatedDays() {
        return createdDays;
    }

    public String getLastContactedDays() {
        return lastContactedDays;
    }

    public String getLastUsedDays() {
        return lastUsedDays;
    }

    public String getMobile() {
        return mobile;
    }

    public String getContactName() {
        return contactName;
    }

    public String getPhone() {
        return phone;
    }

    public String getAlternatePhone() {
        return alternatePhone;
    }

    public String getWhatsapp() {
        return whatsapp;
    }

    public String getLandline() {
        return landline;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public String getCustomerType() {
        return customerType;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getWebsite() {
        return website;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getContactId() {
        return contactId;
    }

    public String getStatus() {
        return status;
    }
}
