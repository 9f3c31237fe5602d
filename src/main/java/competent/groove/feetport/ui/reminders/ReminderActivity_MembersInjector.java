/*
 * Injects ReminderActivity's fields in two layers: first the members declared on its base activity
 * through BaseActivity_MembersInjector, then the activity's own fields. One DataManager provider
 * and one PrefsDataManager provider each feed both a base-class field and an activity field, and
 * the theme-colour provider is used for both layers as well. Each assignment calls get()
 * separately, so two fields hold the same object only if that provider returns one. Each static
 * inject method sets a single field.
 */
package competent.groove.feetport.ui.reminders;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReminderActivity_MembersInjector implements MembersInjector<ReminderActivity> {
  private final Provider<NetworkError> networkErrorProvider;

  /**
   * Feeds both the base mDataManager and the activity's own dataManager.
   */
  private final Provider<DataManager> dataManagerAndMDataManagerProvider;

  /**
   * Feeds both the base mPrefsManager and the activity's own prefsDataManager.
   */
  private final Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<CustomTapTarget> tapTargetProvider;

  public ReminderActivity_MembersInjector(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> dataManagerAndMDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<CustomTapTarget> tapTargetProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.dataManagerAndMDataManagerProvider = dataManagerAndMDataManagerProvider;
    this.mPrefsManagerAndPrefsDataManagerProvider = mPrefsManagerAndPrefsDataManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.tapTargetProvider = tapTargetProvider;
  }

  public static MembersInjector<ReminderActivity> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> dataManagerAndMDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<CustomTapTarget> tapTargetProvider) {
    return new ReminderActivity_MembersInjector(
        networkErrorProvider,
        dataManagerAndMDataManagerProvider,
        mPrefsManagerAndPrefsDataManagerProvider,
        modifyThemeColourProvider,
        tapTargetProvider);
  }

  public static void injectDataManager(ReminderActivity instance,
      Provider<DataManager> dataManagerProvider) {
    // Calls get() once, like the other static setters, and performs no null check.
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectModifyThemeColour(ReminderActivity instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  public static void injectPrefsDataManager(ReminderActivity instance,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    instance.prefsDataManager = prefsDataManagerProvider.get();
  }

  public static void injectTapTarget(ReminderActivity instance,
      Provider<CustomTapTarget> tapTargetProvider) {
    instance.tapTarget = tapTargetProvider.get();
  }

  @Override
  public void injectMembers(ReminderActivity instance) {
    // A null target fails fast with NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected before the subclass fields, so the inherited ones are
    // already filled when the activity's own fields are set.
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, dataManagerAndMDataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance,
        mPrefsManagerAndPrefsDataManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // Second get() on the theme-colour provider, this time for the activity's own
    // modifyThemeColour field.
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.dataManager = dataManagerAndMDataManagerProvider.get();
    instance.prefsDataManager = mPrefsManagerAndPrefsDataManagerProvider.get();
    // tapTarget has no base-class counterpart and is set only here.
    instance.tapTarget = tapTargetProvider.get();
  }
}
