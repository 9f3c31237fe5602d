/*
 * Injects the fields of a UserProfileTeamDirectoryActivity in two stages. Four
 * BaseActivity_MembersInjector helpers set the inherited network error, data manager, preferences
 * manager and theme-colour members. Then the activity's own presenter, modifyThemeColour and
 * dataManager fields are assigned directly. The five providers are captured once by create and
 * reused for every instance injected.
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

public final class UserProfileTeamDirectoryActivity_MembersInjector implements MembersInjector<UserProfileTeamDirectoryActivity> {
  private final Provider<NetworkError> networkErrorProvider;

  /**
   * One DataManager provider serves both the inherited mDataManager member and the activity's own
   * dataManager field, which is why both names appear in this field's name.
   */
  private final Provider<DataManager> dataManagerAndMDataManagerProvider;

  private final Provider<PrefsDataManager> mPrefsManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<UserListPresenter> presenterProvider;

  public UserProfileTeamDirectoryActivity_MembersInjector(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> dataManagerAndMDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<UserListPresenter> presenterProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.dataManagerAndMDataManagerProvider = dataManagerAndMDataManagerProvider;
    this.mPrefsManagerProvider = mPrefsManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserProfileTeamDirectoryActivity> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> dataManagerAndMDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<UserListPresenter> presenterProvider) {
    return new UserProfileTeamDirectoryActivity_MembersInjector(
        networkErrorProvider,
        dataManagerAndMDataManagerProvider,
        mPrefsManagerProvider,
        modifyThemeColourProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(UserProfileTeamDirectoryActivity instance) {
    // Injecting into null throws NullPointerException before any provider is queried or any field
    // is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    // The inherited members are filled before the subclass fields, so by the time presenter is set
    // every base member is already in place.
    BaseActivity_MembersInjector.injectMDataManager(instance, dataManagerAndMDataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    instance.presenter = presenterProvider.get();
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    // This second lookup on the shared DataManager provider yields the same object as the
    // mDataManager member only if the provider returns a single instance.
    instance.dataManager = dataManagerAndMDataManagerProvider.get();
  }
}
