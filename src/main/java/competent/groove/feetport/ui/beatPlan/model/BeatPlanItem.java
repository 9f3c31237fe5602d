/*
 * Parcelable record for one beat plan item; BeatActionFragment reads it from its arguments to fill
 * the action panel and start a task. It holds customer, outlet, visit and task ids, contact
 * details, priorities, dates, route and tag lists, callout, distance, highlight and restrict
 * flags, and a string map of extras. writeToParcel and readFromParcel must handle the same fields
 * in the same order with matching calls, because a Parcel is read strictly by position. The Parcel
 * constructor and CREATOR rebuild an item through readFromParcel.
 */
package competent.groove.feetport.ui.beatPlan.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.List;

public class BeatPlanItem implements Parcelable {


    /**
     * Every field declared from here down to extras is written to the parcel and read back.
     */
    private String
            customerId, beatId, outletName, phone, remarks,
            notes, lastMet, distance, statusText, visitId,
            priorityOne, priorityTwo, priorityThree, lastDate,
            taskName, status;

    /**
     * dayTags and routeTags have no getters or setters in this class; they only travel through the
     * parcel, so an unparceled item keeps what the sender held.
     */
    private List<String> routes, dayTags, routeTags;
    private String startTime, endTime;
    /**
     * highlighted starts as "false", so an item never given a value gets the default palette in
     * BeatActionFragment, which treats only a case-insensitive "true" as highlighted.
     * setHighlighted(null), or reading a null from a parcel, replaces that starting value with
     * null, which the fragment also treats as not highlighted.
     */
    private String category, lastVisitDate,
            createdDate, callout, regionCode, restrictType,
            highlighted = "false", source;
    /**
     * Written with writeSerializable, so the map goes through Java serialization rather than the
     * typed Parcel writers.
     */
    private HashMap<String, String> extras;

    public void setOutletName(String outletName) {
        this.outletName = outletName;
    }

    public void setLastMet(String lastMet) {
        this.lastMet = lastMet;
    }

