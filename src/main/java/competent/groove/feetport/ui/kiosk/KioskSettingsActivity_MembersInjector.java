/*
 * A Dagger members injector for KioskSettingsActivity. After it sets the four BaseActivity fields
 * through BaseActivity_MembersInjector, it fills the activity's own presenter, ModifyThemeColour,
 * DataManager and PrefsDataManager fields. The ModifyThemeColour, DataManager and PrefsDataManager
 * providers each serve both a base setter and a subclass field, so each is called twice per
 * injection. Each static inject method sets one subclass field.
 */
package competent.groove.feetport.ui.kiosk;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.ui.kiosk.presenter.KiosKSettingsPresenter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KioskSettingsActivity_MembersInjector implements MembersInjector<KioskSettingsActivity> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<KiosKSettingsPresenter> kiosKSettingsPresenterProvider;

  private final Provider<DataManager> mDataManagerProvider;

  /**
   * Used for both the base-class mPrefsManager setter and this class's prefsDataManager field.
   */
  private final Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  /**
   * The presenter provider comes last, after the four base-class providers, both here and in
   * create(). Callers passing arguments by position must follow that order.
   */
  public KioskSettingsActivity_MembersInjector(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<KiosKSettingsPresenter> kiosKSettingsPresenterProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPrefsManagerAndPrefsDataManagerProvider = mPrefsManagerAndPrefsDataManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.kiosKSettingsPresenterProvider = kiosKSettingsPresenterProvider;
  }

  public static MembersInjector<KioskSettingsActivity> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<KiosKSettingsPresenter> kiosKSettingsPresenterProvider) {
    return new KioskSettingsActivity_MembersInjector(
        networkErrorProvider,
        mDataManagerProvider,
        mPrefsManagerAndPrefsDataManagerProvider,
        modifyThemeColourProvider,
        kiosKSettingsPresenterProvider);
  }

  @Override
  public void injectMembers(KioskSettingsActivity instance) {
    // A null target fails at once with a clear message, instead of failing later at the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set first, then the subclass fields. Whether the repeated provider
    // calls return the same objects depends on how the providers are scoped.
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerAndPrefsDataManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    instance.kiosKSettingsPresenter = kiosKSettingsPresenterProvider.get();
    // This is the activity's own modifyThemeColour, which onCreate and onCreateOptionsMenu read to
    // colour the toolbar and menu.
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
    // Uses the same provider as the base mPrefsManager setter. onCreate reads this field to check
    // pinning before setting FLAG_SECURE.
    instance.prefsDataManager = mPrefsManagerAndPrefsDataManagerProvider.get();
  }

  /**
   * Sets only the presenter and leaves the base-class fields and other subclass fields untouched.
   */
  public static void injectKiosKSettingsPresenter(KioskSettingsActivity instance,
      Provider<KiosKSettingsPresenter> kiosKSettingsPresenterProvider) {
    instance.kiosKSettingsPresenter = kiosKSettingsPresenterProvider.get();
  }

  public static void injectPrefsDataManager(KioskSettingsActivity instance,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    instance.prefsDataManager = prefsDataManagerProvider.get();
  }

  public static void injectMDataManager(KioskSettingsActivity instance,
      Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  /**
   * Sets only the subclass modifyThemeColour field, not the one the base-class setter fills.
   */
  public static void injectModifyThemeColour(KioskSettingsActivity instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }
}
