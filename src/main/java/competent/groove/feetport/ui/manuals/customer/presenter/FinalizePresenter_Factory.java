/*
 * Builds FinalizePresenter instances for the dependency graph. get() pulls a Context, a
 * DataManager and an ApiService2 from its three providers and passes them to the presenter's
 * constructor. It then runs the members injector on the new object before returning it, so
 * constructor arguments are always in place before any field injection happens.
 */
package competent.groove.feetport.ui.manuals.customer.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FinalizePresenter_Factory implements dagger.internal.Factory<FinalizePresenter> {
  private final MembersInjector<FinalizePresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<ApiService2> networkManagerProvider;

  public FinalizePresenter_Factory(MembersInjector<FinalizePresenter> membersInjector,
      Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider,
      Provider<ApiService2> networkManagerProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public FinalizePresenter get() {
    // The providers are queried on every get() call, so whether two presenters share a Context or
    // DataManager depends on how those bindings are scoped. injectMembers hands back the same
    // instance it was given.
    return MembersInjectors.injectMembers(
        membersInjector,
        new FinalizePresenter(
            contextProvider.get(), dataManagerProvider.get(), networkManagerProvider.get()));
  }

  public static dagger.internal.Factory<FinalizePresenter> create(
      MembersInjector<FinalizePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<ApiService2> networkManagerProvider) {
    return new FinalizePresenter_Factory(
        membersInjector, contextProvider, dataManagerProvider, networkManagerProvider);
  }
}