    public void setRoutes(List<String> routes) {
        this.routes = routes;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public void setVisitId(String visitId) {
        this.visitId = visitId;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setBeatId(String beatId) {
        this.beatId = beatId;
    }

    public void setLastVisitDate(String lastVisitDate) {
        this.lastVisitDate = lastVisitDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setCallout(String callout) {
        this.callout = callout;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setLastDate(String lastDate) {
        this.lastDate = lastDate;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPriorityOne(String priorityOne) {
        this.priorityOne = priorityOne;
    }

    public void setPriorityTwo(String priorityTwo) {
        this.priorityTwo = priorityTwo;
    }

    public void setPriorityThree(String priorityThree) {
        this.priorityThree = priorityThree;
    }

    public void setRestrictType(String restrictType) {
        this.restrictType = restrictType;
    }

    public void setHighlighted(String highlighted) {
        this.highlighted = highlighted;
    }

    public String getOutletName() {
        return outletName;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getLastMet() {
        return lastMet;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public List<String> getRoutes() {
        return routes;
    }

    public void setExtras(HashMap<String, String> extras) {
        this.extras = extras;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getVisitId() {
        return visitId;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getBeatId() {
        return beatId;
    }

    public String getLastVisitDate() {
        return lastVisitDate;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getCallout() {
        return callout;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getStatus() {
        return status;
    }

    public String getDistance() {
        return distance;
    }

    public String getCategory() {
        return category;
    }

    public String getLastDate() {
        return lastDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getPhone() {
        return phone;
    }

    public String getPriorityOne() {
        return priorityOne;
    }

    public String getPriorityTwo() {
        return priorityTwo;
    }

    public String getPriorityThree() {
        return priorityThree;
    }

    public String getRestrictType() {
        return restrictType;
    }

    public String getHighlighted() {
        return highlighted;
    }

    public String getNotes() {
        return notes;
    }

    public String getRemarks() {
        return remarks;
    }

    public HashMap<String, String> getExtras() {
        return extras;
    }


    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order below is the parcel layout. Inserting, removing or moving a write without the same
     * change in readFromParcel shifts every later read off its field, so values land in the wrong
     * fields or reading fails.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(priorityOne);
        dest.writeString(priorityTwo);
        dest.writeString(priorityThree);
        dest.writeString(lastDate);

        // writeList stores each list's size and then its elements, and a null list is written as a
        // marker that readArrayList turns back into null.
        dest.writeList(dayTags);
        dest.writeList(routeTags);
        dest.writeList(routes);

        dest.writeString(phone);
        dest.writeString(lastMet);
        dest.writeString(taskName);
        dest.writeString(statusText);
        dest.writeString(visitId);
        dest.writeString(beatId);
        dest.writeString(customerId);
        dest.writeString(outletName);
        dest.writeString(regionCode);

        dest.writeString(restrictType);
        // A null map is written as null and comes back as null.
        dest.writeSerializable(extras);

        dest.writeString(distance);
        dest.writeString(callout);
        dest.writeString(highlighted);

        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(category);
        dest.writeString(lastVisitDate);
        dest.writeString(createdDate);
        dest.writeString(notes);
        dest.writeString(remarks);

        dest.writeString(source);
        dest.writeString(status);

        // Of the fields declared after CREATOR, only these four are written; the rest, such as
        // searchActive, phoneNumber, mobile and state, are not part of the parcel.
        dest.writeString(address);
        dest.writeString(customerName);
        dest.writeString(latitude);
        dest.writeString(longitude);
    }

    /**
     * Makes exactly one read for each write in writeToParcel. It runs on a new instance, so any
     * field it does not read stays null.
     */
    private void readFromParcel(Parcel in) {

        priorityOne = in.readString();
        priorityTwo = in.readString();
        priorityThree = in.readString();
        lastDate = in.readString();

        // Each list comes back as a new ArrayList holding the written elements in their original
        // order.
        dayTags = in.readArrayList(String.class.getClassLoader());
        routeTags = in.readArrayList(String.class.getClassLoader());
        routes = in.readArrayList(String.class.getClassLoader());

        phone = in.readString();
        lastMet = in.readString();
        taskName = in.readString();
        statusText = in.readString();
        visitId = in.readString();
        beatId = in.readString();
        customerId = in.readString();
        outletName = in.readString();
        regionCode = in.readString();

        restrictType = in.readString();
        extras = (HashMap<String, String>) in.readSerializable();

        distance = in.readString();
        callout = in.readString();
        // Overwrites the "false" starting value with whatever was written, including null.
        highlighted = in.readString();

        startTime = in.readString();
        endTime = in.readString();
        category = in.readString();
        lastVisitDate = in.readString();
        createdDate = in.readString();
        notes = in.readString();
        remarks = in.readString();

        source = in.readString();
        status = in.readString();

        address = in.readString();
        customerName = in.readString();
        latitude = in.readString();
        longitude = in.readString();

    }

    /**
     * Empty item for callers that fill it through setters; only highlighted starts with a non-null
     * value.
     */
    public BeatPlanItem() {
    }

    /**
     * Rebuilds an item by reading its fields in the order writeToParcel wrote them.
     */
    public BeatPlanItem(Parcel in) {
        readFromParcel(in);
    }

    /**
     * The platform uses this to recreate items from a Parcel, as Bundle.getParcelable does when
     * the fragment reads its arguments.
     */
    public static final Creator CREATOR = new Creator() {
        public BeatPlanItem createFromParcel(Parcel in) {
            return new BeatPlanItem(in);
        }

        // Returns an array of the given size with every slot null.
        public BeatPlanItem[] newArray(int size) {
            return new BeatPlanItem[size];
        }
    };

    private String searchActive;
    private String customerName;
    private String address;
    /**
     * phoneNumber is a separate field from phone. The fragment's contact rows and the parcel both
     * use phone, not this one.
     */
    private String phoneNumber;
    private String additionalInfo;
    private String storeInfo;
    private String sitePrefix;
    private String siteCode;
    private String itemId;
    private String collectionName;
    private String id;
    private String channelId;
    private String description;
    private String email;
    private String date;
    private HashMap<String, String> collectionValues;
    private String latitude;
    private String longitude;
    private String beatItemUnqId;

    /**
     * setPriority1, setPriority2 and setPriority3 write the same fields as setPriorityOne,
     * setPriorityTwo and setPriorityThree, so whichever setter runs last decides the value.
     */
    public void setPriority1(String priorityOne) {
        this.priorityOne = priorityOne;
    }

    public void setPriority2(String priorityTwo) {
        this.priorityTwo = priorityTwo;
    }

    public void setPriority3(String priorityThree) {
        this.priorityThree = priorityThree;
    }

    public void setSearchActive(String searchActive) {
        this.searchActive = searchActive;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public String getStoreInfo() {
        return storeInfo;
    }

    public String getSitePrefix() {
        return sitePrefix;
    }

    public String getSiteCode() {
        return siteCode;
    }

    public String getItemId() {
        return itemId;
    }

    public String getCollectionName() {
        return collectionName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public HashMap<String, String> getCollectionValues() {
        return collectionValues;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getBeatItemUnqId() {
        return beatItemUnqId;
    }

    /**
     * None of the fields from here to the end of the class is written to the parcel, so their
     * values are lost when an item is passed through a Bundle.
     */
    private String customerType;
    private String city;
    private String taskId;
    private String extraData;
    private String actionData;
    private String formData;
    private String additionalValue;
    private String customerCode;
    private String name;
    private String storeName;
    private String contactName;
    private String mobile;
    private String alternatePhone;
    private String whatsapp;
    private String landline;
    private String contactId;
    private String website;
    private String state;

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public void setActionData(String actionData) {
        this.actionData = actionData;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setFormData(String formData) {
        this.formData = formData;
    }

    public void setAdditionalValue(String additionalValue) {
        this.additionalValue = additionalValue;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setAlternatePhone(String alternatePhone) {
        this.alternatePhone = alternatePhone;
    }

    public void setWhatsapp(String whatsapp) {
        this.whatsapp = whatsapp;
    }

    public void setLandline(String landline) {
        this.landline = landline;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public void setState(String state) {
        this.state = state;
    }
}
