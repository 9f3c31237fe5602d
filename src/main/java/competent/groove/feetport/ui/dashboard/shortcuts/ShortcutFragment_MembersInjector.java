/*
 * Fills the injectable fields of a ShortcutFragment from seven Provider objects. The constructor
 * or create only stores the providers. injectMembers then rejects a null fragment and hands the
 * network-error and theme-colour providers to BaseFragment_MembersInjector for the base-class
 * fields. It finally calls get on each provider to set the fragment's own fields. The static
 * inject methods each set a single field, so a caller can refill one dependency without touching
 * the rest. Whether get returns a shared or a fresh object depends on how each binding is scoped.
 */
package competent.groove.feetport.ui.dashboard.shortcuts;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.smartlocation.utils.LocationUtils;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.ui.dashboard.ModulesConfigPresenter;
import competent.groove.feetport.ui.dashboard.shortcuts.presenter.ShortcutPresenter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShortcutFragment_MembersInjector implements MembersInjector<ShortcutFragment> {
  /**
   * Used only by the base-class step; this injector sets no ShortcutFragment field from it
   * directly.
   */
  private final Provider<NetworkError> networkErrorProvider;

  /**
   * Read in two places during injectMembers: it is passed to the base-class step and read again
   * for the fragment's own modifyThemeColour field.
   */
  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<DataManager> mDatamanagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  private final Provider<ShortcutPresenter> mPresenterProvider;

  private final Provider<ModulesConfigPresenter> modulesConfigPresenterProvider;

  private final Provider<LocationUtils> locationUtilsProvider;

  /**
   * Only stores the providers; no dependency is created until injectMembers or a static inject
   * method runs.
   */
  public ShortcutFragment_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<DataManager> mDatamanagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<ShortcutPresenter> mPresenterProvider,
      Provider<ModulesConfigPresenter> modulesConfigPresenterProvider,
      Provider<LocationUtils> locationUtilsProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mDatamanagerProvider = mDatamanagerProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.modulesConfigPresenterProvider = modulesConfigPresenterProvider;
    this.locationUtilsProvider = locationUtilsProvider;
  }

  /**
   * Arguments must come in the same order as the constructor's, since they are passed straight
   * through.
   */
  public static MembersInjector<ShortcutFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<DataManager> mDatamanagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<ShortcutPresenter> mPresenterProvider,
      Provider<ModulesConfigPresenter> modulesConfigPresenterProvider,
      Provider<LocationUtils> locationUtilsProvider) {
    return new ShortcutFragment_MembersInjector(networkErrorProvider, modifyThemeColourProvider, mDatamanagerProvider, prefsDataManagerProvider, mPresenterProvider, modulesConfigPresenterProvider, locationUtilsProvider);
  }

  @Override
  public void injectMembers(ShortcutFragment instance) {
    // A null fragment fails here before any provider is called, so no field is left half-filled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set first, then the fragment's own fields below.
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    instance.mDatamanager = mDatamanagerProvider.get();
    // Reads modifyThemeColourProvider a second time, so with an unscoped binding this field may
    // hold a different object from the one the base-class step received.
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.prefsDataManager = prefsDataManagerProvider.get();
    instance.mPresenter = mPresenterProvider.get();
    instance.modulesConfigPresenter = modulesConfigPresenterProvider.get();
    instance.locationUtils = locationUtilsProvider.get();
  }

  /**
   * Each static helper calls get once and overwrites its one field, replacing any value set
   * earlier.
   */
  public static void injectMDatamanager(ShortcutFragment instance,
      Provider<DataManager> mDatamanagerProvider) {
    instance.mDatamanager = mDatamanagerProvider.get();
  }

  public static void injectModifyThemeColour(ShortcutFragment instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  public static void injectPrefsDataManager(ShortcutFragment instance,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    instance.prefsDataManager = prefsDataManagerProvider.get();
  }

  public static void injectMPresenter(ShortcutFragment instance,
      Provider<ShortcutPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectModulesConfigPresenter(ShortcutFragment instance,
      Provider<ModulesConfigPresenter> modulesConfigPresenterProvider) {
    instance.modulesConfigPresenter = modulesConfigPresenterProvider.get();
  }

  public static void injectLocationUtils(ShortcutFragment instance,
      Provider<LocationUtils> locationUtilsProvider) {
    instance.locationUtils = locationUtilsProvider.get();
  }
}
