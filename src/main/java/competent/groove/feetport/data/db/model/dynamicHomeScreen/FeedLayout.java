/*
 * Wraps a single nullable Boolean that Gson reads from the JSON key has_image; Realm stores it as
 * the object that DynamicHomeScreenBody.feed_layout points to.
 */
package competent.groove.feetport.data.db.model.dynamicHomeScreen;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_dynamicHomeScreen_FeedLayoutRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class FeedLayout extends RealmObject
        implements competent_groove_feetport_data_db_model_dynamicHomeScreen_FeedLayoutRealmProxyInterface {

    /**
     * Boxed, so an absent key leaves null; compare with Boolean.TRUE.equals rather than unboxing.
     */
    @SerializedName("has_image")
    @Expose
    public Boolean has_image;

    public FeedLayout() {
        // Realm proxies bind themselves to their object context
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public Boolean realmGet$has_image() {
        return has_image;
    }

    @Override
    public void realmSet$has_image(Boolean has_image) {
        this.has_image = has_image;
    }
}
