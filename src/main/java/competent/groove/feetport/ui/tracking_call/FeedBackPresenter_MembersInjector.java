/*
 * Fills the ApiService2, ApiHeaders and DataManager fields of a FeedBackPresenter from providers.
 * injectMembers assigns all three on one instance, calling get() on each provider every time it
 * runs. The static inject methods each set a single field from a provider the caller supplies.
 * create() bundles the three providers into an injector, which FeedBackPresenter_Factory applies
 * after it constructs the presenter.
 */
package competent.groove.feetport.ui.tracking_call;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedBackPresenter_MembersInjector implements MembersInjector<FeedBackPresenter> {
    private final Provider<ApiService2> mRestServiceProvider;

    private final Provider<ApiHeaders> apiHeadersProvider;

    private final Provider<DataManager> mDataManagerProvider;

    public FeedBackPresenter_MembersInjector(Provider<ApiService2> mRestServiceProvider, Provider<ApiHeaders> apiHeadersProvider, Provider<DataManager> mDataManagerProvider) {
        this.mRestServiceProvider = mRestServiceProvider;
        this.apiHeadersProvider = apiHeadersProvider;
        this.mDataManagerProvider = mDataManagerProvider;

    }

    public static MembersInjector<FeedBackPresenter> create(Provider<ApiService2> mRestServiceProvider, Provider<ApiHeaders> apiHeadersProvider, Provider<DataManager> mDataManagerProvider) {


        return new FeedBackPresenter_MembersInjector(mRestServiceProvider, apiHeadersProvider, mDataManagerProvider);
    }


    @Override
    public void injectMembers(FeedBackPresenter instance) {
        // A null target fails at once with a NullPointerException, before any provider is asked
        // for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mRestService = mRestServiceProvider.get();

        instance.apiHeaders = apiHeadersProvider.get();
        instance.mDataManager = mDataManagerProvider.get();

    }

    /**
     * Unlike injectMembers, these single-field setters have no null guard, so a null instance
     * fails at the field assignment itself.
     */
    public static void injectApiHeaders(FeedBackPresenter instance, Provider<ApiHeaders> apiHeadersProvider) {
        instance.apiHeaders = apiHeadersProvider.get();
    }

    public static void injectMDataManager(FeedBackPresenter instance, Provider<DataManager> mDataManagerProvider) {
        instance.mDataManager = mDataManagerProvider.get();
    }

    public static void injectMRestService(FeedBackPresenter instance, Provider<ApiService2> mRestServiceProvider) {
        instance.mRestService = mRestServiceProvider.get();
    }
}
