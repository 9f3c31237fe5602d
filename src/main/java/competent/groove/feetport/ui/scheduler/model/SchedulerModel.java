/*
 * Holds one schedule's settings as Gson maps them to and from JSON keys. The settings cover
 * recurrence (repeat, frequency, every, day lists), start date and time, a field/operation/value
 * condition, and stop and terminate flags. Because the class has an implicit no-arg constructor,
 * Gson runs the field initializers. A key missing from the JSON therefore leaves the defaults in
 * place: repeat "never", frequency "daily", every "1", is_stop "false". All values, including
 * flags and counts, are kept as strings.
 */
package competent.groove.feetport.ui.scheduler.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SchedulerModel {

    @SerializedName("is_terminate")
    private   String is_terminate;
    @SerializedName("task_state_name")
    private   String task_state_name;
    @SerializedName("occurrence_day")
    private   String occurrence_day;
    @SerializedName("occurrence_for")
    private   String occurrence_for;
    /**
     * Gson overwrites this only when the JSON has a "repeat" key. A JSON null for the key replaces
     * the default with null.
     */
    @SerializedName("repeat")
    private   String  repeat="never";
    @SerializedName("time")
    private   String time;
    @SerializedName("date")
    private   String date;
    @SerializedName("field")
    private   String field;

    public void setField(String field) {
        this.field = field;
    }

    @SerializedName("value")
    private   String value;
    @SerializedName("operation")
    private   String operation;
    @SerializedName("next_timestamp")
    private String next_timestamp;
    @SerializedName("frequency")
    private   String frequency="daily";
    /**
     * The interval is a string, so "1" means every single period, and any number parsing is left
     * to the code that reads it.
     */
    @SerializedName("every")
    private   String every="1";
    @SerializedName("start_date")
    private   String start_date;
    /**
     * Without an annotation, Gson uses the field name "to_time" as the JSON key.
     */
    private   String to_time;
    /**
     * "day" and "days" are separate keys with separate getters and setters, and nothing here keeps
     * them in sync.
     */
    @SerializedName("day")
    private   List<String> day;

    @SerializedName("days")
    private   List<String> days ;

    @SerializedName("type")
    private   String type;
    @SerializedName("start_time")
    private   String start_time;
    @SerializedName("sub_type")
    private List<String> sub_type;
    @SerializedName("custom_type")
    private   String custom_type;
    /**
     * The stop flag is the string "false" or whatever the caller or the JSON supplies, not a
     * boolean, so comparisons must be string comparisons.
     */
    @SerializedName("is_stop")
    private   String is_stop="false";
    /**
     * This flag is not annotated either, so Gson reads and writes it under the key "isSchedule".
     * It defaults to false.
     */
    private boolean isSchedule;

    public void setOccurrence_day(String occurrence_day) {
        this.occurrence_day = occurrence_day;
    }

    public void setSchedule(boolean schedule) {
        isSchedule = schedule;
    }

    public void setIs_stop(String is_stop) {
        this.is_stop = is_stop;
    }


    public void setOccurrence_for(String occurrence_for) {
        this.occurrence_for = occurrence_for;
    }

    public void setNext_timestamp(String next_timestamp) {
        this.next_timestamp = next_timestamp;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setRepeat(String repeat) {
        this.repeat = repeat;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setTask_state_name(String task_state_name) {
        this.task_state_name = task_state_name;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCustom_type() {
        return custom_type;
    }

    public void setCustom_type(String custom_type) {
        this.custom_type = custom_type;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<String> getDay() {
        return day;
    }

    public void setDay(List<String> day) {
        this.day = day;
    }

    public List<String> getDays() {
        return days;
    }

    public void setDays(List<String> days) {
        this.days = days;
    }

    public String getTo_time() {
        return to_time;
    }

    public void setTo_time(String to_time) {
        this.to_time = to_time;
    }

    public String getEvery() {
        return every;
    }

    public void setEvery(String every) {
        this.every = every;
    }

    public String getField() {
        return field;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getNext_timestamp() {
        return next_timestamp;
    }

    public String getOccurrence_day() {
        return occurrence_day;
    }

    public String getOccurrence_for() {
        return occurrence_for;
    }

    public String getOperation() {
        return operation;
    }

    public String getRepeat() {
        return repeat;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getTask_state_name() {
        return task_state_name;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public boolean isSchedule() {
        return isSchedule;
    }

    /**
     * No setter exists for endTime, so it only gets a value when Gson fills it from an "endTime"
     * key.
     */
    private String endTime;

    /**
     * Returns the same start_time field as getStart_time.
     */
    public String getStartTime() {
        return start_time;
    }

    public String getEndTime() {
        return endTime;
    }
}
