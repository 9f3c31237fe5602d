package competent.groove.feetport.data.db.model.dynamicHomeScreen;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class ItemsShortcuts extends RealmObject {

    @SerializedName("module")
    @Expose
    public String module;

    @SerializedName("type")
    @Expose
    public String type;

    @SerializedName("canonical")
    @Expose
    public String canonical;

    @SerializedName("screen")
    @Expose
    public String screen;

    @SerializedName("open_in")
    @Expose
    public String open_in;

    @SerializedName("link")
    @Expose
    public String link;

    @SerializedName("tab")
    @Expose
    public String tab;

    @SerializedName("header")
    @Expose
    public String header;

    @SerializedName("section")
    @Expose
    public String section;


    /**
     * Fields that were never set print as null.
     */
    @Override
    public String toString() {
        return "ItemsShortcuts{" +
                "module='" + module + '\'' +
                ", type='" + type + '\'' +
                ", canonical='" + canonical + '\'' +
                ", screen='" + screen + '\'' +
                ", open_in='" + open_in + '\'' +
                ", link='" + link + '\'' +
                ", tab='" + tab + '\'' +
                ", header='" + header + '\'' +
                ", section='" + section + '\'' +
                '}';
    }
}
