/*
 * Describes one tax entry stored in Realm, keyed by auto_id, with text fields tax_type, name, tax
 * and type plus a group list of RealmString rows. Accessors forward to realmGet$ and realmSet$,
 * and TaxDetails$$Parcelable uses that same pair to copy auto_id, tax_type, name, tax, type and
 * then group, in that order, both when writing to and when reading from a Parcel.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_TaxDetailsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import io.realm.annotations.PrimaryKey;

public class TaxDetails extends RealmObject
        implements competent_groove_feetport_data_db_model_TaxDetailsRealmProxyInterface {
    /**
     * As a Realm primary key, auto_id must be unique among stored TaxDetails, so a second object
     * with the same auto_id cannot be added as a separate row.
     */
    @PrimaryKey
    public String auto_id;
    public String tax_type;
    public String name;
    public String tax;
    public String type;

    /**
     * The list holds RealmString rows rather than plain strings; it is null on a new unmanaged
     * instance until setGroup is called.
     */
    public RealmList<RealmString> group;

    public TaxDetails() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getAuto_id() {
        return realmGet$auto_id();
    }

    public void setAuto_id(String auto_id) {
        realmSet$auto_id(auto_id);
    }

    public RealmList<RealmString> getGroup() {
        return realmGet$group();
    }

    public void setGroup(RealmList<RealmString> group) {
        realmSet$group(group);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getTax() {
        return realmGet$tax();
    }

    public void setTax(String tax) {
        realmSet$tax(tax);
    }

    public String getTax_type() {
        return realmGet$tax_type();
    }

    public void setTax_type(String tax_type) {
        realmSet$tax_type(tax_type);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    @Override
    public String realmGet$auto_id() {
        return auto_id;
    }

    /**
     * realmGet$group returns a raw RealmList, which getGroup passes back as RealmList<RealmString>
     * without a runtime check.
     */
    @Override
    public RealmList realmGet$group() {
        return group;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$tax() {
        return tax;
    }

    @Override
    public String realmGet$tax_type() {
        return tax_type;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$auto_id(String auto_id) {
        this.auto_id = auto_id;
    }

    @Override
    public void realmSet$group(RealmList group) {
        this.group = group;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$tax(String tax) {
        this.tax = tax;
    }

    @Override
    public void realmSet$tax_type(String tax_type) {
        this.tax_type = tax_type;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }
}
