/*
 * Fills the injectable fields of an AnalysisFragment from Dagger providers. It first sets the two
 * BaseFragment fields through BaseFragment_MembersInjector, then the fragment's own four. create
 * builds one injector from five providers, and injectMembers then runs once for each fragment
 * instance; each get() returns a shared or a fresh object according to the binding's scope. The
 * static inject methods each set a single field on their own.
 */
package competent.groove.feetport.ui.dashboard.analysis;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnalysisFragment_MembersInjector implements MembersInjector<AnalysisFragment> {
  /**
   * Read only for the BaseFragment field.
   */
  private final Provider<NetworkError> networkErrorProvider;

  /**
   * Read twice per injection, once for BaseFragment and once for the fragment's own field, so an
   * unscoped binding can give the two fields different instances.
   */
  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<AnalysisPresenter> analysisPresenterProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  public AnalysisFragment_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<AnalysisPresenter> analysisPresenterProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.analysisPresenterProvider = analysisPresenterProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
  }

  public static MembersInjector<AnalysisFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<AnalysisPresenter> analysisPresenterProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    return new AnalysisFragment_MembersInjector(networkErrorProvider, modifyThemeColourProvider, analysisPresenterProvider, mDataManagerProvider, prefsDataManagerProvider);
  }

  @Override
  public void injectMembers(AnalysisFragment instance) {
    // The explicit check names the cause instead of failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields come first, then the subclass fields.
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    instance.analysisPresenter = analysisPresenterProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
    instance.prefsDataManager = prefsDataManagerProvider.get();
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  /**
   * Calls get() once and sets only this field, leaving the others as they are.
   */
  public static void injectAnalysisPresenter(AnalysisFragment instance,
      Provider<AnalysisPresenter> analysisPresenterProvider) {
    instance.analysisPresenter = analysisPresenterProvider.get();
  }

  public static void injectMDataManager(AnalysisFragment instance,
      Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectPrefsDataManager(AnalysisFragment instance,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    instance.prefsDataManager = prefsDataManagerProvider.get();
  }

  public static void injectModifyThemeColour(AnalysisFragment instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }
}
