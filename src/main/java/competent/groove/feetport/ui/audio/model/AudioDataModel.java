/*
 * Carries the settings of an audio screen between Android components as a Parcelable. The settings
 * are task id, form id, column name, action, two colour strings, view group id, duration text,
 * minimum and maximum length, label, file name and stage. writeToParcel and the Parcel constructor
 * move these thirteen values in one fixed order, and CREATOR lets the platform rebuild single
 * instances and arrays. A second group of fields with their own accessors lives only in memory and
 * is never written to the parcel.
 */
package competent.groove.feetport.ui.audio.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AudioDataModel implements Parcelable {
    /**
     * Fields from here through stage are the parcelled state, and each one must sit at the same
     * position in writeToParcel and readFromParcel.
     */
    private String task_unq_id;
    private String form_id;
    private String col_name;
    private String action;
    private String primary_dark_color;
    private String primary_color;
    private int view_group_id;

    private String audio_time_duration;
    /**
     * Stored as given and parcelled with writeLong and readLong; nothing in this class compares
     * the two values.
     */
    private long min_length,max_length;
    private String audio_label_name;
    private String file_name;
    private int stage;

    /**
     * Leaves every field at its Java default: null strings and zero ints and longs.
     */
    public AudioDataModel() {

    }

    /**
     * Used by CREATOR; the Parcel must be positioned at data that writeToParcel produced.
     */
    public AudioDataModel(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Reads the thirteen values in exactly the order writeToParcel writes them: six strings, an
     * int, a string, two longs, two strings, an int. Reading one out of place shifts every later
     * value, for example a long being read where a string was written.
     */
    private void readFromParcel(Parcel in)
    {
        task_unq_id = in.readString();
        form_id = in.readString();
        col_name = in.readString();
        action = in.readString();
        primary_dark_color = in.readString();
        primary_color = in.readString();
        view_group_id = in.readInt();

        audio_time_duration = in.readString();
        min_length = in.readLong();
        max_length = in.readLong();
        audio_label_name = in.readString();
        file_name = in.readString();
        stage = in.readInt();
    }
    /**
     * Platform hook used when unparcelling: createFromParcel delegates to the Parcel constructor,
     * and newArray returns an array of nulls of the requested size.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public AudioDataModel createFromParcel(Parcel in) {
            return new AudioDataModel(in);
        }

        @Override
        public AudioDataModel[] newArray(int size) {
            return new AudioDataModel[size];
        }
    };

    public String getAction() {
        return action;
    }

    public String getAudioLabelName() {
        return audio_label_name;
    }

    public String getAudioTimeDuration() {
        return audio_time_duration;
    }

    public String getColName() {
        return col_name;
    }

    public String getFileName() {
        return file_name;
    }

    public long getMaxLength() {
        return max_length;
    }

    public long getMinLength() {
        return min_length;
    }

    public String getPrimaryColor() {
        return primary_color;
    }

    public String getPrimaryDarkColor() {
        return primary_dark_color;
    }

    public int getStage() {
        return stage;
    }

    public String getTaskUnqId() {
        return task_unq_id;
    }

    public int getViewGroupId() {
        return view_group_id;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAudioLabelName(String audio_label_name) {
        this.audio_label_name = audio_label_name;
    }

    public void setAudioTimeDuration(String audio_time_duration) {
        this.audio_time_duration = audio_time_duration;
    }

    public void setColName(String col_name) {
        this.col_name = col_name;
    }

    public void setFileName(String file_name) {
        this.file_name = file_name;
    }

    public void setFormId(String form_id) {
        this.form_id = form_id;
    }

    public void setMaxLength(long max_length) {
        this.max_length = max_length;
    }

    public void setMinLength(long min_length) {
        this.min_length = min_length;
    }

    public void setPrimaryColor(String primary_color) {
        this.primary_color = primary_color;
    }

    public void setPrimaryDarkColor(String primary_dark_color) {
        this.primary_dark_color = primary_dark_color;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public void setTaskUnqId(String task_unq_id) {
        this.task_unq_id = task_unq_id;
    }

    public void setViewGroupId(int view_group_id) {
        this.view_group_id = view_group_id;
    }

    /**
     * Zero declares that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the same thirteen values in the order readFromParcel expects, and ignores the flags
     * argument. A new parcelled field must be added at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(task_unq_id);
        parcel.writeString(form_id);
        parcel.writeString(col_name);
        parcel.writeString(action);
        parcel.writeString(primary_dark_color);
        parcel.writeString(primary_color);
        parcel.writeInt(view_group_id);

        parcel.writeString(audio_time_duration);
        parcel.writeLong(min_length);
        parcel.writeLong(max_length);
        parcel.writeString(audio_label_name);
        parcel.writeString(file_name);
        parcel.writeInt(stage);

    }

    /**
     * These nine fields are not written by writeToParcel, so an object rebuilt through CREATOR has
     * them null or zero.
     */
    private String buttonText;
    private String columnName;
    private String taskUniqueId;
    private int viewId;
    private String labelName;
    private String duration;
    private String filePath;
    private int maxDuration;
    private String color;

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setTaskUniqueId(String taskUniqueId) {
        this.taskUniqueId = taskUniqueId;
    }

    public String getTaskUniqueId() {
        return taskUniqueId;
    }

    public void setViewId(int viewId) {
        this.viewId = viewId;
    }

    public int getViewId() {
        return viewId;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getLabelName() {
        return labelName;
    }

    public String getDuration() {
        return duration;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getMaxDuration() {
        return maxDuration;
    }

    public String getColor() {
        return color;
    }
}
