/*
 * Describes one item record as Gson parses it and Realm stores it: text fields, image and
 * thumbnail strings, video fields, a list of ItemLink targets, an optional ItemsShortcuts object
 * and two Boolean flags. Every value is kept exactly as received, with dates and view counts left
 * as strings. Gson writes the public fields directly by key, while Realm reads and writes through
 * the realmGet$/realmSet$ pairs; nothing in this class derives or checks a value.
 */
package competent.groove.feetport.data.db.model.dynamicHomeScreen;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_dynamicHomeScreen_HomeItemsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class HomeItems extends RealmObject
        implements competent_groove_feetport_data_db_model_dynamicHomeScreen_HomeItemsRealmProxyInterface {
    /**
     * Holds zero or more ItemLink entries, each a cannonical_name and section pair; it starts
     * null, not empty.
     */
    @SerializedName("link")
    @Expose
    public RealmList<ItemLink> link;
    @SerializedName("image")
    @Expose
    public String image;
    /**
     * Kept as the JSON string; no date format is enforced here.
     */
    @SerializedName("date")
    @Expose
    public String date;
    @SerializedName("label")
    @Expose
    public String label;
    @SerializedName("details")
    @Expose
    public String details;
    @SerializedName("text")
    @Expose
    public String text;
    @SerializedName("channel")
    @Expose
    public String channel;
    /**
     * Stored under the same name as the JSON key "vid", with the string kept as sent.
     */
    @SerializedName("vid")
    @Expose
    public String vid;
    @SerializedName("thumbnail")
    @Expose
    public String thumbnail;
    /**
     * A string, not a number, so a count such as "1200" has to be parsed by whoever reads it and
     * may hold non-numeric text.
     */
    @SerializedName("views")
    @Expose
    public String views;
    @SerializedName("shortcut")
    @Expose
    public ItemsShortcuts shortcut;
    /**
     * Boxed Boolean with three states: true, false, or null when the key is absent; unboxing null
     * into a boolean throws NullPointerException.
     */
    @SerializedName("show")
    @Expose
    public Boolean show;
    /**
     * Follows the same three-state rule as show.
     */
    @SerializedName("is_gif")
    @Expose
    public Boolean is_gif;
    @SerializedName("created_at")
    @Expose
    public String created_at;


    /**
     * After a Realm proxy attaches its context, both link and shortcut are set to null through
     * their setters, so a new item has no links and no shortcut until JSON or a caller supplies
     * them.
     */
    public HomeItems() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$link(null);
        realmSet$shortcut(null);
    }

    /**
     *
     * @return
     *     The link
     */
    @Override
    public RealmList realmGet$link() {
        // Returned as a raw RealmList, so callers iterating it receive Object and must cast each
        // element to ItemLink.
        return link;
    }

    /**
     *
     * @param link
     *     The link
     */
    @Override
    public void realmSet$link(RealmList link) {
        this.link = link;
    }

    /**
     *
     * @return
     *     The image
     */
    @Override
    public String realmGet$image() {
        return image;
    }

    /**
     *
     * @param image
     *     The image
     */
    @Override
    public void realmSet$image(String image) {
        this.image = image;
    }

    /**
     *
     * @return
     *     The date
     */
    @Override
    public String realmGet$date() {
        return date;
    }

    /**
     *
     * @param date
     *     The date
     */
    @Override
    public void realmSet$date(String date) {
        this.date = date;
    }

    /**
     *
     * @return
     *     The label
     */
    @Override
    public String realmGet$label() {
        return label;
    }

    /**
     *
     * @param label
     *     The label
     */
    @Override
    public void realmSet$label(String label) {
        this.label = label;
    }

    /**
     *
     * @return
     *     The details
     */
    @Override
    public String realmGet$details() {
        return details;
    }

    /**
     *
     * @param details
     *     The details
     */
    @Override
    public void realmSet$details(String details) {
        this.details = details;
    }

    /**
     *
     * @return
     *     The text
     */
    @Override
    public String realmGet$text() {
        return text;
    }

    /**
     *
     * @param text
     *     The text
     */
    @Override
    public void realmSet$text(String text) {
        this.text = text;
    }

    /**
     *
     * @return
     *     The channel
     */
    @Override
    public String realmGet$channel() {
        return channel;
    }

    /**
     *
     * @param channel
     *     The channel
     */
    @Override
    public void realmSet$channel(String channel) {
        this.channel = channel;
    }

    /**
     *
     * @return
     *     The videoId
     */
    @Override
    public String realmGet$vid() {
        return vid;
    }

    /**
     *
     * @param vid
     *     The vid
     */
    @Override
    public void realmSet$vid(String vid) {
        this.vid = vid;
    }

    /**
     *
     * @return
     *     The thumbnail
     */
    @Override
    public String realmGet$thumbnail() {
        return thumbnail;
    }

    /**
     *
     * @param thumbnail
     *     The thumbnail
     */
    @Override
    public void realmSet$thumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    /**
     *
     * @return
     *     The views
     */
    @Override
    public String realmGet$views() {
        return views;
    }

    /**
     *
     * @param views
     *     The views
     */
    @Override
    public void realmSet$views(String views) {
        this.views = views;
    }

    /**
     *
     * @return
     *     The shortcut
     */
    @Override
    public ItemsShortcuts realmGet$shortcut() {
        return shortcut;
    }

    /**
     *
     * @param shortcut
     *     The shortcut
     */
    @Override
    public void realmSet$shortcut(ItemsShortcuts shortcut) {
        // Replaces the whole ItemsShortcuts reference; passing null clears it, as the constructor
        // does.
        this.shortcut = shortcut;
    }

    /**
     *
     * @return
     *     The show
     */
    @Override
    public Boolean realmGet$show() {
        return show;
    }

    /**
     *
     * @param show
     *     The show
     */
    @Override
    public void realmSet$show(Boolean show) {
        this.show = show;
    }

    /**
     *
     * @return
     *     The is_gif
     */
    @Override
    public Boolean realmGet$is_gif() {
        return is_gif;
    }

    /**
     *
     * @param is_gif
     *     The is_gif
     */
    @Override
    public void realmSet$is_gif(Boolean is_gif) {
        this.is_gif = is_gif;
    }

    /**
     *
     * @return
     *     The createdAt
     */
    @Override
    public String realmGet$created_at() {
        return created_at;
    }

    /**
     *
     * @param created_at
     *     The created_at
     */
    @Override
    public void realmSet$created_at(String created_at) {
        // Stored verbatim; like date, no parsing or validation is applied.
        this.created_at = created_at;
    }

}
