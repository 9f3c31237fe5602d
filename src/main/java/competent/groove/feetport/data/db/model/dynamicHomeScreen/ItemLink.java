/*
 * Holds one link target, a cannonical_name and section pair, which HomeItems keeps in its link
 * list; Gson reads both from the same JSON keys and Realm stores them through the accessor pairs.
 * It has the same fields as HomeLink.
 */
package competent.groove.feetport.data.db.model.dynamicHomeScreen;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_dynamicHomeScreen_ItemLinkRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class ItemLink extends RealmObject
        implements competent_groove_feetport_data_db_model_dynamicHomeScreen_ItemLinkRealmProxyInterface {

    /**
     * The key spelling must match the incoming JSON exactly; Gson leaves the field null for any
     * other spelling.
     */
    @SerializedName("cannonical_name")
    @Expose
    public String cannonical_name;
    @SerializedName("section")
    @Expose
    public String section;

    /**
     * Plain instances start with both fields null.
     */
    public ItemLink() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     *
     * @return
     *     The cannonical_name
     */
    @Override
    public String realmGet$cannonical_name() {
        return cannonical_name;
    }

    /**
     *
     * @param cannonical_name
     *     The cannonical_name
     */
    @Override
    public void realmSet$cannonical_name(String cannonical_name) {
        this.cannonical_name = cannonical_name;
    }

    /**
     *
     * @return
     *     The section
     */
    @Override
    public String realmGet$section() {
        return section;
    }

    /**
     *
     * @param section
     *     The section
     */
    @Override
    public void realmSet$section(String section) {
        this.section = section;
    }

}
