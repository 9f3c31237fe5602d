/*
 * Creates a new TaskFilterCreateMvpPresenter on each get call. It passes a Context, a DataManager
 * and an ApiService2 from three providers to the constructor, then applies the members injector to
 * the result. Unlike the contact-task factory, it supplies no PrefsDataManager to the constructor,
 * so any such field must come from field injection. The providers are held unresolved until get
 * runs.
 */
package competent.groove.feetport.ui.newTask.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TaskFilterCreateMvpPresenterFactory implements Factory<TaskFilterCreateMvpPresenter> {
  private final MembersInjector<TaskFilterCreateMvpPresenter> membersInjector;

  private final Provider<Context> context;

  private final Provider<DataManager> dataManager;

  /**
   * Yields an ApiService2 for the third constructor argument.
   */
  private final Provider<ApiService2> apiHeaders;

  public TaskFilterCreateMvpPresenterFactory(
      MembersInjector<TaskFilterCreateMvpPresenter> membersInjector,
      Provider<Context> context,
      Provider<DataManager> dataManager,
      Provider<ApiService2> apiHeaders) {
    this.membersInjector = membersInjector;
    this.context = context;
    this.dataManager = dataManager;
    this.apiHeaders = apiHeaders;
  }

  @Override
  public TaskFilterCreateMvpPresenter get() {
    TaskFilterCreateMvpPresenter presenter =
        new TaskFilterCreateMvpPresenter(context.get(), dataManager.get(), apiHeaders.get());
    // Injection runs after construction, so any field the injector sets is not yet assigned while
    // the constructor body executes.
    MembersInjectors.injectMembers(membersInjector, presenter);
    return presenter;
  }

  /**
   * The arguments must follow the constructor's order: injector, Context, DataManager,
   * ApiService2.
   */
  public static Factory<TaskFilterCreateMvpPresenter> create(
      MembersInjector<TaskFilterCreateMvpPresenter> membersInjector,
      Provider<Context> context,
      Provider<DataManager> dataManager,
      Provider<ApiService2> apiHeaders) {
    return new TaskFilterCreateMvpPresenterFactory(membersInjector, context, dataManager, apiHeaders);
  }
}
