/*
 * Supplies CustomerChatsPresenter objects. Each get() asks the Context, ApiService2 and
 * DataManager providers for a value in that order, builds the presenter with them, and hands it to
 * the members injector before returning it. create() is a static shortcut for the constructor and
 * resolves nothing itself.
 */
package competent.groove.feetport.ui.collection.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CustomerChatsPresenterFactory implements Factory<CustomerChatsPresenter> {
  private final MembersInjector<CustomerChatsPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<ApiService2> apiServiceProvider;

  private final Provider<DataManager> dataManagerProvider;

  public CustomerChatsPresenterFactory(
      MembersInjector<CustomerChatsPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<ApiService2> apiServiceProvider,
      Provider<DataManager> dataManagerProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public CustomerChatsPresenter get() {
    // MembersInjectors.injectMembers applies the injector to the new presenter and returns that
    // same object, so the caller gets a fully injected instance from one call.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CustomerChatsPresenter(contextProvider.get(), apiServiceProvider.get(), dataManagerProvider.get()));
  }

  public static Factory<CustomerChatsPresenter> create(
      MembersInjector<CustomerChatsPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<ApiService2> apiServiceProvider,
      Provider<DataManager> dataManagerProvider) {
    return new CustomerChatsPresenterFactory(
        membersInjector, contextProvider, apiServiceProvider, dataManagerProvider);
  }
}
