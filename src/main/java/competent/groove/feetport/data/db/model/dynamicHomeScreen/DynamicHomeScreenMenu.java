/*
 * Models one section of a DynamicHomeScreen: display settings plus a RealmList of
 * DynamicHomeScreenBody items, mapped by Gson from snake_case JSON keys and persisted by Realm.
 * The body list is reached through getBody and setBody, which route through realmGet$body and
 * realmSet$body. The constructor leaves that list null.
 */
package competent.groove.feetport.data.db.model.dynamicHomeScreen;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_dynamicHomeScreen_DynamicHomeScreenMenuRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class DynamicHomeScreenMenu extends RealmObject
        implements competent_groove_feetport_data_db_model_dynamicHomeScreen_DynamicHomeScreenMenuRealmProxyInterface {
    @SerializedName("uuid")
    @Expose
    public String uuid;
    @SerializedName("layout")
    @Expose
    public String layout;
    @SerializedName("index")
    @Expose
    public Integer index;
    @SerializedName("color")
    @Expose
    public String color;
    /**
     * Nullable Boolean; when the JSON omits is_header it stays null, and unboxing it directly
     * throws NullPointerException.
     */
    @SerializedName("is_header")
    @Expose
    public Boolean is_header;
    @SerializedName("header_label")
    @Expose
    public String header_label;
    /**
     * Second level of the tree: DynamicHomeScreen.menu holds these menus, and each menu's body
     * holds its items.
     */
    @SerializedName("body")
    @Expose
    public RealmList<DynamicHomeScreenBody> body;
    @SerializedName("bg_color")
    @Expose
    public String bg_color;

    /**
     * Goes through realmGet$body, so a proxy subclass that overrides that accessor supplies the
     * list instead of the field.
     */
    public RealmList<DynamicHomeScreenBody> getBody() {
        return realmGet$body();
    }

    public void setBody(RealmList<DynamicHomeScreenBody> body) {
        realmSet$body(body);
    }

    public DynamicHomeScreenMenu() {
        // Realm proxies bind themselves to their object context
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Runs after the context injection. Afterwards body is null, not empty, until Gson or
        // setBody fills it, so callers of getBody() must null-check.
        realmSet$body(null);
    }

    @Override
    public String realmGet$bg_color() {
        return bg_color;
    }

    @Override
    public RealmList<DynamicHomeScreenBody> realmGet$body() {
        return body;
    }

    @Override
    public String realmGet$color() {
        return color;
    }

    @Override
    public String realmGet$header_label() {
        return header_label;
    }

    @Override
    public Integer realmGet$index() {
        return index;
    }

    @Override
    public Boolean realmGet$is_header() {
        return is_header;
    }

    @Override
    public String realmGet$layout() {
        return layout;
    }

    @Override
    public String realmGet$uuid() {
        return uuid;
    }

    @Override
    public void realmSet$bg_color(String bg_color) {
        this.bg_color = bg_color;
    }

    @Override
    public void realmSet$body(RealmList body) {
        this.body = body;
    }

    @Override
    public void realmSet$color(String color) {
        this.color = color;
    }

    @Override
    public void realmSet$header_label(String header_label) {
        this.header_label = header_label;
    }

    @Override
    public void realmSet$index(Integer index) {
        this.index = index;
    }

    @Override
    public void realmSet$is_header(Boolean is_header) {
        this.is_header = is_header;
    }

    @Override
    public void realmSet$layout(String layout) {
        this.layout = layout;
    }

    @Override
    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }
}
