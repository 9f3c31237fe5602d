/*
 * Declares private string fields for an order: its ids, collection, task id and price unit, plus
 * the quantity, price, total and search value for each item.
 */
package competent.groove.feetport.ui.dynamicform.order.model;

public class OrderModel {
    private String total_order_all_items;
    private String order_id;
    private String collection_name;
    private String collection_id;
    private String quantity_per_item;
    private String total_price_per_item;
    private String price_per_item;
    private String searh_value_per_item;
    private String task_unq_id;
    private String price_unit;
}
