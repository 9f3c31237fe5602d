/*
 * Fills OrderPresenter's @Inject fields, formData and mApiHeaders, from providers after the
 * constructor has run. injectMembers throws NullPointerException for a null instance; otherwise it
 * takes one value from each provider. Each of the two static methods sets one field and does not
 * check for null.
 */
package competent.groove.feetport.ui.dynamicform.order.presenter;

import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderPresenter_MembersInjector implements MembersInjector<OrderPresenter> {
  private final Provider<FormData> formDataProvider;

  private final Provider<ApiHeaders> mApiHeadersProvider;

  public OrderPresenter_MembersInjector(Provider<FormData> formDataProvider,
      Provider<ApiHeaders> mApiHeadersProvider) {
    this.formDataProvider = formDataProvider;
    this.mApiHeadersProvider = mApiHeadersProvider;
  }

  public static MembersInjector<OrderPresenter> create(Provider<FormData> formDataProvider,
      Provider<ApiHeaders> mApiHeadersProvider) {
    return new OrderPresenter_MembersInjector(formDataProvider, mApiHeadersProvider);
  }

  @Override
  public void injectMembers(OrderPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Until these fields are assigned, the presenter has no form data for its tax and state checks
    // and no headers for searchCollectionPackage. The fields are assigned directly, so they must
    // stay visible within this package.
    instance.formData = formDataProvider.get();
    instance.mApiHeaders = mApiHeadersProvider.get();
  }

  public static void injectFormData(OrderPresenter instance, Provider<FormData> formDataProvider) {
    instance.formData = formDataProvider.get();
  }

  public static void injectMApiHeaders(OrderPresenter instance,
      Provider<ApiHeaders> mApiHeadersProvider) {
    instance.mApiHeaders = mApiHeadersProvider.get();
  }
}
