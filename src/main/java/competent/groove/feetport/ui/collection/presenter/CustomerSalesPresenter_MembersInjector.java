/*
 * Implements Dagger's MembersInjector for CustomerSalesPresenter. It fills the presenter's three
 * injectable fields (API headers, network error helper and form data) from providers after
 * construction. injectMembers rejects a null instance and then calls each provider's get once per
 * injection, so whether instances are shared depends on the provider's scope. The static methods
 * set a single field from a given provider.
 */
package competent.groove.feetport.ui.collection.presenter;

import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class CustomerSalesPresenter_MembersInjector implements MembersInjector<CustomerSalesPresenter> {
  private final Provider<ApiHeaders> mApiHeadersProvider;

  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<FormData> formSettingsProvider;

  /**
   * Keeps the providers themselves, so every injection asks them for a value again.
   */
  public CustomerSalesPresenter_MembersInjector(Provider<ApiHeaders> mApiHeadersProvider,
      Provider<NetworkError> networkErrorProvider, Provider<FormData> formSettingsProvider) {
    this.mApiHeadersProvider = mApiHeadersProvider;
    this.networkErrorProvider = networkErrorProvider;
    this.formSettingsProvider = formSettingsProvider;
  }

  public static MembersInjector<CustomerSalesPresenter> create(
      Provider<ApiHeaders> mApiHeadersProvider, Provider<NetworkError> networkErrorProvider,
      Provider<FormData> formSettingsProvider) {
    return new CustomerSalesPresenter_MembersInjector(mApiHeadersProvider, networkErrorProvider, formSettingsProvider);
  }

  @Override
  public void injectMembers(CustomerSalesPresenter instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.mApiHeaders = mApiHeadersProvider.get();
    instance.networkError = networkErrorProvider.get();
    instance.formSettings = formSettingsProvider.get();
  }

  public static void injectMApiHeaders(CustomerSalesPresenter instance,
      Provider<ApiHeaders> mApiHeadersProvider) {
    instance.mApiHeaders = mApiHeadersProvider.get();
  }

  public static void injectNetworkError(CustomerSalesPresenter instance,
      Provider<NetworkError> networkErrorProvider) {
    instance.networkError = networkErrorProvider.get();
  }

  public static void injectFormSettings(CustomerSalesPresenter instance,
      Provider<FormData> formSettingsProvider) {
    instance.formSettings = formSettingsProvider.get();
  }
}
