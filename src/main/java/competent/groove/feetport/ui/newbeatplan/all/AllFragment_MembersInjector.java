/*
 * Implements Dagger's MembersInjector for AllFragment. It keeps one Provider per dependency, and
 * injectMembers takes a value from each and writes it straight into the fragment's fields. The
 * base-class fields (network error handler and theme colour helper) are filled through
 * BaseFragment_MembersInjector first, then the fragment's own nine fields. The static inject
 * methods each set a single field from a provider given to them, for callers that fill fields one
 * at a time. Every target field is assigned directly, not through a setter, so each must be
 * visible from this package.
 */
package competent.groove.feetport.ui.newbeatplan.all;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.ui.beatPlan.presenter.BeatActionPresenter;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.dynamicform.presenter.TaskData;
import competent.groove.feetport.ui.newTask.presenter.CreateTaskFromContactPresenter;
import competent.groove.feetport.ui.newbeatplan.presenter.ContactsPresenter;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class AllFragment_MembersInjector implements MembersInjector<AllFragment> {
  /**
   * The instance's providers are read only inside injectMembers, so every value is fetched at
   * injection time rather than when this injector is built.
   */
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<ContactsPresenter> contactsPresenterProvider;

  private final Provider<BeatActionPresenter> beatActionPresenterProvider;

  private final Provider<CreateTaskFromContactPresenter> taskFromContactPresenterProvider;

  private final Provider<FormData> formSettingsProvider;

  private final Provider<TaskData> taskDataProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  private final Provider<CustomTapTarget> customTapTargetProvider;

  /**
   * Stores the ten providers unchanged, and no provider is called here.
   */
  public AllFragment_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<ContactsPresenter> contactsPresenterProvider,
      Provider<BeatActionPresenter> beatActionPresenterProvider,
      Provider<CreateTaskFromContactPresenter> taskFromContactPresenterProvider,
      Provider<FormData> formSettingsProvider, Provider<TaskData> taskDataProvider,
      Provider<DataManager> dataManagerProvider, Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<CustomTapTarget> customTapTargetProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.contactsPresenterProvider = contactsPresenterProvider;
    this.beatActionPresenterProvider = beatActionPresenterProvider;
    this.taskFromContactPresenterProvider = taskFromContactPresenterProvider;
    this.formSettingsProvider = formSettingsProvider;
    this.taskDataProvider = taskDataProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
    this.customTapTargetProvider = customTapTargetProvider;
  }

  /**
   * Takes the same parameters in the same order as the constructor and passes them through
   * untouched.
   */
  public static MembersInjector<AllFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<ContactsPresenter> contactsPresenterProvider,
      Provider<BeatActionPresenter> beatActionPresenterProvider,
      Provider<CreateTaskFromContactPresenter> taskFromContactPresenterProvider,
      Provider<FormData> formSettingsProvider, Provider<TaskData> taskDataProvider,
      Provider<DataManager> dataManagerProvider, Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<CustomTapTarget> customTapTargetProvider) {
    return new AllFragment_MembersInjector(networkErrorProvider, modifyThemeColourProvider, contactsPresenterProvider, beatActionPresenterProvider, taskFromContactPresenterProvider, formSettingsProvider, taskDataProvider, dataManagerProvider, prefsDataManagerProvider, customTapTargetProvider);
  }

  @Override
  public void injectMembers(AllFragment instance) {
    // A null fragment fails here with this message, before any provider is asked for a value.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Base-class fields come first, and the base injector is handed the providers themselves
    // rather than values.
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // Each of the fragment's own fields gets one get() call, in this order. If a provider throws,
    // the fields after it stay unset.
    instance.contactsPresenter = contactsPresenterProvider.get();
    instance.beatActionPresenter = beatActionPresenterProvider.get();
    instance.taskFromContactPresenter = taskFromContactPresenterProvider.get();
    instance.formSettings = formSettingsProvider.get();
    instance.taskData = taskDataProvider.get();
    // modifyThemeColourProvider is read a second time here, for this class's own modifyThemeColour
    // field, separately from the base-class field set above. Each get() call is its own request to
    // the provider.
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.dataManager = dataManagerProvider.get();
    instance.prefsDataManager = prefsDataManagerProvider.get();
    instance.customTapTarget = customTapTargetProvider.get();
  }

  /**
   * Sets only beatActionPresenter. Like the other static helpers, it calls get() once and leaves
   * every other field untouched.
   */
  public static void injectBeatActionPresenter(AllFragment instance,
      Provider<BeatActionPresenter> beatActionPresenterProvider) {
    instance.beatActionPresenter = beatActionPresenterProvider.get();
  }

  public static void injectContactsPresenter(AllFragment instance,
      Provider<ContactsPresenter> contactsPresenterProvider) {
    instance.contactsPresenter = contactsPresenterProvider.get();
  }

  public static void injectCustomTapTarget(AllFragment instance,
      Provider<CustomTapTarget> customTapTargetProvider) {
    instance.customTapTarget = customTapTargetProvider.get();
  }

  public static void injectDataManager(AllFragment instance,
      Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectFormSettings(AllFragment instance,
      Provider<FormData> formSettingsProvider) {
    instance.formSettings = formSettingsProvider.get();
  }

  public static void injectModifyThemeColour(AllFragment instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  public static void injectPrefsDataManager(AllFragment instance,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    instance.prefsDataManager = prefsDataManagerProvider.get();
  }

  public static void injectTaskData(AllFragment instance, Provider<TaskData> taskDataProvider) {
    instance.taskData = taskDataProvider.get();
  }

  public static void injectTaskFromContactPresenter(AllFragment instance,
      Provider<CreateTaskFromContactPresenter> taskFromContactPresenterProvider) {
    instance.taskFromContactPresenter = taskFromContactPresenterProvider.get();
  }
}
