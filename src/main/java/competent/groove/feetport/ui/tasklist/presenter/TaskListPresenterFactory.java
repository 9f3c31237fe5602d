/*
 * Creates TaskListPresenter objects on request as a Dagger Factory. For each get() call it takes
 * the data manager, prefs manager and network helper from their providers, passes them to the
 * presenter's injected constructor and then runs the members injector. That injector sets the
 * mApiHeaders field. The static create method only wraps the constructor.
 */
package competent.groove.feetport.ui.tasklist.presenter;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TaskListPresenterFactory implements Factory<TaskListPresenter> {
  private final MembersInjector<TaskListPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  private final Provider<ApiService2> networkHelperProvider;

  public TaskListPresenterFactory(
      MembersInjector<TaskListPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<ApiService2> networkHelperProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

  @Override
  public TaskListPresenter get() {
    // The order of arguments must match the TaskListPresenter constructor: data manager, prefs
    // manager, then network helper.
    TaskListPresenter presenter = new TaskListPresenter(dataManagerProvider.get(), prefsDataManagerProvider.get(), networkHelperProvider.get());
    // This step sets mApiHeaders, the one field that is not passed through the constructor.
    // Without it, the field would stay null.
    MembersInjectors.injectMembers(membersInjector, presenter);
    return presenter;
  }

  public static Factory<TaskListPresenter> create(
      MembersInjector<TaskListPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<ApiService2> networkHelperProvider) {
    return new TaskListPresenterFactory(membersInjector, dataManagerProvider, prefsDataManagerProvider, networkHelperProvider);
  }
}
