/*
 * Dagger members injector that fills GraphsFragment's injected fields. injectMembers first
 * delegates to BaseFragment_MembersInjector for the network error and theme colour fields. It then
 * sets the presenter and prefs manager directly, reading each provider once per call. The static
 * inject methods each set one field for callers that inject fields separately.
 */
package competent.groove.feetport.ui.dashboard.analysis;

import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GraphsFragment_MembersInjector implements MembersInjector<GraphsFragment> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<AnalysisPresenter> analysisPresenterProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  public GraphsFragment_MembersInjector(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<AnalysisPresenter> analysisPresenterProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.analysisPresenterProvider = analysisPresenterProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
  }

  public static MembersInjector<GraphsFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<AnalysisPresenter> analysisPresenterProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    return new GraphsFragment_MembersInjector(networkErrorProvider,
        modifyThemeColourProvider, analysisPresenterProvider, prefsDataManagerProvider);
  }

  @Override
  public void injectMembers(GraphsFragment instance) {
    // Fails fast with a NullPointerException instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are filled before the fragment's own fields.
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // Direct field writes rely on GraphsFragment keeping these fields non-private within this
    // package.
    instance.analysisPresenter = analysisPresenterProvider.get();
    instance.prefsDataManager = prefsDataManagerProvider.get();
  }

  public static void injectAnalysisPresenter(
      GraphsFragment instance, Provider<AnalysisPresenter> analysisPresenterProvider) {
    instance.analysisPresenter = analysisPresenterProvider.get();
  }

  public static void injectPrefsDataManager(
      GraphsFragment instance, Provider<PrefsDataManager> prefsDataManagerProvider) {
    instance.prefsDataManager = prefsDataManagerProvider.get();
  }
}
