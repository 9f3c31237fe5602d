/*
 * Fills WebViewActivity's injected fields from four providers held since construction.
 * injectMembers sets the fields declared on BaseActivity first and then the activity's own three
 * fields. The DataManager, PrefsDataManager and ModifyThemeColour providers each feed both a
 * base-class field and a subclass field, through separate get() calls. Whether the two copies are
 * the same object therefore depends on how each provider is scoped.
 */
package competent.groove.feetport.ui.manuals;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<DataManager> mDataManagerProvider;

  /**
   * One provider serves both BaseActivity's prefs field and this activity's prefsDataManager
   * field.
   */
  private final Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  public WebViewActivity_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPrefsManagerAndPrefsDataManagerProvider = mPrefsManagerAndPrefsDataManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
  }

  /**
   * Static factory that does the same as the constructor and returns the injector typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<WebViewActivity> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    return new WebViewActivity_MembersInjector(networkErrorProvider, mDataManagerProvider, mPrefsManagerAndPrefsDataManagerProvider, modifyThemeColourProvider);
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    // A null activity is rejected with an explicit message before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before the activity's own fields; each call asks its provider
    // for a value again.
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerAndPrefsDataManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    injectMDataManager(instance, mDataManagerProvider);
    injectModifyThemeColour(instance, modifyThemeColourProvider);
    injectPrefsDataManager(instance, mPrefsManagerAndPrefsDataManagerProvider);
  }

  /**
   * Assigns one field straight from provider.get(). This works because the activity's injected
   * fields have package access and this class is in the same package.
   */
  public static void injectMDataManager(WebViewActivity instance,
      Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  /**
   * Same pattern as above, for the theme helper used throughout the activity's onCreate.
   */
  public static void injectModifyThemeColour(WebViewActivity instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  /**
   * Uses the same provider as the base-class prefs field, so the value depends on that provider's
   * scoping.
   */
  public static void injectPrefsDataManager(WebViewActivity instance,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider) {
    instance.prefsDataManager = mPrefsManagerAndPrefsDataManagerProvider.get();
  }
}
