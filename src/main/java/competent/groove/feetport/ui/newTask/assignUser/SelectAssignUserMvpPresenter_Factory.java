/*
 * Builds SelectAssignUserMvpPresenter instances on demand. Every get call constructs a new
 * presenter from the context, data manager and ApiService2 providers, then passes it through the
 * supplied members injector for field injection and returns it.
 */
package competent.groove.feetport.ui.newTask.assignUser;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SelectAssignUserMvpPresenter_Factory implements Factory<SelectAssignUserMvpPresenter> {
  private final MembersInjector<SelectAssignUserMvpPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<DataManager> dataManagerProvider;

  /**
   * Supplies the ApiService2 passed as the presenter's third constructor argument.
   */
  private final Provider<ApiService2> networkHelperProvider;

  public SelectAssignUserMvpPresenter_Factory(
      MembersInjector<SelectAssignUserMvpPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<ApiService2> networkHelperProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

  @Override
  public SelectAssignUserMvpPresenter get() {
    // Construction happens before injectMembers, so any field the members injector sets is still
    // unassigned while the presenter's constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SelectAssignUserMvpPresenter(contextProvider.get(), dataManagerProvider.get(), networkHelperProvider.get()));
  }

  /**
   * Stores the providers without resolving any; resolution is deferred to each get call.
   */
  public static Factory<SelectAssignUserMvpPresenter> create(
      MembersInjector<SelectAssignUserMvpPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<ApiService2> networkHelperProvider) {
    return new SelectAssignUserMvpPresenter_Factory(membersInjector, contextProvider, dataManagerProvider, networkHelperProvider);
  }
}
