/*
 * Sets the two field-injected members of LinkedCollectionPresenter, its API headers and network
 * error helper, from providers stored at construction. injectMembers fills both after a null
 * check, while the static methods each fill one field on their own. create is a factory that does
 * the same as calling the constructor.
 */
package competent.groove.feetport.ui.collection.presenter;

import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.utils.NetworkError;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class LinkedCollectionPresenter_MembersInjector implements MembersInjector<LinkedCollectionPresenter> {
    private final Provider<ApiHeaders> mApiHeadersProvider;

    private final Provider<NetworkError> networkErrorProvider;

    public LinkedCollectionPresenter_MembersInjector(Provider<ApiHeaders> mApiHeadersProvider,
            Provider<NetworkError> networkErrorProvider) {
        this.mApiHeadersProvider = mApiHeadersProvider;
        this.networkErrorProvider = networkErrorProvider;
    }

    public static MembersInjector<LinkedCollectionPresenter> create(
            Provider<ApiHeaders> mApiHeadersProvider,
            Provider<NetworkError> networkErrorProvider) {
        return new LinkedCollectionPresenter_MembersInjector(mApiHeadersProvider, networkErrorProvider);
    }

    @Override
    public void injectMembers(LinkedCollectionPresenter instance) {
        // A null target is rejected with this message before either provider runs.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        // Assigned in declaration order, with one get() per field on every injection.
        instance.mApiHeaders = mApiHeadersProvider.get();
        instance.networkError = networkErrorProvider.get();
    }

    /**
     * No null check here, so a null instance fails on the assignment itself.
     */
    public static void injectMApiHeaders(LinkedCollectionPresenter instance,
            Provider<ApiHeaders> mApiHeadersProvider) {
        instance.mApiHeaders = mApiHeadersProvider.get();
    }

    public static void injectNetworkError(LinkedCollectionPresenter instance,
            Provider<NetworkError> networkErrorProvider) {
        instance.networkError = networkErrorProvider.get();
    }
}
