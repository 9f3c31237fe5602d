/*
 * Fills the three field-injected members of a CustomerTaskPresenter (API headers, network error
 * helper and form settings) from providers that are stored once at construction. injectMembers
 * sets all three in one call, taking a fresh get() from each provider. The static inject methods
 * each set a single field, so a caller can fill them one at a time. Because the providers are
 * kept, one injector can serve any number of presenters.
 */
package competent.groove.feetport.ui.collection.presenter;

import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class CustomerTaskPresenter_MembersInjector implements MembersInjector<CustomerTaskPresenter> {
    private final Provider<ApiHeaders> mApiHeadersProvider;

    private final Provider<NetworkError> networkErrorProvider;

    private final Provider<FormData> formSettingsProvider;

    public CustomerTaskPresenter_MembersInjector(Provider<ApiHeaders> mApiHeadersProvider,
            Provider<NetworkError> networkErrorProvider,
            Provider<FormData> formSettingsProvider) {
        this.mApiHeadersProvider = mApiHeadersProvider;
        this.networkErrorProvider = networkErrorProvider;
        this.formSettingsProvider = formSettingsProvider;
    }

    public static MembersInjector<CustomerTaskPresenter> create(
            Provider<ApiHeaders> mApiHeadersProvider,
            Provider<NetworkError> networkErrorProvider,
            Provider<FormData> formSettingsProvider) {
        return new CustomerTaskPresenter_MembersInjector(mApiHeadersProvider, networkErrorProvider, formSettingsProvider);
    }

    @Override
    public void injectMembers(CustomerTaskPresenter instance) {
        // A null target fails here with a NullPointerException carrying this message, before any
        // provider is asked for a value.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        // Each get() may hand back a new or a shared instance, depending on how the provider is
        // bound.
        instance.mApiHeaders = mApiHeadersProvider.get();
        instance.networkError = networkErrorProvider.get();
        instance.formSettings = formSettingsProvider.get();
    }

    /**
     * Static single-field setter with no null check, so a null instance fails on the assignment
     * rather than with the message above.
     */
    public static void injectMApiHeaders(CustomerTaskPresenter instance,
            Provider<ApiHeaders> mApiHeadersProvider) {
        instance.mApiHeaders = mApiHeadersProvider.get();
    }

    public static void injectNetworkError(CustomerTaskPresenter instance,
            Provider<NetworkError> networkErrorProvider) {
        instance.networkError = networkErrorProvider.get();
    }

    public static void injectFormSettings(CustomerTaskPresenter instance,
            Provider<FormData> formSettingsProvider) {
        instance.formSettings = formSettingsProvider.get();
    }
}
