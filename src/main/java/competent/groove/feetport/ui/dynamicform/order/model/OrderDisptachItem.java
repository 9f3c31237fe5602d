/*
 * Holds one line item for the dispatch screen: its quantity, price, total and dispatch quantity as
 * text, an item id, a display name, a disable flag, and a JSON array of extra entries for display.
 * OrderDispatchPresenter builds one of these for each stored dispatch record.
 */
package competent.groove.feetport.ui.dynamicform.order.model;

import org.json.JSONArray;

public class OrderDisptachItem {
    /**
     * The numeric values are kept as text. OrderDispatchPresenter skips a null or empty value and
     * parses the rest with Double.parseDouble when it sums totals.
     */
    private String qty;
    private String price;
    private String total;
    private String dispatch_qty;
    private String name;
    /**
     * OrderDispatchPresenter sets this to the same value for every item. It is true only when the
     * task is at stage 3 and isMHereEnabled is true.
     */
    private boolean isDisable;
    private String item_id;
    /**
     * Each entry is an object with label_name, is_visible and col_value, built from one matching
     * "info" field.
     */
    private JSONArray itemsArray;

    public String getDispatchQty() {
        return dispatch_qty;
    }

    public void setDispatchQty(String dispatch_qty) {
        this.dispatch_qty = dispatch_qty;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isDisable() {
        return isDisable;
    }

    public void setDisable(boolean disable) {
        isDisable = disable;
    }

    public String getItemId() {
        return item_id;
    }

    public void setItemId(String item_id) {
        this.item_id = item_id;
    }

    public JSONArray getItemsArray() {
        return itemsArray;
    }

    public void setItemsArray(JSONArray itemsArray) {
        this.itemsArray = itemsArray;
    }
}
