/*
 * Supplies ResultPresenter objects to Dagger: get() takes one value from each of the Context,
 * ApiService2 and DataManager providers, constructs a new presenter with them, then has the
 * members injector fill its fields. Each call builds a fresh presenter.
 */
package competent.groove.feetport.ui.Quiz.leaderboards.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ResultPresenterFactory implements Factory<ResultPresenter> {
    private final MembersInjector<ResultPresenter> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<ApiService2> networkProvider;
    private final Provider<DataManager> dataManagerProvider;

    /**
     * Stores the providers only; none of them is called here, so building the factory creates no
     * dependencies.
     */
    public ResultPresenterFactory(MembersInjector<ResultPresenter> membersInjector, Provider<Context> contextProvider, Provider<ApiService2> networkProvider, Provider<DataManager> dataManagerProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.networkProvider = networkProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    public static Factory<ResultPresenter> create(MembersInjector<ResultPresenter> membersInjector, Provider<Context> contextProvider, Provider<ApiService2> networkProvider, Provider<DataManager> dataManagerProvider) {
        return new ResultPresenterFactory(membersInjector, contextProvider, networkProvider, dataManagerProvider);
    }

    @Override
    public ResultPresenter get() {
        MembersInjector<ResultPresenter> injector = this.membersInjector;
        // Constructor order is Context, ApiService2, DataManager, matching the ranking factory but
        // not the overview one.
        ResultPresenter resultPresenter = new ResultPresenter(this.contextProvider.get(), this.networkProvider.get(), this.dataManagerProvider.get());
        // If the members injector throws, the new presenter is dropped and the exception passes
        // out of get() unchanged.
        MembersInjectors.injectMembers(injector, resultPresenter);
        return resultPresenter;
    }
}
