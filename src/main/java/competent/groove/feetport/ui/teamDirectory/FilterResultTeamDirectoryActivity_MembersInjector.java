/*
 * Fills the dependency fields of a FilterResultTeamDirectoryActivity from six Providers stored at
 * construction. injectMembers rejects a null activity and passes four providers to the
 * BaseActivity_MembersInjector helpers for the inherited fields. It then sets modifyThemeColour,
 * rolesPermissions, dataManager and presenter on the activity, each with its own get() call.
 * Unlike the fragment injector, this class has no static per-field inject methods.
 */
package competent.groove.feetport.ui.teamDirectory;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.ui.dynamicform.presenter.RolesPermissions;
import competent.groove.feetport.ui.teamDirectory.users.presenter.UserListPresenter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterResultTeamDirectoryActivity_MembersInjector implements MembersInjector<FilterResultTeamDirectoryActivity> {
  private final Provider<NetworkError> networkErrorProvider;

  /**
   * Passed to the base helper and also read directly for the activity's own dataManager field.
   */
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PrefsDataManager> mPrefsManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<RolesPermissions> rolesPermissionsProvider;

  /**
   * The only provider here that has no counterpart in TeamDirectoryActivity_MembersInjector; it
   * feeds the presenter field.
   */
  private final Provider<UserListPresenter> presenterProvider;

  /**
   * Only stores the providers; no get() runs here.
   */
  public FilterResultTeamDirectoryActivity_MembersInjector(
      Provider<NetworkError> networkErrorProvider, Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<RolesPermissions> rolesPermissionsProvider,
      Provider<UserListPresenter> presenterProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.mPrefsManagerProvider = mPrefsManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.rolesPermissionsProvider = rolesPermissionsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FilterResultTeamDirectoryActivity> create(
      Provider<NetworkError> networkErrorProvider, Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<RolesPermissions> rolesPermissionsProvider,
      Provider<UserListPresenter> presenterProvider) {
    return new FilterResultTeamDirectoryActivity_MembersInjector(networkErrorProvider, dataManagerProvider, mPrefsManagerProvider, modifyThemeColourProvider, rolesPermissionsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FilterResultTeamDirectoryActivity instance) {
    // Fails before any provider is used, so nothing on the activity is partly injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class helpers receive their providers in the same order as the constructor
    // parameters, and all four run before the activity's own fields are set.
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, dataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // modifyThemeColourProvider and dataManagerProvider were already handed to the base helpers
    // above, and these lines read them again for the fields declared on this activity.
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.rolesPermissions = rolesPermissionsProvider.get();
    instance.dataManager = dataManagerProvider.get();
    // Set last, so if an earlier get() throws, presenter stays unset.
    instance.presenter = presenterProvider.get();
  }
}
