/*
 * Dagger members injector that sets CustomerDetailPresenter's mApiHeaders field from a provider
 * after the presenter has been built.
 */
package competent.groove.feetport.ui.collection.presenter;

import competent.groove.feetport.network.ApiHeaders;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class CustomerDetailPresenter_MembersInjector implements MembersInjector<CustomerDetailPresenter> {
  private final Provider<ApiHeaders> mApiHeadersProvider;

  public CustomerDetailPresenter_MembersInjector(Provider<ApiHeaders> mApiHeadersProvider) {
    this.mApiHeadersProvider = mApiHeadersProvider;
  }

  public static MembersInjector<CustomerDetailPresenter> create(
      Provider<ApiHeaders> mApiHeadersProvider) {
    return new CustomerDetailPresenter_MembersInjector(mApiHeadersProvider);
  }

  /**
   * Rejects a null presenter, then takes a fresh value from the provider on each call.
   */
  @Override
  public void injectMembers(CustomerDetailPresenter instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.mApiHeaders = mApiHeadersProvider.get();
  }

  /**
   * Static form of the same assignment, without the null check.
   */
  public static void injectMApiHeaders(CustomerDetailPresenter instance,
      Provider<ApiHeaders> mApiHeadersProvider) {
    instance.mApiHeaders = mApiHeadersProvider.get();
  }
}
