/*
 * Record is a read-only item of a Listing, holding a title, a number and a Caption, with getters
 * only.
 */
package competent.groove.feetport.data.db.model.detail;

public class Record {

    private String title;

    private Integer number;

    private Caption caption;

    public Caption getCaption() {
        return caption;
    }

    public String getTitle() {
        return title;
    }

    public Integer getNumber() {
        return number;
    }
}
