/*
 * Holds one attendance row's values as plain strings for display code to read back, plus a list of
 * location names. Each setter stores its argument as given, with no parsing, copying or
 * validation. Each getter returns the stored reference, so an unset field reads as null.
 */
package competent.groove.feetport.ui.calender.model;

import java.util.List;

public class AttendanceAdapterModel {
    private String in_time;
    private String out_time;
    /**
     * Forms a second in/out pair with out_time1, held apart from in_time and out_time and reached
     * only through the accessors ending in 1.
     */
    private String in_time1;
    private String out_time1;
    private String date;
    private String status;
    private String month;
    private String time;
    private String time_spent;
    /**
     * Stored as text; whatever colour value the caller supplies is returned unchanged by
     * getMissingOutColor.
     */
    private String missing_out_color;
    private String location;
    /**
     * Stored by reference, so later changes the caller makes to the list show through
     * getLocationNames.
     */
    private List<String> locationNames;

    public String getDate() {
        return date;
    }

    public String getInTime() {
        return in_time;
    }

    public String getInTime1(){return in_time1;}

    public String getLocation(){return location;}

    public List<String> getLocationNames(){return locationNames;}

    public String getMissingOutColor(){return missing_out_color;}

    public String getMonth() {
        return month;
    }

    public String getOutTime() {
        return out_time;
    }

    public String getOutTime1() {return out_time1;}

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public String getTimeSpent() {
        return time_spent;
    }

    public void setDate(String fvalue) {
        this.date = fvalue;
    }

    public void setInTime(String fvalue) {
        this.in_time = fvalue;
    }

    public void setInTime1(String fvalue) {
        this.in_time1 = fvalue;
    }

    public void setLocation(String fvalue){
        this.location = fvalue;
    }

    /**
     * Keeps the caller's list object itself; passing null makes getLocationNames return null.
     */
    public void setLocationNames(List<String> fvalue){
        this.locationNames = fvalue;
    }

    public void setMissingOutColor(String fvalue){ this.missing_out_color = fvalue; }

    public void setMonth(String fvalue) {
        this.month = fvalue;
    }

    public void setOutTime(String fvalue) {
        this.out_time = fvalue;
    }

    public void setOutTime1(String fvalue) {this.out_time1 = fvalue;}

    public void setStatus(String fvalue) {
        this.status = fvalue;
    }

    public void setTime(String fvalue) {
        this.time = fvalue;
    }

    public void setTimeSpent(String fvalue) {
        this.time_spent = fvalue;
    }

    private String leaveRequestId;

    public void setLeaveRequestId(String leaveRequestId) {
        this.leaveRequestId = leaveRequestId;
    }
}
