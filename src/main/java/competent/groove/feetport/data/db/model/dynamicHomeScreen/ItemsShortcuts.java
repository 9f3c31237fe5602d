/*
 * Holds one home-screen shortcut entry as a Realm-persisted object whose nine string fields Gson
 * fills from JSON using the @SerializedName keys. Code can read the values from the public fields
 * directly or through the realmGet$ accessors. Four fields (module, type, canonical, screen) also
 * have realmSet$ writers.
 */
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


    @Override
    public String toString() {
        // Each value is wrapped in single quotes with no null check, so an absent module prints as
        // module='null'. That looks the same as the literal text null.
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

    /**
     * These accessors read and write the fields directly. Link, open_in, tab, header and section
     * have getters only.
     */
    public String realmGet$link() {
        return link;
    }

    public String realmGet$open_in() {
        return open_in;
    }

    public String realmGet$module() {
        return module;
    }

    public void realmSet$module(String module) {
        this.module = module;
    }

    public String realmGet$tab() {
        return tab;
    }

    public String realmGet$header() {
        return header;
    }

    public String realmGet$section() {
        return section;
    }

    public String realmGet$type() {
        return type;
    }

    public void realmSet$type(String type) {
        this.type = type;
    }

    public String realmGet$canonical() {
        return canonical;
    }

    public void realmSet$canonical(String canonical) {
        this.canonical = canonical;
    }

    public String realmGet$screen() {
        return screen;
    }

    public void realmSet$screen(String screen) {
        this.screen = screen;
    }
}
