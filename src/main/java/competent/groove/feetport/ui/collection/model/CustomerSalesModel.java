/*
 * Holds one sales order row: eight strings and an int state. Most strings have a getter and a
 * setter. priority_fields can only be set, because no method reads it. Every string starts as
 * null.
 */
package competent.groove.feetport.ui.collection.model;

public class CustomerSalesModel {

    private String date, order_no, price, priority_fields, territory, time, total_items, unq_id;
    /**
     * Starts at 0 until setState is called, so a row that was never set reads as state 0.
     */
    private int state;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getOrderNo() {
        return order_no;
    }

    public void setOrderNo(String order_no) {
        this.order_no = order_no;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPriorityFields(String priority_fields) {
        this.priority_fields = priority_fields;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTerritory() {
        return territory;
    }

    public void setTerritory(String territory) {
        this.territory = territory;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTotalItems() {
        return total_items;
    }

    public void setTotalItems(String total_items) {
        this.total_items = total_items;
    }

    public String getUnqId() {
        return unq_id;
    }

    public void setUnqId(String unq_id) {
        this.unq_id = unq_id;
    }
}
