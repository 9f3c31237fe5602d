/*
 * Dagger factory that builds ApiSyncing objects. Each get() takes a DataManager, a
 * PrefsDataManager and an ApiService2 from three providers, passes them to the ApiSyncing
 * constructor in that order, and then applies the members injector to the result.
 */
package competent.groove.feetport.network;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ApiSyncingFactory implements Factory<ApiSyncing> {

    private final MembersInjector<ApiSyncing> membersInjector;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<PrefsDataManager> prefsDataManagerProvider;
    /**
     * Supplies the ApiService2 instance, which is the third constructor argument of ApiSyncing.
     */
    private final Provider<ApiService2> extraProvider;

    public ApiSyncingFactory(MembersInjector<ApiSyncing> membersInjector, Provider<DataManager> dataManagerProvider, Provider<PrefsDataManager> prefsDataManagerProvider, Provider<ApiService2> extraProvider) {
        this.membersInjector = membersInjector;
        this.dataManagerProvider = dataManagerProvider;
        this.prefsDataManagerProvider = prefsDataManagerProvider;
        this.extraProvider = extraProvider;
    }

    /**
     * Static entry point that wraps the same four arguments in a new factory without calling any
     * provider, so no dependency is resolved until get() runs.
     */
    public static Factory<ApiSyncing> create(
            MembersInjector<ApiSyncing> membersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<PrefsDataManager> prefsDataManagerProvider,
            Provider<ApiService2> extraProvider) {
        return new ApiSyncingFactory(
                membersInjector,
                dataManagerProvider,
                prefsDataManagerProvider,
                extraProvider);
    }

    @Override
    public ApiSyncing get() {
        // Each provider is queried once per get() call, and a fresh ApiSyncing is returned every
        // time. Any sharing between calls depends on what the providers themselves return.
        ApiSyncing instance = new ApiSyncing(dataManagerProvider.get(), prefsDataManagerProvider.get(), extraProvider.get());
        // Member injection runs after construction, so injected fields are not available inside
        // the ApiSyncing constructor.
        MembersInjectors.injectMembers(membersInjector, instance);
        return instance;
    }
}
