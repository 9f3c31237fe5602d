/*
 * Dagger members injector that fills the package-private apiHeaders field of an already built
 * OverviewPresenter from a Provider. injectMembers rejects a null instance with a
 * NullPointerException, then calls the provider once and assigns the result; the static
 * injectApiHeaders does the same assignment without the null check.
 */
package competent.groove.feetport.ui.Quiz.leaderboards.presenter;

import competent.groove.feetport.network.ApiHeaders;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class OverviewPresenter_MembersInjector implements MembersInjector<OverviewPresenter> {
  private final Provider<ApiHeaders> apiHeadersProvider;

  public OverviewPresenter_MembersInjector(Provider<ApiHeaders> apiHeadersProvider) {
    this.apiHeadersProvider = apiHeadersProvider;
  }

  public static MembersInjector<OverviewPresenter> create(
      Provider<ApiHeaders> apiHeadersProvider) {
    return new OverviewPresenter_MembersInjector(apiHeadersProvider);
  }

  @Override
  public void injectMembers(OverviewPresenter instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    injectApiHeaders(instance, apiHeadersProvider);
  }

  public static void injectApiHeaders(
      OverviewPresenter instance, Provider<ApiHeaders> apiHeadersProvider) {
    instance.apiHeaders = apiHeadersProvider.get();
  }
}
