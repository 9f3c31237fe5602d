/*
 * Fills the five field-injected dependencies of a TaskMvpPresenter after construction. These are
 * the API headers, the prefs manager, the form settings, the task settings and the roles and
 * permissions, each from its own provider. injectMembers sets all five in one pass after a null
 * check. The static inject methods each set a single field from a provider given by the caller,
 * with no null check. Each assignment calls its provider's get() again, so whether the presenter
 * shares an instance with other objects depends on how that provider is scoped.
 */
package competent.groove.feetport.ui.tasklist.presenter;

import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.dynamicform.presenter.RolesPermissions;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class TaskMvpPresenter_MembersInjector implements MembersInjector<TaskMvpPresenter> {
  private final Provider<ApiHeaders> mApiHeadersProvider;

  private final Provider<PrefsDataManager> mPrefsDataManagerProvider;

  private final Provider<FormData> formSettingsProvider;

  private final Provider<TaskData> taskSettingsProvider;

  private final Provider<RolesPermissions> rolesPermissionsProvider;

  public TaskMvpPresenter_MembersInjector(
      Provider<ApiHeaders> mApiHeadersProvider,
      Provider<PrefsDataManager> mPrefsDataManagerProvider,
      Provider<FormData> formSettingsProvider,
      Provider<TaskData> taskSettingsProvider,
      Provider<RolesPermissions> rolesPermissionsProvider) {
    this.mApiHeadersProvider = mApiHeadersProvider;
    this.mPrefsDataManagerProvider = mPrefsDataManagerProvider;
    this.formSettingsProvider = formSettingsProvider;
    this.taskSettingsProvider = taskSettingsProvider;
    this.rolesPermissionsProvider = rolesPermissionsProvider;
  }

  public static MembersInjector<TaskMvpPresenter> create(
      Provider<ApiHeaders> mApiHeadersProvider,
      Provider<PrefsDataManager> mPrefsDataManagerProvider,
      Provider<FormData> formSettingsProvider,
      Provider<TaskData> taskSettingsProvider,
      Provider<RolesPermissions> rolesPermissionsProvider) {
    return new TaskMvpPresenter_MembersInjector(mApiHeadersProvider, mPrefsDataManagerProvider, formSettingsProvider, taskSettingsProvider, rolesPermissionsProvider);
  }

  @Override
  public void injectMembers(TaskMvpPresenter instance) {
    // A null presenter fails here with a clear message, before any provider is read, so no field
    // is set for it.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // The five fields are set one after another. If a provider throws partway through, the fields
    // before it stay assigned and the fields after it stay null.
    instance.mApiHeaders = mApiHeadersProvider.get();
    // The prefs manager comes in through a field here, not through the constructor. Code in the
    // presenter's constructor therefore cannot use it.
    instance.mPrefsDataManager = mPrefsDataManagerProvider.get();
    instance.formSettings = formSettingsProvider.get();
    instance.taskSettings = taskSettingsProvider.get();
    instance.rolesPermissions = rolesPermissionsProvider.get();
  }

  /**
   * This sets only mApiHeaders, which lets a caller refresh one dependency without touching the
   * other four.
   */
  public static void injectMApiHeaders(
      TaskMvpPresenter instance, Provider<ApiHeaders> mApiHeadersProvider) {
    instance.mApiHeaders = mApiHeadersProvider.get();
  }

  /**
   * The caller must pass a non-null instance, because unlike injectMembers this method does not
   * check for null.
   */
  public static void injectMPrefsDataManager(
      TaskMvpPresenter instance, Provider<PrefsDataManager> mPrefsDataManagerProvider) {
    instance.mPrefsDataManager = mPrefsDataManagerProvider.get();
  }

  /**
   * This calls formSettingsProvider.get() again on each call, so repeated calls may assign a
   * different FormData if the provider is unscoped.
   */
  public static void injectFormSettings(
      TaskMvpPresenter instance, Provider<FormData> formSettingsProvider) {
    instance.formSettings = formSettingsProvider.get();
  }

  public static void injectTaskSettings(
      TaskMvpPresenter instance, Provider<TaskData> taskSettingsProvider) {
    instance.taskSettings = taskSettingsProvider.get();
  }

  /**
   * This sets only rolesPermissions, and the other injected fields keep their current values.
   */
  public static void injectRolesPermissions(
      TaskMvpPresenter instance, Provider<RolesPermissions> rolesPermissionsProvider) {
    instance.rolesPermissions = rolesPermissionsProvider.get();
  }
}
