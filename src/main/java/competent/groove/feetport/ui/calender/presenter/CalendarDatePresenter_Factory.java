/*
 * Supplies CalendarDatePresenter instances, each built from a DataManager taken from its provider
 * at get() time and then passed through the members injector.
 */
package competent.groove.feetport.ui.calender.presenter;

import competent.groove.feetport.data.db.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CalendarDatePresenter_Factory implements Factory<CalendarDatePresenter> {
  private final MembersInjector<CalendarDatePresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public CalendarDatePresenter_Factory(
      MembersInjector<CalendarDatePresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public CalendarDatePresenter get() {
    // The DataManager provider is queried on every get(), so whether two presenters share one
    // DataManager depends on how that provider behaves.
    return MembersInjectors.injectMembers(
        membersInjector, new CalendarDatePresenter(dataManagerProvider.get()));
  }

  public static Factory<CalendarDatePresenter> create(
      MembersInjector<CalendarDatePresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new CalendarDatePresenter_Factory(membersInjector, dataManagerProvider);
  }
}
