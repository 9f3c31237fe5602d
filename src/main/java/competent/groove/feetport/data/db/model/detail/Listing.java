package competent.groove.feetport.data.db.model.detail;

import java.util.List;

/**
 * Holds the Record entries that a Summary exposes through getItems.
 */
public class Listing {
    public List<Record> getItems() {
        throw null;
    }
}
