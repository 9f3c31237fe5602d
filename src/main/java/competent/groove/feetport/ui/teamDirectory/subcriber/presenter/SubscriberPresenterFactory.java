/*
 * Builds SubscriberPresenter objects for Dagger in two steps. First the constructor receives a
 * Context, a DataManager and an ApiService2 taken from their providers. Then the members injector
 * fills the new object's injectable fields. The static create method wires the four providers in,
 * and get() repeats the whole sequence on every call, so nothing here caches an instance.
 */
package competent.groove.feetport.ui.teamDirectory.subcriber.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SubscriberPresenterFactory implements Factory<SubscriberPresenter> {
  private final MembersInjector<SubscriberPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<ApiService2> networkProvider;

  public SubscriberPresenterFactory(
      MembersInjector<SubscriberPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<ApiService2> networkProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public SubscriberPresenter get() {
    // Constructor arguments are resolved first and field injection runs afterwards on the new
    // object. MembersInjectors.injectMembers returns that same instance, so a caller only ever
    // receives a presenter whose fields are already set.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SubscriberPresenter(
            contextProvider.get(), dataManagerProvider.get(), networkProvider.get()));
  }

  public static Factory<SubscriberPresenter> create(
      MembersInjector<SubscriberPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<ApiService2> networkProvider) {
    return new SubscriberPresenterFactory(
        membersInjector, contextProvider, dataManagerProvider, networkProvider);
  }
}
