/*
 * Produces CalendarPresenter instances. get() reads a Context, a DataManager and an ApiService2
 * from their providers and constructs the presenter with them in that order. It then passes the
 * presenter through the members injector, which handles the @Inject fields the constructor does
 * not set.
 */
package competent.groove.feetport.ui.calender.presenter;

import android.content.Context;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.network.ApiService2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CalendarPresenter_Factory implements Factory<CalendarPresenter> {
  private final MembersInjector<CalendarPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<ApiService2> apiServiceProvider;

  public CalendarPresenter_Factory(
      MembersInjector<CalendarPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<ApiService2> apiServiceProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CalendarPresenter get() {
    // Field injection runs only after the constructor returns, so the presenter's constructor
    // cannot rely on injected fields such as mApiHeaders.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CalendarPresenter(
            contextProvider.get(), dataManagerProvider.get(), apiServiceProvider.get()));
  }

  public static Factory<CalendarPresenter> create(
      MembersInjector<CalendarPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<ApiService2> apiServiceProvider) {
    return new CalendarPresenter_Factory(
        membersInjector, contextProvider, dataManagerProvider, apiServiceProvider);
  }
}
