/*
 * Builds TaskStageMvpPresenter objects. get resolves a Context, a DataManager and an ApiService2
 * from its providers and passes them to the constructor in that order. It then applies the members
 * injector to the new presenter. Each get call returns a separately constructed presenter.
 */
package competent.groove.feetport.ui.newTask.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TaskStageMvpPresenterFactory implements Factory<TaskStageMvpPresenter> {
  private final MembersInjector<TaskStageMvpPresenter> membersInjector;

  private final Provider<Context> context;

  private final Provider<DataManager> dataManager;

  /**
   * Yields the ApiService2 passed as the third constructor argument.
   */
  private final Provider<ApiService2> apiHeaders;

  public TaskStageMvpPresenterFactory(MembersInjector<TaskStageMvpPresenter> membersInjector,
      Provider<Context> context, Provider<DataManager> dataManager,
      Provider<ApiService2> apiHeaders) {
    this.membersInjector = membersInjector;
    this.context = context;
    this.dataManager = dataManager;
    this.apiHeaders = apiHeaders;
  }

  @Override
  public TaskStageMvpPresenter get() {
    // Only these three values go through the constructor. The remaining dependencies are set by
    // field injection in the following step.
    TaskStageMvpPresenter presenter =
        new TaskStageMvpPresenter(context.get(), dataManager.get(), apiHeaders.get());
    // Injected fields are assigned only after the constructor returns, so constructor code must
    // not depend on them.
    MembersInjectors.injectMembers(membersInjector, presenter);
    return presenter;
  }

  public static Factory<TaskStageMvpPresenter> create(
      MembersInjector<TaskStageMvpPresenter> membersInjector, Provider<Context> context,
      Provider<DataManager> dataManager, Provider<ApiService2> apiHeaders) {
    return new TaskStageMvpPresenterFactory(membersInjector, context, dataManager, apiHeaders);
  }
}
