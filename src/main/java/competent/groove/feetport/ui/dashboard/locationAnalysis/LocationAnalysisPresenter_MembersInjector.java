/*
 * Sets the injected mApiHeaders field on an already constructed LocationAnalysisPresenter. It
 * reads the provider again on every call.
 */
package competent.groove.feetport.ui.dashboard.locationAnalysis;

import competent.groove.feetport.network.ApiHeaders;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationAnalysisPresenter_MembersInjector
    implements MembersInjector<LocationAnalysisPresenter> {
  private final Provider<ApiHeaders> mApiHeadersProvider;

  public LocationAnalysisPresenter_MembersInjector(Provider<ApiHeaders> mApiHeadersProvider) {
    this.mApiHeadersProvider = mApiHeadersProvider;
  }

  public static MembersInjector<LocationAnalysisPresenter> create(
      Provider<ApiHeaders> mApiHeadersProvider) {
    return new LocationAnalysisPresenter_MembersInjector(mApiHeadersProvider);
  }

  @Override
  public void injectMembers(LocationAnalysisPresenter instance) {
    // A null instance is rejected with NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mApiHeaders = mApiHeadersProvider.get();
  }

  /**
   * Static variant that sets the same field from a given provider without an injector object and
   * without the null check.
   */
  public static void injectMApiHeaders(
      LocationAnalysisPresenter instance, Provider<ApiHeaders> mApiHeadersProvider) {
    instance.mApiHeaders = mApiHeadersProvider.get();
  }
}
