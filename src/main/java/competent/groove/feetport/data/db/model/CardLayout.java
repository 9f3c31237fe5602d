/*
 * Describes how a card is drawn: its size, label, text and header colours, a two-stop background
 * gradient, and the label and colours of a "more" button. Gson parses it from JSON and Realm
 * stores it. The fields are public and have only realmGet$/realmSet$ accessors, with no getX/setX
 * wrappers. Every field is a string, so colours keep whatever text form the JSON carries and are
 * not parsed here.
 */
package competent.groove.feetport.data.db.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_CardLayoutRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class CardLayout extends RealmObject
        implements competent_groove_feetport_data_db_model_CardLayoutRealmProxyInterface {

    @SerializedName("size")
    @Expose
    public String size;
    @SerializedName("label")
    @Expose
    public String label;
    @SerializedName("item_primary_color")
    @Expose
    public String item_primary_color;
    @SerializedName("text_color")
    @Expose
    public String text_color;
    @SerializedName("header_text_color")
    @Expose
    public String header_text_color;
    /**
     * These are the two gradient stops. Drawing code that blends them needs both, and either one
     * is null when its key is missing from the JSON.
     */
    @SerializedName("bg_color_grad_1")
    @Expose
    public String bg_color_grad_1;
    @SerializedName("bg_color_grad_2")
    @Expose
    public String bg_color_grad_2;

    /**
     * The last three fields style the "more" button, and a missing key leaves its field null.
     */
    @SerializedName("more_button_label")
    @Expose
    public String more_button_label;
    @SerializedName("button_text_color")
    @Expose
    public String button_text_color;
    @SerializedName("button_bg_color")
    @Expose
    public String button_bg_color;

    public CardLayout() {
        // Only a RealmObjectProxy instance gets its context injected.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }


    public String realmGet$bg_color_grad_1() {
        return this.bg_color_grad_1;
    }

    public String realmGet$bg_color_grad_2() {
        return this.bg_color_grad_2;
    }

    public String realmGet$button_bg_color() {
        return this.button_bg_color;
    }

    public String realmGet$button_text_color() {
        return this.button_text_color;
    }

    public String realmGet$header_text_color() {
        return this.header_text_color;
    }

    public String realmGet$item_primary_color() {
        return this.item_primary_color;
    }

    public String realmGet$label() {
        return this.label;
    }

    public String realmGet$more_button_label() {
        return this.more_button_label;
    }

    public String realmGet$size() {
        return this.size;
    }

    public String realmGet$text_color() {
        return this.text_color;
    }

    public void realmSet$bg_color_grad_1(String bg_color_grad_1) {
        this.bg_color_grad_1 = bg_color_grad_1;
    }

    public void realmSet$bg_color_grad_2(String bg_color_grad_2) {
        this.bg_color_grad_2 = bg_color_grad_2;
    }

    public void realmSet$button_bg_color(String button_bg_color) {
        this.button_bg_color = button_bg_color;
    }

    public void realmSet$button_text_color(String button_text_color) {
        this.button_text_color = button_text_color;
    }

    public void realmSet$header_text_color(String header_text_color) {
        this.header_text_color = header_text_color;
    }

    public void realmSet$item_primary_color(String item_primary_color) {
        this.item_primary_color = item_primary_color;
    }

    public void realmSet$label(String label) {
        this.label = label;
    }

    public void realmSet$more_button_label(String more_button_label) {
        this.more_button_label = more_button_label;
    }

    public void realmSet$size(String size) {
        this.size = size;
    }

    public void realmSet$text_color(String text_color) {
        this.text_color = text_color;
    }
}
