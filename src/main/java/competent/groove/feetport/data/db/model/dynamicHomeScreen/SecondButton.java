/*
 * Holds a button's icon and type strings plus a nested ButtonProperties object read from the JSON
 * properties key, all stored through Realm. The realmGet$ methods return each field unchanged.
 */
package competent.groove.feetport.data.db.model.dynamicHomeScreen;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class SecondButton extends RealmObject {

    @SerializedName("properties")
    @Expose
    public ButtonProperties properties;

    @SerializedName("icon")
    @Expose
    public String icon;
    @SerializedName("type")
    @Expose
    public String type;

    public String realmGet$icon() {
        return icon;
    }

    public String realmGet$type() {
        return type;
    }

    public ButtonProperties realmGet$properties() {
        return properties;
    }
}
