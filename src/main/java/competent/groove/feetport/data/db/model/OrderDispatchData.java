/*
 * Realm-persisted record of one dispatched item, keyed by item_id, that holds its quantities,
 * pricing, discount, dates and task links as plain fields, plus a list of extra key/value rows in
 * data. Every amount and count is kept as a String, so any arithmetic has to parse the values
 * first. The class only stores and returns values and computes nothing from them.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class OrderDispatchData extends RealmObject {

    private String col_item_id;

    /**
     * Realm primary key, so there is at most one row per item_id. Saving a second object with the
     * same id needs an update-or-insert call such as copyToRealmOrUpdate, because a plain insert
     * fails on the duplicate key.
     */
    @PrimaryKey
    private String item_id;

    /**
     * Extra attributes of the item as key/value rows. On an unmanaged object the list is null
     * until setData is called.
     */
    private RealmList<OrderDispatchValuesData> data;

    /**
     * Dispatched amount, held apart from quantity below. Both are text, so comparing them means
     * parsing each one.
     */
    private String dispatch_qnty;

    private String quantity;

    private String price;

    /**
     * Total is stored as given and is not derived here from price, quantity or discount, so
     * nothing keeps the three consistent.
     */
    private String total;

    private String discount;

    private String discount_value;

    /**
     * No default is set, so on a new object this stays null until setDispatch_date, and so does
     * created_date.
     */
    private Date dispatch_date;

    private String task_id;

    private String task_unq_id;

    private Date created_date;

    private String collection;

    /**
     * Realm needs a public no-argument constructor to build objects when reading rows back, so
     * this must stay even though it is empty.
     */
    public OrderDispatchData() {
    }

    public String getCol_item_id() {
        return col_item_id;
    }

    public String getItem_id() {
        return item_id;
    }

    public RealmList<OrderDispatchValuesData> getData() {
        return data;
    }

    public String getDispatch_qnty() {
        return dispatch_qnty;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getPrice() {
        return price;
    }

    public String getTotal() {
        return total;
    }

    public String getDiscount() {
        return discount;
    }

    public String getDiscount_value() {
        return discount_value;
    }

    public Date getDispatch_date() {
        return dispatch_date;
    }

    public String getTask_id() {
        return task_id;
    }

    public String getTask_unq_id() {
        return task_unq_id;
    }

    public Date getCreated_date() {
        return created_date;
    }

    public String getCollection() {
        return collection;
    }

    public void setCol_item_id(String col_item_id) {
        this.col_item_id = col_item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public void setData(RealmList<OrderDispatchValuesData> data) {
        this.data = data;
    }

    public void setDispatch_qnty(String dispatch_qnty) {
        this.dispatch_qnty = dispatch_qnty;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setDiscount_value(String discount_value) {
        this.discount_value = discount_value;
    }

    public void setDispatch_date(Date dispatch_date) {
        this.dispatch_date = dispatch_date;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public void setTask_unq_id(String task_unq_id) {
        this.task_unq_id = task_unq_id;
    }

    public void setCreated_date(Date created_date) {
        this.created_date = created_date;
    }

    public void setCollection(String collection) {
        this.collection = collection;
    }
}
