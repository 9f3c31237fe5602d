/*
 * Holds one task row for the route plan list: display strings, stage and queue counters, distance
 * and coordinates, action flags and colour settings, each with plain getters and setters. It
 * implements Parcelable so a row can pass between Android components. writeToParcel and
 * readFromParcel move 31 of its fields in one fixed order, and CREATOR rebuilds a row through the
 * Parcel constructor. Several accessors share storage: date backs getDate, getDateLabel,
 * getRouteType and setStickyHeader, and task_unq_id backs both the TaskUnqId and UnqId pairs.
 */
package competent.groove.feetport.ui.routeplan.best.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RoutePlanListAdapterModel implements Parcelable {
    /**
     * Flag-like values such as is_manual, is_mobile and is_task_retrieval are stored as strings.
     * The no-argument constructor starts is_manual and is_mobile at "0", and the rest stay null
     * until set.
     */
    private String
            date,time,state_medias,priority1_col,priority_col2,priority_col3,address_col,phone_col,
            finish_label,hold_label,return_label,is_manual ,state_label,lat_long,duration,
            task_unq_id,d_time,item_duration,item_distance,is_task_retrieval,task_id,is_mobile;
    /**
     * Unset ints default to 0. isAddressLocationField is exposed twice, through
     * getIsAddressLocationField and getAddressRequired, so both always return the same number.
     */
    private int stage,queue,isAddressLocationField, completed_stages,task_priority;
    /**
     * latitude and longitude have no setter in this class. They only receive values from a parcel
     * and are otherwise 0.0.
     */
    private double distance,latitude,longitude;

    // Custom color attributes
    private String activity_primary_color, activity_primary_dark_color, activity_mame;
    /**
     * activity_mame and the two activity colour strings below are not written to the parcel, so a
     * row rebuilt from a parcel returns null for all three.
     */
    public String getActivityName() {
        return activity_mame;
    }

    public void setActivityName(String activity_mame) {
        this.activity_mame = activity_mame;
    }
    public String getActivityPrimaryColor() {
        return activity_primary_color;
    }

    public void setActivityPrimaryColor(String activity_primary_color) {
        this.activity_primary_color = activity_primary_color;
    }

    public String getActivityPrimaryDarkColor() {
        return activity_primary_dark_color;
    }

    public void setActivityPrimaryDarkColor(String activity_primary_dark_color) {
        this.activity_primary_dark_color = activity_primary_dark_color;
    }

    /**
     * This initializer sets both priority and priority1_col to "". It runs in every constructor,
     * the Parcel one included, before the constructor body; readFromParcel then overwrites both
     * fields.
     */
    private String priority=priority1_col="";
    /**
     * These four flags are not parcelled, so after unparcelling they are all false.
     */
    private boolean finish_avail,hold_avail,return_avail,is_delete;

    /**
     * Gives a fresh row non-null values for a few fields, and date, time, the labels and most
     * other strings stay null. For example, on a new row getDuration() returns "", getIsManual()
     * returns "0", getQueue() returns 0 and getDate() returns null.
     */
    public RoutePlanListAdapterModel(){
        queue=0;
        distance=0;
        duration= priority1_col= priority_col2 = priority_col3 = "";
        is_manual="0";
        isAddressLocationField=0;
        is_mobile="0";
    }

    public int getStage() {
        return stage;
    }

    public String getStateLabel() {
        return state_label;
    }

    public String getTaskId() {
        return task_id;
    }

    public int getTaskPriority() {
        return task_priority;
    }

    public String getTaskUnqId() {
        return task_unq_id;
    }

    public String getTime() {
        return time;
    }

    public boolean isFinishAvail() {
        return finish_avail;
    }

    public boolean isHoldAvail() {
        return hold_avail;
    }

    public boolean isDelete() {
        return is_delete;
    }

    public boolean isReturnAvail() {
        return return_avail;
    }


    /**
     * Reads fields in exactly the order writeToParcel wrote them. Parcel stores values by
     * position, so adding, removing or moving a field in one method without the other shifts every
     * later value; a string would then be read where an int was written.
     */
    private void readFromParcel(Parcel in) {
        date = in.readString();
        time = in.readString();
        state_medias = in.readString();
        priority1_col = in.readString();
        priority_col2 = in.readString();
        priority_col3 = in.readString();
        address_col = in.readString();
        phone_col = in.readString();
        finish_label = in.readString();
        hold_label = in.readString();
        return_label = in.readString();
        state_label = in.readString();
        stage = in.readInt();
        is_manual = in.readString();
        distance = in.readDouble();
        duration = in.readString();
        queue = in.readInt();
        priority = in.readString();
        lat_long = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        task_unq_id = in.readString();
        completed_stages = in.readInt();
        isAddressLocationField = in.readInt();
        d_time = in.readString();
        item_duration = in.readString();
        item_distance = in.readString();
        task_priority= in.readInt();
        is_task_retrieval = in.readString();
        task_id = in.readString();
        is_mobile = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
        dest.writeString(time);
        dest.writeString(state_medias);
        dest.writeString(priority1_col);
        dest.writeString(priority_col2);
        dest.writeString(priority_col3);
        dest.writeString(address_col);
        dest.writeString(phone_col);
        dest.writeString(finish_label);
        dest.writeString(hold_label);
        dest.writeString(return_label);
        dest.writeString(state_label);
        dest.writeInt(stage);
        dest.writeString(is_manual);
        dest.writeDouble(distance);
        dest.writeString(duration);
        dest.writeInt(queue);
        dest.writeString(priority);
        dest.writeString(lat_long);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(task_unq_id);
        dest.writeInt(completed_stages);
        dest.writeInt(isAddressLocationField);
        dest.writeString(d_time);
        dest.writeString(item_duration);
        dest.writeString(item_distance);
        dest.writeInt(task_priority);
        dest.writeString(is_task_retrieval);
        dest.writeString(task_id);
        dest.writeString(is_mobile);
    }

    /**
     * Returning 0 declares that the flattened contents carry no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks this field up by the name CREATOR when unparcelling, so it must stay public,
     * static and so named. newArray only allocates an array of the given size filled with nulls.
     */
    @SuppressWarnings("rawtypes")
    public static final Creator CREATOR = new Creator() {
        public RoutePlanListAdapterModel createFromParcel(Parcel in) {
            return new RoutePlanListAdapterModel(in);
        }

        public RoutePlanListAdapterModel[] newArray(int size) {
            return new RoutePlanListAdapterModel[size];
        }
    };

    public String getPriorityCol3() {
        return priority_col3;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getQueue() {
        return queue;
    }

    public String getReturnLabel() {
        return return_label;
    }

    /**
     * Does not run the no-argument constructor. Only the field initializers and readFromParcel set
     * state, so is_manual takes whatever string was parcelled, even null, rather than "0".
     */
    public RoutePlanListAdapterModel(Parcel in) {
        readFromParcel(in);
    }

    public void setAddressCol(String address_col) {
        this.address_col = address_col;
    }

    public void setCompletedStages(int completed_stages) {
        this.completed_stages = completed_stages;
    }

    public void setDTime(String d_time) {
        this.d_time = d_time;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setFinishAvail(boolean finish_avail) {
        this.finish_avail = finish_avail;
    }

    public void setFinishLabel(String finish_label) {
        this.finish_label = finish_label;
    }

    public void setHoldAvail(boolean hold_avail) {
        this.hold_avail = hold_avail;
    }

    public void setHoldLabel(String hold_label) {
        this.hold_label = hold_label;
    }

    public void setIsAddressLocationField(int isAddressLocationField) {
        this.isAddressLocationField = isAddressLocationField;
    }

    public void setIsDelete(boolean is_delete) {
        this.is_delete = is_delete;
    }

    public void setIsManual(String is_manual) {
        this.is_manual = is_manual;
    }

    public void setIsMobile(String is_mobile) {
        this.is_mobile = is_mobile;
    }

    public void setIsTaskRetrieval(String is_task_retrieval) {
        this.is_task_retrieval = is_task_retrieval;
    }

    public void setItemDistance(String item_distance) {
        this.item_distance = item_distance;
    }

    public void setItemDuration(String item_duration) {
        this.item_duration = item_duration;
    }

    public void setLatLong(String lat_long) {
        this.lat_long = lat_long;
    }

    public void setPhoneCol(String phone_col) {
        this.phone_col = phone_col;
    }

    public void setPriority1Col(String priority1_col) {
        this.priority1_col = priority1_col;
    }

    public void setPriorityCol2(String priority_col2) {
        this.priority_col2 = priority_col2;
    }

    public void setPriorityCol3(String priority_col3) {
        this.priority_col3 = priority_col3;
    }

    public void setQueue(int queue) {
        this.queue = queue;
    }

    public void setReturnAvail(boolean return_avail) {
        this.return_avail = return_avail;
    }

    public void setReturnLabel(String return_label) {
        this.return_label = return_label;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public void setStateLabel(String state_label) {
        this.state_label = state_label;
    }

    public void setTaskId(String task_id) {
        this.task_id = task_id;
    }

    public void setTaskPriority(int task_priority) {
        this.task_priority = task_priority;
    }

    public void setTaskUnqId(String task_unq_id) {
        this.task_unq_id = task_unq_id;
    }
    public  String getDTime(){
        return d_time;
    }
    public  String getDate(){
        return date;
    }
    public  String getAddressCol(){
        return address_col;
    }
    public  int getCompletedStages(){
        return completed_stages;
    }
    public  double getDistance(){
        return distance;
    }
    public  String getDuration(){
        return duration;
    }
    public  String getFinishLabel(){
        return finish_label;
    }
    public  String getHoldLabel(){
        return hold_label;
    }
    public  int getIsAddressLocationField(){
        return isAddressLocationField;
    }
    public  String getIsManual(){
        return is_manual;
    }
    public  String getIsMobile(){
        return is_mobile;
    }
    public  String getIsTaskRetrieval(){
        return is_task_retrieval;
    }
    public  String getItemDistance(){
        return item_distance;
    }
    public  String getItemDuration(){
        return item_duration;
    }
    public  String getLatLong(){
        return lat_long;
    }
    public  double getLatitude(){
        return latitude;
    }
    public  double getLongitude(){
        return longitude;
    }
    public  String getPhoneCol(){
        return phone_col;
    }
    public  String getPriority1Col(){
        return priority1_col;
    }
    public  String getPriorityCol2(){
        return priority_col2;
    }

    /**
     * Fields from here on are filled only by their own setters and are never parcelled.
     * getSyncStatus, getStateName, getFromName, getFromNameColor, getFromNameBackground,
     * getAddress, isStartVisible, getStartText, getManualCreation, isReturnVisible, getReturnText,
     * isDeleteVisible, getStateCode, getTypeFlag, hasReference, getPhone and getRouteKey read
     * fields that no method of this class assigns, so they return null or false.
     */
    private String timeRange;
    private int syncStatus;
    private String stateName;
    private String assignTime;
    private String priority1;
    private String priority2;
    private String priority3;
    private String fromName;
    private String fromNameColor;
    private String fromNameBackground;
    private String address;
    private boolean startVisible;
    private String startText;
    private String manualCreation;
    private boolean returnVisible;
    private String returnText;
    private boolean deleteVisible;
    private String stateCode;
    private String typeFlag;
    private boolean reference;
    private String phone;
    private String routeKey;
    private String formName;
    private String primaryColor;
    private String primaryDarkColor;
    private String primaryActionLabel;
    private boolean primaryActionAvailable;
    private String secondaryActionLabel;
    private boolean secondaryActionAvailable;
    private String returnActionLabel;
    private boolean returnActionAvailable;
    private boolean deleteAllowed;
    private String manualTask;
    private String retrieveVisible;
    private String firstColumnValue;
    private String secondColumnValue;
    private String otherColumnValues;
    private String phoneValue;
    private String addressValue;
    private String travelTime;
    private int hasAddress;

    public void setTimeRange(String timeRange) {
        this.timeRange = timeRange;
    }

    /** The day label (Today, Yesterday, Tomorrow or the date) that setStickyHeader writes. */
    public String getDateLabel() {
        return date;
    }

    public int getSyncStatus() {
        return syncStatus;
    }

    public String getStateName() {
        return stateName;
    }

    public String getAssignTime() {
        return assignTime;
    }

    public void setAssignTime(String assignTime) {
        this.assignTime = assignTime;
    }

    /** The card's three lines are the task's priority column values that the presenter sets. */
    public String getPriority1() {
        return firstColumnValue;
    }

    /**
     * getPriority2 and getPriority3 read secondColumnValue and otherColumnValues, not
     * priority_col2 or priority_col3. For example, after setPriorityCol2("A") alone,
     * getPriority2() still returns null while getPriorityCol2() returns "A".
     */
    public String getPriority2() {
        return secondColumnValue;
    }

    public String getPriority3() {
        return otherColumnValues;
    }

    public String getFromName() {
        return fromName;
    }

    public String getFromNameColor() {
        return fromNameColor;
    }

    public String getFromNameBackground() {
        return fromNameBackground;
    }

    /**
     * Same storage as getIsAddressLocationField, so a new row returns 0 here.
     */
    public int getAddressRequired() {
        return isAddressLocationField;
    }

    public String getAddress() {
        return address;
    }

    public boolean isStartVisible() {
        return startVisible;
    }

    public String getStartText() {
        return startText;
    }

    public String getManualCreation() {
        return manualCreation;
    }

    public boolean isReturnVisible() {
        return returnVisible;
    }

    public String getReturnText() {
        return returnText;
    }

    public boolean isDeleteVisible() {
        return deleteVisible;
    }

    /**
     * priority is parcelled and starts as "" from its initializer.
     */
    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getStateCode() {
        return stateCode;
    }

    public String getTypeFlag() {
        return typeFlag;
    }

    /**
     * hasReference and getReference return the same field.
     */
    public boolean hasReference() {
        return reference;
    }

    public boolean getReference() {
        return reference;
    }

    public String getPhone() {
        return phone;
    }

    /** The row's day label ("Today", "Yesterday", ...), kept in date as BestRoutePresenter sets it. */
    public String getRouteType() {
        return date;
    }

    public String getRouteKey() {
        return routeKey;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }

    /**
     * These colours are separate from activity_primary_color and activity_primary_dark_color, so
     * getActivityPrimaryColor does not see a value set here.
     */
    public void setPrimaryColor(String primaryColor) {
        this.primaryColor = primaryColor;
    }

    public void setPrimaryDarkColor(String primaryDarkColor) {
        this.primaryDarkColor = primaryDarkColor;
    }

    /**
     * The primary, secondary and return action fields are separate from finish_avail, hold_avail
     * and return_avail. For example, setReturnActionAvailable(true) leaves isReturnAvail()
     * returning false.
     */
    public void setPrimaryActionLabel(String primaryActionLabel) {
        this.primaryActionLabel = primaryActionLabel;
    }

    public void setPrimaryActionAvailable(boolean primaryActionAvailable) {
        this.primaryActionAvailable = primaryActionAvailable;
    }

    public void setSecondaryActionLabel(String secondaryActionLabel) {
        this.secondaryActionLabel = secondaryActionLabel;
    }

    public void setSecondaryActionAvailable(boolean secondaryActionAvailable) {
        this.secondaryActionAvailable = secondaryActionAvailable;
    }

    public void setReturnActionLabel(String returnActionLabel) {
        this.returnActionLabel = returnActionLabel;
    }

    public void setReturnActionAvailable(boolean returnActionAvailable) {
        this.returnActionAvailable = returnActionAvailable;
    }

    public void setDeleteAllowed(boolean deleteAllowed) {
        this.deleteAllowed = deleteAllowed;
    }

    public void setManualTask(String manualTask) {
        this.manualTask = manualTask;
    }

    public void setRetrieveVisible(String retrieveVisible) {
        this.retrieveVisible = retrieveVisible;
    }

    /**
     * Writes date, the same field setDate writes, so whichever call runs last wins. For example,
     * setDate("D") followed by setStickyHeader("H") makes getDate(), getDateLabel() and
     * getRouteType() all return "H".
     */
    public void setStickyHeader(String stickyHeader) {
        this.date = stickyHeader;
    }

    public void setFirstColumnValue(String firstColumnValue) {
        this.firstColumnValue = firstColumnValue;
    }

    public String getFirstColumnValue() {
        return firstColumnValue;
    }

    public void setSecondColumnValue(String secondColumnValue) {
        this.secondColumnValue = secondColumnValue;
    }

    public String getSecondColumnValue() {
        return secondColumnValue;
    }

    public void setOtherColumnValues(String otherColumnValues) {
        this.otherColumnValues = otherColumnValues;
    }

    public String getOtherColumnValues() {
        return otherColumnValues;
    }

    public void setPhoneValue(String phoneValue) {
        this.phoneValue = phoneValue;
    }

    /**
     * getAddressValue reads only this field, which is kept apart from address_col (getAddressCol)
     * and address (getAddress).
     */
    public void setAddressValue(String addressValue) {
        this.addressValue = addressValue;
    }

    public String getAddressValue() {
        return addressValue;
    }

    /** The task's unique id, the one the route order and the cards read as task_unq_id. */
    public void setUnqId(String unqId) {
        this.task_unq_id = unqId;
    }

    /**
     * Returns the same field as getTaskUnqId, so setTaskUnqId and setUnqId overwrite each other.
     */
    public String getUnqId() {
        return task_unq_id;
    }

    public void setTravelTime(String travelTime) {
        this.travelTime = travelTime;
    }

    /**
     * hasAddress is a separate field from isAddressLocationField, so setting it leaves
     * getAddressRequired and getIsAddressLocationField unchanged.
     */
    public void setHasAddress(int hasAddress) {
        this.hasAddress = hasAddress;
    }
}
