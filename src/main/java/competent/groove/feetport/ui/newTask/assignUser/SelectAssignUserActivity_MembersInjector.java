/*
 * Fills the injectable fields of a SelectAssignUserActivity from five providers stored at
 * construction. injectMembers first hands the instance and four of the providers to
 * BaseActivity_MembersInjector helpers for the inherited members. It then assigns the activity's
 * own presenter, theme-colour and preferences fields by calling get on the matching providers. The
 * preferences and theme-colour providers are each used twice, so whether the base and subclass
 * fields hold one shared object depends on how those providers are scoped.
 */
package competent.groove.feetport.ui.newTask.assignUser;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectAssignUserActivity_MembersInjector implements MembersInjector<SelectAssignUserActivity> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<DataManager> mDataManagerProvider;

  /**
   * One provider serves both the base preferences member and the activity's prefsDataManager
   * field, hence the combined name.
   */
  private final Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<SelectAssignUserMvpPresenter> mPresenterProvider;

  public SelectAssignUserActivity_MembersInjector(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<SelectAssignUserMvpPresenter> mPresenterProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPrefsManagerAndPrefsDataManagerProvider = mPrefsManagerAndPrefsDataManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static entry point equivalent to the constructor; it stores the providers without resolving
   * any, so nothing is created until injectMembers runs.
   */
  public static MembersInjector<SelectAssignUserActivity> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerAndPrefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<SelectAssignUserMvpPresenter> mPresenterProvider) {
    return new SelectAssignUserActivity_MembersInjector(
        networkErrorProvider,
        mDataManagerProvider,
        mPrefsManagerAndPrefsDataManagerProvider,
        modifyThemeColourProvider,
        mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectAssignUserActivity instance) {
    // A null instance fails here with NullPointerException before any provider's get is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerAndPrefsDataManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // Subclass fields are set only after the base-class helpers have returned, each get call being
    // made at injection time.
    instance.mPresenter = mPresenterProvider.get();
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.prefsDataManager = mPrefsManagerAndPrefsDataManagerProvider.get();
  }
}
