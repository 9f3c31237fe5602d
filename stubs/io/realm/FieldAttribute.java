// Stand-in for Realm: an in-memory replacement, because Realm's native library can't load on the JVM.
package io.realm;

/**
 * Schema attributes named in migrations. The in-memory store keeps no schema, so they are not read.
 */
public enum FieldAttribute {
    INDEXED, PRIMARY_KEY, REQUIRED
}
