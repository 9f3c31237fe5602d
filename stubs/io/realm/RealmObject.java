// Stand-in for Realm: an in-memory replacement, because Realm's native library can't load on the JVM.
package io.realm;

/**
 * Base of the models. A managed object is the very instance kept in its store, so setters called on
 * it inside a transaction change the stored row. Setters do not check for a transaction, and an
 * object or list set through a setter is kept as it is, not copied into the store.
 */
public abstract class RealmObject implements RealmModel {

    /** The store that keeps this instance, or null while unmanaged. Transient, so Gson skips it. */
    transient Realm.Store realm$store;
    /** Set once the instance was deleted from its store. */
    transient boolean realm$deleted;

    /** An unmanaged object is valid; a managed one stops being valid when it is deleted. */
    public final boolean isValid() {
        return !realm$deleted;
    }

    public final void deleteFromRealm() {
        if (realm$store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        realm$store.checkInTransaction();
        realm$store.remove(this);
    }
}
