/*
 * Fills the injected fields of an ImageView from four providers. injectMembers rejects a null
 * instance with a NullPointerException. It then sets the four BaseActivity fields through
 * BaseActivity_MembersInjector, and after that the two fields declared in ImageView itself. The
 * DataManager and PrefsDataManager providers each serve two fields, one in the base class and one
 * in ImageView, with a separate get() call for each.
 */
package competent.groove.feetport.ui.camera;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageView_MembersInjector implements MembersInjector<ImageView> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<DataManager> mDataManagerProvider;

  /**
   * Feeds both BaseActivity's mPrefsManager field and ImageView.prefsDataManager.
   */
  private final Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  public ImageView_MembersInjector(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPrefsManagerAndPrefsDataManagerProvider = mPrefsManagerAndPrefsDataManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
  }

  /**
   * Static factory that takes the same arguments as the constructor, in the same order.
   */
  public static MembersInjector<ImageView> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    return new ImageView_MembersInjector(networkErrorProvider, mDataManagerProvider, mPrefsManagerAndPrefsDataManagerProvider, modifyThemeColourProvider);
  }

  @Override
  public void injectMembers(ImageView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields go first, in the order network error, data manager, prefs manager, theme
    // colour.
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerAndPrefsDataManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // Each get() happens at injection time, so these fields hold whatever the providers return at
    // that moment.
    instance.prefsDataManager = mPrefsManagerAndPrefsDataManagerProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
  }

  /**
   * Sets only mDataManager, for callers that inject one field at a time.
   */
  public static void injectMDataManager(ImageView instance,
      Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  /**
   * Sets only prefsDataManager from the given provider.
   */
  public static void injectPrefsDataManager(ImageView instance,
      Provider<PrefsDataManager> mPrefsManagerProvider) {
    instance.prefsDataManager = mPrefsManagerProvider.get();
  }
}
