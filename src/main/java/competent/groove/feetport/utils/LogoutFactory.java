/*
 * Dagger factory that builds a Logout from three providers. Each get() call asks every provider
 * for a value at that moment and constructs a new Logout, so whether instances share their
 * PrefsDataManager, DataManager or Context depends on how those providers are scoped. create is a
 * static shortcut for the constructor.
 */
package competent.groove.feetport.utils;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutFactory
        implements Factory<Logout> {

    private final Provider<PrefsDataManager> prefsDataManagerProvider;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<Context> contextProvider;

    public LogoutFactory(Provider<PrefsDataManager> prefsDataManagerProvider,
                         Provider<DataManager> dataManagerProvider, Provider<Context> contextProvider) {
        this.prefsDataManagerProvider = prefsDataManagerProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public Logout get() {
        // Argument order must match the Logout constructor: prefs manager, data manager, then
        // context.
        return new Logout(
                prefsDataManagerProvider.get(), dataManagerProvider.get(), contextProvider.get());
    }

    public static Factory<Logout> create(
            Provider<PrefsDataManager> prefsDataManagerProvider,
            Provider<DataManager> dataManagerProvider,
            Provider<Context> contextProvider) {
        return new LogoutFactory(prefsDataManagerProvider, dataManagerProvider, contextProvider);
    }
}
