/*
 * Sets every injectable field of QuizActivity. injectMembers first fills the four BaseActivity
 * fields through BaseActivity_MembersInjector, then the activity's presenter, theme colour helper,
 * data manager and prefs manager. The data manager, prefs manager and theme colour providers each
 * supply both a base field and a subclass field, with one get() call per field. So the two copies
 * are the same object only when the provider returns a shared instance. mPresenter has to be set
 * before QuizActivity.onCreate calls attachView on it.
 */
package competent.groove.feetport.ui.Quiz;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.Quiz.controller.QuizPresenter;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class QuizActivity_MembersInjector implements MembersInjector<QuizActivity> {
  private final Provider<NetworkError> networkErrorProvider;

  /**
   * Supplies both QuizActivity's own mDataManager and the base field set through
   * injectMDataManager.
   */
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  /**
   * Used only for the activity's mPresenter; the base class receives no presenter here.
   */
  private final Provider<QuizPresenter> mPresenterProvider;

  public QuizActivity_MembersInjector(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<QuizPresenter> mPresenterProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPrefsManagerAndPrefsDataManagerProvider = prefsDataManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(QuizActivity instance) {
    // A null instance fails with a NullPointerException carrying this message before any provider
    // is called.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerAndPrefsDataManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // Subclass fields come after the base ones; the fields are distinct, so reordering would only
    // change the sequence of provider calls.
    injectMPresenter(instance, mPresenterProvider);
    injectModifyThemeColour(instance, modifyThemeColourProvider);
    injectMDataManager(instance, mDataManagerProvider);
    injectPrefsDataManager(instance, mPrefsManagerAndPrefsDataManagerProvider);
  }

  public static MembersInjector<QuizActivity> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<QuizPresenter> mPresenterProvider) {
    return new QuizActivity_MembersInjector(
        networkErrorProvider,
        mDataManagerProvider,
        prefsDataManagerProvider,
        modifyThemeColourProvider,
        mPresenterProvider);
  }

  /**
   * Each static setter writes a package-private field directly, so this class must stay in
   * QuizActivity's package.
   */
  public static void injectMPresenter(QuizActivity instance, Provider<QuizPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectModifyThemeColour(
      QuizActivity instance, Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  public static void injectMDataManager(QuizActivity instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectPrefsDataManager(
      QuizActivity instance, Provider<PrefsDataManager> prefsDataManagerProvider) {
    instance.prefsDataManager = prefsDataManagerProvider.get();
  }
}
