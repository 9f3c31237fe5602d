/*
 * Supplies a ShortestRouteDistance service with its DataManager and PrefsDataManager from two
 * providers. It sets both at once through injectMembers, or one at a time through the static
 * helpers.
 */
package competent.groove.feetport.ui.routeplan;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShortestRouteDistance_MembersInjector implements MembersInjector<ShortestRouteDistance> {
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<PrefsDataManager> mPrefsDataManagerProvider;

  /**
   * Only stores the providers; no instance is requested until injection.
   */
  public ShortestRouteDistance_MembersInjector(Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPrefsDataManagerProvider = mPrefsDataManagerProvider;
  }

  public static MembersInjector<ShortestRouteDistance> create(
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsDataManagerProvider) {
    return new ShortestRouteDistance_MembersInjector(mDataManagerProvider, mPrefsDataManagerProvider);
  }

  @Override
  public void injectMembers(ShortestRouteDistance instance) {
    // A null service fails here, before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks each provider once, so a provider that returns a new object per call
    // gives each service its own managers.
    instance.mDataManager = mDataManagerProvider.get();
    instance.mPrefsDataManager = mPrefsDataManagerProvider.get();
  }

  /**
   * These helpers set one field, without the null check that injectMembers does.
   */
  public static void injectMDataManager(ShortestRouteDistance instance,
      Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMPrefsDataManager(ShortestRouteDistance instance,
      Provider<PrefsDataManager> mPrefsDataManagerProvider) {
    instance.mPrefsDataManager = mPrefsDataManagerProvider.get();
  }
}
