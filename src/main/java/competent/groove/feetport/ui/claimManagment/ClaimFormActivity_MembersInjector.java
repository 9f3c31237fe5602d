/*
 * Fills a ClaimFormActivity's dependency fields from seven providers. The constructor and create
 * only store the providers, so nothing is built until injectMembers runs. injectMembers hands four
 * providers to BaseActivity_MembersInjector for the base-class fields, then assigns the activity's
 * own six fields, each from a separate get() call. The data-manager, prefs and theme providers are
 * therefore read once by the base step and again here, so whether base and subclass fields share
 * an object depends on each provider's scope. The static inject methods each set one field and can
 * be called on their own.
 */
package competent.groove.feetport.ui.claimManagment;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.OCR.presenter.ProcessOCRPresenter;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.ui.claimManagment.presenter.ClaimFormPresenter;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClaimFormActivity_MembersInjector implements MembersInjector<ClaimFormActivity> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<PrefsDataManager> mPrefsManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<ClaimFormPresenter> mPresenterProvider;

  private final Provider<ProcessOCRPresenter> ocrPresenterProvider;

  private final Provider<CustomTapTarget> tapTargetProvider;

  /**
   * Only stores the providers; no get() happens here, so building the injector never creates a
   * dependency.
   */
  public ClaimFormActivity_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<ClaimFormPresenter> mPresenterProvider,
      Provider<ProcessOCRPresenter> ocrPresenterProvider,
      Provider<CustomTapTarget> tapTargetProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPrefsManagerProvider = mPrefsManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.ocrPresenterProvider = ocrPresenterProvider;
    this.tapTargetProvider = tapTargetProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor; a caller that swaps two
   * providers of the same type would not be caught by the compiler.
   */
  public static MembersInjector<ClaimFormActivity> create(
      Provider<NetworkError> networkErrorProvider, Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<ClaimFormPresenter> mPresenterProvider,
      Provider<ProcessOCRPresenter> ocrPresenterProvider,
      Provider<CustomTapTarget> tapTargetProvider) {
    return new ClaimFormActivity_MembersInjector(networkErrorProvider, mDataManagerProvider, mPrefsManagerProvider, modifyThemeColourProvider, mPresenterProvider, ocrPresenterProvider, tapTargetProvider);
  }

  @Override
  public void injectMembers(ClaimFormActivity instance) {
    // Fails fast with a clear message instead of a later NullPointerException partway through,
    // which would leave some fields set and others not.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first, then the subclass's own fields below, so by the time any
    // subclass field is set the base members are already in place.
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // Each line calls get() again, so an unscoped provider yields a new object here distinct from
    // the one given to the base step.
    instance.mPresenter = mPresenterProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
    instance.mPrefsManager = mPrefsManagerProvider.get();
    instance.ocrPresenter = ocrPresenterProvider.get();
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.tapTarget = tapTargetProvider.get();
  }

  /**
   * Per-field setters reading one value from the given provider; injectMembers does not call these
   * but repeats the same assignments inline.
   */
  public static void injectMDataManager(ClaimFormActivity instance,
      Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMPrefsManager(ClaimFormActivity instance,
      Provider<PrefsDataManager> mPrefsManagerProvider) {
    instance.mPrefsManager = mPrefsManagerProvider.get();
  }

  public static void injectModifyThemeColour(ClaimFormActivity instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  /**
   * Sets only the presenter, leaving every other field untouched.
   */
  public static void injectMPresenter(ClaimFormActivity instance,
      Provider<ClaimFormPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectOcrPresenter(ClaimFormActivity instance,
      Provider<ProcessOCRPresenter> ocrPresenterProvider) {
    instance.ocrPresenter = ocrPresenterProvider.get();
  }

  public static void injectTapTarget(ClaimFormActivity instance,
      Provider<CustomTapTarget> tapTargetProvider) {
    instance.tapTarget = tapTargetProvider.get();
  }
}
