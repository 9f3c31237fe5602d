/*
 * Supplies DashboardGraphsPresenter's one injected field, mApiHeaders, from a Dagger provider
 * after the presenter is constructed. injectMembers rejects a null instance with a
 * NullPointerException. The static injectMApiHeaders does the same assignment without that check.
 * Each call asks the provider again.
 */
package competent.groove.feetport.ui.dashboard.analysis;

import competent.groove.feetport.network.ApiHeaders;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardGraphsPresenter_MembersInjector implements MembersInjector<DashboardGraphsPresenter> {
  private final Provider<ApiHeaders> mApiHeadersProvider;

  public DashboardGraphsPresenter_MembersInjector(Provider<ApiHeaders> mApiHeadersProvider) {
    this.mApiHeadersProvider = mApiHeadersProvider;
  }

  public static MembersInjector<DashboardGraphsPresenter> create(
      Provider<ApiHeaders> mApiHeadersProvider) {
    return new DashboardGraphsPresenter_MembersInjector(mApiHeadersProvider);
  }

  @Override
  public void injectMembers(DashboardGraphsPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mApiHeaders = mApiHeadersProvider.get();
  }

  public static void injectMApiHeaders(DashboardGraphsPresenter instance,
      Provider<ApiHeaders> mApiHeadersProvider) {
    instance.mApiHeaders = mApiHeadersProvider.get();
  }
}
