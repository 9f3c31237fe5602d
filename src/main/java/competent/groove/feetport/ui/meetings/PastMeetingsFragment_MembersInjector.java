/*
 * Fills the dependency fields of a PastMeetingsFragment from ten providers that it holds from
 * construction. The constructor and create only store the providers, so nothing is fetched until
 * injectMembers runs. injectMembers rejects a null fragment, passes the network-error and
 * theme-colour providers to the base fragment's injector, and then calls get on each remaining
 * provider to assign that field. The static inject methods do the same for a single field, taking
 * the provider as an argument so they can be used without an injector instance.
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
import competent.groove.feetport.ui.tasklist.presenter.TaskMvpPresenter;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Holds only final provider references, so one injector can fill any number of fragments. get is
 * called again for each fragment, so whether two fragments share an object depends on how each
 * provider is scoped.
 */
public final class PastMeetingsFragment_MembersInjector implements MembersInjector<PastMeetingsFragment> {
  /**
   * Used only through the base fragment's injector; no field of this class is assigned from it
   * directly.
   */
  private final Provider<NetworkError> networkErrorProvider;

  /**
   * Used twice per injection: it is handed to the base injector, and its get result is also
   * assigned to this fragment's modifyThemeColour field.
   */
  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<UpcomingMeetings> upcomingMeetingsProvider;

  /**
   * Feeds the mPresenter field, which is typed as TaskMvpPresenter.
   */
  private final Provider<TaskMvpPresenter> mPresenterProvider;

  private final Provider<CustomTapTarget> customTapTargetProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  /**
   * Feeds the formSettings field; the provider takes its name from the field, not from the
   * FormData type.
   */
  private final Provider<FormData> formSettingsProvider;

  private final Provider<TaskData> taskDataProvider;

  private final Provider<FinishPresenter> mFinishPresenterProvider;

  /**
   * Stores the providers in the given order without calling any of them, so the dependencies
   * behind them are not created here. A null provider is not rejected at this point and only fails
   * when injection calls get on it.
   */
  public PastMeetingsFragment_MembersInjector(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<UpcomingMeetings> upcomingMeetingsProvider,
      Provider<TaskMvpPresenter> mPresenterProvider,
      Provider<CustomTapTarget> customTapTargetProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<FormData> formSettingsProvider,
      Provider<TaskData> taskDataProvider,
      Provider<FinishPresenter> mFinishPresenterProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.upcomingMeetingsProvider = upcomingMeetingsProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.customTapTargetProvider = customTapTargetProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
    this.formSettingsProvider = formSettingsProvider;
    this.taskDataProvider = taskDataProvider;
    this.mFinishPresenterProvider = mFinishPresenterProvider;
  }

  /**
   * Takes the same arguments in the same order as the constructor and returns the injector typed
   * as the MembersInjector interface.
   */
  public static MembersInjector<PastMeetingsFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<UpcomingMeetings> upcomingMeetingsProvider,
      Provider<TaskMvpPresenter> mPresenterProvider,
      Provider<CustomTapTarget> customTapTargetProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<FormData> formSettingsProvider,
      Provider<TaskData> taskDataProvider,
      Provider<FinishPresenter> mFinishPresenterProvider) {
    return new PastMeetingsFragment_MembersInjector(
        networkErrorProvider, modifyThemeColourProvider, upcomingMeetingsProvider, mPresenterProvider, customTapTargetProvider, dataManagerProvider, prefsDataManagerProvider, formSettingsProvider, taskDataProvider, mFinishPresenterProvider);
  }

  /**
   * Single-field injection: it calls get once and assigns the result, leaving every other field of
   * the fragment as it was.
   */
  public static void injectCustomTapTarget(PastMeetingsFragment instance,
      Provider<CustomTapTarget> customTapTargetProvider) {
    instance.customTapTarget = customTapTargetProvider.get();
  }

  /**
   * Like the other single-field methods, this calls get on the provider it is given, not on a
   * stored one, so it works without an injector instance.
   */
  public static void injectDataManager(PastMeetingsFragment instance,
      Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectFormSettings(PastMeetingsFragment instance,
      Provider<FormData> formSettingsProvider) {
    instance.formSettings = formSettingsProvider.get();
  }

  public static void injectMFinishPresenter(PastMeetingsFragment instance,
      Provider<FinishPresenter> mFinishPresenterProvider) {
    instance.mFinishPresenter = mFinishPresenterProvider.get();
  }

  public static void injectMPresenter(PastMeetingsFragment instance,
      Provider<TaskMvpPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectModifyThemeColour(PastMeetingsFragment instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  public static void injectPrefsDataManager(PastMeetingsFragment instance,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    instance.prefsDataManager = prefsDataManagerProvider.get();
  }

  public static void injectTaskData(PastMeetingsFragment instance,
      Provider<TaskData> taskDataProvider) {
    instance.taskData = taskDataProvider.get();
  }

  public static void injectUpcomingMeetings(PastMeetingsFragment instance,
      Provider<UpcomingMeetings> upcomingMeetingsProvider) {
    instance.upcomingMeetings = upcomingMeetingsProvider.get();
  }

  @Override
  public void injectMembers(PastMeetingsFragment instance) {
    // Throws a NullPointerException with this message before any provider is touched, so injecting
    // a null fragment has no provider side effects.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Base-class members are handled first, before the fragment's own fields are assigned.
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // Each subclass field gets exactly one get call per injection, in this fixed order.
    instance.upcomingMeetings = upcomingMeetingsProvider.get();
    instance.mPresenter = mPresenterProvider.get();
    // This is a separate get call on the theme-colour provider, made after the base injector has
    // already been given that same provider.
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.customTapTarget = customTapTargetProvider.get();
    instance.dataManager = dataManagerProvider.get();
    instance.prefsDataManager = prefsDataManagerProvider.get();
    instance.formSettings = formSettingsProvider.get();
    instance.taskData = taskDataProvider.get();
    // The finish presenter is assigned last; after this line all nine subclass fields listed here
    // hold provider results.
    instance.mFinishPresenter = mFinishPresenterProvider.get();
  }
}
