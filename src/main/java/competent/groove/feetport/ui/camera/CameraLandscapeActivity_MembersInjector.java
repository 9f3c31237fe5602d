/*
 * Fills the injected fields of CameraLandscapeActivity from Dagger providers. The BaseActivity
 * fields are set first through BaseActivity_MembersInjector, then this class's own fields. The
 * providers for the data manager, prefs manager and theme colours are each asked twice, once for
 * the base field and once for the subclass field. Whether both fields get the same object depends
 * on those providers.
 */
package competent.groove.feetport.ui.camera;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.ui.camera.presenter.CameraPresenter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class CameraLandscapeActivity_MembersInjector implements MembersInjector<CameraLandscapeActivity> {
  /**
   * Used only for the base class field; the activity itself declares no such field.
   */
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<PrefsDataManager> mPrefsManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<CameraPresenter> mPresenterProvider;

  public CameraLandscapeActivity_MembersInjector(Provider<NetworkError> networkErrorProvider,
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

  public static MembersInjector<CameraLandscapeActivity> create(
      Provider<NetworkError> networkErrorProvider, Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<CameraPresenter> mPresenterProvider) {
    return new CameraLandscapeActivity_MembersInjector(networkErrorProvider, mDataManagerProvider, mPrefsManagerProvider, modifyThemeColourProvider, mPresenterProvider);}

  @Override
  public void injectMembers(CameraLandscapeActivity instance) {
    // A null activity fails here before any provider is asked.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // These calls run after the base fields are set, so the subclass fields take the last values
    // from their providers.
    injectMPresenter(instance, mPresenterProvider);
    injectModifyThemeColour(instance, modifyThemeColourProvider);
    injectMPrefsManager(instance, mPrefsManagerProvider);
    injectMDataManager(instance, mDataManagerProvider);
  }

  public static void injectMPresenter(CameraLandscapeActivity instance,
      Provider<CameraPresenter> mPresenterProvider) {
    // The static inject methods write the activity's fields directly, which works because the
    // fields have package access and this class is in the same package.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPrefsManager(CameraLandscapeActivity instance,
      Provider<PrefsDataManager> mPrefsManagerProvider) {
    instance.mPrefsManager = mPrefsManagerProvider.get();
  }

  public static void injectMDataManager(CameraLandscapeActivity instance,
      Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectModifyThemeColour(CameraLandscapeActivity instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }
}
