/*
 * Fills a ClaimManagementActivity's dependency fields from six providers. The constructor and
 * create only store them; injectMembers first passes four providers to
 * BaseActivity_MembersInjector for the base-class fields, then sets the activity's own five
 * fields, each from a fresh get() call. One PrefsDataManager provider serves both the base prefs
 * field and the activity's prefsDataManager field, so both are read from it in turn. The static
 * inject methods set one field each.
 */
package competent.groove.feetport.ui.claimManagment;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.ui.claimManagment.presenter.ClaimManagementPresenter;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClaimManagementActivity_MembersInjector implements MembersInjector<ClaimManagementActivity> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<DataManager> mDataManagerProvider;

  /**
   * Shared by two fields: passed to injectMPrefsManager for the base class and read again for
   * prefsDataManager, so with an unscoped provider the two fields hold different objects.
   */
  private final Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<ClaimManagementPresenter> mPresneterProvider;

  private final Provider<CustomTapTarget> tapTargetProvider;

  public ClaimManagementActivity_MembersInjector(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<ClaimManagementPresenter> mPresneterProvider,
      Provider<CustomTapTarget> tapTargetProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPrefsManagerAndPrefsDataManagerProvider = mPrefsManagerAndPrefsDataManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresneterProvider = mPresneterProvider;
    this.tapTargetProvider = tapTargetProvider;
  }

  public static MembersInjector<ClaimManagementActivity> create(
      Provider<NetworkError> networkErrorProvider, Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<ClaimManagementPresenter> mPresneterProvider,
      Provider<CustomTapTarget> tapTargetProvider) {
    return new ClaimManagementActivity_MembersInjector(networkErrorProvider, mDataManagerProvider, mPrefsManagerAndPrefsDataManagerProvider, modifyThemeColourProvider, mPresneterProvider, tapTargetProvider);
  }

  @Override
  public void injectMembers(ClaimManagementActivity instance) {
    // Rejects null before any assignment, so a failed call never leaves the activity half
    // injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields first, then the subclass fields below, each through its own get() call on
    // the same providers.
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerAndPrefsDataManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    instance.mPresneter = mPresneterProvider.get();
    instance.prefsDataManager = mPrefsManagerAndPrefsDataManagerProvider.get();
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
    instance.tapTarget = tapTargetProvider.get();
  }

  public static void injectMDataManager(ClaimManagementActivity instance,
      Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  /**
   * Takes its own provider parameter, unlike injectMembers, which reads the combined prefs
   * provider field.
   */
  public static void injectPrefsDataManager(ClaimManagementActivity instance,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    instance.prefsDataManager = prefsDataManagerProvider.get();
  }

  public static void injectModifyThemeColour(ClaimManagementActivity instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  /**
   * Sets only the presenter; the activity calls attachView on it in onCreate, so this field must
   * be set before then.
   */
  public static void injectMPresneter(ClaimManagementActivity instance,
      Provider<ClaimManagementPresenter> mPresneterProvider) {
    instance.mPresneter = mPresneterProvider.get();
  }

  public static void injectTapTarget(ClaimManagementActivity instance,
      Provider<CustomTapTarget> tapTargetProvider) {
    instance.tapTarget = tapTargetProvider.get();
  }
}
