/*
 * Fills the @Inject fields of BeatPlanActionActivity from five providers. injectMembers first sets
 * the BaseActivity fields through BaseActivity_MembersInjector, then sets the activity's own
 * presenter, prefs manager, theme colour and data manager, each with its own get() call. The
 * PrefsDataManager, DataManager and ModifyThemeColour providers feed both a base field and an
 * activity field, so whether the two fields hold one object depends on how those providers are
 * scoped. The static inject methods each set one activity field and can be called on their own.
 */
package competent.groove.feetport.ui.beatPlan;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.ui.beatPlan.presenter.BeatActionPresenter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BeatPlanActionActivity_MembersInjector implements MembersInjector<BeatPlanActionActivity> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<DataManager> mDataManagerProvider;

  /**
   * One provider feeds two fields: the base class mPrefsManager and the activity's
   * prefsDataManager.
   */
  private final Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<BeatActionPresenter> mPresenterProvider;

  public BeatPlanActionActivity_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<BeatActionPresenter> mPresenterProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPrefsManagerAndPrefsDataManagerProvider = mPrefsManagerAndPrefsDataManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that returns a new injector over the given providers, in the constructor's
   * argument order.
   */
  public static MembersInjector<BeatPlanActionActivity> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<BeatActionPresenter> mPresenterProvider) {
    return new BeatPlanActionActivity_MembersInjector(networkErrorProvider, mDataManagerProvider, mPrefsManagerAndPrefsDataManagerProvider, modifyThemeColourProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BeatPlanActionActivity instance) {
    // A null activity fails at once, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are set first, through the base injector's static helpers.
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerAndPrefsDataManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // These get() calls are separate from the base injection above, so an unscoped provider hands
    // out a second instance here.
    instance.mPresenter = mPresenterProvider.get();
    instance.prefsDataManager = mPrefsManagerAndPrefsDataManagerProvider.get();
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMDataManager(BeatPlanActionActivity instance,
      Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMPresenter(BeatPlanActionActivity instance,
      Provider<BeatActionPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectModifyThemeColour(BeatPlanActionActivity instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  public static void injectPrefsDataManager(BeatPlanActionActivity instance,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider) {
    instance.prefsDataManager = mPrefsManagerAndPrefsDataManagerProvider.get();
  }
}
