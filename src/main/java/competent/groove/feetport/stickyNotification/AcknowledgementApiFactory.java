/*
 * Supplies AcknowledgementApi instances for Dagger. Each get() call pulls a Context, a
 * DataManager, a PrefsDataManager and an ApiService2 from its providers and passes them to the
 * constructor. It then runs the members injector on the new object before returning it. The static
 * create method only wraps the five inputs in a new factory.
 */
package competent.groove.feetport.stickyNotification;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AcknowledgementApiFactory implements Factory<AcknowledgementApi> {
  private final MembersInjector<AcknowledgementApi> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  private final Provider<ApiService2> networkHelperProvider;

  public AcknowledgementApiFactory(
      MembersInjector<AcknowledgementApi> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<ApiService2> networkHelperProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

  @Override
  public AcknowledgementApi get() {
    // The constructor arguments are resolved first, in declaration order, and field or method
    // injection runs afterwards. Anything the members injector sets is therefore not yet available
    // inside the AcknowledgementApi constructor. A fresh instance is built on every call, with no
    // caching here.
    return MembersInjectors.injectMembers(
        membersInjector,
        new AcknowledgementApi(
            contextProvider.get(),
            dataManagerProvider.get(),
            prefsDataManagerProvider.get(),
            networkHelperProvider.get()));
  }

  public static Factory<AcknowledgementApi> create(
      MembersInjector<AcknowledgementApi> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<ApiService2> networkHelperProvider) {
    return new AcknowledgementApiFactory(
        membersInjector,
        contextProvider,
        dataManagerProvider,
        prefsDataManagerProvider,
        networkHelperProvider);
  }
}
