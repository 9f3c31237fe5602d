/*
 * Dagger members injector for TaskDynamicForm. Eight providers fill the four BaseActivity fields
 * through BaseActivity_MembersInjector, then eight TaskDynamicForm fields directly. Some providers
 * feed several fields: the PrefsDataManager provider fills the base mPrefsManager and the subclass
 * fields prefsDataManager and mPrefsManager. The DataManager and ModifyThemeColour providers each
 * feed a base field and a subclass field. Each assignment calls get() separately, so whether those
 * fields share one object depends on how each provider is scoped.
 */
package competent.groove.feetport.ui.dynamicform;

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

import java.util.Objects;

import javax.inject.Provider;

public final class TaskDynamicForm_MembersInjector implements MembersInjector<TaskDynamicForm> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<FormData> formSettingsProvider;

  private final Provider<TaskData> taskSettingsProvider;

  private final Provider<PiwikTracker> piwikTrackerProvider;

  /**
   * Shared by the fields named mPrefsManager and prefsDataManager, both in the base class and in
   * TaskDynamicForm.
   */
  private final Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider;

  private final Provider<RolesPermissions> rolesPermissionsProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  /**
   * Parameter order (network error, data, prefs, theme, form, task, piwik, roles) differs from the
   * field order above; create passes arguments positionally in this order.
   */
  public TaskDynamicForm_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<FormData> formSettingsProvider,
      Provider<TaskData> taskSettingsProvider, Provider<PiwikTracker> piwikTrackerProvider,
      Provider<RolesPermissions> rolesPermissionsProvider) {
        super();
    this.networkErrorProvider = networkErrorProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.formSettingsProvider = formSettingsProvider;
    this.taskSettingsProvider = taskSettingsProvider;
    this.piwikTrackerProvider = piwikTrackerProvider;
    this.mPrefsManagerAndPrefsDataManagerProvider = mPrefsManagerAndPrefsDataManagerProvider;
    this.rolesPermissionsProvider = rolesPermissionsProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
  }

  public static MembersInjector<TaskDynamicForm> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<FormData> formSettingsProvider,
      Provider<TaskData> taskSettingsProvider, Provider<PiwikTracker> piwikTrackerProvider,
      Provider<RolesPermissions> rolesPermissionsProvider) {
    // Arguments must stay in the constructor's positional order; the three Provider<...> types are
    // distinct, so a swap between them fails to compile.
    return new TaskDynamicForm_MembersInjector(networkErrorProvider, mDataManagerProvider, mPrefsManagerAndPrefsDataManagerProvider, modifyThemeColourProvider, formSettingsProvider, taskSettingsProvider, piwikTrackerProvider, rolesPermissionsProvider);
  }

  /**
   * The static helpers set one field each from whatever provider the caller passes in.
   */
  public static void injectFormSettings(TaskDynamicForm instance,
      Provider<FormData> formSettingsProvider) {
    instance.formSettings = formSettingsProvider.get();
  }

  public static void injectMDataManager(TaskDynamicForm instance,
      Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMPrefsManager(TaskDynamicForm instance,
      Provider<PrefsDataManager> mPrefsManagerProvider) {
    instance.mPrefsManager = mPrefsManagerProvider.get();
  }

  public static void injectModifyThemeColour(TaskDynamicForm instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  public static void injectPiwikTracker(TaskDynamicForm instance,
      Provider<PiwikTracker> piwikTrackerProvider) {
    instance.piwikTracker = piwikTrackerProvider.get();
  }

  /**
   * Takes its own provider argument, unlike injectMembers, which uses the provider shared with
   * mPrefsManager.
   */
  public static void injectPrefsDataManager(TaskDynamicForm instance,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    instance.prefsDataManager = prefsDataManagerProvider.get();
  }

  public static void injectRolesPermissions(TaskDynamicForm instance,
      Provider<RolesPermissions> rolesPermissionsProvider) {
    instance.rolesPermissions = rolesPermissionsProvider.get();
  }

  public static void injectTaskSettings(TaskDynamicForm instance,
      Provider<TaskData> taskSettingsProvider) {
    instance.taskSettings = taskSettingsProvider.get();
  }

  @Override
  public void injectMembers(TaskDynamicForm instance) {
    // Fails fast with this message when given a null activity.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Base-class fields come first, then the subclass fields below.
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerAndPrefsDataManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // None of these assignments reads another field, so their order among themselves does not
    // matter.
    instance.prefsDataManager = this.mPrefsManagerAndPrefsDataManagerProvider.get();
    instance.mDataManager = this.mDataManagerProvider.get();
    instance.formSettings = this.formSettingsProvider.get();
    instance.taskSettings = this.taskSettingsProvider.get();
    instance.piwikTracker = this.piwikTrackerProvider.get();
    // A second get() on the same provider used for prefsDataManager above.
    instance.mPrefsManager = this.mPrefsManagerAndPrefsDataManagerProvider.get();
    instance.rolesPermissions = this.rolesPermissionsProvider.get();
    instance.modifyThemeColour = this.modifyThemeColourProvider.get();
  }
}
