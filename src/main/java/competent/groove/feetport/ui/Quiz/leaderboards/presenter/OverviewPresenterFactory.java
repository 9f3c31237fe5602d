/*
 * Supplies OverviewPresenter objects to Dagger: get() asks the context, data manager and network
 * providers for one value each, constructs a new presenter from them, then passes it through the
 * members injector so field injection follows construction. Nothing is cached, so each get() call
 * yields a distinct presenter.
 */
package competent.groove.feetport.ui.Quiz.leaderboards.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OverviewPresenterFactory implements Factory<OverviewPresenter> {
    private final MembersInjector<OverviewPresenter> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<ApiService2> networkProvider;

    public OverviewPresenterFactory(MembersInjector<OverviewPresenter> membersInjector, Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider, Provider<ApiService2> networkProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.networkProvider = networkProvider;
    }

    public static Factory<OverviewPresenter> create(MembersInjector<OverviewPresenter> membersInjector, Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider, Provider<ApiService2> networkProvider) {
        return new OverviewPresenterFactory(membersInjector, contextProvider, dataManagerProvider, networkProvider);
    }

    @Override
    public OverviewPresenter get() {
        MembersInjector<OverviewPresenter> injector = this.membersInjector;
        // Argument order here is Context, DataManager, ApiService2, unlike the ranking and result
        // factories, which pass ApiService2 before DataManager.
        OverviewPresenter overviewPresenter = new OverviewPresenter(this.contextProvider.get(), this.dataManagerProvider.get(), this.networkProvider.get());
        // Injected fields are still unset while the constructor body runs, because this step comes
        // after it.
        MembersInjectors.injectMembers(injector, overviewPresenter);
        return overviewPresenter;
    }
}
