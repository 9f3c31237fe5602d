/*
 * Builds AllUserListPresenter objects on demand. get() asks the three providers for a Context, a
 * DataManager and an ApiService2, passes them to the presenter's constructor, then runs the stored
 * members injector on the new object before returning it. Each get() call constructs a new
 * presenter and calls every provider once.
 */
package competent.groove.feetport.ui.dashboard.newLocationAnalysis.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AllUserListPresenter_Factory implements Factory<AllUserListPresenter> {
  private final MembersInjector<AllUserListPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<ApiService2> networkHelperProvider;

  public AllUserListPresenter_Factory(
      MembersInjector<AllUserListPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<ApiService2> networkHelperProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

  @Override
  public AllUserListPresenter get() {
    // Constructor arguments are taken in the order context, data manager, network helper. Field
    // injection runs only after construction, so injected fields are not yet filled while the
    // presenter's constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector,
        new AllUserListPresenter(
            contextProvider.get(), dataManagerProvider.get(), networkHelperProvider.get()));
  }

  public static Factory<AllUserListPresenter> create(
      MembersInjector<AllUserListPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<ApiService2> networkHelperProvider) {
    return new AllUserListPresenter_Factory(
        membersInjector, contextProvider, dataManagerProvider, networkHelperProvider);
  }
}
