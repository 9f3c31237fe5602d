/*
 * Fills the dependency fields of a SummaryFragment from twelve providers. The constructor and the
 * static create method only keep the providers, so no object is resolved until injectMembers runs.
 * That method rejects a null target and hands the network-error and theme-colour providers to the
 * base-fragment injector. It then assigns one get() result to each of eleven fields in declaration
 * order. Every call resolves the providers again, so whether fragments share objects depends only
 * on how each provider is bound.
 */
package competent.groove.feetport.ui.newTask.summary;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.ui.dynamicform.finish_fragment.presenter.FinishPresenter;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.dynamicform.presenter.RolesPermissions;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.ui.newTask.presenter.TaskTimelineMvpPresenter;
import competent.groove.feetport.utils.PiwikTracker;
import competent.groove.feetport.utils.dialogs.CustomAlerts;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SummaryFragment_MembersInjector implements MembersInjector<SummaryFragment> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<RolesPermissions> rolesPermissionsProvider;

  /**
   * Feeds the fragment field mPrefsDataManager; the assignment in injectMembers relies on that
   * exact field name.
   */
  private final Provider<PrefsDataManager> mPrefsDataManagerProvider;

  private final Provider<FormData> formDataProvider;

  private final Provider<TaskData> taskSettingsProvider;

  private final Provider<CustomTapTarget> customTapTargetProvider;

  private final Provider<FinishPresenter> mFinishPresenterProvider;

  private final Provider<TaskTimelineMvpPresenter> taskTimelinePresenterProvider;

  private final Provider<CustomAlerts> customAlertsProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<PiwikTracker> piwikTrackerProvider;

  public SummaryFragment_MembersInjector(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<RolesPermissions> rolesPermissionsProvider,
      Provider<PrefsDataManager> mPrefsDataManagerProvider,
      Provider<FormData> formDataProvider,
      Provider<TaskData> taskSettingsProvider,
      Provider<CustomTapTarget> customTapTargetProvider,
      Provider<FinishPresenter> mFinishPresenterProvider,
      Provider<TaskTimelineMvpPresenter> taskTimelinePresenterProvider,
      Provider<CustomAlerts> customAlertsProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PiwikTracker> piwikTrackerProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.rolesPermissionsProvider = rolesPermissionsProvider;
    this.mPrefsDataManagerProvider = mPrefsDataManagerProvider;
    this.formDataProvider = formDataProvider;
    this.taskSettingsProvider = taskSettingsProvider;
    this.customTapTargetProvider = customTapTargetProvider;
    this.mFinishPresenterProvider = mFinishPresenterProvider;
    this.taskTimelinePresenterProvider = taskTimelinePresenterProvider;
    this.customAlertsProvider = customAlertsProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.piwikTrackerProvider = piwikTrackerProvider;
  }

  /**
   * Static factory with the constructor's twelve parameters in the same order; it forwards them as
   * they are and validates none, so a null provider surfaces only when injectMembers uses it.
   */
  public static MembersInjector<SummaryFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<RolesPermissions> rolesPermissionsProvider,
      Provider<PrefsDataManager> mPrefsDataManagerProvider,
      Provider<FormData> formDataProvider,
      Provider<TaskData> taskSettingsProvider,
      Provider<CustomTapTarget> customTapTargetProvider,
      Provider<FinishPresenter> mFinishPresenterProvider,
      Provider<TaskTimelineMvpPresenter> taskTimelinePresenterProvider,
      Provider<CustomAlerts> customAlertsProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PiwikTracker> piwikTrackerProvider) {
    return new SummaryFragment_MembersInjector(
        networkErrorProvider,
        modifyThemeColourProvider,
        rolesPermissionsProvider,
        mPrefsDataManagerProvider,
        formDataProvider,
        taskSettingsProvider,
        customTapTargetProvider,
        mFinishPresenterProvider,
        taskTimelinePresenterProvider,
        customAlertsProvider,
        mDataManagerProvider,
        piwikTrackerProvider);
  }

  @Override
  public void injectMembers(SummaryFragment instance) {
    // The guard precedes every provider call, so passing null throws NullPointerException and
    // resolves nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled through the base-fragment injector before any of this class's
    // own fields.
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // The theme-colour provider was also handed to the base-class injector just above; this later
    // direct get() is the last write to modifyThemeColour in this method.
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.rolesPermissions = rolesPermissionsProvider.get();
    instance.mPrefsDataManager = mPrefsDataManagerProvider.get();
    instance.formData = formDataProvider.get();
    instance.taskSettings = taskSettingsProvider.get();
    instance.customTapTarget = customTapTargetProvider.get();
    // FinishPresenter here and TaskTimelineMvpPresenter on the next line come from separate
    // providers, so the fragment ends up holding both presenters side by side.
    instance.mFinishPresenter = mFinishPresenterProvider.get();
    instance.taskTimelinePresenter = taskTimelinePresenterProvider.get();
    instance.customAlerts = customAlertsProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
    // Last assignment; if any earlier get() throws, this field and any others not yet reached stay
    // unset, since nothing is undone.
    instance.piwikTracker = piwikTrackerProvider.get();
  }
}
