/*
 * Realm-persisted set of six display strings: bg_color, text_color, logo, title, subtitle and
 * thankyou_text. Every public getter and setter forwards to a realmGet$/realmSet$ pair. That pair
 * reads or writes the field on an unmanaged instance, and a Realm proxy subclass can override it
 * to use the database. Values are stored exactly as given, with no validation of colour format or
 * logo content.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_kioskSettingsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class kioskSettings extends RealmObject
        implements competent_groove_feetport_data_db_model_kioskSettingsRealmProxyInterface {
    private String bg_color;
    private String logo;
    private String subtitle;
    private String text_color;
    private String thankyou_text;
    private String title;

    /**
     * Only injects the proxy context; nothing is defaulted. A caller reading getTitle() on a fresh
     * object therefore gets null, not the empty string that UserRolesActions would give.
     */
    public kioskSettings() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Colour values are opaque text here. Any parsing into an actual colour happens in callers,
     * which must handle null.
     */
    public String getBg_color() {
        return realmGet$bg_color();
    }

    public String getLogo() {
        return realmGet$logo();
    }

    public String getSubtitle() {
        return realmGet$subtitle();
    }

    public String getText_color() {
        return realmGet$text_color();
    }

    public String getThankyou_text() {
        return realmGet$thankyou_text();
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setBg_color(String bg_color) {
        realmSet$bg_color(bg_color);
    }

    public void setLogo(String logo) {
        realmSet$logo(logo);
    }

    public void setSubtitle(String subtitle) {
        realmSet$subtitle(subtitle);
    }

    public void setText_color(String text_color) {
        realmSet$text_color(text_color);
    }

    public void setThankyou_text(String thankyou_text) {
        realmSet$thankyou_text(thankyou_text);
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public String realmGet$bg_color() {
        return this.bg_color;
    }

    public String realmGet$logo() {
        return this.logo;
    }

    public String realmGet$subtitle() {
        return this.subtitle;
    }

    public String realmGet$text_color() {
        return this.text_color;
    }

    public String realmGet$thankyou_text() {
        return this.thankyou_text;
    }

    public String realmGet$title() {
        return this.title;
    }

    public void realmSet$bg_color( String bg_color) {
        this.bg_color = bg_color;
    }

    public void realmSet$logo( String logo) {
        this.logo = logo;
    }

    public void realmSet$subtitle( String subtitle) {
        this.subtitle = subtitle;
    }

    public void realmSet$text_color( String text_color) {
        this.text_color = text_color;
    }

    public void realmSet$thankyou_text( String thankyou_text) {
        this.thankyou_text = thankyou_text;
    }

    public void realmSet$title( String title) {
        this.title = title;
    }
}
