// Stand-in for Realm: an in-memory replacement, because Realm's native library can't load on the JVM.
package io.realm;

/**
 * Marker for model classes; every model here extends {@link RealmObject}.
 */
public interface RealmModel {
}
