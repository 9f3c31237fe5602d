/*
 * Holds the string settings a HomeConfiguration carries as its mapping: one value per key such as
 * image, date, label and text, a primary field and three numbered secondary fields, plus
 * filter_id, mapped_user_field and mapped_collection_col. Every field is a String that Gson copies
 * from the JSON key of the same spelling and that Realm persists through the realmGet$/realmSet$
 * pairs. toString prints most of them by reading the fields directly.
 */
package competent.groove.feetport.data.db.model.dynamicHomeScreen;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_dynamicHomeScreen_HomeMappingRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class HomeMapping extends RealmObject
        implements competent_groove_feetport_data_db_model_dynamicHomeScreen_HomeMappingRealmProxyInterface {
    /**
     * Not printed by toString, and neither are mapped_user_field nor mapped_collection_col.
     */
    @SerializedName("filter_id")
    @Expose
    public String filter_id;
    /**
     * Every mapping value is a plain string; nothing here checks it against any schema.
     */
    @SerializedName("image")
    @Expose
    public String image;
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
    @SerializedName("primary_field")
    @Expose
    public String primary_field;
    @SerializedName("vid")
    @Expose
    public String vid;
    @SerializedName("thumbnail")
    @Expose
    public String thumbnail;
    /**
     * A string, as in HomeItems; its content is not interpreted here.
     */
    @SerializedName("views")
    @Expose
    public String views;
    /**
     * These keys keep the "seconday" spelling used in the JSON; Gson matches key strings exactly,
     * so changing the spelling here would leave these fields null.
     */
    @SerializedName("seconday_field_1")
    @Expose
    public String seconday_field_1;
    @SerializedName("seconday_field_2")
    @Expose
    public String seconday_field_2;
    @SerializedName("seconday_field_3")
    @Expose
    public String seconday_field_3;
    /**
     * Like mapped_collection_col, it is stored as given and read by no method in this class other
     * than its accessors.
     */
    @SerializedName("mapped_user_field")
    @Expose
    public String mapped_user_field;
    @SerializedName("mapped_collection_col")
    @Expose
    public String mapped_collection_col;
    /**
     * Kept as the raw JSON string with no date parsing.
     */
    @SerializedName("created_at")
    @Expose
    public String created_at;

    /**
     * Only the Realm proxy branch does any work; a plain instance starts with all seventeen
     * strings null.
     */
    public HomeMapping() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     *
     * @return
     *     The filter_id
     */
    @Override
    public String realmGet$filter_id() {
        return filter_id;
    }

    /**
     *
     * @param filter_id
     *     The filter_id
     */
    @Override
    public void realmSet$filter_id(String filter_id) {
        this.filter_id = filter_id;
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
     *     The primary_field
     */
    @Override
    public String realmGet$primary_field() {
        return primary_field;
    }

    /**
     *
     * @param primary_field
     *     The primary_field
     */
    @Override
    public void realmSet$primary_field(String primary_field) {
        this.primary_field = primary_field;
    }

    /**
     *
     * @return
     *     The vid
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
     *     The seconday_field_1
     */
    @Override
    public String realmGet$seconday_field_1() {
        return seconday_field_1;
    }

    /**
     *
     * @param seconday_field_1
     *     The seconday_field_1
     */
    @Override
    public void realmSet$seconday_field_1(String seconday_field_1) {
        this.seconday_field_1 = seconday_field_1;
    }

    /**
     *
     * @return
     *     The seconday_field_2
     */
    @Override
    public String realmGet$seconday_field_2() {
        return seconday_field_2;
    }

    /**
     *
     * @param seconday_field_2
     *     The seconday_field_2
     */
    @Override
    public void realmSet$seconday_field_2(String seconday_field_2) {
        this.seconday_field_2 = seconday_field_2;
    }

    /**
     *
     * @return
     *     The seconday_field_3
     */
    @Override
    public String realmGet$seconday_field_3() {
        return seconday_field_3;
    }

    /**
     *
     * @param seconday_field_3
     *     The seconday_field_3
     */
    @Override
    public void realmSet$seconday_field_3(String seconday_field_3) {
        this.seconday_field_3 = seconday_field_3;
    }

    /**
     *
     * @return
     *     The mapped_user_field
     */
    @Override
    public String realmGet$mapped_user_field() {
        return mapped_user_field;
    }

    /**
     *
     * @param mapped_user_field
     *     The mapped_user_field
     */
    @Override
    public void realmSet$mapped_user_field(String mapped_user_field) {
        this.mapped_user_field = mapped_user_field;
    }

    /**
     *
     * @return
     *     The mapped_collection_col
     */
    @Override
    public String realmGet$mapped_collection_col() {
        return mapped_collection_col;
    }

    /**
     *
     * @param mapped_collection_col
     *     The mapped_collection_col
     */
    @Override
    public void realmSet$mapped_collection_col(String mapped_collection_col) {
        // Setters replace the value without trimming or validation, so an empty string and null
        // stay distinct.
        this.mapped_collection_col = mapped_collection_col;
    }

    /**
     *
     * @return
     *     The created_at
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
        this.created_at = created_at;
    }

    /**
     * Reads fields directly rather than through the realmGet$ accessors that
     * HomeConfiguration.toString uses; each value is wrapped in single quotes, so null prints as
     * 'null'. For example, with only image set to "a.png" the output begins {image:'a.png',
     * date:'null', text:'null' and continues in the listed order.
     */
    @Override
    public String toString() {
        // Labels are camelCase, such as primaryField, secondayField1 and createdAt, rather than
        // the snake_case JSON keys; HomeConfiguration.toString embeds this output after mapping:.
        return "{" +
                "image:'" + image + '\'' +
                ", date:'" + date + '\'' +
                ", text:'" + text + '\'' +
                ", primaryField:'" + primary_field + '\'' +
                ", secondayField1:'" + seconday_field_1 + '\'' +
                ", secondayField2:'" + seconday_field_2 + '\'' +
                ", secondayField3:'" + seconday_field_3 + '\'' +
                ", label:'" + label + '\'' +
                ", details:'" + details + '\'' +
                ", channel:'" + channel + '\'' +
                ", views:'" + views + '\'' +
                ", createdAt:'" + created_at + '\'' +
                ", vid:'" + vid + '\'' +
                ", thumbnail:'" + thumbnail + '\'' +
                '}';
    }
}
