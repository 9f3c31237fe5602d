/*
 * Implements Dagger's MembersInjector for IntroActivity, filling its @Inject fields from
 * Providers. The inherited fields networkError and mDataManager go through
 * BaseSlideActivity_MembersInjector first; prefsDataManager and modifyThemeColour are then set
 * directly. The static helpers inject one field each.
 */
package competent.groove.feetport.ui.intro_permissions;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseSlideActivity_MembersInjector;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Each provider is held for the injector's lifetime, and get() is called again on every injection.
 */
public final class IntroActivity_MembersInjector implements MembersInjector<IntroActivity> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  public IntroActivity_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider, Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the same four providers in the same
   * order.
   */
  public static MembersInjector<IntroActivity> create(
      Provider<NetworkError> networkErrorProvider, Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    return new IntroActivity_MembersInjector(networkErrorProvider, mDataManagerProvider, prefsDataManagerProvider, modifyThemeColourProvider);
  }

  @Override
  public void injectMembers(IntroActivity instance) {
    // A null instance fails here, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected before this class's own fields.
    BaseSlideActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseSlideActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
    instance.prefsDataManager = prefsDataManagerProvider.get();
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  /**
   * Sets a single field from one get() call, leaving the other fields untouched.
   */
  public static void injectModifyThemeColour(IntroActivity instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  public static void injectPrefsDataManager(IntroActivity instance,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    instance.prefsDataManager = prefsDataManagerProvider.get();
  }
}
