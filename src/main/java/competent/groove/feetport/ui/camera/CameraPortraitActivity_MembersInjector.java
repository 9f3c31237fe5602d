/*
 * Fills the injected fields of CameraPortraitActivity from five Providers. injectMembers first
 * runs BaseActivity's injector for the inherited fields and then sets the activity's own four
 * fields, each by calling get() on its provider. The DataManager, PrefsDataManager and
 * ModifyThemeColour providers are each asked twice, so whether the base and subclass fields hold
 * the same instance depends on how those providers are scoped.
 */
package competent.groove.feetport.ui.camera;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.ui.camera.presenter.CameraPresenter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraPortraitActivity_MembersInjector implements MembersInjector<CameraPortraitActivity> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<PrefsDataManager> mPrefsManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<CameraPresenter> mPresenterProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs.
   */
  public CameraPortraitActivity_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<CameraPresenter> mPresenterProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPrefsManagerProvider = mPrefsManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that builds the injector from the same five providers in the constructor's
   * order.
   */
  public static MembersInjector<CameraPortraitActivity> create(
      Provider<NetworkError> networkErrorProvider, Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<CameraPresenter> mPresenterProvider) {
    return new CameraPortraitActivity_MembersInjector(networkErrorProvider, mDataManagerProvider, mPrefsManagerProvider, modifyThemeColourProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(CameraPortraitActivity instance) {
    // Rejects a null target before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled first through the base class's static helpers, using the same
    // provider objects as the subclass fields below.
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // Subclass fields follow; their order among themselves has no effect since each assignment is
    // independent.
    injectMPresenter(instance, mPresenterProvider);
    injectModifyThemeColour(instance, modifyThemeColourProvider);
    injectMPrefsManager(instance, mPrefsManagerProvider);
    injectMDataManager(instance, mDataManagerProvider);
  }

  /**
   * Each static helper assigns one field from a single get() call, so it can also be used on its
   * own for that field.
   */
  public static void injectMDataManager(CameraPortraitActivity instance,
      Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMPrefsManager(CameraPortraitActivity instance,
      Provider<PrefsDataManager> mPrefsManagerProvider) {
    instance.mPrefsManager = mPrefsManagerProvider.get();
  }

  public static void injectMPresenter(CameraPortraitActivity instance,
      Provider<CameraPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectModifyThemeColour(CameraPortraitActivity instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }
}
