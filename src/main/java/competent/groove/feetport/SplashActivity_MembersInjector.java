package competent.groove.feetport;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.ui.userlogin.LoginPresenter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the BaseActivity fields first, then SplashActivity's own fields.
 */
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<DataManager> mDataManagerProvider;

  /**
   * A single provider serves both the base mPrefsManager field and this class's mPrefsDataManager
   * field.
   */
  private final Provider<PrefsDataManager> mPrefsDataManagerAndMPrefsManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<LoginPresenter> mLoginPresenterProvider;

  public SplashActivity_MembersInjector(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsDataManagerAndMPrefsManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<LoginPresenter> mLoginPresenterProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPrefsDataManagerAndMPrefsManagerProvider = mPrefsDataManagerAndMPrefsManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mLoginPresenterProvider = mLoginPresenterProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsDataManagerAndMPrefsManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<LoginPresenter> mLoginPresenterProvider) {
    return new SplashActivity_MembersInjector(networkErrorProvider, mDataManagerProvider, mPrefsDataManagerAndMPrefsManagerProvider, modifyThemeColourProvider, mLoginPresenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Injecting into null throws NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsDataManagerAndMPrefsManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // This is a second get() on the provider used for mPrefsManager. Whether both fields hold the
    // same object depends on the binding's scope.
    instance.mPrefsDataManager = mPrefsDataManagerAndMPrefsManagerProvider.get();
    instance.mLoginPresenter = mLoginPresenterProvider.get();
    // ModifyThemeColour is also fetched twice, once for the base field and once for this class's
    // field.
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  /**
   * These static helpers each set a single field and do not check for null.
   */
  public static void injectMLoginPresenter(SplashActivity instance,
      Provider<LoginPresenter> mLoginPresenterProvider) {
    instance.mLoginPresenter = mLoginPresenterProvider.get();
  }

  public static void injectMPrefsDataManager(SplashActivity instance,
      Provider<PrefsDataManager> mPrefsDataManagerProvider) {
    instance.mPrefsDataManager = mPrefsDataManagerProvider.get();
  }

  public static void injectModifyThemeColour(SplashActivity instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }
}
