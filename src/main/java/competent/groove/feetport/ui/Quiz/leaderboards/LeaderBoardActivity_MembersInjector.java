/*
 * Fills a LeaderBoardActivity's injected fields from four providers. injectMembers first sets the
 * BaseActivity fields through BaseActivity_MembersInjector, then the activity's own
 * prefsDataManager, mDataManager and modifyThemeColour. The static inject methods each set one
 * field for callers that need only that. The PrefsDataManager, DataManager and ModifyThemeColour
 * providers each feed both a base-class field and a field of the same type on the activity.
 */
package competent.groove.feetport.ui.Quiz.leaderboards;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeaderBoardActivity_MembersInjector
    implements MembersInjector<LeaderBoardActivity> {
  /**
   * Used only for the base-class networkError field; the activity declares no NetworkError field
   * of its own.
   */
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<DataManager> mDataManagerProvider;

  /**
   * get() is called once for each field this provider feeds, so whether both fields share one
   * object depends on the provider's scope.
   */
  private final Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  public LeaderBoardActivity_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPrefsManagerAndPrefsDataManagerProvider = mPrefsManagerAndPrefsDataManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
  }

  /**
   * Static factory that only forwards the four providers to the constructor.
   */
  public static MembersInjector<LeaderBoardActivity> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    return new LeaderBoardActivity_MembersInjector(networkErrorProvider, mDataManagerProvider,
        mPrefsManagerAndPrefsDataManagerProvider, modifyThemeColourProvider);
  }

  @Override
  public void injectMembers(LeaderBoardActivity instance) {
    // A null activity is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance,
        mPrefsManagerAndPrefsDataManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // These assign the fields declared on LeaderBoardActivity itself, after the base-class fields
    // above are already in place.
    instance.prefsDataManager = mPrefsManagerAndPrefsDataManagerProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  public static void injectMDataManager(LeaderBoardActivity instance,
      Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectPrefsDataManager(LeaderBoardActivity instance,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    instance.prefsDataManager = prefsDataManagerProvider.get();
  }

  public static void injectModifyThemeColour(LeaderBoardActivity instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }
}
