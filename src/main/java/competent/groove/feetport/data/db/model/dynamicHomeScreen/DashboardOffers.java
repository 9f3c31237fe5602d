/*
 * Stores one offer record, six text fields plus a RealmList of OfferFields, mapped by Gson from
 * snake_case JSON keys and persisted by Realm. Gson fills the public fields, and the
 * realmGet$/realmSet$ methods give Realm's proxy interface access to the same fields. toString
 * reads through those getters rather than the fields.
 */
package competent.groove.feetport.data.db.model.dynamicHomeScreen;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_dynamicHomeScreen_DashboardOffersRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class DashboardOffers extends RealmObject
        implements competent_groove_feetport_data_db_model_dynamicHomeScreen_DashboardOffersRealmProxyInterface {
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("details")
    @Expose
    public String details;
    /**
     * Kept as raw text; nothing here parses or validates the date, so any ordering or expiry check
     * belongs to the caller.
     */
    @SerializedName("end_date")
    @Expose
    public String end_date;
    @SerializedName("category")
    @Expose
    public String category;
    @SerializedName("sub_category")
    @Expose
    public String sub_category;
    /**
     * A String, not a Boolean: Gson turns a JSON true into the text "true", so callers compare
     * strings rather than unboxing.
     */
    @SerializedName("allow_share")
    @Expose
    public String allow_share;
    /**
     * Nested list of OfferFields objects. It stays null when the JSON omits the key, because no
     * constructor code creates a list.
     */
    @SerializedName("fields")
    @Expose
    public RealmList<OfferFields> fields;

    public DashboardOffers() {
        // Realm proxies bind themselves to their object context
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Uses JSON-like keys but renames two of them (endDate, allowShare), keeps sub_category as is,
     * and leaves out fields. For example, title Deal and category Food with nothing else set yield
     * {title:'Deal', details:'null', endDate:'null', category:'Food', ...}.
     */
    @Override
    public String toString() {
        return "{" +
                "title:'" + realmGet$title() + '\'' +
                ", details:'" + realmGet$details() + '\'' +
                ", endDate:'" + realmGet$end_date() + '\'' +
                ", category:'" + realmGet$category() + '\'' +
                ", sub_category:'" + realmGet$sub_category() + '\'' +
                ", allowShare:'" + realmGet$allow_share() + '\'' +
                '}';
    }

    @Override
    public String realmGet$allow_share() {
        return allow_share;
    }

    @Override
    public String realmGet$category() {
        return category;
    }

    @Override
    public String realmGet$details() {
        return details;
    }

    @Override
    public String realmGet$end_date() {
        return end_date;
    }

    @Override
    public RealmList realmGet$fields() {
        return fields;
    }

    @Override
    public String realmGet$sub_category() {
        return sub_category;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$allow_share(String allow_share) {
        this.allow_share = allow_share;
    }

    @Override
    public void realmSet$category(String category) {
        this.category = category;
    }

    @Override
    public void realmSet$details(String details) {
        this.details = details;
    }

    @Override
    public void realmSet$end_date(String end_date) {
        this.end_date = end_date;
    }

    @Override
    public void realmSet$fields(RealmList fields) {
        this.fields = fields;
    }

    @Override
    public void realmSet$sub_category(String sub_category) {
        this.sub_category = sub_category;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }
}
