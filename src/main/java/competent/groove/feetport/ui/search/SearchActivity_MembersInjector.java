/*
 * Fills a SearchActivity's injected fields from five providers. injectMembers first sets the
 * fields declared on BaseActivity through BaseActivity_MembersInjector, then sets the activity's
 * own prefsDataManager, mPrefsManager, piwikTracker, modifyThemeColour and mDataManager. One
 * PrefsDataManager provider feeds the base field and both subclass fields, and the DataManager and
 * ModifyThemeColour providers likewise feed both levels. Each assignment makes its own get() call,
 * so whether the fields share one object depends on the provider. The static inject methods each
 * set one field.
 */
package competent.groove.feetport.ui.search;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.utils.PiwikTracker;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<DataManager> mDataManagerProvider;

  /**
   * One provider backs three fields: the base class mPrefsManager and this class's
   * prefsDataManager and mPrefsManager.
   */
  private final Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<PiwikTracker> piwikTrackerProvider;

  public SearchActivity_MembersInjector(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<PiwikTracker> piwikTrackerProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPrefsManagerAndPrefsDataManagerProvider = prefsDataManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.piwikTrackerProvider = piwikTrackerProvider;
  }

  /**
   * Factory that takes the same arguments in the same order as the constructor; the third argument
   * becomes the shared PrefsDataManager provider.
   */
  public static MembersInjector<SearchActivity> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<PiwikTracker> piwikTrackerProvider) {
    return new SearchActivity_MembersInjector(
        networkErrorProvider,
        mDataManagerProvider,
        prefsDataManagerProvider,
        modifyThemeColourProvider,
        piwikTrackerProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    // A null target is rejected with NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are filled with the same providers that serve the subclass fields below; the
    // NetworkError provider is used only here.
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(
        instance, mPrefsManagerAndPrefsDataManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    instance.prefsDataManager = mPrefsManagerAndPrefsDataManagerProvider.get();
    instance.mPrefsManager = mPrefsManagerAndPrefsDataManagerProvider.get();
    instance.piwikTracker = piwikTrackerProvider.get();
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMDataManager(SearchActivity instance,
      Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectPrefsDataManager(SearchActivity instance,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    instance.prefsDataManager = prefsDataManagerProvider.get();
  }

  public static void injectMPrefsManager(SearchActivity instance,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    instance.mPrefsManager = prefsDataManagerProvider.get();
  }

  public static void injectModifyThemeColour(SearchActivity instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  public static void injectPiwikTracker(SearchActivity instance,
      Provider<PiwikTracker> piwikTrackerProvider) {
    instance.piwikTracker = piwikTrackerProvider.get();
  }
}
