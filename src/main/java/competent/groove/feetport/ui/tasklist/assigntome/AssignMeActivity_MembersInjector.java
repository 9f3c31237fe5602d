/*
 * Fills the injectable fields of AssignMeActivity from five providers. create or the constructor
 * stores the providers, and injectMembers first lets BaseActivity_MembersInjector fill the
 * base-class fields, then sets the activity's own presenter, theme colour, data manager and prefs
 * manager. Three providers feed both the base class and the activity, so each is asked for a value
 * twice per injection; whether the two fields share one instance depends on the provider's scope.
 * The static inject methods each set a single activity field.
 */
package competent.groove.feetport.ui.tasklist.assigntome;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssignMeActivity_MembersInjector implements MembersInjector<AssignMeActivity> {
  /**
   * Used only for the base-class field, since the activity declares no NetworkError field of its
   * own.
   */
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<PrefsDataManager> mPrefsDataManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<AssignMePresenter> assignMePresenterProvider;

  public AssignMeActivity_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<AssignMePresenter> assignMePresenterProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPrefsDataManagerProvider = mPrefsDataManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.assignMePresenterProvider = assignMePresenterProvider;
  }

  /**
   * Static factory that forwards to the constructor with the same argument order.
   */
  public static MembersInjector<AssignMeActivity> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsDataManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<AssignMePresenter> assignMePresenterProvider) {
    return new AssignMeActivity_MembersInjector(
        networkErrorProvider,
        mDataManagerProvider,
        mPrefsDataManagerProvider,
        modifyThemeColourProvider,
        assignMePresenterProvider);
  }

  @Override
  public void injectMembers(AssignMeActivity instance) {
    // Fails at once on null instead of on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields come first; mDataManager, mPrefsDataManager and modifyThemeColour
    // providers are called again below for the activity's own fields.
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsDataManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // Each injection calls get afresh, so an unscoped provider gives every activity instance its
    // own presenter.
    instance.assignMePresenter = assignMePresenterProvider.get();
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
    instance.mPrefsDataManager = mPrefsDataManagerProvider.get();
  }

  /**
   * Sets only the presenter field and touches nothing else on the instance.
   */
  public static void injectAssignMePresenter(
      AssignMeActivity instance, Provider<AssignMePresenter> assignMePresenterProvider) {
    instance.assignMePresenter = assignMePresenterProvider.get();
  }

  public static void injectModifyThemeColour(
      AssignMeActivity instance, Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  public static void injectMDataManager(
      AssignMeActivity instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMPrefsDataManager(
      AssignMeActivity instance, Provider<PrefsDataManager> mPrefsDataManagerProvider) {
    instance.mPrefsDataManager = mPrefsDataManagerProvider.get();
  }
}
