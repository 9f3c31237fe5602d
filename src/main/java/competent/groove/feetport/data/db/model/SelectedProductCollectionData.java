/*
 * Realm model for a product chosen within a collection: identifiers, pricing, tax and discount
 * settings, quantity, usage audit fields, coordinates, and a child list of key/value rows. Values
 * are only stored and returned. Nothing here computes total_price from price and quantity, parses
 * the string flags or checks ranges, so callers own the consistency between related fields.
 * Instances are filled through setters, then written to Realm, where unq_id picks out the row.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm row for one selected product in a collection. unq_id is the primary key, so Realm
 * rejects a second row with the same unq_id; id is not checked for uniqueness.
 */
public class SelectedProductCollectionData extends RealmObject {

    private String u_number;

    private String id;


    private String intra_tax;

    private String discount_type;


    private String task_count;

    /**
     * Stored as a double, unlike discount, which is a String. No rounding is applied, so sums of
     * prices can show binary floating-point error.
     */
    private double price;

    /**
     * Package-private rather than private like the other fields. The list holds
     * SelectedProductCollectionValuesData key/value rows. On an unmanaged instance it stays null
     * until setData is called, while Realm supplies a list for a managed one.
     */
    RealmList<SelectedProductCollectionValuesData> data;


    private String type;


    private String exempt_tax_reason;


    /**
     * is_restrict and is_tax hold flags as text, so callers compare string values; no boolean
     * conversion happens in this class.
     */
    private String is_restrict;


    private String is_tax;


    private String collection_canonical_name;


    private String inter_tax;

    private double total_price;


    private String discount;


    /**
     * An int that defaults to 0; setQuantity accepts zero or negative values without checks.
     */
    private int quantity;

    private String currency;


    @PrimaryKey
    private String unq_id;

    private String exempt_name;

    /**
     * last_used_at is a String, so its format is whatever the caller writes; no date parsing
     * happens here.
     */
    private String last_used_at;

    private String last_used_by;

    private String last_used_by_type;


    /**
     * Coordinates are kept as strings, and a null means not set; parsing them to numbers is left
     * to callers.
     */
    private String longitude;

    private String latitude;


    public String getCollection_canonical_name() {
        return collection_canonical_name;
    }

    public String getCurrency() {
        return currency;
    }

    public RealmList<SelectedProductCollectionValuesData> getData() {
        return data;
    }

    public String getDiscount() {
        return discount;
    }

    public String getDiscount_type() {
        return discount_type;
    }

    public String getExempt_name() {
        return exempt_name;
    }

    public String getExempt_tax_reason() {
        return exempt_tax_reason;
    }

    public String getId() {
        return id;
    }

    public String getInter_tax() {
        return inter_tax;
    }

    public String getIntra_tax() {
        return intra_tax;
    }

    public String getIs_restrict() {
        return is_restrict;
    }

    public String getIs_tax() {
        return is_tax;
    }

    public String getLast_used_at() {
        return last_used_at;
    }

    public String getLast_used_by() {
        return last_used_by;
    }

    public String getLast_used_by_type() {
        return last_used_by_type;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public double getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getTask_count() {
        return task_count;
    }

    public double getTotal_price() {
        return total_price;
    }

    public String getType() {
        return type;
    }

    public String getU_number() {
        return u_number;
    }

    public String getUnq_id() {
        return unq_id;
    }

    public void setCollection_canonical_name(String collection_canonical_name) {
        this.collection_canonical_name = collection_canonical_name;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setData(RealmList<SelectedProductCollectionValuesData> data) {
        this.data = data;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setDiscount_type(String discount_type) {
        this.discount_type = discount_type;
    }

    public void setExempt_name(String exempt_name) {
        this.exempt_name = exempt_name;
    }

    public void setExempt_tax_reason(String exempt_tax_reason) {
        this.exempt_tax_reason = exempt_tax_reason;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInter_tax(String inter_tax) {
        this.inter_tax = inter_tax;
    }

    public void setIntra_tax(String intra_tax) {
        this.intra_tax = intra_tax;
    }

    public void setIs_restrict(String is_restrict) {
        this.is_restrict = is_restrict;
    }

    public void setIs_tax(String is_tax) {
        this.is_tax = is_tax;
    }

    public void setLast_used_at(String last_used_at) {
        this.last_used_at = last_used_at;
    }

    public void setLast_used_by(String last_used_by) {
        this.last_used_by = last_used_by;
    }

    public void setLast_used_by_type(String last_used_by_type) {
        this.last_used_by_type = last_used_by_type;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setTask_count(String task_count) {
        this.task_count = task_count;
    }

    public void setTotal_price(double total_price) {
        this.total_price = total_price;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setU_number(String u_number) {
        this.u_number = u_number;
    }

    /**
     * Once the object is managed by Realm, its primary key can no longer be changed, and changing
     * it then throws. Set unq_id before the first copy into the database.
     */
    public void setUnq_id(String unq_id) {
        this.unq_id = unq_id;
    }
}
