/*
 * Holds the row data for one task in a list adapter. That covers labels, availability flags for
 * the finish, hold and return actions, state, priority columns, territory, and identifiers. Values
 * go in through setters and come out through getters. A second group of getters near the end
 * returns some of the same fields under other names, such as getSectionTitle for date and
 * getAddress for address_col. The three priority columns start as empty strings rather than null,
 * so they can be read before they are set.
 */
package competent.groove.feetport.ui.tasklist.model;

public class TaskListAdapterModel {
    private String email_col;
    private String phone_col;
    private String address_col;
    private boolean finish_avail;
    private String finish_label;
    private boolean hold_avail;
    private String hold_label;
    /**
     * state is held as an int, while its display text is kept separately in state_label.
     */
    private int state;
    private String state_medias;
    private String state_label;
    private String return_label;
    private String date;
    private String time;
    private boolean is_mobile;
    private String form_canonical_name;
    /**
     * Starts as "" so getPriority1Col and getPriority1 return an empty string rather than null
     * when it was never set; the other two priority columns behave the same way.
     */
    private String priority1_col="";
    private String priority_col2="";
    private String priority_col3="";
    private int task_priority;
    private boolean return_avail;
    private String unq_id;
    private String territory;
    private String territory_name;
    private String task_id;
    private int task_retrieval_counts;
    private boolean is_task_retrieval;
    private boolean is_delete;

    public void setDate(String date) {
        this.date = date;
    }

    public void setEmailCol(String email_col) {
        this.email_col = email_col;
    }

    public void setFinishAvail(boolean finish_avail) {
        this.finish_avail = finish_avail;
    }

    public void setFinishLabel(String finish_label) {
        this.finish_label = finish_label;
    }

    public void setFormCanonicalName(String form_canonical_name) {
        this.form_canonical_name = form_canonical_name;
    }

    public void setHoldAvail(boolean hold_avail) {
        this.hold_avail = hold_avail;
    }

    public void setHoldLabel(String hold_label) {
        this.hold_label = hold_label;
    }

    /**
     * Sets is_delete; isDelete reads it back.
     */
    public void setDelete(boolean delete) {
        is_delete = delete;
    }

    /**
     * Sets is_mobile, which isMobile reads back.
     */
    public void setMobile(boolean mobile) {
        is_mobile = mobile;
    }

    public void setTaskRetrieval(boolean task_retrieval) {
        is_task_retrieval = task_retrieval;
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

    public void setReturnAvail(boolean return_avail) {
        this.return_avail = return_avail;
    }

    public void setReturnLabel(String return_label) {
        this.return_label = return_label;
    }

    public void setState(int state) {
        this.state = state;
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

    public void setTerritory(String territory) {
        this.territory = territory;
    }

    public void setTerritoryName(String territory_name) {
        this.territory_name = territory_name;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUnqId(String unq_id) {
        this.unq_id = unq_id;
    }

    public String getAddressCol() {
        return address_col;
    }

    public String getDate() {
        return date;
    }

    public String getEmailCol() {
        return email_col;
    }

    public String getFinishLabel() {
        return finish_label;
    }

    public String getFormCanonicalName() {
        return form_canonical_name;
    }

    public String getHoldLabel() {
        return hold_label;
    }

    public boolean isDelete() {
        return is_delete;
    }

    public String getPhoneCol() {
        return phone_col;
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

    public String getReturnLabel() {
        return return_label;
    }

    public int getState() {
        return state;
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

    public String getTerritory() {
        return territory;
    }

    public String getTerritoryName() {
        return territory_name;
    }

    public String getTime() {
        return time;
    }

    public String getUnqId() {
        return unq_id;
    }

    public boolean isFinishAvail() {
        return finish_avail;
    }

    public boolean isHoldAvail() {
        return hold_avail;
    }

    public boolean isMobile() {
        return is_mobile;
    }

    public boolean isTaskRetrieval() {
        return is_task_retrieval;
    }

    public boolean isReturnAvail() {
        return return_avail;
    }


    public void setAddressCol(String address_col) {
        this.address_col = address_col;
    }

    private String stateValue;
    private boolean active;
    private boolean manualAllowed;
    private String workflowLabel;

    /**
     * Returns date, so getSectionTitle and getDate always give the same value.
     */
    public String getSectionTitle() {
        return date;
    }

    /**
     * Returns state_label, the same value as getStateLabel, not the int state.
     */
    public String getStateName() {
        return state_label;
    }

    /**
     * Returns time, the same value as getTime.
     */
    public String getAssignTime() {
        return time;
    }

    /**
     * getPriority1, getPriority2 and getPriority3 return the same fields as getPriority1Col,
     * getPriorityCol2 and getPriorityCol3.
     */
    public String getPriority1() {
        return priority1_col;
    }

    public String getPriority2() {
        return priority_col2;
    }

    public String getPriority3() {
        return priority_col3;
    }

    public String getStateValue() {
        return stateValue;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isManualAllowed() {
        return manualAllowed;
    }

    /**
     * Returns address_col, the same value as getAddressCol; getPhone likewise returns phone_col.
     */
    public String getAddress() {
        return address_col;
    }

    public String getPhone() {
        return phone_col;
    }

    public void setWorkflowLabel(String workflowLabel) {
        this.workflowLabel = workflowLabel;
    }
}
