/*
 * Fills a ThisMonthFragment's dependency fields from Dagger providers. The constructor, or the
 * create factory, stores eight providers. injectMembers first delegates the network-error and
 * theme fields to BaseFragment_MembersInjector, then calls get() on each remaining provider and
 * assigns the result to the fragment. The static inject methods set one field each from a provider
 * passed in, for injecting single fields without an injector instance.
 */
package competent.groove.feetport.ui.newbeatplan.connected;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.utils.NetworkError;
import competent.groove.feetport.ui.base.BaseFragment_MembersInjector;
import competent.groove.feetport.ui.beatPlan.presenter.BeatActionPresenter;
import competent.groove.feetport.ui.newTask.presenter.CreateTaskFromContactPresenter;
import competent.groove.feetport.ui.newbeatplan.presenter.ContactsPresenter;
import competent.groove.feetport.utils.taptargets.CustomTapTarget;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class ThisMonthFragment_MembersInjector implements MembersInjector<ThisMonthFragment> {
  /**
   * Only ever handed on to the base-class injector; no ThisMonthFragment field is set from it
   * directly.
   */
  private final Provider<NetworkError> networkErrorProvider;

  /**
   * Serves two places: the base-class injector receives it, and injectMembers also calls get() on
   * it for the fragment's own modifyThemeColour field.
   */
  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<ContactsPresenter> contactsPresenterProvider;

  private final Provider<BeatActionPresenter> beatActionPresenterProvider;

  private final Provider<CreateTaskFromContactPresenter> taskFromContactPresenterProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  private final Provider<CustomTapTarget> customTapTargetProvider;

  /**
   * The providers are stored unchanged, with no null checks.
   */
  public ThisMonthFragment_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<ContactsPresenter> contactsPresenterProvider,
      Provider<BeatActionPresenter> beatActionPresenterProvider,
      Provider<CreateTaskFromContactPresenter> taskFromContactPresenterProvider,
      Provider<DataManager> dataManagerProvider, Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<CustomTapTarget> customTapTargetProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.contactsPresenterProvider = contactsPresenterProvider;
    this.beatActionPresenterProvider = beatActionPresenterProvider;
    this.taskFromContactPresenterProvider = taskFromContactPresenterProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
    this.customTapTargetProvider = customTapTargetProvider;
  }

  /**
   * Equivalent to the constructor. Here prefsDataManagerProvider precedes customTapTargetProvider,
   * the opposite order from LastWeekFragment_MembersInjector. The distinct Provider type arguments
   * stop a mixed-up call from compiling.
   */
  public static MembersInjector<ThisMonthFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<ContactsPresenter> contactsPresenterProvider,
      Provider<BeatActionPresenter> beatActionPresenterProvider,
      Provider<CreateTaskFromContactPresenter> taskFromContactPresenterProvider,
      Provider<DataManager> dataManagerProvider, Provider<PrefsDataManager> prefsDataManagerProvider,
      Provider<CustomTapTarget> customTapTargetProvider) {
    return new ThisMonthFragment_MembersInjector(networkErrorProvider, modifyThemeColourProvider,
        contactsPresenterProvider, beatActionPresenterProvider, taskFromContactPresenterProvider,
        dataManagerProvider, prefsDataManagerProvider, customTapTargetProvider);
  }

  @Override
  public void injectMembers(ThisMonthFragment instance) {
    // Checked before anything else, so a null fragment fails here with this message and no
    // provider is consulted.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // The base-class fields are set first, and the fragment's own fields follow.
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // Every injection calls get() again. Whether the fragment receives a shared or a fresh
    // presenter depends on the binding's scope in the Dagger component.
    instance.contactsPresenter = contactsPresenterProvider.get();
    instance.beatActionPresenter = beatActionPresenterProvider.get();
    instance.taskFromContactPresenter = taskFromContactPresenterProvider.get();
    // Assigns the fragment's own modifyThemeColour field with a separate get() on the provider
    // already passed to the base-class injector.
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.dataManager = dataManagerProvider.get();
    // Here prefsDataManager is assigned before customTapTarget, the reverse of
    // LastWeekFragment_MembersInjector; no dependency between the two is visible in this code.
    instance.prefsDataManager = prefsDataManagerProvider.get();
    instance.customTapTarget = customTapTargetProvider.get();
  }

  /**
   * Sets contactsPresenter alone and leaves every other field as it was; each static inject method
   * that follows works the same way for its own field.
   */
  public static void injectContactsPresenter(ThisMonthFragment instance,
      Provider<ContactsPresenter> contactsPresenterProvider) {
    instance.contactsPresenter = contactsPresenterProvider.get();
  }

  public static void injectBeatActionPresenter(ThisMonthFragment instance,
      Provider<BeatActionPresenter> beatActionPresenterProvider) {
    instance.beatActionPresenter = beatActionPresenterProvider.get();
  }

  public static void injectTaskFromContactPresenter(ThisMonthFragment instance,
      Provider<CreateTaskFromContactPresenter> taskFromContactPresenterProvider) {
    instance.taskFromContactPresenter = taskFromContactPresenterProvider.get();
  }

  /**
   * Assigns the same field injectMembers sets after the base-class step, but does not call
   * BaseFragment_MembersInjector.
   */
  public static void injectModifyThemeColour(ThisMonthFragment instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  public static void injectDataManager(ThisMonthFragment instance,
      Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectPrefsDataManager(ThisMonthFragment instance,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    instance.prefsDataManager = prefsDataManagerProvider.get();
  }

  /**
   * Each call makes a fresh get(), so using it after injectMembers overwrites the value assigned
   * there.
   */
  public static void injectCustomTapTarget(ThisMonthFragment instance,
      Provider<CustomTapTarget> customTapTargetProvider) {
    instance.customTapTarget = customTapTargetProvider.get();
  }
}
