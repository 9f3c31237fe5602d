/*
 * Produces a TaskFilterMvpPresenter on demand. get resolves a Context, a DataManager and an
 * ApiService2 from its providers, constructs the presenter with them in that order, and then runs
 * the members injector on it. Each call yields a new presenter object, and the providers are
 * consulted only at that time.
 */
package competent.groove.feetport.ui.newTask.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TaskFilterMvpPresenterFactory implements Factory<TaskFilterMvpPresenter> {
  private final MembersInjector<TaskFilterMvpPresenter> membersInjector;

  private final Provider<Context> context;

  private final Provider<DataManager> dataManager;

  /**
   * Provides the ApiService2 given as the third constructor argument.
   */
  private final Provider<ApiService2> apiHeaders;

  public TaskFilterMvpPresenterFactory(MembersInjector<TaskFilterMvpPresenter> membersInjector,
      Provider<Context> context, Provider<DataManager> dataManager,
      Provider<ApiService2> apiHeaders) {
    this.membersInjector = membersInjector;
    this.context = context;
    this.dataManager = dataManager;
    this.apiHeaders = apiHeaders;
  }

  @Override
  public TaskFilterMvpPresenter get() {
    // The constructor receives only these three values. Other dependencies reach the presenter
    // through the injector in the next step.
    TaskFilterMvpPresenter presenter =
        new TaskFilterMvpPresenter(context.get(), dataManager.get(), apiHeaders.get());
    // Because this runs after construction, injected fields are still unset inside the presenter's
    // constructor.
    MembersInjectors.injectMembers(membersInjector, presenter);
    return presenter;
  }

  public static Factory<TaskFilterMvpPresenter> create(
      MembersInjector<TaskFilterMvpPresenter> membersInjector, Provider<Context> context,
      Provider<DataManager> dataManager, Provider<ApiService2> apiHeaders) {
    return new TaskFilterMvpPresenterFactory(membersInjector, context, dataManager, apiHeaders);
  }
}
