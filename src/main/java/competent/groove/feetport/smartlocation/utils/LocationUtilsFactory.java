/*
 * Builds LocationUtils instances for injection by resolving its context, data manager and
 * preferences manager providers. get() constructs a new LocationUtils on every call, so any
 * sharing of one instance has to come from outside this factory.
 */
package competent.groove.feetport.smartlocation.utils;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationUtilsFactory implements Factory<LocationUtils> {

    private final Provider<Context> contextProvider;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<PrefsDataManager> prefsDataManagerProvider;

    public LocationUtilsFactory(Provider<Context> contextProvider,
                                Provider<DataManager> dataManagerProvider,
                                Provider<PrefsDataManager> prefsDataManagerProvider) {
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.prefsDataManagerProvider = prefsDataManagerProvider;
    }

    /**
     * Static equivalent of the constructor; the providers are kept unresolved until get() runs.
     */
    public static Factory<LocationUtils> create(Provider<Context> contextProvider,
                                                Provider<DataManager> dataManagerProvider,
                                                Provider<PrefsDataManager> prefsDataManagerProvider) {
        return new LocationUtilsFactory(contextProvider,dataManagerProvider,prefsDataManagerProvider);
    }


    @Override
    public LocationUtils get() {
        // The providers are resolved on each call, in constructor-argument order.
        return new LocationUtils(contextProvider.get(),dataManagerProvider.get(),prefsDataManagerProvider.get());
    }
}
