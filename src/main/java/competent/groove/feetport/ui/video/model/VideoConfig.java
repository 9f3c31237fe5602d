/*
 * Holds one video's capture settings (length limits, quality, and several naming, path and id
 * strings) and carries them between Android components as a Parcelable. Callers fill the values
 * through the setters. writeToParcel then flattens the first twelve fields in a fixed order, and
 * the Parcel constructor, reached through CREATOR, reads them back in that same order. The last
 * eight fields have getters only and are never set in this class. They are also not written to the
 * parcel, so they keep their defaults (null or 0) on any copy rebuilt from a parcel.
 */
package competent.groove.feetport.ui.video.model;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoConfig implements Parcelable {
    /**
     * The three int settings start at 0, so a parcel written before any setter call carries zeros
     * rather than absent values.
     */
    private int min_length = 0;
    private int max_length = 0;
    private int quality = 0;
    /**
     * timestamp and co_ordinates have setters but no getters, so their values only come back out
     * through the parcel.
     */
    private String timestamp;
    private String co_ordinates;
    private String sub_type;
    private String label_name;
    private String col_name;
    private String file_path;
    private String id;
    private String user_id;
    private String video_name;

    /**
     * The no-argument constructor leaves every String null and every int 0 until the setters are
     * called.
     */
    public VideoConfig() {
    }

    public String getColName() {
        return col_name;
    }

    public String getFilePath() {
        return file_path;
    }

    public String getId() {
        return id;
    }

    public String getLabelName() {
        return label_name;
    }

    public int getMaxLength() {
        return max_length;
    }

    public int getMinLength() {
        return min_length;
    }

    public int getQuality() {
        return quality;
    }

    public String getSubType() {
        return sub_type;
    }

    public String getUserId() {
        return user_id;
    }

    public String getVideoName() {
        return video_name;
    }

    public void setCoOrdinates(String co_ordinates) {
        this.co_ordinates = co_ordinates;
    }

    public void setColName(String col_name) {
        this.col_name = col_name;
    }

    public void setFilePath(String file_path) {
        this.file_path = file_path;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLabelName(String label_name) {
        this.label_name = label_name;
    }

    public void setMaxLength(int max_length) {
        this.max_length = max_length;
    }

    public void setMinLength(int min_length) {
        this.min_length = min_length;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public void setSubType(String sub_type) {
        this.sub_type = sub_type;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setUserId(String user_id) {
        this.user_id = user_id;
    }

    public void setVideoName(String video_name) {
        this.video_name = video_name;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that no file descriptors are among the flattened contents.
        return 0;
    }

    /**
     * Reads must match writeToParcel exactly: three ints, then nine strings in the same field
     * order. Adding, removing or reordering a field on one side only shifts every later value into
     * the wrong field.
     */
    private void readFromParcel(Parcel in) {
        min_length = in.readInt();
        max_length = in.readInt();
        quality = in.readInt();
        timestamp = in.readString();
        co_ordinates = in.readString();
        sub_type = in.readString();
        label_name = in.readString();
        col_name = in.readString();
        file_path = in.readString();
        id = in.readString();
        user_id = in.readString();
        video_name = in.readString();
    }

    /**
     * CREATOR lets the platform rebuild a VideoConfig from a parcel and allocate arrays of them;
     * both work through the Parcel constructor below.
     */
    public static final Creator CREATOR = new Creator() {
        public VideoConfig createFromParcel(Parcel in) {
            return new VideoConfig(in);
        }

        public VideoConfig[] newArray(int size) {
            return new VideoConfig[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString returns it, so unset string fields come back as
        // null after the round trip.
        dest.writeInt(min_length);
        dest.writeInt(max_length);
        dest.writeInt(quality);
        dest.writeString(timestamp);
        dest.writeString(co_ordinates);
        dest.writeString(sub_type);
        dest.writeString(label_name);
        dest.writeString(col_name);
        dest.writeString(file_path);
        dest.writeString(id);
        dest.writeString(user_id);
        dest.writeString(video_name);
    }

    public VideoConfig(Parcel in) {
        readFromParcel(in);
    }

    /**
     * The fields from here down sit outside the parcel format and have no setters in this class.
     */
    private String label;
    private int videoQuality;
    private int minDuration;
    private int maxDuration;
    private String audioMode;
    private String filePrefix;
    private String fileLabel;
    private String fileTag;

    public String getLabel() {
        return label;
    }

    public int getVideoQuality() {
        return videoQuality;
    }

    public int getMinDuration() {
        return minDuration;
    }

    public int getMaxDuration() {
        return maxDuration;
    }

    public String getAudioMode() {
        return audioMode;
    }

    public String getFilePrefix() {
        return filePrefix;
    }

    public String getFileLabel() {
        return fileLabel;
    }

    public String getFileTag() {
        return fileTag;
    }
}
