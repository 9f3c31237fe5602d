/*
 * Holds a cannonical_name and section pair that Gson reads from the same JSON keys and Realm
 * stores through the accessor pairs; its fields match ItemLink's exactly.
 */
package competent.groove.feetport.data.db.model.dynamicHomeScreen;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_dynamicHomeScreen_HomeLinkRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class HomeLink extends RealmObject
        implements competent_groove_feetport_data_db_model_dynamicHomeScreen_HomeLinkRealmProxyInterface {

    /**
     * The key string keeps the spelling sent in JSON, and changing it leaves the field null;
     * renaming only the Java field changes Realm's column name instead.
     */
    @SerializedName("cannonical_name")
    @Expose
    public String cannonical_name;
    @SerializedName("section")
    @Expose
    public String section;

    /**
     * The instanceof branch runs only for Realm proxies; plain instances keep both fields null
     * until they are set.
     */
    public HomeLink() {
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
