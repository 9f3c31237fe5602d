/*
 * Builds AwsRequestApi objects for Dagger: each call takes a DataManager and a Context from their
 * providers, passes them to the constructor, then gives the new object to the members injector so
 * field injection runs after construction.
 */
package competent.groove.feetport.network.awsrequest;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AwsRequestApi_Factory implements Factory<AwsRequestApi> {
  private final MembersInjector<AwsRequestApi> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Context> contextProvider;

  public AwsRequestApi_Factory(
      MembersInjector<AwsRequestApi> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<Context> contextProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Nothing is cached here, so every call constructs and injects a new instance.
   */
  @Override
  public AwsRequestApi get() {
    return MembersInjectors.injectMembers(
            membersInjector, new AwsRequestApi(dataManagerProvider.get(), contextProvider.get()));
  }

  /**
   * Static entry point that wires the three providers into a new factory.
   */
  public static Factory<AwsRequestApi> create(
      MembersInjector<AwsRequestApi> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<Context> contextProvider) {
    return new AwsRequestApi_Factory(membersInjector, dataManagerProvider, contextProvider);
  }
}
