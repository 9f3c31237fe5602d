/*
 * Injects the dashboard activity's twelve dependencies, covering base-activity services plus
 * presenters, alerts, logout, tracking, location and an Azure request API. injectMembers first
 * passes four providers to BaseActivity_MembersInjector for the inherited fields. It then calls
 * this class's own static inject methods in a fixed order for the rest. Three providers (prefs,
 * theme colour and data manager) are used twice, once by the base injector and once by the
 * matching static method here. Each static method is a single provider get() assigned to one
 * field, so it can also be called on its own.
 */
package competent.groove.feetport.ui.dashboard;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.azureRequest.AzureRequestApi;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.smartlocation.utils.LocationUtils;
import competent.groove.feetport.ui.base.BaseActivity_MembersInjector;
import competent.groove.feetport.utils.Logout;
import competent.groove.feetport.utils.PiwikTracker;
import competent.groove.feetport.utils.dialogs.CustomAlerts;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashBoardActivity_MembersInjector implements MembersInjector<DashBoardActivity> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<PrefsDataManager> mPrefsManagerProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<CustomTapTarget> customTapTargetProvider;

  private final Provider<DashboardPresenter> mPresenterProvider;

  private final Provider<CustomAlerts> customAlertsProvider;

  private final Provider<Logout> mLogoutProvider;

  private final Provider<PiwikTracker> piwikTrackerProvider;

  private final Provider<LocationUtils> locationUtilsProvider;

  private final Provider<ModulesConfigPresenter> configPresenterProvider;

  private final Provider<AzureRequestApi> azureRequestApiProvider;

  /**
   * Stores the twelve providers in the order given; create passes them through unchanged, so the
   * argument order must match between the two.
   */
  public DashBoardActivity_MembersInjector(
      Provider<NetworkError> networkErrorProvider, Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<CustomTapTarget> customTapTargetProvider,
      Provider<DashboardPresenter> mPresenterProvider, Provider<CustomAlerts> customAlertsProvider,
      Provider<Logout> mLogoutProvider, Provider<PiwikTracker> piwikTrackerProvider,
      Provider<LocationUtils> locationUtilsProvider,
      Provider<ModulesConfigPresenter> configPresenterProvider,
      Provider<AzureRequestApi> azureRequestApiProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPrefsManagerProvider = mPrefsManagerProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.customTapTargetProvider = customTapTargetProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.customAlertsProvider = customAlertsProvider;
    this.mLogoutProvider = mLogoutProvider;
    this.piwikTrackerProvider = piwikTrackerProvider;
    this.locationUtilsProvider = locationUtilsProvider;
    this.configPresenterProvider = configPresenterProvider;
    this.azureRequestApiProvider = azureRequestApiProvider;
  }

  /**
   * Public static entry that returns a new injector per call; it reads no provider.
   */
  public static MembersInjector<DashBoardActivity> create(
      Provider<NetworkError> networkErrorProvider, Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> mPrefsManagerProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<CustomTapTarget> customTapTargetProvider,
      Provider<DashboardPresenter> mPresenterProvider,
      Provider<CustomAlerts> customAlertsProvider, Provider<Logout> mLogoutProvider,
      Provider<PiwikTracker> piwikTrackerProvider,
      Provider<LocationUtils> locationUtilsProvider,
      Provider<ModulesConfigPresenter> configPresenterProvider,
      Provider<AzureRequestApi> azureRequestApiProvider)  {
    return new DashBoardActivity_MembersInjector(networkErrorProvider,
        mDataManagerProvider, mPrefsManagerProvider, modifyThemeColourProvider,
        customTapTargetProvider, mPresenterProvider, customAlertsProvider,
        mLogoutProvider, piwikTrackerProvider, locationUtilsProvider,
        configPresenterProvider, azureRequestApiProvider);
  }

  @Override
  public void injectMembers(DashBoardActivity instance) {
    // The null check comes before any injection, so a rejected call leaves no field half-set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first, so the subclass assignments below run after them.
    BaseActivity_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider);
    BaseActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerProvider);
    BaseActivity_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // Each of these calls get() once on its provider; whether the field receives a shared or a
    // fresh object is up to that provider.
    injectCustomTapTarget(instance, customTapTargetProvider);
    injectMPresenter(instance, mPresenterProvider);
    injectCustomAlerts(instance, customAlertsProvider);
    injectMLogout(instance, mLogoutProvider);
    injectPiwikTracker(instance, piwikTrackerProvider);
    // This call and the theme colour and data manager calls below reuse providers already given to
    // the base injector. Each of those providers is therefore read again for DashBoardActivity's
    // own assignment.
    injectMPrefsManager(instance, mPrefsManagerProvider);
    injectLocationUtils(instance, locationUtilsProvider);
    injectModifyThemeColour(instance, modifyThemeColourProvider);
    injectMDataManager(instance, mDataManagerProvider);
    injectConfigPresenter(instance, configPresenterProvider);
    // Set last; the static methods are independent assignments, so the only ordering that matters
    // is base-first.
    injectAzureRequestApi(instance, azureRequestApiProvider);
  }

  /**
   * Each static helper from here on assigns exactly one field from one get() call. None checks
   * instance, so a null activity throws NullPointerException at the field access.
   */
  public static void injectCustomTapTarget(DashBoardActivity instance,
      Provider<CustomTapTarget> customTapTargetProvider) {
    instance.customTapTarget = customTapTargetProvider.get();
  }

  public static void injectMPresenter(DashBoardActivity instance,
      Provider<DashboardPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectCustomAlerts(DashBoardActivity instance,
      Provider<CustomAlerts> customAlertsProvider) {
    instance.customAlerts = customAlertsProvider.get();
  }

  public static void injectMLogout(DashBoardActivity instance, Provider<Logout> mLogoutProvider) {
    instance.mLogout = mLogoutProvider.get();
  }

  public static void injectPiwikTracker(DashBoardActivity instance,
      Provider<PiwikTracker> piwikTrackerProvider) {
    instance.piwikTracker = piwikTrackerProvider.get();
  }

  /**
   * Writes DashBoardActivity's mPrefsManager; injectMembers calls this after the base injector's
   * injectMPrefsManager with the same provider.
   */
  public static void injectMPrefsManager(DashBoardActivity instance,
      Provider<PrefsDataManager> mPrefsManagerProvider) {
    instance.mPrefsManager = mPrefsManagerProvider.get();
  }

  public static void injectLocationUtils(DashBoardActivity instance,
      Provider<LocationUtils> locationUtilsProvider) {
    instance.locationUtils = locationUtilsProvider.get();
  }

  /**
   * Writes the theme helper field of DashBoardActivity; it pairs with the base injector's call of
   * the same name.
   */
  public static void injectModifyThemeColour(DashBoardActivity instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  /**
   * Assigns mDataManager from the same provider the base injector used, so two get() calls happen
   * per injectMembers.
   */
  public static void injectMDataManager(DashBoardActivity instance,
      Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectConfigPresenter(DashBoardActivity instance,
      Provider<ModulesConfigPresenter> configPresenterProvider) {
    instance.configPresenter = configPresenterProvider.get();
  }

  /**
   * The last field written by injectMembers.
   */
  public static void injectAzureRequestApi(DashBoardActivity instance,
      Provider<AzureRequestApi> azureRequestApiProvider) {
    instance.azureRequestApi = azureRequestApiProvider.get();
  }
}
