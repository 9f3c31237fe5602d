// Stand-in for Realm: an in-memory replacement, because Realm's native library can't load on the JVM.
package io.realm;

import java.util.ArrayList;

/**
 * A list field of a model. Unmanaged it is a plain list. Managed (held by a stored object), an
 * object added to it is copied into the store first, as Realm does, so a transaction is needed.
 */
public class RealmList<E> extends ArrayList<E> {

    /** The Realm of the object that holds this list, or null while unmanaged. */
    transient Realm realm;

    public boolean isValid() {
        return true;
    }

    public boolean isLoaded() {
        return true;
    }

    public Realm getRealm() {
        return realm;
    }

    @Override
    public boolean add(E object) {
        return super.add(manage(object));
    }

    @Override
    public void add(int index, E object) {
        super.add(index, manage(object));
    }

    @Override
    public E set(int index, E object) {
        return super.set(index, manage(object));
    }

    /** Deletes every element from the store and empties the list. */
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

    @SuppressWarnings("unchecked")
    private E manage(E object) {
        if (realm == null || !(object instanceof RealmObject)) {
            return object;
        }
        realm.store.checkInTransaction();
        return (E) realm.copyIn((RealmObject) object, true, null, new java.util.IdentityHashMap<>());
    }
}
