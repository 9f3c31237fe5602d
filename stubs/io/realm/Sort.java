// Stand-in for Realm: an in-memory replacement, because Realm's native library can't load on the JVM.
package io.realm;

public enum Sort {
    ASCENDING, DESCENDING
}
