/*
 * Fills the injectable fields of a GalleryFragment from five providers. injectMembers starts with
 * the base fragment injections for the network error handler and the theme colour helper. It then
 * assigns the gallery presenter, theme colour helper, preferences manager and database manager on
 * the fragment. The static inject methods each set a single field, and create() is a plain wrapper
 * around the constructor.
 */
package competent.groove.feetport.ui.manuals.fragments;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.ui.manuals.presenter.GalleryPresenter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GalleryFragment_MembersInjector implements MembersInjector<GalleryFragment> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<GalleryPresenter> mPresenterProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  private final Provider<DataManager> dataManagerProvider;

  public GalleryFragment_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<GalleryPresenter> mPresenterProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<DataManager> dataManagerProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(GalleryFragment instance) {
    // Rejecting null here means no provider is touched, so no presenter or manager is created for
    // an injection that cannot complete.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields inherited from the base fragment are filled first, then the gallery fragment's own
    // fields.
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(
        instance, modifyThemeColourProvider);
    instance.mPresenter = mPresenterProvider.get();
    // This second read of modifyThemeColourProvider follows the one made inside the base injector.
    // Both fields end up with one shared object only when the provider yields the same instance
    // every time.
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.prefsDataManager = prefsDataManagerProvider.get();
    instance.dataManager = dataManagerProvider.get();
  }

  public static MembersInjector<GalleryFragment> create(Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<GalleryPresenter> mPresenterProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<DataManager> dataManagerProvider) {
    return new GalleryFragment_MembersInjector(networkErrorProvider, modifyThemeColourProvider, mPresenterProvider, prefsDataManagerProvider, dataManagerProvider);
  }

  /**
   * These single-field setters skip the null check done in injectMembers. The provider's get() is
   * evaluated first, so a null instance still triggers the provider before the assignment throws
   * NullPointerException.
   */
  public static void injectMPresenter(GalleryFragment instance,
      Provider<GalleryPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectModifyThemeColour(GalleryFragment instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  public static void injectPrefsDataManager(GalleryFragment instance,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    instance.prefsDataManager = prefsDataManagerProvider.get();
  }

  public static void injectDataManager(GalleryFragment instance,
      Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
