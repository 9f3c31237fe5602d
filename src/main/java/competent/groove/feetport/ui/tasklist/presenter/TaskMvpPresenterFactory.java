/*
 * Creates TaskMvpPresenter objects on request as a Dagger Factory. For each get() call it reads
 * context, data manager and network helper from their providers, builds the presenter with them
 * and then passes it to the members injector. That injector fills the five field-injected
 * dependencies. The static create method only wraps the constructor.
 */
package competent.groove.feetport.ui.tasklist.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TaskMvpPresenterFactory implements Factory<TaskMvpPresenter> {
  private final MembersInjector<TaskMvpPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<ApiService2> networkHelperProvider;

  public TaskMvpPresenterFactory(
      MembersInjector<TaskMvpPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<ApiService2> networkHelperProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

  @Override
  public TaskMvpPresenter get() {
    // The order is context, data manager, then network helper. Prefs and the other settings are
    // not passed here because the members injector sets them afterwards.
    TaskMvpPresenter presenter = new TaskMvpPresenter(contextProvider.get(), dataManagerProvider.get(), networkHelperProvider.get());
    MembersInjectors.injectMembers(membersInjector, presenter);
    return presenter;
  }

  public static Factory<TaskMvpPresenter> create(
      MembersInjector<TaskMvpPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<ApiService2> networkHelperProvider) {
    return new TaskMvpPresenterFactory(membersInjector, contextProvider, dataManagerProvider, networkHelperProvider);
  }
}
