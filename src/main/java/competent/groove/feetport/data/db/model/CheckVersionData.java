/*
 * Holds three pairs of app version and build strings as a Realm object, with the pairs named by
 * the prefixes abte, exp and lt. Each getter and setter forwards to the matching
 * realmGet$/realmSet$ accessor, which reads or writes the private field. The class only stores
 * these values and compares nothing.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_CheckVersionDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * There is no primary key, so each stored copy is a separate object and Realm does not replace an
 * older copy by key.
 */
public class CheckVersionData extends RealmObject
        implements competent_groove_feetport_data_db_model_CheckVersionDataRealmProxyInterface {

    /**
     * Versions and builds are strings, so comparing them as text puts "10" before "9"; a caller
     * that compares versions must parse them first.
     */
    private String abte_app_build;
    private String abte_app_ver;
    private String exp_app_build;
    private String exp_app_ver;
    private String lt_app_build;
    /**
     * Each version field is set separately from its build field, and nothing keeps a pair
     * consistent.
     */
    private String lt_app_ver;

    public CheckVersionData() {
        // Only a RealmObjectProxy instance gets its context injected. A plain new object stays unmanaged.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getAbte_app_build() {
        return realmGet$abte_app_build();
    }

    public String getAbte_app_ver() {
        return realmGet$abte_app_ver();
    }

    public String getExp_app_build() {
        return realmGet$exp_app_build();
    }

    public String getExp_app_ver() {
        return realmGet$exp_app_ver();
    }

    public String getLt_app_build() {
        return realmGet$lt_app_build();
    }

    public String getLt_app_ver() {
        return realmGet$lt_app_ver();
    }

    /**
     * Setters accept any string, including null or empty, without checking its format.
     */
    public void setAbte_app_build(String str) {
        realmSet$abte_app_build(str);
    }

    public void setAbte_app_ver(String str) {
        realmSet$abte_app_ver(str);
    }

    public void setExp_app_build(String str) {
        realmSet$exp_app_build(str);
    }

    public void setExp_app_ver(String str) {
        realmSet$exp_app_ver(str);
    }

    public void setLt_app_build(String str) {
        realmSet$lt_app_build(str);
    }

    public void setLt_app_ver(String str) {
        realmSet$lt_app_ver(str);
    }


    /**
     * These are the proxy interface accessors, which the getters above call instead of reading the
     * fields.
     */
    public String realmGet$abte_app_build() {
        return this.abte_app_build;
    }

    public String realmGet$abte_app_ver() {
        return this.abte_app_ver;
    }

    public String realmGet$exp_app_build() {
        return this.exp_app_build;
    }

    public String realmGet$exp_app_ver() {
        return this.exp_app_ver;
    }

    public String realmGet$lt_app_build() {
        return this.lt_app_build;
    }

    public String realmGet$lt_app_ver() {
        return this.lt_app_ver;
    }

    public void realmSet$abte_app_build(String str) {
        this.abte_app_build = str;
    }

    public void realmSet$abte_app_ver(String str) {
        this.abte_app_ver = str;
    }

    public void realmSet$exp_app_build(String str) {
        this.exp_app_build = str;
    }

    public void realmSet$exp_app_ver(String str) {
        this.exp_app_ver = str;
    }

    public void realmSet$lt_app_build(String str) {
        this.lt_app_build = str;
    }

    public void realmSet$lt_app_ver(String str) {
        this.lt_app_ver = str;
    }
}
