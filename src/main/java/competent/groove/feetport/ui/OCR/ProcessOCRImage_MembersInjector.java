/*
 * Fills the dependency fields of a ProcessOCRImage screen from five providers. The create method
 * or the constructor stores the providers, and injectMembers then pulls values from them. It first
 * fills the shared base-activity fields through BaseActivity_MembersInjector, then sets the
 * screen's own data manager, preferences manager and presenter. The static inject methods each set
 * one field, for callers that inject fields one at a time.
 */
package competent.groove.feetport.ui.OCR;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.OCR.presenter.ProcessOCRPresenter;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProcessOCRImage_MembersInjector implements MembersInjector<ProcessOCRImage> {
  /**
   * A provider is asked for a value only when injection runs, not when this injector is built.
   */
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<PrefsDataManager> mPrefsManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<ProcessOCRPresenter> mPresenterProvider;

  public ProcessOCRImage_MembersInjector(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<ProcessOCRPresenter> mPresenterProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPrefsManagerProvider = mPrefsManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that builds the same injector as the constructor does, typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<ProcessOCRImage> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<ProcessOCRPresenter> mPresenterProvider) {
    return new ProcessOCRImage_MembersInjector(
        networkErrorProvider,
        mDataManagerProvider,
        mPrefsManagerProvider,
        modifyThemeColourProvider,
        mPresenterProvider);
  }

  @Override
  public void injectMembers(ProcessOCRImage instance) {
    // A null target is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first, so they are already set when the screen's own fields
    // below are assigned.
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // These lines call the data and preferences providers again, apart from the base-class calls
    // above. Whether both calls give the same object depends on how each provider is scoped.
    instance.mDataManager = mDataManagerProvider.get();
    instance.mPrefsManager = mPrefsManagerProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Sets only this one field, with a new get() on the given provider.
   */
  public static void injectMDataManager(
      ProcessOCRImage instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMPrefsManager(
      ProcessOCRImage instance, Provider<PrefsDataManager> mPrefsManagerProvider) {
    instance.mPrefsManager = mPrefsManagerProvider.get();
  }

  public static void injectMPresenter(
      ProcessOCRImage instance, Provider<ProcessOCRPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
