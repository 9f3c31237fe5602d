/*
 * Sets the apiHeaders field of a FinalizePresenter from its provider after the presenter is built.
 * The constructor does not receive ApiHeaders, so sendTemplatesMessage relies on this injection
 * having run.
 */
package competent.groove.feetport.ui.manuals.customer.presenter;

import competent.groove.feetport.network.ApiHeaders;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinalizePresenter_MembersInjector implements MembersInjector<FinalizePresenter> {
    private final Provider<ApiHeaders> apiHeadersProvider;

    public FinalizePresenter_MembersInjector(Provider<ApiHeaders> apiHeadersProvider) {
        this.apiHeadersProvider = apiHeadersProvider;
    }

    public static MembersInjector<FinalizePresenter> create(Provider<ApiHeaders> apiHeadersProvider) {
        return new FinalizePresenter_MembersInjector(apiHeadersProvider);
    }

    @Override
    public void injectMembers(FinalizePresenter instance) {
        if (instance == null) {
            // A null presenter is rejected before the provider is asked for a value.
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.apiHeaders = apiHeadersProvider.get();
        }
    }

    public static void injectApiHeaders(FinalizePresenter instance, Provider<ApiHeaders> apiHeadersProvider) {
        instance.apiHeaders = apiHeadersProvider.get();
    }
}
