/*
 * Supplies three field dependencies to an existing TaskTimelineMvpPresenter: an ApiHeaders into
 * mApiHeaders, a PrefsDataManager into mPrefsDataManager and a RolesPermissions into
 * rolesPermissions. This is the same set of fields the filter-result injector fills. The timeline
 * factory applies an injector of this type directly after building the presenter.
 */
package competent.groove.feetport.ui.newTask.presenter;

import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.ApiHeaders;
import competent.groove.feetport.ui.dynamicform.presenter.RolesPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskTimelineMvpPresenter_MembersInjector implements MembersInjector<TaskTimelineMvpPresenter> {
  private final Provider<ApiHeaders> mApiHeadersProvider;

  private final Provider<PrefsDataManager> mPrefsDataManagerProvider;

  /**
   * Provides the RolesPermissions value assigned to the presenter's rolesPermissions field.
   */
  private final Provider<RolesPermissions> rolesPermissionsProvider;

  public TaskTimelineMvpPresenter_MembersInjector(Provider<ApiHeaders> mApiHeadersProvider,
      Provider<PrefsDataManager> mPrefsDataManagerProvider,
      Provider<RolesPermissions> rolesPermissionsProvider) {
    this.mApiHeadersProvider = mApiHeadersProvider;
    this.mPrefsDataManagerProvider = mPrefsDataManagerProvider;
    this.rolesPermissionsProvider = rolesPermissionsProvider;
  }

  public static MembersInjector<TaskTimelineMvpPresenter> create(
      Provider<ApiHeaders> mApiHeadersProvider, Provider<PrefsDataManager> mPrefsDataManagerProvider,
      Provider<RolesPermissions> rolesPermissionsProvider) {
    return new TaskTimelineMvpPresenter_MembersInjector(mApiHeadersProvider, mPrefsDataManagerProvider, rolesPermissionsProvider);
  }

  @Override
  public void injectMembers(TaskTimelineMvpPresenter instance) {
    // A null presenter produces a NullPointerException with a message, and no provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned in sequence, so a failure in a later provider leaves the earlier
    // fields set and the later ones unchanged.
    instance.mApiHeaders = mApiHeadersProvider.get();
    instance.mPrefsDataManager = mPrefsDataManagerProvider.get();
    instance.rolesPermissions = rolesPermissionsProvider.get();
  }
}
