/*
 * Fills InfoPresenter's one field-injected dependency, ApiHeaders, from its provider. The factory
 * applies it right after the constructor runs.
 */
package competent.groove.feetport.ui.geoattendance.info;

import competent.groove.feetport.network.ApiHeaders;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InfoPresenter_MembersInjector implements MembersInjector<InfoPresenter> {
    private final Provider<ApiHeaders> mApiHeadersProvider;

    public InfoPresenter_MembersInjector(Provider<ApiHeaders> mApiHeadersProvider) {
        this.mApiHeadersProvider = mApiHeadersProvider;
    }

    public static MembersInjector<InfoPresenter> create(Provider<ApiHeaders> mApiHeadersProvider) {
        return new InfoPresenter_MembersInjector(mApiHeadersProvider);
    }

    @Override
    public void injectMembers(InfoPresenter instance) {
        // A null instance is rejected with NullPointerException, and the provider is not called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mApiHeaders = this.mApiHeadersProvider.get();
        }
    }

    /**
     * The static variant sets the same field but skips the null check. A null instance fails on
     * the assignment instead.
     */
    public static void injectMApiHeaders(InfoPresenter instance, Provider<ApiHeaders> mApiHeadersProvider) {
        instance.mApiHeaders = mApiHeadersProvider.get();
    }
}
