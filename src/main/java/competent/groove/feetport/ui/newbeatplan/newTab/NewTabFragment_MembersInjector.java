/*
 * Fills the dependency fields of a NewTabFragment from eight javax.inject providers supplied at
 * construction or through create. injectMembers first rejects a null fragment, then hands the
 * network-error and theme-colour fields to BaseFragment_MembersInjector, then calls get() on each
 * provider and assigns the result straight to the fragment's fields. The static inject methods
 * each set one field from one provider, so fields can be filled individually. Providers are
 * queried only inside the inject methods, so which objects a fragment receives depends on each
 * provider's own behaviour per call.
 */
package competent.groove.feetport.ui.newbeatplan.newTab;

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

public final class NewTabFragment_MembersInjector implements MembersInjector<NewTabFragment> {
  private final Provider<NetworkError> networkErrorProvider;

  private final Provider<ModifyThemeColour> modifyThemeColourProvider;

  private final Provider<ContactsPresenter> contactsPresenterProvider;

  private final Provider<BeatActionPresenter> beatActionPresenterProvider;

  private final Provider<CreateTaskFromContactPresenter> taskFromContactPresenterProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CustomTapTarget> customTapTargetProvider;

  private final Provider<PrefsDataManager> prefsDataManagerProvider;

  public NewTabFragment_MembersInjector(Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<ContactsPresenter> contactsPresenterProvider,
      Provider<BeatActionPresenter> beatActionPresenterProvider,
      Provider<CreateTaskFromContactPresenter> taskFromContactPresenterProvider,
      Provider<DataManager> dataManagerProvider, Provider<CustomTapTarget> customTapTargetProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    // The constructor only stores the providers; no get() runs here, so creating the injector
    // builds none of the dependencies.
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
   * Static factory that does nothing beyond the constructor, taking the providers in the same
   * order.
   */
  public static MembersInjector<NewTabFragment> create(
      Provider<NetworkError> networkErrorProvider,
      Provider<ModifyThemeColour> modifyThemeColourProvider,
      Provider<ContactsPresenter> contactsPresenterProvider,
      Provider<BeatActionPresenter> beatActionPresenterProvider,
      Provider<CreateTaskFromContactPresenter> taskFromContactPresenterProvider,
      Provider<DataManager> dataManagerProvider, Provider<CustomTapTarget> customTapTargetProvider,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    return new NewTabFragment_MembersInjector(networkErrorProvider, modifyThemeColourProvider, contactsPresenterProvider, beatActionPresenterProvider, taskFromContactPresenterProvider, dataManagerProvider, customTapTargetProvider, prefsDataManagerProvider);
  }

  @Override
  public void injectMembers(NewTabFragment instance) {
    // Throws NullPointerException with this message before any provider is touched, so a null
    // fragment leaves every provider unqueried.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Fields declared in the base fragment go through BaseFragment_MembersInjector before this
    // class sets its own fields.
    BaseFragment_MembersInjector.injectNetworkError(instance, networkErrorProvider);
    BaseFragment_MembersInjector.injectModifyThemeColour(instance, modifyThemeColourProvider);
    // Direct assignment requires these fields on NewTabFragment to be non-private and visible from
    // this package.
    instance.contactsPresenter = contactsPresenterProvider.get();
    instance.beatActionPresenter = beatActionPresenterProvider.get();
    instance.taskFromContactPresenter = taskFromContactPresenterProvider.get();
    // modifyThemeColourProvider is queried a second time here, after the base injector used it, so
    // whether both fields hold the same object depends on whether that provider returns one shared
    // instance.
    instance.modifyThemeColour = modifyThemeColourProvider.get();
    instance.dataManager = dataManagerProvider.get();
    instance.customTapTarget = customTapTargetProvider.get();
    instance.prefsDataManager = prefsDataManagerProvider.get();
  }

  /**
   * Each static helper calls get() once and assigns the result to one field, with no null check on
   * the fragment, so a null instance throws NullPointerException at the assignment after the
   * provider has already been queried.
   */
  public static void injectBeatActionPresenter(NewTabFragment instance,
      Provider<BeatActionPresenter> beatActionPresenterProvider) {
    instance.beatActionPresenter = beatActionPresenterProvider.get();
  }

  public static void injectContactsPresenter(NewTabFragment instance,
      Provider<ContactsPresenter> contactsPresenterProvider) {
    instance.contactsPresenter = contactsPresenterProvider.get();
  }

  public static void injectTaskFromContactPresenter(NewTabFragment instance,
      Provider<CreateTaskFromContactPresenter> taskFromContactPresenterProvider) {
    instance.taskFromContactPresenter = taskFromContactPresenterProvider.get();
  }

  public static void injectModifyThemeColour(NewTabFragment instance,
      Provider<ModifyThemeColour> modifyThemeColourProvider) {
    instance.modifyThemeColour = modifyThemeColourProvider.get();
  }

  public static void injectDataManager(NewTabFragment instance,
      Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectCustomTapTarget(NewTabFragment instance,
      Provider<CustomTapTarget> customTapTargetProvider) {
    instance.customTapTarget = customTapTargetProvider.get();
  }

  public static void injectPrefsDataManager(NewTabFragment instance,
      Provider<PrefsDataManager> prefsDataManagerProvider) {
    instance.prefsDataManager = prefsDataManagerProvider.get();
  }
}
