/*
 * Fills the injectable fields of a ShowLocationTrackingNewActivity from six providers that are
 * stored at construction and never replaced. Each injectMembers call first passes the
 * network-error, data-manager, prefs and theme-colour providers to the
 * BaseActivity_MembersInjector helpers for the inherited fields. It then pulls the presenter,
 * theme-colour and roles-permissions values for the activity's own fields. The injector keeps no
 * per-call state, so one instance can inject many activities.
 */
package competent.groove.feetport.ui.dashboard.newLocationAnalysis;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.ui.dashboard.newLocationAnalysis.presenter.AllUserListPresenter;
import competent.groove.feetport.ui.dynamicform.presenter.RolesPermissions;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowLocationTrackingNewActivity_MembersInjector
    implements MembersInjector<ShowLocationTrackingNewActivity> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<PrefsDataManager> mPrefsManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<AllUserListPresenter> mPresenterProvider;

  private final Provider<RolesPermissions> rolesPermissionsProvider;

  public ShowLocationTrackingNewActivity_MembersInjector(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<AllUserListPresenter> mPresenterProvider,
      Provider<RolesPermissions> rolesPermissionsProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPrefsManagerProvider = mPrefsManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.rolesPermissionsProvider = rolesPermissionsProvider;
  }

  /**
   * Takes the same arguments in the same order as the constructor and only stores them, so no
   * provider is called and nothing is built until injectMembers runs.
   */
  public static MembersInjector<ShowLocationTrackingNewActivity> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<AllUserListPresenter> mPresenterProvider,
      Provider<RolesPermissions> rolesPermissionsProvider) {
    return new ShowLocationTrackingNewActivity_MembersInjector(
        networkErrorProvider,
        mDataManagerProvider,
        mPrefsManagerProvider,
        modifyThemeColourProvider,
        mPresenterProvider,
        rolesPermissionsProvider);
  }

  @Override
  public void injectMembers(ShowLocationTrackingNewActivity instance) {
    // Null is rejected before any provider is touched, so a failed call leaves no provider called
    // and no object built.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled before the activity's own fields, and the base helpers receive
    // the providers themselves rather than values.
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    instance.mPresenter = mPresenterProvider.get();
    // Calls get() on the theme-colour provider a second time for the activity's own field, after
    // the same provider was already handed to the base helper above.
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.rolesPermissions = rolesPermissionsProvider.get();
  }
}
