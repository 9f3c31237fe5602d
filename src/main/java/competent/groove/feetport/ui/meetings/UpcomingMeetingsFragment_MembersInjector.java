/*
 * Fills the dependency fields of an UpcomingMeetingsFragment from nine providers that it holds
 * from construction. The constructor and create only store the providers, so nothing is fetched
 * before injectMembers. injectMembers rejects a null fragment, passes the network-error and
 * theme-colour providers to the base fragment's injector, and then calls get once per remaining
 * field. The static inject methods each set a single field from a provider passed in, without
 * needing an injector instance.
 */
package competent.groove.feetport.ui.meetings;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.ui.dynamicform.finish_fragment.presenter.FinishPresenter;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.ui.meetings.controller.UpcomingMeetings;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Holds only final provider references, so one injector can fill many fragments. Whether those
 * fragments share objects depends on how each provider is scoped, since get is called for each
 * one.
 */
public final class UpcomingMeetingsFragment_MembersInjector implements MembersInjector<UpcomingMeetingsFragment> {
  /**
   * Reaches the fragment only through the base fragment's injector.
   */
  private final Provider<NetworkError> networkErrorProvider;

  /**
   * Handed to the base injector and also read directly for this fragment's own modifyThemeColour
   * field, so each injection uses it twice.
   */
  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<UpcomingMeetings> upcomingMeetingsProvider;

  private final Provider<TaskData> taskDataProvider;

  private final Provider<CustomTapTarget> customTapTargetProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  /**
   * Feeds the formSettings field, which is typed as FormData.
   */
  private final Provider<FormData> formSettingsProvider;

  private final Provider<FinishPresenter> mFinishPresenterProvider;

  /**
   * Stores the providers in the given order and calls none of them. A null provider is accepted
   * here and only fails when get is called during injection.
   */
  public UpcomingMeetingsFragment_MembersInjector(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<UpcomingMeetings> upcomingMeetingsProvider,
      Provider<TaskData> taskDataProvider,
      Provider<CustomTapTarget> customTapTargetProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<FormData> formSettingsProvider,
      Provider<FinishPresenter> mFinishPresenterProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.upcomingMeetingsProvider = upcomingMeetingsProvider;
    this.taskDataProvider = taskDataProvider;
    this.customTapTargetProvider = customTapTargetProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
    this.formSettingsProvider = formSettingsProvider;
    this.mFinishPresenterProvider = mFinishPresenterProvider;
  }

  /**
   * Takes the same arguments in the same order as the constructor and returns the injector typed
   * as the MembersInjector interface.
   */
  public static MembersInjector<UpcomingMeetingsFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<UpcomingMeetings> upcomingMeetingsProvider,
      Provider<TaskData> taskDataProvider,
      Provider<CustomTapTarget> customTapTargetProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<FormData> formSettingsProvider,
      Provider<FinishPresenter> mFinishPresenterProvider) {
    return new UpcomingMeetingsFragment_MembersInjector(
        networkErrorProvider, modifyThemeColourProvider, upcomingMeetingsProvider, taskDataProvider, customTapTargetProvider, dataManagerProvider, prefsDataManagerProvider, formSettingsProvider, mFinishPresenterProvider);
  }

  /**
   * Single-field injection: one get call, one assignment, and no other field is touched.
   */
  public static void injectCustomTapTarget(UpcomingMeetingsFragment instance,
      Provider<CustomTapTarget> customTapTargetProvider) {
    instance.customTapTarget = customTapTargetProvider.get();
  }

  public static void injectDataManager(UpcomingMeetingsFragment instance,
      Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectFormSettings(UpcomingMeetingsFragment instance,
      Provider<FormData> formSettingsProvider) {
    instance.formSettings = formSettingsProvider.get();
  }

  public static void injectMFinishPresenter(UpcomingMeetingsFragment instance,
      Provider<FinishPresenter> mFinishPresenterProvider) {
    instance.mFinishPresenter = mFinishPresenterProvider.get();
  }

  public static void injectModifyThemeColour(UpcomingMeetingsFragment instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  public static void injectPrefsDataManager(UpcomingMeetingsFragment instance,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    instance.prefsDataManager = prefsDataManagerProvider.get();
  }

  public static void injectTaskData(UpcomingMeetingsFragment instance,
      Provider<TaskData> taskDataProvider) {
    instance.taskData = taskDataProvider.get();
  }

  public static void injectUpcomingMeetings(UpcomingMeetingsFragment instance,
      Provider<UpcomingMeetings> upcomingMeetingsProvider) {
    instance.upcomingMeetings = upcomingMeetingsProvider.get();
  }

  @Override
  public void injectMembers(UpcomingMeetingsFragment instance) {
    // Throws a NullPointerException with this message before any provider is used.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Base-class members are handled before the fragment's own fields.
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // Each of the eight fields below gets one get call per injection. Unlike the past-meetings
    // injector, there is no presenter field here.
    instance.upcomingMeetings = upcomingMeetingsProvider.get();
    instance.taskData = taskDataProvider.get();
    // This is a separate get call on the same theme-colour provider already given to the base
    // injector above.
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.customTapTarget = customTapTargetProvider.get();
    instance.dataManager = dataManagerProvider.get();
    instance.prefsDataManager = prefsDataManagerProvider.get();
    instance.formSettings = formSettingsProvider.get();
    instance.mFinishPresenter = mFinishPresenterProvider.get();
  }
}
