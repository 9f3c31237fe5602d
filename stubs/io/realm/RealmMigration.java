// Stand-in for Realm: an in-memory replacement, because Realm's native library can't load on the JVM.
package io.realm;

/**
 * Upgrades a stored file from an older schema version. The in-memory store starts empty in every
 * process, so nothing calls it.
 */
public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
