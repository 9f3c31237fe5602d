/*
 * Fills a QuizAnswersActivity's injected fields from Dagger providers. injectMembers first sets
 * the base activity's members through BaseActivity_MembersInjector, then sets the activity's own
 * four fields. The PrefsDataManager, DataManager and ModifyThemeColour providers serve both the
 * base fields and the subclass fields, and each assignment makes its own get() call. Each static
 * inject method sets one field from a provider passed in.
 */
package competent.groove.feetport.ui.Quiz;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.Quiz.controller.QuizAnswersPresneter;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuizAnswersActivity_MembersInjector implements MembersInjector<QuizAnswersActivity> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<DataManager> mDataManagerProvider;

  /**
   * This one provider serves both the base class's mPrefsManager and this activity's
   * prefsDataManager.
   */
  private final Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<QuizAnswersPresneter> mPresenterProvider;

  public QuizAnswersActivity_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<QuizAnswersPresneter> mPresenterProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPrefsManagerAndPrefsDataManagerProvider = mPrefsManagerAndPrefsDataManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Factory that only passes the providers on to the constructor.
   */
  public static MembersInjector<QuizAnswersActivity> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<QuizAnswersPresneter> mPresenterProvider) {
    return new QuizAnswersActivity_MembersInjector(networkErrorProvider, mDataManagerProvider, mPrefsManagerAndPrefsDataManagerProvider, modifyThemeColourProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(QuizAnswersActivity instance) {
    // A null activity fails at once with a NullPointerException, before any field is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members are set first and the subclass's fields after them. Each get() is a separate
    // request, so whether both sides share one instance depends on each provider's scope.
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(
        instance, mPrefsManagerAndPrefsDataManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(
        instance, modifyThemeColourProvider);
    instance.mPresenter = mPresenterProvider.get();
    instance.prefsDataManager = mPrefsManagerAndPrefsDataManagerProvider.get();
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
  }

  /**
   * Each static helper sets a single field, for callers that inject fields one at a time rather
   * than through injectMembers.
   */
  public static void injectMPresenter(QuizAnswersActivity instance,
      Provider<QuizAnswersPresneter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectPrefsDataManager(QuizAnswersActivity instance,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    instance.prefsDataManager = prefsDataManagerProvider.get();
  }

  public static void injectModifyThemeColour(QuizAnswersActivity instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  public static void injectMDataManager(QuizAnswersActivity instance,
      Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }
}
