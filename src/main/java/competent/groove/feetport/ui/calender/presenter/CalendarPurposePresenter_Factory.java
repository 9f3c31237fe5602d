/*
 * Builds CalendarPurposePresenter instances. Each get() constructs one from a DataManager and an
 * ApiService2 drawn from their providers, then runs the members injector so injected fields are
 * filled before the presenter is returned.
 */
package competent.groove.feetport.ui.calender.presenter;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CalendarPurposePresenter_Factory implements Factory<CalendarPurposePresenter> {
  private final MembersInjector<CalendarPurposePresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<ApiService2> apiServiceProvider;

  public CalendarPurposePresenter_Factory(
      MembersInjector<CalendarPurposePresenter> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<ApiService2> apiServiceProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CalendarPurposePresenter get() {
    // The injector runs after construction, so the presenter's constructor only sees its two
    // constructor arguments.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CalendarPurposePresenter(dataManagerProvider.get(), apiServiceProvider.get()));
  }

  /**
   * Static entry point that wraps the three providers; they are stored and not read until get().
   */
  public static Factory<CalendarPurposePresenter> create(
      MembersInjector<CalendarPurposePresenter> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<ApiService2> apiServiceProvider) {
    return new CalendarPurposePresenter_Factory(
        membersInjector, dataManagerProvider, apiServiceProvider);
  }
}
