/*
 * Supplies RankingPresenter objects to Dagger by the same steps as the overview factory: get()
 * draws one Context, one ApiService2 and one DataManager from its providers, constructs a new
 * presenter, then runs member injection on it. No instance is kept between get() calls.
 */
package competent.groove.feetport.ui.Quiz.leaderboards.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RankingPresenterFactory implements Factory<RankingPresenter> {
    private final MembersInjector<RankingPresenter> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<ApiService2> networkProvider;
    private final Provider<DataManager> dataManagerProvider;

    public RankingPresenterFactory(MembersInjector<RankingPresenter> membersInjector, Provider<Context> contextProvider, Provider<ApiService2> networkProvider, Provider<DataManager> dataManagerProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.networkProvider = networkProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    /**
     * Parameters follow the presenter constructor's order, network before data manager; the two
     * providers have different generic types, so swapping them fails to compile rather than
     * failing at run time.
     */
    public static Factory<RankingPresenter> create(MembersInjector<RankingPresenter> membersInjector, Provider<Context> contextProvider, Provider<ApiService2> networkProvider, Provider<DataManager> dataManagerProvider) {
        return new RankingPresenterFactory(membersInjector, contextProvider, networkProvider, dataManagerProvider);
    }

    @Override
    public RankingPresenter get() {
        MembersInjector<RankingPresenter> injector = this.membersInjector;
        RankingPresenter rankingPresenter = new RankingPresenter(this.contextProvider.get(), this.networkProvider.get(), this.dataManagerProvider.get());
        // Runs after the constructor returns, so fields set by the injector cannot be read inside
        // the constructor.
        MembersInjectors.injectMembers(injector, rankingPresenter);
        return rankingPresenter;
    }
}
