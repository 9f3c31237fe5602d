/*
 * Dagger factory that creates a fresh DatabaseHelper on each get() call, backed by the injected
 * Realm provider.
 */
package competent.groove.feetport.data.db;

import io.realm.Realm;

import javax.inject.Provider;

public final class DatabaseHelperFactory implements dagger.internal.Factory<competent.groove.feetport.data.db.DatabaseHelper> {
    private final Provider<Realm> realmProvider;

    public DatabaseHelperFactory(Provider<Realm> realmProvider) {
        this.realmProvider = realmProvider;
    }

    public static dagger.internal.Factory<DatabaseHelper> create(Provider<Realm> realmProvider) {
        return new DatabaseHelperFactory(realmProvider);
    }

    @Override public DatabaseHelper get() {
        // Passes the provider itself, not a Realm, so DatabaseHelper decides when each Realm
        // instance is obtained.
        return new DatabaseHelper(realmProvider);
    }
}
