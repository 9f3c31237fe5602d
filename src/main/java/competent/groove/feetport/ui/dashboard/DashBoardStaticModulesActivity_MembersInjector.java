/*
 * Fills DashBoardStaticModulesActivity's injected fields from four providers. injectMembers passes
 * all four to BaseActivity_MembersInjector for the inherited fields. It then runs its own three
 * static methods, which set the mDataManager, prefsDataManager and modifyThemeColour fields
 * declared in the activity itself.
 */
package competent.groove.feetport.ui.dashboard;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashBoardStaticModulesActivity_MembersInjector implements MembersInjector<DashBoardStaticModulesActivity> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<DataManager> mDataManagerProvider;

  /**
   * One provider serves both the inherited prefs manager and the activity's prefsDataManager.
   */
  private final Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  public DashBoardStaticModulesActivity_MembersInjector(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPrefsManagerAndPrefsDataManagerProvider = mPrefsManagerAndPrefsDataManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
  }

  /**
   * Only constructs the injector; no provider is read until injectMembers.
   */
  public static MembersInjector<DashBoardStaticModulesActivity> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    return new DashBoardStaticModulesActivity_MembersInjector(networkErrorProvider, mDataManagerProvider, mPrefsManagerAndPrefsDataManagerProvider, modifyThemeColourProvider);
  }

  @Override
  public void injectMembers(DashBoardStaticModulesActivity instance) {
    // Rejects a null activity before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class injection comes first; the activity's own fields are written after.
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerAndPrefsDataManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // The data manager and theme providers are read again here after the base injector used them.
    // The activity declares its own mDataManager and modifyThemeColour, which these calls fill
    // separately from the base injector's calls.
    injectMDataManager(instance, mDataManagerProvider);
    injectPrefsDataManager(instance, mPrefsManagerAndPrefsDataManagerProvider);
    injectModifyThemeColour(instance, modifyThemeColourProvider);
  }

  /**
   * Each static method makes one get() call and writes one field; a null instance throws
   * NullPointerException at the assignment.
   */
  public static void injectMDataManager(DashBoardStaticModulesActivity instance,
      Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  /**
   * The parameter is named for the field, but injectMembers passes the shared prefs provider.
   */
  public static void injectPrefsDataManager(DashBoardStaticModulesActivity instance,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    instance.prefsDataManager = prefsDataManagerProvider.get();
  }

  public static void injectModifyThemeColour(DashBoardStaticModulesActivity instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }
}
