/*
 * Fills a CollectionSelectionActivity's injected fields from four providers. injectMembers first
 * hands each provider to BaseActivity_MembersInjector for the inherited fields. It then assigns
 * the activity's own modifyThemeColour, dataManager and prefsDataManager directly from the same
 * providers.
 */
package competent.groove.feetport.ui.dashboard;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectionSelectionActivity_MembersInjector implements MembersInjector<CollectionSelectionActivity> {
  private final Provider<NetworkError> networkErrorProvider;

  /**
   * Feeds both the inherited data manager and the activity's own dataManager field. Each of those
   * gets a separate get() call, so whether they hold one object depends on how the provider is
   * scoped.
   */
  private final Provider<DataManager> dataManagerAndMDataManagerProvider;

  /**
   * Likewise serves both the inherited prefs manager and the activity's prefsDataManager.
   */
  private final Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  public CollectionSelectionActivity_MembersInjector(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> dataManagerAndMDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.dataManagerAndMDataManagerProvider = dataManagerAndMDataManagerProvider;
    this.mPrefsManagerAndPrefsDataManagerProvider = mPrefsManagerAndPrefsDataManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
  }

  /**
   * Static factory that only wraps the constructor; nothing is read from the providers until
   * injectMembers runs.
   */
  public static MembersInjector<CollectionSelectionActivity> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> dataManagerAndMDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    return new CollectionSelectionActivity_MembersInjector(networkErrorProvider, dataManagerAndMDataManagerProvider, mPrefsManagerAndPrefsDataManagerProvider, modifyThemeColourProvider);
  }

  @Override
  public void injectMembers(CollectionSelectionActivity instance) {
    // A null activity is rejected before any provider is touched, so no get() call happens for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, dataManagerAndMDataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerAndPrefsDataManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // Runs after the base-class injections, so the activity's own fields are set last.
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.dataManager = dataManagerAndMDataManagerProvider.get();
    instance.prefsDataManager = mPrefsManagerAndPrefsDataManagerProvider.get();
  }
}
