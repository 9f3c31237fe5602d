/*
 * Creates TaskFilterResultMvpPresenter instances. get pulls a Context, a DataManager and an
 * ApiService2 from three providers, passes them to the constructor in that order, and then runs
 * the members injector so field dependencies are filled in. The factory stores only providers, so
 * every dependency is resolved afresh for each presenter it builds.
 */
package competent.groove.feetport.ui.newTask.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TaskFilterResultMvpPresenterFactory implements Factory<TaskFilterResultMvpPresenter> {
  private final MembersInjector<TaskFilterResultMvpPresenter> membersInjector;

  private final Provider<Context> context;

  private final Provider<DataManager> dataManager;

  /**
   * Supplies the ApiService2 that becomes the presenter's third constructor argument.
   */
  private final Provider<ApiService2> apiHeaders;

  public TaskFilterResultMvpPresenterFactory(
      MembersInjector<TaskFilterResultMvpPresenter> membersInjector,
      Provider<Context> context,
      Provider<DataManager> dataManager,
      Provider<ApiService2> apiHeaders) {
    this.membersInjector = membersInjector;
    this.context = context;
    this.dataManager = dataManager;
    this.apiHeaders = apiHeaders;
  }

  @Override
  public TaskFilterResultMvpPresenter get() {
    // One value is taken from each provider per call. A provider that throws stops construction
    // before any presenter exists.
    TaskFilterResultMvpPresenter presenter =
        new TaskFilterResultMvpPresenter(context.get(), dataManager.get(), apiHeaders.get());
    // This runs only after the constructor has finished, so the constructor cannot rely on
    // injected fields.
    MembersInjectors.injectMembers(membersInjector, presenter);
    return presenter;
  }

  public static Factory<TaskFilterResultMvpPresenter> create(
      MembersInjector<TaskFilterResultMvpPresenter> membersInjector,
      Provider<Context> context,
      Provider<DataManager> dataManager,
      Provider<ApiService2> apiHeaders) {
    return new TaskFilterResultMvpPresenterFactory(membersInjector, context, dataManager, apiHeaders);
  }
}
