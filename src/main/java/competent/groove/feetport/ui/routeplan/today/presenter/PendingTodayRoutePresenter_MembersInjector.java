/*
 * Sets the mApiHeaders field of a PendingTodayRoutePresenter from an ApiHeaders provider. This
 * happens either through the stored provider in injectMembers or through a provider passed to the
 * static injectMApiHeaders.
 */
package competent.groove.feetport.ui.routeplan.today.presenter;

import competent.groove.feetport.network.ApiHeaders;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class PendingTodayRoutePresenter_MembersInjector implements MembersInjector<PendingTodayRoutePresenter> {
  private final Provider<ApiHeaders> mApiHeadersProvider;

  public PendingTodayRoutePresenter_MembersInjector(Provider<ApiHeaders> mApiHeadersProvider) {
    this.mApiHeadersProvider = mApiHeadersProvider;
  }

  public static MembersInjector<PendingTodayRoutePresenter> create(
      Provider<ApiHeaders> mApiHeadersProvider) {
    return new PendingTodayRoutePresenter_MembersInjector(mApiHeadersProvider);
  }

  @Override
  public void injectMembers(PendingTodayRoutePresenter instance) {
    // A null presenter fails here with this message before get() is called; the static setter
    // below has no such check.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.mApiHeaders = mApiHeadersProvider.get();
  }

  public static void injectMApiHeaders(PendingTodayRoutePresenter instance,
      Provider<ApiHeaders> mApiHeadersProvider) {
    instance.mApiHeaders = mApiHeadersProvider.get();
  }
}
