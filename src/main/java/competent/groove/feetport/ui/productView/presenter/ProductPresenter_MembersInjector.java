/*
 * Fills mApiHeaders, the one field-injected member of ProductPresenter, from its provider after
 * the presenter has been constructed.
 */
package competent.groove.feetport.ui.productView.presenter;

import competent.groove.feetport.network.ApiHeaders;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductPresenter_MembersInjector implements MembersInjector<ProductPresenter> {
  private final Provider<ApiHeaders> mApiHeadersProvider;

  public ProductPresenter_MembersInjector(Provider<ApiHeaders> mApiHeadersProvider) {
    this.mApiHeadersProvider = mApiHeadersProvider;
  }

  public static MembersInjector<ProductPresenter> create(
      Provider<ApiHeaders> mApiHeadersProvider) {
    return new ProductPresenter_MembersInjector(mApiHeadersProvider);
  }

  /**
   * Sets only mApiHeaders for a caller holding its own provider, without the null check that
   * injectMembers performs.
   */
  public static void injectMApiHeaders(ProductPresenter instance,
      Provider<ApiHeaders> mApiHeadersProvider) {
    instance.mApiHeaders = mApiHeadersProvider.get();
  }

  @Override
  public void injectMembers(ProductPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh get() per call, so each injected presenter receives whatever the provider yields at
    // that moment.
    instance.mApiHeaders = mApiHeadersProvider.get();
  }
}
