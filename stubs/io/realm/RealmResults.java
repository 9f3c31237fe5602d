// Stand-in for Realm: an in-memory replacement, because Realm's native library can't load on the JVM.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The rows a query found, in order. Unlike Realm's live results this is a snapshot taken when the
 * query ran: later writes do not change it (run the query again to see them).
 */
public class RealmResults<E> extends ArrayList<E> {

    RealmResults(Collection<E> rows) {
        super(rows);
    }

    public boolean isLoaded() {
        return true;
    }

    public boolean isValid() {
        return true;
    }

    /** Deletes every row from the store and empties these results. */
    public boolean deleteAllFromRealm() {
        if (isEmpty()) {
            return false;
        }
        for (E object : new ArrayList<>(this)) {
            ((RealmObject) object).deleteFromRealm();
        }
        clear();
        return true;
    }
}
