/*
 * Sets every injectable field of OnGoingQuizNextQuestion from four providers. injectMembers first
 * fills the four BaseActivity fields through BaseActivity_MembersInjector, then the activity's own
 * dataManager, prefsDataManager and modifyThemeColour. The data manager, prefs manager and theme
 * colour providers each feed both a base field and a subclass field, with a separate get() call
 * per field. So the two copies hold the same object only when the provider returns a shared
 * instance.
 */
package competent.groove.feetport.ui.Quiz;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class OnGoingQuizNextQuestion_MembersInjector implements MembersInjector<OnGoingQuizNextQuestion> {
  /**
   * Used only for the base-class field; the activity itself declares no NetworkError field.
   */
  private final Provider<NetworkError> networkErrorProvider;

  /**
   * Feeds both the base field set by injectMDataManager and the activity's own dataManager, hence
   * the combined name.
   */
  private final Provider<DataManager> dataManagerAndMDataManagerProvider;

  private final Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  public OnGoingQuizNextQuestion_MembersInjector(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.dataManagerAndMDataManagerProvider = dataManagerProvider;
    this.mPrefsManagerAndPrefsDataManagerProvider = prefsDataManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
  }

  @Override
  public void injectMembers(OnGoingQuizNextQuestion instance) {
    // A null instance fails here with a NullPointerException carrying this message, before any
    // provider is called.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, dataManagerAndMDataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerAndPrefsDataManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // Subclass fields are set after the base fields; they are distinct fields, so this order only
    // affects the sequence of provider calls.
    injectModifyThemeColour(instance, modifyThemeColourProvider);
    injectDataManager(instance, dataManagerAndMDataManagerProvider);
    injectPrefsDataManager(instance, mPrefsManagerAndPrefsDataManagerProvider);
  }

  public static MembersInjector<OnGoingQuizNextQuestion> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    return new OnGoingQuizNextQuestion_MembersInjector(
        networkErrorProvider,
        dataManagerProvider,
        prefsDataManagerProvider,
        modifyThemeColourProvider);
  }

  /**
   * These static setters assign the activity's package-private fields directly, so this class has
   * to stay in the activity's package.
   */
  public static void injectModifyThemeColour(
      OnGoingQuizNextQuestion instance, Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  public static void injectDataManager(
      OnGoingQuizNextQuestion instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectPrefsDataManager(
      OnGoingQuizNextQuestion instance, Provider<PrefsDataManager> prefsDataManagerProvider) {
    instance.prefsDataManager = prefsDataManagerProvider.get();
  }
}
