/*
 * Completes a TaskFilterResultMvpPresenter by assigning three fields: mApiHeaders,
 * mPrefsDataManager and rolesPermissions. Each value comes from its own provider at the moment
 * injectMembers runs. RolesPermissions is the extra dependency compared with the filter and
 * filter-create injectors. The presenter factory accepts an injector of this type and applies it
 * immediately after constructing the presenter.
 */
package competent.groove.feetport.ui.newTask.presenter;

import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.ui.dynamicform.presenter.RolesPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskFilterResultMvpPresenter_MembersInjector implements MembersInjector<TaskFilterResultMvpPresenter> {
  private final Provider<ApiHeaders> mApiHeadersProvider;

  private final Provider<PrefsDataManager> mPrefsDataManagerProvider;

  /**
   * Source of the RolesPermissions value stored in the presenter's rolesPermissions field.
   */
  private final Provider<RolesPermissions> rolesPermissionsProvider;

  public TaskFilterResultMvpPresenter_MembersInjector(Provider<ApiHeaders> mApiHeadersProvider,
      Provider<PrefsDataManager> mPrefsDataManagerProvider,
      Provider<RolesPermissions> rolesPermissionsProvider) {
    this.mApiHeadersProvider = mApiHeadersProvider;
    this.mPrefsDataManagerProvider = mPrefsDataManagerProvider;
    this.rolesPermissionsProvider = rolesPermissionsProvider;
  }

  public static MembersInjector<TaskFilterResultMvpPresenter> create(
      Provider<ApiHeaders> mApiHeadersProvider, Provider<PrefsDataManager> mPrefsDataManagerProvider,
      Provider<RolesPermissions> rolesPermissionsProvider) {
    return new TaskFilterResultMvpPresenter_MembersInjector(mApiHeadersProvider, mPrefsDataManagerProvider, rolesPermissionsProvider);
  }

  @Override
  public void injectMembers(TaskFilterResultMvpPresenter instance) {
    // Fails immediately on a null target, before any of the three providers is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The three assignments run in order. If a provider throws, the fields set before it keep
    // their new values and the later fields are left as they were.
    instance.mApiHeaders = mApiHeadersProvider.get();
    instance.mPrefsDataManager = mPrefsDataManagerProvider.get();
    instance.rolesPermissions = rolesPermissionsProvider.get();
  }
}
