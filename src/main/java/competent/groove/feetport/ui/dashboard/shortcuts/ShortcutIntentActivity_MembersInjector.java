/*
 * Fills the injectable fields of a ShortcutIntentActivity from eight Provider objects. The
 * constructor or create only stores them. injectMembers rejects a null activity and passes four
 * providers to BaseActivity_MembersInjector for the base-class fields. It then calls get on each
 * remaining provider to set mPresenter, configPresenter, logout and locationUtils, the four fields
 * the activity marks @Inject. The static inject methods each set one of those four fields on its
 * own.
 */
package competent.groove.feetport.ui.dashboard.shortcuts;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.smartlocation.utils.LocationUtils;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.ui.dashboard.ModulesConfigPresenter;
import competent.groove.feetport.ui.dashboard.shortcuts.presenter.ShortcutPresenter;
import competent.groove.feetport.utils.Logout;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShortcutIntentActivity_MembersInjector implements MembersInjector<ShortcutIntentActivity> {
  /**
   * The first four providers feed only the base-class step; this injector sets no
   * ShortcutIntentActivity field from them directly.
   */
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<PrefsDataManager> mPrefsManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<ShortcutPresenter> mPresenterProvider;

  private final Provider<ModulesConfigPresenter> configPresenterProvider;

  private final Provider<Logout> logoutProvider;

  private final Provider<LocationUtils> locationUtilsProvider;

  /**
   * Only stores the providers; nothing is created until injection runs.
   */
  public ShortcutIntentActivity_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<ShortcutPresenter> mPresenterProvider,
      Provider<ModulesConfigPresenter> configPresenterProvider, Provider<Logout> logoutProvider,
      Provider<LocationUtils> locationUtilsProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPrefsManagerProvider = mPrefsManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.configPresenterProvider = configPresenterProvider;
    this.logoutProvider = logoutProvider;
    this.locationUtilsProvider = locationUtilsProvider;
  }

  /**
   * Arguments are forwarded to the constructor unchanged, so their order must match it exactly.
   */
  public static MembersInjector<ShortcutIntentActivity> create(
      Provider<NetworkError> networkErrorProvider, Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<ShortcutPresenter> mPresenterProvider,
      Provider<ModulesConfigPresenter> configPresenterProvider, Provider<Logout> logoutProvider,
      Provider<LocationUtils> locationUtilsProvider) {
    return new ShortcutIntentActivity_MembersInjector(networkErrorProvider, mDataManagerProvider, mPrefsManagerProvider, modifyThemeColourProvider, mPresenterProvider, configPresenterProvider, logoutProvider, locationUtilsProvider);
  }

  @Override
  public void injectMembers(ShortcutIntentActivity instance) {
    // Rejecting null here means no provider is called for a missing instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before the activity's own, following the class hierarchy.
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // ShortcutIntentActivity.onCreate calls attachView on mPresenter and configPresenter, so these
    // providers must yield non-null objects.
    instance.mPresenter = mPresenterProvider.get();
    instance.configPresenter = configPresenterProvider.get();
    instance.logout = logoutProvider.get();
    instance.locationUtils = locationUtilsProvider.get();
  }

  /**
   * Each helper calls get once per call and overwrites its field, so a repeated call may replace
   * the object with a new one, depending on how the binding is scoped.
   */
  public static void injectMPresenter(ShortcutIntentActivity instance,
      Provider<ShortcutPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectConfigPresenter(ShortcutIntentActivity instance,
      Provider<ModulesConfigPresenter> configPresenterProvider) {
    instance.configPresenter = configPresenterProvider.get();
  }

  public static void injectLogout(ShortcutIntentActivity instance, Provider<Logout> logoutProvider) {
    instance.logout = logoutProvider.get();
  }

  public static void injectLocationUtils(ShortcutIntentActivity instance,
      Provider<LocationUtils> locationUtilsProvider) {
    instance.locationUtils = locationUtilsProvider.get();
  }
}
