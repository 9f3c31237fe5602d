/*
 * Constructs TaskTimelineMvpPresenter instances. get takes a Context, a DataManager and an
 * ApiService2 from three providers, passes them to the constructor in that order, then hands the
 * presenter to the members injector for its field dependencies. The providers are held unresolved
 * until each get call, and every call creates a new presenter.
 */
package competent.groove.feetport.ui.newTask.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TaskTimelineMvpPresenterFactory implements Factory<TaskTimelineMvpPresenter> {
  private final MembersInjector<TaskTimelineMvpPresenter> membersInjector;

  private final Provider<Context> context;

  private final Provider<DataManager> dataManager;

  /**
   * Delivers the ApiService2 used as the third constructor argument.
   */
  private final Provider<ApiService2> apiHeaders;

  public TaskTimelineMvpPresenterFactory(MembersInjector<TaskTimelineMvpPresenter> membersInjector,
      Provider<Context> context, Provider<DataManager> dataManager,
      Provider<ApiService2> apiHeaders) {
    this.membersInjector = membersInjector;
    this.context = context;
    this.dataManager = dataManager;
    this.apiHeaders = apiHeaders;
  }

  @Override
  public TaskTimelineMvpPresenter get() {
    // Each provider is queried once per get call, in argument order.
    TaskTimelineMvpPresenter presenter =
        new TaskTimelineMvpPresenter(context.get(), dataManager.get(), apiHeaders.get());
    // Runs after construction, so fields set by the injector are not yet available inside the
    // presenter's constructor.
    MembersInjectors.injectMembers(membersInjector, presenter);
    return presenter;
  }

  public static Factory<TaskTimelineMvpPresenter> create(
      MembersInjector<TaskTimelineMvpPresenter> membersInjector, Provider<Context> context,
      Provider<DataManager> dataManager, Provider<ApiService2> apiHeaders) {
    return new TaskTimelineMvpPresenterFactory(membersInjector, context, dataManager, apiHeaders);
  }
}
