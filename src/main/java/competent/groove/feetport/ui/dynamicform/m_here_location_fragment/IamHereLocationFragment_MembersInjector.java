/*
 * Fills IamHereLocationFragment's dependencies from ten providers. injectMembers first sets the
 * base fragment's network error and theme colour fields through BaseFragment_MembersInjector's
 * static helpers. It then assigns the fragment's own fields directly: alerts, tap targets, a
 * FinishPresenter, both data managers, task and form data, and a tracker. Last, it assigns
 * modifyThemeColour once more from the same provider. The static inject methods each set a single
 * field, for callers that inject members one at a time. Direct assignment means these fields must
 * be reachable from this package.
 */
package competent.groove.feetport.ui.dynamicform.m_here_location_fragment;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.ui.dynamicform.finish_fragment.presenter.FinishPresenter;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.utils.PiwikTracker;
import competent.groove.feetport.utils.dialogs.CustomAlerts;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IamHereLocationFragment_MembersInjector implements MembersInjector<IamHereLocationFragment> {
  /**
   * networkErrorProvider is used only through the base fragment's injector.
   * modifyThemeColourProvider is used there and is also read again at the end of injectMembers.
   */
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<CustomAlerts> customAlertsProvider;

  private final Provider<CustomTapTarget> customTapTargetProvider;

  private final Provider<FinishPresenter> mFinishPresenterProvider;

  private final Provider<PrefsDataManager> mPrefsDataManagerProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<TaskData> taskSettingsProvider;

  private final Provider<FormData> formDataProvider;

  private final Provider<PiwikTracker> piwikTrackerProvider;

  /**
   * Stores the providers only; no dependency is obtained until injectMembers or a static inject
   * method runs.
   */
  public IamHereLocationFragment_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<CustomAlerts> customAlertsProvider, Provider<CustomTapTarget> customTapTargetProvider,
      Provider<FinishPresenter> mFinishPresenterProvider,
      Provider<PrefsDataManager> mPrefsDataManagerProvider,
      Provider<DataManager> mDataManagerProvider, Provider<TaskData> taskSettingsProvider,
      Provider<FormData> formDataProvider, Provider<PiwikTracker> piwikTrackerProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.customAlertsProvider = customAlertsProvider;
    this.customTapTargetProvider = customTapTargetProvider;
    this.mFinishPresenterProvider = mFinishPresenterProvider;
    this.mPrefsDataManagerProvider = mPrefsDataManagerProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.taskSettingsProvider = taskSettingsProvider;
    this.formDataProvider = formDataProvider;
    this.piwikTrackerProvider = piwikTrackerProvider;
  }

  public static MembersInjector<IamHereLocationFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<CustomAlerts> customAlertsProvider, Provider<CustomTapTarget> customTapTargetProvider,
      Provider<FinishPresenter> mFinishPresenterProvider,
      Provider<PrefsDataManager> mPrefsDataManagerProvider,
      Provider<DataManager> mDataManagerProvider, Provider<TaskData> taskSettingsProvider,
      Provider<FormData> formDataProvider, Provider<PiwikTracker> piwikTrackerProvider) {
    return new IamHereLocationFragment_MembersInjector(networkErrorProvider, modifyThemeColourProvider, customAlertsProvider, customTapTargetProvider, mFinishPresenterProvider, mPrefsDataManagerProvider, mDataManagerProvider, taskSettingsProvider, formDataProvider, piwikTrackerProvider);
  }

  @Override
  public void injectMembers(IamHereLocationFragment instance) {
    // A null fragment fails at once with a NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fields are set first. The provider itself is passed to the helper, not a
    // value already obtained.
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    instance.customAlerts = customAlertsProvider.get();
    instance.customTapTarget = customTapTargetProvider.get();
    // Each get() here is a separate call. Whether this fragment shares its FinishPresenter, data
    // managers, or task and form data with other screens depends on how those providers are
    // scoped.
    instance.mFinishPresenter = mFinishPresenterProvider.get();
    instance.mPrefsDataManager = mPrefsDataManagerProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
    instance.taskSettings = taskSettingsProvider.get();
    instance.formData = formDataProvider.get();
    instance.piwikTracker = piwikTrackerProvider.get();
    // This direct assignment comes after the base-class call and uses a second get() from the same
    // provider, so the fragment's modifyThemeColour field ends up holding the value from this
    // call.
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  /**
   * Each single-field setter reads its provider once and overwrites only that field. None of them
   * checks for null, so a null instance throws on the assignment.
   */
  public static void injectCustomAlerts(IamHereLocationFragment instance,
      Provider<CustomAlerts> customAlertsProvider) {
    instance.customAlerts = customAlertsProvider.get();
  }

  public static void injectCustomTapTarget(IamHereLocationFragment instance,
      Provider<CustomTapTarget> customTapTargetProvider) {
    instance.customTapTarget = customTapTargetProvider.get();
  }

  public static void injectMFinishPresenter(IamHereLocationFragment instance,
      Provider<FinishPresenter> mFinishPresenterProvider) {
    instance.mFinishPresenter = mFinishPresenterProvider.get();
  }

  public static void injectMPrefsDataManager(IamHereLocationFragment instance,
      Provider<PrefsDataManager> mPrefsDataManagerProvider) {
    instance.mPrefsDataManager = mPrefsDataManagerProvider.get();
  }

  public static void injectMDataManager(IamHereLocationFragment instance,
      Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectTaskSettings(IamHereLocationFragment instance,
      Provider<TaskData> taskSettingsProvider) {
    instance.taskSettings = taskSettingsProvider.get();
  }

  public static void injectFormData(IamHereLocationFragment instance,
      Provider<FormData> formDataProvider) {
    instance.formData = formDataProvider.get();
  }

  public static void injectPiwikTracker(IamHereLocationFragment instance,
      Provider<PiwikTracker> piwikTrackerProvider) {
    instance.piwikTracker = piwikTrackerProvider.get();
  }

  public static void injectModifyThemeColour(IamHereLocationFragment instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }
}
