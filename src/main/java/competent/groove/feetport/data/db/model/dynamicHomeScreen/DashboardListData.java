/*
 * Stores four strings read by Gson from the JSON keys label, value, color and width and persisted
 * by Realm. Gson writes the public fields directly, while the realmGet$/realmSet$ pairs expose the
 * same fields through Realm's proxy interface, and toString reads through those getters.
 */
package competent.groove.feetport.data.db.model.dynamicHomeScreen;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_dynamicHomeScreen_DashboardListDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Dashboard LIst Data
 */
public class DashboardListData extends RealmObject
        implements competent_groove_feetport_data_db_model_dynamicHomeScreen_DashboardListDataRealmProxyInterface {
    @SerializedName("label")
    @Expose
    public String label;
    @SerializedName("value")
    @Expose
    public String value;
    @SerializedName("color")
    @Expose
    public String color;
    /**
     * Kept as a String, so Gson stores a JSON number such as 50 as the text "50"; any numeric use
     * must parse it first.
     */
    @SerializedName("width")
    @Expose
    public String width;

    public DashboardListData() {
        // Realm proxies bind themselves to their object context
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Prints only label and value: label Sales and value 12 give {label='Sales', value='12'}.
     * Color and width are left out, and a null field prints as null.
     */
    @Override
    public String toString() {
        return "{" +
                "label='" + realmGet$label() + '\'' +
                ", value='" + realmGet$value() + '\'' +
                '}';
    }

    @Override
    public String realmGet$color() {
        return color;
    }

    @Override
    public String realmGet$label() {
        return label;
    }

    @Override
    public String realmGet$value() {
        return value;
    }

    @Override
    public String realmGet$width() {
        return width;
    }

    @Override
    public void realmSet$color(String color) {
        this.color = color;
    }

    @Override
    public void realmSet$label(String label) {
        this.label = label;
    }

    @Override
    public void realmSet$value(String value) {
        this.value = value;
    }

    @Override
    public void realmSet$width(String width) {
        this.width = width;
    }
}
