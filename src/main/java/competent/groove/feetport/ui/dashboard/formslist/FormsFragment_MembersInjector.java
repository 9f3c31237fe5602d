/*
 * Fills the fragment's injected fields from Dagger providers. injectMembers first passes the
 * network-error and theme-colour providers to the base fragment's injector. It then assigns the
 * fragment's own preferences, data-manager, tap-target and theme-colour fields, calling get on
 * each provider once per injection. The static create method and the single-field inject methods
 * let other injection code build this injector or set one field at a time. The fragment's fields
 * cannot be private, because this class writes them directly from the same package.
 */
package competent.groove.feetport.ui.dashboard.formslist;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Holds one provider per dependency and caches none of the results, so whether repeated injections
 * share an instance depends on how each provider is scoped.
 */
public final class FormsFragment_MembersInjector implements MembersInjector<FormsFragment> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CustomTapTarget> customTapTargetProvider;

  public FormsFragment_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<CustomTapTarget> customTapTargetProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.customTapTargetProvider = customTapTargetProvider;
  }

  /**
   * Equivalent to the constructor, offered as a static factory.
   */
  public static MembersInjector<FormsFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<CustomTapTarget> customTapTargetProvider) {
    return new FormsFragment_MembersInjector(networkErrorProvider, modifyThemeColourProvider,
        prefsDataManagerProvider, dataManagerProvider, customTapTargetProvider);
  }

  @Override
  public void injectMembers(FormsFragment instance) {
    // Fails at once with a NullPointerException carrying this message when the target is null.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Base-class members are filled before the subclass fields.
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    instance.prefsDataManager = prefsDataManagerProvider.get();
    instance.dataManager = dataManagerProvider.get();
    instance.customTapTarget = customTapTargetProvider.get();
    // The theme-colour provider is called again here for the fragment's own field, separately from
    // its use by the base injector above.
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  /**
   * Each static helper sets exactly one field from its provider, for callers that inject members
   * one at a time.
   */
  public static void injectCustomTapTarget(FormsFragment instance,
      Provider<CustomTapTarget> customTapTargetProvider) {
    instance.customTapTarget = customTapTargetProvider.get();
  }

  public static void injectDataManager(FormsFragment instance,
      Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectModifyThemeColour(FormsFragment instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  public static void injectPrefsDataManager(FormsFragment instance,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    instance.prefsDataManager = prefsDataManagerProvider.get();
  }
}
