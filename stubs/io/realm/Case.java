// Stand-in for Realm: an in-memory replacement, because Realm's native library can't load on the JVM.
package io.realm;

/**
 * Whether a string condition tells upper and lower case apart.
 */
public enum Case {
    SENSITIVE, INSENSITIVE
}
