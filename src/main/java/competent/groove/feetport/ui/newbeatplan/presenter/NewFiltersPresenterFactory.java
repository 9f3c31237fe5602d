/*
 * Creates NewFiltersPresenter objects for Dagger. The providers are kept from construction and
 * resolved only inside get(). Each call builds the presenter from a context, data manager, prefs
 * manager and network client, then passes it through the members injector so field injection
 * finishes before the caller sees it.
 */
package competent.groove.feetport.ui.newbeatplan.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NewFiltersPresenterFactory
        implements Factory<NewFiltersPresenter> {
    /**
     * Applied to every new presenter after its constructor returns, so any injected fields are set
     * last.
     */
    private final MembersInjector<NewFiltersPresenter> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<PrefsDataManager> prefsDataManagerProvider;
    private final Provider<ApiService2> networkClientProvider;

    public NewFiltersPresenterFactory(
            MembersInjector<NewFiltersPresenter> membersInjector,
            Provider<Context> contextProvider,
            Provider<DataManager> dataManagerProvider,
            Provider<PrefsDataManager> prefsDataManagerProvider,
            Provider<ApiService2> networkClientProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.prefsDataManagerProvider = prefsDataManagerProvider;
        this.networkClientProvider = networkClientProvider;
    }

    /**
     * Static creation path used by generated component code. It simply wraps the constructor and
     * returns the Factory type.
     */
    public static Factory<NewFiltersPresenter> create(
            MembersInjector<NewFiltersPresenter> membersInjector,
            Provider<Context> contextProvider,
            Provider<DataManager> dataManagerProvider,
            Provider<PrefsDataManager> prefsDataManagerProvider,
            Provider<ApiService2> networkClientProvider) {
        return new NewFiltersPresenterFactory(
                membersInjector,
                contextProvider,
                dataManagerProvider,
                prefsDataManagerProvider,
                networkClientProvider);
    }

    @Override
    public NewFiltersPresenter get() {
        // Each call asks every provider again, so whether presenters share collaborators depends
        // on how those providers are scoped.
        return MembersInjectors.injectMembers(
                membersInjector,
                new NewFiltersPresenter(
                        contextProvider.get(),
                        dataManagerProvider.get(),
                        prefsDataManagerProvider.get(),
                        networkClientProvider.get()));
    }
}
