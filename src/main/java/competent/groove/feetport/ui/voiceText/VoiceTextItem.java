/*
 * Holds one voice text entry and lets Android pass it between components as a Parcel. The entry
 * has a name, description, text, duration, index and color label. writeToParcel flattens the
 * fields in a fixed order, and the Parcel constructor reads them back through readFromParcel in
 * that same order, so the two methods must be changed together.
 */
package competent.groove.feetport.ui.voiceText;

import android.os.Parcel;
import android.os.Parcelable;

public class VoiceTextItem implements Parcelable {
    /**
     * Parcelable requires this static CREATOR, which the system calls to rebuild items from a
     * parcel and to allocate arrays of them.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public VoiceTextItem createFromParcel(Parcel in) {
            return new VoiceTextItem(in);
        }

        @Override
        public VoiceTextItem[] newArray(int size) {
            return new VoiceTextItem[size];
        }
    };
    private String name;
    private String voiceText;
    private int duration;
    private int index;
    private String description;

    /**
     * Items made with the no-arg constructor start as "blue", while an unparceled item takes
     * whatever color was written.
     */
    private String color = "blue";

    public VoiceTextItem() {
    }

    public VoiceTextItem(Parcel in) {
        readFromParcel(in);
    }

    /**
     * The reads mirror writeToParcel exactly: name, description, voiceText, then the two ints,
     * then color. Swapping any two would put values into the wrong fields.
     */
    private void readFromParcel(Parcel in) {
        name = in.readString();
        description = in.readString();
        voiceText = in.readString();
        duration = in.readInt();
        index = in.readInt();
        color = in.readString();
    }

    public String getColor() {
        return color;
    }

    public String getVoiceText() {
        return voiceText;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setVoiceText(String voiceText) {
        this.voiceText = voiceText;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(voiceText);
        dest.writeInt(duration);
        dest.writeInt(index);
        dest.writeString(color);
    }
}
