/*
 * Holds seven strings for one order detail line. title1, title2, price and qty have getters and
 * setters. discount has only a getter, so it always reads null, and no method touches total_price
 * or total_qty.
 */
package competent.groove.feetport.ui.collection.model;

public class OrderDetailViewModel {

    private String title1, title2, price, qty, discount, total_price, total_qty;

    public String getTitle1() {
        return title1;
    }

    public void setTitle1(String title1) {
        this.title1 = title1;
    }

    public String getTitle2() {
        return title2;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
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

    public String getDiscount() {
        return discount;
    }

}
