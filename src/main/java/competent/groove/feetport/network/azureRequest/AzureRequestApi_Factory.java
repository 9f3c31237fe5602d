/*
 * Builds AzureRequestApi objects for Dagger. Each get call constructs one from the DataManager and
 * Context providers, then hands it to the members injector. That step fills mPrefsDataManager and
 * syncProgressNotification, so those fields are only usable once get returns.
 */
package competent.groove.feetport.network.azureRequest;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AzureRequestApi_Factory implements Factory<AzureRequestApi> {
  private final MembersInjector<AzureRequestApi> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Context> contextProvider;

  public AzureRequestApi_Factory(
      MembersInjector<AzureRequestApi> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<Context> contextProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Nothing is cached here; each call makes and injects a new object.
   */
  @Override
  public AzureRequestApi get() {
    return MembersInjectors.injectMembers(
            membersInjector, new AzureRequestApi(dataManagerProvider.get(), contextProvider.get()));
  }

  /**
   * Static entry point that wires the three providers into a new factory.
   */
  public static Factory<AzureRequestApi> create(
      MembersInjector<AzureRequestApi> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<Context> contextProvider) {
    return new AzureRequestApi_Factory(membersInjector, dataManagerProvider, contextProvider);
  }
}
