/*
 * A Dagger members injector for KioskActivity. injectMembers first fills the four BaseActivity
 * fields through BaseActivity_MembersInjector, then sets the activity's own mPresenter,
 * prefsDataManager and mDataManager. One PrefsDataManager provider serves both the base
 * mPrefsManager setter and the subclass prefsDataManager field, which is why its name joins both.
 * Each static inject method sets a single field.
 */
package competent.groove.feetport.ui.kiosk;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.ui.kiosk.presenter.KioskPresenter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KioskActivity_MembersInjector implements MembersInjector<KioskActivity> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<KioskPresenter> mPresenterProvider;

  /**
   * Used for both the base-class mPrefsManager setter and this class's prefsDataManager field.
   */
  private final Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  /**
   * The parameter order differs from the field order, and create() passes its arguments in this
   * same order. Callers must match the parameter list, with the presenter last.
   */
  public KioskActivity_MembersInjector(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<KioskPresenter> mPresenterProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPrefsManagerAndPrefsDataManagerProvider = mPrefsManagerAndPrefsDataManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<KioskActivity> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<KioskPresenter> mPresenterProvider) {
    return new KioskActivity_MembersInjector(
        networkErrorProvider,
        mDataManagerProvider,
        mPrefsManagerAndPrefsDataManagerProvider,
        modifyThemeColourProvider,
        mPresenterProvider);
  }

  @Override
  public void injectMembers(KioskActivity instance) {
    // A null target fails at once with a clear message, instead of failing later at the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class setters run before the subclass fields are set. The DataManager and
    // PrefsDataManager providers are each called twice per injection; whether both calls return
    // the same object depends on how they are scoped.
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerAndPrefsDataManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    instance.mPresenter = mPresenterProvider.get();
    // Uses the same provider as the base mPrefsManager setter above.
    instance.prefsDataManager = mPrefsManagerAndPrefsDataManagerProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
  }

  /**
   * Sets only mPresenter and leaves every other field untouched.
   */
  public static void injectMPresenter(KioskActivity instance,
      Provider<KioskPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Sets only prefsDataManager and leaves the base-class mPrefsManager alone.
   */
  public static void injectPrefsDataManager(KioskActivity instance,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    instance.prefsDataManager = prefsDataManagerProvider.get();
  }

  public static void injectMDataManager(KioskActivity instance,
      Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }
}
