/*
 * Fills the dependency fields of a NewCreateTaskActivity from eight providers. Building the
 * injector through the constructor or create only stores the providers. injectMembers rejects a
 * null target, passes four providers to the base-activity injector, then assigns get() results to
 * eight fields of the activity. The preferences, data-manager and theme-colour providers each
 * serve both the base-class step and a direct field. The preferences provider is also read twice
 * directly, once for prefsDataManager and once for mPrefsManager.
 */
package competent.groove.feetport.ui.newTask.summary;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.dynamicform.presenter.RolesPermissions;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.utils.PiwikTracker;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewCreateTaskActivity_MembersInjector implements MembersInjector<NewCreateTaskActivity> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<DataManager> mDataManagerProvider;

  /**
   * Shared by three injection points: the base-class preferences step, prefsDataManager and
   * mPrefsManager.
   */
  private final Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<FormData> formSettingsProvider;

  private final Provider<TaskData> taskSettingsProvider;

  private final Provider<PiwikTracker> piwikTrackerProvider;

  private final Provider<RolesPermissions> rolesPermissionsProvider;

  public NewCreateTaskActivity_MembersInjector(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<FormData> formSettingsProvider,
      Provider<TaskData> taskSettingsProvider,
      Provider<PiwikTracker> piwikTrackerProvider,
      Provider<RolesPermissions> rolesPermissionsProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPrefsManagerAndPrefsDataManagerProvider = mPrefsManagerAndPrefsDataManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.formSettingsProvider = formSettingsProvider;
    this.taskSettingsProvider = taskSettingsProvider;
    this.piwikTrackerProvider = piwikTrackerProvider;
    this.rolesPermissionsProvider = rolesPermissionsProvider;
  }

  /**
   * Forwards the eight providers to the constructor in the same order without checking them.
   */
  public static MembersInjector<NewCreateTaskActivity> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<FormData> formSettingsProvider,
      Provider<TaskData> taskSettingsProvider,
      Provider<PiwikTracker> piwikTrackerProvider,
      Provider<RolesPermissions> rolesPermissionsProvider) {
    return new NewCreateTaskActivity_MembersInjector(
        networkErrorProvider,
        mDataManagerProvider,
        mPrefsManagerAndPrefsDataManagerProvider,
        modifyThemeColourProvider,
        formSettingsProvider,
        taskSettingsProvider,
        piwikTrackerProvider,
        rolesPermissionsProvider);
  }

  @Override
  public void injectMembers(NewCreateTaskActivity instance) {
    // Rejects a null target before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-activity fields are filled first; the direct assignments below run afterwards, so for
    // any field that both steps write, the later direct value is what remains.
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerAndPrefsDataManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // Each line calls get() anew, so prefsDataManager here and mPrefsManager further down hold one
    // object only when the provider hands back a shared instance.
    instance.prefsDataManager = mPrefsManagerAndPrefsDataManagerProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
    instance.formSettings = formSettingsProvider.get();
    instance.taskSettings = taskSettingsProvider.get();
    instance.piwikTracker = piwikTrackerProvider.get();
    // Assigned after injectMPrefsManager received the same provider, so this get() result is the
    // last value this method writes to mPrefsManager.
    instance.mPrefsManager = mPrefsManagerAndPrefsDataManagerProvider.get();
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    // Final write; a failure in any earlier get() leaves this field and the ones not yet reached
    // unset, because no step is undone.
    instance.rolesPermissions = rolesPermissionsProvider.get();
  }
}
