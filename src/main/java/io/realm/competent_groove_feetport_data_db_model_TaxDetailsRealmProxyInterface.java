/*
 * Exposes the get/set methods for a tax definition: id, tax type, name, tax and type as Strings,
 * plus a group list of RealmString objects.
 */
package io.realm;

import competent.groove.feetport.data.db.model.RealmString;

/**
 * Accessor contract for the TaxDetails fields: one realmGet$/realmSet$ pair per persisted field.
 */
public interface competent_groove_feetport_data_db_model_TaxDetailsRealmProxyInterface {
    public String realmGet$auto_id();
    public void realmSet$auto_id(String value);
    public String realmGet$tax_type();
    public void realmSet$tax_type(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    /**
     * tax is text, so any rate arithmetic requires parsing.
     */
    public String realmGet$tax();
    public void realmSet$tax(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    /**
     * group stores each string wrapped in a RealmString object, so reading the text means calling
     * that object's value getter.
     */
    public RealmList<RealmString> realmGet$group();
    public void realmSet$group(RealmList<RealmString> value);
}
