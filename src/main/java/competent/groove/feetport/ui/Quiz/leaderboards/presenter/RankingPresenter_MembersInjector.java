/*
 * Dagger members injector that fills the package-private apiHeaders field of an already built
 * RankingPresenter from a Provider. injectMembers rejects a null instance with a
 * NullPointerException, then calls the provider once and assigns the result; the static
 * injectApiHeaders does the same assignment without the null check.
 */
package competent.groove.feetport.ui.Quiz.leaderboards.presenter;

import competent.groove.feetport.network.ApiHeaders;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class RankingPresenter_MembersInjector implements MembersInjector<RankingPresenter> {
  private final Provider<ApiHeaders> apiHeadersProvider;

  public RankingPresenter_MembersInjector(Provider<ApiHeaders> apiHeadersProvider) {
    this.apiHeadersProvider = apiHeadersProvider;
  }

  public static MembersInjector<RankingPresenter> create(Provider<ApiHeaders> apiHeadersProvider) {
    return new RankingPresenter_MembersInjector(apiHeadersProvider);
  }

  @Override
  public void injectMembers(RankingPresenter instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    injectApiHeaders(instance, apiHeadersProvider);
  }

  public static void injectApiHeaders(
      RankingPresenter instance, Provider<ApiHeaders> apiHeadersProvider) {
    instance.apiHeaders = apiHeadersProvider.get();
  }
}
