/*
 * Fills AudioActivity's @Inject fields from five providers. injectMembers first sets the fields
 * declared on BaseActivity through BaseActivity_MembersInjector, then the activity's own
 * presenter, theme, data-manager and preferences fields; the static inject methods each set a
 * single field. The PrefsDataManager, DataManager and ModifyThemeColour providers each feed both a
 * base-class field and an activity field, while the NetworkError provider feeds only the base
 * class.
 */
package competent.groove.feetport.ui.audio;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.audio.presenter.AudioPresenter;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AudioActivity_MembersInjector implements MembersInjector<AudioActivity> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<DataManager> mDataManagerProvider;

  /**
   * One provider backs two fields: the base class's preferences manager and this activity's
   * prefsDataManager.
   */
  private final Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<AudioPresenter> mPresenterProvider;

  public AudioActivity_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<AudioPresenter> mPresenterProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPrefsManagerAndPrefsDataManagerProvider = mPrefsManagerAndPrefsDataManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<AudioActivity> create(Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<AudioPresenter> mPresenterProvider) {
    return new AudioActivity_MembersInjector(networkErrorProvider, mDataManagerProvider, mPrefsManagerAndPrefsDataManagerProvider, modifyThemeColourProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(AudioActivity instance) {
    // A null target fails with NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before the subclass's own fields.
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerAndPrefsDataManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // Each field gets its own get() call, so whether two fields share an instance depends on how
    // that provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
    instance.prefsDataManager = mPrefsManagerAndPrefsDataManagerProvider.get();
  }

  /**
   * Single-field setters that inject one field without touching the others.
   */
  public static void injectMPresenter(AudioActivity instance,
      Provider<AudioPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectModifyThemeColour(AudioActivity instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  public static void injectMDataManager(AudioActivity instance,
      Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectPrefsDataManager(AudioActivity instance,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider) {
    instance.prefsDataManager = mPrefsManagerAndPrefsDataManagerProvider.get();
  }
}
