/*
 * Describes one form collection stored in Realm. Its names, shortcode, header, sub-header,
 * description and version are strings, and it also keeps lists of field definitions, priority
 * fields, address and phone field entries, and settings. Every getter and setter goes through the
 * matching realmGet$ or realmSet$ method. On an unmanaged instance that method reads or writes the
 * field, and a Realm-managed proxy overrides it so the same call reaches the stored row. toString
 * returns the collection name, so converting the object to text shows that name.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_ColllectionMetaDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

@SuppressWarnings("all")
public class ColllectionMetaData extends RealmObject implements competent_groove_feetport_data_db_model_ColllectionMetaDataRealmProxyInterface {

    /**
     * These are eight plain string values and none is marked as a primary key, so Realm does not
     * stop two stored rows from sharing a collection_id.
     */
    private String collection_name,canonical_name,collection_id, header,sub_header,collection_shortcode,description,version;

    /**
     * The list fields are public, but reading them directly skips the realmGet$ path that a
     * managed proxy overrides. The getters below are the route that works for both managed and
     * unmanaged instances.
     */
    public RealmList<FormsFieldsPriority> priority_fields;
    /**
     * Both lists use the RealmString element type. Each stays null until it is set, because no
     * initializer creates it.
     */
    public RealmList<RealmString> address_fields, phone_fields;
    public RealmList<FormsStructureData> fields;
    public RealmList<FormSettings> settings;

    /**
     * Only a Realm proxy subclass passes the instanceof check and injects its Realm context here.
     * A plain new instance stays unmanaged and keeps its values only in the fields below.
     */
    public ColllectionMetaData() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getCollection_shortcode() {
        return realmGet$collection_shortcode();
    }

    public void setCollection_shortcode(String collection_shortcode) {
        realmSet$collection_shortcode(collection_shortcode);
    }

    public String getCollection_name() {
        return realmGet$collection_name();
    }

    public void setCollection_name(String name) {
        realmSet$collection_name(name);
    }

    public String getCanonical_name() {
        return realmGet$canonical_name();
    }

    public void setCanonical_name(String canonical_name) {
        realmSet$canonical_name(canonical_name);
    }

    public String getHeader() {
        return realmGet$header();
    }

    public void setHeader(String header) {
        realmSet$header(header);
    }

    public String getSub_header() {
        return realmGet$sub_header();
    }

    public void setSub_header(String sub_header) {
        realmSet$sub_header(sub_header);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public String getVersion() {
        return realmGet$version();
    }

    public void setVersion(String version) {
        realmSet$version(version);
    }

    public String getCollection_id() {
        return realmGet$collection_id();
    }

    public void setCollection_id(String collection_id) {
        realmSet$collection_id(collection_id);
    }

    /**
     * On an unmanaged instance this returns the stored list reference itself rather than a copy,
     * so adding to or removing from it changes this object.
     */
    public RealmList<FormsFieldsPriority> getPriority_fields() {
        return realmGet$priority_fields();
    }

    /**
     * Replaces the whole list at once. Passing null on an unmanaged instance leaves the collection
     * with no field definitions, and getFields then returns null.
     */
    public void setFields(RealmList<FormsStructureData> fields) {
        realmSet$fields(fields);
    }

    public RealmList<FormsStructureData> getFields() {
        return realmGet$fields();
    }

    public void setPriority_fields(RealmList<FormsFieldsPriority> priority_fields) {
        realmSet$priority_fields(priority_fields);
    }

    /**
     * Like the other list getters, this returns null on an unmanaged instance until
     * setAddress_fields has been called.
     */
    public RealmList<RealmString> getAddress_fields() {
        return realmGet$address_fields();
    }

    public void setAddress_fields(RealmList<RealmString> address_fields) {
        realmSet$address_fields(address_fields);
    }

    public RealmList<RealmString> getPhone_fields() {
        return realmGet$phone_fields();
    }

    public void setPhone_fields(RealmList<RealmString> phone_fields) {
        realmSet$phone_fields(phone_fields);
    }

    public RealmList<FormSettings> getSettings() {
        return realmGet$settings();
    }

    /**
     * Routes through realmSet$settings like the other setters, so a managed proxy can intercept
     * the write. The explicit this does not change the behavior.
     */
    public void setSettings(RealmList<FormSettings> settings) {
        this.realmSet$settings(settings);
    }


    @Override
    public String realmGet$collection_id() {
        return collection_id;
    }

    @Override
    public void realmSet$collection_id(String collection_id) {
        this.collection_id = collection_id;
    }

    /**
     * Returns the collection name, which is null when it was never set. String concatenation then
     * renders the object as the text "null".
     */
    @Override
    public String toString() {
        return realmGet$collection_name();
    }


    @Override
    public RealmList<FormsFieldsPriority> realmGet$priority_fields() {
        return priority_fields;
    }

    @Override
    public void realmSet$priority_fields(RealmList<FormsFieldsPriority> priority_fields) {
        this.priority_fields = priority_fields;
    }

    @Override
    public RealmList<RealmString> realmGet$address_fields() {
        return address_fields;
    }

    @Override
    public void realmSet$address_fields(RealmList<RealmString> address_fields) {
        this.address_fields = address_fields;
    }

    @Override
    public RealmList<RealmString> realmGet$phone_fields() {
        return phone_fields;
    }

    @Override
    public void realmSet$phone_fields(RealmList<RealmString> phone_fields) {
        this.phone_fields = phone_fields;
    }

    @Override
    public RealmList<FormsStructureData> realmGet$fields() {
        return fields;
    }

    @Override
    public void realmSet$fields(RealmList<FormsStructureData> fields) {
        this.fields = fields;
    }

    @Override
    public RealmList<FormSettings> realmGet$settings() {
        return settings;
    }

    @Override
    public void realmSet$settings(RealmList<FormSettings> settings) {
        this.settings = settings;
    }

    @Override
    public String realmGet$collection_name() {
        return collection_name;
    }

    @Override
    public void realmSet$collection_name(String collection_name) {
        this.collection_name = collection_name;
    }

    @Override
    public String realmGet$canonical_name() {
        return canonical_name;
    }

    @Override
    public void realmSet$canonical_name(String canonical_name) {
        this.canonical_name = canonical_name;
    }

    @Override
    public String realmGet$header() {
        return header;
    }

    @Override
    public void realmSet$header(String header) {
        this.header = header;
    }

    @Override
    public String realmGet$sub_header() {
        return sub_header;
    }

    @Override
    public void realmSet$sub_header(String sub_header) {
        this.sub_header = sub_header;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public String realmGet$version() {
        return version;
    }

    @Override
    public void realmSet$version(String version) {
        this.version = version;
    }

    @Override
    public String realmGet$collection_shortcode() {
        return collection_shortcode;
    }

    @Override
    public void realmSet$collection_shortcode(String collection_shortcode) {
        this.collection_shortcode = collection_shortcode;
    }
}
