/*
 * Realm-persisted description of one order line: the order and package it belongs to, its
 * collection, the per-item price, quantity and total, the order-wide total, discount settings, a
 * tax object and a list of extra key/value pairs. Nothing here computes totals or discounts. Every
 * money and count value is stored as a String exactly as set, except product_package, which is an
 * int. No primary key is declared, so several objects may share the same order_id or task_unq_id.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmList;
import io.realm.RealmObject;

public class OrderValuesMetaData extends RealmObject {

    /**
     * Package-visible rather than private, so code in this package can read or replace the list
     * without the accessors. On an unmanaged object it is null until set.
     */
    RealmList<OrderValuesData> data;

    private String order_id;

    private String order_package_name;

    /**
     * Also package-visible, holding a single TaxValuesMetaData reference that stays null until
     * setTax_data.
     */
    TaxValuesMetaData tax_data;

    private String item_response;

    private String collection_id;

    private String collection_name;

    private String price_per_item;

    private String quantity_per_item;

    private String total_price_per_item;

    private String price_unit;

    /**
     * Order-wide total kept on this per-line object next to total_price_per_item. The two are
     * independent Strings and nothing here keeps them consistent.
     */
    private String total_order_all_items;

    /**
     * discount_allowed, discount_type, discount and discount_amount are four independent Strings.
     * This class does not check that they agree with each other or with the totals.
     */
    private String discount_allowed;

    private String discount_type;

    private String discount;

    private String discount_amount;

    private String task_unq_id;

    private String searh_value_per_item;

    /**
     * Primitive int, so it defaults to 0 and can never be null in storage.
     */
    private int product_package;

    public OrderValuesMetaData(){

    }

    public String getCollection_id() {
        return collection_id;
    }

    public String getCollection_name() {
        return collection_name;
    }

    public RealmList<OrderValuesData> getData() {
        return data;
    }

    public String getDiscount() {
        return discount;
    }

    public String getDiscount_allowed() {
        return discount_allowed;
    }

    public String getDiscount_amount() {
        return discount_amount;
    }

    public String getDiscount_type() {
        return discount_type;
    }

    public String getItem_response() {
        return item_response;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_package_name(){return  order_package_name;}

    public String getPrice_per_item() {
        return price_per_item;
    }

    public String getPrice_unit() {
        return price_unit;
    }

    public String getQuantity_per_item() {
        return quantity_per_item;
    }

    public String getSearh_value_per_item() { return searh_value_per_item; }

    public String getTask_unq_id() {
        return task_unq_id;
    }

    public TaxValuesMetaData getTax_data() {
        return tax_data;
    }

    public String getTotal_order_all_items() {
        return total_order_all_items;
    }

    public String getTotal_price_per_item() {
        return total_price_per_item;
    }

    /**
     * Returns an Integer by autoboxing the int field, so the result is never null, and an unset
     * field reads as 0.
     */
    public Integer getProduct_package() {
        return product_package;
    }

    public void setCollection_id(String collection_id) {
        this.collection_id = collection_id;
    }

    public void setCollection_name(String collection_name) {
        this.collection_name = collection_name;
    }

    public void setData(RealmList<OrderValuesData> data) {
        this.data = data;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setDiscount_allowed(String discount_allowed) {
        this.discount_allowed = discount_allowed;
    }

    public void setDiscount_amount(String discount_amount) {
        this.discount_amount = discount_amount;
    }

    public void setDiscount_type(String discount_type) {
        this.discount_type = discount_type;
    }

    public void setItem_response(String item_response) {
        this.item_response = item_response;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_package_name(String order_package_name) {
        this.order_package_name = order_package_name;
    }

    public void setPrice_per_item(String price_per_item) {
        this.price_per_item = price_per_item;
    }

    public void setPrice_unit(String price_unit) {
        this.price_unit = price_unit;
    }

    public void setQuantity_per_item(String quantity_per_item) {
        this.quantity_per_item = quantity_per_item;
    }

    public void setSearh_value_per_item(String searh_value_per_item) {
        this.searh_value_per_item = searh_value_per_item;
    }

    public void setTask_unq_id(String task_unq_id) {
        this.task_unq_id = task_unq_id;
    }

    public void setTax_data(TaxValuesMetaData tax_data) {
        this.tax_data = tax_data;
    }

    public void setTotal_order_all_items(String total_order_all_items) {
        this.total_order_all_items = total_order_all_items;
    }

    public void setTotal_price_per_item(String total_price_per_item) {
        this.total_price_per_item = total_price_per_item;
    }

    /**
     * Unboxes its argument, so passing null throws NullPointerException instead of clearing the
     * field.
     */
    public void setProduct_package(Integer product_package) {
        this.product_package = product_package;
    }

    /**
     * Overload for primitives. A call such as setProduct_package(3) binds here, while an Integer
     * variable binds to the Integer version above.
     */
    public void setProduct_package(int product_package) {
        this.product_package = product_package;
    }
}
