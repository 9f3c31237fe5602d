/*
 * Sets a LeaderBoardFragment's injected fields from four providers. injectMembers first fills the
 * base-fragment fields through BaseFragment_MembersInjector, then sets the fragment's own
 * prefsDataManager, mDataManager and modifyThemeColour. Each static inject method sets one of
 * those fields alone.
 */
package competent.groove.feetport.ui.Quiz.leaderboards.fragments;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeaderBoardFragment_MembersInjector implements MembersInjector<LeaderBoardFragment> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public LeaderBoardFragment_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<DataManager> mDataManagerProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<LeaderBoardFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<DataManager> mDataManagerProvider) {
    return new LeaderBoardFragment_MembersInjector(networkErrorProvider, modifyThemeColourProvider, prefsDataManagerProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(LeaderBoardFragment instance) {
    // A null fragment is refused with a NullPointerException before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    instance.prefsDataManager = prefsDataManagerProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
    // The theme-colour provider is asked a second time here, for the fragment's own field. Whether
    // this gives the same instance as the base field depends on the provider's scope.
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  /**
   * Each static helper calls get() once per call, so it sets one field without running the rest of
   * injectMembers.
   */
  public static void injectMDataManager(LeaderBoardFragment instance,
      Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectModifyThemeColour(LeaderBoardFragment instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  public static void injectPrefsDataManager(LeaderBoardFragment instance,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    instance.prefsDataManager = prefsDataManagerProvider.get();
  }
}
