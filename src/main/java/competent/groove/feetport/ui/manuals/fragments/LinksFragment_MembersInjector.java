/*
 * Fills a LinksFragment's injected fields from the providers it was built with. injectMembers
 * rejects null, sets the base-class fields through BaseFragment_MembersInjector, then calls get on
 * each provider for the presenter, data manager, theme colour and preferences fields. The static
 * inject methods each set one field for callers that inject fields one at a time.
 */
package competent.groove.feetport.ui.manuals.fragments;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.ui.manuals.presenter.LinksPresenter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LinksFragment_MembersInjector implements MembersInjector<LinksFragment> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<LinksPresenter> mPresenterProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  /**
   * Holds the providers, not their values. Nothing is fetched until injectMembers runs.
   */
  public LinksFragment_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<LinksPresenter> mPresenterProvider, Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
  }

  /**
   * Only forwards to the constructor, so the argument order must match it, with the network error
   * provider first.
   */
  public static MembersInjector<LinksFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<LinksPresenter> mPresenterProvider, Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    return new LinksFragment_MembersInjector(networkErrorProvider, modifyThemeColourProvider, mPresenterProvider, dataManagerProvider, prefsDataManagerProvider);
  }

  @Override
  public void injectMembers(LinksFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set before the fragment's own. The theme colour provider is asked once
    // for the base-class injection and again for LinksFragment's own field.
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    instance.mPresenter = mPresenterProvider.get();
    instance.dataManager = dataManagerProvider.get();
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.prefsDataManager = prefsDataManagerProvider.get();
  }

  /**
   * Each of these helpers calls get on its provider once and writes that single field.
   */
  public static void injectMPresenter(LinksFragment instance,
      Provider<LinksPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectDataManager(LinksFragment instance,
      Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectModifyThemeColour(LinksFragment instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  public static void injectPrefsDataManager(LinksFragment instance,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    instance.prefsDataManager = prefsDataManagerProvider.get();
  }
}
