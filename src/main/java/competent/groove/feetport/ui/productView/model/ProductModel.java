/*
 * Mutable holder for one product row, with two column values, a price kept as text, an added flag
 * and a quantity, each set through its own setter. The setters store what they are given without
 * any checks.
 */
package competent.groove.feetport.ui.productView.model;

public class ProductModel {
    private String col_value_1;
    private String col_value_2;
    private String priority1;
    private String priority2;
    private String priority3;
    private String priority4;
    /**
     * Stored as a String, so a caller that needs a number has to parse it.
     */
    private String price;
    private boolean is_added;
    private int quantity;

    private int selected_products_counts;

    public void setColValue1(String col_value_1) {
        this.col_value_1 = col_value_1;
    }

    public void setColValue2(String col_value_2) {
        this.col_value_2 = col_value_2;
    }

    public void setAdded(boolean is_added) {
        this.is_added = is_added;
    }

    public void setPrice(String price) {
        this.price=price;
    }

    /**
     * No range check is made, so zero or a negative value is stored as given.
     */
    public void setQuantity(int quantity) {
        this.quantity=quantity;
    }
}
