/*
 * Fills the dependency fields of a CreateSummaryFragment from twelve javax.inject providers. The
 * constructor and the static create method only store the providers, so building the injector
 * resolves nothing. When injectMembers runs, it rejects a null target and gives the network-error
 * and theme-colour providers to the base-fragment injector. It then calls get() once for each
 * remaining field, in declaration order. Each call of injectMembers resolves every provider again,
 * so whether objects are shared across calls or fragments depends only on the providers' own
 * bindings.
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
import competent.groove.feetport.ui.scheduler.presenter.SchedulerFragmentPresenter;
import competent.groove.feetport.utils.PiwikTracker;
import competent.groove.feetport.utils.dialogs.CustomAlerts;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateSummaryFragment_MembersInjector implements MembersInjector<CreateSummaryFragment> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<RolesPermissions> rolesPermissionsProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  private final Provider<FormData> formDataProvider;

  private final Provider<TaskData> taskSettingsProvider;

  private final Provider<CustomTapTarget> customTapTargetProvider;

  private final Provider<FinishPresenter> mFinishPresenterProvider;

  private final Provider<CustomAlerts> customAlertsProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<PiwikTracker> piwikTrackerProvider;

  /**
   * Supplies a SchedulerFragmentPresenter into the field mPresenter, kept apart from the
   * FinishPresenter that comes from mFinishPresenterProvider; the fragment holds both.
   */
  private final Provider<SchedulerFragmentPresenter> mPresenterProvider;

  public CreateSummaryFragment_MembersInjector(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<RolesPermissions> rolesPermissionsProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<FormData> formDataProvider,
      Provider<TaskData> taskSettingsProvider,
      Provider<CustomTapTarget> customTapTargetProvider,
      Provider<FinishPresenter> mFinishPresenterProvider,
      Provider<CustomAlerts> customAlertsProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PiwikTracker> piwikTrackerProvider,
      Provider<SchedulerFragmentPresenter> mPresenterProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.rolesPermissionsProvider = rolesPermissionsProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
    this.formDataProvider = formDataProvider;
    this.taskSettingsProvider = taskSettingsProvider;
    this.customTapTargetProvider = customTapTargetProvider;
    this.mFinishPresenterProvider = mFinishPresenterProvider;
    this.customAlertsProvider = customAlertsProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.piwikTrackerProvider = piwikTrackerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory equivalent to the constructor; it forwards the twelve providers unchanged and
   * adds no validation, so a null provider is noticed only when injectMembers reaches it.
   */
  public static MembersInjector<CreateSummaryFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<RolesPermissions> rolesPermissionsProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<FormData> formDataProvider,
      Provider<TaskData> taskSettingsProvider,
      Provider<CustomTapTarget> customTapTargetProvider,
      Provider<FinishPresenter> mFinishPresenterProvider,
      Provider<CustomAlerts> customAlertsProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PiwikTracker> piwikTrackerProvider,
      Provider<SchedulerFragmentPresenter> mPresenterProvider) {
    return new CreateSummaryFragment_MembersInjector(
        networkErrorProvider,
        modifyThemeColourProvider,
        rolesPermissionsProvider,
        prefsDataManagerProvider,
        formDataProvider,
        taskSettingsProvider,
        customTapTargetProvider,
        mFinishPresenterProvider,
        customAlertsProvider,
        mDataManagerProvider,
        piwikTrackerProvider,
        mPresenterProvider);
  }

  @Override
  public void injectMembers(CreateSummaryFragment instance) {
    // Checked before any provider is touched, so a null target throws and no get() call is made.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-fragment injection runs first, so the inherited fields are set before this class's own
    // fields.
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // The same theme-colour provider was just passed to the base-class injector; this separate
    // get() comes later, so its result is what modifyThemeColour holds when the method returns.
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.rolesPermissions = rolesPermissionsProvider.get();
    instance.prefsDataManager = prefsDataManagerProvider.get();
    instance.formData = formDataProvider.get();
    instance.taskSettings = taskSettingsProvider.get();
    instance.customTapTarget = customTapTargetProvider.get();
    // Two presenters are resolved in this method, FinishPresenter here and
    // SchedulerFragmentPresenter last, each from its own provider.
    instance.mFinishPresenter = mFinishPresenterProvider.get();
    instance.customAlerts = customAlertsProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
    instance.piwikTracker = piwikTrackerProvider.get();
    // Last assignment; if any earlier get() throws, this field and the others after that point
    // stay unset, since the method undoes nothing.
    instance.mPresenter = mPresenterProvider.get();
  }
}
