/*
 * Listing wraps the list of Record items that Summary exposes through getItems.
 */
package competent.groove.feetport.data.db.model.detail;

import java.util.List;

public class Listing {
    private List<Record> items;

    public List<Record> getItems() {
        return items;
    }
}
