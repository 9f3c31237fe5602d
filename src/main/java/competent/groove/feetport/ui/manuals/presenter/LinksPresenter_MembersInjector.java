/*
 * Dagger members injector that fills LinksPresenter.apiHeaders from a provider after construction.
 * injectMembers rejects a null instance; the static injectApiHeaders sets the same field without
 * that check.
 */
package competent.groove.feetport.ui.manuals.presenter;

import competent.groove.feetport.network.ApiHeaders;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class LinksPresenter_MembersInjector implements MembersInjector<LinksPresenter> {
  private final Provider<ApiHeaders> apiHeadersProvider;

  public LinksPresenter_MembersInjector(Provider<ApiHeaders> apiHeadersProvider) {
    this.apiHeadersProvider = apiHeadersProvider;
  }

  public static MembersInjector<LinksPresenter> create(Provider<ApiHeaders> apiHeadersProvider) {
    return new LinksPresenter_MembersInjector(apiHeadersProvider);
  }

  @Override
  public void injectMembers(LinksPresenter instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Each injection calls the provider's get(), so the object it supplies depends on the
    // provider's binding.
    instance.apiHeaders = apiHeadersProvider.get();
  }

  public static void injectApiHeaders(LinksPresenter instance,
      Provider<ApiHeaders> apiHeadersProvider) {
    instance.apiHeaders = apiHeadersProvider.get();
  }
}
