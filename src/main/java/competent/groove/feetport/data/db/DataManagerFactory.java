/*
 * Dagger factory that builds a new DataManager on every get() call, handing it whatever
 * DatabaseHelper the injected provider returns at that moment.
 */
package competent.groove.feetport.data.db;

import javax.inject.Provider;

public final class DataManagerFactory implements dagger.internal.Factory<competent.groove.feetport.data.db.DataManager> {
    private final Provider<DatabaseHelper> databaseHelperProvider;

    public DataManagerFactory(Provider<DatabaseHelper> databaseHelperProvider) {
        this.databaseHelperProvider = databaseHelperProvider;
    }

    public static dagger.internal.Factory<DataManager> create(Provider<DatabaseHelper> databaseHelperProvider) {
        return new DataManagerFactory(databaseHelperProvider);
    }

    @Override
    public DataManager get() {
        // The helper is obtained here rather than in the constructor, so no DatabaseHelper exists
        // until a DataManager is requested.
        return new DataManager(databaseHelperProvider.get());
    }
}
