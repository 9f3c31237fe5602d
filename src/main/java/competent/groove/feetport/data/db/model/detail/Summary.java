/*
 * Summary pairs a total count with a Listing of Record items, both read-only.
 */
package competent.groove.feetport.data.db.model.detail;

public class Summary {

    private Integer total;

    private Listing items;

    public Listing getItems() {
        return items;
    }

    public Integer getTotal() {
        return total;
    }
}
