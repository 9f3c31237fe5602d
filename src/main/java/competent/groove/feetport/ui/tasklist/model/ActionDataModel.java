/*
 * Carries one task's display and action data between screens as a Parcelable: date and time,
 * priority columns, state, queue and stage numbers, and address and phone values. writeToParcel
 * and readFromParcel move a fixed subset of the fields in one shared order. The Parcel
 * constructor, which CREATOR calls, rebuilds an instance from that stream. The fields declared
 * after the no-argument constructor are set only through setters and take no part in parceling.
 * Some setters write the same field under two different names.
 */
package competent.groove.feetport.ui.tasklist.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ActionDataModel implements Parcelable {
    private List<String> addressList;
    private List<String> phoneList;
    private String date;
    private String time;
    private String state_medias;
    private String priority1_col;
    private String priority_col2;
    private String priority_col3;
    private int fragment_name;
    private String unique_id;
    private int queue;
    private String state;
    private String phone_number_value;
    private String address_value;
    private String hold_label;
    /**
     * Starts at 0 in an instance built with the no-argument constructor; a copy read from a parcel
     * takes whatever int was written.
     */
    private int is_delete_task=0;
    private int stage;
    private String id;
    private String today_route;
    private String task_id;
    private String is_mobile;
    private String is_task_has_priority;

    public String getAddressValue() {
        return address_value;
    }

    public int getFragmentName() {
        return fragment_name;
    }

    public String getHoldLabel() {
        return hold_label;
    }

    public String getId() {
        return id;
    }

    public int getIsDeleteTask() {
        return is_delete_task;
    }

    public String getIsMobile() {
        return is_mobile;
    }

    public String getIsTaskHasPriority() {
        return is_task_has_priority;
    }

    public String getPhoneNumberValue() {
        return phone_number_value;
    }

    public String getPriority1Col() {
        return priority1_col;
    }

    public String getPriorityCol2() {
        return priority_col2;
    }

    public String getPriorityCol3() {
        return priority_col3;
    }

    public int getQueue() {
        return queue;
    }

    public int getStage() {
        return stage;
    }

    public String getState() {
        return state;
    }

    public String getTaskId() {
        return task_id;
    }

    public String getTime() {
        return time;
    }

    public String getTodayRoute() {
        return today_route;
    }

    public String getUniqueId() {
        return unique_id;
    }

    public void setAddressValue(String address_value) {
        this.address_value = address_value;
    }

    public void setFragmentName(int fragment_name) {
        this.fragment_name = fragment_name;
    }

    public void setHoldLabel(String hold_label) {
        this.hold_label = hold_label;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsDeleteTask(int is_delete_task) {
        this.is_delete_task = is_delete_task;
    }

    public void setIsMobile(String is_mobile) {
        this.is_mobile = is_mobile;
    }

    public void setIsTaskHasPriority(String is_task_has_priority) {
        this.is_task_has_priority = is_task_has_priority;
    }

    public void setPhoneNumberValue(String phone_number_value) {
        this.phone_number_value = phone_number_value;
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

    public void setStage(int stage) {
        this.stage = stage;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTaskId(String task_id) {
        this.task_id = task_id;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTodayRoute(String today_route) {
        this.today_route = today_route;
    }

    public void setUniqueId(String unique_id) {
        this.unique_id = unique_id;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order here is the parcel format. readFromParcel must read the same types in
        // the same sequence, because a Parcel carries no field names and one misplaced read shifts
        // every later value.
        parcel.writeString(date);
        parcel.writeString(time);
        parcel.writeString(state_medias);
        parcel.writeString(priority1_col);
        parcel.writeString(priority_col2);
        parcel.writeString(priority_col3);
        parcel.writeInt(fragment_name);
        parcel.writeString(unique_id);
        parcel.writeInt(queue);
        parcel.writeString(state);
        // The two String lists go between state and phone_number_value on both sides;
        // readArrayList below rebuilds them in the same position.
        parcel.writeList(addressList);
        parcel.writeList(phoneList);
        parcel.writeString(phone_number_value);
        parcel.writeString(address_value);
        parcel.writeString(hold_label);
        parcel.writeInt(stage);
        parcel.writeString(id);
        parcel.writeString(today_route);
        parcel.writeString(task_id);
        parcel.writeString(is_mobile);
        parcel.writeString(is_task_has_priority);
        // is_delete_task is last on both sides, so a new field is safest appended at the end of
        // both methods together.
        parcel.writeInt(is_delete_task);
    }

    /**
     * Used by CREATOR; all state comes from the parcel, so the fields declared after the
     * no-argument constructor stay at their defaults of 0 or null.
     */
    public ActionDataModel(Parcel parcel){
        readFromParcel(parcel);
    }

    private void readFromParcel(Parcel parcel) {
        date = parcel.readString();
        time = parcel.readString();
        state_medias = parcel.readString();
        priority1_col = parcel.readString();
        priority_col2 = parcel.readString();
        priority_col3 = parcel.readString();
        fragment_name = parcel.readInt();
        unique_id = parcel.readString();
        queue = parcel.readInt();
        state = parcel.readString();
        // readArrayList uses the String class loader to rebuild the list elements, matching the
        // String lists written by writeToParcel.
        addressList = parcel.readArrayList(String.class.getClassLoader());
        phoneList = parcel.readArrayList(String.class.getClassLoader());
        phone_number_value = parcel.readString();
        address_value = parcel.readString();
        hold_label = parcel.readString();
        stage = parcel.readInt();
        id = parcel.readString();
        today_route = parcel.readString();
        task_id = parcel.readString();
        is_mobile = parcel.readString();
        is_task_has_priority = parcel.readString();
        is_delete_task = parcel.readInt();
    }

    /**
     * Android finds this static CREATOR field by name to recreate instances; newArray supplies
     * typed arrays when arrays of this class are unparcelled.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public ActionDataModel createFromParcel(Parcel in) {
            return new ActionDataModel(in);
        }

        @Override
        public ActionDataModel[] newArray(int size) {
            return new ActionDataModel[size];
        }
    };

    /**
     * Creates an empty model for the setters to fill: int fields start at 0 and object fields at
     * null.
     */
    public ActionDataModel(){}

    /**
     * These fields live only in memory; writeToParcel does not include them, so they are lost when
     * an instance is rebuilt through CREATOR.
     */
    private int actionType;
    private String typeFlag;
    private String reference;
    private String hasPriority;
    private String todayDate;
    private String selected;
    private String stateLabel;
    private int deleteAvail;
    private String priorityAvail;
    private String addressCol;
    private String phoneCol;
    private String active;
    private int manual;

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    /**
     * Writes unique_id, the same field that setUniqueId writes.
     */
    public void setUnqId(String unqId) {
        this.unique_id = unqId;
    }

    public void setTypeFlag(String typeFlag) {
        this.typeFlag = typeFlag;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setHasPriority(String hasPriority) {
        this.hasPriority = hasPriority;
    }

    public String getTodayDate() {
        return todayDate;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public void setStateLabel(String stateLabel) {
        this.stateLabel = stateLabel;
    }

    public void setDeleteAvail(int deleteAvail) {
        this.deleteAvail = deleteAvail;
    }

    /**
     * Writes is_mobile, the same field that setIsMobile writes.
     */
    public void setMobile(String is_mobile) {
        this.is_mobile = is_mobile;
    }

    public void setPriorityAvail(String priorityAvail) {
        this.priorityAvail = priorityAvail;
    }

    public void setAddressCol(String addressCol) {
        this.addressCol = addressCol;
    }

    public void setPhoneCol(String phoneCol) {
        this.phoneCol = phoneCol;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public void setManual(int manual) {
        this.manual = manual;
    }

    /**
     * Like the group above, these fields are set only through setters and are not parcelled.
     */
    private String stateName;
    private String stateCode;
    private String address;
    private String phone;
    private String stateValue;

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setStateValue(String stateValue) {
        this.stateValue = stateValue;
    }
}
