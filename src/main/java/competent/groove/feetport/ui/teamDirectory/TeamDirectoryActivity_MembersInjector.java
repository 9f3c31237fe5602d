/*
 * Fills the dependency fields of a TeamDirectoryActivity from five Providers stored by the
 * constructor or by create. injectMembers throws on a null activity and passes four providers to
 * the BaseActivity_MembersInjector helpers. It then sets modifyThemeColour, rolesPermissions and
 * dataManager on the activity with one get() each. The flow matches the filter-result injector
 * except that there is no presenter provider.
 */
package competent.groove.feetport.ui.teamDirectory;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.ui.dynamicform.presenter.RolesPermissions;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamDirectoryActivity_MembersInjector implements MembersInjector<TeamDirectoryActivity> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PrefsDataManager> mPrefsManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  /**
   * The only provider with no base-helper step; it feeds rolesPermissions alone.
   */
  private final Provider<RolesPermissions> rolesPermissionsProvider;

  /**
   * Only stores the providers; they are resolved later, in injectMembers.
   */
  public TeamDirectoryActivity_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<RolesPermissions> rolesPermissionsProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.mPrefsManagerProvider = mPrefsManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.rolesPermissionsProvider = rolesPermissionsProvider;
  }

  public static MembersInjector<TeamDirectoryActivity> create(
      Provider<NetworkError> networkErrorProvider, Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<RolesPermissions> rolesPermissionsProvider) {
    return new TeamDirectoryActivity_MembersInjector(networkErrorProvider, dataManagerProvider, mPrefsManagerProvider, modifyThemeColourProvider, rolesPermissionsProvider);
  }

  @Override
  public void injectMembers(TeamDirectoryActivity instance) {
    // The same null guard as the other injectors, thrown before any get() call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, dataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // The theme and data providers are used a second time after the base helpers, and each field
    // here gets the result of its own get() call.
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.rolesPermissions = rolesPermissionsProvider.get();
    instance.dataManager = dataManagerProvider.get();
  }
}
