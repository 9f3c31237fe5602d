/*
 * Sets the apiHeaders field of a DocsPresenter from a provider, the field-injection half of
 * building the presenter. injectMembers rejects a null instance, and the static injectApiHeaders
 * does the same assignment for a provider passed in directly.
 */
package competent.groove.feetport.ui.manuals.presenter;

import competent.groove.feetport.network.ApiHeaders;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class DocsPresenter_MembersInjector implements MembersInjector<DocsPresenter> {
  private final Provider<ApiHeaders> apiHeadersProvider;

  public DocsPresenter_MembersInjector(Provider<ApiHeaders> apiHeadersProvider) {
    this.apiHeadersProvider = apiHeadersProvider;
  }

  public static MembersInjector<DocsPresenter> create(
      Provider<ApiHeaders> apiHeadersProvider) {
    return new DocsPresenter_MembersInjector(apiHeadersProvider);
  }

  /**
   * Injects the given fields of {@link DocsPresenter}.
   */
  public static void injectApiHeaders(DocsPresenter instance,
      Provider<ApiHeaders> apiHeadersProvider) {
    instance.apiHeaders = apiHeadersProvider.get();
  }

  @Override
  public void injectMembers(DocsPresenter instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.apiHeaders = apiHeadersProvider.get();
  }
}
