/*
 * Fills the dependency fields of an ActivityNewFragment from twelve Dagger providers held by this
 * injector. The constructor and the static create factory only store the providers and call none
 * of them. injectMembers does the fetching: it first hands the network-error and theme providers
 * to BaseFragment_MembersInjector for the base-class fields, then calls get() on each remaining
 * provider and writes the result straight into the fragment's fields. The static inject* helpers
 * each set one field from a provider, for callers that need a single field rather than the whole
 * set.
 */
package competent.groove.feetport.ui.newTask.form;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.exifInfo.WriteExifData;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.audio.presenter.AudioPresenter;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.ui.dynamicform.activity.presenter.ActivityPresenter;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.dynamicform.presenter.RolesPermissions;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.utils.dialogs.CustomAlerts;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Keeps providers rather than objects, so the same injector can fill several fragment instances
 * and each fill makes fresh get() calls.
 */
public final class ActivityNewFragment_MembersInjector implements MembersInjector<ActivityNewFragment> {
  /**
   * Passed on to the base-class helper as a provider, not a value, so that helper decides when
   * get() runs.
   */
  private final Provider<NetworkError> networkErrorProvider;

  /**
   * Used twice per injection: once through the base-class helper and once directly in
   * injectMembers.
   */
  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<ActivityPresenter> activityPresenterProvider;

  private final Provider<FormData> formDataProvider;

  private final Provider<CustomTapTarget> customTapTargetProvider;

  private final Provider<TaskData> taskDataProvider;

  private final Provider<WriteExifData> exifDataProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  private final Provider<RolesPermissions> rolesPermissionsProvider;

  private final Provider<CustomAlerts> customAlertsProvider;

  private final Provider<AudioPresenter> audioPresenterProvider;

  /**
   * Assigns the providers and nothing else, so building the injector creates no dependencies yet.
   * Every parameter has a distinct type, so swapping two arguments fails to compile instead of
   * wiring a field to the wrong provider.
   */
  public ActivityNewFragment_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<ActivityPresenter> activityPresenterProvider,
      Provider<FormData> formDataProvider, Provider<CustomTapTarget> customTapTargetProvider,
      Provider<TaskData> taskDataProvider, Provider<WriteExifData> exifDataProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<RolesPermissions> rolesPermissionsProvider,
      Provider<CustomAlerts> customAlertsProvider,
      Provider<AudioPresenter> audioPresenterProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.activityPresenterProvider = activityPresenterProvider;
    this.formDataProvider = formDataProvider;
    this.customTapTargetProvider = customTapTargetProvider;
    this.taskDataProvider = taskDataProvider;
    this.exifDataProvider = exifDataProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
    this.rolesPermissionsProvider = rolesPermissionsProvider;
    this.customAlertsProvider = customAlertsProvider;
    this.audioPresenterProvider = audioPresenterProvider;
  }

  /**
   * Static factory with the same parameters and order as the constructor, returned as the
   * MembersInjector interface so callers need not name this class.
   */
  public static MembersInjector<ActivityNewFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<ActivityPresenter> activityPresenterProvider,
      Provider<FormData> formDataProvider, Provider<CustomTapTarget> customTapTargetProvider,
      Provider<TaskData> taskDataProvider, Provider<WriteExifData> exifDataProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<RolesPermissions> rolesPermissionsProvider,
      Provider<CustomAlerts> customAlertsProvider,
      Provider<AudioPresenter> audioPresenterProvider) {
    return new ActivityNewFragment_MembersInjector(networkErrorProvider,
        modifyThemeColourProvider, activityPresenterProvider, formDataProvider,
        customTapTargetProvider, taskDataProvider, exifDataProvider, mDataManagerProvider,
        prefsDataManagerProvider, rolesPermissionsProvider, customAlertsProvider,
        audioPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityNewFragment instance) {
    // Rejects a null fragment before any provider is called, so a null target never triggers
    // object creation.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set before the subclass fields below, so those later get() calls
    // already run with the base fields in place.
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // Each get() runs once per injection, in this order. If one throws, the fields after it keep
    // their previous values, which are null on a fresh fragment.
    instance.activityPresenter = activityPresenterProvider.get();
    instance.formData = formDataProvider.get();
    instance.customTapTarget = customTapTargetProvider.get();
    instance.taskData = taskDataProvider.get();
    instance.exifData = exifDataProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
    instance.prefsDataManager = prefsDataManagerProvider.get();
    // rolesPermissions and customAlerts are set only by this injector's full pass or its static
    // helpers; the base-class step does not touch them.
    instance.rolesPermissions = rolesPermissionsProvider.get();
    instance.customAlerts = customAlertsProvider.get();
    instance.audioPresenter = audioPresenterProvider.get();
    // Reads from the same provider already given to the base-class helper above. Whether the two
    // get() calls return one shared object depends on how that provider is scoped.
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  /**
   * Sets only activityPresenter, calling get() once. The fragment must not be null, since there is
   * no check here as in injectMembers.
   */
  public static void injectActivityPresenter(ActivityNewFragment instance,
      Provider<ActivityPresenter> activityPresenterProvider) {
    instance.activityPresenter = activityPresenterProvider.get();
  }

  public static void injectFormData(ActivityNewFragment instance,
      Provider<FormData> formDataProvider) {
    instance.formData = formDataProvider.get();
  }

  public static void injectCustomTapTarget(ActivityNewFragment instance,
      Provider<CustomTapTarget> customTapTargetProvider) {
    instance.customTapTarget = customTapTargetProvider.get();
  }

  public static void injectTaskData(ActivityNewFragment instance,
      Provider<TaskData> taskDataProvider) {
    instance.taskData = taskDataProvider.get();
  }

  public static void injectExifData(ActivityNewFragment instance,
      Provider<WriteExifData> exifDataProvider) {
    instance.exifData = exifDataProvider.get();
  }

  /**
   * The m prefix is kept in the helper name so it matches the field mDataManager it writes.
   */
  public static void injectMDataManager(ActivityNewFragment instance,
      Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectPrefsDataManager(ActivityNewFragment instance,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    instance.prefsDataManager = prefsDataManagerProvider.get();
  }

  public static void injectRolesPermissions(ActivityNewFragment instance,
      Provider<RolesPermissions> rolesPermissionsProvider) {
    instance.rolesPermissions = rolesPermissionsProvider.get();
  }

  public static void injectCustomAlerts(ActivityNewFragment instance,
      Provider<CustomAlerts> customAlertsProvider) {
    instance.customAlerts = customAlertsProvider.get();
  }

  /**
   * Last of the single-field helpers; there is none here for modifyThemeColour, which
   * injectMembers alone sets on this fragment.
   */
  public static void injectAudioPresenter(ActivityNewFragment instance,
      Provider<AudioPresenter> audioPresenterProvider) {
    instance.audioPresenter = audioPresenterProvider.get();
  }
}
