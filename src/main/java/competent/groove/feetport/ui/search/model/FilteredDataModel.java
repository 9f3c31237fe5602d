/*
 * Holds a set of search filter values as strings, which can be set one at a time, and carries them
 * between Android components as a Parcelable. writeToParcel and readFromParcel handle the seven
 * filter fields in one fixed order. CREATOR rebuilds an instance from a parcel through the Parcel
 * constructor. Only those seven fields go through the parcel, so state and formType are null in a
 * rebuilt copy.
 */
package competent.groove.feetport.ui.search.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FilteredDataModel implements Parcelable {

    /**
     * These seven fields are the ones written to and read from a parcel.
     */
    private String scheduled_state;
    private String pending_state;
    private String completed_state;
    private String timeline_days;
    private String searched_value;
    private String form_counts;
    private String form_id;

    public String getCompletedState() {
        return completed_state;
    }

    public String getFormCounts() {
        return form_counts;
    }

    public String getFormId() {
        return form_id;
    }

    public String getPendingState() {
        return pending_state;
    }

    public String getSearchedValue() {
        return searched_value;
    }

    public String getTimelineDays() {
        return timeline_days;
    }

    public void setCompletedState(String completed_state) {
        this.completed_state = completed_state;
    }

    public void setFormCounts(String form_counts) {
       this.form_counts = form_counts;
    }

    public void setFormId(String form_id) {
        this.form_id = form_id;
    }

    public void setPendingState(String pending_state) {
        this.pending_state = pending_state;
    }

    public void setScheduledState(String scheduled_state) {
        this.scheduled_state = scheduled_state;
    }

    public void setSearchedValue(String searched_value) {
        this.searched_value = searched_value;
    }

    public void setTimelineDays(String timeline_days) {
        this.timeline_days = timeline_days;
    }

    /**
     * Android finds this public static field by the name CREATOR when unparceling. It uses a raw
     * Creator type, but both methods still return FilteredDataModel types.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public FilteredDataModel createFromParcel(Parcel in) {
            return new FilteredDataModel(in);
        }

        @Override
        public FilteredDataModel[] newArray(int size) {
            return new FilteredDataModel[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        try {
            // The write order must match the read order in readFromParcel exactly. Parcel stores
            // values by position, so reordering either side would shift every later value into the
            // wrong field.
            dest.writeString(scheduled_state);
            dest.writeString(pending_state);
            dest.writeString(completed_state);
            dest.writeString(timeline_days);
            dest.writeString(searched_value);
            dest.writeString(form_counts);
            dest.writeString(form_id);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    public FilteredDataModel() {

    }

    /**
     * Used by CREATOR; it fills the fields from the parcel in the order they were written.
     */
    public FilteredDataModel(Parcel in) {
        readFromParcel(in);
    }

    private void readFromParcel(Parcel in) {
        try {
            scheduled_state = in.readString();
            pending_state = in.readString();
            completed_state = in.readString();
            timeline_days = in.readString();
            searched_value = in.readString();
            form_counts = in.readString();
            form_id = in.readString();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private String state;
    private String formType;

    public String getState() {
        return state;
    }

    public String getFormType() {
        return formType;
    }

    /**
     * Returns the same field as getPendingState.
     */
    public String getPending_state() {
        return pending_state;
    }
}
