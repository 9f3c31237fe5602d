/*
 * Fills a RemindersFragment's injected fields from five Dagger providers. Network error handling
 * and theme colour go through BaseFragment_MembersInjector for the base class. The fragment's own
 * prefsDataManager, dataManager, customTapTarget and modifyThemeColour fields are set directly.
 * The static inject methods set one field each for callers that already hold an instance.
 */
package competent.groove.feetport.ui.reminders;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RemindersFragment_MembersInjector implements MembersInjector<RemindersFragment> {
  /**
   * Only passed on to the base-class injector; RemindersFragment itself has no field for it.
   */
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CustomTapTarget> customTapTargetProvider;

  public RemindersFragment_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<DataManager> dataManagerProvider, Provider<CustomTapTarget> customTapTargetProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.customTapTargetProvider = customTapTargetProvider;
  }

  public static MembersInjector<RemindersFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<DataManager> dataManagerProvider, Provider<CustomTapTarget> customTapTargetProvider) {
    return new RemindersFragment_MembersInjector(networkErrorProvider, modifyThemeColourProvider, prefsDataManagerProvider, dataManagerProvider, customTapTargetProvider);
  }

  @Override
  public void injectMembers(RemindersFragment instance) {
    // A null instance is rejected at once, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    instance.prefsDataManager = prefsDataManagerProvider.get();
    instance.dataManager = dataManagerProvider.get();
    instance.customTapTarget = customTapTargetProvider.get();
    // RemindersFragment declares its own modifyThemeColour field, so this provider fills both that
    // field and the base class's field through two separate get() calls. Whether both receive the
    // same object depends on the provider's scope.
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  /**
   * Unlike injectMembers, these helpers do not check the instance for null.
   */
  public static void injectPrefsDataManager(RemindersFragment instance,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    instance.prefsDataManager = prefsDataManagerProvider.get();
  }

  public static void injectDataManager(RemindersFragment instance,
      Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectCustomTapTarget(RemindersFragment instance,
      Provider<CustomTapTarget> customTapTargetProvider) {
    instance.customTapTarget = customTapTargetProvider.get();
  }

  public static void injectModifyThemeColour(RemindersFragment instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }
}
