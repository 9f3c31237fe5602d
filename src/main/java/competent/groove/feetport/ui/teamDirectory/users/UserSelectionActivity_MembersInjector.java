/*
 * Injects the fields of a UserSelectionActivity. Four BaseActivity_MembersInjector helpers set the
 * inherited network error, data manager, preferences manager and theme-colour members. Then the
 * activity's own modifyThemeColour and presenter fields are assigned from their providers. The
 * DataManager provider feeds only the inherited member, and no activity-level data manager field
 * is assigned here.
 */
package competent.groove.feetport.ui.teamDirectory.users;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.ui.teamDirectory.users.presenter.UserListPresenter;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserSelectionActivity_MembersInjector implements MembersInjector<UserSelectionActivity> {
  private final Provider<NetworkError> networkErrorProvider;

  /**
   * Only the base-class helper uses this provider; injectMembers assigns no DataManager field of
   * its own.
   */
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<PrefsDataManager> mPrefsManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<UserListPresenter> presenterProvider;

  public UserSelectionActivity_MembersInjector(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<UserListPresenter> presenterProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPrefsManagerProvider = mPrefsManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserSelectionActivity> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<UserListPresenter> presenterProvider) {
    return new UserSelectionActivity_MembersInjector(
        networkErrorProvider,
        mDataManagerProvider,
        mPrefsManagerProvider,
        modifyThemeColourProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(UserSelectionActivity instance) {
    // A null activity triggers NullPointerException before any of the five providers is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members come first, so the inherited state is complete before the subclass fields are
    // written.
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // The theme-colour provider is passed to the base helper above and read again here, so the two
    // fields share an object only if that provider returns one instance.
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
