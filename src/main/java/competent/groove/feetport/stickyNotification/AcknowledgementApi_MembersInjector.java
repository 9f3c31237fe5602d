/*
 * Fills the ApiHeaders and NetworkError fields of an AcknowledgementApi after it is constructed.
 * injectMembers resolves both providers and assigns both fields in one call. The two static
 * methods each assign a single field from a provider the caller passes in. Providers are resolved
 * on each injection, so the objects received depend on how they are bound.
 */
package competent.groove.feetport.stickyNotification;

import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.utils.NetworkError;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AcknowledgementApi_MembersInjector implements MembersInjector<AcknowledgementApi> {
    private final Provider<ApiHeaders> mApiHeadersProvider;
    private final Provider<NetworkError> networkErrorProvider;

    public AcknowledgementApi_MembersInjector(Provider<ApiHeaders> mApiHeadersProvider,
                                       Provider<NetworkError> networkErrorProvider) {
        this.mApiHeadersProvider = mApiHeadersProvider;
        this.networkErrorProvider = networkErrorProvider;
    }

    public static MembersInjector<AcknowledgementApi> create(Provider<ApiHeaders> mApiHeadersProvider,
                                                      Provider<NetworkError> networkErrorProvider) {
        // Only the providers are stored here; nothing is resolved until injection.
        return new AcknowledgementApi_MembersInjector(mApiHeadersProvider,
                networkErrorProvider);
    }

    public static void injectMApiHeaders(AcknowledgementApi instance, Provider<ApiHeaders> mApiHeadersProvider) {
        instance.mApiHeaders= mApiHeadersProvider.get();
    }

    public static void injectNetworkError(AcknowledgementApi instance, Provider<NetworkError> networkErrorProvider) {
        instance.networkError= networkErrorProvider.get();
    }

    @Override
    public void injectMembers(AcknowledgementApi instance) {
        // A null target fails fast with a NullPointerException before either provider is resolved.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }else {
            instance.mApiHeaders= this.mApiHeadersProvider.get();
            instance.networkError = this.networkErrorProvider.get();
        }
    }
}
