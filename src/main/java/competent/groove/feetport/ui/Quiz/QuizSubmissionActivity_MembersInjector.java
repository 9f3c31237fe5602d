/*
 * Fills the @Inject fields of QuizSubmissionActivity and of its BaseActivity parent from four
 * providers. One DataManager provider feeds both the parent's mDataManager and the activity's
 * dataManager. One PrefsDataManager provider likewise feeds mPrefsManager and prefsDataManager.
 * create() builds an injector that holds the providers, injectMembers() does the whole fill in one
 * pass, and each static inject method sets a single activity field.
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

public final class QuizSubmissionActivity_MembersInjector implements MembersInjector<QuizSubmissionActivity> {
  /**
   * Used only for the parent's networkError field; the activity has no field of its own for it.
   */
  private final Provider<NetworkError> networkErrorProvider;

  /**
   * Serves both the parent's mDataManager and the activity's dataManager.
   */
  private final Provider<DataManager> dataManagerAndMDataManagerProvider;

  private final Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  public QuizSubmissionActivity_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> dataManagerAndMDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.dataManagerAndMDataManagerProvider = dataManagerAndMDataManagerProvider;
    this.mPrefsManagerAndPrefsDataManagerProvider = mPrefsManagerAndPrefsDataManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
  }

  public static MembersInjector<QuizSubmissionActivity> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> dataManagerAndMDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    return new QuizSubmissionActivity_MembersInjector(networkErrorProvider, dataManagerAndMDataManagerProvider, mPrefsManagerAndPrefsDataManagerProvider, modifyThemeColourProvider);
  }

  /**
   * Sets only the activity's dataManager and leaves the parent's fields as they are.
   */
  public static void injectDataManager(QuizSubmissionActivity instance,
      Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectModifyThemeColour(QuizSubmissionActivity instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  public static void injectPrefsDataManager(QuizSubmissionActivity instance,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    instance.prefsDataManager = prefsDataManagerProvider.get();
  }

  @Override
  public void injectMembers(QuizSubmissionActivity instance) {
    // A null instance fails here with this message before any field is written.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Parent fields are set first, then the activity's own. get() is called once per field, so
    // paired fields share one object only if the provider returns the same one each time.
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, dataManagerAndMDataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerAndPrefsDataManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.dataManager = dataManagerAndMDataManagerProvider.get();
    instance.prefsDataManager = mPrefsManagerAndPrefsDataManagerProvider.get();
  }
}
