/*
 * Creates LocationPresenter instances. Each get builds a presenter from the API service and data
 * manager providers, then runs the members injector to fill its field-injected header object.
 */
package competent.groove.feetport.ui.geoattendance.location;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LocationPresenterFactory implements Factory<LocationPresenter> {
  private final MembersInjector<LocationPresenter> membersInjector;

  private final Provider<ApiService2> networkApiProvider;

  private final Provider<DataManager> dataManagerProvider;

  public LocationPresenterFactory(MembersInjector<LocationPresenter> membersInjector,
      Provider<ApiService2> networkApiProvider,
      Provider<DataManager> dataManagerProvider) {
    this.membersInjector = membersInjector;
    this.networkApiProvider = networkApiProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public LocationPresenter get() {
    // The constructor order is network API, then data manager. Members are injected only after
    // construction, so mApiHeaders is still null inside the constructor.
    return MembersInjectors.injectMembers(membersInjector, new LocationPresenter(networkApiProvider.get(), dataManagerProvider.get()));
  }

  /**
   * Takes the same three arguments as the constructor and wraps them in a new factory.
   */
  public static Factory<LocationPresenter> create(
      MembersInjector<LocationPresenter> membersInjector,
      Provider<ApiService2> networkApiProvider,
      Provider<DataManager> dataManagerProvider) {
    return new LocationPresenterFactory(membersInjector, networkApiProvider, dataManagerProvider);
  }
}
