/*
 * Fills a LastWeekFragment's dependency fields from Dagger providers. Eight providers are captured
 * when the injector is built, either directly or through create. injectMembers then pulls values
 * from them and writes them into the fragment. It fills the base-class fields first through
 * BaseFragment_MembersInjector, then the fragment's own presenters, data managers and tap-target
 * helper. The static inject methods each set a single field from a provider passed in, without
 * needing an injector instance.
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

public final class LastWeekFragment_MembersInjector implements MembersInjector<LastWeekFragment> {
  /**
   * Used only by being handed to the base-class injector; no field of LastWeekFragment is assigned
   * from it directly.
   */
  private final Provider<NetworkError> networkErrorProvider;

  /**
   * Used twice: it is passed to the base-class injector, and get() is also called on it for the
   * fragment's own modifyThemeColour field.
   */
  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<ContactsPresenter> contactsPresenterProvider;

  private final Provider<BeatActionPresenter> beatActionPresenterProvider;

  private final Provider<CreateTaskFromContactPresenter> taskFromContactPresenterProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CustomTapTarget> customTapTargetProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  /**
   * The providers are stored as given; none is checked for null here.
   */
  public LastWeekFragment_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<ContactsPresenter> contactsPresenterProvider,
      Provider<BeatActionPresenter> beatActionPresenterProvider,
      Provider<CreateTaskFromContactPresenter> taskFromContactPresenterProvider,
      Provider<DataManager> dataManagerProvider, Provider<CustomTapTarget> customTapTargetProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    this.networkErrorProvider = networkErrorProvider;
    this.modifyThemeColourProvider = modifyThemeColourProvider;
    this.contactsPresenterProvider = contactsPresenterProvider;
    this.beatActionPresenterProvider = beatActionPresenterProvider;
    this.taskFromContactPresenterProvider = taskFromContactPresenterProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.customTapTargetProvider = customTapTargetProvider;
    this.prefsDataManagerProvider = prefsDataManagerProvider;
  }

  /**
   * Builds the same injector as the constructor. The arguments are positional:
   * customTapTargetProvider comes before prefsDataManagerProvider here, the reverse of
   * ThisMonthFragment_MembersInjector. Because every Provider has a distinct type argument, a
   * swapped call does not compile.
   */
  public static MembersInjector<LastWeekFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<ContactsPresenter> contactsPresenterProvider,
      Provider<BeatActionPresenter> beatActionPresenterProvider,
      Provider<CreateTaskFromContactPresenter> taskFromContactPresenterProvider,
      Provider<DataManager> dataManagerProvider, Provider<CustomTapTarget> customTapTargetProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    return new LastWeekFragment_MembersInjector(networkErrorProvider, modifyThemeColourProvider,
        contactsPresenterProvider, beatActionPresenterProvider, taskFromContactPresenterProvider,
        dataManagerProvider, customTapTargetProvider, prefsDataManagerProvider);
  }

  @Override
  public void injectMembers(LastWeekFragment instance) {
    // Runs first, so a null fragment fails with this message before any provider is asked for a
    // value.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Base-class fields are filled before the subclass fields, so the fragment's own members are
    // assigned last.
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // Each get() runs on every injection. Whether repeated injections share one object depends on
    // how the binding is scoped in the Dagger component.
    instance.contactsPresenter = contactsPresenterProvider.get();
    instance.beatActionPresenter = beatActionPresenterProvider.get();
    instance.taskFromContactPresenter = taskFromContactPresenterProvider.get();
    // Fills the fragment's modifyThemeColour field with its own get() call on the same provider
    // given to the base-class step above.
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.dataManager = dataManagerProvider.get();
    instance.customTapTarget = customTapTargetProvider.get();
    instance.prefsDataManager = prefsDataManagerProvider.get();
  }

  /**
   * Sets only contactsPresenter and leaves every other field unchanged; each static inject method
   * below follows this one-field pattern.
   */
  public static void injectContactsPresenter(LastWeekFragment instance,
      Provider<ContactsPresenter> contactsPresenterProvider) {
    instance.contactsPresenter = contactsPresenterProvider.get();
  }

  public static void injectBeatActionPresenter(LastWeekFragment instance,
      Provider<BeatActionPresenter> beatActionPresenterProvider) {
    instance.beatActionPresenter = beatActionPresenterProvider.get();
  }

  public static void injectTaskFromContactPresenter(LastWeekFragment instance,
      Provider<CreateTaskFromContactPresenter> taskFromContactPresenterProvider) {
    instance.taskFromContactPresenter = taskFromContactPresenterProvider.get();
  }

  /**
   * Assigns the same field that injectMembers sets after the base-class step, without running
   * BaseFragment_MembersInjector.
   */
  public static void injectModifyThemeColour(LastWeekFragment instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  public static void injectDataManager(LastWeekFragment instance,
      Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectCustomTapTarget(LastWeekFragment instance,
      Provider<CustomTapTarget> customTapTargetProvider) {
    instance.customTapTarget = customTapTargetProvider.get();
  }

  /**
   * Calls get() once per call, so running it after injectMembers replaces the earlier value with
   * whatever the provider returns now.
   */
  public static void injectPrefsDataManager(LastWeekFragment instance,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    instance.prefsDataManager = prefsDataManagerProvider.get();
  }
}
