/*
 * Fills the @Inject fields of LevelsActivity from five providers. injectMembers first sets the
 * four fields the base activity declares, through the base activity's own injector, and then sets
 * this class's presenter, theme colour and data manager fields. The DataManager provider feeds
 * both the base field and dataManager, and the ModifyThemeColour provider feeds both the base
 * field and this class's field, each through a separate get() call. The static inject methods each
 * set a single field.
 */
package competent.groove.feetport.ui.Quiz.newlearningmodule;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.Quiz.newlearningmodule.presenter.LevelsPresenter;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class LevelsActivity_MembersInjector implements MembersInjector<LevelsActivity> {
  private final Provider<NetworkError> networkErrorProvider;

  /**
   * One provider serves two fields: the base activity's mDataManager and this class's dataManager.
   */
  private final Provider<DataManager> dataManagerAndMDataManagerProvider;

  private final Provider<PrefsDataManager> mPrefsManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<LevelsPresenter> mPresenterProvider;

  public LevelsActivity_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> dataManagerAndMDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<LevelsPresenter> mPresenterProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.dataManagerAndMDataManagerProvider = dataManagerAndMDataManagerProvider;
    this.mPrefsManagerProvider = mPrefsManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Builds the injector from the same five providers, in the same order as the constructor.
   */
  public static MembersInjector<LevelsActivity> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> dataManagerAndMDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<LevelsPresenter> mPresenterProvider) {
    return new LevelsActivity_MembersInjector(networkErrorProvider, dataManagerAndMDataManagerProvider, mPrefsManagerProvider, modifyThemeColourProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(LevelsActivity instance) {
    // A null activity fails at once with this message instead of at the first field write.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Base-class fields are set first, through the base activity's static inject methods.
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, dataManagerAndMDataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // Each get() may return a new or a shared instance, depending on how the provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.dataManager = dataManagerAndMDataManagerProvider.get();
  }

  /**
   * Sets only mPresenter and leaves every other field as it is.
   */
  public static void injectMPresenter(LevelsActivity instance,
      Provider<LevelsPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectModifyThemeColour(LevelsActivity instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  public static void injectDataManager(LevelsActivity instance,
      Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
