/*
 * Dagger factory that builds a new InfoPresenter each time get is called. It takes the four
 * constructor arguments from their providers and then has the members injector fill the
 * field-injected ApiHeaders. Because of this order, the presenter's constructor must not use
 * mApiHeaders.
 */
package competent.groove.feetport.ui.geoattendance.info;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Holds one provider per constructor argument, plus the members injector for field injection. No
 * instance is cached.
 */
public final class InfoPresenter_Factory implements Factory<InfoPresenter> {
    private final MembersInjector<InfoPresenter> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<ApiService2> apiServiceProvider;

    private final Provider<DataManager> dataManagerProvider;
    private final Provider<PrefsDataManager> prefsDataManagerProvider;

    public InfoPresenter_Factory(MembersInjector<InfoPresenter> membersInjector,
                                 Provider<Context> contextProvider,
                                 Provider<ApiService2> apiService2Provider,
                                 Provider<DataManager> dataManagerProvider,
                                 Provider<PrefsDataManager> prefsDataManagerProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.apiServiceProvider = apiService2Provider;
        this.dataManagerProvider = dataManagerProvider;
        this.prefsDataManagerProvider = prefsDataManagerProvider;
    }

    /**
     * Static entry point used in place of the constructor. It only forwards the same five
     * arguments.
     */
    public static Factory<InfoPresenter> create(MembersInjector<InfoPresenter> membersInjector, Provider<Context> contextProvider,
                                                Provider<ApiService2> apiServiceProvider, Provider<DataManager> dataManagerProvider,
                                                Provider<PrefsDataManager> prefsDataManagerProvider) {
        return new InfoPresenter_Factory(membersInjector, contextProvider, apiServiceProvider, dataManagerProvider,
                prefsDataManagerProvider);
    }

    @Override
    public InfoPresenter get() {
        // Each provider is asked for a fresh value on every get. Whether the same object comes
        // back depends on each provider's binding.
        InfoPresenter presenter = new InfoPresenter(this.contextProvider.get(),
                this.apiServiceProvider.get(), this.dataManagerProvider.get(), this.prefsDataManagerProvider.get());
        // Runs after construction, which is why the injected field is still unset during the
        // constructor.
        MembersInjectors.injectMembers(this.membersInjector, presenter);
        return presenter;
    }
}
