/*
 * Holds one marked attendance entry as plain strings: times, date, status, month, location, a
 * colour string and a leave request id. Setters store values as given without parsing or checks,
 * and getters return them unchanged, so any field never set reads as null. Unlike the row model
 * beside it, the leave request id can be read back here.
 */
package competent.groove.feetport.ui.calender.model;

import java.util.List;

public class GeoAttendanceMarkedModel {
    private String in_time;
    private String out_time;
    /**
     * Forms a second in/out pair with out_time1, separate from in_time and out_time, and reached
     * only through the accessors ending in 1.
     */
    private String in_time1;
    private String out_time1;
    private String date;
    /**
     * Written by setLeaveRequestId and returned by getLeaveRequestId exactly as given.
     */
    private String leave_request_id;
    private String status;
    private String month;
    private String time;
    private String time_spent;
    private String location;
    private List<String> locationNames;
    /**
     * Kept as text; the caller's colour string is returned unchanged.
     */
    private String missing_out_color;

    public String getDate() {
        return date;
    }

    public String getInTime() {
        return in_time;
    }

    public String getInTime1(){return in_time1;}

    public String getLocation(){return location;}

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

    public void setLeaveRequestId(String fvalue){this.leave_request_id = fvalue; }

    public String getLeaveRequestId(){ return leave_request_id; }

    public void setLocation(String fvalue){
        this.location = fvalue;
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

}
