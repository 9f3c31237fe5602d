/*
 * Builds LocationAnalysisPresenter instances for dependency injection. The constructor receives an
 * ApiService2 from its provider, and the members injector then fills the field dependencies. Each
 * get call builds a new presenter.
 */
package competent.groove.feetport.ui.dashboard.locationAnalysis;

import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LocationAnalysisPresenterFactory implements Factory<LocationAnalysisPresenter> {
  private final MembersInjector<LocationAnalysisPresenter> membersInjector;

  private final Provider<ApiService2> apiServiceProvider;

  public LocationAnalysisPresenterFactory(
      MembersInjector<LocationAnalysisPresenter> membersInjector,
      Provider<ApiService2> apiServiceProvider) {
    this.membersInjector = membersInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public LocationAnalysisPresenter get() {
    // The presenter must exist before mApiHeaders can be set on it. If injection were skipped,
    // that field would stay null and loadLocationData would throw when it reads the headers.
    return MembersInjectors.injectMembers(membersInjector, new LocationAnalysisPresenter(apiServiceProvider.get()));
  }

  public static Factory<LocationAnalysisPresenter> create(
      MembersInjector<LocationAnalysisPresenter> membersInjector,
      Provider<ApiService2> apiServiceProvider) {
    return new LocationAnalysisPresenterFactory(membersInjector, apiServiceProvider);
  }
}
