/*
 * Builds a TeamDirectoryCreateFilterPresenter in two steps on every get(). First it calls the
 * constructor with a Context, a DataManager and an ApiService2 drawn from its providers, and then
 * it runs the stored MembersInjector to set the remaining fields. Nothing is cached, so each call
 * yields a fresh presenter.
 */
package competent.groove.feetport.ui.teamDirectory.filter.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TeamDirectoryCreateFilterPresenterFactory implements dagger.internal.Factory<TeamDirectoryCreateFilterPresenter> {
  private final MembersInjector<TeamDirectoryCreateFilterPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<DataManager> dataManagerProvider;

  /**
   * Despite its name, it supplies the ApiService2 that becomes the presenter's third constructor
   * argument.
   */
  private final Provider<ApiService2> networkHelperProvider;

  public TeamDirectoryCreateFilterPresenterFactory(
      MembersInjector<TeamDirectoryCreateFilterPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<ApiService2> networkHelperProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

  @Override
  public TeamDirectoryCreateFilterPresenter get() {
    // Constructor arguments come first, so fields filled by the members injector below are not yet
    // set while the constructor runs and must not be used there.
    TeamDirectoryCreateFilterPresenter presenter = new TeamDirectoryCreateFilterPresenter(contextProvider.get(), dataManagerProvider.get(), networkHelperProvider.get());
    // Field injection runs on the finished object; skipping it would leave the presenter's
    // injected fields unset.
    MembersInjectors.injectMembers(membersInjector, presenter);
    return presenter;
  }

  /**
   * Static wrapper over the constructor; it keeps the same argument order.
   */
  public static dagger.internal.Factory<TeamDirectoryCreateFilterPresenter> create(
      MembersInjector<TeamDirectoryCreateFilterPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<ApiService2> networkHelperProvider) {
    return new TeamDirectoryCreateFilterPresenterFactory(membersInjector, contextProvider, dataManagerProvider, networkHelperProvider);
  }
}
