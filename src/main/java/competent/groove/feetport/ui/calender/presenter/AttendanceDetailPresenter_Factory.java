/*
 * Creates AttendanceDetailPresenter objects. get() constructs one from the API service and data
 * manager providers, then runs the members injector on it before returning it; create wraps the
 * same three dependencies in a new factory.
 */
package competent.groove.feetport.ui.calender.presenter;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AttendanceDetailPresenter_Factory implements Factory<AttendanceDetailPresenter> {
  private final MembersInjector<AttendanceDetailPresenter> membersInjector;

  private final Provider<ApiService2> apiServiceProvider;

  private final Provider<DataManager> dataManagerProvider;

  public AttendanceDetailPresenter_Factory(
      MembersInjector<AttendanceDetailPresenter> membersInjector,
      Provider<ApiService2> apiServiceProvider,
      Provider<DataManager> dataManagerProvider) {
    this.membersInjector = membersInjector;
    this.apiServiceProvider = apiServiceProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public AttendanceDetailPresenter get() {
    // Constructor injection happens first and field injection second, so injected fields are still
    // unset while the presenter constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector,
        new AttendanceDetailPresenter(
            apiServiceProvider.get(), dataManagerProvider.get()));
  }

  /**
   * Static entry point returning the factory as a Factory type; the providers are stored and not
   * read until get().
   */
  public static Factory<AttendanceDetailPresenter> create(
      MembersInjector<AttendanceDetailPresenter> membersInjector,
      Provider<ApiService2> apiServiceProvider,
      Provider<DataManager> dataManagerProvider) {
    return new AttendanceDetailPresenter_Factory(
        membersInjector, apiServiceProvider, dataManagerProvider);
  }
}
