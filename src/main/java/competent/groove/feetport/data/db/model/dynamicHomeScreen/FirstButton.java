/*
 * Stores type and icon strings plus a nested ButtonProperties object. Gson fills them from the
 * JSON keys type, icon and properties, and Realm persists them through the realmGet$/realmSet$
 * accessors.
 */
package competent.groove.feetport.data.db.model.dynamicHomeScreen;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_dynamicHomeScreen_FirstButtonRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class FirstButton extends RealmObject
        implements competent_groove_feetport_data_db_model_dynamicHomeScreen_FirstButtonRealmProxyInterface {
    @SerializedName("type")
    @Expose
    public String type;
    @SerializedName("icon")
    @Expose
    public String icon;

    /**
     * Nested Realm object saved as a link. It is null when the JSON has no properties key, so read
     * it through realmGet$properties and check for null.
     */
    @SerializedName("properties")
    @Expose
    public ButtonProperties properties;

    /**
     * Public no-argument constructor, which both Gson and Realm use to create instances.
     */
    public FirstButton() {
        // Realm proxies bind themselves to their object context
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$icon() {
        return icon;
    }

    @Override
    public ButtonProperties realmGet$properties() {
        return properties;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$icon(String icon) {
        this.icon = icon;
    }

    @Override
    public void realmSet$properties(ButtonProperties properties) {
        this.properties = properties;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }
}
