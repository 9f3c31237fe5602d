/*
 * Builds OtherLinkedCollectionsController objects for Dagger. Each get() reads one value from each
 * of four providers (context, database manager, preferences manager, API service) and passes them
 * to the constructor in that order. It then runs the members injector over the new object and
 * returns it. Field injection therefore happens only after construction, so anything the
 * constructor needs must arrive through its parameters.
 */
package competent.groove.feetport.ui.collection.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OtherLinkedCollectionsControllerFactory implements Factory<OtherLinkedCollectionsController> {


  private final MembersInjector<OtherLinkedCollectionsController> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PrefsDataManager> prefsManagerProvider;

  private final Provider<ApiService2> apiServiceProvider;

  public OtherLinkedCollectionsControllerFactory(
      MembersInjector<OtherLinkedCollectionsController> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsManagerProvider,
      Provider<ApiService2> apiServiceProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.prefsManagerProvider = prefsManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public OtherLinkedCollectionsController get() {
    // A new controller is built on every call, and each provider is queried again, so any sharing
    // of dependencies depends only on how the providers are scoped.
    OtherLinkedCollectionsController instance =
        new OtherLinkedCollectionsController(
            contextProvider.get(),
            dataManagerProvider.get(),
            prefsManagerProvider.get(),
            apiServiceProvider.get());
    // Runs after the constructor returns, so injected fields are still unset while the constructor
    // runs.
    MembersInjectors.injectMembers(membersInjector, instance);
    return instance;
  }

  /**
   * Only wraps the five providers. No provider is queried until get() is called on the returned
   * factory.
   */
  public static Factory<OtherLinkedCollectionsController> create(
      MembersInjector<OtherLinkedCollectionsController> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsManagerProvider,
      Provider<ApiService2> apiServiceProvider) {
    return new OtherLinkedCollectionsControllerFactory(
        membersInjector,
        contextProvider,
        dataManagerProvider,
        prefsManagerProvider,
        apiServiceProvider);
  }
}
