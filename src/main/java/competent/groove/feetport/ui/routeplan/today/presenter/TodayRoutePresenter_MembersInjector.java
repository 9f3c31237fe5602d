/*
 * Assigns a TodayRoutePresenter's two field-injected data managers from stored providers.
 * injectMembers checks the presenter for null, then sets mDataManager before prefsDataManager,
 * with one get() each. The static methods set one field at a time from a provider the caller
 * supplies, and they skip the null check.
 */
package competent.groove.feetport.ui.routeplan.today.presenter;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class TodayRoutePresenter_MembersInjector implements MembersInjector<TodayRoutePresenter> {
  /**
   * Held unchanged from construction; a null provider only fails when injectMembers calls get() on
   * it.
   */
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  public TodayRoutePresenter_MembersInjector(Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
  }

  public static MembersInjector<TodayRoutePresenter> create(
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    return new TodayRoutePresenter_MembersInjector(mDataManagerProvider, prefsDataManagerProvider);
  }

  @Override
  public void injectMembers(TodayRoutePresenter instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // updatePlannerMapState reads mDataManager, so this assignment must happen before that method
    // runs.
    instance.mDataManager = mDataManagerProvider.get();
    instance.prefsDataManager = prefsDataManagerProvider.get();
  }

  public static void injectMDataManager(TodayRoutePresenter instance,
      Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectPrefsDataManager(TodayRoutePresenter instance,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    instance.prefsDataManager = prefsDataManagerProvider.get();
  }
}
