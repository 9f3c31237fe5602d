/*
 * Builds DashboardPresenter objects for Dagger. get() takes one value from each of four providers
 * and passes them to the presenter constructor. It then hands the new object to a MembersInjector,
 * so field injection finishes before the presenter is returned. create only wraps the five
 * arguments in a new factory. Every get() call constructs a new presenter and asks each provider
 * again.
 */
package competent.groove.feetport.ui.dashboard;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DashboardPresenter_Factory implements Factory<DashboardPresenter> {

    private final MembersInjector<DashboardPresenter> membersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<DataManager> dataManagerProvider;

    private final Provider<PrefsDataManager> prefsDataManagerProvider;

    /**
     * Supplies the ApiService2 that is passed as the fourth constructor argument.
     */
    private final Provider<ApiService2> networkConfigProvider;

    public DashboardPresenter_Factory(
            MembersInjector<DashboardPresenter> membersInjector,
            Provider<Context> contextProvider,
            Provider<DataManager> dataManagerProvider,
            Provider<PrefsDataManager> prefsDataManagerProvider,
            Provider<ApiService2> networkConfigProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.prefsDataManagerProvider = prefsDataManagerProvider;
        this.networkConfigProvider = networkConfigProvider;
    }

    @Override
    public DashboardPresenter get() {
        // Arguments go in the order context, DataManager, PrefsDataManager, ApiService2, matching
        // the DashboardPresenter constructor. MembersInjectors.injectMembers runs the injector on
        // the finished object and returns that same object, so the caller never sees a presenter
        // with unset injected fields.
        return MembersInjectors.injectMembers(
                membersInjector,
                new DashboardPresenter(
                        contextProvider.get() , dataManagerProvider.get() , prefsDataManagerProvider.get() , networkConfigProvider.get()));
    }

    /**
     * Only wraps the providers. No provider is called here, so nothing is resolved until get()
     * runs.
     */
    public static Factory<DashboardPresenter> create(
            MembersInjector<DashboardPresenter> membersInjector,
            Provider<Context> contextProvider,
            Provider<DataManager> dataManagerProvider,
            Provider<PrefsDataManager> prefsDataManagerProvider,
            Provider<ApiService2> networkConfigProvider) {
        return new DashboardPresenter_Factory(
            membersInjector,
            contextProvider,
            dataManagerProvider,
                prefsDataManagerProvider,
                networkConfigProvider);
    }
}
