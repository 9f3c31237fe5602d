/*
 * Fills RouteDataFragment's injected fields for Dagger. injectMembers first rejects a null
 * fragment, then hands the network error and theme colour providers to
 * BaseFragment_MembersInjector for the base-class members, then assigns the fragment's own
 * presenters, data managers, tap target helper and theme colour from the providers stored at
 * construction. The static inject helpers each set a single field from a given provider, for code
 * that needs to fill one member without running the whole injector. The theme colour provider is
 * consulted both for the base-class injection and again for the fragment's own field.
 */
package competent.groove.feetport.ui.newbeatplan.routeplan;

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

import javax.inject.Provider;

public final class RouteDataFragment_MembersInjector implements MembersInjector<RouteDataFragment> {
  /**
   * Used only for the base-class member, through BaseFragment_MembersInjector.
   */
  private final Provider<NetworkError> networkErrorProvider;

  /**
   * Feeds two places: the base-class injection and the direct assignment to the fragment's
   * modifyThemeColour field.
   */
  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<ContactsPresenter> contactsPresenterProvider;

  private final Provider<BeatActionPresenter> beatActionPresenterProvider;

  private final Provider<CreateTaskFromContactPresenter> taskFromContactPresenterProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CustomTapTarget> customTapTargetProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  /**
   * Stores the providers without calling them; no dependency is created until injectMembers or a
   * static helper runs.
   */
  public RouteDataFragment_MembersInjector(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<ContactsPresenter> contactsPresenterProvider,
      Provider<BeatActionPresenter> beatActionPresenterProvider,
      Provider<CreateTaskFromContactPresenter> taskFromContactPresenterProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<CustomTapTarget> customTapTargetProvider,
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
   * Static entry point with the same parameter order as the constructor, returning the injector as
   * the MembersInjector interface.
   */
  public static MembersInjector<RouteDataFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<ContactsPresenter> contactsPresenterProvider,
      Provider<BeatActionPresenter> beatActionPresenterProvider,
      Provider<CreateTaskFromContactPresenter> taskFromContactPresenterProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<CustomTapTarget> customTapTargetProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    return new RouteDataFragment_MembersInjector(networkErrorProvider, modifyThemeColourProvider, contactsPresenterProvider, beatActionPresenterProvider, taskFromContactPresenterProvider, dataManagerProvider, customTapTargetProvider, prefsDataManagerProvider);
  }

  @Override
  public void injectMembers(RouteDataFragment instance) {
    // Fails before any provider is queried, with a message that names the cause.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are set before the subclass fields, so the fragment's own assignments
    // come last.
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // Each field gets a fresh provider call. If a provider throws, the fields after it stay unset
    // while the earlier ones keep their values.
    instance.contactsPresenter = contactsPresenterProvider.get();
    instance.beatActionPresenter = beatActionPresenterProvider.get();
    instance.taskFromContactPresenter = taskFromContactPresenterProvider.get();
    // Sets modifyThemeColour directly on the fragment even though the base injector above was
    // given the same provider. The provider is therefore asked for a value a second time during
    // one injection.
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.dataManager = dataManagerProvider.get();
    instance.customTapTarget = customTapTargetProvider.get();
    instance.prefsDataManager = prefsDataManagerProvider.get();
  }

  /**
   * Single-field helper. It does no null check, so a null fragment throws a NullPointerException
   * when the field is assigned.
   */
  public static void injectBeatActionPresenter(RouteDataFragment instance,
      Provider<BeatActionPresenter> beatActionPresenterProvider) {
    instance.beatActionPresenter = beatActionPresenterProvider.get();
  }

  /**
   * Replaces any presenter already in the field with whatever the provider returns now.
   */
  public static void injectContactsPresenter(RouteDataFragment instance,
      Provider<ContactsPresenter> contactsPresenterProvider) {
    instance.contactsPresenter = contactsPresenterProvider.get();
  }

  /**
   * Sets only the tap target field and leaves every other injected member as it is.
   */
  public static void injectCustomTapTarget(RouteDataFragment instance,
      Provider<CustomTapTarget> customTapTargetProvider) {
    instance.customTapTarget = customTapTargetProvider.get();
  }

  /**
   * Single-field setter for the data manager, using one provider call.
   */
  public static void injectDataManager(RouteDataFragment instance,
      Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }

  /**
   * Sets only this fragment's theme colour field; the base-class member is not touched here.
   */
  public static void injectModifyThemeColour(RouteDataFragment instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  /**
   * Sets the prefs manager field from one provider call.
   */
  public static void injectPrefsDataManager(RouteDataFragment instance,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    instance.prefsDataManager = prefsDataManagerProvider.get();
  }

  /**
   * Sets the task-from-contact presenter field from one provider call.
   */
  public static void injectTaskFromContactPresenter(RouteDataFragment instance,
      Provider<CreateTaskFromContactPresenter> taskFromContactPresenterProvider) {
    instance.taskFromContactPresenter = taskFromContactPresenterProvider.get();
  }
}
