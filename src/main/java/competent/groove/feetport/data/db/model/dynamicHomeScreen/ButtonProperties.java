/*
 * ButtonProperties stores six strings, module, canonical, type, screen, url and open_in, each
 * parsed from the JSON key of the same name, kept in Realm and returned unchanged by a realmGet$
 * accessor. None has a default, so a key missing from the JSON leaves its field null and its
 * getter returns null.
 */
package competent.groove.feetport.data.db.model.dynamicHomeScreen;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class ButtonProperties extends RealmObject {

    @SerializedName("module")
    @Expose
    public String module;

    @SerializedName("canonical")
    @Expose
    public String canonical;

    @SerializedName("type")
    @Expose
    public String type;

    @SerializedName("screen")
    @Expose
    public String screen;

    @SerializedName("url")
    @Expose
    public String url;

    @SerializedName("open_in")
    @Expose
    public String open_in;

    public String realmGet$open_in() {
        return open_in;
    }

    public String realmGet$url() {
        return url;
    }

    public String realmGet$type() {
        return type;
    }

    public String realmGet$canonical() {
        return canonical;
    }

    public String realmGet$module() {
        return module;
    }

    public String realmGet$screen() {
        return screen;
    }
}
