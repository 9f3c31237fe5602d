/*
 * Fills the dependency fields of a SearchAllDataFragment from eight javax.inject providers. The
 * constructor and the static create method only store the providers, so nothing is resolved until
 * injectMembers runs. That method rejects a null target and passes the network-error and
 * theme-colour providers to the base-fragment injector. It then calls get() on each provider and
 * assigns the result to the matching field, so every call to injectMembers resolves the providers
 * again instead of reusing earlier results.
 */
package competent.groove.feetport.ui.newTask.search;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.dynamicform.presenter.RolesPermissions;
import competent.groove.feetport.ui.newTask.presenter.TaskFilterResultMvpPresenter;
import competent.groove.feetport.utils.PiwikTracker;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchAllDataFragment_MembersInjector implements MembersInjector<SearchAllDataFragment> {
  /**
   * Providers are held rather than their values, so each injection asks them afresh; whether the
   * same object comes back each time depends on how the provider is bound.
   */
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<RolesPermissions> rolesPermissionsProvider;

  private final Provider<TaskFilterResultMvpPresenter> mPresenterProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  private final Provider<FormData> formSettingsProvider;

  private final Provider<PiwikTracker> piwikTrackerProvider;

  private final Provider<DataManager> dataManagerProvider;

  public SearchAllDataFragment_MembersInjector(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<RolesPermissions> rolesPermissionsProvider,
      Provider<TaskFilterResultMvpPresenter> mPresenterProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<FormData> formSettingsProvider,
      Provider<PiwikTracker> piwikTrackerProvider,
      Provider<DataManager> dataManagerProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.rolesPermissionsProvider = rolesPermissionsProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
    this.formSettingsProvider = formSettingsProvider;
    this.piwikTrackerProvider = piwikTrackerProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * Static factory that takes the same eight providers as the constructor and forwards them
   * unchanged; it adds no checks, so a null provider fails only once injectMembers uses it.
   */
  public static MembersInjector<SearchAllDataFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<RolesPermissions> rolesPermissionsProvider,
      Provider<TaskFilterResultMvpPresenter> mPresenterProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<FormData> formSettingsProvider,
      Provider<PiwikTracker> piwikTrackerProvider,
      Provider<DataManager> dataManagerProvider) {
    return new SearchAllDataFragment_MembersInjector(
        networkErrorProvider,
        modifyThemeColourProvider,
        rolesPermissionsProvider,
        mPresenterProvider,
        prefsDataManagerProvider,
        formSettingsProvider,
        piwikTrackerProvider,
        dataManagerProvider);
  }

  @Override
  public void injectMembers(SearchAllDataFragment instance) {
    // The guard comes before any provider is touched, so a null target leaves every provider
    // uncalled and surfaces as a NullPointerException with this message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-fragment fields are filled first by handing the providers to the base-class injector;
    // the fields of this class follow.
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // The theme-colour provider was already given to the base-class injector; this direct get()
    // runs after it, so its result is the last value this method writes to modifyThemeColour.
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.rolesPermissions = rolesPermissionsProvider.get();
    instance.mPresenter = mPresenterProvider.get();
    instance.prefsDataManager = prefsDataManagerProvider.get();
    instance.formSettings = formSettingsProvider.get();
    instance.piwikTracker = piwikTrackerProvider.get();
    instance.dataManager = dataManagerProvider.get();
  }
}
