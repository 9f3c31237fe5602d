/*
 * Sets the two field-injected members of OtherLinkedCollectionsController, its API headers and
 * network error helper, from providers stored at construction. injectMembers fills both in one
 * call after checking the target for null. Each static method fills one field without that check.
 * create is a factory that does the same as calling the constructor.
 */
package competent.groove.feetport.ui.collection.presenter;

import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.utils.NetworkError;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class OtherLinkedCollectionsController_MembersInjector implements MembersInjector<OtherLinkedCollectionsController> {
    private final Provider<ApiHeaders> mApiHeadersProvider;

    private final Provider<NetworkError> networkErrorProvider;

    public OtherLinkedCollectionsController_MembersInjector(Provider<ApiHeaders> mApiHeadersProvider,
            Provider<NetworkError> networkErrorProvider) {
        this.mApiHeadersProvider = mApiHeadersProvider;
        this.networkErrorProvider = networkErrorProvider;
    }

    public static MembersInjector<OtherLinkedCollectionsController> create(
            Provider<ApiHeaders> mApiHeadersProvider,
            Provider<NetworkError> networkErrorProvider) {
        return new OtherLinkedCollectionsController_MembersInjector(mApiHeadersProvider, networkErrorProvider);
    }

    @Override
    public void injectMembers(OtherLinkedCollectionsController instance) {
        // A null target is rejected with this message before either provider is called.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        // Each field takes its own get(), so the headers and the error helper are fetched
        // separately on every injection.
        instance.mApiHeaders = mApiHeadersProvider.get();
        instance.networkError = networkErrorProvider.get();
    }

    /**
     * No null check here, so a null instance fails on the assignment with a plain
     * NullPointerException.
     */
    public static void injectMApiHeaders(OtherLinkedCollectionsController instance,
            Provider<ApiHeaders> mApiHeadersProvider) {
        instance.mApiHeaders = mApiHeadersProvider.get();
    }

    public static void injectNetworkError(OtherLinkedCollectionsController instance,
            Provider<NetworkError> networkErrorProvider) {
        instance.networkError = networkErrorProvider.get();
    }
}
