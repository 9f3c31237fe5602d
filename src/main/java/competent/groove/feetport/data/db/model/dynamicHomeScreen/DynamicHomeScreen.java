/*
 * Top of a nested structure: each object owns a RealmList of DynamicHomeScreenMenu entries, each
 * of which owns DynamicHomeScreenBody items, and it also references an ActionButtons object. Gson
 * fills the public fields from snake_case JSON keys, and Realm persists the tree with uuid as the
 * primary key. getMenu and setMenu route through the realmGet$/realmSet$ accessors that the proxy
 * interface declares.
 */
package competent.groove.feetport.data.db.model.dynamicHomeScreen;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_dynamicHomeScreen_DynamicHomeScreenRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import io.realm.annotations.PrimaryKey;

public class DynamicHomeScreen extends RealmObject
        implements competent_groove_feetport_data_db_model_dynamicHomeScreen_DynamicHomeScreenRealmProxyInterface {
    /**
     * Realm keeps this value unique among stored DynamicHomeScreen objects. A plain insert with an
     * existing uuid throws, whereas copyToRealmOrUpdate replaces the stored object that has that
     * key.
     */
    @SerializedName("uuid")
    @Expose
    @PrimaryKey
    public String uuid;
    @SerializedName("key")
    @Expose
    public String key;
    @SerializedName("label")
    @Expose
    public String label;
    @SerializedName("type")
    @Expose
    public String type;
    @SerializedName("icon")
    @Expose
    public String icon;
    @SerializedName("color")
    @Expose
    public String color;
    @SerializedName("layout")
    @Expose
    public String layout;
    @SerializedName("menu")
    @Expose
    public RealmList<DynamicHomeScreenMenu> menu;
    /**
     * Boxed Integer, so a missing JSON key leaves null; unboxing it into an int without a check
     * throws NullPointerException.
     */
    @SerializedName("index")
    @Expose
    public Integer index;
    @SerializedName("action_buttons")
    @Expose
    public ActionButtons action_buttons;

    /**
     * Reads through realmGet$menu, so a proxy subclass that overrides that accessor supplies the
     * list instead of the plain field.
     */
    public RealmList<DynamicHomeScreenMenu> getMenu() {
        return realmGet$menu();
    }

    public void setMenu(RealmList<DynamicHomeScreenMenu> menu) {
        realmSet$menu(menu);
    }

    /**
     * Gson and Realm both create instances through this public no-argument constructor. The
     * context injection runs before the menu reset, so any overriding setter already has its
     * context.
     */
    public DynamicHomeScreen() {
        // Realm proxies bind themselves to their object context
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Leaves menu null instead of an empty list, so getMenu() returns null until Gson or
        // setMenu fills it; callers must null-check before iterating.
        realmSet$menu(null);
    }

    @Override
    public ActionButtons realmGet$action_buttons() {
        return action_buttons;
    }

    @Override
    public String realmGet$color() {
        return color;
    }

    @Override
    public String realmGet$icon() {
        return icon;
    }

    @Override
    public Integer realmGet$index() {
        return index;
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public String realmGet$label() {
        return label;
    }

    @Override
    public String realmGet$layout() {
        return layout;
    }

    @Override
    public RealmList<DynamicHomeScreenMenu> realmGet$menu() {
        return menu;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public String realmGet$uuid() {
        return uuid;
    }

    @Override
    public void realmSet$action_buttons(ActionButtons action_buttons) {
        this.action_buttons = action_buttons;
    }

    @Override
    public void realmSet$color(String color) {
        this.color = color;
    }

    @Override
    public void realmSet$icon(String icon) {
        this.icon = icon;
    }

    @Override
    public void realmSet$index(Integer index) {
        this.index = index;
    }

    @Override
    public void realmSet$key(String key) {
        this.key = key;
    }

    @Override
    public void realmSet$label(String label) {
        this.label = label;
    }

    @Override
    public void realmSet$layout(String layout) {
        this.layout = layout;
    }

    @Override
    public void realmSet$menu(RealmList menu) {
        this.menu = menu;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }
}
