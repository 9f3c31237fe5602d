/*
 * Fills the injectable fields of a TaskStageListActivity from five javax.inject providers, acting
 * as a dagger MembersInjector. The providers are stored by the constructor or by create and are
 * resolved only inside injectMembers. That method first passes four of them to static methods of
 * BaseActivity_MembersInjector, then assigns get() results to four activity fields directly.
 */
package competent.groove.feetport.ui.newTask;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.ui.dynamicform.presenter.RolesPermissions;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskStageListActivity_MembersInjector implements MembersInjector<TaskStageListActivity> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<RolesPermissions> rolesPermissionsProvider;

  public TaskStageListActivity_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<RolesPermissions> rolesPermissionsProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.rolesPermissionsProvider = rolesPermissionsProvider;
  }

  /**
   * Equivalent to the constructor. The providers are stored without being resolved or checked for
   * null.
   */
  public static MembersInjector<TaskStageListActivity> create(
      Provider<NetworkError> networkErrorProvider, Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<RolesPermissions> rolesPermissionsProvider) {
    return new TaskStageListActivity_MembersInjector(networkErrorProvider, dataManagerProvider, prefsDataManagerProvider, modifyThemeColourProvider, rolesPermissionsProvider);
  }

  @Override
  public void injectMembers(TaskStageListActivity instance) {
    // A null target fails here, before any provider's get() is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These base-class calls come first and take the providers unresolved. The NetworkError
    // provider is used only here and is never resolved in this class.
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, dataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, prefsDataManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // ModifyThemeColour, PrefsDataManager and DataManager are resolved again with fresh get()
    // calls after the base steps, so the results match the base side only when the provider
    // returns the same instance each time. RolesPermissions is the one provider used only by
    // direct assignment.
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.rolesPermissions = rolesPermissionsProvider.get();
    instance.prefsDataManager = prefsDataManagerProvider.get();
    instance.dataManager = dataManagerProvider.get();
  }
}
