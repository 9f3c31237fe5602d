/*
 * Fills the @Inject fields of SignatureImage from five Providers held since construction.
 * injectMembers first runs the BaseActivity injections for network error, data manager,
 * preferences manager and theme colours. It then sets the activity's own mPresenter and
 * modifyThemeColour. The static inject methods each set one of those two fields. The theme
 * Provider is asked twice: once through BaseActivity_MembersInjector and once for SignatureImage's
 * own field.
 */
package competent.groove.feetport.ui.signature;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.ui.signature.presenter.SignaturePresenter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignatureImage_MembersInjector implements MembersInjector<SignatureImage> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<PrefsDataManager> mPrefsManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<SignaturePresenter> mPresenterProvider;

  /**
   * Only stores the Providers. Nothing is fetched until injectMembers or a static inject method
   * runs.
   */
  public SignatureImage_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider, Provider<PrefsDataManager> mPrefsManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<SignaturePresenter> mPresenterProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPrefsManagerProvider = mPrefsManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Factory with the same effect as the constructor.
   */
  public static MembersInjector<SignatureImage> create(
      Provider<NetworkError> networkErrorProvider, Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<SignaturePresenter> mPresenterProvider) {
    return new SignatureImage_MembersInjector(networkErrorProvider, mDataManagerProvider,
        mPrefsManagerProvider, modifyThemeColourProvider, mPresenterProvider);
  }

  public static void injectMPresenter(SignatureImage instance,
      Provider<SignaturePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectModifyThemeColour(SignatureImage instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  @Override
  public void injectMembers(SignatureImage instance) {
    // A null instance fails fast with NullPointerException before any Provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are filled first, so the activity's own assignments below always run after them.
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    instance.mPresenter = mPresenterProvider.get();
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }
}
