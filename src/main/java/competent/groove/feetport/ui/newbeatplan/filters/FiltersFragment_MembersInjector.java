/*
 * Fills a FiltersFragment's dependency fields from five stored Dagger Providers. create and the
 * constructor only keep the providers. injectMembers rejects a null fragment, lets
 * BaseFragment_MembersInjector set the base network-error and theme-colour fields, then sets the
 * fragment's presenter, theme colour, data manager and preferences manager by calling get().
 * Injection has to finish before FiltersFragment attaches filtersPresenter in onCreateView,
 * because the field is null until then.
 */
package competent.groove.feetport.ui.newbeatplan.filters;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.ui.newbeatplan.presenter.FiltersPresenter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FiltersFragment_MembersInjector implements MembersInjector<FiltersFragment> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<FiltersPresenter> filtersPresenterProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  public FiltersFragment_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<FiltersPresenter> filtersPresenterProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.filtersPresenterProvider = filtersPresenterProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
  }

  public static MembersInjector<FiltersFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<FiltersPresenter> filtersPresenterProvider, Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    // Only stores the providers, so no dependency is created when the injector is built.
    return new FiltersFragment_MembersInjector(networkErrorProvider, modifyThemeColourProvider, filtersPresenterProvider, dataManagerProvider, prefsDataManagerProvider);
  }

  @Override
  public void injectMembers(FiltersFragment instance) {
    // The null check comes before any get() call, so a null target causes no provider to be asked
    // for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    instance.filtersPresenter = filtersPresenterProvider.get();
    // modifyThemeColourProvider.get() is called again after the base injection, so the two fields
    // share one object only if that provider always returns the same instance.
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.dataManager = dataManagerProvider.get();
    instance.prefsDataManager = prefsDataManagerProvider.get();
  }

  /**
   * Each static helper sets one field from the given provider and, unlike injectMembers, has no
   * explicit null check.
   */
  public static void injectModifyThemeColour(FiltersFragment instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  public static void injectPrefsDataManager(FiltersFragment instance,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    instance.prefsDataManager = prefsDataManagerProvider.get();
  }

  public static void injectDataManager(FiltersFragment instance,
      Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectFiltersPresenter(FiltersFragment instance,
      Provider<FiltersPresenter> filtersPresenterProvider) {
    instance.filtersPresenter = filtersPresenterProvider.get();
  }
}
