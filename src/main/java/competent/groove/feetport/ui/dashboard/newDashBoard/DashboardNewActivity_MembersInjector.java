/*
 * Fills the @Inject fields of a DashboardNewActivity from five Dagger providers. injectMembers
 * first runs BaseActivity_MembersInjector's static setters for the base class, then sets the
 * activity's own fields. The data manager, prefs manager and theme-colour providers are each read
 * twice, once for the base class and once for the subclass. Whether both copies get the same
 * object therefore depends on how each provider is bound. The static setters let one field be
 * injected at a time.
 */
package competent.groove.feetport.ui.dashboard.newDashBoard;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class DashboardNewActivity_MembersInjector implements MembersInjector<DashboardNewActivity> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<PrefsDataManager> mPrefsManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<DashBoardNewPresenter> mPresenterProvider;

  public DashboardNewActivity_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<DashBoardNewPresenter> mPresenterProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPrefsManagerProvider = mPrefsManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DashboardNewActivity> create(
      Provider<NetworkError> networkErrorProvider, Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<DashBoardNewPresenter> mPresenterProvider) {
    return new DashboardNewActivity_MembersInjector(networkErrorProvider, mDataManagerProvider, mPrefsManagerProvider, modifyThemeColourProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(DashboardNewActivity instance) {
    // Rejects a null activity with this message before any provider is asked.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // onCreate needs mPresenter set before it calls attachView.
    instance.mPresenter = mPresenterProvider.get();
    // The activity declares its own mDataManager, mPrefsManager and modifyThemeColour, and these
    // lines set them separately from whatever the base-class setters above assigned.
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
    instance.mPrefsManager = mPrefsManagerProvider.get();
  }

  /**
   * Like injectMembers, each static setter reads one value from its provider per call.
   */
  public static void injectMPresenter(DashboardNewActivity instance,
      Provider<DashBoardNewPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMDataManager(DashboardNewActivity instance,
      Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMPrefsManager(DashboardNewActivity instance,
      Provider<PrefsDataManager> mPrefsManagerProvider) {
    instance.mPrefsManager = mPrefsManagerProvider.get();
  }

  public static void injectModifyThemeColour(DashboardNewActivity instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }
}
